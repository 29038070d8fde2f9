/*
 * Drives AccountSyncViewModel, obtained from the app's AppContainer, against a local
 * AcademicServer and watches its uiState. Each test starts the server and sets the port property
 * before the view model is created. fillIn waits for the captcha the view model fetches, answers
 * it from the server, and fills the form. submit runs the view model's submit through SwitchTask,
 * and waitFor pumps the main looper until the state shows the outcome.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import com.qy.nxistbox.NxistApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.AcademicServer
import stubs.StubAnswers

/** The login form's actions through the app's own view model, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private lateinit var server: AcademicServer
    private lateinit var vm: AccountSyncViewModel

    @Before
    fun start() {
        server = AcademicServer.start(0, AcademicServer.defaultDataFile(), false)
        // The app takes the server port from this property, so it is set before the view model is
        // built.
        System.setProperty("nxistbox.port", server.port().toString())
        val app = ApplicationProvider.getApplicationContext<NxistApp>()
        val container = app.logger.getValue() as AppContainer
        vm = container.viewModelFactory.create(AccountSyncViewModel::class.java, CreationExtras.Empty)
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls uiState for up to 20 seconds, idling the main looper so work posted there runs, and
     * fails with the last state.
     */
    private fun waitFor(what: String, condition: (CalendarState) -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition(vm.uiState.value)) {
            check(System.currentTimeMillis() < end) { "no $what: ${vm.uiState.value}" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    private fun submit() = SwitchTask(0, vm, AccountSyncViewModel::class.java, "submit", "submit()V", 0, 13.toByte()).invoke()

    private fun fillIn(password: String) {
        waitFor("captcha") { it.loginForm.captcha != null }
        // The answer is the server's record for the uuid of the captcha now in the form.
        val answer = StubAnswers.captchaAnswer(server, vm.uiState.value.loginForm.captcha!!.uuid).toString()
        vm.updateLogin { it.copy(username = "2024010101", password = password, captchaInput = answer) }
    }

    @Test
    fun aGoodLoginSyncsTheTermIntoTheStore() {
        fillIn("nxist-2024")
        submit()
        waitFor("timetable") { it.appState.terms.isNotEmpty() }
        val term = vm.uiState.value.appState.terms.values.single()
        assertTrue(term.courses.toString(), term.courses.any { it.name == "线性代数" && it.location == "教1-102" })
        assertEquals("2026-09-07", term.firstMonday().toString())
        assertEquals(listOf(ExtraCourse("劳动教育", "李华", "1-16周", "1.0")), term.otherCourses)
        // An empty task on SyncLog's executor is waited on before the log files it writes are
        // read.
        SyncLog.executor.submit {}.get()
        val log = java.io.File(SyncLog.logFile, "log.txt").readText()
        assertTrue(log, log.contains("I/sync 课表 ") && log.contains("I/sync 校历 "))
        // The schedule copy must keep course names but not the personal name the test looks for.
        val masked = java.io.File(SyncLog.logFile, "schedule.json").readText()
        assertTrue(masked, masked.contains("线性代数") && !masked.contains("张小明"))
    }

    @Test
    fun anExpiredSessionReopensTheLogin() {
        fillIn("nxist-2024")
        submit()
        waitFor("timetable") { it.appState.terms.isNotEmpty() && !it.loginVisible }
        // The academic system forgets the session: the app holds no valid cookie any more.
        (ApplicationProvider.getApplicationContext<NxistApp>().logger.getValue() as AppContainer).session.clearCookies(null)
        // A sync with no valid session has to bring the login form back.
        SwitchTask(0, vm, AccountSyncViewModel::class.java, "sync", "sync()V", 0, 10.toByte()).invoke()
        waitFor("login form") { it.loginVisible }
    }

    @Test
    fun anEmptyFieldGivesItsMessageWithoutARequest() {
        waitFor("captcha") { it.loginForm.captcha != null }
        // With the username empty, submit sets the field's message straight away.
        submit()
        assertEquals("请输入学号或工号", vm.uiState.value.loginForm.message)
        // No active refreshJob means no request was started.
        assertNull(vm.refreshJob?.takeIf { it.isActive })
    }

    @Test
    fun aWrongPasswordIsShownOnTheForm() {
        fillIn("wrong")
        submit()
        // The server's error text reaches the form as the server sent it.
        waitFor("message") { it.loginForm.message != null }
        assertEquals("用户名或密码错误", vm.uiState.value.loginForm.message)
    }
}
