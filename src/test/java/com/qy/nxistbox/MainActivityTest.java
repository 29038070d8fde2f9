package com.qy.nxistbox;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
}
