package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import java.io.IOException
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class AccountSyncViewModel(
    val repository: SyncRepository,
    val dataSource: SyncManager,
    lockHolder: LockHolder,
    /** Tells whether the calendar permission that the class reminder needs is granted. */
    private val settings: () -> Boolean
) : ViewModel() {

    @JvmField
    val uiState = MutableStateFlow(
        CalendarState(
            false, AppState(), false,
            LoginForm("", "", true, "", null, false, null, 0),
            LoadState.IDLE, null, null, false, false, null
        )
    )
    val uiStateFlow = uiState.asStateFlow()
    @JvmField
    var loggedIn = false
    var lastRequestId = 0L
        private set
    @JvmField
    var refreshJob: Job? = null
    @JvmField
    var reauthJob: Job? = null

    init {
        viewModelScope.launch(block = AccountTask(this, AccountTask.LOAD_ACCOUNT))
        viewModelScope.launch(block = AccountTask(this, AccountTask.COLLECT_STATE))
        viewModelScope.launch(Dispatchers.Default, block = AccountTask(this, AccountTask.WARM_SESSION, lockHolder))
        viewModelScope.launch(block = AccountTask(this, AccountTask.START))
        viewModelScope.launch(block = AccountTask(this, AccountTask.FETCH_NOTICE))
    }

    /**
     * A reauth that is still running is reused instead of starting a second one.
     */
    fun ensureReauth() {
        val job = reauthJob
        if (job != null && job.isActive) return
        reauthJob = viewModelScope.launch(block = AccountTask(this, AccountTask.REAUTH))
    }

    /**
     * Calls made while a refresh is still active are dropped, so at most one refresh job runs at a
     * time.
     */
    fun refreshNow() {
        val job = refreshJob
        if (job != null && job.isActive) return
        refreshJob = viewModelScope.launch(block = AccountTask(this, AccountTask.SYNC_NOW))
    }

    fun refreshIfNeeded(force: Boolean) {
        val job = refreshJob
        // Without force, an already loaded captcha image skips the refresh.
        if (job != null && job.isActive || !force && uiState.value.loginForm.captcha != null) return
        refreshJob = viewModelScope.launch(block = AccountTask(this, AccountTask.CAPTCHA))
    }

    /**
     * Clears the open-course request only if it still carries this id, so a newer request made
     * meanwhile is kept.
     */
    fun clearPendingRequest(requestId: Long) {
        uiState.update { state ->
            val event = state.event
            if (event != null && event.requestId == requestId) state.copy(event = null)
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
        SyncLog.log('W', "ui", if (isPermission)
            "出错：${LogText.sanitize(message ?: "")}" else
            "出错：${error.javaClass.name} ${LogText.sanitize(message ?: "")}", realCause)
        // The load state is reset before branching, so no branch leaves a spinner running.
        uiState.update { it.copy(loadState = LoadState.IDLE) }
        when {
            // An expired session reopens the login form and reloads the captcha instead of showing
            // a notice.
            error is SessionExpiredException -> showLoading(message)
            !uiState.value.isOnLoginScreen -> {
                val notice = LoadErrorMessage(message ?: "同步失败")
                uiState.update { it.copy(notice = notice) }
                viewModelScope.launch(block = AccountTask(this, AccountTask.CLEAR_NOTICE, 6000L, notice))
            }
            else -> {
                uiState.update { it.copy(loginForm = it.loginForm.copy(message = message)) }
                // Network failures and timeouts also start a reauth.
                if (allowNetwork || error is SyncTimeoutException || error is IOException) ensureReauth()
            }
        }
    }

    suspend fun loginAgain() {
        // Cancellation is held until loading is reset, so the form never stays stuck in the
        // loading state.
        var error: CancellationException? = null
        uiState.update { it.copy(loginForm = it.loginForm.copy(captchaLoading = true)) }
        try {
            val login = runWithTimeout(25, AccountCall(this, AccountCall.CAPTCHA)) as ClassInfo
            uiState.update {
                val form = it.loginForm
                it.copy(
                    loginForm = form.copy(captchaInput = "", captcha = login, captchaLoading = false, messageVersion = form.messageVersion + 1)
                )
            }
        } catch (exception: CancellationException) {
            error = exception
        } catch (exception: Exception) {
            SyncLog.log('W', "login", "验证码没有加载出来：${exception.message}", null)
            updateLogin(FormChange(exception, FormChange.CAPTCHA_FAILED))
        }
        if (error != null) {
            uiState.update {
                it.copy(
                    loginForm = it.loginForm.copy(captchaLoading = false)
                )
            }
            throw error
        }
    }

    /** Runs [block] with a limit of [seconds]; running out of time is reported as [SyncTimeoutException]. */
    suspend fun <T> runWithTimeout(seconds: Int, block: suspend () -> T): T {
        // TimeoutCancellationException is a CancellationException, which handleError and
        // loginAgain would rethrow as cancellation. The wrapper turns it into an ordinary error.
        // For example, 25 seconds gives 25000 ms.
        try {
            return withTimeout(seconds * 1000L) {
                block()
            }
        } catch (timeout: TimeoutCancellationException) {
            throw SyncTimeoutException(timeout)
        }
    }

    suspend fun showLoading(reason: String?) {
        uiState.update { state ->
            state.copy(
                loginVisible = true,
                loginForm = state.loginForm.copy(
                    captchaInput = "",
                    captcha = null,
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
                message = UiMessage(text, success)
            )
        }
    }

    suspend fun syncTimetable(yearMonth: Boolean) {
        try {
            val calendarData = runWithTimeout(60, AccountCall(this, AccountCall.SYNC)) as ResponseData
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
            SyncLog.log('I', "sync", when (message) {
                is LoadSuccessMessage -> message.text
                is LoadErrorMessage -> "同步结束：${message.text}"
            }, null)
            uiState.update {
                it.copy(
                    loginVisible = false,
                    loginForm = it.loginForm.copy(captchaInput = "", captcha = null, message = null),
                    loadState = LoadState.IDLE,
                    notice = message
                )
            }
            viewModelScope.launch(block = AccountTask(
                this, AccountTask.CLEAR_NOTICE,
                if (message is LoadSuccessMessage) 2800L else 6000L, message
            ))
        } catch (expired: SessionExpiredException) {
            SyncLog.log('I', "sync", "教务系统的登录过期了", null)
            val result = runWithTimeout(25, AccountCall(this, AccountCall.RELOGIN)) as ApiResult
            // Retry the sync once after the session was restored.
            if (result == ApiResult.Success && !yearMonth) {
                syncTimetable(true)
            } else {
                loggedIn = result is LoginResult
                showLoading(null)
            }
        }
    }

    suspend fun syncWithLogin(yearMonth: Boolean) {
        val result = runWithTimeout(25, AccountCall(this, AccountCall.CHECK_SESSION)) as ApiResult
        // ApiResult is either Success or LoginResult. Any other subtype would make this when
        // non-exhaustive.
        when (result) {
            ApiResult.Success -> syncTimetable(false)
            is LoginResult -> {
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
        uiState.update { it.copy(loginForm = transform(it.loginForm)) }
    }

    /** "同步" on the panes: the same as [refreshNow]. */
    fun sync() = refreshNow()

    /** Writes the stored settings (SyncManager.handleUpdate); the launched job is returned. */
    private fun updateSettings(change: (CalendarSettings) -> CalendarSettings): Job =
        viewModelScope.launch { dataSource.handleUpdate { change(it as CalendarSettings) } }

    /** Writes the term shown (SyncManager.runCheck); without a term nothing changes. */
    private fun updateTerm(change: (Term) -> Term): Job =
        viewModelScope.launch { dataSource.runCheck { change(it as Term) } }

    fun chooseStyle(style: StyleId): Job = updateSettings { it.copy(style = style) }

    fun setFollowSystem(follow: Boolean): Job = viewModelScope.launch { CourseSyncTask(this@AccountSyncViewModel, follow, 0)() }

    fun setWeekend(mode: WeekendMode): Job = updateSettings { it.copy(weekdayMode = mode) }

    fun setShowOtherWeeks(show: Boolean): Job = viewModelScope.launch { CourseSyncTask(this@AccountSyncViewModel, show, 1)() }

    fun setKeepRemoved(keep: Boolean): Job = viewModelScope.launch { CourseSyncTask(this@AccountSyncViewModel, keep, 2)() }

    fun setWidgetBackground(background: WidgetBackground): Job =
        updateSettings { it.copy(widgetBackground = background) }

    fun setReminder(on: Boolean): Job = viewModelScope.launch { CourseSyncTask(this@AccountSyncViewModel, on, 3)() }

    /** The class reminder goes into the system calendar, so turning it on first needs that permission. */
    fun reminderNeedsPermission(): Boolean = !settings()

    /** The answer to the calendar permission request made for the class reminder. */
    fun onCalendarPermission(granted: Boolean) {
        if (granted) setReminder(true)
        else showMessage("没有日历权限，上课提醒没有打开", false)
    }

    /** Leaves the account: both jobs stop and the login form opens with a new captcha. */
    fun logout() {
        SwitchTask(0, this, AccountSyncViewModel::class.java, "logout", "logout()V", 0, 8).invoke()
    }

    /** Deletes the saved password and says so. */
    fun forgetPassword() {
        SwitchTask(0, this, AccountSyncViewModel::class.java, "forgetPassword", "forgetPassword()V", 0, 9).invoke()
    }

    /** The timetable changes of the last sync were seen: they are dropped from the stored state. */
    fun dismissChanges(): Job = viewModelScope.launch { dataSource.requestRefresh() }

    /** Adds a course the user made to the term shown. */
    fun addCourse(course: Course): Job = updateTerm { it.copy(courses = it.courses + course) }

    /**
     * Makes this week the given week of the term by moving the term's start by hand; null goes
     * back to the start from the school calendar.
     */
    fun setCurrentWeek(week: Int?): Job = updateTerm { term ->
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        term.copy(manualStart = week?.let { monday.minusWeeks(it - 1L).toString() })
    }

    /** The term start date chosen in Settings: the Monday of its week becomes week 1's Monday. */
    fun setTermStart(date: LocalDate): Job = updateTerm { term ->
        term.copy(manualStart = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toString())
    }

    /** A widget tap: the course (its fields joined with "|", or null) opens on the today or week page. */
    fun openCourse(label: String?, isToday: Boolean) {
        uiState.update { it.copy(event = TextEvent(label, isToday)) }
    }

    /**
     * The colour picker of the course detail sheet: courses of this name get the colour at index, and the settings
     * keep the colours picked by hand, the latest first (StateTransform kind 0, the custom colour mode).
     */
    fun setCourseColor(course: CourseEntry, index: Int): Job = viewModelScope.launch {
        dataSource.runCheck { (it as Term).copy(colorMap = it.colorMap + (course.name to index)) }
        dataSource.handleUpdate { StateTransform(listOf(index) + ((it as CalendarSettings).customColors - index), 0).invoke(it) }
    }

    /** The class times edited in Settings (上课时间): the custom time mode with these ten sections. */
    fun setClassTimes(times: List<SectionTime>): Job = updateSettings { settings ->
        settings.copy(
            timeMode = TimeTableMode.CUSTOM,
            customTimes = times.map { ChineseDateUtil.formatTime(it.start) + "-" + ChineseDateUtil.formatTime(it.end) },
        )
    }

    /** The 作息 chosen in Settings: by the season, summer, winter or the custom class times. */
    fun setTimeMode(mode: TimeTableMode): Job = updateSettings { it.copy(timeMode = mode) }

    /**
     * Removes courses from the term shown (StateTransform kind 1). The school's courses are remembered as removed, so
     * that a sync does not bring them back while keepRemoved is on.
     */
    fun removeCourses(courses: List<*>): Job = viewModelScope.launch { dataSource.runCheck(StateTransform(courses, 1)) }

    /** The course editor saved: the edited course takes the place of the one it was made from. */
    fun replaceCourse(old: CourseEntry, updated: CourseEntry): Job =
        updateTerm { term -> term.copy(courses = term.courses.map { if (it == old) updated else it }) }

    /** The notice sheet was read: its version is remembered. */
    fun markNoticeRead(): Job = viewModelScope.launch { dataSource.requestRelogin() }

    /** The snackbar showed the message with this id. */
    fun clearMessage(id: Long) {
        uiState.update { if (it.message?.id == id) it.copy(message = null) else it }
    }

    /** The app came to the front: the login form's captcha loads if the form shows. */
    fun onStart() {
        if (uiState.value.isOnLoginScreen) refreshIfNeeded(false)
    }
}

/** ComposeUtilsKt.kt reads the state flow as `viewModel.f`. */
val AccountSyncViewModel.f: StateFlow<CalendarState> get() = uiStateFlow

// The view model's coroutines and helpers: its jobs (AccountTask), its timed calls (AccountCall), a login-form change, the log text cleaner and its timeout.

/**
 * The view model's jobs, one per [kind], launched in its scope. [arg] and [arg2] carry what a kind
 * needs: the session (WARM_SESSION), the delay and the notice (CLEAR_NOTICE), the form and the
 * captcha (SUBMIT).
 */
class AccountTask @JvmOverloads constructor(
    private val viewModel: AccountSyncViewModel,
    private val kind: Int,
    private val arg: Any? = null,
    private val arg2: Any? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        when (kind) {
            LOAD_ACCOUNT -> {
                // The saved account fills the form; a saved password also marks the form as such.
                val account = try {
                    vm.repository.savedAccount()
                } catch (e: Exception) {
                    if (e is java.util.concurrent.CancellationException) throw e
                    SyncLog.log('W', "login", "保存的账号没有读出来：${e.message}", null)
                    null
                }
                if (account != null) {
                    val password = account.password
                    vm.uiState.update {
                        it.copy(
                            loginForm = it.loginForm.copy(username = account.account, password = password ?: ""),
                            hasSavedPassword = password != null
                        )
                    }
                }
            }
            COLLECT_STATE -> vm.repository.data.collect { stored ->
                vm.uiState.update { it.copy(loaded = true, appState = stored) }
            }
            // Builds the HTTP client off the main thread before the first request needs it.
            WARM_SESSION -> (arg as LockHolder).client
            START -> {
                // Without a timetable the app opens on the login form, which needs the session checked.
                if (vm.repository.data.first().terms.isEmpty()) vm.ensureReauth()
            }
            CAPTCHA -> vm.loginAgain()
            // The notice service is asked once a start, with the version NxistApp logs as the client.
            FETCH_NOTICE -> vm.dataSource.fetchCalendar("0.6.0")
            REAUTH -> try {
                vm.syncWithLogin(false)
            } catch (e: Exception) {
                vm.handleError(e, false)
            }
            SYNC_NOW -> {
                vm.uiState.update { it.copy(loadState = LoadState.CONNECTING) }
                try {
                    vm.syncWithLogin(true)
                } catch (e: Exception) {
                    vm.handleError(e, false)
                }
            }
            LOGOUT -> {
                try {
                    vm.dataSource.sessionStore.clearCookies(null)
                    SyncLog.log('I', "login", "退出登录", null)
                    vm.loginAgain()
                } finally {
                    vm.uiState.update { it.copy(loadState = LoadState.IDLE) }
                }
            }
            FORGET_PASSWORD -> try {
                vm.repository.forgetPassword()
            } catch (e: Exception) {
                if (e is java.util.concurrent.CancellationException) throw e
                SyncLog.log('W', "login", "保存的密码没有删掉：${e.message}", null)
            }
            SUBMIT -> {
                val form = arg as LoginForm
                val captcha = arg2 as ClassInfo
                vm.uiState.update {
                    it.copy(loginForm = it.loginForm.copy(message = null), loadState = LoadState.CONNECTING)
                }
                try {
                    SyncLog.log('I', "login", "登录", null)
                    vm.runWithTimeout(25, AccountCall(vm, AccountCall.LOGIN, form, captcha))
                    vm.loggedIn = false
                    vm.uiState.update { it.copy(hasSavedPassword = form.rememberMe) }
                    vm.syncTimetable(false)
                } catch (e: Exception) {
                    // A failed login used up its captcha, so the form gets a new one.
                    vm.handleError(e, true)
                }
            }
            CLEAR_NOTICE -> {
                delay(arg as Long)
                // Only this notice is cleared; a newer one shown meanwhile stays.
                vm.uiState.update { if (it.notice === arg2) it.copy(notice = null) else it }
            }
            else -> throw IllegalArgumentException("AccountTask kind $kind")
        }
    }

    companion object {
        const val LOAD_ACCOUNT = 0
        const val COLLECT_STATE = 1
        const val WARM_SESSION = 2
        const val CAPTCHA = 3
        const val REAUTH = 4
        const val START = 5
        const val SYNC_NOW = 6
        const val LOGOUT = 7
        const val FORGET_PASSWORD = 8
        const val SUBMIT = 9
        const val CLEAR_NOTICE = 10
        const val FETCH_NOTICE = 11
    }
}

/** The view model's network calls, run by [AccountSyncViewModel.runWithTimeout]. */
class AccountCall @JvmOverloads constructor(
    private val viewModel: AccountSyncViewModel,
    private val kind: Int,
    private val arg: Any? = null,
    private val arg2: Any? = null,
) : suspend () -> Any {

    override suspend fun invoke(): Any {
        val source = viewModel.dataSource
        return when (kind) {
            // Is the session still good for the academic system? ApiResult.Success or a LoginResult.
            CHECK_SESSION, RELOGIN -> source.apiClient.invokeWithRetry(SessionCheck(source.apiClient, null))
            CAPTCHA -> source.apiClient.fetchCaptcha()
            // The form shows no stages, only the loading state.
            SYNC -> source.syncCourses { }
            LOGIN -> {
                val form = arg as LoginForm
                source.login(form.username.trim(), form.password, arg2 as ClassInfo, form.captchaInput.trim(), form.rememberMe)
            }
            else -> throw IllegalArgumentException("AccountCall kind $kind")
        }
    }

    companion object {
        const val CHECK_SESSION = 0
        const val CAPTCHA = 1
        const val RELOGIN = 2
        const val SYNC = 3
        const val LOGIN = 4
    }
}

/** A change of the login form: CAPTCHA_FAILED stops the captcha spinner and says the captcha did not load. */
class FormChange(private val error: Exception, private val kind: Int) : (LoginForm) -> LoginForm {
    override fun invoke(form: LoginForm): LoginForm = when (kind) {
        CAPTCHA_FAILED -> form.copy(
            captchaLoading = false,
            message = if (error is SyncTimeoutException) "验证码加载超时，点一下验证码再试" else "验证码没有加载出来，点一下验证码再试",
            messageVersion = form.messageVersion + 1
        )
        else -> form
    }

    companion object {
        const val CAPTCHA_FAILED = 10
    }
}

/** Keeps a message to one log line of bounded length. */
object LogText {
    @JvmStatic
    fun sanitize(text: String): String {
        val line = text.replace("\r", " ").replace('\n', ' ')
        return if (line.length > 300) line.take(300) + "…" else line
    }
}

/** A network call of the view model ran out of time; an ordinary error, not a cancellation. */
class SyncTimeoutException(cause: Throwable? = null) : Exception("连接超时，请检查网络后重试", cause)

// The app's objects, made once per process from the app (NxistApp.logger): the stored state, the HTTP session, the network side and the view model factory.

class AppContainer(context: Context) {
    private val app: Context = context.applicationContext ?: context

    /** The stored AppState (terms, settings, changes, notice). */
    @JvmField
    val repository: SyncRepository = SyncRepository(app)

    /** The HTTP session with the school's systems (cookies kept between runs). */
    @JvmField
    val session: LockHolder = LockHolder(app)

    /** Login, captcha and the timetable sync over the session, writing into the repository. */
    @JvmField
    val dataSource: SyncManager = SyncManager(ApiClient(session), session, repository, repository.store)

    /** The class reminder is written into the system calendar, which needs this permission. */
    fun calendarPermissionGranted(): Boolean =
        app.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED

    /** MainActivity's factory (ViewModelProducer kind 0): the view model over this container's objects. */
    @JvmField
    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            require(modelClass.isAssignableFrom(AccountSyncViewModel::class.java)) { "Unknown view model $modelClass" }
            return AccountSyncViewModel(repository, dataSource, session, ::calendarPermissionGranted) as T
        }
    }
}
