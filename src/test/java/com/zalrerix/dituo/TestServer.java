package com.zalrerix.dituo;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.Function;

import server.StandInServer;

/**
 * Starts the stand-in server once per test class loader on a free loopback port and points the
 * app's HTTP client at it through the dituo.server setting.
 */
public final class TestServer {

    private static StandInServer server;

    private TestServer() {
    }

    public static synchronized StandInServer get() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("dituo.server", server.baseUrl());
        }
        return server;
    }

    /**
     * Points the app at a server on a free loopback port that adds each request's raw query to
     * queries and answers with the body that answer gives for it; {@link #restore} undoes both.
     */
    public static HttpServer record(final List<String> queries, final Function<String, String> answer) throws IOException {
        HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", ex -> {
            String query = ex.getRequestURI().getRawQuery();
            queries.add(query);
            byte[] bytes = answer.apply(query).getBytes("UTF-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        recorder.start();
        System.setProperty("dituo.server", "http://127.0.0.1:" + recorder.getAddress().getPort());
        return recorder;
    }

    /** Points the app back at the stand-in server and stops the recorder. */
    public static void restore(HttpServer recorder) {
        System.setProperty("dituo.server", get().baseUrl());
        recorder.stop(0);
    }
}
