/*
 * Owner that can also supply a Timetable on request.
 */
package unnamed;

public interface TimetableProvider extends Owner {

    Timetable getTimetable();

}
