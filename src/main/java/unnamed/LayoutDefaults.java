/*
 * Static holder whose initialiser sets defaultIndex to 0 and constructs an empty CapacityBuffer.
 */
package unnamed;

public abstract class LayoutDefaults
{
	public static final int defaultIndex;

	static
	{
		defaultIndex = 0;
		new CapacityBuffer(0);
	}
}
