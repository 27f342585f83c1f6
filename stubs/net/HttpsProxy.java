// Stand-in for the network path to the outside HTTPS hosts that the app's clients reach (clouds and services that
// can't be had): the run's HTTPS proxy, on this machine. A client that honours the run's proxy settings sends
// `CONNECT host:443` here; a host that a stand-in has registered is tunnelled to that stand-in's HTTPS server, which
// answers with a certificate for that host name, signed by a certificate authority made at start and trusted by the
// run (its trust store), or with the stand-in's own; any other host is refused (502), so nothing leaves the machine.
// Start: HttpsProxy.start() sets the run's settings (https.proxyHost/https.proxyPort, javax.net.ssl.trustStore);
// then route("some.host", handler) serves that host with a JDK HttpHandler (route(host, handler, tls): over its own TLS).
package net;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class HttpsProxy {
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static HttpsProxy instance;

    private final ServerSocket socket;
    private final KeyPair authorityKeys;
    private final X509Certificate authority;
    private final Map<String, HttpsServer> hosts = new ConcurrentHashMap<>();

    /** The run's proxy, started on first call: the run's settings point its HTTPS clients at it and trust its authority. */
    public static synchronized HttpsProxy start() throws IOException {
        if (instance == null) instance = new HttpsProxy();
        return instance;
    }

    private HttpsProxy() throws IOException {
        try {
            authorityKeys = newKeys();
            X500Name name = new X500Name("CN=Local stand-in authority");
            authority = sign(new JcaX509v3CertificateBuilder(name, BigInteger.ONE, new Date(System.currentTimeMillis() - 86_400_000L),
                    new Date(System.currentTimeMillis() + 86_400_000L * 365), name, authorityKeys.getPublic())
                    .addExtension(Extension.basicConstraints, true, new BasicConstraints(true))
                    .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign)));
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("stand-in-authority", authority);
            File file = File.createTempFile("stand-in-trust", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                trust.store(out, PASSWORD);
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            // HttpsURLConnection trusts the store too, however early in the run the JVM made its default TLS context
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(trust);
            SSLContext client = SSLContext.getInstance("TLS");
            client.init(null, trustManagers.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
        } catch (GeneralSecurityException | org.bouncycastle.operator.OperatorCreationException e) {
            throw new IOException(e);
        }
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.setProperty("https.proxyHost", socket.getInetAddress().getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(socket.getLocalPort()));
        Thread accept = new Thread(this::acceptLoop, "https-proxy");
        accept.setDaemon(true);
        accept.start();
    }

    /** Serves [host] (port 443) with [handler], over TLS with a certificate for that name. A host routed again is served by its new handler. */
    public synchronized void route(String host, HttpHandler handler) throws IOException {
        route(host, handler, null);
    }

    /** Serves [host] with [handler] over [tls], the server's own (null: a certificate for that name, as [tls(host)] gives). */
    public synchronized void route(String host, HttpHandler handler, SSLContext tls) throws IOException {
        HttpsServer known = hosts.get(host);
        if (known != null) {
            known.removeContext("/");
            known.createContext("/", handler);
            return;
        }
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls != null ? tls : tls(host)));
        server.createContext("/", handler);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        hosts.put(host, server);
    }

    /** A server's TLS for [host]: a certificate for that name, signed by the run's trusted authority. */
    public SSLContext tls(String host) throws IOException {
        try {
            KeyPair keys = newKeys();
            X509Certificate certificate = sign(new JcaX509v3CertificateBuilder(new X500Name("CN=Local stand-in authority"),
                    BigInteger.valueOf(System.nanoTime()), new Date(System.currentTimeMillis() - 86_400_000L),
                    new Date(System.currentTimeMillis() + 86_400_000L * 365), new X500Name("CN=" + host), keys.getPublic())
                    .addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.dNSName, host))));
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setKeyEntry(host, keys.getPrivate(), PASSWORD, new Certificate[]{certificate, authority});
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(store, PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException | org.bouncycastle.operator.OperatorCreationException e) {
            throw new IOException(e);
        }
    }

    private static KeyPair newKeys() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    private X509Certificate sign(X509v3CertificateBuilder builder) throws GeneralSecurityException, org.bouncycastle.operator.OperatorCreationException {
        return new JcaX509CertificateConverter().getCertificate(builder.build(
                new JcaContentSignerBuilder("SHA256withRSA").setProvider("SunRsaSign").build(authorityKeys.getPrivate())));
    }

    private void acceptLoop() {
        while (true) {
            try {
                Socket client = socket.accept();
                Thread tunnel = new Thread(() -> tunnel(client), "https-proxy-tunnel");
                tunnel.setDaemon(true);
                tunnel.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the client's CONNECT request and joins it to the stand-in of its host, or refuses it. */
    private void tunnel(Socket client) {
        try (Socket from = client) {
            InputStream in = from.getInputStream();
            String request = readHead(in);
            String[] parts = request.split(" ");
            String host = parts.length > 1 && parts[0].equals("CONNECT") ? parts[1].substring(0, parts[1].lastIndexOf(':')) : null;
            HttpsServer server = host == null ? null : hosts.get(host);
            OutputStream out = from.getOutputStream();
            if (server == null) {
                System.out.println("https-proxy: refused " + request.split("\r\n")[0]);
                out.write("HTTP/1.1 502 No stand-in for this host\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (Socket to = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                Thread back = new Thread(() -> pipe(to, from), "https-proxy-back");
                back.setDaemon(true);
                back.start();
                pipe(from, to);
                back.join();
            }
        } catch (IOException | InterruptedException e) {
            // The client or the stand-in closed the tunnel.
        }
    }

    /** Reads a request's head, up to its blank line. */
    public static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            head.append((char) c);
            if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) break;
        }
        return head.toString();
    }

    /** Copies what [from] sends to [to] until [from] ends. */
    public static void pipe(Socket from, Socket to) {
        byte[] buffer = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException | UnsupportedOperationException e) {
            // One side closed: the tunnel ends (a TLS socket closes whole).
        }
    }
}
