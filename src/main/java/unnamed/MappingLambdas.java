package unnamed;

import kotlin.jvm.functions.Function1;
import org.jsoup.nodes.Element;

/** Mappings of the school calendar page; kind 21: a header cell to the match of the term title in it, or null. */
public final class MappingLambdas implements Function1 {
    public final byte kind;

    public MappingLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 21:
                return SchedulePatterns.TERM_TITLE_PATTERN.find(((Element) value).text(), 0);
            default:
                throw new IllegalArgumentException("MappingLambdas kind " + this.kind);
        }
    }
}
