/*
 * Edit command that replaces the buffer's composing region with the given range, clamped to the
 * text length and ordered low to high. Commands compare and hash by both offsets.
 */
package unnamed;

public final class SetComposingRegionCommand implements EditCommand
{
	public final int start;
	public final int end;

	public SetComposingRegionCommand(int start, int end)
	{
		super();
		this.start = start;
		this.end = end;
	}

	@java.lang.Override
	public final void apply(EditBuffer buffer)
	{
		boolean hasComposition;
		if (buffer.compositionStart != -1)
		{
			hasComposition = true;
		}
		else
		{
			hasComposition = false;
		}

		TextStorage text = buffer.text;
		// Any existing composition is cleared first, so a range that collapses to empty after
		// clamping leaves no composition at all.
		if (hasComposition)
		{
			buffer.compositionStart = -1;
			buffer.compositionEnd = -1;
		}

		// Offsets are clamped to 0..length, so start -3 and end 50 on 10 characters give 0 and 10.
		// Reversed input such as 8 and 2 is passed to setComposition as 2 and 8.
		int clampedStart = CharClass.clamp(this.start, 0, text.length());
		int clampedEnd = CharClass.clamp(this.end, 0, text.length());
		if (clampedStart != clampedEnd)
		{
			if (clampedStart < clampedEnd)
			{
				buffer.setComposition(clampedStart, clampedEnd);
			}
			else
			{
				buffer.setComposition(clampedEnd, clampedStart);
			}
		}
	}

	@java.lang.Override
	public final boolean equals(java.lang.Object other)
	{
		if (this == other)
		{
			return true;
		}
		else if (!(other instanceof SetComposingRegionCommand))
		{
			return false;
		}
		else
		{
			SetComposingRegionCommand that = (SetComposingRegionCommand)other;
			if (this.start != that.start)
			{
				return false;
			}
			else
			{
				return this.end == that.end;
			}
		}
	}

	@java.lang.Override
	public final int hashCode()
	{
		// Mixes both offsets that equals compares, so equal commands hash alike.
		return 31 * this.start + this.end;
	}

	@java.lang.Override
	public final java.lang.String toString()
	{
		return StringHelper.formatPair(this.start, this.end, "SetComposingRegionCommand(start=", ", end=", ")");
	}
}
