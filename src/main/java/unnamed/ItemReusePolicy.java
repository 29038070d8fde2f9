package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Slot reuse policy of a lazy layout: a disposed item slot may be reused by an item of the same content type, and at
 * most 7 slots of each content type are kept for that.
 */
public final class ItemReusePolicy implements SubcomposeSlotReusePolicy {
    private static final int MAX_ITEMS_TO_RETAIN_FOR_REUSE = 7;
    private final LazyLayoutItemContentFactory factory;
    private final Map<Object, Integer> countPerType = new HashMap<>();

    public ItemReusePolicy(LazyLayoutItemContentFactory factory) {
        this.factory = factory;
    }

    @Override
    public void getSlotsToRetain(SubcomposeSlotReusePolicy.SlotIdsSet slotIds) {
        countPerType.clear();
        Iterator<Object> iterator = slotIds.iterator();
        while (iterator.hasNext()) {
            Object type = factory.getContentType(iterator.next());
            Integer count = countPerType.get(type);
            int current = count == null ? 0 : count;
            if (current == MAX_ITEMS_TO_RETAIN_FOR_REUSE) {
                iterator.remove();
            } else {
                countPerType.put(type, current + 1);
            }
        }
    }

    @Override
    public boolean areCompatible(Object slotId, Object reusableSlotId) {
        Object type = factory.getContentType(slotId);
        Object other = factory.getContentType(reusableSlotId);
        return type == null ? other == null : type.equals(other);
    }
}
