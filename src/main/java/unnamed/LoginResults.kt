// Results and failures of the login and the sync, and the saved account.
package unnamed

/** What an answer of the login path says (LoginHandler.handleResponse). */
sealed class ApiResult {
    /** The academic system was reached: logged in. */
    object Success : ApiResult() {
        override fun toString(): String = "Success"
    }
}

/** Still at a login page (the token login or the academic system's own); error is the page's message, if any. */
class LoginResult(@JvmField val error: String?) : ApiResult() {
    override fun toString(): String = "LoginResult(error=$error)"
}

/** A failure of the login or the sync that is told to the user as it is. */
abstract class LoginFailure(message: String?, cause: Throwable?) : Exception(message, cause)

/** A failure with a message for the user (the view model shows its message as it is). */
open class PermissionException(message: String?, cause: Throwable?) : LoginFailure(message, cause) {
    /** A network timeout. */
    constructor(cause: Throwable) : this("网络连接超时，请稍后重试", cause)
}

/** The login was refused (wrong password and the like); the message is the login page's. */
open class LoginException(message: String?, cause: Throwable?) : PermissionException(message, cause)

/** The captcha answer was wrong or the captcha ran out. */
class CaptchaFailure(message: String?, cause: Throwable?) : LoginException(message, cause)

/**
 * The academic system's session is gone (an answer came from elsewhere or from its login page): log in again and
 * retry (RetryableException is its other name, LoginHandler.checkResponse).
 */
class SessionExpiredException : PermissionException("教务系统的登录过期了，请重新登录", null)

typealias RetryableException = SessionExpiredException

/** The timetable could not be synced (unreadable, or closed to this account). */
class SyncError(message: String?, cause: Throwable?) : PermissionException(message, cause)

/** The saved account: its number and the password, null when it is not to be kept. */
data class AccountEntry(@JvmField val account: String, @JvmField val password: String?)
