package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * The merged draw callback ResumeTask with the kind the built screens make: 21, the week grid's divider lines
 * (first: the grid's ColumnLayout, second: the ThemeStyle). Its other kinds are out of the build in
 * ResumeTaskLibraryKinds.java.
 */
class ResumeTask(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Byte) : (DrawScope) -> Unit {
    override fun invoke(drawer: DrawScope) = with(drawer) {
        if (kind.toInt() != 21) return
        val layout = first as ColumnLayout
        val theme = second as ThemeStyle
        // Divider lines are drawn only at positions 5 and 9.
        for (position in listOf(5, 9)) {
            // Each line sits 6 units above the position. It runs from 36 units in to 6 units before the right edge,
            // with a 0.5-unit stroke.
            val barY = (layout.columnStart(position) - 6f).dp.toPx()
            drawLine(Color(theme.dotColor.toULong()), Offset(36.dp.toPx(), barY), Offset(size.width - 6.dp.toPx(), barY), 0.5.dp.toPx())
        }
    }
}
