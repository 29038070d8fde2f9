/*
 * Holds fixed key and column lists, plus helpers that turn a JSON array into text and strip long
 * digit runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Regex;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

public final class ResponseUtils {

    public static final Set RESERVED_KEYS = SetsKt.setOf(new String[]{"error", "state", "response_type", "client_id",
            "gnmkdm", "layout", "jsdm", "localeKey"});
    /**
     * Matches runs of six or more digits, so "12345" is left alone and "1234567" is one match.
     */
    public static final Regex LONG_NUMBER_PATTERN = new Regex("\\d{6,}");
    public static final List HIDDEN_COLUMNS = CollectionsKt.listOf(
            new String[]{"kcmc", "xm", "cdmc", "xqmc", "xqj", "jcs", "jc", "jcor", "zcd",
                    "oldzc", "oldjc", "jxbsftkbj", "xf", "khfsmc", "kch", "jxbmc", "skfsmc", "kcxszc"});
    public static final List COUNT_COLUMNS = CollectionsKt.listOf(
            new String[]{"jxbzc", "xkrs"});
    public static final List TEACHER_COLUMNS = CollectionsKt.listOf(
            new String[]{"kcmc", "jsxm", "qsjsz", "xf", "sjkcgs", "qtkcgs"});

    /**
     * A missing key or a non-array value yields an empty list and so an empty string, and
     * non-object array entries are dropped. The objects are joined by a comma and newline with no
     * prefix or suffix, each rendered by StateTransform with columns. A limit of -1 means the
     * "..." marker is never used.
     */
    public static final String buildMessage(JsonObject json, String key, List columns) {
        Object element = json.get(key);
        Iterable array;
        if (element instanceof JsonArray) {
            array = (JsonArray) element;
        } else {
            array = null;
        }
        Iterable items = array == null ? CollectionsKt.emptyList() : array;
        ArrayList objects = new ArrayList<>();

        for (Object item : items) {
            if (item instanceof JsonObject) {
                objects.add(item);
            }
        }
        return CollectionsKt.joinToString(objects, ",\n", "", "", -1, "...", new StateTransform(columns, (byte) 2));
    }

    public static String stripLongNumbers(String text) {
        LocalFilter filter = new LocalFilter((byte) 6);
        return LONG_NUMBER_PATTERN.replace(text, filter);
    }
}
