// Calls real Compose composables (material3 Text, Crossfade, Box, Spacer, row/column policies, effects) from compiled-form callers.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Runs a @Composable body with the composer a compiled-form caller hands in (the project's holders all use it). */
internal fun run(composer: Composer, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * Lets a caller that holds a Composer and a ComposableLambda use Crossfade. Each target that
 * Crossfade hands over goes to content together with the composer current at that point and
 * changed flags of 0. The spec is cast to FiniteAnimationSpec<Float> without a check, so the
 * caller must pass a spec for Float values.
 */
internal fun uiCrossfade(
    targetState: Any?, modifier: Modifier, animationSpec: FiniteAnimationSpec<*>, label: String,
    content: ComposableLambda, composer: Composer, changed: Int
) = run(composer) {
    Crossfade(targetState, modifier, animationSpec as FiniteAnimationSpec<Float>, label) { target ->
        content.invoke(target, currentComposer, 0)
    }
}

/**
 * rowMeasurePolicy is composable, so it has to run inside the given composer. Because run returns
 * Unit, the policy is carried out through the local var.
 */
internal fun uiRowMeasurePolicy(
    arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int
): MeasurePolicy {
    var policy: MeasurePolicy? = null
    run(composer) { policy = rowMeasurePolicy(arrangement, alignment) }
    // run invokes the body before it returns, so policy is set by this point and the !! holds.
    return policy!!
}

/**
 * Works like uiRowMeasurePolicy, but builds the column policy from a vertical arrangement and a
 * horizontal alignment.
 */
internal fun uiColumnMeasurePolicy(
    arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int
): MeasurePolicy {
    var policy: MeasurePolicy? = null
    run(composer) { policy = columnMeasurePolicy(arrangement, alignment) }
    return policy!!
}

/**
 * Emits a Box with no content, so only the modifier's size, drawing and input take effect.
 */
internal fun uiBox(modifier: Modifier, composer: Composer, changed: Int) = run(composer) { Box(modifier) }

internal fun uiSpacer(modifier: Modifier, composer: Composer, changed: Int) = run(composer) { Spacer(modifier) }

/**
 * SideEffect schedules effect to run after every composition that succeeds, not while composing.
 */
internal fun uiSideEffect(effect: () -> Unit, composer: Composer, changed: Int) = run(composer) { SideEffect(effect) }

internal fun uiLifecycleEventEffect(
    event: Lifecycle.Event, owner: LifecycleOwner?, onEvent: () -> Unit, composer: Composer, changed: Int
) = run(composer) {
    // When owner is null, LocalLifecycleOwner.current is read from the composition this runs in.
    LifecycleEventEffect(event, owner ?: LocalLifecycleOwner.current, onEvent)
}

/**
 * The statusBars and navigationBars getters are composable, so they are read inside the composer.
 * Each call wraps them in a new yq2.
 */
internal fun uiSystemBarInsets(composer: Composer): yq2 {
    var insets: yq2? = null
    run(composer) { insets = yq2(WindowInsets.statusBars, WindowInsets.navigationBars) }
    return insets!!
}

/**
 * Indexes 0 to 5 pick a semantics role. Any other index, such as -1 or 6, gives null, and
 * clickable then sets no role.
 */
private fun roleOf(index: Int): Role? = when (index) {
    0 -> Role.Button
    1 -> Role.Checkbox
    2 -> Role.Switch
    3 -> Role.RadioButton
    4 -> Role.Image
    5 -> Role.DropdownList
    else -> null
}

/** App click modifier: ripple only when asked, the content dims while pressed, role by its index. */
internal fun uiClickable(
    modifier: Modifier, onClick: () -> Unit, ripple: Boolean, role: Int, composer: Composer, changed: Int
): Modifier {
    var result: Modifier = modifier
    run(composer) {
        // remember keeps one interaction source across recompositions. A new source on every pass
        // would lose the pressed state partway through a press.
        val source = remember { MutableInteractionSource() }
        // This source is also given to clickable, so its presses drive pressed. The graphicsLayer
        // block reads it and sets alpha to 0.6 while pressed and 1 otherwise.
        val pressed = source.collectIsPressedAsState()
        result = modifier
            .graphicsLayer { alpha = if (pressed.value) 0.6f else 1f }
            .clickable(source, if (ripple) ripple() else null, role = roleOf(role), onClick = onClick)
    }
    return result
}

/**
 * Values 2 to 5 each map to one overflow mode; for example, 4 gives StartEllipsis. Any other
 * value, 1 included, gives Clip.
 */
private fun overflowOf(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

/**
 * Each bit of mask marks one parameter as left at its default. For example, mask 8 sets bit 3, so
 * fontSize becomes Unspecified while every other given value is passed on. The colour and sizes
 * arrive as packed Longs and are rebuilt through Color and packedSp.
 */
internal fun uiText(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, fontStyle: FontStyle?,
    fontWeight: FontWeight?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
    changed1: Int, mask: Int
) = run(composer) {
    // Returns true when the bit is clear, which means the caller supplied that parameter.
    fun given(bit: Int) = (mask and (1 shl bit)) == 0
    Text(
        text = text,
        modifier = if (given(1) && modifier != null) modifier else Modifier,
        color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(3)) packedSp(fontSize) else TextUnit.Unspecified,
        fontStyle = if (given(4)) fontStyle else null,
        fontWeight = if (given(5)) fontWeight else null,
        letterSpacing = if (given(7)) packedSp(letterSpacing) else TextUnit.Unspecified,
        lineHeight = if (given(10)) packedSp(lineHeight) else TextUnit.Unspecified,
        overflow = if (given(11)) overflowOf(overflow) else TextOverflow.Clip,
        softWrap = if (given(12)) softWrap else true,
        maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
        minLines = if (given(14)) minLines else 1,
        onTextLayout = if (given(15)) onTextLayout else null,
        // The callers always hand their style in (the shrunk mask marks it default); it is used whenever given.
        style = style ?: androidx.compose.material3.LocalTextStyle.current
    )
}
