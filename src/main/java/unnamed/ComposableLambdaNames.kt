// Maps the hashed Compose calls and small composables that ComposableLambda's cases use.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST", "FunctionName", "ClassName")

package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

private val themeColors: ThemeStyle
    @Composable get() = v91.a.current

object ComposableLambdaParts {
    /** Kind 1 body: a labelled item that shows its label and its content and takes a click. */
    @JvmStatic
    fun labelledItem(
        text: String, selected: Boolean, scope: Any?, content: ComposeRenderFunction, onClick: Function0<*>,
        composer: Composer, changed: Int
    ) = run(composer) {
        Column(Modifier.clickable { onClick.invoke() }) {
            Text(text, color = Color(themeColors.ink.toULong()))
            content.invoke(scope, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** style with an underline (the link text of the sponsor sheet). */
    @JvmStatic
    fun underlined(style: TextStyle): TextStyle = style.copy(textDecoration = TextDecoration.Underline)

    /** The notice time as "yyyy-MM-dd HH:mm" (or the date alone); null when blank; other texts as they are. */
    @JvmStatic
    fun formatNoticeTime(updatedAt: String?): String? {
        val text = updatedAt?.trim().orEmpty()
        if (text.isEmpty()) return null
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        return runCatching { OffsetDateTime.parse(text).toLocalDateTime().format(format) }
            .recoverCatching { LocalDateTime.parse(text).format(format) }
            .recoverCatching { LocalDate.parse(text).toString() }
            .getOrDefault(text)
    }

    /** App button: a full-width ink-filled box with the text; mask 4 = default modifier. */
    @JvmStatic
    fun button(
        text: String, onClick: Function0<*>, modifier: Modifier?, secondary: Boolean, compact: Boolean,
        composer: Composer, changed: Int, mask: Int
    ) = run(composer) {
        val colors = themeColors
        val shape = RoundedCornerShape(4.dp)
        val fill = if (secondary) colors.background else colors.ink
        val ink = if (secondary) colors.ink else colors.background
        Box(
            (modifier ?: Modifier).fillMaxWidth().height(if (compact) 36.dp else 44.dp).clip(shape)
                .background(Color(fill.toULong()), shape).clickable { onClick.invoke() },
            contentAlignment = Alignment.Center
        ) {
            Text(text, color = Color(ink.toULong()), style = (v91.b.current).labelLarge)
        }
    }

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** widthIn(min, max); mask 1 = default min, 2 = default max. */
    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.widthIn(
            if ((mask and 1) != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp,
            if ((mask and 2) != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp
        )
    /**
     * One section cell of a week-grid day column (date null when the term's first Monday is unknown): value is the
     * number of the shown week's courses in the section; a free one shows as a faint slot, today's a little stronger.
     */
    @JvmStatic
    fun weekCell(value: Int, term: Term, section: Int, date: LocalDate?, composer: Composer, changed: Int) = run(composer) {
        if (value == 0) {
            val alpha = if (date == LocalDate.now()) 0.6f else 0.3f
            Box(Modifier.fillMaxSize().padding(1.5.dp).background(Color(themeColors.muted.toULong()).copy(alpha = alpha), RoundedCornerShape(6.dp)))
        }
    }

    /** LazyLayoutMeasurePolicy.measure(scope, constraints) with boxed constraints. */
    @JvmStatic
    fun measure(policy: LazyLayoutMeasurePolicy, scope: LazyLayoutMeasureScope, constraints: Any): MeasureResult =
        with(policy) { scope.measure(constraints as Constraints) }

    /** TextFieldValue.selection as its packed value. */
    @JvmStatic
    fun selection(value: TextFieldValue): Long = packRange(value.selection)

    @JvmStatic
    fun selectionStart(value: TextFieldValue): Int = value.selection.start

    /** A SolidColor brush of an unspecified colour. */
    @JvmStatic
    fun isUnspecified(brush: Brush): Boolean = brush is SolidColor && brush.value == Color.Unspecified

    @JvmStatic
    fun isCollapsed(selection: Long): Boolean = unpackRange(selection).collapsed

    /** The packed range as a (boxed) TextRange. */
    @JvmStatic
    fun textRange(selection: Long): Any = unpackRange(selection)

    /** The cursor line: a vertical line at rect's left edge, 2 dp wide, drawn with brush at alpha. */
    @JvmStatic
    fun drawCursor(scope: ContentDrawScope, brush: Brush, rect: Rect, alpha: Float) {
        val width = with(scope) { 2.dp.toPx() }
        val x = (rect.left + width / 2).coerceAtMost(scope.size.width - width / 2)
        scope.drawLine(brush, Offset(x, rect.top), Offset(x, rect.bottom), width, alpha = alpha)
    }

    private fun packRange(range: TextRange): Long = (range.start.toLong() shl 32) or (range.end.toLong() and 0xFFFFFFFFL)

    private fun unpackRange(packed: Long): TextRange = TextRange((packed shr 32).toInt(), packed.toInt())
}

/** The cursor blink state: cursorAlpha is 1 or 0; animate() blinks it every 500 ms while collected, when animate is on. */
class iw(@JvmField val animate: Boolean) {
    var cursorAlpha by mutableFloatStateOf(0f)

    suspend fun snapshot() {
        if (!animate) {
            cursorAlpha = 1f
            return
        }
        try {
            while (true) {
                cursorAlpha = 1f
                delay(500)
                cursorAlpha = 0f
                delay(500)
            }
        } finally {
            cursorAlpha = 0f
        }
    }
}

/** Kind 9: the LaunchedEffect block that runs the cursor blink. */
class vw(private val toggle: iw, private val unused: Any?, private val kind: Byte) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { toggle.snapshot() }).startCoroutineUninterceptedOrReturn(completion)
}

/** Body of the notice sheet ("公告"): the notice text, then its quote and source when there is one. */
class k02(private val notice: Notice, private val typography: TextStyleSet, private val colors: ThemeStyle) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        run(composer) {
            Column {
                Text(notice.content, color = Color(colors.ink.toULong()), style = typography.titleMedium)
                val quote = notice.quote
                if (quote != null && quote.text.isNotBlank()) {
                    Text(
                        quote.text, Modifier.padding(top = 16.dp), color = Color(colors.secondary.toULong()),
                        style = typography.labelLarge
                    )
                    if (quote.source.isNotBlank()) {
                        Text(
                            "\u2014\u2014 " + quote.source, Modifier.padding(top = 4.dp),
                            color = Color(colors.secondary.toULong()), style = typography.labelLarge
                        )
                    }
                }
            }
        }
    }
}

/** Content of the sync chip's AnimatedContent: the status text in contentColor; a tap runs onClick. */
class g72(private val contentColor: Long, private val typography: TextStyleSet, private val onClick: Function0<*>) :
    Function4<AnimatedContentScope, Any?, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, status: Any?, composer: Composer, changed: Int) {
        val text = (status as? SyncStatus)?.label() ?: status?.toString().orEmpty()
        run(composer) {
            Text(
                text, Modifier.clickable { onClick.invoke() }.padding(vertical = 10.dp),
                color = Color(contentColor.toULong()), style = typography.labelLarge
            )
        }
    }
}
