/*
 * Captures a Node's metadata and the keys of its children, collected by Node.collectChildren with
 * argument 4, that pass the predicate, keeping child order.
 */
package unnamed;

import java.util.List;

public final class FilteredItems
{
	public final NodeMetadata metadata;
	public final KeyList filtered;

	public FilteredItems(Node source, NodePredicate predicate)
	{
		super();
		this.metadata = source.metadata;
		List children = Node.collectChildren(4, source);
		// Sized to the full child count, the most keys that can pass.
		this.filtered = new KeyList(children.size());
		int count = children.size();

		for (int index = 0; index < count; ++index)
		{
			Node child = (Node)children.get(index);
			if (predicate.test(child.key))
			{
				this.filtered.add(child.key);
			}
		}
	}
}
