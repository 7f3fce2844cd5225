/*
 * SSL socket factory that sends connections for one configured remote port through a second
 * factory and all others through the platform's default HttpsURLConnection factory. Every
 * createSocket overload applies the same rule. With no routed factory, the default is used.
 * Otherwise the remote port argument alone picks the factory, so local address and port never
 * affect the choice. Cipher suite queries always answer from the default factory.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class PortRoutingSocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory defaultFactory;
    public final int port;
    /**
     * May be null, which turns routing off in every overload.
     */
    public final SSLSocketFactory routedFactory;

    @Override
    public final Socket createSocket(final String s, final int n) throws IOException {
        final SSLSocketFactory defaultFactory = this.defaultFactory;
        final SSLSocketFactory routedFactory = this.routedFactory;
        // For example, with port 443 configured, a call for port 443 goes to routedFactory and a
        // call for port 8443 goes to defaultFactory.
        if (routedFactory == null) {
            final Socket socket = defaultFactory.createSocket(s, n);
            // getClass() acts as a null check: if a factory returns null, this throws
            // NullPointerException instead of passing null on.
            socket.getClass();
            return socket;
        }
        if (n == this.port) {
            final Socket socket2 = routedFactory.createSocket(s, n);
            socket2.getClass();
            return socket2;
        }
        final Socket socket3 = defaultFactory.createSocket(s, n);
        socket3.getClass();
        return socket3;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        // Only the default factory's suites are reported, even for sockets that come from
        // routedFactory.
        return this.defaultFactory.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.defaultFactory.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(final Socket socket, final String s, final int n, final boolean b) throws IOException {
        final SSLSocketFactory defaultFactory = this.defaultFactory;
        final SSLSocketFactory routedFactory = this.routedFactory;
        if (routedFactory == null) {
            return defaultFactory.createSocket(socket, s, n, b);
        }
        if (n == this.port) {
            return routedFactory.createSocket(socket, s, n, b);
        }
        return defaultFactory.createSocket(socket, s, n, b);
    }

    @Override
    public final Socket createSocket(final String s, final int n, final InetAddress inetAddress, final int n2) throws IOException {
        final SSLSocketFactory defaultFactory = this.defaultFactory;
        final SSLSocketFactory routedFactory = this.routedFactory;
        if (routedFactory == null) {
            return defaultFactory.createSocket(s, n, inetAddress, n2);
        }
        if (n == this.port) {
            return routedFactory.createSocket(s, n, inetAddress, n2);
        }
        return defaultFactory.createSocket(s, n, inetAddress, n2);
    }

    @Override
    public final Socket createSocket(final InetAddress inetAddress, final int n) throws IOException {
        final SSLSocketFactory defaultFactory = this.defaultFactory;
        final SSLSocketFactory routedFactory = this.routedFactory;
        if (routedFactory == null) {
            return defaultFactory.createSocket(inetAddress, n);
        }
        if (n == this.port) {
            return routedFactory.createSocket(inetAddress, n);
        }
        return defaultFactory.createSocket(inetAddress, n);
    }

    @Override
    public final Socket createSocket(final InetAddress inetAddress, final int n, final InetAddress inetAddress2, final int n2) throws IOException {
        final SSLSocketFactory defaultFactory = this.defaultFactory;
        final SSLSocketFactory routedFactory = this.routedFactory;
        if (routedFactory == null) {
            return defaultFactory.createSocket(inetAddress, n, inetAddress2, n2);
        }
        if (n == this.port) {
            return routedFactory.createSocket(inetAddress, n, inetAddress2, n2);
        }
        return defaultFactory.createSocket(inetAddress, n, inetAddress2, n2);
    }

    public PortRoutingSocketFactory(final int port, final SSLSocketFactory routedFactory) {
        this.port = port;
        this.routedFactory = routedFactory;
        // The default factory is read once, here, so later changes to HttpsURLConnection's default
        // do not reach this instance.
        final SSLSocketFactory defaultSSLSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        defaultSSLSocketFactory.getClass();
        this.defaultFactory = defaultSSLSocketFactory;
    }
}
