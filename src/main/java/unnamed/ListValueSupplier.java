/*
 * Supplier whose result depends on kind: 0 returns the list element at index 2, 1 returns the list
 * itself, and any other value returns a new state cell holding the list's distinct elements.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ListValueSupplier implements Function0
{
	public final byte kind;
	public final List list;

	public ListValueSupplier(List list, byte kind)
	{
		this.kind = kind;
		this.list = list;
	}

	@java.lang.Override
	public final java.lang.Object invoke()
	{
		switch (this.kind)
		{
			case 0:
				// Throws IndexOutOfBoundsException when the list has fewer than three elements.
				return (java.lang.Integer)this.list.get(2);
			case 1:
				return this.list;
			default:
				MutableState state = c60.E(CollectionsKt.toList((Iterable)CollectionsKt.toSet(this.list)));
				return state;
		}
	}
}
