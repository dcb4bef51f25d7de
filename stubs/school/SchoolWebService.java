/*
 * Stand-in for the school's web service (webservice/WebServiceAndroid.asmx and the notes' files under
 * Schools/.../S_Notice/), which can't be had here. A JDK HttpServer on 127.0.0.1 that holds the notes of
 * each class (StandardID + Division) with their files, and the leave requests, and answers the app's
 * calls by their path, whatever the host: start() points the JVM's http.proxyHost/http.proxyPort at it.
 */
package school;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SchoolWebService {

    /** The URLs of the calls answered so far. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, List<Map<String, String>>> lists = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer server;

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

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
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
        requests.add(exchange.getRequestURI().toString());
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
