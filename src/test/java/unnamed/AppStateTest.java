/*
 * Checks AppState's JSON form and Term's week arithmetic on a hand-built sample. sample gives
 * terms, settings, changes, notice and the remaining arguments non-default values. The round trip
 * through AppStateSerializer therefore compares them after encoding and decoding. An all-default
 * state shows that default fields are left out of the JSON.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class AppStateTest {

    /**
     * Only name, weekday, sections, week bits and custom vary; the other arguments are fixed.
     */
    private static CourseEntry course(String name, int weekday, int start, int end, long weeks, boolean custom) {
        return new CourseEntry(name, "张老师", "A101", weekday, start, end, weeks, "1-16周", "计科2301", "", 45, "3.0", "考试", custom, false);
    }

    private static AppState sample() {
        // 0x1FFFE sets bits 1 to 16, which are weeks 1–16 as its text says; 0x6 is weeks 1 and 2,
        // and 0x2 is week 1.
        CourseEntry math = course("高等数学", 1, 1, 2, 0x1FFFEL, false);
        CourseEntry own = course("自习", 3, 5, 6, 0x6L, true);
        Map<String, Integer> colors = new HashMap<>();
        colors.put("高等数学", 2);
        colors.put("自习", 5);
        Term term = new Term(2024, 3, "2024-09-02", null, "2025-01-12", Arrays.asList(math, own),
                Collections.singletonList(course("体育", 5, 3, 4, 0x2L, false)),
                Arrays.asList(new ExtraCourse("军事技能", "武装部", "1-3周", "2.0"), new ExtraCourse("劳动教育", "", "", "")), colors,
                Collections.singletonList(new NamedDateRange("国庆节", "2024-10-01", "2024-10-07")), 1726000000000L);
        Map<String, Term> terms = new HashMap<>();
        terms.put(Term.key(2024, 3), term);
        CalendarSettings settings = new CalendarSettings(StyleId.DARK, false, ColorMode.CUSTOM, Arrays.asList(0xFF336699, 0xFF993366),
                WeekendMode.HIDE, true, false, WidgetBackground.DARK, true, TimeTableMode.CUSTOM,
                Arrays.asList("08:00-08:45", "08:55-09:40"));
        List<CourseChange> changes = Arrays.asList(new CourseChange(math, true), new CourseChange(own, false));
        Notice notice = new Notice("放假通知", "3", "2024-09-30", new QuoteData("学而时习之", "论语"));
        return new AppState(terms, "2024-3", settings, changes, "sig-1", notice, "2");
    }

    @Test
    public void roundTripKeepsEveryField() {
        AppState state = sample();
        String json = Json.Default.encodeToString(AppStateSerializer.INSTANCE, state);
        AppState back = (AppState) Json.Default.decodeFromString(AppStateSerializer.INSTANCE, json);
        // Equal objects and an identical second encoding show that decoding loses nothing that
        // encoding writes.
        assertEquals(state, back);
        assertEquals(json, Json.Default.encodeToString(AppStateSerializer.INSTANCE, back));
    }

    @Test
    public void aCourseWithoutTeacherOrCreditHashes() {
        ExtraCourse course = new ExtraCourse("劳动教育", null, "", null);
        assertEquals(new ExtraCourse("劳动教育", null, "", null).hashCode(), course.hashCode());
    }

    @Test
    public void defaultStateIsAnEmptyObject() {
        AppState empty = new AppState(0, null, null, null, null, null, null, null);
        String json = Json.Default.encodeToString(AppStateSerializer.INSTANCE, empty);
        // Fields at their defaults are not written, so the default state encodes as {}.
        assertEquals("{}", json);
        assertEquals(empty, Json.Default.decodeFromString(AppStateSerializer.INSTANCE, json));
    }

    @Test
    public void activeTermGivesWeeks() {
        // getCalendarStyle yields the sample's one term, whose calendar Monday is 2024-09-02.
        Term term = sample().getCalendarStyle();
        // Sunday 2024-09-08 still belongs to week 1, and Monday 2024-09-09 starts week 2.
        assertEquals(Integer.valueOf(1), term.getWeekNumber(LocalDate.of(2024, 9, 8)));
        assertEquals(Integer.valueOf(2), term.getWeekNumber(LocalDate.of(2024, 9, 9)));
        assertEquals("国庆节", term.findHoliday(LocalDate.of(2024, 10, 3)).name);
        // From 2024-09-02 to Sunday 2025-01-12 is 133 days, which is 19 weeks.
        assertEquals(19, term.getWeekCount());
    }
}
