// ComposeKit: the node updater steps of the login form and its two text fields (BasicTextField in LoginFormComposable's decoration).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * One shape instance handed to each field's decoration.
 */
private val FieldShape = RoundedCornerShape(12.dp)

/**
 * Turns the int codes callers pass into a KeyboardType; 1 is Text and 7 Password, which the
 * defaults in labeledTextField rely on, and unknown codes give Unspecified.
 */
private fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
    1 -> KeyboardType.Text
    2 -> KeyboardType.Ascii
    3 -> KeyboardType.Number
    4 -> KeyboardType.Phone
    5 -> KeyboardType.Uri
    6 -> KeyboardType.Email
    7 -> KeyboardType.Password
    8 -> KeyboardType.NumberPassword
    9 -> KeyboardType.Decimal
    else -> KeyboardType.Unspecified
}

/**
 * Code 6 is Next, the default IME action of labeledTextField; codes outside 0 to 7 give
 * Unspecified.
 */
private fun imeActionOf(value: Int): ImeAction = when (value) {
    0 -> ImeAction.None
    1 -> ImeAction.Default
    2 -> ImeAction.Go
    3 -> ImeAction.Search
    4 -> ImeAction.Send
    5 -> ImeAction.Previous
    6 -> ImeAction.Next
    7 -> ImeAction.Done
    else -> ImeAction.Unspecified
}

/** One-line field of the login form; LoginFormComposable mode 1 draws its box, hint and trailing content. */
@Composable
private fun LoginTextField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier, hint: String?, keyboardType: Int,
    imeAction: Int, onImeAction: (() -> Unit)?, isPassword: Boolean, passwordVisible: Boolean, trailing: Any?
) {
    // Style and text styles come from the composition locals v91.a and v91.b, so the field picks
    // up their changes on recomposition.
    val style = v91.a.current
    val texts = v91.b.current
    // Remembered across recompositions; the focus listener below writes it and the decoration
    // reads it.
    val focused = remember { mutableStateOf(false) }
    // Keyed by a fixed hash, so the same lambda instance is kept across recompositions and only
    // its captured values are refreshed.
    val decoration = rememberComposableLambda(
        -1746307281, true,
        LoginFormComposable(style, FieldShape, trailing as Function2<*, *, *>?, focused, value, hint, texts)
    )
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged { focused.value = it.isFocused },
        textStyle = texts.bodyMedium.copy(color = Color(style.ink.toULong())),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardTypeOf(keyboardType), imeAction = imeActionOf(imeAction)),
        keyboardActions = if (onImeAction == null) {
            // With no callback, the keyboard keeps its default action handling.
            KeyboardActions.Default
        } else {
            // Done, Go, Search and Send all run the same callback; Next and Previous are left
            // unset and keep their default focus moves.
            KeyboardActions(
                onDone = { onImeAction() }, onGo = { onImeAction() }, onSearch = { onImeAction() },
                onSend = { onImeAction() }
            )
        },
        singleLine = true,
        visualTransformation = if (isPassword && !passwordVisible) PasswordVisualTransformation() else VisualTransformation.None,
        cursorBrush = SolidColor(Color(style.ink.toULong())),
        decorationBox = { innerTextField -> decoration.invoke(innerTextField, currentComposer, 0) }
    )
}

object ComposeKit {
    /** Updater.set(value, setter) */
    @JvmStatic
    fun set(setter: Function2<*, *, *>, composer: Composer, value: Any?) =
        e60.W(setter as (ComposeUiNode, Any?) -> Unit, composer, value)

    /** The step after the key hash in an inlined Layout: Updater.reconcile(ApplyOnDeactivatedNodeAssertion) */
    @JvmStatic
    fun finishKeyHash(composer: Composer) = e60.S(composer)

    /**
     * A field with its label above it (labelLarge in the hint colour, as "验证码" is drawn).
     * Defaults (mask): bit 3 modifier, bit 5 keyboard type (Password for a password field, else Text),
     * bit 6 IME action (Next); the others are taken as given.
     */
    @JvmStatic
    fun labeledTextField(
        label: String, value: String, onValueChange: Function1<*, *>, modifier: Modifier?, placeholder: String?,
        keyboardType: Int, imeAction: Int, isPassword: Boolean, passwordVisible: Boolean, trailing: Any?,
        onImeAction: Function0<*>?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // Unchecked cast; the listener has to accept a String.
        val onChange = onValueChange as (String) -> Unit
        // Mask value 32 (bit 5) picks the default keyboard: code 7 for a password field, else 1.
        // For example, defaults 96 with isPassword true give kb 7 and ime 6.
        val kb = if ((defaults and 32) != 0) (if (isPassword) 7 else 1) else keyboardType
        val ime = if ((defaults and 64) != 0) 6 else imeAction
        // Built as a composable lambda and called at once with the caller's composer, so its
        // content joins the caller's composition in place.
        val f: @Composable () -> Unit = {
            val style = v91.a.current
            val texts = v91.b.current
            Column(if ((defaults and 8) != 0 || modifier == null) Modifier else modifier) {
                Text(
                    label, Modifier.padding(bottom = 6.dp), color = Color(style.hintColor.toULong()),
                    style = texts.labelLarge
                )
                // The field always fills the column width; any sizing from the caller stays on the
                // Column.
                LoginTextField(
                    value, onChange, Modifier.fillMaxWidth(), placeholder, kb, ime,
                    onImeAction?.let { action -> { action.invoke() } }, isPassword, passwordVisible, trailing
                )
            }
        }
        (f as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A field without label; the caller's modifier (weight, focus requester) goes on the field itself. */
    @JvmStatic
    fun numberTextField(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, placeholder: String?, keyboardType: Int,
        imeAction: Int, onImeAction: Function0<*>?, isPassword: Boolean, passwordVisible: Boolean, trailing: Any?,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val onChange = onValueChange as (String) -> Unit
        // Here the caller's modifier goes on the field itself, and keyboardType and imeAction are
        // used as given, with no defaults from the mask.
        val f: @Composable () -> Unit = {
            LoginTextField(
                value, onChange, modifier ?: Modifier, placeholder, keyboardType, imeAction,
                onImeAction?.let { action -> { action.invoke() } }, isPassword, passwordVisible, trailing
            )
        }
        (f as (Composer, Int) -> Unit)(composer, 0)
    }
}
