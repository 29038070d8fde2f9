// Names the about screen (AboutScreenContent.java) calls: modifier helpers, Text, node updates, spacers, weight, icons.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** Modifier helpers: padding with its default mask, windowInsetsPadding, clip. */
object ModifierExt {
    /** padding(start, top, end, bottom); mask bit i = the i-th side takes its default 0 dp. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        vh.F(modifier, start, top, end, bottom, mask)

    /** padding(horizontal, vertical); mask bit 0 horizontal, bit 1 vertical default to 0 dp. */
    @JvmStatic
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        vh.D(modifier, horizontal, vertical, mask)

    /** windowInsetsPadding(insets) */
    @JvmStatic
    fun insetsPadding(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)

    /** clip(shape) */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

/** material3 Text with the shrunk parameter list (the same as qb2.b). */
object TextComposer {
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        fontStyle: androidx.compose.ui.text.font.FontStyle?, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = qb2.b(
        text, modifier, color, fontSize, letterSpacing, fontStyle, fontWeight, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask,
    )
}

/** Updater.set and Updater.reconcile of a layout node being emitted (the same as e60.W and e60.S). */
object NodeUpdater {
    @JvmStatic
    fun <V> set(setter: (ComposeUiNode, V) -> Unit, composer: Composer, value: V) = e60.W(setter, composer, value)

    @JvmStatic
    fun applyPending(composer: Composer) = e60.S(composer)
}

object ComposeHelpers {
    /** Updater.set(compositeKeyHash, SetCompositeKeyHash): stored and applied when inserting or changed. */
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, setter: (ComposeUiNode, Int) -> Unit, node: Composer) {
        Updater<ComposeUiNode>(node).set(hash, setter)
    }
}

/** Spacer(modifier) */
object FixedSpacer {
    @JvmStatic
    fun emit(modifier: Modifier, composer: Composer, changed: Int) = uiSpacer(modifier, composer, changed)
}

/** Spacer(modifier), composer first. */
object WeightSpacer {
    @JvmStatic
    fun emit(composer: Composer, modifier: Modifier) = uiSpacer(modifier, composer, 0)
}

/** ColumnScope.weight(weight, fill = true) */
object ColumnWeight {
    @JvmStatic
    fun weight(modifier: Modifier, weight: Float): Modifier = with(ColumnScopeInstance) { modifier.weight(weight, true) }
}

/** The app's icons; `of(composer).back` is the back arrow of the about screen's top bar. */
class AppIcons private constructor() {
    @JvmField
    val back: ImageVector = ImageVector.Builder("back", 24.dp, 24.dp, 24f, 24f)
        .addPath(addPathNodes("M20,11H7.83l5.59,-5.59L12,4l-8,8 8,8 1.41,-1.41L7.83,13H20v-2z"), fill = SolidColor(Color.Black))
        .build()

    companion object {
        private val icons by lazy { AppIcons() }

        @JvmStatic
        fun of(composer: Composer): AppIcons = icons
    }
}
