/*
 * Runs the app once against a local AcademicServer and writes what its first screen shows, as text
 * lines and a PNG, under target/start. When a login system property is given, it also logs in
 * through the form and records the screen again.
 */
package com.qy.nxistbox;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.AcademicServer;

/**
 * The README's start command (not part of the test run): starts the stand-in server, then NxistApp and MainActivity
 * as a user starts the app, and writes what shows: its texts and a picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DisplayContextShadow.class, qualifiers = "w411dp-h891dp-420dpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port. That port is published as nxistbox.port before
        // the activity is built.
        AcademicServer server = AcademicServer.start(0, AcademicServer.defaultDataFile(), false);
        System.setProperty("nxistbox.port", String.valueOf(server.port()));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ScreenTexts.settle(4000);
            List<String> texts = ScreenTexts.of(activity);
            // Made absolute so that the printed paths are full paths, whatever the working
            // directory is.
            File dir = new File("target/start").getAbsoluteFile();
            File picture = new File(dir, "screen.png");
            File text = new File(dir, "screen.txt");
            // screenshot creates target/start, so it has to run before Files.write, which does not
            // create folders.
            ScreenTexts.screenshot(activity, picture);
            Files.write(text.toPath(), texts, StandardCharsets.UTF_8);
            System.out.println("stand-in: " + server.academicBase());
            System.out.println("texts on screen (" + text + "): " + texts);
            System.out.println("picture: " + picture);
            // With -Dlogin=account:password the user also logs in through the form.
            String login = System.getProperty("login");
            if (login != null && !login.isEmpty()) {
                // The limit 2 keeps later colons in the password, so "a:b:c" gives account "a" and
                // password "b:c".
                String[] account = login.split(":", 2);
                ScreenTexts.logIn(activity, server, account[0], account[1]);
                ScreenTexts.settle(6000);
                List<String> after = ScreenTexts.of(activity);
                File afterPicture = new File(dir, "after-login.png");
                File afterText = new File(dir, "after-login.txt");
                ScreenTexts.screenshot(activity, afterPicture);
                Files.write(afterText.toPath(), after, StandardCharsets.UTF_8);
                System.out.println("after login (" + afterText + "): " + after);
                System.out.println("picture: " + afterPicture);
            }
        } finally {
            // Stops the server even when a step above throws.
            server.stop();
        }
    }
}
