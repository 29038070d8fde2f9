package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal class AccountSyncViewModel(
    private val repository: SyncRepository,
    private val dataSource: TextLayoutFactory,
    lockHolder: LockHolder,
    private val settings: SwitchTask
) : ViewModel() {

    val uiState = MutableStateFlow(
        SyncUiState(
            false, CourseSchedule(), false,
            LoginForm("", "", true, "", null, false, null, 0),
            LoadState.IDLE, null, null, false, false, null
        )
    )
    val uiStateFlow = uiState.asStateFlow()
    var loggedIn = false
    var lastRequestId = 0L
        private set
    var refreshJob: Job? = null
        private set
    var reauthJob: Job? = null
        private set

    init {
        viewModelScope.launch(block = BackgroundTask(this, null, 0))
        viewModelScope.launch(block = BackgroundTask(this, null, 1))
        viewModelScope.launch(block = CollectTask(dataSource, SyncJob(this, 0), null, 12))
        viewModelScope.launch(Dispatchers.Default, block = LockHolderTask(lockHolder, null, 2))
        viewModelScope.launch(block = RefreshTask(this, null, 0))
    }

    /**
     * A reauth that is still running is reused instead of starting a second one.
     */
    fun ensureReauth() {
        val job = reauthJob
        if (job != null && job.isActive) return
        reauthJob = viewModelScope.launch(block = BackgroundTask(this, null, 4))
    }

    /**
     * Calls made while a refresh is still active are dropped, so at most one refresh job runs at a
     * time.
     */
    fun refreshNow() {
        val job = refreshJob
        if (job != null && job.isActive) return
        refreshJob = viewModelScope.launch(block = RefreshTask(this, null, 4))
    }

    fun refreshIfNeeded(force: Boolean) {
        val job = refreshJob
        // Without force, an already loaded captcha image skips the refresh.
        if (job != null && job.isActive || !force && uiState.value.login.label != null) return
        refreshJob = viewModelScope.launch(block = RefreshTask(this, null, 3))
    }

    /**
     * Clears the message only if it still carries this id, so a newer message shown meanwhile is
     * kept.
     */
    fun clearPendingRequest(requestId: Long) {
        uiState.update { state ->
            val message = state.message
            if (message != null && message.id == requestId) state.copy(message = null)
            else state
        }
    }

    suspend fun handleError(error: Exception, allowNetwork: Boolean) {
        // Cancellation must keep propagating and is never turned into a shown error.
        if (error is CancellationException) throw error
        val isPermission = error is PermissionException
        val message = if (isPermission) error.message
                      else "出了点问题：${error.message ?: error.javaClass.simpleName}"
        // Permission errors with no cause are logged without a throwable. Other errors log their
        // cause, or themselves if they have none.
        val realCause = error.cause
            ?: (if (!isPermission) error else null)
        AppLog.log('W', "ui", if (isPermission)
            "出错：${LogSanitizer.sanitize(message ?: "")}" else
            "出错：${error.javaClass.name} ${LogSanitizer.sanitize(message ?: "")}", realCause)
        // The load state is reset before branching, so no branch leaves a spinner running.
        uiState.update { it.copy(loadState = LoadState.IDLE) }
        when {
            // An expired session reopens the login form and reloads the captcha instead of showing
            // a notice.
            error is SessionExpiredException -> showLoading(message)
            !uiState.value.isOnLoginScreen -> {
                val notice = LoadErrorMessage(message ?: "同步失败")
                uiState.update { it.copy(notice = notice) }
                viewModelScope.launch(block = SyncEntryFactory(6000L, this, notice, null))
            }
            else -> {
                uiState.update { it.copy(login = it.login.copy(message = message)) }
                // Network failures and timeouts also start a reauth.
                if (allowNetwork || error is TimeoutException || error is NetworkException) ensureReauth()
            }
        }
    }

    suspend fun loginAgain() {
        // Cancellation is held until loading is reset, so the form never stays stuck in the
        // loading state.
        var error: CancellationException? = null
        uiState.update { it.copy(login = it.login.copy(loading = true)) }
        try {
            val login = runWithTimeout(25, SyncCall(this, null, 1)) as ClassInfo
            uiState.update {
                val form = it.login
                it.copy(
                    login = form.copy(target = "", label = login, loading = false, revision = form.revision + 1)
                )
            }
        } catch (exception: CancellationException) {
            error = exception
        } catch (exception: Exception) {
            AppLog.log('W', "login", "验证码没有加载出来：${exception.message}", null)
            updateLogin(FormUpdate(exception, 10))
        }
        if (error != null) {
            uiState.update {
                it.copy(
                    login = it.login.copy(loading = false)
                )
            }
            throw error
        }
    }

    /** Runs [block] with a limit of [seconds]; running out of time is reported as [TimedOutException]. */
    suspend fun <T> runWithTimeout(seconds: Int, block: suspend () -> T): T {
        // TimeoutCancellationException is a CancellationException, which handleError and
        // loginAgain would rethrow as cancellation. The wrapper turns it into an ordinary error.
        // For example, 25 seconds gives 25000 ms.
        try {
            return withTimeout(seconds * 1000L) {
                block()
            }
        } catch (timeout: TimeoutCancellationException) {
            throw TimedOutException(timeout)
        }
    }

    suspend fun showLoading(reason: String?) {
        uiState.update { state ->
            state.copy(
                loginVisible = true,
                login = state.login.copy(
                    target = "",
                    label = null,
                    message = reason
                ),
                loadState = LoadState.IDLE
            )
        }
        loginAgain()
    }

    fun setNotice(text: String) {
        uiState.update { it.copy(event = TextEvent(text)) }
    }

    fun showMessage(text: String, success: Boolean) {
        uiState.update {
            it.copy(
                message = LockMessage(text, success)
            )
        }
    }

    suspend fun syncTimetable(yearMonth: Boolean) {
        try {
            val calendarData = runWithTimeout(60, SyncCall(this, null, 3)) as ResponseData
            val diffCount = calendarData.adjustments.size
            val message = when {
                // noPermission only matters when the previous timetable was kept, so this case
                // must be checked first.
                calendarData.keptPrevious && calendarData.noPermission -> LoadErrorMessage("学校没有开放查看课表的权限，课表保持不变")
                calendarData.keptPrevious -> LoadErrorMessage("学校这次没有返回课程，课表保持不变")
                calendarData.noCourses -> LoadErrorMessage("学校没有返回任何课程，请稍后再同步")
                else -> {
                    val text = buildString {
                        append(
                            "课表已更新，共 ${
                                calendarData.timetable.courses.map { it.name }.toSet().size
                            } 门课"
                        )
                        if (diffCount > 0) append("，$diffCount 处变动")
                    }
                    LoadSuccessMessage(text)
                }
            }
            AppLog.log('I', "sync", when (message) {
                is LoadSuccessMessage -> message.text
                is LoadErrorMessage -> "同步结束：${message.text}"
            }, null)
            uiState.update {
                it.copy(
                    loginVisible = false,
                    login = it.login.copy(target = "", label = null, message = null),
                    loadState = LoadState.IDLE,
                    notice = message
                )
            }
            viewModelScope.launch(block = SyncEntryFactory(
                if (message is LoadSuccessMessage) 2800L else 6000L,
                this, message, null
            ))
        } catch (expired: SessionExpiredException) {
            AppLog.log('I', "sync", "教务系统的登录过期了", null)
            val result = runWithTimeout(25, SyncCall(this, null, 2)) as ScheduleResult
            // Retry the sync once after the session was restored.
            if (result == ScheduleResult.Success && !yearMonth) {
                syncTimetable(true)
            } else {
                loggedIn = result is LoggedIn
                showLoading(null)
            }
        }
    }

    suspend fun syncWithLogin(yearMonth: Boolean) {
        val result = runWithTimeout(25, SyncCall(this, null, 0)) as ScheduleResult
        // ScheduleResult is either Success or LoggedIn. Any other subtype would make this when
        // non-exhaustive.
        when (result) {
            ScheduleResult.Success -> syncTimetable(false)
            is LoggedIn -> {
                loggedIn = true
                val shouldShowLogin = yearMonth
                if (shouldShowLogin) showLoading(null)
                else {
                    uiState.update { it.copy(loadState = LoadState.IDLE) }
                    loginAgain()
                }
            }
        }
    }

    fun updateLogin(transform: (LoginForm) -> LoginForm) {
        uiState.update { it.copy(login = transform(it.login)) }
    }
}
