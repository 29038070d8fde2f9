/*
 * Posts a get_notice request to the URL held in the fetch state and parses the reply into a
 * Notice, returning null on any failure. The channel is filtered into a client tag and the request
 * is built once. Only IOExceptions lead to another attempt, with growing pauses between tries.
 * HTTP errors, unreadable replies and other exceptions end the fetch after one warning log.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Asks the notice service for the current notice; null when it cannot be fetched or read. */
suspend fun CoroutineScope.NoticeFetcher(channel: String, o: FetchState): Notice? {
    // Tries up to 3 times on network errors
    val request: Request = run {
        // Keeps only letters, digits, dots and hyphens, so "a b/c.1" becomes "abc.1" and no quote
        // can break the JSON string below.
        val client = channel.asSequence()
            .filter {
                it.isLetterOrDigit() || it in ".-"
            }
            .joinToString("")
        val body = "{\"action\":\"get_notice\",\"channel\":\"nxistbox\",\"client\":\"nxistbox-$client\"}"
        Request.Builder()
            .url(o.url)
            .post(body.toRequestBody("text/plain; charset=utf-8".toMediaType()))
            .build()
    }

    val FETCH_ATTEMPTS = 3

    for (attempt in 0 until FETCH_ATTEMPTS) {
        try {
            val response = o.client.value.newCall(request).execute()

            response.use {
                // A non-2xx status is logged and returned as null without another attempt.
                if (!it.isSuccessful) {
                    SyncLog.log('W', "notice", "公告台返回 ${it.code}", null)
                    return null
                }

                val notice = it.body.string().parseNotice()

                if (notice == null) {
                    SyncLog.log('W', "notice", "公告台的回复读不懂", null)
                    return null
                }

                return notice
            }
        } catch (e: IOException) {
            if (attempt == FETCH_ATTEMPTS - 1) {
                SyncLog.log('W', "notice", "公告台没有连上（试了 $FETCH_ATTEMPTS 次）：${e.javaClass.simpleName} ${e.message ?: ""}", null)
                break
            }

            // Waits 3 s after the first failure and 6 s after the second; no wait follows the
            // third.
            delay(3000L * (attempt + 1))
        } catch (e: Exception) {
            SyncLog.log('W', "notice", "读公告出错：${e.javaClass.name} ${e.message ?: ""}", null)
            break
        }
    }

    return null
}
