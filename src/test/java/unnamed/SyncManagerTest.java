/*
 * Wires the app's session, API client, repository and SyncManager by hand against a local
 * AcademicServer, and calls their suspend functions from Java. One LockHolder is shared by
 * ApiClient and SyncManager, so login and sync use the same session. The synced state is read back
 * through the repository's data flow. run drives each suspend call to its end on the test thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.AcademicServer;
import stubs.StubAnswers;

/** Logs in to the stand-in academic system through the app's own code, syncs, and reads the stored state. */
@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {
    private AcademicServer server;

    @Before
    public void start() throws Exception {
        server = AcademicServer.start(0, AcademicServer.defaultDataFile(), false);
        // The port goes into Config.PORT_PROPERTY so the app's requests reach this server; stop
        // clears it so it does not outlive the server.
        System.setProperty(Config.PORT_PROPERTY, String.valueOf(server.port()));
    }

    @After
    public void stop() {
        System.clearProperty(Config.PORT_PROPERTY);
        server.stop();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object run(Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void loginAndSyncStoreTheTermsLessons() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        LockHolder session = new LockHolder(context);
        ApiClient api = new ApiClient(session);
        SyncRepository repository = new SyncRepository(context);
        SyncManager manager = new SyncManager(api, session, repository, repository.store);

        ClassInfo captcha = (ClassInfo) run((scope, c) -> api.fetchCaptcha((Continuation) c));
        assertTrue(captcha.image.length > 0);
        String answer = String.valueOf(StubAnswers.captchaAnswer(server, captcha.uuid));
        // After this login, savedAccount returns the account and password used here.
        run((scope, c) -> manager.login("2024010101", "nxist-2024", captcha, answer, true, (Continuation) c));
        AccountEntry saved = (AccountEntry) run((scope, c) -> repository.savedAccount((Continuation) c));
        assertEquals(new AccountEntry("2024010101", "nxist-2024"), saved);

        List<SyncStage> stages = new ArrayList<>();
        // The callback records each stage syncCourses reports, in order: term, schedule, then
        // calendar.
        ResponseData report = (ResponseData) run((scope, c) -> manager.syncCourses(stages::add, (Continuation) c));
        assertEquals(Arrays.asList(SyncStage.TERM, SyncStage.SCHEDULE, SyncStage.CALENDAR), stages);
        assertFalse(report.keptPrevious || report.noCourses);

        // The first value of the repository's data flow is the state the sync stored.
        AppState state = (AppState) run((scope, c) -> FlowKt.first(repository.getData(), (Continuation) c));
        assertEquals(Term.key(2026, 3), state.activeTerm);
        Term term = state.terms.get(Term.key(2026, 3));
        assertNotNull(term);
        // Names go into a set, so the check ignores order and repeats.
        Set<String> names = new HashSet<>();
        for (CourseEntry course : term.courses) {
            names.add(course.name);
        }
        assertEquals(new HashSet<>(Arrays.asList("线性代数", "数据结构", "毛泽东思想和中国特色社会主义理论体系概论",
                "数据结构实验", "离散数学")), names);
        assertEquals("2026-09-07", term.calendarMonday);
        assertEquals(2, term.holidays.size());
        // The report's timetable equals the term that was stored.
        assertEquals(report.timetable, term);
    }

    @Test
    public void aWrongCaptchaAnswerIsACaptchaFailure() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        LockHolder session = new LockHolder(context);
        ApiClient api = new ApiClient(session);
        SyncRepository repository = new SyncRepository(context);
        SyncManager manager = new SyncManager(api, session, repository, repository.store);
        ClassInfo captcha = (ClassInfo) run((scope, c) -> api.fetchCaptcha((Continuation) c));
        // Adding 1 to the recorded answer makes it wrong.
        String wrong = String.valueOf(StubAnswers.captchaAnswer(server, captcha.uuid) + 1);
        try {
            run((scope, c) -> manager.login("2024010101", "nxist-2024", captcha, wrong, false, (Continuation) c));
            // AssertionError is an Error, not an Exception, so it escapes the catch below and
            // fails the test.
            throw new AssertionError("the login went through with a wrong captcha answer");
        } catch (Exception e) {
            // The failure must be a CaptchaFailure whose message is 验证码错误.
            assertTrue(String.valueOf(e), e instanceof CaptchaFailure);
            assertEquals("验证码错误", e.getMessage());
        }
    }
}
