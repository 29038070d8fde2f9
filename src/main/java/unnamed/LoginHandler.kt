/*
 * Reads the responses of a school login flow. handleResponse maps the landing URL to success, a
 * login result or null, and records the role from the jsdm query parameter. checkResponse requires
 * a later response to land inside the academic system with code 200. invokeWithRetry wraps calls
 * so that IO errors surface as PermissionException, and toLoginFailure turns a login error message
 * into a typed failure.
 */
package unnamed

import java.io.IOException
import java.io.InterruptedIOException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

class LoginHandler(val session: LockHolder) {
    val client = Config.instance

    /** 当前账号的教务系统身份（jsdm），还没拿到身份时保持默认的学生。 */
    var userRole: UserRole = UserRole.STUDENT

    /**
     * Branch order matters. The academic-host branch excludes the login path, so a login page on
     * that host falls through to the third branch. Null means the URL matched no known step.
     */
    fun handleResponse(response: Response): ApiResult? = when {
        // 进入教务系统，且落点已经不在登录页：视为成功
        response.url.host == client.academicHost
            && response.url.path().startsWith("/jwglxt/")
            && !response.url.path().contains("/xtgl/login_slogin") -> {
            if (response.code == 200) {
                // 取教务系统给出的身份（jsdm），拿不到就按学生处理
                val jsdm = response.url.queryParameter("jsdm")
                // userRole changes only on this success path, so any other outcome keeps the
                // previous role.
                userRole = UserRole.values().firstOrNull { it.code == jsdm }
                    ?: run {
                        SyncLog.log('W', "login", "教务系统没有说明身份（jsdm=$jsdm），按学生读取", null)
                        UserRole.STUDENT
                    }
                ApiResult.Success
            } else {
                throw PermissionException("教务系统返回 ${response.code}", null)
            }
        }
        // token 登录页：非空白的 error 参数作为失败信息
        response.url.host == client.tokenHost
            && response.url.path() == "/token/login" -> {
            // A missing, empty or whitespace-only error becomes null, which gives
            // LoginResult(null), the same result as landing on the login page again.
            val error = response.url.queryParameter("error").takeUnless { it.isNullOrBlank() }
            LoginResult(error)
        }
        // 仍停在登录页
        response.url.path().contains("/xtgl/login_slogin") -> LoginResult(null)
        else -> null
    }

    /**
     * Unlike handleResponse, this ignores the path prefix. A wrong host or the login page is
     * retryable, while a non-200 status is not.
     */
    fun checkResponse(response: Response) {
        // 不在教务系统或仍在登录页时需重试
        if (response.url.host != client.academicHost
            || response.url.path().contains("/xtgl/login_slogin")) {
            throw RetryableException()
        }
        if (response.code != 200) {
            throw PermissionException("教务系统返回 ${response.code}", null)
        }
    }

    /** 执行请求，把网络异常转换成登录失败 */
    suspend fun <T> invokeWithRetry(block: suspend () -> T): T = try {
        block()
    } catch (e: LoginFailure) {
        // Typed login failures pass through unwrapped. InterruptedIOException is a subclass of
        // IOException, so it must be caught first to keep its own wrapping.
        throw e
    } catch (e: InterruptedIOException) {
        throw PermissionException(e)
    } catch (e: IOException) {
        throw PermissionException("网络连接失败，请检查网络后重试", e)
    }

    companion object {
        @JvmField
        val backoffPolicy = lazy(LazyProvider(11))

        /** 教务系统响应体的字段键名，按空格分隔。 */
        @JvmField
        val fieldKeys: List<String> =
            "kch sj cd fx jxb jxbzc kcxzjc jxbrs xkrs khfs xkbz kcxszc zhxs zxs xq zxxx xf kczxs bklxdjmc cdlbmc ktmc ksfs"
                .split(' ')

        /**
         * For example, "验证码错误" gives CaptchaFailure, and "手机验证码" falls through to LoginException.
         * A message containing "弱密码需修改" gives PermissionException asking for the weak password to
         * be changed.
         */
        @JvmStatic
        fun String?.toLoginFailure(): LoginFailure = when {
            this == null -> LoginException("登录没有成功，请重试", null)
            // 含“验证码”但不含“手机”的是验证码错误
            this.contains("验证码") && !this.contains("手机") -> CaptchaFailure(this, null)
            // 初始密码未修改 / 弱密码需修改
            !this.contains("初始密码未修改") && !this.contains("弱密码需修改") -> LoginException(this, null)
            else -> PermissionException(
                "学校要求先修改${if (this.contains("弱密码")) "弱" else "初始"}密码，请在浏览器登录统一身份认证完成修改",
                null
            )
        }

        /** 取不到 / 不是明文值返回 null。 */
        @JvmStatic
        fun getStringValue(obj: JsonObject, key: String): String? =
            (obj[key] as? JsonPrimitive)?.contentOrNull
    }
}
