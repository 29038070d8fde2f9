/*
 * Continuation wrapper that decides how a resume is handled through an int decision field. The
 * field is read and swapped via Unsafe at an offset resolved once in the static initialiser.
 * Resuming at 0 swaps the field to 2, at 1 forwards the result to the unwrapped delegate, and at
 * any other value reports "Already resumed".
 */
package unnamed;

import sun.misc.Unsafe;

public final class SafeContinuation extends CoroutineBase
{
	public static final long decisionOffset;
	// accessed through Unsafe by its name
	private volatile int _decision$volatile;

	static
	{
		try
		{
			// The offset is looked up by field name, so renaming _decision$volatile breaks class
			// initialisation. Any failure is rethrown unchecked through sneakyThrow.
			decisionOffset = UnsafeHolder.unsafe.objectFieldOffset(SafeContinuation.class.getDeclaredField("_decision$volatile"));
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	@java.lang.Override
	public final void resume(java.lang.Object value)
	{
		this.resumeWith(value);
	}

	@java.lang.Override
	public final void resumeWith(java.lang.Object value)
	{
		Unsafe unsafe;
		long offset;
		do
		{
			unsafe = UnsafeHolder.unsafe;
			offset = decisionOffset;
			int decision = unsafe.getIntVolatile(this, offset);
			if (decision != 0)
			{
				if (decision == 1)
				{
					ArrayUtils.resumeCancellable(AnimationRunner.unwrap(this.continuation), ArrayUtils.recoverResult(value));
					return;
				}
				Logger.illegalState("Already resumed");
				return;
			}
		}
		while (!unsafe.compareAndSwapInt(this, offset, 0, 2));
	}

	public SafeContinuation(Continuation delegate, ContextElement context)
	{
		super(delegate, context);
	}

	/**
	 * Casting to the inferred type parameter lets a checked Throwable escape without being
	 * declared or wrapped.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
