package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * The merged callback ResumeTask with the kinds the built screens and widgets make: 13, the Today pane's progress
 * line; 21, the week grid's divider
 * lines (first: the grid's ColumnLayout, second: the ThemeStyle; a DrawScope callback); 22 and 23, the week widget's
 * pictures for a style (first: the BadgeRenderer; 22 the message for a ForecastResult, 23 the week title for
 * ForecastDetails; ThemeStyle to Bitmap). Its other kinds are out of the build in ResumeTaskLibraryKinds.java.
 */
class ResumeTask<T, R>(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Byte) : (T) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: T): R = when (kind.toInt()) {
        13 -> drawProgress(o as DrawScope) as R
        21 -> drawDividers(o as DrawScope) as R
        22 -> {
            val badgeRenderer3 = first as BadgeRenderer
            val forecastResult2 = second as ForecastResult
            val style = o as ThemeStyle
            // The label is told whether the forecast is exactly NoForecast.INSTANCE.
            badgeRenderer3.renderLabel(forecastResult2 == NoForecast, style) as R
        }
        23 -> weekTitle(first as BadgeRenderer, second as ForecastDetails, o as ThemeStyle) as R
        else -> throw IllegalStateException("ResumeTask kind $kind")
    }

    /** Kind 13: the Today pane's progress line (first: the ThemeStyle, second: the animated progress, a State<Float>). */
    private fun drawProgress(drawer: DrawScope) = with(drawer) {
        val themeStyle3 = first as ThemeStyle
        @Suppress("UNCHECKED_CAST")
        val animatedProgress3 = second as State<Float>
        // The bar is drawn at half the height.
        val centerY = size.height / 2.0f
        val strokeWidth = 2.0f.dp.toPx()
        val horizontalPadding = 4.0f.dp.toPx()
        val width = size.width
        // The end stays a padding away from both edges, so the dot shows whole.
        val endX = (animatedProgress3.value * width).coerceIn(horizontalPadding, maxOf(horizontalPadding, width - horizontalPadding))
        // The track is drawn first, full width at 10% alpha of the accent. The progress
        // bar and the dot are drawn after it, so they paint over the track.
        drawLine(Color(themeStyle3.accent.toULong()).copy(alpha = 0.1f), Offset(0.0f, centerY), Offset(width, centerY), strokeWidth)
        drawLine(Color(themeStyle3.accent.toULong()), Offset(0.0f, centerY), Offset(endX, centerY), strokeWidth)
        drawCircle(Color(themeStyle3.shape.toULong()), horizontalPadding, Offset(endX, centerY))
    }

    private fun drawDividers(drawer: DrawScope) = with(drawer) {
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

    /** Kind 23: the week title (第 N 周, the bold style's tilted 本周 badge, the week's dates). */
    private fun weekTitle(badgeRenderer4: BadgeRenderer, forecastDetails2: ForecastDetails, style: ThemeStyle): Bitmap {
        val scale = badgeRenderer4.scale
        val accent = style.accent
        val dark = style.isDark
        val dateTextPaint = badgeRenderer4.createTextPaint(15.0f, 0,
                if (dark) badgeRenderer4.blackTypeface else badgeRenderer4.serifTypeface)
        badgeRenderer4.applyTextStyle(dateTextPaint, ArrayChecks.toArgb(accent))
        val metaTextPaint: Paint = badgeRenderer4.createTextPaint(11.0f, 0,
                if (dark) badgeRenderer4.boldTypeface else badgeRenderer4.defaultTypeface)
        badgeRenderer4.applyTextStyle(metaTextPaint, ArrayChecks.toArgb(style.secondary))
        val weekNumber = forecastDetails2.weekNumber
        // A null week label is drawn as empty text, so the layout still measures and
        // draws.
        val existingText2 = ChineseDateUtil.formatWeekLabel(weekNumber, dark) ?: ""
        val badgeTextPaint: Paint = badgeRenderer4.createTextPaint(10.0f, ArrayChecks.toArgb(accent),
                badgeRenderer4.boldTypeface)
        // The badge takes horizontal space only in dark style.
        val weekIconWidth = if (dark) 10.0f * scale + badgeTextPaint.measureText("本周") else 0.0f
        val gapWidth = 7.0f * scale
        val leadingPadding = badgeRenderer4.padding()
        // In dark style the layout reserves 2*scale + weekIconWidth + gapWidth after the
        // date. The shift of textX in the dark branch below must add the same amount
        // (badgeSpacing is 2*scale), or the meta text overlaps the badge.
        val labelEnd = dateTextPaint.measureText(existingText2) + leadingPadding + gapWidth +
                (if (dark) 2.0f * scale + weekIconWidth + gapWidth else 0.0f)
        val textWidth = metaTextPaint.measureText(forecastDetails2.text()) + labelEnd
        val badgeSpacing = 2.0f * scale
        // textWidth already contains one iconPadding, so the bitmap gets padding at both
        // ends plus 2*scale spacing. Example: at scale 2 the spacing is 4, the gap is 14
        // and the height is 60.
        val bitmapWidth = badgeRenderer4.padding() + (badgeSpacing + textWidth)
        val bitmapHeight = 30.0f * scale
        val canvasPair = BadgeRenderer.createCanvasBitmap(bitmapWidth, bitmapHeight)
        val snapshotWidth2 = canvasPair.g as Bitmap
        val label = canvasPair.h as Canvas
        val snapshotHeight2 = BadgeRenderer.centerBaseline(0.0f, bitmapHeight, dateTextPaint)
        label.drawText(existingText2, badgeRenderer4.padding(), snapshotHeight2, dateTextPaint)
        val textPadding = badgeRenderer4.padding()
        var textX = dateTextPaint.measureText(existingText2) + textPadding + gapWidth
        if (dark) {
            // tilted "this week" badge drawn between the label and the meta text
            val centerY = bitmapHeight / 2.0f
            val halfHeight = 15.0f * scale / 2.0f
            val badge = RectF(textX, centerY - halfHeight, textX + weekIconWidth, centerY + halfHeight)
            val actions = Paint(1)
            // The rotation is undone by the matching restore, so the meta text drawn after
            // the badge is not tilted.
            label.save()
            label.rotate(-6.0f, badge.centerX(), centerY)
            actions.color = ArrayChecks.toArgb(accent)
            // The shadow is drawn first, offset by 1.5*scale, and the badge fill is then
            // drawn over it in the outline colour.
            val shadow = RectF(badge)
            val shadowOffset = 1.5f * scale
            shadow.offset(shadowOffset, shadowOffset)
            label.drawRect(shadow, actions)
            actions.color = ArrayChecks.toArgb(style.outline)
            label.drawRect(badge, actions)
            actions.style = Paint.Style.STROKE
            actions.strokeWidth = shadowOffset
            actions.color = ArrayChecks.toArgb(accent)
            val progressLeft = RectF(badge)
            // The inset is half the 1.5*scale stroke width, so the border stroke stays
            // inside the badge rectangle.
            val borderInset = 0.75f * scale
            progressLeft.inset(borderInset, borderInset)
            label.drawRect(progressLeft, actions)
            val fontMetrics = badgeTextPaint.fontMetrics
            badgeTextPaint.textAlign = Paint.Align.CENTER
            // Subtracting half of ascent + descent from centerY places the baseline so the
            // glyphs sit vertically centred in the badge.
            label.drawText("本周", badge.centerX(),
                    centerY - (fontMetrics.ascent + fontMetrics.descent) / 2.0f, badgeTextPaint)
            label.restore()
            textX = badgeSpacing + weekIconWidth + gapWidth + textX
        }
        label.drawText(forecastDetails2.text(), textX, snapshotHeight2, metaTextPaint)
        return snapshotWidth2
    }
}
