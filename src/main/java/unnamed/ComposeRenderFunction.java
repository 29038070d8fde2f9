package unnamed;

import kotlin.jvm.functions.Function3;

/** A composable lambda with one argument in compiled form: invoke(argument, composer, changed). */
public interface ComposeRenderFunction extends Function3<Object, Object, Object, Object> {
}
