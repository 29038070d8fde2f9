// The widgets' colour lambdas (style -> ARGB, or style -> bitmap) that ScheduleWidgetBuilder hands to WidgetState.bind, by kind.
package unnamed

import android.graphics.Bitmap

private const val CLEAR_INK = -1
private const val CLEAR_SECONDARY = -637534209
private const val CLEAR_HINT = -1711276033

private fun ink(b: ScheduleWidgetBuilder, style: ThemeStyle): Int = if (b.state.clear) CLEAR_INK else WidgetValues.resolveColor(style.ink)

private fun secondary(b: ScheduleWidgetBuilder, style: ThemeStyle): Int =
    if (b.state.clear) CLEAR_SECONDARY else WidgetValues.resolveColor(style.secondary)

private fun hint(b: ScheduleWidgetBuilder, style: ThemeStyle): Int = if (b.state.clear) CLEAR_HINT else WidgetValues.resolveColor(style.hint)

/** Fixed colours by kind: 0 card, 1 later time, 2 later name, 3 later room, 4 lesson end, 5 rail, 6 "none" text, 7-11 next label, name, time, room, teacher. */
class WidgetColorLambda(private val builder: ScheduleWidgetBuilder, private val kind: Byte) : (ThemeStyle) -> Int {
    override fun invoke(style: ThemeStyle): Int = when (kind.toInt()) {
        0 -> WidgetValues.resolveColor(style.surface)
        2, 5, 8 -> ink(builder, style)
        1, 6, 7, 9, 10 -> secondary(builder, style)
        else -> hint(builder, style)
    }
}

/** Colours by a lesson's flag: kind 0 start time and 1 name (past: faint), 3 the next widget's mark (current: the accent red); meta text by highlighted. */
class StatusColorLambda(
    private val flag: Boolean,
    private val builder: ScheduleWidgetBuilder,
    private val kind: Byte,
) : (ThemeStyle) -> Int {

    /** The meta line (room, teacher): secondary for the highlighted lesson, else faint. */
    constructor(builder: ScheduleWidgetBuilder, highlighted: Boolean) : this(highlighted, builder, 2.toByte())

    override fun invoke(style: ThemeStyle): Int = when (kind.toInt()) {
        0, 1 -> if (flag) hint(builder, style) else ink(builder, style)
        2 -> if (flag) secondary(builder, style) else hint(builder, style)
        else -> if (flag) WidgetValues.resolveColor(style.error) else ink(builder, style)
    }
}

/** Kind 5: a lesson's mark by its status; kind 6: a message row (emphasized: ink). */
class EntryColorLambda(private val value: Any?, private val builder: ScheduleWidgetBuilder, private val kind: Byte) : (ThemeStyle) -> Int {
    override fun invoke(style: ThemeStyle): Int = when (kind.toInt()) {
        5 -> when (value as LessonStatus) {
            LessonStatus.PAST -> hint(builder, style)
            LessonStatus.NOW -> WidgetValues.resolveColor(style.error)
            LessonStatus.NEXT -> ink(builder, style)
            LessonStatus.LATER -> secondary(builder, style)
        }
        else -> if ((value as NoteItem).emphasized) ink(builder, style) else secondary(builder, style)
    }
}

/** The bold style's mark: the course's colour from the palette, muted once past. */
class MarkTintLambda(private val status: LessonStatus, private val colorIndex: Int) : (ThemeStyle) -> Int {
    override fun invoke(style: ThemeStyle): Int {
        if (status == LessonStatus.PAST || style.palette.isEmpty()) return WidgetValues.resolveColor(style.muted)
        return WidgetValues.resolveColor(style.palette[Math.floorMod(colorIndex, style.palette.size)].fill)
    }
}

/** The bold style's mark border (kind 0): ink, faint once past. */
class BorderTintLambda(private val kind: Byte, private val past: Boolean) : (ThemeStyle) -> Int {
    override fun invoke(style: ThemeStyle): Int = WidgetValues.resolveColor(if (past) style.hint else style.ink)
}

/** The header bitmap carries its own colours: no tint (kind 3). */
class HeaderTintLambda(private val header: DayHeaderData, private val kind: Byte) : (ThemeStyle) -> Int {
    override fun invoke(style: ThemeStyle): Int = 0
}

/** The bold style's label chip: ink fill, background-coloured text. */
object LabelColorLambdas {
    @JvmField val BACKGROUND: (ThemeStyle) -> Int = { WidgetValues.resolveColor(it.ink) }
    @JvmField val TEXT: (ThemeStyle) -> Int = { WidgetValues.resolveColor(it.background) }
}

/** Kind 0: the message picture (打开宁理盒登录 with the phone icon, or 本学期已结束). */
class MessageTextLambda(private val kind: Byte, private val builder: ScheduleWidgetBuilder, private val loggedOut: Boolean) :
    (ThemeStyle) -> Bitmap {
    override fun invoke(style: ThemeStyle): Bitmap = builder.painter.renderLabel(loggedOut, style)
}
