package com.qy.nxistbox;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLooper;

/** What a started activity's Compose content shows: every text of its semantics tree, in order. */
final class ScreenTexts {
    private ScreenTexts() {
    }

    /** Lets the main looper and the app's background work settle for up to the given time. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Under Robolectric a Compose root's own layout request is lost now and then (lazy lists and pagers then
            // stay unmeasured); asking again lets the next traversal measure them, as a device's next frame does.
            for (ViewRootForTest root : roots()) {
                root.getView().requestLayout();
            }
            // The main looper's clock moves with the real one, so Compose's frames run and apply new state.
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Draws the activity's window into a PNG file. */
    static void screenshot(Activity activity, java.io.File file) throws java.io.IOException {
        View decor = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts of the activity's window, then of the windows over it (dialogs, bottom sheets). */
    static List<String> of(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (ViewRootForTest root : roots()) {
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        return texts;
    }

    /** The Compose roots of every window shown, bottom to top. */
    private static List<ViewRootForTest> roots() {
        List<ViewRootForTest> roots = new ArrayList<>();
        try {
            java.lang.reflect.Field views = android.view.WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object view : new ArrayList<>((List<?>) views.get(android.view.WindowManagerGlobal.getInstance()))) {
                ViewRootForTest root = find((View) view);
                if (root != null) {
                    roots.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    /** Types into the editable fields of the screen, in their order on screen, as a user does. */
    static void typeIntoFields(Activity activity, String... values) {
        List<SemanticsNode> fields = new ArrayList<>();
        for (ViewRootForTest root : roots()) {
            collectEditable(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), fields);
        }
        for (int i = 0; i < values.length && i < fields.size(); i++) {
            androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function1<AnnotatedString, Boolean>> setText =
                    SemanticsConfigurationKt.getOrNull(fields.get(i).getConfig(), androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText());
            setText.getAction().invoke(new AnnotatedString(values[i], java.util.Collections.emptyList(), java.util.Collections.emptyList()));
            ShadowLooper.idleMainLooper();
        }
    }

    /** Logs in through the form: account and password typed in, the captcha answered (asked of the stand-in, which
     * drew it), then 登录. */
    static void logIn(MainActivity activity, stubs.AcademicServer server, String account, String password) {
        unnamed.ClassInfo captcha = ((unnamed.AccountSyncViewModel) activity.viewModelLazy.getValue()).uiState.getValue().loginForm.captcha;
        typeIntoFields(activity, account, password, String.valueOf(stubs.StubAnswers.captchaAnswer(server, captcha.uuid)));
        click(activity, "登录");
    }

    /** Clicks the first element that shows the text (or is described by it), in the topmost window that has one, as a user taps it;
     * false when none can be tapped. */
    static boolean click(Activity activity, String text) {
        List<ViewRootForTest> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (clickIn(roots.get(i).getSemanticsOwner().getRootSemanticsNode(), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean clickIn(SemanticsNode node, String text) {
        List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> onClick =
                SemanticsConfigurationKt.getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick());
        List<String> described = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        boolean disabled = node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
        if (onClick != null && !disabled && (described != null && described.contains(text)
                || shown != null && shown.stream().anyMatch(part -> part.getText().equals(text)))) {
            onClick.getAction().invoke();
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (clickIn(child, text)) {
                return true;
            }
        }
        return false;
    }

    private static void collectEditable(SemanticsNode node, List<SemanticsNode> fields) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText()) != null) {
            fields.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            collectEditable(child, fields);
        }
    }

    private static ViewRootForTest find(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (AnnotatedString part : text) {
                texts.add(part.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, texts);
        }
    }
}
