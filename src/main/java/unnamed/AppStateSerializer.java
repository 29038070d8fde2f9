package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Seven AppState fields use indices 0-6. The descriptor, b(), d() and a() must all keep the same
 * order.
 */
public final class AppStateSerializer implements pg0 {
    private static final hy1 descriptor;
    public static final AppStateSerializer INSTANCE = new AppStateSerializer();

    @Override
    public final ts0[] b() {
        yu0[] serializers = AppState.childSerializers;
        b52 stringSerializer = b52.a;
        // Slots 1, 4, 5 and 6 are wrapped by py.A, the nullable fields. Slots 0 and 3 come from
        // AppState.childSerializers.
        return new ts0[]{(ts0) serializers[0].getValue(), py.A(stringSerializer), CalendarSettingsSerializer.INSTANCE, (ts0) serializers[3].getValue(), py.A(stringSerializer), py.A(NoticeSerializer.INSTANCE), py.A(stringSerializer)};
    }

    static {
        zj1 serialDescriptor = new zj1("com.qy.nxistbox.data.store.AppState", INSTANCE, 7);
        // Every element is flagged true, matching d() leaving out default values.
        serialDescriptor.l("terms", true);
        serialDescriptor.l("activeTerm", true);
        serialDescriptor.l("settings", true);
        serialDescriptor.l("changes", true);
        serialDescriptor.l("calendarSignature", true);
        serialDescriptor.l("notice", true);
        serialDescriptor.l("noticeRead", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final hy1 c() {
        return descriptor;
    }

    @Override
    public final void d(x42 encoder, Object obj) {
        AppState state = (AppState) obj;
        String noticeRead = state.noticeRead;
        Notice notice = state.notice;
        String calendarSignature = state.calendarSignature;
        List changes = state.changes;
        CalendarSettings settings = state.settings;
        String activeTerm = state.activeTerm;
        Map terms = state.terms;
        hy1 descriptor2 = c();
        x42 output = encoder.a(descriptor2);
        yu0[] serializers = AppState.childSerializers;
        // A field is written only when the encoder asks for defaults or the value differs from its
        // default. The defaults are an empty map or list, null, or new CalendarSettings().
        // Changing a default in AppState means changing the comparison here too.
        if (output.v(descriptor2) || !hq0.r(terms, k70.g)) {
            output.p(descriptor2, 0, (ts0) serializers[0].getValue(), terms);
        }
        if (output.v(descriptor2) || activeTerm != null) {
            output.o(descriptor2, 1, b52.a, activeTerm);
        }
        // Relies on CalendarSettings equality; a freshly built instance counts as the default.
        if (output.v(descriptor2) || !hq0.r(settings, new CalendarSettings())) {
            output.p(descriptor2, 2, CalendarSettingsSerializer.INSTANCE, settings);
        }
        if (output.v(descriptor2) || !hq0.r(changes, j70.g)) {
            output.p(descriptor2, 3, (ts0) serializers[3].getValue(), changes);
        }
        if (output.v(descriptor2) || calendarSignature != null) {
            output.o(descriptor2, 4, b52.a, calendarSignature);
        }
        if (output.v(descriptor2) || notice != null) {
            output.o(descriptor2, 5, NoticeSerializer.INSTANCE, notice);
        }
        if (output.v(descriptor2) || noticeRead != null) {
            output.o(descriptor2, 6, b52.a, noticeRead);
        }
        output.u(descriptor2);
    }

    @Override
    public final Object a(sy input) {
        hy1 desc = descriptor;
        ar decoder = input.z(desc);
        yu0[] serializers = AppState.childSerializers;
        Map terms = null;
        String activeTerm = null;
        CalendarSettings settings = null;
        List changes = null;
        String calendarSignature = null;
        Notice notice = null;
        String noticeRead = null;
        boolean reading = true;
        // Bit i of seen marks field i as read: terms 1, activeTerm 2, settings 4, changes 8,
        // calendarSignature 16, notice 32, noticeRead 64. It reaches AppState alongside the
        // values.
        int seen = 0;
        while (reading) {
            int index = decoder.h(desc);
            switch (index) {
                // -1 ends the loop; an index outside 0-6 throws al2.
                case -1:
                    reading = false;
                    break;
                case 0:
                    terms = (Map) decoder.t(desc, 0, (ts0) serializers[0].getValue(), terms);
                    seen |= 1;
                    break;
                case 1:
                    activeTerm = (String) decoder.g(desc, 1, b52.a, activeTerm);
                    seen |= 2;
                    break;
                case 2:
                    settings = (CalendarSettings) decoder.t(desc, 2, CalendarSettingsSerializer.INSTANCE, settings);
                    seen |= 4;
                    break;
                case 3:
                    changes = (List) decoder.t(desc, 3, (ts0) serializers[3].getValue(), changes);
                    seen |= 8;
                    break;
                case 4:
                    calendarSignature = (String) decoder.g(desc, 4, b52.a, calendarSignature);
                    seen |= 16;
                    break;
                case 5:
                    notice = (Notice) decoder.g(desc, 5, NoticeSerializer.INSTANCE, notice);
                    seen |= 32;
                    break;
                case 6:
                    noticeRead = (String) decoder.g(desc, 6, b52.a, noticeRead);
                    seen |= 64;
                    break;
                default:
                    throw new al2(index);
            }
        }
        // Decoding is closed only after the index loop has ended.
        decoder.p(desc);
        return new AppState(seen, terms, activeTerm, settings, changes, calendarSignature, notice, noticeRead);
    }
}
