package unnamed;

import android.graphics.PathMeasure;

import java.util.LinkedHashMap;
import java.util.UUID;

/*
 * The kinds of the merged default-value factory DefaultValueSupplier that the build does not hold, kept verbatim
 * (names, text and order) out of the build: remembered and lazy defaults of the libraries and the serializers that the
 * serialization plugin makes, copies of library code that no built file uses, until their names are mapped. Where
 * their text names DefaultValueSupplier, it means this class; kinds 4 to 8, the app's, are DefaultValueSupplier.
 */
/**
 * Default-value factory keyed by kind. Some cases build a new object on each call, others return
 * shared instances. Kinds 12, 14, 17 and 20 return null, and any unlisted kind falls to the
 * StyleId enum serializer.
 */
final class DefaultValueSupplierLibraryKinds implements Supplier {
    public final byte kind;

    public DefaultValueSupplier(byte kind) {
        this.kind = kind;
    }

    /**
     * The serializer argument is ignored, and this constructor always selects kind 9.
     */
    public DefaultValueSupplier(UnitObjectSerializer serializer) {
        this.kind = 9;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StateKit.stateOf(Boolean.FALSE);
            case 1:
                return Absent.INSTANCE;
            case 2:
                return UUID.randomUUID();
            case 3: {
                // a scope that is cancelled right away
                TaskScope scope = ScopeKit.createScope(EmptyContext.INSTANCE);
                ScopeKit.cancel(scope, null);
                return scope;
            }
            case 9: {
                // Builds a descriptor for "kotlin.Unit" with OBJECT kind and no elements. The name
                // must not be blank and the kind must not be CLASS.
                SerialKind serialKind = SerialKind.OBJECT;
                Descriptor[] descriptorArr = new Descriptor[0];
                if (!TextChecks.isBlank("kotlin.Unit")) {
                    if (serialKind != SerialKind.CLASS) {
                        ClassBuilder classBuilder = new ClassBuilder("kotlin.Unit");
                        return new DescriptorImpl("kotlin.Unit", serialKind, classBuilder.elementNames.size(),
                                ArrayKit.toList(descriptorArr), classBuilder);
                    }
                    Callbacks.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                } else {
                    Callbacks.fail("Blank serial names are prohibited");
                }
                return null;
            }
            case 10:
                return new Holder();
            case 11:
                return new Measurer(new PathMeasure());
            case 12:
                return null;
            case 13: {
                Dispatcher dispatcher = DispatcherKit.defaultDispatcher;
                return BackgroundContext.INSTANCE;
            }
            case 14:
                return null;
            case 15:
                return new Lock();
            case 16:
                return new Registry(new LinkedHashMap<>());
            case 17:
                return null;
            case 18:
                return new Counter(0);
            case 19:
                return new LongBox(1L);
            case 20:
                return null;
            case 21:
                return new Tracker();
            case 22:
                return StyleId.Companion.serializer();
            case 23:
                return Region.Companion.serializer();
            case 24:
                return new ListWrapper(SlotSerializer.INSTANCE);
            case 25:
                return Entry.Companion.serializer();
            case 26:
                return CardMode.Companion.serializer();
            case 27:
                return new Shapes();
            case 28:
                return new ListWrapper(PeriodSerializer.INSTANCE);
            // Reached by every kind above 28 and by negative byte values.
            default: {
                StyleId[] styles = StyleId.values();
                return new EnumSerializer("com.qy.nxistbox.data.store.StyleId", styles);
            }
        }
    }
}
