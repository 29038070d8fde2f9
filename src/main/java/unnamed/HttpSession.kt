// The app's HTTP session with the academic system (LockHolder: OkHttp client, cookies) and its answers (Response).
package unnamed

import android.content.Context
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * One browser-like session: an OkHttp client that follows redirects and keeps the cookies of both hosts (the token
 * login's and the academic system's) in memory. Reading or changing the cookies holds this object's lock.
 */
class LockHolder(context: Context?) {
    private val jar = SessionCookies(this)

    init {
        if (context != null) Config.init(context)
    }

    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder()
        .cookieJar(jar)
        .followRedirects(true)
        .followSslRedirects(true)
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /** GET url; referer goes in the Referer header, ajax adds X-Requested-With as the site's own scripts do. */
    suspend fun fetch(url: String, referer: String?, ajax: Boolean): Response =
        execute(request(url, referer, ajax).get().build())

    /** POST form (application/x-www-form-urlencoded) to url. */
    suspend fun post(url: String, form: Map<String, String>, referer: String?, ajax: Boolean): Response {
        val body = FormBody.Builder()
        for ((name, value) in form) body.add(name, value)
        return execute(request(url, referer, ajax).post(body.build()).build())
    }

    /** Every cookie held now, of both hosts. */
    fun cookies(): List<Cookie> = synchronized(this) { jar.all() }

    /** Drops the cookies of host, or all of them when host is null. */
    fun clearCookies(host: String?) {
        synchronized(this) { jar.clear(host) }
    }

    private fun request(url: String, referer: String?, ajax: Boolean): Request.Builder {
        val builder = Request.Builder().url(url)
            .header("User-Agent", "Mozilla/5.0 (Linux; Android) nxistbox/0.6.0")
        if (referer != null) builder.header("Referer", referer)
        if (ajax) builder.header("X-Requested-With", "XMLHttpRequest")
        return builder
    }

    private suspend fun execute(request: Request): Response = withContext(Dispatchers.IO) {
        client.newCall(request).execute().use { answer ->
            Response(answer.request.url, answer.code, answer.body.string())
        }
    }
}

/** The cookie store of a [LockHolder], guarded by the holder's lock. */
private class SessionCookies(private val lock: Any) : CookieJar {
    private val cookies = ArrayList<Cookie>()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        synchronized(lock) {
            for (cookie in cookies) {
                this.cookies.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
                if (cookie.expiresAt > System.currentTimeMillis()) this.cookies.add(cookie)
            }
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = synchronized(lock) {
        val now = System.currentTimeMillis()
        cookies.removeAll { it.expiresAt <= now }
        cookies.filter { it.matches(url) }
    }

    fun all(): List<Cookie> = synchronized(lock) { cookies.toList() }

    fun clear(host: String?) {
        synchronized(lock) {
            if (host == null) cookies.clear() else cookies.removeAll { it.domain == host }
        }
    }
}

/** An answer of the academic system or the token login: the URL it ended on after redirects, its status and body. */
class Response(@JvmField val url: HttpUrl, @JvmField val code: Int, @JvmField val body: String)

/** The path of a URL as the server sent it (encoded). */
fun HttpUrl.path(): String = encodedPath
