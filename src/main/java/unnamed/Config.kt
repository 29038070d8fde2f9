// The app's server settings: the academic system and the token (unified) login, read from res/values/config.xml.
package unnamed

import android.content.Context
import com.qy.nxistbox.R
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The addresses the login and the sync use. The two hosts are told apart by name (LoginHandler compares the host of
 * each answer against academicHost and tokenHost).
 */
class Config(academicBase: String, tokenBase: String) {
    /** The academic system (jwglxt). */
    @JvmField val baseUrl: HttpUrl = academicBase.toHttpUrl()
    /** The unified login ("token") that the academic system sends a browser to. */
    @JvmField val tokenUrl: HttpUrl = tokenBase.toHttpUrl()
    @JvmField val academicHost: String = baseUrl.host
    @JvmField val tokenHost: String = tokenUrl.host

    /** The academic system's entry: it answers with the menu when the session is valid, else sends to the login. */
    @JvmField val indexUrl: String = baseUrl.resolve("/jwglxt/xtgl/login_slogin.html").toString()
    @JvmField val loginUrl: String = tokenUrl.resolve("/token/login").toString()
    @JvmField val captchaUrl: String = tokenUrl.resolve("/token/captcha").toString()
    @JvmField val scheduleUrl: String = baseUrl.resolve("/jwglxt/kbcx/kbList.json").toString()
    @JvmField val calendarUrl: String = baseUrl.resolve("/jwglxt/xtgl/calendar.html").toString()
    @JvmField val noticeUrl: String = baseUrl.resolve("/notice").toString()

    /** The personal timetable page, whose xnm/xqm selects carry the academic year and term. */
    fun termPageUrl(role: UserRole): String = baseUrl.resolve("/jwglxt/kbcx/index.html?jsdm=" + role.code).toString()

    companion object {
        /** The system property that overrides the port of both base addresses. */
        const val PORT_PROPERTY = "nxistbox.port"

        @Volatile
        private var current: Config? = null

        /** The settings read by [init]. */
        @JvmStatic
        val instance: Config
            get() = current ?: throw IllegalStateException("Config.init(context) was not called")

        /** Reads the base addresses from the resources; the system property nxistbox.port wins over server_port. */
        @JvmStatic
        fun init(context: Context): Config {
            val res = context.resources
            val port = System.getProperty(PORT_PROPERTY)?.trim()?.toIntOrNull() ?: res.getInteger(R.integer.server_port)
            val config = Config(res.getString(R.string.academic_base_url, port), res.getString(R.string.token_base_url, port))
            current = config
            return config
        }
    }
}

/**
 * The academic system's identity of the account (its jsdm): the timetable page and the menu are asked for with it.
 * name is what the run log calls it ("学生课表").
 */
class UserRole private constructor(@JvmField val code: String, @JvmField val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField val STUDENT = UserRole("xs", "学生")
        @JvmField val TEACHER = UserRole("js", "教师")

        @JvmStatic
        fun values(): Array<UserRole> = arrayOf(STUDENT, TEACHER)
    }
}
