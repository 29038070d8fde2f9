/*
 * Coroutine body with two modes over one source string. Mode 0 decodes it with
 * ScheduleDecoder.decode; on failure it logs the length and a short preview and throws SyncError.
 * Any other mode parses the string as HTML and builds a CalendarInfo from several parts: a term
 * header match, week numbers per column, the Monday of week one, and named date ranges taken from
 * a hidden input. create copies mode and source into a fresh instance bound to the completion, and
 * invoke runs that copy.
 */
package unnamed;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public final class ScheduleParser extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the decoder path; any other value selects HTML parsing.
     */
    public final byte mode;
    public final String source;

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.mode) {
            case 0:
                return ((ScheduleParser) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ScheduleParser) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.mode) {
            case 0:
                return new ScheduleParser(this.source, completion, (byte) 0);
            default:
                return new ScheduleParser(this.source, completion, (byte) 1);
        }
    }

    public ScheduleParser(String source, Continuation completion, byte mode) {
        // Arity 2 matches the Function2 contract of scope plus completion.
        super(2, completion);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            String source = this.source;
            switch (this.mode) {
                case 0:
                    // Rethrows if the coroutine was resumed with a failure, before any parsing.
                    ResultKt.throwOnFailure(result);
                    try {
                        return ScheduleDecoder.decode(source);
                    } catch (Exception e) {
                        int length = source.length();
                        // The preview is the first 200 characters with newlines turned into
                        // spaces, then passed through stripLongNumbers; the full length is logged
                        // separately.
                        String preview = StringsKt.take(source, 200).replace('\n', ' ');
                        SyncLog.log('W', "sync",
                                "\u8bfe\u8868\u6570\u636e\u8bfb\u4e0d\u61c2\uff08" + length + " \u5b57\uff09\uff1a"
                                + ResponseUtils.stripLongNumbers(preview), e);
                        // The cause argument is null, so the original exception survives only in
                        // the log entry above.
                        throw new SyncError("\u8bfe\u8868\u6570\u636e\u8bfb\u4e0d\u61c2\uff0c\u5df2\u8bb0\u5728\u8fd0\u884c\u8bb0\u5f55\u91cc",
                                null);
                    }
                default: {
                    ResultKt.throwOnFailure(result);
                    Regex datePattern = SchedulePatterns.DATE_PATTERN;
                    Document document = Jsoup.parse(source);
                    Elements headerCells = document.select("th");
                    // The sequence is lazy, so header cells are mapped only until the first
                    // non-null match.
                    Sequence termMatches = SequencesKt.mapNotNull(CollectionsKt.asSequence(headerCells), new MappingLambdas((byte) 21));
                    Iterator matchIterator = termMatches.iterator();
                    MatchResult termMatch = (MatchResult) (!matchIterator.hasNext() ? null : matchIterator.next());
                    if (termMatch != null) {
                        // Groups 1-4 hold two numbers and two ISO dates; a date that
                        // LocalDate.parse rejects throws out through sneakyThrow.
                        String firstNumberText = (String) termMatch.getGroupValues().get(1);
                        String secondNumberText = (String) termMatch.getGroupValues().get(2);
                        String startText = (String) termMatch.getGroupValues().get(3);
                        String endText = (String) termMatch.getGroupValues().get(4);
                        LocalDate startDate = LocalDate.parse(startText);
                        LocalDate endDate = LocalDate.parse(endText);

                        // Week numbers shown in the header row, one per column
                        ArrayList weekHeaders = document.select("tr.tab-th-2 th");
                        ArrayList weekNumbers = new ArrayList<>(weekHeaders.size());
                        int headerCount = weekHeaders.size();
                        int headerIndex = 0;
                        while (headerIndex < headerCount) {
                            Object header = weekHeaders.get(headerIndex);
                            headerIndex++;
                            String headerText = ((Element) header).text();
                            // A non-numeric header is stored as null, which keeps list positions
                            // aligned with columns.
                            weekNumbers.add(StringsKt.toIntOrNull(StringsKt.trim((CharSequence) headerText).toString()));
                        }

                        // The first week-1 cell whose id is a date gives the Monday of week one
                        Elements rows = document.select("tbody tr");
                        // Only the first body row is scanned.
                        Element firstRow = (Element) CollectionsKt.firstOrNull((List) rows);
                        Iterable cells;
                        if (firstRow != null) {
                            cells = firstRow.select("td");
                        } else {
                            cells = null;
                        }
                        Iterator cellIterator = (cells == null ? CollectionsKt.emptyList() : cells).iterator();
                        LocalDate firstMonday = null;
                        int column = 0;
                        while (cellIterator.hasNext()) {
                            Object cell = cellIterator.next();
                            int nextColumn = column + 1;
                            Element element = (Element) cell;
                            // After the first hit, later cells are skipped, but column still
                            // advances.
                            if (firstMonday == null) {
                                Integer week = (Integer) CollectionsKt.getOrNull(weekNumbers, column);
                                if (week != null && week.intValue() == 1) {
                                    Attributes attributes = element.attributes();
                                    if (datePattern.matches(attributes != null ? attributes.get("id") : "")) {
                                        String id = "";
                                        Attributes cellAttributes = element.attributes();
                                        if (cellAttributes != null) {
                                            id = cellAttributes.get("id");
                                        }
                                        firstMonday = LocalDate.parse(id);
                                    }
                                }
                            }
                            column = nextColumn;
                        }
                        if (firstMonday == null) {
                            // Fallback: step back to the Monday of startDate's week, then shift
                            // back one week for each week the first header is past 1. A Wednesday
                            // (value 3) loses 2 days, and a first header of 3 moves it two weeks
                            // earlier.
                            LocalDate startMonday = startDate.minusDays(startDate.getDayOfWeek().getValue() - 1);
                            Integer firstWeek = (Integer) CollectionsKt.firstOrNull(weekNumbers);
                            // No header, or a non-numeric first header, counts as week 1, so there
                            // is no shift.
                            firstMonday = startMonday.plusWeeks(1 - (firstWeek != null ? firstWeek.intValue() : 1));
                        }
                        // The title is the match text before its first '(', or all of it when
                        // there is none.
                        String title = StringsKt.substringBefore(termMatch.getValue(), '(', termMatch.getValue());
                        int firstNumber = Integer.parseInt(firstNumberText);
                        int secondNumber = Integer.parseInt(secondNumberText);

                        String encoded = "";
                        // The value of the first rcStr input that has one is used, and later
                        // inputs are ignored.
                        ArrayList inputs = document.select("input#rcStr");
                        int inputCount = inputs.size();
                        int inputIndex = 0;
                        while (inputIndex < inputCount) {
                            Object input = inputs.get(inputIndex);
                            inputIndex++;
                            Node node = (Element) input;
                            if (node.hasAttr("value")) {
                                encoded = node.attr("value");
                                break;
                            }
                        }

                        // Records are separated by "!two!", their fields by "!one!"
                        Iterable records = StringsKt.split(encoded, new String[]{"!two!"}, false, 0);
                        ArrayList entries = new ArrayList<>();
                        for (String record : (Iterable<String>) records) {
                            List fields = StringsKt.split(record, new String[]{"!one!"}, false, 0);
                            NamedDateRange entry;
                            // Records with fewer than four fields are dropped; field 0 is never
                            // read.
                            if (fields.size() >= 4) {
                                String name = StringsKt.trim((CharSequence) fields.get(1)).toString();
                                String from = StringsKt.trim((CharSequence) fields.get(2)).toString();
                                String to = StringsKt.trim((CharSequence) fields.get(3)).toString();
                                boolean validDates;
                                if (datePattern.matches(from) && datePattern.matches(to)) {
                                    Object parsed;
                                    try {
                                        // Both strings are parsed only to test them, and the
                                        // stored entry keeps the trimmed strings; a parse failure
                                        // becomes a tq1 marker.
                                        LocalDate.parse(from);
                                        parsed = LocalDate.parse(to);
                                    } catch (Throwable e) {
                                        parsed = new tq1(e);
                                    }
                                    validDates = !(parsed instanceof tq1);
                                } else {
                                    validDates = false;
                                }
                                // A blank name or either bad date drops the record instead of
                                // failing the whole parse.
                                if (name.length() != 0 && validDates) {
                                    entry = new NamedDateRange(name, from, to);
                                } else {
                                    entry = null;
                                }
                            } else {
                                entry = null;
                            }
                            if (entry != null) {
                                entries.add(entry);
                            }
                        }
                        return new CalendarInfo(title, firstNumber, secondNumber, startDate, endDate, firstMonday, entries);
                    }
                    // Reached when no header cell matches, so callers get null rather than an
                    // exception.
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, SyncError included, is rethrown unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
