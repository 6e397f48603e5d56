/*
 * Runs the app's backend as a local Node process for tests, on a free port with a new temporary
 * data directory. It waits for the process to print a line starting with "listening", then keeps
 * echoing its output. It publishes the addresses as system properties. Because drlive.base.url is
 * set last, any later call returns that value without starting another process.
 */
package com.galdatro.drlivepatient;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;

/**
 * Starts the replacement server (stubs/server) once per JVM on 127.0.0.1 and points the app's address
 * settings at it. A server given with -Ddrlive.base.url is used as it is.
 */
final class StubServer {
    private StubServer() {}

    static synchronized String start() throws Exception {
        String given = System.getProperty("drlive.base.url");
        if (given != null) return given;
        int port;
        // Port 0 makes the OS pick a free port; the socket is closed at once so node can bind that
        // port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        File data = Files.createTempDirectory("drlive-server").toFile();
        Process process = new ProcessBuilder("node", "stubs/server/server.js", "--port", String.valueOf(port),
                "--data", data.getPath()).redirectErrorStream(true).start();
        // The node process is destroyed when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        // Blocks here, echoing each line of the merged stdout and stderr, until the ready line
        // appears.
        while ((line = out.readLine()) != null && !line.startsWith("listening")) {
            System.out.println("[server] " + line);
        }
        // A null line means the output ended before node reported that it was listening.
        if (line == null) throw new IllegalStateException("the stub server did not start");
        // The output must still be read after start-up or a full pipe can stall node; as a daemon
        // thread it does not keep the JVM alive.
        Thread drain = new Thread(() -> {
            try {
                String l;
                while ((l = out.readLine()) != null) System.out.println("[server] " + l);
            } catch (Exception ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
        String base = "http://127.0.0.1:" + port + "/";
        // The socket address has no trailing slash; the upload address is the base address with
        // "upload" appended.
        System.setProperty("drlive.socket.url", "http://127.0.0.1:" + port);
        System.setProperty("drlive.upload.url", base + "upload");
        System.setProperty("drlive.base.url", base);
        return base;
    }
}
