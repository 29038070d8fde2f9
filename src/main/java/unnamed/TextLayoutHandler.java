/*
 * Callback with three modes over one kc2 text state. Mode 0 builds a layout result from the
 * state's layout input and appends it to the given list, returning whether it built one. Mode 1
 * records substituted text in state.E: it creates that record and its cache on first use, or
 * refreshes the cache when the text changes. Other modes set flag c on an existing record. Modes 1
 * and 2 then call i50.L, c60.y and ks2.h on the state.
 */
package unnamed;

import java.util.List;

public final class TextLayoutHandler implements jf0 {
    public final byte mode;
    public final kc2 textState;

    public TextLayoutHandler(kc2 textState, byte mode) {
        this.mode = mode;
        this.textState = textState;
    }

    @Override
    public final Object i(Object obj) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                dg1 layoutInput = this.textState.P0();
                lc2 merge = lc2.d(this.textState.v, rn.g, 0L, 0L, null, 0, 0L, 16777214);
                st0 layoutDirection = layoutInput.o;
                tb2 layoutResult = null;
                // A result is built only when fields o, i, j and n are all non-null; otherwise
                // false is returned and the list is left unchanged.
                if (layoutDirection != null) {
                    r00 modifier = layoutInput.i;
                    if (modifier != null) {
                        String str = layoutInput.a;
                        sb text = new sb(str);
                        if (layoutInput.j != null && layoutInput.n != null) {
                            // The mask keeps bits 0-1 and bits 33 and up of p, clearing bits 2
                            // through 32.
                            long constraints = layoutInput.p & ~0x1fffffffcL;
                            int maxLines = layoutInput.f;
                            boolean softWrap = layoutInput.e;
                            int overflow = layoutInput.d;
                            ld0 fontResolver = layoutInput.c;
                            cf intrinsics = new cf(text, modifier, fontResolver, merge, j70.g, softWrap);
                            int maxLines2 = layoutInput.f;
                            int overflow2 = layoutInput.d;
                            layoutResult = new tb2(new sb2(text, merge, j70.g, maxLines, softWrap, overflow, modifier, layoutDirection, fontResolver, constraints), new w41(intrinsics, constraints, maxLines2, overflow2), layoutInput.l);
                        }
                    }
                }
                if (layoutResult != null) {
                    list.add(layoutResult);
                }
                return layoutResult == null ? false : true;
            case 1:
                String newText = ((sb) obj).h;
                kc2 state = this.textState;
                jc2 substitution = state.E;
                if (substitution != null) {
                    // Unchanged text leaves the cache alone, but the three helper calls below
                    // still run.
                    if (!hq0.r(newText, substitution.b)) {
                        substitution.b = newText;
                        dg1 cache = substitution.d;
                        if (cache != null) {
                            lc2 style = state.v;
                            ld0 fontResolver = state.w;
                            int overflow = state.x;
                            boolean softWrap = state.y;
                            int maxLines = state.z;
                            int minLines = state.A;
                            cache.a = newText;
                            cache.b = style;
                            cache.c = fontResolver;
                            cache.d = overflow;
                            cache.e = softWrap;
                            cache.f = maxLines;
                            cache.g = minLines;
                            // Shifts s left by two and sets bit 1; s = 1 becomes 6.
                            cache.s = (cache.s << 2) | 2;
                            cache.c();
                        }
                    }
                } else {
                    String original = state.u;
                    lc2 style = state.v;
                    ld0 fontResolver = state.w;
                    int overflow = state.x;
                    boolean softWrap = state.y;
                    int maxLines = state.z;
                    int minLines = state.A;
                    jc2 created = new jc2(original, newText);
                    dg1 cache = new dg1(newText, style, fontResolver, overflow, softWrap, maxLines, minLines);
                    // The new cache takes i from the current layout input before it is stored on
                    // the state.
                    cache.d(state.P0().i);
                    created.d = cache;
                    state.E = created;
                }
                i50.L(state);
                c60.y(state);
                ks2.h(state);
                return true;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                kc2 state2 = this.textState;
                jc2 substitution2 = state2.E;
                if (substitution2 == null) {
                    // Without a substitution record, nothing is changed and no helpers are called.
                    return false;
                }
                substitution2.c = booleanValue;
                i50.L(state2);
                c60.y(state2);
                ks2.h(state2);
                return true;
        }
    }
}
