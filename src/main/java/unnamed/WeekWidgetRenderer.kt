/*
 * Builds the RemoteViews for a home-screen week timetable widget. updateWidgets holds
 * WeekWidget.widgetLock, computes one forecast for today, renders every placed widget through
 * buildViews, logs their heights when they change, and schedules or cancels a refresh alarm.
 * buildViews shows a message card when the forecast is not a ForecastDetails. Otherwise it builds
 * the week grid through buildWeekViews, either fed by the WeekRows list adapter (null row mode) or
 * with rows built inline by buildRowViews. On API 31+ every variant goes into a size map keyed by
 * computeRowHeight. On older versions one variant is chosen from the widget's maximum height.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.util.SizeF
import android.view.View
import android.widget.RemoteViews

import com.qy.nxistbox.MainActivity
import com.qy.nxistbox.R
import com.qy.nxistbox.widget.WeekRows
import com.qy.nxistbox.widget.WeekWidget

import java.util.Collections

import kotlin.math.roundToInt
import kotlinx.coroutines.sync.withLock
import unnamed.WeekCell as CourseEntry

class WeekWidgetRenderer {
    companion object {
        /**
         * When index is true, picks the style's light or dark color by inverted, converts it and
         * the alpha argument (used as a full color) into ThemeColors.blendSpace, and mixes each
         * channel pair with weight 0.4. It then restores the input's own alpha on the result. When
         * index is false the input comes back unchanged.
         */
        fun blendColor(index: Boolean, style: ThemeStyle, alpha: Long): Long {
            return if (index) {
                val color = if (style.inverted) style.lightColor else style.darkColor
                val space = ThemeColors.blendSpace
                val converted = ColorMath.convert(color, space)
                val base = ColorMath.convert(alpha, space)
                val amount = FloatInterpolator.mix(ColorMath.red(converted), ColorMath.red(base), 0.4f)
                val amount2 = FloatInterpolator.mix(ColorMath.green(converted), ColorMath.green(base), 0.4f)
                val amount3 = FloatInterpolator.mix(ColorMath.blue(converted), ColorMath.blue(base), 0.4f)
                val amount4 = FloatInterpolator.mix(ColorMath.alpha(converted), ColorMath.alpha(base), 0.4f)
                val mixed = ArrayChecks.compose(amount, amount2, amount3, amount4, space)
                val alphaBits = ColorMath.alphaOf(alpha)
                ColorMath.withAlpha(mixed, alphaBits)
            } else {
                alpha
            }
        }

        fun computeRowHeight(
            state: WidgetState,
            details: ForecastDetails,
            rowLayoutMode: RowLayoutMode,
        ): Float {
            val style = state.style
            // Base height outside the rows: 68 only for dark, non-clear styles, otherwise 62.
            val v1 = if (style.isDark && !state.clear) 68 else 62
            val v2 = if (style.isDark) 86 else 82
            // Per-row height grows 15 per title line beyond 3 and 13 per subtitle line beyond 2.
            // For example, 3 title lines and 2 subtitle lines in a light style give v3 = 82.
            var v3 = (rowLayoutMode.titleLines - 3) * 15
            v3 += (rowLayoutMode.subtitleLines - 2) * 13
            v3 += v2
            val list = details.rows()
            // Rows 3 and 5 are preceded by a break
            val v4 = list.count {
                val rowNumber = (it as Number).toInt()
                rowNumber == 3 || rowNumber == 5
            }
            // Total = rows × per-row height + base + 10 per break row. Example: light non-clear
            // style, v3 = 82, rows 1..5 (two breaks): 5×82 + 62 + 20 = 492.
            return (v4 * 10 + (details.rows().size * v3 + v1)).toFloat()
        }

        fun openAppIntent(context: Context): Intent {
            // Shared by the root click, the list template and each cell click; those
            // PendingIntents differ by request code or extras.
            return Intent(context, MainActivity::class.java).setAction("com.qy.nxistbox.action.OPEN_FROM_WIDGET").addFlags(872415232)
        }

        /**
         * The same action, component and request code are used both to set and to cancel the
         * alarm, so cancel matches the PendingIntent that set registered.
         */
        fun refreshPendingIntent(context: Context): PendingIntent {
            val broadcast = PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, WeekWidget::class.java)
                    .setAction("com.qy.nxistbox.action.REFRESH_WIDGET"),
                201326592,
            )
            return broadcast
        }

        /**
         * Returns one RemoteViews per entry of details.rows(), each row covering two periods
         * across seven day columns. Returns an empty list when there are no courses. rowLayoutMode
         * null means the rows are served by the list adapter: clicks then use fill-in intents and
         * the default line limits apply.
         */
        fun buildRowViews(
            context: Context,
            schedule: AppState,
            details: ForecastDetails,
            rowLayoutMode: RowLayoutMode?,
        ): List<RemoteViews> {
            val list = details.courses
            if (list.isEmpty()) {
                return Collections.emptyList()
            }
            val state = WidgetStateFactory.create(context, schedule.mode)
            val clear = state.clear
            val style = state.style
            // 16 dp in pixels, e.g. density 2.75 gives 44. It becomes the leading margin of a
            // current course's title.
            val hairlinePx = (16.0f * context.resources.displayMetrics.density).roundToInt()
            val rowLayoutRes = if (clear) {
                if (style.isDark) R.layout.widget_row_fk_clear else R.layout.widget_row_clear
            } else if (style.isDark) {
                R.layout.widget_row_fk
            } else {
                R.layout.widget_row
            }
            val list2 = details.rows()
            val mapped = ArrayList<RemoteViews>(list2.size)
            val iterator = list2.iterator()
            while (iterator.hasNext()) {
                val rowNumber = (iterator.next() as Number).toInt()
                val views = RemoteViews(context.packageName, rowLayoutRes)
                val hasBreak = rowNumber == 3 || rowNumber == 5
                views.setViewVisibility(
                    R.id.row_break,
                    if (hasBreak) View.VISIBLE else View.GONE,
                )
                // The hairline color is bound only for light, non-clear styles; other layouts keep
                // their own.
                if (hasBreak && !style.isDark && !clear) {
                    state.bindAction(views, R.id.row_hairline, "setBackgroundColor", ColorResources.hairline)
                }
                // Row n covers periods 2n−1 and 2n, so row 3 shows periods 5 and 6.
                val cells = listOf(
                    RowCellIds(R.id.row_first, R.id.row_first_time, rowNumber * 2 - 1),
                    RowCellIds(R.id.row_second, R.id.row_second_time, rowNumber * 2),
                )
                for (cell in cells) {
                    val periodId = cell.firstId
                    val timeId = cell.timeId
                    val period = cell.slot
                    views.setTextViewText(periodId, period.toString())
                    state.bindAction(views, periodId, "setTextColor", TextColorAction(state, 2))
                    // Period p uses sections[p−1]. The start is shown as hour:minutes with
                    // two-digit minutes (e.g. 8:05), or blank when no such section exists.
                    val sectionTime = details.sections.getOrNull(period - 1)
                    val timeText = if (sectionTime == null) {
                        ""
                    } else {
                        val start = sectionTime.start
                        start.hour.toString() + ":" + start.minute.toString().padStart(2, '0')
                    }
                    views.setTextViewText(timeId, timeText)
                    state.bindAction(views, timeId, "setTextColor", TextColorAction(state, 3))
                }
                val rowLabels = WeekLayoutIds.rowLabelIds
                var labelSlot = 0
                // labelSlot always equals dayIndex here. day is 1-based, and columns past the
                // number of labels are hidden.
                for (dayIndex in 0 until 7) {
                    val labelId = rowLabels[dayIndex]
                    val slot = labelSlot++
                    val day = slot + 1
                    if (slot >= details.labels.size) {
                        views.setViewVisibility(labelId, View.GONE)
                    } else {
                        views.setViewVisibility(labelId, View.VISIBLE)
                        // Duplicate keys keep their first entry. A course belongs to this row when
                        // (startSection+1)/2 equals rowNumber; with integer division, sections 5
                        // and 6 both map to row 3. The earliest-starting match wins.
                        val course = (list as Iterable<CourseEntry>).asSequence()
                            .distinctBy { it.key }
                            .filter { it.day == day && (it.startSection + 1) / 2 == rowNumber }
                            .minByOrNull { it.startSection }
                        // Highlighted days are passed to every color action as a flag and, in dark
                        // style, lower the icon alpha to 102 instead of 255.
                        val contains = details.highlighted.contains(day)
                        val term = details.term
                        // A null mode is treated as DEFAULT here, so list-adapter rows never get
                        // the custom line limits below.
                        val layoutMode = rowLayoutMode ?: RowLayoutMode.DEFAULT
                        val courseBgIds = WeekLayoutIds.courseBgIds
                        val iconIdsB = WeekLayoutIds.iconIdsB
                        val iconIdsA = WeekLayoutIds.iconIdsA
                        val cardIds = WeekLayoutIds.cardIds
                        val subtitleIds = WeekLayoutIds.subtitleIds
                        val titleIds = WeekLayoutIds.titleIds
                        val filled = course != null
                        val visibleIfCourse = if (filled) View.VISIBLE else View.GONE
                        // Card, title and subtitle are shown only for a filled cell; dark style
                        // also toggles both icon sets.
                        val hiddenIds = listOf(cardIds, titleIds, subtitleIds)
                        for (hiddenId in hiddenIds) {
                            views.setViewVisibility(hiddenId[dayIndex], visibleIfCourse)
                        }
                        if (style.isDark) {
                            val accentTinted = listOf(iconIdsA, iconIdsB)
                            for (accentId in accentTinted) {
                                views.setViewVisibility(accentId[dayIndex], visibleIfCourse)
                            }
                        }
                        // The course background is shown only for a course marked current.
                        views.setViewVisibility(
                            courseBgIds[dayIndex],
                            if (course != null && course.isCurrent) View.VISIBLE else View.GONE,
                        )
                        if (course != null) {
                            val courseCurrent = course.isCurrent
                            val courseTitle = course.title
                            // Custom line limits and subtitle height (13 per line) apply only for
                            // a non-DEFAULT mode on API 31 or newer.
                            val alpha = if (layoutMode == RowLayoutMode.DEFAULT || Build.VERSION.SDK_INT < 31) {
                                false
                            } else {
                                true
                            }
                            if (alpha) {
                                views.setInt(titleIds[dayIndex], "setMaxLines", layoutMode.titleLines)
                                views.setInt(subtitleIds[dayIndex], "setMaxLines", layoutMode.subtitleLines)
                                RemoteViewsHelper.setViewHeight(views, subtitleIds[dayIndex], layoutMode.subtitleLines * 13)
                            }
                            // Card, title and subtitle colors come from the course's entry in
                            // term.colors by title, or 0 when the title has none.
                            val alpha2 = term.colors.get(courseTitle).let { if (it == null) 0 else it }
                            state.bindAction(views, cardIds[dayIndex], "setColorFilter", ColorFilterAction(0, alpha2, contains))
                            if (style.isDark) {
                                val accentTinted = listOf(iconIdsA, iconIdsB)
                                for (accentId in accentTinted) {
                                    views.setInt(accentId[dayIndex], "setImageAlpha", if (contains) 102 else 255)
                                }
                            }
                            // Current courses get the whole title indented by hairlinePx on the
                            // first line.
                            views.setTextViewText(
                                titleIds[dayIndex],
                                ChineseDateUtil.normalizeParentheses(courseTitle)
                                    .let { if (courseCurrent) SpannableString(it).also { s -> s.setSpan(LeadingMarginSpan.Standard(hairlinePx, 0), 0, s.length, 0) } else it },
                            )
                            state.bindAction(views, titleIds[dayIndex], "setTextColor", ColorFilterAction(1, alpha2, contains))
                            val stripped = ChineseDateUtil.stripTrailingChinese(course.location)
                            views.setTextViewText(subtitleIds[dayIndex], stripped)
                            // Runs after the visibility loop above, so an empty location hides the
                            // subtitle that loop had just shown.
                            if (stripped.length == 0) {
                                views.setViewVisibility(subtitleIds[dayIndex], View.GONE)
                            }
                            state.bindAction(views, subtitleIds[dayIndex], "setTextColor", ColorFilterAction(2, alpha2, contains))
                            if (courseCurrent) {
                                state.bindAction(views, courseBgIds[dayIndex], "setBackgroundColor", BackgroundAction(1, contains))
                                state.bindAction(views, courseBgIds[dayIndex], "setTextColor", ColorResources.badgeText)
                            }
                        }
                        // List-adapter rows set fill-in intents that merge into the template set
                        // in buildWeekViews; an empty cell gets a fill-in with no extra. The extra
                        // is day|start|end|key|title, e.g. "2|5|6|k|Title".
                        if (rowLayoutMode == null) {
                            views.setOnClickFillInIntent(labelId, Intent().also {
                                if (course != null) {
                                    it.putExtra(
                                        "course",
                                        listOf(course.day, course.startSection, course.endSection, course.key, course.title)
                                            .joinToString("|"),
                                    )
                                }
                            })
                        } else if (course != null) {
                                // Each cell needs its own request code because PendingIntents that
                                // differ only in extras would be treated as one. Code = 100 + slot
                                // + (row−1)×7, e.g. row 2, slot 2 gives 109.
                                views.setOnClickPendingIntent(labelId, PendingIntent.getActivity(
                                    context,
                                    (100 + slot) + (rowNumber - 1) * 7,
                                    openAppIntent(context).putExtra(
                                        "course",
                                        listOf(course.day, course.startSection, course.endSection, course.key, course.title)
                                            .joinToString("|"),
                                    ),
                                    201326592,
                                ))
                            }
                        // Accessibility text is the weekday numeral for the slot, the title and
                        // the stripped location; empty cells clear it.
                        views.setContentDescription(labelId, if (course == null) null else "星期" + ChineseDateUtil.WEEKDAY_NUMERALS.get(slot) + "，" + course.title + "，" + ChineseDateUtil.stripTrailingChinese(course.location))
                    }
                }
                mapped.add(views)
            }
            return mapped
        }
    }

    /**
     * hasRemoteList is true when callers pass a row mode, i.e. rows are added inline; it selects
     * the "_fill" layouts. The card color filter is bound only for light, non-clear styles. The
     * root click opens the app with request code 0, distinct from the list template's 1.
     */
    fun buildCardViews(context: Context, state: WidgetState, hasRemoteList: Boolean): RemoteViews {
        val clear = state.clear
        val style = state.style
        val layoutRes = if (clear) {
            if (hasRemoteList) R.layout.widget_week_clear_fill else R.layout.widget_week_clear
        } else if (style.isDark) {
            if (hasRemoteList) R.layout.widget_week_fk_fill else R.layout.widget_week_fk
        } else {
            if (hasRemoteList) R.layout.widget_week_fill else R.layout.widget_week
        }
        val views = RemoteViews(context.packageName, layoutRes)
        if (!clear && !style.isDark) {
            state.bindAction(views, R.id.widget_card, "setColorFilter", this::card)
        }
        views.setOnClickPendingIntent(
            R.id.widget_root,
            PendingIntent.getActivity(
                context,
                0,
                openAppIntent(context),
                67108864,
            ),
        )
        return views
    }

    suspend fun updateWidgets(context: Context, schedule: AppState) {
        // The lock serializes updates that share WeekWidget.cachedText and the refresh alarm.
        WeekWidget.widgetLock.withLock {
            val manager = AppWidgetManager.getInstance(context)
            if (manager != null) {
                val ids = manager.getAppWidgetIds(ComponentName(context, WeekWidget::class.java))
                val alarmManager = context.getSystemService(AlarmManager::class.java)
                // With no widgets placed, the pending refresh alarm is cancelled and nothing is
                // rendered.
                if (ids.isEmpty()) {
                    if (alarmManager != null) {
                        alarmManager.cancel(refreshPendingIntent(context))
                    }
                } else {
                    // One forecast for today's date is shared by all widgets.
                    val forecast = KotlinExtensions.asForecast(schedule, Clock.now().toLocalDate())
                    val list = ids
                    for (id in list) {
                        // Each widget is rendered inside runCatching, so a failure is logged as a
                        // warning and the remaining widgets still update.
                        runCatching {
                            val options = manager.getAppWidgetOptions(id)
                            manager.updateAppWidget(id, WeekWidget.renderer.buildViews(context, id, schedule, forecast, options))
                            // Tells the list adapter of that widget to reload its rows.
                            manager.notifyAppWidgetViewDataChanged(id, R.id.widget_list)
                        }.onFailure {
                            SyncLog.log('W', "widget", "小组件没有画出来", it)
                        }
                    }
                    // Builds "id:maxHeight" pairs, e.g. "12:480, 15:300"; they are logged only
                    // when they differ from the cached text.
                    val text = ids.joinToString(", ") { id ->
                        "$id:" + manager.getAppWidgetOptions(id).getInt("appWidgetMaxHeight")
                    }
                    if (text != WeekWidget.cachedText) {
                        WeekWidget.cachedText = text
                        SyncLog.log('I', "widget", "小组件 " + ids.size + " 个：" + text, null)
                    }
                    // The alarm time is the schedule's next transition after now, taken in
                    // Clock.zone and converted to epoch milliseconds, despite the variable's name.
                    val startOfDay = KotlinExtensions.nextTransitionTime(schedule, Clock.now()).atZone(Clock.zone).toInstant().toEpochMilli()
                    if (alarmManager != null) {
                        alarmManager.set(1, startOfDay, refreshPendingIntent(context))
                    }
                }
            }
        }
    }

    /**
     * Shows the content area and hides the message. It fills the seven header labels (bold in dark
     * style) and binds the nested week view with its accessibility text. Then it either adds
     * inline rows for the given mode or wires the WeekRows list adapter with an empty view and a
     * click template.
     */
    fun buildWeekViews(
        context: Context,
        appWidgetId: Int,
        schedule: AppState,
        state: WidgetState,
        details: ForecastDetails,
        rowLayoutMode: RowLayoutMode?,
    ): RemoteViews {
        val views = buildCardViews(context, state, rowLayoutMode != null)
        views.setViewVisibility(R.id.widget_content, View.VISIBLE)
        views.setViewVisibility(R.id.widget_message, View.GONE)
        val rasterizer = BadgeRenderer(context, context.resources.displayMetrics.density, state.clear)
        val headerIds = WeekLayoutIds.headerIds
        var labelIndex = 0
        for (slot in 0 until 7) {
            val labelId = headerIds[slot]
            val index = labelIndex++
            val label = details.labels.getOrNull(index)
            views.setViewVisibility(labelId, if (label == null) View.GONE else View.VISIBLE)
            if (label != null) {
                val displayText = if (state.style.isDark) {
                    SpannableString(label).also { it.setSpan(StyleSpan(1), 0, it.length, 0) }
                } else {
                    label
                }
                views.setTextViewText(labelId, displayText)
                state.bindAction(views, labelId, "setTextColor", TextColorAction(state, 0))
            }
        }
        state.bindNested(views, R.id.widget_week, buildClearView(rasterizer, details, 23))
        val weekNumber = details.weekNumber
        details.term.maxCoursePeriod()
        val weekLabel = ChineseDateUtil.weekLabel(weekNumber, false)
        val label = if (weekLabel == null) "" else weekLabel
        // The description is the week label (empty when weekLabel returns null), a full-width
        // comma, then details.label().
        views.setContentDescription(R.id.widget_week, label + "，" + details.label())
        if (rowLayoutMode != null) {
            // Clears any children the layout already holds before the rows are added.
            views.removeAllViews(R.id.widget_rows)
            for (rowView in buildRowViews(context, schedule, details, rowLayoutMode)) {
                views.addView(R.id.widget_rows, rowView)
            }
        } else {
            val serviceIntent = Intent(context, WeekRows::class.java)
                .putExtra("appWidgetId", appWidgetId)
            // Using the intent's own URI as its data makes intents for different widget ids differ
            // for Intent.filterEquals, which ignores extras, so each widget binds its own adapter.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(1)))
            views.setRemoteAdapter(R.id.widget_list, serviceIntent)
            views.setEmptyView(R.id.widget_list, R.id.widget_empty)
            state.bindAction(views, R.id.widget_empty, "setTextColor", TextColorAction(state, 1))
            // Request code 1 keeps this template separate from the root click's PendingIntent,
            // which uses the same intent.
            val template = PendingIntent.getActivity(
                context,
                1,
                openAppIntent(context),
                167772160,
            )
            views.setPendingIntentTemplate(R.id.widget_list, template)
        }
        return views
    }

    /**
     * Chooses what one widget shows. A non-ForecastDetails result gives a message card. A week
     * with no courses gives only the list-based view. With courses, API 31+ returns a size map of
     * all variants, and older versions pick one variant by height.
     */
    fun buildViews(
        context: Context,
        appWidgetId: Int,
        schedule: AppState,
        forecast: ForecastResult,
        options: Bundle,
    ): RemoteViews {
        val state = WidgetStateFactory.create(context, schedule.mode)
        val details = forecast as? ForecastDetails
        if (details == null) {
            val missingState = buildCardViews(context, state, false)
            missingState.setViewVisibility(R.id.widget_content, View.GONE)
            missingState.setViewVisibility(R.id.widget_message, View.VISIBLE)
            val rasterizer = BadgeRenderer(context, context.resources.displayMetrics.density, state.clear)
            state.bindNested(missingState, R.id.widget_message, buildClearView(rasterizer, forecast, 22))
            missingState.setContentDescription(
                R.id.widget_message,
                if (forecast == NoForecast) "打开宁理盒登录" else "本学期已结束",
            )
            return missingState
        }
        val baseViews = buildWeekViews(context, appWidgetId, schedule, state, details, null)
        return if (details.courses.isEmpty()) {
            baseViews
        } else if (android.os.Build.VERSION.SDK_INT >= 31) {
            // The list-based view is keyed at height 1, below every row variant's computed height,
            // and the LinkedHashMap puts it first.
            val baseMap = Collections.singletonMap(SizeF(1.0f, 1.0f), baseViews)
            val rowModes = RowLayoutMode.ALL
            val rowViews = LinkedHashMap<SizeF, RemoteViews>()
            for (mode in rowModes) {
                // Each row mode is keyed by the height its rows need, as computed by
                // computeRowHeight.
                rowViews.put(SizeF(1.0f, computeRowHeight(state, details, mode)), WeekWidget.renderer.buildWeekViews(context, appWidgetId, schedule, state, details, mode))
            }
            val combined = LinkedHashMap(baseMap)
            combined.putAll(rowViews)
            RemoteViewsHelper.buildSizeMap(combined)
        } else {
            val height = options.getInt("appWidgetMaxHeight").toFloat()
            val compact = RowLayoutMode.DEFAULT
            // Below API 31 the inline DEFAULT rows are used only if they fit the widget's max
            // height; e.g. a 480 max height under a 492 requirement keeps the list view.
            if (height < computeRowHeight(state, details, compact)) {
                baseViews
            } else {
                buildWeekViews(context, appWidgetId, schedule, state, details, compact)
            }
        }
    }
}
