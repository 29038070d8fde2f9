/*
 * Starts an AcademicServer for each test instance and points the port property at it. It then
 * creates AccountSyncViewModel and waits for the notice the view model fetches on start. The
 * notice's content and quote source come from the server's data. Invoking pa1 on a shown-state
 * holder must then store the notice as read and set that holder to false.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import com.qy.nxistbox.NxistApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.AcademicServer

/** The view model asks the stand-in's notice service on start, stores the notice, and marks it read. */
@RunWith(RobolectricTestRunner::class)
class NoticeTest {
    /**
     * Started in the field initializer, so each test instance gets its own server, which stop
     * shuts down.
     */
    private val server = AcademicServer.start(0, AcademicServer.defaultDataFile(), false)

    @After
    fun stop() = server.stop()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun theNoticeIsFetchedOnStartAndMarkedRead() {
        System.setProperty("nxistbox.port", server.port().toString())
        val container = ApplicationProvider.getApplicationContext<NxistApp>().logger.getValue() as AppContainer
        val vm = container.viewModelFactory.create(AccountSyncViewModel::class.java, CreationExtras.Empty)
        // resolveInfo returns the fetched notice once it has reached uiState.
        waitFor("notice") { vm.uiState.value.resolveInfo() != null }
        val notice = vm.uiState.value.resolveInfo()!!
        assertEquals("本学期课表已开放查询。如发现课表与教务系统不一致，请先同步一次。", notice.content)
        assertEquals("屈原《离骚》", notice.quote.source)
        // The sheet's action (pa1 kind 1) marks it read and closes the sheet.
        val shown = androidx.compose.runtime.mutableStateOf<Any?>(true)
        pa1(vm, shown, 1.toByte()).invoke()
        waitFor("read mark") { vm.uiState.value.appState.noticeRead == "0.6.0" }
        assertEquals(false, shown.value)
    }
}
