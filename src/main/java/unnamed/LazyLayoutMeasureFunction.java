/*
 * Measure function of a lazy layout's subcomposition. Each call wraps the SubcomposeMeasureScope
 * it gets in a LazyLayoutMeasureScopeImpl bound to the item content factory, then hands that scope
 * and the constraints to ComposableLambdaParts.measure together with the stored policy.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import kotlin.jvm.functions.Function2;

/** Kind 10: the SubcomposeLayout measure policy of a lazy layout, measuring through a LazyLayoutMeasureScope. */
public final class LazyLayoutMeasureFunction implements Function2 {
    private final LazyLayoutItemContentFactory factory;
    private final LazyLayoutMeasurePolicy measurePolicy;
    private final byte kind;

    public LazyLayoutMeasureFunction(LazyLayoutItemContentFactory factory, LazyLayoutMeasurePolicy measurePolicy, byte kind) {
        this.factory = factory;
        this.measurePolicy = measurePolicy;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object constraints) {
        // A new wrapper is built for each measure pass, so no scope is kept from one pass to the
        // next.
        LazyLayoutMeasureScopeImpl measureScope = new LazyLayoutMeasureScopeImpl(factory, (SubcomposeMeasureScope) scope);
        // The constraints go on in the form they arrived in.
        return ComposableLambdaParts.measure(measurePolicy, measureScope, constraints);
    }
}
