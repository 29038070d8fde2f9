/*
 * Starts MainActivity under Robolectric with no stored state and checks the texts of the login
 * form. It then runs against a local AcademicServer to check that the status line follows the
 * server: a success message after logging in, then the network failure message once the server is
 * stopped.
 */
package com.qy.nxistbox;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.AcademicServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DisplayContextShadow.class)
public class MainActivityTest {
    @Test
    public void firstStartShowsTheLoginForm() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenTexts.settle(3000);
        List<String> texts = ScreenTexts.of(activity);
        for (String shown : new String[]{"学号或工号", "密码", "验证码", "登录", "这不是官方版本，请下载官方版本。"}) {
            assertTrue(texts.toString(), texts.contains(shown));
        }
    }

    @Test
    public void aSyncsResultShowsInTheStatusLine() throws Exception {
        AcademicServer server = AcademicServer.start(0, AcademicServer.defaultDataFile(), false);
        System.setProperty("nxistbox.port", String.valueOf(server.port()));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ScreenTexts.settle(3000);
            ScreenTexts.logIn(activity, server, "2024010101", "nxist-2024");
            // The text is matched by prefix, because the success line goes on with a count.
            waitForText(activity, "课表已更新，共 ");
            // Stopping the server before 同步 is tapped leaves that sync nothing to connect to.
            server.stop();
            assertTrue(ScreenTexts.click(activity, "同步"));
            waitForText(activity, "网络连接失败，请检查网络后重试");
        } finally {
            // Stops the server here as well, in case an assertion failed before the stop above.
            server.stop();
        }
    }

    /**
     * Polls the screen texts about every 100 ms for up to 15 s and returns at the first text that
     * starts with start. On timeout it fails and lists what was shown.
     */
    private static void waitForText(MainActivity activity, String start) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            for (String shown : ScreenTexts.of(activity)) {
                if (shown.startsWith(start)) {
                    return;
                }
            }
            ScreenTexts.settle(100);
        }
        throw new AssertionError(start + " not in " + ScreenTexts.of(activity));
    }
}
