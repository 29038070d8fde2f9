/*
 * Function-reference singleton for SemaphoreKt.createSegment. Invoked with a segment id (any
 * Number, read as a long) and the previous SemaphoreSegment, it builds a new segment with 0 as the
 * third argument.
 */
package unnamed;

public final class CreateSegmentFunction extends FunctionReference implements CoroutineFunction2 {
    /**
     * Arity 2 matches the two arguments that invoke reads.
     */
    public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return new SemaphoreSegment(((Number) arg1).longValue(), (SemaphoreSegment) arg2, 0);
    }

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
