/*
 * Builds and parses class-period timetables as lists of numbered start-end time pairs. Two
 * built-in schedules of ten periods each are parsed once, when the class loads, from twenty clock
 * strings taken in pairs. parseSections reads ten strings of the form "start-end" and gives null
 * on any problem. toLabels turns periods back into such strings. isSummer tells whether a date's
 * month falls from May to September.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public abstract class PeriodSchedule {

    public static final ArrayList ALTERNATE_SCHEDULE;

    public static final ArrayList DEFAULT_SCHEDULE;



    static {

        // Twenty times pair up in order into ten periods: 08:20 to 09:05 is period 1, 09:15 to
        // 10:00 is period 2, and so on.
        DEFAULT_SCHEDULE = parseSchedule("08:20", "09:05", "09:15", "10:00", "10:20", "11:05", "11:15", "12:00", "14:00", "14:45", "14:55", "15:40", "16:00", "16:45", "16:55", "17:40", "19:00", "19:45", "19:55", "20:40");

        // The first four periods match the default schedule; periods 5 to 10 start and end later.
        ALTERNATE_SCHEDULE = parseSchedule("08:20", "09:05", "09:15", "10:00", "10:20", "11:05", "11:15", "12:00", "14:30", "15:15", "15:25", "16:10", "16:30", "17:15", "17:25", "18:10", "19:20", "20:05", "20:15", "21:00");

    }



    public static ArrayList toLabels(List list) {

        // getClass serves as a null check and throws on a null list.
        list.getClass();

        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));

        for (SectionTime sectionTime : (List<SectionTime>) list) {

            LocalTime localTime = sectionTime.start;

            LocalTime localTime2 = sectionTime.end;

            StringBuilder sb = new StringBuilder();

            // LocalTime prints HH:mm when seconds are zero, so a period from 08:20 to 09:05
            // becomes "08:20-09:05".
            sb.append(localTime);

            sb.append('-');

            sb.append(localTime2);

            arrayList.add(sb.toString());

        }

        return arrayList;

    }



    public static boolean isSummer(LocalDate localDate) {

        localDate.getClass();

        int monthValue = localDate.getMonthValue();

        // Months are numbered from 1: May (5) through September (9) count, and October (10) does
        // not.
        return 5 <= monthValue && monthValue < 10;

    }



    // Parses ten "start-end" entries; returns null on a wrong count or any parse failure.
    public static List parseSections(List list) {

        list.getClass();

        if (list.size() != 10) {

            return null;

        }

        Object outcome = null;

        try {

            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));

            ArrayList arrayList2 = arrayList;

            int i = 0;

            for (Object obj : list) {

                int i2 = i + 1;

                // Guards the running counter against overflow past Integer.MAX_VALUE; with exactly
                // ten entries it cannot trigger.
                if (i < 0) {

                    kotlin.collections.CollectionsKt.throwIndexOverflow();

                    throw null;

                }

                // Splits on every '-': " 08:20 - 09:05 " gives two parts, each trimmed and parsed.
                // Any extra parts are parsed too but then ignored. A single part makes get(1)
                // throw, and so does any part that is not a time.
                Iterable parts = kotlin.text.StringsKt.split((String) obj, new char[]{'-'}, false, 0);

                ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));

                Iterator it = parts.iterator();

                while (it.hasNext()) {

                    arrayList3.add(LocalTime.parse(kotlin.text.StringsKt.trim((String) it.next()).toString()));

                }

                LocalTime localTime = (LocalTime) arrayList3.get(0);

                LocalTime localTime2 = (LocalTime) arrayList3.get(1);

                // Periods are numbered from 1 in list order.
                arrayList2.add(new SectionTime(i2, Objects.requireNonNull(localTime), Objects.requireNonNull(localTime2)));

                i = i2;

            }

            outcome = arrayList2;

        } catch (Throwable th) {

            // Any throwable, such as a malformed time or a missing end, is wrapped as a failure
            // that turns into null below.
            outcome = new kotlin.Result.Failure(th);

        }

        return (List) (outcome instanceof kotlin.Result.Failure ? null : outcome);

    }



    public static ArrayList parseSchedule(String... strArr) {

        // Strings are grouped in pairs. An odd count leaves a last group of one, whose get(1)
        // throws.
        List chunks = kotlin.collections.CollectionsKt.chunked(java.util.Arrays.asList(strArr), 2);

        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(chunks, 10));

        Iterator it = chunks.iterator();

        int i = 0;

        while (it.hasNext()) {

            int i2 = i + 1;

            if (i < 0) {

                kotlin.collections.CollectionsKt.throwIndexOverflow();

                throw null;

            }

            List list = (List) it.next();

            // Unlike parseSections, parse errors here reach the caller; for the two static
            // schedules, an error would make class initialization fail.
            arrayList.add(new SectionTime(i2, Objects.requireNonNull(LocalTime.parse((String) list.get(0))), Objects.requireNonNull(LocalTime.parse((String) list.get(1)))));

            i = i2;

        }

        return arrayList;

    }



}
