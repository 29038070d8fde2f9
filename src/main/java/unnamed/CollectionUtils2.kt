package unnamed

import kotlin.math.roundToInt as roundToIntImpl

/** Outlined helpers of the stdlib and Compose, merged under one name. */
object CollectionUtils2 {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToIntImpl()

    /** A widget kind was added to the home screen (the launcher's WIDGET_ADDED answer); its provider then draws it. */
    @JvmStatic
    fun refresh(kind: WidgetKind) {
        SyncLog.log('I', "widget", "桌面已添加小组件「" + kind.label + "」", null)
    }
}
