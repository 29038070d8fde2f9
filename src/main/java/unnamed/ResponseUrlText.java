/*
 * Builds URL text from a UrlBuilder: host, then a port if it is not the scheme's default, the
 * encoded path, and query pairs joined by '&'.
 */
package unnamed;

import java.util.List;

/** OkHttp's HttpUrl.Builder.toString (a copy of library code, moved out of ResponseUtils; not in the build). */
public final class ResponseUrlText {

    public static String buildUrl(UrlBuilder urlBuilder) {
        List params = urlBuilder.queryParams;
        StringBuilder builder = new StringBuilder();

        builder.append(urlBuilder.host);
        int port = urlBuilder.port;
        String scheme = urlBuilder.scheme;
        // The default is 80 for http and 443 for https; any other scheme compares with -1. So
        // https on 443 adds nothing, while port 8080 adds ":8080".
        if (port != (scheme.equals("http") ? 80 : scheme.equals("https") ? 443 : -1)) {
            builder.append(':');
            builder.append(port);
        }
        builder.append(urlBuilder.encodedPath());

        // Pairs are counted as half the list size, so a null list or a one-element list adds no
        // '?'.
        if ((params != null ? params.size() / 2 : 0) > 0) {
            builder.append('?');
            CollectionExt.joinTo(Utils.indicesOf(0, params != null ? params.size() / 2 : 0), builder, "&",
                    new GestureCallback(urlBuilder, (byte) 16), 60);
        }
        return builder.toString();
    }
}
