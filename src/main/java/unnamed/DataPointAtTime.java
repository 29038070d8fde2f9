/*
 * Mutable pair of a long time and a float value, with value-based equals, hashCode and toString.
 */
package unnamed;

public final class DataPointAtTime
{
	public long time;
	public float dataPoint;

	@java.lang.Override
	public final boolean equals(java.lang.Object other)
	{
		if (this == other)
		{
			return true;
		}
		else if (!(other instanceof DataPointAtTime))
		{
			return false;
		}
		else
		{
			DataPointAtTime that = (DataPointAtTime)other;
			if (this.time != that.time)
			{
				return false;
			}
			else
			{
				// Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from
				// -0.0f, which keeps equals consistent with Float.hashCode below.
				return java.lang.Float.compare(this.dataPoint, that.dataPoint) == 0;
			}
		}
	}

	@java.lang.Override
	public final int hashCode()
	{
		int timeHash = java.lang.Long.hashCode(this.time);
		// Both fields are public and mutable, so this hash changes whenever either field is
		// reassigned.
		return 31 * timeHash + java.lang.Float.hashCode(this.dataPoint);
	}

	@java.lang.Override
	public final java.lang.String toString()
	{
		return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ")";
	}
}
