// The login screen's own composables (icon and loading buttons, link text, logo, captcha image, remember-me row, error text) as Java calls them.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.graphics.BitmapFactory
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private fun color(packed: Long): Color = Color(packed.toULong())

private fun icon(name: String, path: String): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .addPath(addPathNodes(path), fill = SolidColor(Color.Black))
        .build()

object UiComponents {
    /**
     * A 40 dp round-touch icon. Mask: bit 3 modifier, bit 4 the unused flag, bit 5 tint (default the ink colour).
     */
    @JvmStatic
    fun iconButton(
        icon: ImageVector, contentDescription: String, onClick: Function0<*>, modifier: Modifier?, flag: Boolean,
        tint: Long, composer: Composer, changed: Int, defaults: Int
    ) = run(composer) {
        val style = v91.a.current
        val color = if ((defaults and 32) != 0) color(style.ink) else color(tint)
        Box(
            (modifier ?: Modifier).size(40.dp).clip(RoundedCornerShape(20.dp)).clickable { onClick.invoke() },
            contentAlignment = Alignment.Center
        ) {
            Icon(icon, contentDescription, Modifier.size(22.dp), color)
        }
    }

    /** Modifier.focusRequester(requester) */
    @JvmStatic
    fun focusRequester(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)

    /** rememberComposableLambda(key, true, block) */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = hq0.S(key, block, composer)

    /**
     * The full-width main button. While [loading] it shows the caller's loading text, dims and takes no clicks.
     * Mask: bit 2 modifier, bit 3 the unused flag.
     */
    @JvmStatic
    fun loadingButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, flag: Boolean, loading: Boolean,
        composer: Composer, changed: Int, defaults: Int
    ) = run(composer) {
        val style = v91.a.current
        val texts = v91.b.current
        Box(
            (modifier ?: Modifier).fillMaxWidth().height(48.dp).clip(RoundedCornerShape(12.dp))
                .background(color(style.ink)).alpha(if (loading) 0.6f else 1f)
                .clickable(enabled = !loading) { onClick.invoke() },
            contentAlignment = Alignment.Center
        ) {
            Text(text, color = color(style.surface), style = texts.labelLarge)
        }
    }

    /** A clickable text in the given colour. Mask: bit 2 modifier. */
    @JvmStatic
    fun linkText(
        text: String, onClick: Function0<*>, modifier: Modifier?, textColor: Long, composer: Composer,
        changed: Int, defaults: Int
    ) = run(composer) {
        val texts = v91.b.current
        Text(
            text, (modifier ?: Modifier).clickable { onClick.invoke() }.padding(horizontal = 8.dp, vertical = 6.dp),
            color = color(textColor), style = texts.bodyMedium
        )
    }

    /** The themed surface with a shadow (hq0.L) */
    @JvmStatic
    fun glow(
        modifier: Modifier, style: ThemeStyle, color: Long, shape: Shape, elevation: Float, shadowColor: Long, mask: Int
    ): Modifier = hq0.L(modifier, style, color, shape, elevation, shadowColor, mask)

    /** background(color, shape) */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = hq0.s(modifier, color, shape)
}

object LoginWidgets {
    @JvmField
    val closeIcon: ImageVector = icon(
        "close",
        "M19,6.41L17.59,5 12,10.59 6.41,5 5,6.41 10.59,12 5,17.59 6.41,19 12,13.41 17.59,19 19,17.59 13.41,12z"
    )

    @JvmField
    val refreshIcon: ImageVector = icon(
        "refresh",
        "M17.65,6.35C16.2,4.9 14.21,4 12,4c-4.42,0 -7.99,3.58 -7.99,8s3.57,8 7.99,8c3.73,0 6.84,-2.55 7.73,-6h-2.08" +
            "c-0.82,2.33 -3.04,4 -5.65,4 -3.31,0 -6,-2.69 -6,-6s2.69,-6 6,-6c1.66,0 3.14,0.69 4.22,1.78L13,11h7V4l-2.35,2.35z"
    )

