/*
 * Holds one selectable text's anchor, start, end and previous offset together with its
 * Measurements. It turns raw offsets into SelectionPosition values by pairing each offset with the
 * word-boundary result ThemeHelper computes over that text. crossingState compares start with end,
 * and createSelection builds a Handle from two such positions.
 */
package unnamed;

public final class SelectionInfo
{
	public final long id;
	public final int anchor;
	public final int start;
	public final int end;
	public final int prevOffset;
	public final Measurements text;

	public SelectionInfo(long id, int anchor, int start, int end, int prevOffset, Measurements text)
	{
		this.id = id;
		this.anchor = anchor;
		this.start = start;
		this.end = end;
		this.prevOffset = prevOffset;
		this.text = text;
	}

	public final SelectionPosition positionAt(int offset)
	{
		return new SelectionPosition(ThemeHelper.getWordBoundaryAt(this.text, offset), offset, this.id);
	}

	public final CrossingState crossingState()
	{
		// Start 2 and end 5 give NOT_CROSSED, start 5 and end 2 give CROSSED, and equal offsets
		// give COLLAPSED.
		return this.start < this.end ? CrossingState.NOT_CROSSED : this.start > this.end ? CrossingState.CROSSED : CrossingState.COLLAPSED;
	}

	public final Handle createSelection(int startOffset, int endOffset)
	{
		// The crossed flag is true when the start offset lies after the end offset, e.g. 7 and 3.
		return new Handle(this.positionAt(startOffset), this.positionAt(endOffset), startOffset > endOffset);
	}

	@java.lang.Override
	public final java.lang.String toString()
	{
		TextResult startBoundary = ThemeHelper.getWordBoundaryAt(this.text, this.start);
		TextResult endBoundary = ThemeHelper.getWordBoundaryAt(this.text, this.end);
		return "SelectionInfo(id=" + this.id + ", range=(" + this.start + "-" + startBoundary + "," + this.end + "-" + endBoundary + "), prevOffset=" + this.prevOffset + ")";
	}
}
