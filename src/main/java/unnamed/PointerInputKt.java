/*
 * Holds a shared empty pointer-event value and a helper that appends a pointer-input element,
 * built from a key and a handler, to a modifier chain.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputKt {

    public static final PointerEventData EMPTY_RESULT = new PointerEventData(EmptyItems.INSTANCE, null);



    public static final ModifierChain pointerInput(ModifierChain modifier, Object key, PointerInputEventHandler pointerInputEventHandler) {

        PointerInputElement element = new PointerInputElement(key, null, pointerInputEventHandler, 6);

        return modifier.then(element);

    }

}
