package com.evrinex.bim.docs.testing;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Starts the backend stand-in (stubs/backend/server.py) once per test JVM on the port that
 * res/raw/configuration names, with a fresh in-memory state, and stops it when the JVM exits.
 */
public final class BackendStandIn {

    public static final String BASE_URL = "http://127.0.0.1:8360";
    private static Process process;

    private BackendStandIn() {
    }

    public static synchronized void start() throws IOException, InterruptedException {
        if (process != null && process.isAlive()) {
            return;
        }
        process = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", "8360", "--quiet")
                .redirectErrorStream(true)
                .redirectOutput(new File("target/backend-stand-in.log"))
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", 8360)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IOException("backend stand-in did not start; see target/backend-stand-in.log");
    }

    /** Expires the tokens the stand-in issued (kind: access, session, refresh or all). */
    public static void expireTokens(String kind) throws IOException {
        postStub("/_stub/expire?kind=" + kind);
    }

    /** Another user uploads this document's next version (its seed "_next_version"), which becomes the current one. */
    public static void uploadNextVersion(String documentUrn) throws IOException {
        postStub("/_stub/new_version?document=" + java.net.URLEncoder.encode(documentUrn, "UTF-8"));
    }

    /** Another user archives the checklist (the server then refuses changes to it), or restores it. */
    public static void archiveChecklist(String id, boolean archived) throws IOException {
        postStub("/_stub/archive?instance=" + id + (archived ? "" : "&restore=true"));
    }

    /** Posts a test control request (no body) to the stand-in. */
    private static void postStub(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().close();
        if (connection.getResponseCode() >= 300) {
            throw new IOException(path + " failed: " + connection.getResponseCode());
        }
    }

    /** What the stand-in holds at this path, read (or, given a JSON body, posted) with the user's own session. */
    public static String request(String email, String path, String... body) throws Exception {
        return send(path, session(email), body);
    }

    /** Deletes what the stand-in holds at this path, as the user does from another device. */
    public static void delete(String email, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
        c.setRequestMethod("DELETE");
        c.setRequestProperty("Authorization", "Bearer " + session(email));
        if (c.getResponseCode() >= 300) {
            throw new IOException(path + " failed: " + c.getResponseCode());
        }
    }

    /** The bytes the stand-in holds at this path (an uploaded file), read with the user's own session. */
    public static byte[] download(String email, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + session(email));
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** A session token of the user's own, from the sign-in redirect's access token. */
    private static String session(String email) throws Exception {
        String access = SignIn.redirectFor(email).replaceAll(".*[?&]access_token=([^&]+).*", "$1");
        return send("/session/token", access).replaceAll(".*\"token\": *\"([^\"]+)\".*", "$1");
    }

    private static String send(String path, String token, String... body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (body.length > 0) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body[0].getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
