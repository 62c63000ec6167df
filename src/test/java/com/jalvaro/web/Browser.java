/*
 * Gives the web tests a small HTTP client. get, post and bytes all go through open, which sends
 * the saved session cookie and records the status and any new JSESSIONID. read then collects the
 * body, and request decodes it as MS932. superUser and loggedIn return a browser whose session
 * comes from posting the login form to Main.do.
 */
package com.jalvaro.web;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * A user's browser against {@link OkapiServer}: keeps its session cookie, posts forms as a Shift_JIS page does
 * and reads pages as Shift_JIS, as ControlServlet sends them.
 */
public class Browser {

    /**
     * MS932 is Java's name for the Windows variant of Shift_JIS; it is used both to encode form
     * values and to decode pages.
     */
    public static final String CHARSET = "MS932";

    /**
     * Holds only the JSESSIONID=value part of the header, and it is sent with every later request.
     */
    private String cookie;
    /**
     * Holds the response code of the most recent request.
     */
    public int status;

    /** A browser logged in as the super user of framework.properties. */
    public static Browser superUser() throws Exception {
        return loggedIn(OkapiServer.SUPERUSER_ID, OkapiServer.SUPERUSER_PASSWORD);
    }

    public static Browser loggedIn(String userID, String password) throws Exception {
        Browser browser = new Browser();
        browser.post("/okapi/Main.do", "ATTESTATIONID", "TRUE", "USERID", userID, "USERPASSWORD", password);
        return browser;
    }

    public String get(String path) throws Exception {
        return request(path, null);
    }

    /** Posts name, value, name, value, ... */
    public String post(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // Fields come in name/value pairs; only values are URL-encoded. For example, fields
        // "a","x","b","y z" give the body a=x&b=y+z.
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], CHARSET));
        }
        return request(path, body.toString());
    }

    /** The raw bytes of a download. */
    public byte[] bytes(String path) throws Exception {
        return read(open(path, null));
    }

    private String request(String path, String body) throws Exception {
        return new String(read(open(path, body)), CHARSET);
    }

    private HttpURLConnection open(String path, String body) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(OkapiServer.url(path)).openConnection();
        con.setInstanceFollowRedirects(true);
        if (cookie != null) {
            con.setRequestProperty("Cookie", cookie);
        }
        if (body != null) {
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = con.getOutputStream()) {
                // The body is already percent-encoded, so it is plain ASCII and ISO-8859-1 bytes
                // match its characters.
                out.write(body.getBytes("ISO-8859-1"));
            }
        }
        // getResponseCode sends the request and waits for the reply, so the Set-Cookie header is
        // read only after it.
        status = con.getResponseCode();
        String setCookie = con.getHeaderField("Set-Cookie");
        if (setCookie != null && setCookie.startsWith("JSESSIONID=")) {
            cookie = setCookie.substring(0, setCookie.indexOf(';'));
        }
        return con;
    }

    private static byte[] read(HttpURLConnection con) throws IOException {
        // For codes of 400 and above the body comes from the error stream, so an error page's text
        // is still returned; if there is no stream, the result is an empty array.
        InputStream in = con.getResponseCode() >= 400 ? con.getErrorStream() : con.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            in.close();
        }
        return out.toByteArray();
    }
}
