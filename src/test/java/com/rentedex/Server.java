package com.rentedex;

import java.net.URI;

import server.StandInServer;

/** The stand-in backend for the tests: one per test run, at the address the pom's rentedex.baseUrl names. */
public final class Server {
    /**
     * Started on first use and shared by every test in the JVM.
     */
    private static StandInServer server;

    private Server() {
    }

    /**
     * Synchronized, so concurrent first callers start only one server. Only the port of
     * rentedex.baseUrl is used.
     */
    public static synchronized StandInServer get() {
        if (server == null) {
            server = StandInServer.start(URI.create(System.getProperty("rentedex.baseUrl")).getPort());
        }
        return server;
    }

    /** An address no other test has used, so that tests sharing the server's store stay apart. */
    public static String email(String who) {
        // System.nanoTime in the local part keeps successive addresses apart within one run.
        return who + System.nanoTime() + "@example.com";
    }
}
