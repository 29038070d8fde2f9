/*
 * Contract for handling an SSLSocket: checking whether an implementation is supported and whether
 * it matches a given socket, setting TLS extensions from a hostname and a protocol list, and
 * reading the selected protocol.
 */
package unnamed;

import java.io.EOFException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {
    String selectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    void configureTlsExtensions(SSLSocket socket, String hostname, List negotiableProtocols, vj negotiationData) throws EOFException, NoSuchMethodException;

    boolean matchesSocket(SSLSocket socket);

    boolean isSupported();
}
