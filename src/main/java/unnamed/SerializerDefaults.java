/*
 * Holds one shared DefaultValueProvider, created once when the class initialises.
 */
package unnamed;

public abstract class SerializerDefaults
{
	public static final DefaultValueProvider defaultSerializer = new DefaultValueProvider(new ValueFactory((byte)25), (byte)1);
}
