/*
 * Supplier with three kinds built around a BuilderHost. Kinds 0 and 1 register a named effect with
 * the host registry under dataKey or positionerKey, then read back what the effect stored into a
 * SyncReport, raising a lateinit error if nothing was stored. Kind 1 hands the registry a kind 2
 * supplier. Kind 2 resolves the builder against attached coordinates and translates the result
 * into root space.
 */
package unnamed;

public final class ResultSupplier implements Supplier {
    public final byte kind;
    public final BuilderHost host;
    public final PositionBuilder builder;

    public ResultSupplier(BuilderHost host, PositionBuilder builder, byte kind) {
        this.kind = kind;
        this.host = host;
        this.builder = builder;
    }

    @Override
    public Object get() {
        byte b = this.kind;
        BuilderHost host = this.host;
        PositionBuilder builder = this.builder;

        switch (b) {
            case 0: {
                ViewKey dataKey = host.dataKey;
                DataBuilderFunction createParent = new DataBuilderFunction(builder, (byte)2);
                Object lifecycleReport = new SyncReport();
                host.registry.register("dataBuilder", dataKey, new Effect2(lifecycleReport, createParent, (byte)2));
                // result is read right after register returns, so it is set only if the effect
                // filled it during that call.
                Object parent = ((SyncReport)lifecycleReport).result;
                if (parent == null) {
                    ProfileAndEmojiUtils.throwLateinit("result");
                    throw null;
                }
                return (DataResult) parent;
            }

            case 1: {
                ViewKey positionerKey = host.positionerKey;
                // The kind 2 supplier computes the actual position; this branch only registers it
                // and returns whatever result the effect stored.
                ResultSupplier positionerSupplier = new ResultSupplier(host, builder, (byte)2);
                Object lifecycleReport = new SyncReport();
                host.registry.register("positioner", positionerKey, new Effect2(lifecycleReport, positionerSupplier, (byte)2));
                Object parent = ((SyncReport)lifecycleReport).result;
                if (parent == null) {
                    ProfileAndEmojiUtils.throwLateinit("result");
                    throw null;
                }
                return (Point2) parent;
            }

            default: {
                Object current = host.coordinatesSource.get();
                // Only attached coordinates yield a position
                Coordinates coordinates = (Coordinates) (((Coordinates) current).isAttached() ? current : null);
                // Example: detached coordinates give Point2.ZERO, while attached ones give the
                // resolved point shifted by localToRoot(0L).
                return coordinates == null ? Point2.ZERO : builder.resolve(coordinates).translate(coordinates.localToRoot(0L));
            }
        }
    }
}
