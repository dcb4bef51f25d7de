/*
 * Stand-in for the school's web service (webservice/WebServiceAndroid.asmx and the notes' files under
 * Schools/.../S_Notice/), which can't be had here. A JDK HttpServer on 127.0.0.1 that holds the notes of
 * each class (StandardID + Division) with their files, and the leave requests, and answers the app's
 * calls by their path, whatever the host: start() points the JVM's http.proxyHost/http.proxyPort at it.
 * HTTPS calls reach the same answers: https.proxyHost/https.proxyPort point at a CONNECT tunnel into a
 * JDK HttpsServer, whose certificate for campus.eduportal.example keytool makes once and the JVM trusts.
 */
package school;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SchoolWebService {

    /** The URLs of the calls answered so far. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, List<Map<String, String>>> lists = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private static final String PASSWORD = "stand-in";
    private static SSLContext tls;
    private HttpServer server;
    private HttpsServer httpsServer;
    private ServerSocket tunnel;

    /**
     * Adds a row to one list of a class: GetSNotice (PDF notes), GetSNoticeDescription (text notes),
     * GetSNoticeImage (image notes) or GetLeave_Result (leave requests); fields as name, value pairs.
     */
    public synchronized void add(String list, String standardId, String division, String... fields) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            row.put(fields[i], fields[i + 1]);
        }
        lists.computeIfAbsent(list + "/" + standardId + "/" + division, k -> new ArrayList<>()).add(row);
    }

    /** A file that notes name, served under S_Notice/. */
    public synchronized void addFile(String name, byte[] content) {
        files.put(name, content);
    }

    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(tls()));
        httpsServer.createContext("/", this::handle);
        httpsServer.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(this::connect);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
    }

    public void stop() throws IOException {
        server.stop(0);
        httpsServer.stop(0);
        tunnel.close();
    }

    /** Makes the certificate and its TLS context once per JVM, and has the JVM trust it, before anything opens TLS. */
    private static synchronized SSLContext tls() throws Exception {
        if (tls == null) {
            File file = File.createTempFile("school", ".p12");
            file.delete();
            file.deleteOnExit();
            new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", file.getPath(),
                    "-storetype", "PKCS12", "-storepass", PASSWORD, "-keyalg", "RSA", "-validity", "2",
                    "-dname", "CN=campus.eduportal.example", "-ext", "SAN=dns:campus.eduportal.example")
                    .inheritIO().start().waitFor();
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(KeyStore.getInstance(file, PASSWORD.toCharArray()), PASSWORD.toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
        }
        return tls;
    }

    /** Answers each proxy CONNECT, then pipes the connection both ways to the HTTPS server. */
    private void connect() {
        try {
            while (true) {
                Socket client = tunnel.accept();
                InputStream in = client.getInputStream();
                for (int last = 0, c; last != 0x0d0a0d0a && (c = in.read()) != -1; ) {
                    last = last << 8 | c;
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                Socket https = new Socket("127.0.0.1", httpsServer.getAddress().getPort());
                pipe(in, https);
                pipe(https.getInputStream(), client);
            }
        } catch (IOException closed) {
            // stop() closed the tunnel
        }
    }

    private static void pipe(InputStream from, Socket to) {
        daemon(() -> {
            try (Socket socket = to) {
                from.transferTo(socket.getOutputStream());
            } catch (IOException closed) {
                // either side hung up
            }
        });
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work);
        thread.setDaemon(true);
        thread.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        byte[] answer = answer(path, name, params);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (answer != null) {
                out.write(answer);
            }
        }
        String origin = exchange instanceof HttpsExchange ? "https://" + exchange.getRequestHeaders().getFirst("Host") : "";
        requests.add(origin + exchange.getRequestURI());
    }

    private synchronized byte[] answer(String path, String name, Map<String, String> params) {
        if (path.contains("/S_Notice/")) {
            return files.get(name);
        }
        String standardId = params.get("StandardID");
        String division = params.get("Division");
        String key;
        switch (name) {
            case "LeaveRequest_Form":
                add("GetLeave_Result", standardId, division, "FromDate", params.get("FromDate"),
                        "ToDate", params.get("ToDate"), "Reason", params.get("Reason"));
                return json("Message", "Leave request sent");
            case "GetLeave_Result":
                key = "Leave";
                break;
            case "GetSNotice":
            case "GetSNoticeDescription":
            case "GetSNoticeImage":
                key = "SNotice";
                break;
            default:
                return null;
        }
        return json(key, lists.getOrDefault(name + "/" + standardId + "/" + division, new ArrayList<>()));
    }

    private static byte[] json(String key, Object value) {
        return new Gson().toJson(Collections.singletonMap(key, value)).getBytes(StandardCharsets.UTF_8);
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
