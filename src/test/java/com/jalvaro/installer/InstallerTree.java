/*
 * Builds a directory layout for installer tests under a given root. It makes a run directory
 * holding resource/okapi with framework.properties, Enviroment.xml and index.html that contain old
 * values, plus an empty Tomcat webapps directory whose path contains a space. Tests point user.dir
 * at runDir and give tomcat to the installer, then read results back through installed.
 */
package com.jalvaro.installer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * テスト用: 起動ディレクトリ(user.dir)の resource/okapi と Tomcat ディレクトリを作り、
 * インストール結果を読む
 */
public class InstallerTree {
    public final File runDir;
    public final String tomcat;   // 最後に '/' を付けたもの(インストーラに入力する値)

    public InstallerTree(File root) throws Exception {
        runDir = new File(root, "run");
        File okapi = new File(runDir, "resource/okapi");
        // These old values let a test tell whether the installer rewrote the file or only copied
        // it.
        write(new File(okapi, "WEB-INF/classes/properties/framework.properties"), "FRAMEWORK_HOME=old\n");
        write(new File(okapi, "data/xml/Enviroment.xml"), "<old/>\n");
        write(new File(okapi, "index.html"), "okapi\n");
        File tc = new File(root, "apache tomcat");   // 空白を含むパス
        new File(tc, "webapps").mkdirs();
        tomcat = tc.getAbsolutePath() + "/";
    }

    /** インストール済みのファイルを読む(ResourceCopy はコピーが終わるまで待つ) */
    public String installed(String path) throws Exception {
        // Plain string joining works here only because tomcat always ends in '/'.
        return read(new File(tomcat + "webapps/okapi/" + path));
    }

    public static String read(File f) throws Exception {
        // Returns "" when the file does not exist, so a missing install fails on the content
        // comparison instead of throwing.
        return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1) : "";
    }

    private static void write(File f, String s) throws Exception {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
