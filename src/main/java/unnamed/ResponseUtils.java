package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ResponseUtils {

    public static final Set RESERVED_KEYS = SetUtils.setOf(new String[]{"error", "state", "response_type", "client_id",
            "gnmkdm", "layout", "jsdm", "localeKey"});
    public static final TextPattern LONG_NUMBER_PATTERN = new TextPattern("\\d{6,}");
    public static final List HIDDEN_COLUMNS = CollectionUtilsKt.listOf(
            new String[]{"kcmc", "xm", "cdmc", "xqmc", "xqj", "jcs", "jc", "jcor", "zcd",
                    "oldzc", "oldjc", "jxbsftkbj", "xf", "khfsmc", "kch", "jxbmc", "skfsmc", "kcxszc"});
    public static final List COUNT_COLUMNS = CollectionUtilsKt.listOf(
            new String[]{"jxbzc", "xkrs"});
    public static final List TEACHER_COLUMNS = CollectionUtilsKt.listOf(
            new String[]{"kcmc", "jsxm", "qsjsz", "xf", "sjkcgs", "qtkcgs"});

    /**
     * A missing key or non-array value gives an empty string. Non-object elements are skipped, and
     * each remaining object is formatted with columns and joined by ",\n".
     */
    public static final String buildMessage(JsonObjectNode json, String key, List columns) {
        Object element = json.get(key);
        Iterable array;
        if (element instanceof JsonArrayNode) {
            array = (JsonArrayNode) element;
        } else {
            array = null;
        }
        Iterable items = array == null ? EmptyCollection.INSTANCE : array;
        ArrayList objects = new ArrayList<>();

        for (Object item : items) {
            if (item instanceof JsonObjectNode) {
                objects.add(item);
            }
        }
        return CollectionExt.joinToString(objects, ",\n", null, null, new StateTransform(columns, (byte) 2), 30);
    }

    /**
     * Digit runs of six or more go through the filter; shorter runs are left as they are.
     */
    public static String stripLongNumbers(String text) {
        LocalFilter filter = new LocalFilter((byte) 6);
        return LONG_NUMBER_PATTERN.replace(text, filter);
    }

    public static String buildUrl(UrlBuilder urlBuilder) {
        List params = urlBuilder.queryParams;
        StringBuilder builder = new StringBuilder();

        builder.append(urlBuilder.host);
        int port = urlBuilder.port;
        String scheme = urlBuilder.scheme;
        // The port is left out when it is the scheme default: 80 for http, 443 for https. Any
        // other scheme compares against -1.
        if (port != (scheme.equals("http") ? 80 : scheme.equals("https") ? 443 : -1)) {
            builder.append(':');
            builder.append(port);
        }
        builder.append(urlBuilder.encodedPath());

        // Query entries come in pairs, so size/2 is the parameter count: 4 entries give 2
        // parameters. A null or empty list adds no '?'.
        if ((params != null ? params.size() / 2 : 0) > 0) {
            builder.append('?');
            CollectionExt.joinTo(Utils.indicesOf(0, params != null ? params.size() / 2 : 0), builder, "&",
                    new GestureCallback(urlBuilder, (byte) 16), 60);
        }
        return builder.toString();
    }
}
