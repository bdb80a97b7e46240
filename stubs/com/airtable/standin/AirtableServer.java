/*
 * Stand-in for the Airtable REST API that the remote video list (player/activity/VideolistActivity)
 * reads. A plain HTTP server on 127.0.0.1 that answers GET /v0/<base>/<table> with the API's
 * response shape {"records":[{"fields":{"Name":..,"VideoUrl":..}}]}, built from the records the run
 * hands it. Point the app at it with System.setProperty("heena.airtable.base", server.baseUrl()).
 */
package com.airtable.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class AirtableServer {
    private final HttpServer server;
    private final String table;
    private final List<String[]> records;

    /**
     * @param table   the table name served, e.g. "roomvideo"
     * @param records each entry is {Name, VideoUrl}, served in this order
     */
    public AirtableServer(String table, List<String[]> records) throws IOException {
        this.table = table;
        this.records = records;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v0/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        int status;
        String body;
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                status = 405;
                body = "{\"error\":\"METHOD_NOT_ALLOWED\"}";
            } else if (parts.length != 4 || !parts[3].equals(table)) {
                status = 404;
                body = "{\"error\":\"NOT_FOUND\"}";
            } else {
                JSONArray list = new JSONArray();
                for (String[] record : records) {
                    list.put(new JSONObject().put("fields",
                            new JSONObject().put("Name", record[0]).put("VideoUrl", record[1])));
                }
                status = 200;
                body = new JSONObject().put("records", list).toString();
            }
        } catch (Exception e) {
            status = 500;
            body = "{\"error\":\"SERVER_ERROR\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
