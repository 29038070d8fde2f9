/*
 * Iterable that picks its iterator by kind: 0 gives a CharSequenceIterator, 1 a GeneratorIterator
 * and any other value a MappingIterator. Each iterator is built over this object, so it can reach
 * source and transformer.
 */
package unnamed;

import java.util.Iterator;

public final class KindedIterable implements IterableSource
{
	public final byte kind;
	public final java.lang.Object source;
	public final FunctionBase transformer;

	@java.lang.Override
	public final Iterator iterator()
	{
		switch (this.kind)
		{
			case 0:
				return new CharSequenceIterator(this);
			case 1:
				return new GeneratorIterator(this);
			default:
				return new MappingIterator(this);
		}
	}

	public KindedIterable(byte kind, Consumer transformer, java.lang.Object source)
	{
		this.kind = kind;
		this.source = source;
		this.transformer = transformer;
	}

	/**
	 * This constructor always sets kind 0, pairing a CharSequence source with its transformer for
	 * the CharSequenceIterator.
	 */
	public KindedIterable(CharSequence source, CoroutineFunction2 transformer)
	{
		this.kind = 0;
		this.source = source;
		this.transformer = transformer;
	}
}
