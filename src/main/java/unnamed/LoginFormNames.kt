// Holders LoginFormComposable calls for Compose layout, modifiers and text (most hand on to kn, vh, hs1, m5, p70, qb2, zi2, ia0, y2), and LayoutHelpers.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** Arrangements, insets and the login button's label. */
object LayoutHelpers {
    @JvmField
    val arrangementTop: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val arrangementStart: Arrangement.Horizontal = Arrangement.Start

    /** imePadding(), handed to [consumeInsets] */
    @JvmField
    val imeInsets: Modifier = Modifier.imePadding()

    /**
     * then puts insets after modifier in the chain, so the insets padding acts inside whatever the
     * earlier modifier already sizes or pads; swapping the arguments changes the layout.
     */
    @JvmStatic
    fun consumeInsets(modifier: Modifier, insets: Modifier): Modifier = modifier.then(insets)

    /** WindowInsets.systemBars of the composition */
    @JvmStatic
    fun systemBars(composer: Composer): WindowInsets {
        // The Compose compiler gives a @Composable lambda an extra Composer and an Int of changed
        // flags, so this cast lets a plain function run it in the caller's composition; 0 claims
        // nothing about its parameters.
        val f: @Composable () -> WindowInsets = { WindowInsets.systemBars }
        return (f as (Composer, Int) -> WindowInsets)(composer, 0)
    }

    /** The login button's text while it waits, null when idle (the button then says "登录"). */
    @JvmStatic
    fun loadingLabel(state: LoadState): String? = when (state) {
        // The when has no else branch, so it compiles only while these two cases cover every
        // LoadState; a new state needs its own label here.
        LoadState.IDLE -> null
        LoadState.CONNECTING -> "正在连接教务系统…"
    }
}

/** Updater.set(compositeKeyHash, SetCompositeKeyHash) */
object NodeHelpers {
    /**
     * The cast to (ComposeUiNode, Int) -> Unit does not check the argument types, so a setter of
     * another shape passes here and fails only when it is invoked.
     */
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, setter: Function2<*, *, *>, applyComposer: Composer) =
        ia0.s(hash, composer, setter as (ComposeUiNode, Int) -> Unit, applyComposer)
}

/** Alignments and the ComposeUiNode setters (y2). */
object LayoutConstants {
    @JvmField
    val alignStart: Alignment.Horizontal = Alignment.Start

    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val center: Alignment = Alignment.Center

    @JvmField
    val centerStart: Alignment = Alignment.CenterStart

    /**
     * The setters are typed Function2<*, *, *> so Java callers can hold them without Kotlin's
     * function types; NodeHelpers.setCompositeKeyHash casts its setter back to the node setter
     * type.
     */
    @JvmField
    val setMeasurePolicy: Function2<*, *, *> = y2.D

    @JvmField
    val setLocalMap: Function2<*, *, *> = y2.C

    @JvmField
    val setCompositeKeyHash: Function2<*, *, *> = y2.E

    @JvmField
    val setModifier: Function2<*, *, *> = y2.B
}

object SizeModifiers {
    @JvmField
    val fillMaxSize: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = kn.w(modifier, height)

    /**
     * Unlike height, width converts here: the Float is read as dp, so width(m, 12f) yields
     * m.width(12.dp).
     */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = kn.n(modifier, fraction)
}

object PaddingModifiers {
    /** padding(horizontal, vertical) with its default mask */
    @JvmStatic
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        vh.D(modifier, horizontal, vertical, mask)

    /** padding(start, top, end, bottom) with its default mask */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        vh.F(modifier, start, top, end, bottom, mask)

    @JvmStatic
    fun windowInsetsPadding(modifier: Modifier, insets: WindowInsets): Modifier = vh.I(modifier, insets)
}

object ScrollModifiers {
    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState {
        // This uses the same Composer cast as LayoutHelpers.systemBars. rememberScrollState keeps
        // its ScrollState across recompositions, so a caller gets the same scroll position back
        // each time this runs at the same place.
        val f: @Composable () -> ScrollState = { rememberScrollState() }
        return (f as (Composer, Int) -> ScrollState)(composer, 0)
    }
}

/** ComposedModifierKt.materializeModifier */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = m5.B(composer, modifier)
}

/** Spacer(modifier) */
object Spacers {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = p70.f(composer, modifier)
}

/** material3 Text with the shrunk parameter list (qb2.b) */
object TextWidget {
    /**
     * fontStyle and fontWeight arrive as Any? and are cast to the nullable FontStyle and
     * FontWeight. null passes through, and any other type throws ClassCastException before qb2.b
     * runs.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        fontStyle: Any?, fontWeight: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, mask: Int
    ) = qb2.b(
        text, modifier, color, fontSize, letterSpacing, fontStyle as androidx.compose.ui.text.font.FontStyle?,
        fontWeight as androidx.compose.ui.text.font.FontWeight?, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask
    )
}

object DrawModifiers {
    /** Color(argb) as its packed value */
    @JvmStatic
    fun color(argb: Long): Long = zi2.d(argb)

    /** border(width, color, shape) */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = zi2.l(modifier, width, color, shape)
}

/**
 * withAlpha reinterprets the Long's bits as the Color's ULong and back, so the sign bit of a
 * packed value survives. copy replaces only the alpha and keeps the colour components and the
 * colour space.
 */
object ColorAlpha {
    /** Color.copy(alpha) on a packed colour */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
