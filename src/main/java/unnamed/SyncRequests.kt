// The requests of the login and the sync (ApiClient and its suspend blocks), the term page reading and their helpers.
package unnamed

import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import unnamed.LoginHandler.Companion.toLoginFailure

/** The academic system as the sync sees it: the session, the answer checks (LoginHandler) and its pages. */
class ApiClient(@JvmField val connection: LockHolder) {
    @JvmField val handler = LoginHandler(connection)
    @JvmField val pages = SessionFetchContinuation(handler)

    /** The identity the timetable is read as (its name goes in the run log: "学生课表"). */
    val courseStore: UserRole get() = handler.userRole

    suspend fun <T> invokeWithRetry(block: suspend () -> T): T = handler.invokeWithRetry(block)

    /** A new captcha for the login form. */
    suspend fun fetchCaptcha(): ClassInfo = invokeWithRetry { pages.fetchCaptcha() }
}

/** Suspend blocks run on the session before a login; kind 3 drops the academic system's cookies (a fresh session). */
class ClientTask(private val connection: LockHolder, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        3 -> connection.clearCookies(Config.instance.academicHost)
        else -> throw IllegalArgumentException("ClientTask kind $kind")
    }
}

/**
 * Opens the academic system's entry: ApiResult.Success when the unified login is still valid (it passes straight
 * through to the menu), a LoginResult when a login page is shown and the password must be submitted.
 */
class SessionCheck(private val api: ApiClient, completion: Continuation<*>?) : suspend () -> ApiResult {
    override suspend fun invoke(): ApiResult {
        val res = api.connection.fetch(api.handler.client.indexUrl, null, false)
        return api.handler.handleResponse(res)
            ?: throw PermissionException("教务系统打开的不是登录页（${res.url.host}${res.url.path()}，${res.code}）", null)
    }
}

/** Submits the unified login's form: account, password, the captcha's uuid and its answer. */
class LoginSubmit(
    private val api: ApiClient,
    private val account: String,
    private val secret: String,
    private val captcha: ClassInfo,
    private val answer: String,
    completion: Continuation<*>?,
) : suspend () -> ApiResult {
    override suspend fun invoke(): ApiResult {
        val config = api.handler.client
        val form = linkedMapOf(
            "username" to account.trim(),
            "password" to secret,
            "captcha" to answer.trim(),
            "uuid" to captcha.uuid,
        )
        val res = api.connection.post(config.loginUrl, form, config.loginUrl, false)
        return when (val result = api.handler.handleResponse(res)) {
            is LoginResult -> throw result.error.toLoginFailure()
            null -> throw LoginException("登录没有成功，请重试", null)
            else -> result
        }
    }
}

/** Pages of the academic system: kind 0 the school calendar page (its HTML), 1 the menu, 2 the term (SyncResult). */
class PageRequest(private val api: ApiClient, completion: Continuation<*>?, private val kind: Int) : suspend () -> Any {
    override suspend fun invoke(): Any = when (kind) {
        0 -> {
            val config = api.handler.client
            val res = api.connection.fetch(config.calendarUrl, config.indexUrl, false)
            api.handler.checkResponse(res)
            requirePage(res, config.calendarUrl)
            res.body
        }
        1 -> api.pages.fetchMenu()
        2 -> {
            api.pages.fetchMenu()
            api.pages.fetchTerms()
        }
        else -> throw IllegalArgumentException("PageRequest kind $kind")
    }
}

/** The timetable JSON (kbList, sjkList, xsxx or jsxx) of one academic year (xnm) and term code (xqm). */
class ScheduleRequest(
    private val year: Int,
    private val term: Int,
    private val api: ApiClient,
    completion: Continuation<*>?,
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        val config = api.handler.client
        val form = linkedMapOf("xnm" to year.toString(), "xqm" to term.toString(), "kzlx" to "ck")
        val res = api.connection.post(config.scheduleUrl, form, config.termPageUrl(api.handler.userRole), true)
        api.handler.checkResponse(res)
        requirePage(res, config.scheduleUrl)
        return res.body
    }
}

/** An answer that landed on another page of the academic system (its entry passed through) means a new session. */
private fun requirePage(res: Response, asked: String) {
    if (res.url.path() != asked.toHttpUrl().encodedPath) {
        throw RetryableException()
    }
}

/** The academic year and term of the term page; inferred when the page had none selected. */
class SyncResult(
    @JvmField val currentYearValue: Int,
    @JvmField val currentTermValue: Int,
    @JvmField val yearOptions: List<TermOption>,
    @JvmField val termOptions: List<TermOption>,
    @JvmField val needToRefresh: Boolean,
) {
    val year: Int get() = currentYearValue
    val term: Int get() = currentTermValue
    val inferred: Boolean get() = needToRefresh
}

/** Orders term options; kind 12: the newest (largest value) first. */
class OptionComparator(private val kind: Int) : Comparator<TermOption> {
    override fun compare(a: TermOption, b: TermOption): Int = when (kind) {
        12 -> b.value.compareTo(a.value)
        else -> throw IllegalArgumentException("OptionComparator kind $kind")
    }
}

/** Lazy values of LoginHandler; kind 11: the Json reader of the academic system's answers. */
class LazyProvider(private val kind: Int) : () -> Json {
    override fun invoke(): Json = when (kind) {
        11 -> Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
        else -> throw IllegalArgumentException("LazyProvider kind $kind")
    }
}

/** The app's clock: what "now" and "today" mean (tests may set source). */
object Clock {
    @JvmStatic
    @Volatile
    var source: java.time.Clock = java.time.Clock.systemDefaultZone()

    @JvmStatic
    val zone: ZoneId get() = source.zone

    @JvmStatic
    fun now(): LocalDateTime = LocalDateTime.now(source)
}

/** Parses an HTML page. */
fun parseHtml(html: String): Document = Jsoup.parse(html)

/** The options of `<select name=name>` whose value is a number, in page order. */
fun Document.selectOptions(name: String): List<TermOption> =
    select("select[name=$name] option").mapNotNull { option ->
        option.attr("value").trim().toIntOrNull()?.let { TermOption(option.text().trim(), it) }
    }

/** The value of the selected option of `<select name=name>`, or null when none is selected. */
fun Document.selectedValue(name: String): Int? =
    select("select[name=$name] option[selected]").firstOrNull()?.attr("value")?.trim()?.toIntOrNull()

/** The notice service's address and its HTTP client (DefaultValueSupplier kind 4: retries and redirects off, read 8 s, write 12 s). */
class FetchState {
    val url: String = Config.instance.noticeUrl
    @Suppress("UNCHECKED_CAST")
    val client: Lazy<OkHttpClient> = lazy(DefaultValueSupplier(4) as () -> OkHttpClient)
}

/** The notice service's answer read as the stored notice; null when it is not one. */
fun String.parseNotice(): Notice? =
    runCatching { LoginHandler.backoffPolicy.value.decodeFromString(NoticeSerializer, this) }.getOrNull()

/** Asks the notice service for the app's notice (text: the app's version, sent as the client); null when there is none. */
class FetchCalendarTask(private val text: String, private val state: FetchState, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = scope.NoticeFetcher(text, state)
}
