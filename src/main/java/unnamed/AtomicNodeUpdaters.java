/*
 * Performs field operations on ResolvableFuture and Waiter objects through five
 * AtomicReferenceFieldUpdater instances supplied at construction. A waiter's thread and link are
 * written with lazySet. A future's value, waiter head and listener list are changed with
 * compare-and-set. Each CAS method loops: it retries a failed swap while the field still equals
 * the expected value, and returns false only once it reads a different value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicNodeUpdaters extends ArrangementKt
{
	public final AtomicReferenceFieldUpdater threadUpdater;
	public final AtomicReferenceFieldUpdater nextUpdater;
	public final AtomicReferenceFieldUpdater waitersUpdater;
	public final AtomicReferenceFieldUpdater listenersUpdater;
	public final AtomicReferenceFieldUpdater valueUpdater;

	@java.lang.Override
	public final void setPrev(Waiter waiter, Waiter next)
	{
		// lazySet is an ordered write without a full fence, so it is cheaper than a volatile
		// write, but other threads may briefly still read the old link. This method writes the
		// link through nextUpdater.
		this.nextUpdater.lazySet(waiter, next);
	}

	@java.lang.Override
	public final void setThread(Waiter waiter, Thread thread)
	{
		this.threadUpdater.lazySet(waiter, thread);
	}

	@java.lang.Override
	public final boolean casResumeState(ResolvableFuture future, Listener expect)
	{
		AtomicReferenceFieldUpdater updater;
		while (true)
		{
			updater = this.listenersUpdater;
			// On success the listener list is replaced by Listener.SENTINEL, and true tells the
			// caller it took the list it expected.
			if (updater.compareAndSet(future, expect, Listener.SENTINEL))
			{
				break;
			}

			if (updater.get(future) != expect)
			{
				return false;
			}
		}

		return true;
	}

	@java.lang.Override
	public final boolean casValue(ResolvableFuture future, java.lang.Object expect, java.lang.Object update)
	{
		AtomicReferenceFieldUpdater updater;
		while (true)
		{
			updater = this.valueUpdater;
			// The loop returns false only after reading a value other than expect, so a failed
			// swap over an unchanged field is retried.
			if (updater.compareAndSet(future, expect, update))
			{
				break;
			}

			if (updater.get(future) != expect)
			{
				return false;
			}
		}

		return true;
	}

	@java.lang.Override
	public final boolean casNext(ResolvableFuture future, Waiter expect, Waiter update)
	{
		AtomicReferenceFieldUpdater updater;
		while (true)
		{
			updater = this.waitersUpdater;
			if (updater.compareAndSet(future, expect, update))
			{
				break;
			}

			if (updater.get(future) != expect)
			{
				return false;
			}
		}

		return true;
	}

	public AtomicNodeUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater)
	{
		super();
		this.threadUpdater = threadUpdater;
		this.nextUpdater = nextUpdater;
		this.waitersUpdater = waitersUpdater;
		this.listenersUpdater = listenersUpdater;
		this.valueUpdater = valueUpdater;
	}
}
