package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Function that applies one of three changes, chosen by kind, using a stored list. Kind 0 copies
 * calendar settings with a custom color mode and the list. Kind 1 takes the listed courses that a
 * term holds out of its course list. It adds the non-custom ones to the removed list and rebuilds
 * the color map. Any other kind keeps only the listed keys of a JSON object and returns the result
 * as a string.
 */
public final class StateTransform implements Function1 {

    public final List items;

    public final byte kind;



    public StateTransform(List list, byte b) {

        this.kind = b;

        this.items = list;

    }



    @Override
    public final Object invoke(Object obj) {

        byte b = this.kind;

        Iterable itemList = this.items;

        switch (b) {

            case 0:

                return CalendarSettings.copy((CalendarSettings) obj, null, false, ColorMode.CUSTOM, this.items, null, false, false, null, false, 1011);

            case 1:

                Term calendarStyle = (Term) obj;

                calendarStyle.getClass();

                List removed = calendarStyle.removedCourses;

                List courses = calendarStyle.courses;

                ArrayList present = new ArrayList();

                // Only listed items the term holds count: listing A and X for a term with courses
                // A and B selects just A.
                for (Object item : itemList) {

                    if (courses.contains((CourseEntry) item)) {

                        present.add(item);

                    }

                }

                // Converting to a set drops duplicate entries from the list.
                Set selected = CollectionsKt.toSet(present);

                // When nothing is selected, the same term object is returned unchanged.
                if (!selected.isEmpty()) {

                    ArrayList remaining = new ArrayList();

                    // remaining drops every selected course, ones added by hand included.
                    for (Object course : courses) {

                        if (!selected.contains((CourseEntry) course)) {

                            remaining.add(course);

                        }

                    }

                    Iterable iterable = (Iterable) selected;

                    ArrayList added = new ArrayList();

                    for (Object item : iterable) {

                        CourseEntry courseData = (CourseEntry) item;

                        // Courses added by hand and ones already removed are not appended, so removed
                        // gains neither duplicates nor courses added by hand.
                        if (!courseData.custom && !removed.contains(courseData)) {

                            added.add(item);

                        }

                    }

                    // Example: removed [R], courses [A, B, C] and selected {A, C}, with C custom,
                    // give remaining [B] and merged [R, A].
                    List merged = CollectionsKt.plus(removed, added);

                    // The color map is merged over remaining plus merged, so it covers both
                    // current and removed courses.
                    return Term.copy(calendarStyle, remaining, EmptyMarker.merge(calendarStyle.colorMap, CollectionsKt.plus(remaining, merged)), null, merged, 863);

                }

                return calendarStyle;

            default:

                JsonObject json = (JsonObject) obj;

                json.getClass();

                ArrayList pairs = new ArrayList();

                for (String key : (Iterable<String>) itemList) {

                    // Listed keys that are absent from the object are skipped: keys [a, z] with
                    // {"a":1,"b":2} give {"a":1}.
                    JsonElement value = (JsonElement) json.get(key);

                    Pair pair;

                    if (value != null) {

                        pair = new Pair(key, value);

                    } else {

                        pair = null;

                    }

                    if (pair != null) {

                        pairs.add(pair);

                    }

                }

                // toMap keeps the order of the pairs, so the output lists keys in the order of the
                // stored list.
                Map map = MapsKt.toMap(pairs);

                return new JsonObject(map).toString();

        }

    }

}
