/*
 * Starts one embedded Tomcat on first demand, serving a fresh copy of the built web app, and gives
 * tests absolute URLs into it. The url method is the only entry point. Its first call empties
 * target/it, copies the build there, and rewrites the copy's framework.properties and the DB_URL
 * in its Enviroment.xml to point inside the copy. It then starts the server on a free port. The
 * static tomcat and port fields keep that server for the rest of the JVM.
 */
package com.jalvaro.web;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.apache.catalina.startup.Tomcat;

/**
 * The built web app (target/resource/okapi) copied into target/it/, with its settings pointed at the copy,
 * served by one embedded Tomcat 9 for the whole test run. Tests share its database: use IDs of your own.
 */
public final class OkapiServer {

    public static final String SUPERUSER_ID = "admin";
    public static final String SUPERUSER_PASSWORD = "admin";

    private static Tomcat tomcat;
    private static int port;

    private OkapiServer() {
    }

    public static synchronized String url(String path) throws Exception {
        if (tomcat == null) {
            start();
        }
        return "http://localhost:" + port + path;
    }

    private static void start() throws Exception {
        Path built = Paths.get("target", "resource", "okapi").toAbsolutePath();
        Path base = Paths.get("target", "it").toAbsolutePath();
        Path app = base.resolve("okapi");
        // Removing the previous copy first drops files and database contents left by an earlier
        // run, so each run starts from the build.
        deleteTree(base);
        copyTree(built, app);
        // Forward slashes and a trailing slash let home be concatenated into both the properties
        // file and the JDBC URL on any platform.
        String home = app.toString().replace(File.separatorChar, '/') + "/";
        Files.write(app.resolve("WEB-INF/classes/properties/framework.properties"),
                ("FRAMEWORK_HOME=" + home + "data/\nSUPERUSER_ID=" + SUPERUSER_ID
                        + "\nSUPERUSER_PASSWORD=" + SUPERUSER_PASSWORD + "\n").getBytes(StandardCharsets.ISO_8859_1));
        Path env = app.resolve("data/xml/Enviroment.xml");
        String xml = new String(Files.readAllBytes(env), StandardCharsets.ISO_8859_1)
                .replaceAll("<DB_URL>[^<]*</DB_URL>", "<DB_URL>jdbc:hsqldb:" + home + "WEB-INF/lib/okapi</DB_URL>");
        Files.write(env, xml.getBytes(StandardCharsets.ISO_8859_1));

        tomcat = new Tomcat();
        tomcat.setBaseDir(base.resolve("tomcat").toString());
        // Port 0 lets the OS pick a free port; the real one is read back after start.
        tomcat.setPort(0);
        // Creates the default connector so that the server listens on the port set above.
        tomcat.getConnector();
        tomcat.addWebapp("/okapi", app.toString());
        tomcat.start();
        port = tomcat.getConnector().getLocalPort();
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                // Maps each walked path to the same relative position under to; walk yields a
                // directory before its contents, so parents exist before files are copied into
                // them.
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> paths = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when its turn to be deleted comes.
            paths.sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
        }
    }
}
