package com.zalrerix.dituo;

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
}
