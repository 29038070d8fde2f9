/*
 * Formats dates, times, durations, week labels and course titles as Chinese text, and builds one
 * day's course lists from a term. filterSessions picks the courses for a weekday in a given week.
 * buildSlots groups overlapping courses into SlotEntry records. buildBookings turns courses into
 * timed CourseOccurrence values, taking section times from getBusinessHours. findNextAvailableDate
 * scans ahead for the first day with bookings. The numeral lists and the suffix pattern are shared
 * static constants used by the formatters.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ChineseDateUtil {
   public static final List weekdayNumerals = java.util.Arrays.asList(new String[]{"一", "二", "三", "四", "五", "六", "日"});
   /**
    * Indexed by digit value 0 to 9; toChineseNumber looks single digits up here.
    */
   public static final List digitNumerals = java.util.Arrays.asList(new String[]{"〇", "一", "二", "三", "四", "五", "六", "七", "八", "九"});
   /**
    * Matches two or more CJK ideographs at the very end of the string, but only when a digit comes
    * directly before them; stripTrailingChinese deletes that match.
    */
   public static final java.util.regex.Pattern suffixPattern = java.util.regex.Pattern.compile("(?<=\\d)[\\u4e00-\\u9fff]{2,}$");

   public ChineseDateUtil() {
   }

   /** weekdayNumerals and formatWeekLabel under the names the widgets (and PolicyKind, ResumeTask) use. */
   public static final List WEEKDAY_NUMERALS = weekdayNumerals;
   public static final List WEEKDAYS = weekdayNumerals;

   public static final String weekLabel(Integer week, boolean numeric) {
      return formatWeekLabel(week, numeric);
   }

   /**
    * Month and day both go through toChineseNumber, so month 12 and day 5 give 十二月五日.
    */
   public static final String formatChineseDate(LocalDate date) {
      StringBuilder builder = new StringBuilder();
      builder.append(toChineseNumber(date.getMonthValue()));
      builder.append("月");
      builder.append(toChineseNumber(date.getDayOfMonth()));
      builder.append("日");
      return builder.toString();
   }

   /**
    * Negatives get a 负 prefix and recurse on the positive value. Single digits come from the
    * table. Values 10 to 19 are 十 plus units, and 20 to 99 are tens digit, 十, then units.
    * Examples: 25 gives 二十五, 30 gives 三十, 10 gives 十.
    */
   public static final String toChineseNumber(int value) {
      if (value < 0) {
         return "负" + toChineseNumber(-value);
      }

      List digits = digitNumerals;
      if (value < 10) {
         return (String) digits.get(value);
      }

      String empty = "";
      // The tens digit one is left out, so 15 yields 十五 rather than 一十五.
      if (value < 20) {
         int units = value % 10;
         return "十" + (units != 0 ? (String) digits.get(units) : empty);
      }

      if (value < 100) {
         Object tens = digits.get(value / 10);
         int units = value % 10;
         String unitText = units != 0 ? (String) digits.get(units) : empty;
         return tens + "十" + unitText;
      }

      // Values of 100 or more fall back to plain Arabic digits, for example 120 gives "120".
      return String.valueOf(value);
   }

   public static final String formatTime(LocalTime time) {
      // Both fields are zero-padded to two digits, so 9:05 gives "09:05".
      return String.format("%02d:%02d", Integer.valueOf(time.getHour()), Integer.valueOf(time.getMinute()));
   }

   /**
    * Under an hour shows minutes only; otherwise it shows whole hours, plus leftover minutes when
    * they are nonzero. Examples: 45 gives "45 分钟", 120 gives "2 小时", 135 gives "2 小时 15 分".
    * Negative input takes the minutes branch.
    */
   public static final String formatMinutes(long minutes) {
      if (minutes < 60L) {
         return minutes + " 分钟";
      } else {
         long hours = minutes / 60L;
         long remainingMinutes = minutes % 60L;
         return remainingMinutes == 0L ? hours + " 小时" : hours + " 小时 " + remainingMinutes + " 分";
      }
   }

   public static final String normalizeParentheses(String text) {
      String replaced = text.replace('（', '(');
      String result = replaced.replace('）', ')');
      // Joins the last character to the one before it so it never wraps onto a line alone
      if (result.length() >= 3 && !Character.isLowSurrogate(kotlin.text.StringsKt.last(result))) {
         int end = result.length() - 1;
         String head = h52.H0(result, end < 0 ? 0 : end);
         char last = kotlin.text.StringsKt.last(result);
         result = new StringBuilder(head).append("\u2060").append(last).toString();
      }

      return result;
   }

   /**
    * Returns null for a null week and a fixed not-started label for weeks below 1. Otherwise
    * numeric mode gives "第 3 周" with spaces, and the other mode uses Chinese numerals, so week 3
    * gives 第三周.
    */
   public static final String formatWeekLabel(Integer week, boolean numeric) {
      if (week == null) {
         return null;
      }

      if (week.intValue() < 1) {
         return "还没开学";
      }

      if (numeric) {
         return "第 " + week + " 周";
      }

      return "第" + toChineseNumber(week) + "周";
   }

   /**
    * Labels the seven-day span that starts at weekStart, repeating the month at the end only when
    * it changes. Example: start on month 3, day 28 gives 3月28日至4月3日; start on day 10 of a month
    * ends with 至16日.
    */
   public static final String formatWeekRange(LocalDate weekStart) {
      LocalDate weekEnd = weekStart.plusDays(6L);
      String endText;
      if (weekEnd.getMonthValue() == weekStart.getMonthValue()) {
         endText = weekEnd.getDayOfMonth() + "日";
      } else {
         endText = weekEnd.getMonthValue() + "月" + weekEnd.getDayOfMonth() + "日";
      }

      StringBuilder builder = new StringBuilder();
      builder.append(weekStart.getMonthValue());
      builder.append("月");
      builder.append(weekStart.getDayOfMonth());
      builder.append("日至");
      builder.append(endText);
      return builder.toString();
   }

   /**
    * Keeps the courses whose weekday equals dayOfWeek and whose weekBitmask passes
    * BitmaskUtils.isBitSet for the week. It returns them in a new list sorted by startSection; a
    * term with no matching courses gives an empty list.
    */
   public static final List filterSessions(Term term, int week, int dayOfWeek) {
      Iterable courses = term.courses;
      ArrayList matches = new ArrayList();
      for (Object item : courses) {
         CourseEntry course = (CourseEntry) item;
         if (course.weekday == dayOfWeek) {
            if (BitmaskUtils.isBitSet(week, course.weekBitmask)) {
               matches.add(item);
            }
         }
      }

      return kotlin.collections.CollectionsKt.sortedWith(matches, java.util.Comparator.comparingInt((CourseEntry c) -> c.startSection));
   }

   /**
    * For each day from 1 to dayCount, sorts that day's sessions by start and then end section, and
    * sweeps them into overlap groups that are flushed into slots. Example: sections 1–2, 2–3 and
    * 5–6 make a group of two (positions 0 and 1 of 2) and a group of one. A dayCount below 1
    * returns an empty list.
    */
   public static final ArrayList buildSlots(Term term, int week, int dayCount) {
      ArrayList slots = new ArrayList();
      Iterator days = kotlin.ranges.IntProgression.Companion.fromClosedRange(1, dayCount, 1).iterator();

      while (true) {
         kotlin.collections.IntIterator dayIterator = (kotlin.collections.IntIterator) days;
         if (!dayIterator.hasNext()) {
            return slots;
         }

         Iterable sorted = kotlin.collections.CollectionsKt.sortedWith(filterSessions(term, week, dayIterator.nextInt()), java.util.Comparator.comparingInt((CourseEntry c) -> c.startSection).thenComparingInt(c -> c.endSection));
         kotlin.jvm.internal.Ref.ObjectRef group = new kotlin.jvm.internal.Ref.ObjectRef();
         group.element = new ArrayList();
         // lastEnd holds the furthest end seen so far, so a long session keeps later sessions in
         // its group even after a shorter one has ended. It is only compared while the group is
         // non-empty.
         int lastEnd = -1;
         // Overlapping sessions share one group; a session starting after the group's end opens a new one
         for (CourseEntry course : (Iterable<CourseEntry>) sorted) {
            if (!((Collection) group.element).isEmpty() && course.startSection > lastEnd) {
               flushSlotGroup(group, slots);
            }

            ((Collection) group.element).add(course);
            lastEnd = Math.max(lastEnd, course.endSection);
         }

         // Writes out the day's final group; an empty group adds nothing.
         flushSlotGroup(group, slots);
      }
   }

   /**
    * Emits one SlotEntry per course, carrying its position in the group and the group size. It
    * then puts a fresh list into group.element so the caller's next group starts empty.
    */
   public static final void flushSlotGroup(kotlin.jvm.internal.Ref.ObjectRef group, ArrayList output) {
      int index = 0;

      for (Object item : (Iterable) group.element) {
         int next = index + 1;
         // Guards against the running index wrapping past Integer.MAX_VALUE.
         if (index < 0) {
            kotlin.collections.CollectionsKt.throwIndexOverflow();
            throw null;
         }

         CourseEntry course = (CourseEntry) item;
         output.add(new SlotEntry(course, index, ((List) group.element).size()));
         index = next;
      }

      group.element = new ArrayList();
   }

   /**
    * Tries the 14 days after date in order and returns the first one whose bookings are non-empty,
    * paired with those bookings. Returns null when none of the 14 days has any.
    */
   public static final yf1 findNextAvailableDate(CalendarSettings schedule, Term term, LocalDate date) {
      int offset = 1;

      while (true) {
         LocalDate nextDate = date.plusDays(offset);
         Collection bookings = buildBookings(schedule, term, nextDate);
         if (!bookings.isEmpty()) {
            return new yf1(nextDate, bookings);
         }

         if (offset == 14) {
            return null;
         }

         ++offset;
      }
   }

   /**
    * Clamps the term's week for date into 1..weekCount, using 1 when the date has no week; a week
    * count below 1 is treated as 1. Example: week 20 in an 18-week term gives 18, and week 0 gives
    * 1.
    */
   public static final int getDisplayWeek(Term term, LocalDate date) {
      Integer week = term.getWeekNumber(date);
      return kotlin.ranges.RangesKt.coerceIn(week != null ? week.intValue() : 1, 1, Math.max(term.getWeekCount(), 1));
   }

   /**
    * Returns an empty list when the date has no week number or findHoliday finds a holiday.
    * Otherwise each course's start time comes from the section looked up at startSection - 1 and
    * its end time from endSection - 1. A course is dropped when either lookup gives null.
    */
   public static final List buildBookings(CalendarSettings schedule, Term term, LocalDate date) {
      Integer week = term.getWeekNumber(date);
      if (week != null) {
         int weekNum = week;
         if (term.findHoliday(date) == null) {
            List sections = getBusinessHours(schedule, date);
            Iterable sessions = filterSessions(term, weekNum, date.getDayOfWeek().getValue());
            ArrayList bookings = new ArrayList();

            for (CourseEntry course : (Iterable<CourseEntry>) sessions) {
               SectionTime firstSection = (SectionTime) jn.q0(course.startSection - 1, sections);
               CourseOccurrence occurrence = null;
               if (firstSection != null) {
                  LocalTime start = firstSection.start;
                  SectionTime lastSection = (SectionTime) jn.q0(course.endSection - 1, sections);
                  if (lastSection != null) {
                     LocalTime end = lastSection.end;
                     occurrence = new CourseOccurrence(course, Objects.requireNonNull(date.atTime(start)), Objects.requireNonNull(date.atTime(end)));
                  }
               }

               if (occurrence != null) {
                  bookings.add(occurrence);
               }
            }

            return bookings;
         }
      }

      return kotlin.collections.CollectionsKt.emptyList();
   }

   /**
    * Keeps the text before the first '-'. The whole title is used when there is no dash or the
    * part before it is empty. A trailing run of two or more CJK characters that follows a digit is
    * then removed.
    */
   public static final String stripTrailingChinese(String title) {
      String beforeDash = kotlin.text.StringsKt.substringBefore(title, '-', title);
      String source = beforeDash.length() != 0 ? beforeDash : title;
      java.util.regex.Pattern pattern = suffixPattern;
      String stripped = pattern.matcher(source).replaceAll("");
      return stripped;
   }

   /**
    * Chooses section times by the timeMode ordinal. 0 gives the alternate table in summer and the
    * default otherwise. 1 always gives the alternate table, and 2 always the default. 3 uses the
    * parsed custom times, and when parsing gives null it falls back like mode 0.
    */
   public static final List getBusinessHours(CalendarSettings schedule, LocalDate date) {
      ArrayList standardSlots = PeriodSchedule.DEFAULT_SCHEDULE;
      TimeTableMode mode = schedule.timeMode;
      List customTimes = schedule.customTimes;
      ArrayList weekdaySlots = PeriodSchedule.DEFAULT_SCHEDULE;
      ArrayList alternateSlots = PeriodSchedule.ALTERNATE_SCHEDULE;
      int ordinal = mode.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal == 2) {
               return weekdaySlots;
            }

            if (ordinal != 3) {
               c.o();
               return null;
            }

            List custom = PeriodSchedule.parseSections(customTimes);
            if (custom != null) {
               return custom;
            }

            if (!PeriodSchedule.isSummer(date)) {
               return weekdaySlots;
            }
         }
      } else if (!PeriodSchedule.isSummer(date)) {
         return weekdaySlots;
      }

      return alternateSlots;
   }

   /**
    * Mode 0 picks 7 days if that week has any course on day 7, else 6 if day 6 has one, else 5.
    * Mode 1 fixes 7 and mode 2 fixes 5.
    */
   public static final int getWeekdayCount(Term term, CalendarSettings schedule, int week) {
      int count;
      switch (schedule.weekdayMode.ordinal()) {
         case 0:
            count = filterSessions(term, week, 7).isEmpty() ? (filterSessions(term, week, 6).isEmpty() ? 5 : 6) : 7;
            break;
         case 1:
            count = 7;
            break;
         case 2:
            count = 5;
            break;
         default:
            c.o();
            count = 0;
      }

      return count;
   }

   public static final String normalizePunctuation(String text) {
      String result = text.replace('-', '–');
      // The comma-plus-space form is replaced first so the space goes with it; "1-3, 5" becomes
      // "1–3，5".
      result = result.replace(", ", "，");
      result = result.replace(",", "，");
      return result;
   }
}
