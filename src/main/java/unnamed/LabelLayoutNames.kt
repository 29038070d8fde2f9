// Maps LabelLayoutPolicy's layout calls (compose ui: Constraints, Density, Measurable.measure) and adapts it to MeasurePolicy.
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/** The policy as a real MeasurePolicy (Constraints is a value class, so Java cannot override measure). */
fun LabelLayoutPolicy.asMeasurePolicy(): MeasurePolicy =
    MeasurePolicy { measurables, constraints -> measure(this, measurables, packed(constraints)) }

/** Constraints' packed Long (its value is @PublishedApi internal). */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
private fun packed(constraints: Constraints): Long = constraints.value

object LabelLayoutNames {
    @JvmStatic fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
    @JvmStatic fun roundDpToPx(scope: MeasureScope, dp: Float): Int = with(scope) { dp.dp.roundToPx() }
    /** The style's line height in px (its paragraph line height). */
    @JvmStatic fun lineHeightPx(scope: MeasureScope, style: TextStyle): Int = with(scope) { style.lineHeight.roundToPx() }
    @JvmStatic fun measure(measurable: Measurable, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Placeable =
        measurable.measure(Constraints(minWidth, maxWidth, minHeight, maxHeight))
}
