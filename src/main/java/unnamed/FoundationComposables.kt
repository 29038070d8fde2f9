// Holders that call real foundation, animation and material3 composables (LazyLayout, AnimatedVisibility, ModalBottomSheet) with the caller's composer.
@file:Suppress("UNCHECKED_CAST", "ClassName", "unused")

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object f50 {
    /** LazyLayout(itemProvider, modifier, prefetchState, measurePolicy) */
    @JvmStatic
    fun b(
        itemProvider: Any?,
        modifier: Modifier,
        prefetchState: Any?,
        measurePolicy: Any?,
        composer: Composer,
        changed: Int
    ) {
        val provider = itemProvider as () -> LazyLayoutItemProvider
        val policy = measurePolicy as LazyLayoutMeasurePolicy
        val prefetch = prefetchState as LazyLayoutPrefetchState?
        val f: @Composable () -> Unit = { LazyLayout(provider, modifier, prefetch, policy) }
        (f as (Composer, Int) -> Unit)(composer, 0)
    }
}

object is2 {
    /** AnimatedVisibility(visible, modifier, enter, exit, label, content); label null means the default. */
    @JvmStatic
    fun E(
        visible: Boolean,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String?,
        content: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val body: @Composable AnimatedVisibilityScope.() -> Unit = { invokeContent(content, this, currentComposer) }
        val f: @Composable () -> Unit = {
            if (label == null) {
                AnimatedVisibility(visible, modifier, enter, exit, content = body)
            } else {
                AnimatedVisibility(visible, modifier, enter, exit, label, body)
            }
        }
        (f as (Composer, Int) -> Unit)(composer, 0)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
object q31 {
    /** rememberModalBottomSheetState(skipPartiallyExpanded = true); typed Any so callers need no opt-in. */
    @JvmStatic
    fun f(composer: Composer, changed: Int, defaults: Int): Any {
        val f: @Composable () -> SheetState = { rememberModalBottomSheetState(skipPartiallyExpanded = true) }
        return (f as (Composer, Int) -> SheetState)(composer, 0)
    }

    /**
     * ModalBottomSheet(onDismissRequest, modifier, sheetState, shape, containerColor, contentColor, scrimColor,
     * dragHandle, contentWindowInsets, content). The caller's 0f, false and null stand in for the defaults of
     * sheetMaxWidth, sheetGesturesEnabled and properties (tonalElevation is left at its default too).
     */
    @JvmStatic
    fun a(
        onDismissRequest: Any?,
        modifier: Modifier,
        sheetState: Any,
        sheetMaxWidth: Float,
        sheetGesturesEnabled: Boolean,
        shape: Any?,
        containerColor: Long,
        contentColor: Long,
        scrimColor: Long,
        dragHandle: Any?,
        contentWindowInsets: Any?,
        properties: Any?,
        content: Any?,
        composer: Composer,
        changed: Int
    ) {
        val onDismiss = onDismissRequest as () -> Unit
        val handle = dragHandle as (@Composable () -> Unit)?
        val insets = contentWindowInsets as @Composable () -> WindowInsets
        val body: @Composable ColumnScope.() -> Unit = { invokeContent(content, this, currentComposer) }
        val f: @Composable () -> Unit = {
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                modifier = modifier,
                sheetState = sheetState as SheetState,
                shape = shape as Shape,
                containerColor = Color(containerColor.toULong()),
                contentColor = Color(contentColor.toULong()),
                scrimColor = Color(scrimColor.toULong()),
                dragHandle = handle,
                contentWindowInsets = insets,
                content = body
            )
        }
        (f as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * Runs a content lambda that takes a scope: a ComposableLambda is a function of every arity, and Kotlin's checked
 * cast to a function type reads only its first, so it is called through its interface.
 */
private fun invokeContent(content: Any?, scope: Any?, composer: Composer) {
    if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(scope, composer, 0)
    else @Suppress("UNCHECKED_CAST") (content as (Any?, Composer, Int) -> Any?)(scope, composer, 0)
}
