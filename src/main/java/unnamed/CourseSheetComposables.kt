// App composables of the course sheets (divider, text button, stepper, choice row, action button, text field), callable from the compiled-form Java callers.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object CourseSheetParts {
    /**
     * Reinterprets the Long's bits as the unsigned value that Color is built from, so a packed
     * colour with the top bit set keeps all its bits.
     */
    private fun color(packed: Long) = Color(packed.toULong())

    /** Label of a week-selection mode in the editor's choice row. */
    @JvmStatic
    fun modeLabel(mode: yn2): String = when (mode) {
        // The when has no else branch, so adding a value to yn2 stops this from compiling until it
        // gets a label.
        yn2.ALL -> "每周"
        yn2.ODD -> "单周"
        yn2.EVEN -> "双周"
        yn2.CUSTOM -> "自选"
    }

    /** A hairline divider in the theme's border colour. */
    @JvmStatic
    fun divider(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = run(composer) {
        // The theme is read again on each composition, so the divider follows theme changes. A
        // null modifier falls back to the plain Modifier before the full-width, 1 dp high fill is
        // added.
        val theme = v91.a.current
        Box((modifier ?: Modifier).fillMaxWidth().height(1.dp).background(color(theme.border)))
    }

    /** A text button; mask bit 2 = default modifier, bit 3 = default colour (the ink). */
    @JvmStatic
    fun textButton(
        label: String, onClick: Function0<*>, modifier: Modifier?, textColor: Long, composer: Composer, changed: Int,
        mask: Int
    ) = run(composer) {
        val theme = v91.a.current
        val typography = v91.b.current
        // Example: mask 8 ignores textColor and uses theme.ink, while mask 0 uses textColor as
        // given.
        val tint = if ((mask and 8) != 0) theme.ink else textColor
        // Mask bit 4 and a null modifier both drop the caller's modifier. clickable comes before
        // padding, so the padded area takes taps too.
        Box(
            (if ((mask and 4) != 0 || modifier == null) Modifier else modifier)
                .clickable { onClick.invoke() }.padding(horizontal = 4.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(label, color = color(tint), style = typography.labelLarge)
        }
    }

    /** A value between a back and a forward button (described by decLabel and incLabel), each enabled on its own. */
    @JvmStatic
    fun stepper(
        value: String, onDecrease: Function0<*>, onIncrease: Function0<*>, decreaseLabel: String, increaseLabel: String,
        modifier: Modifier?, decreaseEnabled: Boolean, increaseEnabled: Boolean, width: Float, composer: Composer,
        changed: Int, defaults: Int
    ) = run(composer) {
        val theme = v91.a.current
        val typography = v91.b.current
        Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
            // This local composable shares the theme and typography read once above. The content
            // description lets accessibility services announce the arrow by its label instead of
            // its glyph.
            @Composable
            fun arrow(text: String, description: String, enabled: Boolean, action: Function0<*>) {
                Box(
                    Modifier.semantics { contentDescription = description }
                        .clickable(enabled = enabled) { action.invoke() }.padding(8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // A disabled arrow is drawn in theme.hint, and its clickable ignores taps, so
                    // the action does not run.
                    Text(text, color = color(if (enabled) theme.ink else theme.hint), style = typography.titleMedium)
                }
            }
            // Bits 6 and 7 of defaults leave the two buttons at their default, enabled.
            arrow("‹", decreaseLabel, decreaseEnabled || defaults and 64 != 0, onDecrease)
            // Example: width 48 gives a value column 48 dp wide, so the arrows stay put as the
            // value text changes length.
            Text(
                value, Modifier.width(width.dp), color = color(theme.ink), textAlign = TextAlign.Center,
                style = typography.labelLarge
            )
            // Example: increaseEnabled false with defaults 128 still enables the forward arrow,
            // while defaults 0 leaves it disabled.
            arrow("›", increaseLabel, increaseEnabled || defaults and 128 != 0, onIncrease)
        }
    }

    /** One chip per (value, label) pair; the selected one is filled, a tap passes its value to onSelect. */
    @JvmStatic
    fun choiceRow(
        options: List<*>, selected: Any?, onSelect: Function1<Any?, *>, modifier: Modifier?, composer: Composer,
        changed: Int
    ) = run(composer) {
        val theme = v91.a.current
        val typography = v91.b.current
        // A bold theme gives 4 dp corners, otherwise 16 dp, and the same shape is used for border
        // and fill.
        val shape = RoundedCornerShape(if (theme.bold) 4.dp else 16.dp)
        Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (option in options) {
                // Every option must be a Pair, or the cast throws ClassCastException during
                // composition.
                val pair = option as Pair<*, *>
                // Matching uses equals on the pair's first value, so options with equal first
                // values are all shown selected.
                val on = pair.first == selected
                // A selected chip uses ink for both outline and fill. An unselected one has the
                // border colour over the surface colour.
                Box(
                    Modifier.border(1.dp, color(if (on) theme.ink else theme.border), shape)
                        .background(color(if (on) theme.ink else theme.surface), shape)
                        .clickable { onSelect.invoke(pair.first) }
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                ) {
                    // Selected text switches to the background colour so it stays readable on the
                    // ink fill. A null label prints as "null" through toString.
                    Text(
                        pair.second.toString(), color = color(if (on) theme.background else theme.ink),
                        style = typography.labelLarge
                    )
                }
            }
        }
    }

    /** The sheet's main button, filled with the ink colour; dimmed and inert when not enabled. */
    @JvmStatic
    fun actionButton(
        label: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, secondary: Boolean,
        composer: Composer, changed: Int, mask: Int
    ) = run(composer) {
        val theme = v91.a.current
        val typography = v91.b.current
        // Same bold rule as the chips, with 4 dp corners against 12 dp here.
        val shape = RoundedCornerShape(if (theme.bold) 4.dp else 12.dp)
        // A disabled button fills with theme.muted and its text turns theme.hint, while
        // clickable(enabled = false) drops taps.
        val fill = if (enabled) theme.ink else theme.muted
        Box(
            (modifier ?: Modifier).fillMaxWidth().background(color(fill), shape)
                .clickable(enabled = enabled) { onClick.invoke() }.padding(vertical = 14.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                label, color = color(if (enabled) theme.background else theme.hint), style = typography.titleMedium
            )
        }
    }

    /**
     * A labelled single-line text field with a placeholder. imeAction is ImeAction's value (mask bit 6 = the
     * default, Next); the other parameters keep their defaults in every call.
     */
    @JvmStatic
    fun textField(
        label: String, value: String, onValueChange: Function1<Any?, *>, modifier: Modifier?, placeholder: String,
        keyboardType: Int, imeAction: Int, readOnly: Boolean, multiLine: Boolean, p9: Any?, p10: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = run(composer) {
        val theme = v91.a.current
        val typography = v91.b.current
        // Example: mask 0x40 gives Next whatever imeAction holds, and mask 0 with imeAction 7
        // gives Done.
        val action = if ((mask and 0x40) != 0) ImeAction.Next else imeActionOf(imeAction)
        // Mask bit 8 or a null modifier gives a full-width column. A caller's modifier replaces
        // that one entirely, so it must set its own width.
        Column(if ((mask and 8) != 0 || modifier == null) Modifier.fillMaxWidth() else modifier) {
            Text(label, color = color(theme.secondary), style = typography.labelMedium)
            // The field shows value and reports each edit through onValueChange, so its text
            // changes only when the caller passes the new value back in.
            BasicTextField(
                value = value,
                onValueChange = { onValueChange.invoke(it) },
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
                    .border(1.dp, color(theme.border), RoundedCornerShape(if (theme.bold) 4.dp else 8.dp))
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                textStyle = typography.bodyLarge.copy(color = color(theme.ink)),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = action),
                cursorBrush = SolidColor(color(theme.ink)),
                decorationBox = { inner ->
                    Box {
                        // The placeholder shows under the inner field only while value is empty.
                        // inner() runs in every case, since it is what shows and edits the text.
                        if (value.isEmpty()) Text(placeholder, color = color(theme.hint), style = typography.bodyLarge)
                        inner()
                    }
                }
            )
        }
    }

    /**
     * Maps ImeAction codes by number, so 6 and any unknown code fall to Next.
     */
    private fun imeActionOf(value: Int): ImeAction = when (value) {
        0 -> ImeAction.None
        1 -> ImeAction.Default
        2 -> ImeAction.Go
        3 -> ImeAction.Search
        4 -> ImeAction.Send
        5 -> ImeAction.Previous
        7 -> ImeAction.Done
        else -> ImeAction.Next
    }
}

/** material3 Text with the shrunk parameter list, typed so Java can call it (qb2.b's JVM name carries a hash). */
object CourseSheetText {
    /**
     * Passes every argument to uiText in the same order, casting fontStyle and onTextLayout to the
     * types it expects. Null passes the casts, but a value of the wrong type throws
     * ClassCastException.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, fontStyle: Any?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: androidx.compose.ui.text.TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = uiText(
        text, modifier, color, fontSize, letterSpacing, fontStyle as androidx.compose.ui.text.font.FontStyle?,
        fontWeight, lineHeight, overflow, softWrap, maxLines, minLines,
        onTextLayout as ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style, composer, changed, changed1, mask
    )
}
