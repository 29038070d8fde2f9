/*
 * Coordinates sign-in, timetable sync and calendar fetching against apiClient, logs each step
 * through SyncLog, and sends every change to stored state as a request object through
 * dispatcher.update. syncCourses runs in stage order: it looks up the term, fetches and parses the
 * timetable, writes a masked copy to the log folder, checks an empty result against the stored
 * term, fetches the calendar, and ends with one store update that fills the report it returns.
 * login checks the existing session before it submits credentials, then saves the account.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

class SyncManager(
    val apiClient: ApiClient,
    val sessionStore: LockHolder,
    val courseStore: SyncRepository,
    val dispatcher: ScheduleStore,
) {
    /**
     * Each FetchCalendarTask started by fetchCalendar receives this same holder, so all calendar
     * fetches from one manager share it.
     */
    val stateHolder = FetchState()

    val taskRunner = dispatcher.data

    /**
     * requestRefresh and requestRelogin send the same request type, and only its last argument
     * differs (3 or 4); handleUpdate and runCheck likewise differ only by 0 or 1.
     */
    suspend fun requestRefresh() {
        dispatcher.update(RefreshRequest(2, null, 3))
    }

    suspend fun requestRelogin() {
        dispatcher.update(RefreshRequest(2, null, 4))
    }

    suspend fun handleUpdate(onUpdate: ProgressCallback) {
        dispatcher.update(UpdateRequest(onUpdate, null, 0))
    }

    suspend fun runCheck(onUpdate: ProgressCallback) {
        dispatcher.update(UpdateRequest(onUpdate, null, 1))
    }

    suspend fun login(
        account: String,
        secret: String,
        classInfo: ClassInfo,
        extra: String,
        keep: Boolean,
    ) {
        withContext(Dispatchers.IO, ClientTask(apiClient.connection, null, 3))

        val checkResult = apiClient.invokeWithRetry(SessionCheck(apiClient, null))

        // Credentials reach the server only when the session check returns a LoginResult; any
        // other result is logged as a still-valid unified sign-in, and no password is sent.
        if (checkResult is LoginResult) {
            apiClient.invokeWithRetry(LoginSubmit(apiClient, account, secret, classInfo, extra, null))
        } else {
            SyncLog.log('I', "login", "统一认证仍然有效，不用提交密码", null)
        }

        // The password is stored only when keep is true; otherwise the entry holds null. A failed
        // save is logged as a warning and does not fail the login.
        val savedPassword = if (keep) secret else null
        val entry = AccountEntry(account, savedPassword)
        val saved = courseStore.saveAccount(entry)
        if (!saved) {
            SyncLog.log('W', "login", "账号没能保存在这台手机上", null)
        }
    }

    suspend fun fetchCalendar(text: String) {
        // A null result means there is nothing to apply, so the store is left unchanged.
        val task = withContext(Dispatchers.IO, FetchCalendarTask(text, stateHolder, null)) as Notice?
        if (task != null) {
            dispatcher.update(ApplyCalendar(task, null, 3))
        }
    }

    suspend fun syncCourses(job: SyncProgress): ResponseData {
        job.onStage(SyncStage.TERM)

        val termResult = apiClient.invokeWithRetry(PageRequest(apiClient, null, 2))
        // The cast throws if the term page does not yield a SyncResult; termFlag is appended to
        // the log only when the term was inferred from the date.
        val term = termResult as SyncResult
        val year = term.year
        val terms = term.term
        val termFlag = if (term.inferred) "（页面上没有选中的学期，按日期推断）" else ""
        val storeInfo = apiClient.courseStore
        SyncLog.log(
            'I', "sync",
            "${storeInfo.name}课表，学期 $year-$terms$termFlag", null
        )

        job.onStage(SyncStage.SCHEDULE)

        val courseResult = apiClient.invokeWithRetry(ScheduleRequest(year, terms, apiClient, null)) as String
        val parsed = withContext(Dispatchers.Default, ScheduleParser(courseResult, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as ParsedSchedule

        // Copy of the raw timetable for the log folder, with the person's name masked
        val fields = ResponseUtils.HIDDEN_COLUMNS
        // Any failure while building the copy gives null and skips the file write, so a malformed
        // response never stops the sync. When jsxx is present, the count columns are kept, its
        // block is reduced to a starred name, and every occurrence of the trimmed name is replaced
        // with "*".
        val coursesJson = runCatching {
            val root = Json.parseToJsonElement(courseResult.trim()).jsonObject
            val personInfo = root["jsxx"] as? JsonObject
            val json = "{\"kbList\":[\n" +
                ResponseUtils.buildMessage(
                    root, "kbList",
                    if (personInfo != null) fields + ResponseUtils.COUNT_COLUMNS else fields
                ) +
                "\n],\n\"sjkList\":[\n" + ResponseUtils.buildMessage(root, "sjkList", ResponseUtils.TEACHER_COLUMNS) +
                "\n]" +
                (if (personInfo != null) ",\n\"jsxx\":{\"XM\":\"*\"}}\n" else "}\n")
            val personName = (personInfo?.get("XM") as? JsonPrimitive)?.contentOrNull?.trim()
            if (!personName.isNullOrEmpty()) json.replace(personName, "*") else json
        }.getOrNull()
        if (coursesJson != null) {
            val file = SyncLog.logFile?.resolve("schedule.json")
            if (file != null) {
                // The write is handed to SyncLog's executor, so the sync does not wait for it; it
                // is skipped when there is no log folder.
                SyncLog.executor.execute(FileWriteTask(file, coursesJson, 0))
            }
        }

        val rowCount = parsed.rowCount
        // The cookies are read while holding the sessionStore lock; only the first six characters
        // of route are logged, so "abcdef123" shows as "abcdef".
        val route = synchronized(sessionStore) {
            sessionStore.cookies().firstOrNull { it.name == "route" }?.value
        }
        val server = if (route != null) route.take(6) else "未分配"
        val slotCount = parsed.slots.size
        // Counts distinct courses, so one course spread over three slots counts once.
        val courseCount = parsed.slots.map { it.course }.distinct().size
        val otherCount = parsed.otherCourses.size
        val merged = parsed.mergedCount
        val mergedNote = if (merged > 0) "，$merged 处同一节课按老师分成了几条，已合并" else ""
        SyncLog.log(
            'I', "sync",
            "课表 $rowCount 条（服务器 $server），读出 $slotCount 个时段，$courseCount 门课，其他课程 $otherCount 门$mergedNote",
            null
        )
        for (warning in parsed.warnings) {
            SyncLog.log('W', "parse", warning, null)
        }

        val empty = parsed.slots.isEmpty() && parsed.otherCourses.isEmpty()
        // closed requires an empty result and queryClosed; the detail is either the JSON entries
        // formatted, or the first 80 characters with newlines turned into spaces and long numbers
        // stripped.
        val closed = empty && parsed.queryClosed
        if (empty) {
            val reason = if (closed) "，学校关了这个账号的课表查询" else ""
            val detail = runCatching {
                Json.parseToJsonElement(courseResult.trim()).jsonObject.entries
                    .joinToString(" ", transform = EntryFormatter(5))
            }.getOrElse {
                "不是 JSON：" + ResponseUtils.stripLongNumbers(courseResult.take(80).replace('\n', ' '))
            }
            SyncLog.log('W', "sync", "课表是空的$reason：$detail", null)
        }
        // The sync fails only when the query is closed and the stored term has no slots or only
        // custom ones; all() on an empty list is true, so a term never stored also fails, while a
        // stored term with real slots lets the empty sync continue.
        if (closed) {
            val stored = dispatcher.data.first()
            val previous = stored.terms[Term.key(year, terms)]
            val slots = previous?.slots ?: emptyList()
            // Nothing but custom entries stored for this term means the school never showed it
            if (slots.all { it.custom }) {
                throw SyncError("学校没有开放这个账号查看课表的权限", null)
            }
        }

        job.onStage(SyncStage.CALENDAR)

        // A calendar failure is not fatal: it is logged and treated as null, while
        // CancellationException is rethrown so coroutine cancellation still propagates.
        val calendarInfo: CalendarInfo? = try {
            val page = apiClient.invokeWithRetry(PageRequest(apiClient, null, 0)) as String
            withContext(Dispatchers.Default, ScheduleParser(page, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as CalendarInfo
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SyncLog.log('W', "sync", "校历没有读到：${e.message}", null)
            null
        }

        if (calendarInfo == null) {
            SyncLog.log('W', "sync", "没有校历，开学日期沿用上次", null)
        } else if (calendarInfo.year == year && termCode(calendarInfo.term) == terms) {
            SyncLog.log(
                'I', "sync",
                "校历 ${calendarInfo.title}：${calendarInfo.start} 至 ${calendarInfo.end}，第一周周一 ${calendarInfo.firstMonday}，节假日 ${calendarInfo.holidays.size} 个",
                null
            )
        } else {
            SyncLog.log('W', "sync", "校历是${calendarInfo.title}，和课表的学期对不上，开学日期沿用上次", null)
        }
        // The calendar is used only if the year matches and termCode(term) equals terms, e.g.
        // calendar term 2 with timetable term 12; term 4 maps to -1 and never matches.
        val termCalendar =
            if (calendarInfo != null && calendarInfo.year == year && termCode(calendarInfo.term) == terms) calendarInfo else null

        // Filled in by the store update
        val report = Ref.ObjectRef<ResponseData>()

        dispatcher.update(
            SyncReportRequest(year, terms, empty, report, closed, parsed, termCalendar, null)
        )

        return report.element
            ?: throw UninitializedPropertyAccessException("lateinit property report has not been initialized")
    }

    // Calendar term number to the timetable's term code
    private fun termCode(term: Int): Int = when (term) {
        1 -> 3
        2 -> 12
        3 -> 16
        else -> -1
    }
}
