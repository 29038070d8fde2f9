package unnamed;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Coroutine-style task holding a source string. Mode 0 decodes it with ScheduleDecoder; any other
 * mode scrapes an HTML page into a CalendarInfo, or returns null.
 */
public final class ScheduleParser extends y62 implements nf0 {
    public final byte mode;
    public final String source;

    @Override
    public final Object h(Object scope, Object completion) {
        switch (this.mode) {
            case 0:
                // Both branches do the same thing: build a fresh instance bound to the completion,
                // then run its body with yk2.a as the result.
                return ((ScheduleParser) p((et) completion, (kv) scope)).r(yk2.a);
            default:
                return ((ScheduleParser) p((et) completion, (kv) scope)).r(yk2.a);
        }
    }

    @Override
    public final et p(et completion, Object value) {
        switch (this.mode) {
            case 0:
                // The copy keeps source and mode; only the completion differs.
                return new ScheduleParser(this.source, completion, (byte) 0);
            default:
                return new ScheduleParser(this.source, completion, (byte) 1);
        }
    }

    public ScheduleParser(String source, et completion, byte mode) {
        super(2, completion);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object r(Object result) {
        try {
            String source = this.source;
            switch (this.mode) {
                case 0:
                    l90.Q(result);
                    try {
                        return ScheduleDecoder.decode(source);
                    } catch (Exception e) {
                        // On a decode failure, a warning under the "sync" tag records the source
                        // length and the h52.H0(source, 200) preview. Newlines become spaces so
                        // the entry stays on one line. The caller then gets a SyncException
                        // instead of the original exception.
                        int length = source.length();
                        String preview = h52.H0(source, 200).replace('\n', ' ');
                        RunLog.write('W', "sync",
                                "\u8bfe\u8868\u6570\u636e\u8bfb\u4e0d\u61c2\uff08" + length + " \u5b57\uff09\uff1a"
                                + LogSanitizer.sanitize(preview), e);
                        throw new SyncException("\u8bfe\u8868\u6570\u636e\u8bfb\u4e0d\u61c2\uff0c\u5df2\u8bb0\u5728\u8fd0\u884c\u8bb0\u5f55\u91cc",
                                null);
                    }
                default: {
                    l90.Q(result);
                    ip1 datePattern = SchedulePatterns.DATE_PATTERN;
                    m20 document = l90.C(source);
                    l60 headerCells = l90.K("th", document);
                    va0 termMatches = fy1.h0(new qn(headerCells, (byte) 0), new MappingLambdas((byte) 21));
                    ua0 matchIterator = new ua0(termMatches);
                    // Only the first matching header cell is used. With no match, the method
                    // returns null and no CalendarInfo is built.
                    o11 termMatch = (o11) (!matchIterator.hasNext() ? null : matchIterator.next());
                    if (termMatch != null) {
                        // Regex groups 1-4 hold two numbers, then the start and end dates.
                        // LocalDate.parse throws unless the dates are ISO yyyy-MM-dd.
                        String firstNumberText = (String) ((m11) termMatch.a()).get(1);
                        String secondNumberText = (String) ((m11) termMatch.a()).get(2);
                        String startText = (String) ((m11) termMatch.a()).get(3);
                        String endText = (String) ((m11) termMatch.a()).get(4);
                        LocalDate startDate = LocalDate.parse(startText);
                        LocalDate endDate = LocalDate.parse(endText);

                        // Week numbers shown in the header row, one per column
                        ArrayList weekHeaders = l90.K("tr.tab-th-2 th", document);
                        // weekNumbers shares indices with weekHeaders, so the cell in column i of
                        // a row belongs to weekNumbers[i].
                        ArrayList weekNumbers = new ArrayList<>(kn.i(weekHeaders, 10));
                        int headerCount = weekHeaders.size();
                        int headerIndex = 0;
                        while (headerIndex < headerCount) {
                            Object header = weekHeaders.get(headerIndex);
                            headerIndex++;
                            String headerText = ((j60) header).Q();
                            weekNumbers.add(o52.j0(h52.I0(headerText).toString()));
                        }

                        // The first week-1 cell whose id is a date gives the Monday of week one
                        l60 rows = l90.K("tbody tr", document);
                        j60 firstRow = (j60) jn.p0(rows);
                        Iterable cells;
                        if (firstRow != null) {
                            cells = l90.K("td", firstRow);
                        } else {
                            cells = null;
                        }
                        // With no body rows, the empty j70.g is iterated and firstMonday stays
                        // null.
                        Iterator cellIterator = (cells == null ? j70.g : cells).iterator();
                        LocalDate firstMonday = null;
                        int column = 0;
                        while (cellIterator.hasNext()) {
                            Object cell = cellIterator.next();
                            int nextColumn = column + 1;
                            j60 element = (j60) cell;
                            // After the first week-1 cell with a date id is found, the remaining
                            // cells are still walked but ignored.
                            if (firstMonday == null) {
                                Integer week = (Integer) jn.q0(column, weekNumbers);
                                if (week != null && week.intValue() == 1) {
                                    pe attributes = element.l;
                                    // A cell without attributes is tested as the empty string.
                                    if (datePattern.c(attributes != null ? attributes.e("id") : "")) {
                                        String id = "";
                                        pe cellAttributes = element.l;
                                        if (cellAttributes != null) {
                                            id = cellAttributes.e("id");
                                        }
                                        firstMonday = LocalDate.parse(id);
                                    }
                                }
                            }
                            column = nextColumn;
                        }
                        // Fallback: take the Monday on or before startDate, then move back
                        // (firstWeek - 1) weeks. Example: a Wednesday start (getValue 3) moves
                        // back 2 days to Monday. If the first column is week 3, that Monday moves
                        // back two more weeks. An empty header list counts as week 1.
                        if (firstMonday == null) {
                            LocalDate startMonday = startDate.minusDays(startDate.getDayOfWeek().getValue() - 1);
                            Integer firstWeek = (Integer) jn.p0(weekNumbers);
                            firstMonday = startMonday.plusWeeks(1 - (firstWeek != null ? firstWeek.intValue() : 1));
                        }
                        String title = h52.F0(termMatch.a.group(), '(');
                        // A non-numeric group throws NumberFormatException, which leaves through
                        // the outer catch unchanged.
                        int firstNumber = Integer.parseInt(firstNumberText);
                        int secondNumber = Integer.parseInt(secondNumberText);

                        // Stays empty when no input#rcStr carries a value attribute.
                        String encoded = "";
                        ArrayList inputs = l90.K("input#rcStr", document);
                        int inputCount = inputs.size();
                        int inputIndex = 0;
                        while (inputIndex < inputCount) {
                            Object input = inputs.get(inputIndex);
                            inputIndex++;
                            t71 node = (j60) input;
                            if (node.k("value")) {
                                encoded = node.b("value");
                                break;
                            }
                        }

                        // Records are separated by "!two!", their fields by "!one!"
                        Iterable records = h52.D0(encoded, new String[]{"!two!"});
                        ArrayList entries = new ArrayList<>();
                        for (String record : (Iterable<String>) records) {
                            List fields = h52.D0(record, new String[]{"!one!"});
                            NamedDateRange entry;
                            // Field 0 is ignored; fields 1-3 are name, from and to. A record is
                            // kept only if the name is non-empty and both dates match the pattern
                            // and parse. Bad records are dropped without failing the whole page.
                            if (fields.size() >= 4) {
                                String name = h52.I0((String) fields.get(1)).toString();
                                String from = h52.I0((String) fields.get(2)).toString();
                                String to = h52.I0((String) fields.get(3)).toString();
                                boolean validDates;
                                if (datePattern.c(from) && datePattern.c(to)) {
                                    Object parsed;
                                    try {
                                        LocalDate.parse(from);
                                        parsed = LocalDate.parse(to);
                                    } catch (Throwable e) {
                                        parsed = new tq1(e);
                                    }
                                    validDates = !(parsed instanceof tq1);
                                } else {
                                    validDates = false;
                                }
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
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
