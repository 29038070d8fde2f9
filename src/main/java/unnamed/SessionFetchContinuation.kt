/*
 * Performs session requests for a login client: the role-specific menu page, a captcha image with
 * its uuid, and the year and term choices read from a page's select fields. Every request goes
 * through client.session.fetch. Menu and term responses pass through client.checkResponse before
 * use. The captcha call checks its JSON itself and turns any missing part into a
 * PermissionException.
 */
package unnamed

import java.time.LocalDate
import java.util.Base64
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class SessionFetchContinuation(
    val client: LoginHandler
) {
    // 初始化菜单
    suspend fun fetchMenu(): String {
        val menuUrl = client.client.baseUrl.resolve("/jwglxt/xtgl/index_initMenu.html?jsdm=" + client.userRole.code)!!
        val res = client.session.fetch(menuUrl.toString(), client.client.indexUrl, true)
        client.checkResponse(res)
        return res.body
    }

    // 验证码
    suspend fun fetchCaptcha(): ClassInfo {
        val res = client.session.fetch(client.client.captchaUrl, client.client.loginUrl, true)
        val payload = runCatching {
            LoginHandler.backoffPolicy.value.decodeFromString(JsonElement.serializer(), res.body).jsonObject
        }.getOrNull()

        // Only a payload whose code string is "0" is accepted; a parse failure, any other code or
        // missing data all end in the PermissionException below.
        val map = payload?.takeIf { LoginHandler.getStringValue(it, "code") == "0" }
        val data = map?.get("data") as? JsonObject
        // Everything after "base64," is MIME-decoded; a string without that marker is decoded
        // whole, and decode errors become null.
        val bytes = data?.let { LoginHandler.getStringValue(it, "img") }
            ?.let { runCatching { Base64.getMimeDecoder().decode(it.substringAfter("base64,")) }.getOrNull() }
        val uuid = data?.let { LoginHandler.getStringValue(it, "uuid") }

        // Empty image bytes count as failure just like a missing uuid.
        return bytes?.takeIf { it.isNotEmpty() }?.let { b ->
            uuid?.let { u -> ClassInfo(b, u) }
        } ?: throw PermissionException("验证码获取失败", null)
    }

    // 学期选项加载
    suspend fun fetchTerms(): SyncResult {
        val res = client.session.fetch(client.client.termPageUrl(client.userRole), null, false)
        client.checkResponse(res)
        val now = LocalDate.now(Clock.source)
        val terms = parseHtml(res.body)

        val year = terms.selectOptions("xnm")
        val term = terms.selectOptions("xqm")
        val defaultYear = terms.selectedValue("xnm")
        val defaultTerm = terms.selectedValue("xqm")

        return SyncResult(
            currentYearValue = defaultYear
                ?: (if (now.monthValue >= 8) now.year else now.year - 1)
                    .takeIf { y -> year.any { it.value == y } }
                ?: throw PermissionException("没有找到学年学期信息", null),
            currentTermValue = defaultTerm
                ?: (now.monthValue in 2..7).let { isSpring ->
                    if (isSpring) 12 else 3
                }.takeIf { t ->
                    term.any { it.value == t }
                }
                ?: throw PermissionException("没有找到学年学期信息", null),
            yearOptions = year.sortedWith(OptionComparator(12)),
            termOptions = term,
            needToRefresh = defaultYear == null || defaultTerm == null
        )
    }
}
