// UI state of the account/sync view model (CalendarState), its login form, load state and messages.
package unnamed

import java.util.concurrent.atomic.AtomicLong

/**
 * What the login form or the sync is waiting for. Anything but IDLE shows the login button as
 * loading with a cancel link.
 */
enum class LoadState {
    IDLE,
    CONNECTING,
}

/**
 * One state value of the view model. Fields in this order (the copy masks address them by
 * position, bit i = field i):
 * 0 loaded, 1 appState, 2 loginVisible, 3 loginForm, 4 loadState, 5 notice, 6 message,
 * 7 hasSavedPassword, 8 flag8, 9 event.
 */
data class CalendarState(
    /** Starts false. No caller sets or reads it yet; taken as "the stored state has arrived". */
    @JvmField val loaded: Boolean,
    /** The stored app state (terms, settings, changes, notice ...). */
    @JvmField val appState: AppState,
    /** The login form is shown over the timetable. */
    @JvmField val loginVisible: Boolean,
    @JvmField val loginForm: LoginForm,
    @JvmField val loadState: LoadState,
    /** Result of the last sync, shown for a few seconds. */
    @JvmField val notice: StatusMessage?,
    /** A one-off message for the user, acknowledged by its id. */
    @JvmField val message: UiMessage?,
    /** A password is saved; deleting it sets this to false. */
    @JvmField val hasSavedPassword: Boolean,
    /** Starts false. No caller sets or reads it yet. */
    @JvmField val flag8: Boolean,
    /** A pending request to open a course (from a widget tap), cleared by its id once handled. */
    @JvmField val event: TextEvent?,
) {
    /** The sync's result notice: either an error or a success text, shown as a message in the status line. */
    sealed class StatusMessage(text: String, success: Boolean) : UiMessage(text, success)

    /** The login form is on screen: asked for, or there is no timetable yet to go back to. */
    val isOnLoginScreen: Boolean
        get() = loginVisible || appState.terms.isEmpty()

    /** On the login screen without a captcha: a new one must be fetched. */
    fun needsReauth(): Boolean = isOnLoginScreen && loginForm.captcha == null

    /** The notice to show, if it has any text. */
    fun resolveInfo(): Notice? = appState.notice?.takeIf { it.content.isNotBlank() }

    companion object {
        /** The changed flags CalendarPane passes to SettingsPane: 0, every argument is compared. */
        @JvmField
        val settingsFlags: Int = 0

        /** The Today pane's line when the notice brings no quote: none. */
        @JvmField
        val defaultLabel: QuoteData = QuoteData()

        /**
         * The data class copy as Java calls it: bit i of [mask] set keeps field i of [state], clear
         * takes the argument. Fields 0 and 8 have no argument and are always kept; [event] is
         * field 9.
         */
        @JvmStatic
        fun copy(
            state: CalendarState,
            appState: AppState?,
            loginVisible: Boolean,
            loginForm: LoginForm?,
            loadState: LoadState?,
            notice: StatusMessage?,
            message: UiMessage?,
            hasSavedPassword: Boolean,
            event: TextEvent?,
            mask: Int,
        ): CalendarState = state.copy(
            appState = if (mask and 2 != 0) state.appState else appState!!,
            loginVisible = if (mask and 4 != 0) state.loginVisible else loginVisible,
            loginForm = if (mask and 8 != 0) state.loginForm else loginForm!!,
            loadState = if (mask and 16 != 0) state.loadState else loadState!!,
            notice = if (mask and 32 != 0) state.notice else notice,
            message = if (mask and 64 != 0) state.message else message,
            hasSavedPassword = if (mask and 128 != 0) state.hasSavedPassword else hasSavedPassword,
            event = if (mask and 512 != 0) state.event else event,
        )
    }
}

/** ComposeUtilsKt.kt reads the state as CalendarState: `b` the app state, `g` the message, `j` the request. */
val CalendarState.b: AppState get() = appState
val CalendarState.g: UiMessage? get() = message
val CalendarState.j: TextEvent? get() = event
fun CalendarState.b(): Notice? = resolveInfo()
fun CalendarState.c(): Boolean = isOnLoginScreen

/**
 * The login form. Fields in this order (mask bit i = field i): username, password, rememberMe,
 * captchaInput, captcha, captchaLoading, message, messageVersion.
 */
data class LoginForm(
    @JvmField val username: String,
    @JvmField val password: String,
    /** Keep the password after login; on by default. */
    @JvmField val rememberMe: Boolean,
    /** What the user typed as the captcha answer. */
    @JvmField val captchaInput: String,
    /** The loaded captcha image, or null while there is none. */
    @JvmField val captcha: ClassInfo?,
    /** A new captcha is being fetched. */
    @JvmField val captchaLoading: Boolean,
    /** The error shown under the form. */
    @JvmField val message: String?,
    /** Goes up by one on each new message or captcha, so an equal text still makes a new value. */
    @JvmField val messageVersion: Int,
) {
    companion object {
        /** The data class copy as Java calls it: bit i of [mask] set keeps field i of [form]. */
        @JvmStatic
        fun copy(
            form: LoginForm,
            username: String?,
            password: String?,
            rememberMe: Boolean,
            captchaInput: String?,
            captcha: ClassInfo?,
            captchaLoading: Boolean,
            message: String?,
            messageVersion: Int,
            mask: Int,
        ): LoginForm = form.copy(
            username = if (mask and 1 != 0) form.username else username!!,
            password = if (mask and 2 != 0) form.password else password!!,
            rememberMe = if (mask and 4 != 0) form.rememberMe else rememberMe,
            captchaInput = if (mask and 8 != 0) form.captchaInput else captchaInput!!,
            captcha = if (mask and 16 != 0) form.captcha else captcha,
            captchaLoading = if (mask and 32 != 0) form.captchaLoading else captchaLoading,
            message = if (mask and 64 != 0) form.message else message,
            messageVersion = if (mask and 128 != 0) form.messageVersion else messageVersion,
        )
    }
}

/** A sync that ended without a new timetable. */
class LoadErrorMessage(text: String) : CalendarState.StatusMessage(text, false)

/** A sync that updated the timetable. */
class LoadSuccessMessage(text: String) : CalendarState.StatusMessage(text, true)

/** A one-off message; each one gets a new [id], so the same text shown twice is two messages. */
open class UiMessage @JvmOverloads constructor(
    @JvmField val text: String,
    @JvmField val success: Boolean = true,
) {
    @JvmField
    val id: Long = nextId.incrementAndGet()

    private companion object {
        val nextId = AtomicLong()
    }
}

/** ComposeUtilsKt.kt keys the message effect by `g.b`, the message id. */
val UiMessage.b: Long get() = id

/**
 * A request to open a course: [label] is the course's fields joined with "|", [isToday] opens the
 * today page instead of the week page. Each one gets a new [requestId].
 */
class TextEvent @JvmOverloads constructor(
    @JvmField val label: String?,
    @JvmField val isToday: Boolean = false,
) {
    @JvmField
    val requestId: Long = nextId.incrementAndGet()

    private companion object {
        val nextId = AtomicLong()
    }
}

/** ComposeUtilsKt.kt keys the open-course effect by `j.c`, the request id. */
val TextEvent.c: Long get() = requestId
