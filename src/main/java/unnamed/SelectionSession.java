/*
 * Carries the inputs of one selection pass: id, timestamp, layout, direction, current Handle,
 * config and target. It also holds a six-slot CapacityBuffer, an item list and three indices that
 * start at -1 to mean unset. resolveIndex turns an unset index into one derived from cursorIndex,
 * depending on how CharClass.compareOrder orders two boundary anchors.
 */
package unnamed;

import java.util.ArrayList;

public final class SelectionSession
{
	public final long id;
	public final long timestamp;
	public final AttachableLayout layout;
	public final boolean isRtl;
	public final Handle selection;
	public final SelectionConfig config;
	public final SelectionTarget handle;
	public final boolean isEditable;
	public final CapacityBuffer queue;
	public final ArrayList items;
	public int startIndex;
	public int endIndex;
	public int cursorIndex;

	public SelectionSession(long id, long timestamp, AttachableLayout layout, boolean isRtl, Handle selection, SelectionConfig config, SelectionTarget handle, boolean isEditable)
	{
		super();
		this.id = id;
		this.timestamp = timestamp;
		this.layout = layout;
		this.isRtl = isRtl;
		this.selection = selection;
		this.config = config;
		this.handle = handle;
		this.isEditable = isEditable;
		// reading the field forces LayoutDefaults to initialise
		int defaultIndex = LayoutDefaults.defaultIndex;
		this.queue = new CapacityBuffer(6);
		this.items = new ArrayList<>();
		// The value -1 marks each index as unset, and resolveIndex relies on this sentinel.
		this.startIndex = -1;
		this.endIndex = -1;
		this.cursorIndex = -1;
	}

	public final int resolveIndex(int current, BoundaryAnchor start, BoundaryAnchor end)
	{
		// Only the -1 sentinel is resolved; any index already set is returned unchanged.
		if (current == -1)
		{
			switch (CharClass.compareOrder(start, end).ordinal())
			{
				// Ordinal 0 yields the slot before the cursor, so cursorIndex 4 gives 3 (and -1
				// gives -2). Ordinal 1 gives 4. Ordinal 2 falls through and returns -1.
				case 0:
					return this.cursorIndex - 1;
				case 1:
					return this.cursorIndex;
				case 2:
					break;
				default:
					Logger.unexpectedBranch();
					return 0;
			}
		}
		return current;
	}
}
