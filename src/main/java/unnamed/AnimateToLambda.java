/*
 * Implements jf0's method i, which takes a frame time, builds an fb from the stored start value,
 * the converter's d() and e() results, the animation spec and a u62 wrapping onFrame, and passes
 * that fb with the other stored values to f50.z. It then stores the fb in animationState.g.
 */
package unnamed;

public final class AnimateToLambda
implements jf0 {
    public final cp1 animationState;
    public final Object startValue;
    public final cb converter;
    public final mb animationSpec;
    public final hb onFrame;
    public final float velocityThreshold;
    public final jf0 continuation;

    public AnimateToLambda(cp1 animationState, Object startValue, cb converter, mb animationSpec, hb onFrame, float velocityThreshold, jf0 continuation) {
        this.animationState = animationState;
        this.startValue = startValue;
        this.converter = converter;
        this.animationSpec = animationSpec;
        this.onFrame = onFrame;
        this.velocityThreshold = velocityThreshold;
        this.continuation = continuation;
    }

    @Override
    public final Object i(Object object) {
        // The argument must be a Long; any other type throws ClassCastException, and null throws
        // NullPointerException when unboxed.
        long frameTime = (Long) object;
        cb converter = this.converter;
        yi2 typeConverter = converter.d();
        Object targetValue = converter.e();
        hb onFrame = this.onFrame;
        u62 frameCallback = new u62(onFrame, (byte) 1);
        // frameTime fills both the fourth and the sixth constructor slots.
        fb scope = new fb(this.startValue, typeConverter, this.animationSpec, frameTime, targetValue, frameTime, frameCallback);
        f50.z(scope, frameTime, this.velocityThreshold, converter, onFrame, this.continuation);
        // The fb is stored only after f50.z returns, so if that call throws, g keeps its old
        // value.
        this.animationState.g = scope;
        return yk2.a;
    }
}
