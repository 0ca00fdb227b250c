/*
 * Stand-in for the VPN provider's HTTP API, which can't be had here: a small server on loopback,
 * for the tests and the README's start command, serving the app's three calls from data its caller
 * gives it:
 *   GET <base>servers                          the server list (JSON array of id, name, address)
 *   GET <base>time-limit?username=..&device=.. the end of the user's paid time ({"date":"yyyy-MM-dd"})
 *   GET <base>announcements/latest             the latest announcement, 404 while there is none
 * The time limit is an expiry check: it answers 402 "No active subscription" unless the caller set an
 * end date for that user.
 */
package provider.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    private final HttpServer server;
    private final Map<String, String> endDates = new ConcurrentHashMap<>();
    private volatile String serversJson = "[]";
    private volatile String announcementJson;
    private volatile String lastTimeLimitQuery;

    /** Starts serving on a free loopback port. */
    public ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/servers", exchange -> answer(exchange, 200, serversJson));
        server.createContext("/api/time-limit", this::timeLimit);
        server.createContext("/api/announcements/latest", exchange -> {
            String announcement = announcementJson;
            answer(exchange, announcement == null ? 404 : 200, announcement == null ? "No announcement" : announcement);
        });
        server.start();
    }

    /** The base URL to put in the app's API setting. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/api/";
    }

    public void setServers(String json) {
        serversJson = json;
    }

    /** Gives the user a paid time up to the date (yyyy-MM-dd). */
    public void setEndDate(String username, String date) {
        endDates.put(username, date);
    }

    public void setAnnouncement(String json) {
        announcementJson = json;
    }

    /** The query of the last time-limit call (user name and device id), null before any. */
    public String lastTimeLimitQuery() {
        return lastTimeLimitQuery;
    }

    public void stop() {
        server.stop(0);
    }

    private void timeLimit(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        lastTimeLimitQuery = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        String username = query.get("username");
        if (username == null || query.get("device") == null || query.get("device").isEmpty()) {
            answer(exchange, 400, "username and device are required");
            return;
        }
        String date = endDates.get(username);
        if (date == null) answer(exchange, 402, "No active subscription");
        else answer(exchange, 200, "{\"date\":\"" + date + "\"}");
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", code == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
