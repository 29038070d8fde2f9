/*
 * Converts AppState to and from a kotlinx.serialization structure with seven named elements. The
 * static block builds one descriptor, and the singleton INSTANCE hands it out. serialize writes a
 * field only when the encoder asks for defaults or the value differs from its default. deserialize
 * accepts elements in whatever order the decoder reports them and sets one bit per index it reads.
 * It then passes that bit mask and the raw values, which stay null if absent, to an AppState
 * constructor.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Seven AppState fields use indices 0-6. The descriptor, childSerializers(), serialize() and deserialize() must all keep the same
 * order.
 */
public final class AppStateSerializer implements GeneratedSerializer {
    /**
     * Assigned only in the static block, so it is shared by every call through INSTANCE.
     */
    private static final SerialDescriptor descriptor;
    public static final AppStateSerializer INSTANCE = new AppStateSerializer();

    @Override
    public final KSerializer[] childSerializers() {
        // Only entries 0 and 3 of the shared lazy array are read here, and getValue resolves each
        // one on first use.
        Lazy[] serializers = AppState.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slots 1, 4, 5 and 6 are wrapped by getNullable, the nullable fields. Slots 0 and 3 come from
        // AppState.childSerializers.
        return new KSerializer[]{(KSerializer) serializers[0].getValue(), BuiltinSerializersKt.getNullable(stringSerializer), CalendarSettingsSerializer.INSTANCE, (KSerializer) serializers[3].getValue(), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(NoticeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    static {
        // INSTANCE is already set here because its declaration initializer runs before this static
        // block; placing the block above it would hand the descriptor a null serializer.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.qy.nxistbox.data.store.AppState", INSTANCE, 7);
        // Every element is flagged true, matching serialize() leaving out default values.
        serialDescriptor.addElement("terms", true);
        serialDescriptor.addElement("activeTerm", true);
        serialDescriptor.addElement("settings", true);
        serialDescriptor.addElement("changes", true);
        serialDescriptor.addElement("calendarSignature", true);
        serialDescriptor.addElement("notice", true);
        serialDescriptor.addElement("noticeRead", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AppState state = (AppState) obj;
        String noticeRead = state.noticeRead;
        Notice notice = state.notice;
        String calendarSignature = state.calendarSignature;
        List changes = state.changes;
        CalendarSettings settings = state.settings;
        String activeTerm = state.activeTerm;
        Map terms = state.terms;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        Lazy[] serializers = AppState.childSerializers;
        // terms counts as default when it equals an empty map, so an empty map is left out of the
        // output unless the encoder requests defaults.
        if (output.shouldEncodeElementDefault(descriptor2, 0) || !terms.equals(java.util.Collections.emptyMap())) {
            output.encodeSerializableElement(descriptor2, 0, (KSerializer) serializers[0].getValue(), terms);
        }
        // Nullable fields are skipped only when null; the nullable encode call still lets a null
        // be written when defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor2, 1) || activeTerm != null) {
            output.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, activeTerm);
        }
        // A fresh CalendarSettings is built for each call, and its equals decides whether settings
        // is treated as the default and omitted.
        if (output.shouldEncodeElementDefault(descriptor2, 2) || !settings.equals(new CalendarSettings())) {
            output.encodeSerializableElement(descriptor2, 2, CalendarSettingsSerializer.INSTANCE, settings);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 3) || !changes.equals(java.util.Collections.emptyList())) {
            output.encodeSerializableElement(descriptor2, 3, (KSerializer) serializers[3].getValue(), changes);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 4) || calendarSignature != null) {
            output.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, calendarSignature);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 5) || notice != null) {
            output.encodeNullableSerializableElement(descriptor2, 5, NoticeSerializer.INSTANCE, notice);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 6) || noticeRead != null) {
            output.encodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, noticeRead);
        }
        // Must pair with beginStructure above, after every element has been written.
        output.endStructure(descriptor2);
    }

    @Override
    public final Object deserialize(Decoder input) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder decoder = input.beginStructure(desc);
        Lazy[] serializers = AppState.childSerializers;
        // Every local starts null, so a field missing from the input reaches the constructor as
        // null with its bit clear.
        Map terms = null;
        String activeTerm = null;
        CalendarSettings settings = null;
        List changes = null;
        String calendarSignature = null;
        Notice notice = null;
        String noticeRead = null;
        boolean reading = true;
        // Bit k is set when index k is read; input holding only terms and notice gives 1 | 32 =
        // 33.
        int seen = 0;
        while (reading) {
            int index = decoder.decodeElementIndex(desc);
            switch (index) {
                // -1 ends the loop; an index outside 0-6 throws UnknownFieldException.
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The value read so far is passed as previousValue, so a repeated key gives
                    // the decoder the earlier result.
                    terms = (Map) decoder.decodeSerializableElement(desc, 0, (KSerializer) serializers[0].getValue(), terms);
                    seen |= 1;
                    break;
                case 1:
                    activeTerm = (String) decoder.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, activeTerm);
                    seen |= 2;
                    break;
                case 2:
                    settings = (CalendarSettings) decoder.decodeSerializableElement(desc, 2, CalendarSettingsSerializer.INSTANCE, settings);
                    seen |= 4;
                    break;
                case 3:
                    changes = (List) decoder.decodeSerializableElement(desc, 3, (KSerializer) serializers[3].getValue(), changes);
                    seen |= 8;
                    break;
                case 4:
                    calendarSignature = (String) decoder.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, calendarSignature);
                    seen |= 16;
                    break;
                case 5:
                    notice = (Notice) decoder.decodeNullableSerializableElement(desc, 5, NoticeSerializer.INSTANCE, notice);
                    seen |= 32;
                    break;
                case 6:
                    noticeRead = (String) decoder.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, noticeRead);
                    seen |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        decoder.endStructure(desc);
        // The mask comes first so the constructor can tell which of the following values were
        // actually read.
        return new AppState(seen, terms, activeTerm, settings, changes, calendarSignature, notice, noticeRead);
    }
}
