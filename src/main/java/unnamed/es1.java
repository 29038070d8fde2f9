/*
 * Holds the state for choosing routes to one address. The proxy list is resolved once, at
 * construction. A URI without a host gets NO_PROXY. Otherwise the address's proxy selector is
 * asked, and a null result, an empty result or an IllegalArgumentException also falls back to
 * NO_PROXY. hasNextRoute is true while proxies remain past nextProxyIndex or inactive routes are
 * waiting.
 */
package unnamed;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class es1 {

    public final ServerAddress address;

    public final fl1 routeDatabase;

    public final PendingCall call;

    public final boolean fastFallback;

    public List proxies;

    public final ArrayList inactiveRoutes;

    public int nextProxyIndex;

    public es1(ServerAddress address, fl1 routeDatabase, PendingCall call, boolean fastFallback) {
        routeDatabase.getClass();
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.call = call;
        this.fastFallback = fastFallback;
        this.proxies = j70.g;
        this.inactiveRoutes = new ArrayList();
        UrlValue url = address.url;
        call.listener.getClass();
        URI uri = url.toUri();
        List list;
        if (uri.getHost() == null) {
            list = ImmutableLists.listOf(new Proxy[]{Proxy.NO_PROXY});
        } else {
            List<Proxy> selected = null;
            try {
                selected = address.proxySelector.select(uri);
            } catch (IllegalArgumentException ignored) {
            }
            if (selected == null || selected.isEmpty()) {
                list = ImmutableLists.listOf(new Proxy[]{Proxy.NO_PROXY});
            } else {
                list = ImmutableLists.copyOf(selected);
            }
        }
        this.proxies = list;
        // Selection starts from the first proxy in the resolved list.
        this.nextProxyIndex = 0;
        this.call.listener.getClass();
        this.proxies.getClass();
    }

    public final boolean hasNextRoute() {
        // Example: two proxies, nextProxyIndex 2 and no inactive routes gives false.
        return this.nextProxyIndex < this.proxies.size() || !this.inactiveRoutes.isEmpty();
    }
}
