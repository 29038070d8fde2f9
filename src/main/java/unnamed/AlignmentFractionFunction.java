/*
 * Maps an AxisEdge to a float, or builds an AnimationCallback, depending on kind, and reads the
 * three object fields as different types in each branch. Kind 0 returns a fraction and kind 1
 * returns an offset. For both, the first edge takes the value from the leading spec, the second
 * edge is fixed at 1.0, and the third edge takes the value from the center spec or else the
 * trailing default. Any other kind wraps the fields in a new callback.
 */
package unnamed;

public final class AlignmentFractionFunction extends LambdaBase implements Consumer {
    public final byte kind;
    public final Object source;
    public final Object transform;
    public final Object fallback;

    public AlignmentFractionFunction(Object source, Object transform, Object fallback, byte kind) {
        super(1);
        this.kind = kind;
        this.source = source;
        this.transform = transform;
        this.fallback = fallback;
    }

    @Override
    public Object invoke(Object obj) {
        byte b = this.kind;
        Object source = this.source;
        Object transform = this.transform;
        Object fallback = this.fallback;

        // The casts below depend on kind, so fields whose types do not suit their kind throw
        // ClassCastException here.
        switch (b) {
            case 0: {
                // Starts at 1.0, so ordinal 1, and ordinal 0 with no leading fraction, both return
                // 1.0.
                float fraction = 1.0f;
                switch (((AxisEdge) obj).ordinal()) {
                    case 0:
                        FractionValue leadingFraction = ((LeadingSpec) source).spec.fraction;
                        if (leadingFraction != null) {
                            fraction = leadingFraction.value;
                        }
                        break;

                    case 1:
                        break;

                    case 2:
                        FractionValue centerFraction = ((CenterSpec) transform).spec.fraction;
                        // Example: with no center fraction, the trailing spec's defaultFraction is
                        // returned, so ordinal 2 always yields a number.
                        fraction = centerFraction != null ? centerFraction.value : ((TrailingSpec) fallback).defaultFraction;
                        break;

                    default:
                        // Ordinals past 2 are logged, and the caller gets null instead of a Float.
                        Logger.logUnreachable();
                        return null;
                }
                return Float.valueOf(fraction);
            }

            case 1: {
                // Same default as the fraction branch: ordinal 1, and ordinal 0 with no leading
                // offset, both return 1.0.
                float offset = 1.0f;
                switch (((AxisEdge) obj).ordinal()) {
                    case 0:
                        OffsetValue leadingOffset = ((LeadingSpec) source).spec.offset;
                        if (leadingOffset != null) {
                            offset = leadingOffset.value;
                        }
                        break;

                    case 1:
                        break;

                    case 2:
                        OffsetValue centerOffset = ((CenterSpec) transform).spec.offset;
                        offset = centerOffset != null ? centerOffset.value : ((TrailingSpec) fallback).defaultOffset;
                        break;

                    default:
                        Logger.logUnreachable();
                        return null;
                }
                return Float.valueOf(offset);
            }

            default: {
                TargetState targetState = (TargetState) source;
                AnimatableValue animatable = (AnimatableValue) fallback;
                // Here fallback is read as the animatable value, and transform is passed on
                // without a cast.
                return new AnimationCallback(targetState, transform, animatable, (byte) 0);
            }
        }
    }
}
