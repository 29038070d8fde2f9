package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * Text filters of the run log; kind 6: a long digit run (a student or staff number, a phone) keeps its first two and
 * last two digits, the rest become '*'.
 */
public final class LocalFilter implements Function1 {
    public final byte kind;

    public LocalFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 6: {
                String digits = ((MatchResult) value).getValue();
                StringBuilder masked = new StringBuilder(digits.length());
                for (int i = 0; i < digits.length(); i++) {
                    masked.append(i < 2 || i >= digits.length() - 2 ? digits.charAt(i) : '*');
                }
                return masked.toString();
            }
            default:
                throw new IllegalArgumentException("LocalFilter kind " + this.kind);
        }
    }
}