    /** The app mark: a rounded square in the ink colour with "学" on it. */
    @JvmStatic
    fun appLogo(modifier: Modifier, composer: Composer, changed: Int) = run(composer) {
        val style = v91.a.current
        Box(
            modifier.aspectRatio(1f).clip(RoundedCornerShape(16.dp)).background(color(style.ink)),
            contentAlignment = Alignment.Center
        ) {
            Text("学", color = color(style.surface), fontSize = 28.sp, fontWeight = FontWeight.Bold)
        }
    }

    /** The error under the form, in the error colour; nothing when there is no message. */
    @JvmStatic
    fun errorText(message: String?, texts: TextStyleSet, style: ThemeStyle, composer: Composer, changed: Int) =
        run(composer) {
            if (!message.isNullOrEmpty()) {
                Text(
                    message, Modifier.fillMaxWidth().padding(top = 8.dp), color = color(style.errorColor),
                    style = texts.bodyMedium
                )
            }
        }

    /** The error text's change: the new one fades in as the old one fades out. */
    @JvmStatic
    fun errorTransition(): ContentTransform = fadeIn(tween(220)) togetherWith fadeOut(tween(150))

    /** The password field's trailing toggle: "显示" shows the password, "隐藏" hides it again. */
    @JvmStatic
    fun passwordToggle(visible: State<*>, style: ThemeStyle, composer: Composer, changed: Int) = run(composer) {
        val texts = v91.b.current
        val shown = visible.value as Boolean
        Box(
            Modifier.size(44.dp).clip(RoundedCornerShape(22.dp)).clickable {
                (visible as MutableState<Boolean>).value = !shown
            },
            contentAlignment = Alignment.Center
        ) {
            Text(if (shown) "隐藏" else "显示", color = color(style.hintColor), style = texts.labelLarge)
        }
    }
}

object CaptchaSection {
    private var lastCaptcha: ClassInfo? = null
    private var lastBitmap: ImageBitmap? = null

    /** The captcha's PNG decoded once per captcha; null without a captcha or when it is not an image. */
    @JvmStatic
    @Synchronized
    fun bitmapOf(captcha: ClassInfo?): ImageBitmap? {
        if (captcha == null) return null
        if (captcha !== lastCaptcha) {
            lastBitmap = BitmapFactory.decodeByteArray(captcha.image, 0, captcha.image.size)?.asImageBitmap()
            lastCaptcha = captcha
        }
        return lastBitmap
    }

    /** The captcha image (keyed by its uuid); a tap fetches a new one. Without an image it says "点击获取". */
    @JvmStatic
    fun captchaImage(bitmap: ImageBitmap?, code: String?, onRefresh: Function0<*>, composer: Composer, changed: Int) =
        run(composer) {
            val style = v91.a.current
            val texts = v91.b.current
            Box(
                Modifier.width(104.dp).height(48.dp).clip(RoundedCornerShape(12.dp)).background(color(style.surface))
                    .clickable { onRefresh.invoke() },
                contentAlignment = Alignment.Center
            ) {
                if (bitmap != null) {
                    key(code) {
                        Image(bitmap, "验证码", Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
                    }
                } else {
                    Text("点击获取", color = color(style.hintColor), style = texts.labelLarge)
                }
            }
        }

    /** "记住密码" with a check box; the whole row toggles. */
    @JvmStatic
    fun rememberMeRow(checked: Boolean, onChange: Function1<*, *>, composer: Composer, changed: Int) =
        run(composer) {
            val style = v91.a.current
            val texts = v91.b.current
            Row(
                Modifier.clickable { (onChange as (Boolean) -> Unit).invoke(!checked) }.padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    Modifier.size(18.dp).clip(RoundedCornerShape(4.dp))
                        .background(if (checked) color(style.ink) else Color.Transparent)
                        .border(1.dp, color(style.ink), RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    if (checked) Text("✓", color = color(style.surface), fontSize = 12.sp)
                }
                Spacer(Modifier.width(8.dp))
                Text("记住密码", color = color(style.subtitleColor), style = texts.bodyMedium)
            }
        }
}
