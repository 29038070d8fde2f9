/*
 * Runtime exception for an operation that failed at opNumber; it keeps the inputs, the outputs,
 * the failing cursor and the cause. getMessage builds the detail lines from OperationFailureLines
 * and keeps at most the last 50. It joins them with newlines under a header naming the op number.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class OperationFailure extends RuntimeException {

    public final ActionList inputs;

    public final ActionList outputs;

    public final OperationCursor failedOp;

    public final int opNumber;

    public OperationFailure(ActionList inputs, ActionList outputs, OperationCursor failedOp, int opNumber, Exception cause) {
        super(cause);
        this.inputs = inputs;
        this.outputs = outputs;
        this.failedOp = failedOp;
        this.opNumber = opNumber;
    }

    @Override
    public final String getMessage() {
        YieldIterator sequence = CoroutineSupport.buildIterator(new OperationFailureLines(this, null));
        List list;
        // The sequence is drained into a list, with zero and one elements handled without
        // allocating an ArrayList.
        if (!sequence.hasNext()) {
            list = j70.g;
        } else {
            Object next = sequence.next();
            if (!sequence.hasNext()) {
                list = CollectionUtilsKt.listOfSingle(next);
            } else {
                ArrayList result = new ArrayList<>();
                result.add(next);
                while (sequence.hasNext()) {
                    result.add(sequence.next());
                }
                list = result;
            }
        }
        // Only the last 50 lines are kept. Example: 120 lines keeps indices 70 to 119, while 30
        // lines are all kept.
        int min = 50;
        int size = list.size();
        List trailing;
        if (min >= size) {
            trailing = ListUtilsKt.toList(list);
        } else {
            ArrayList subList = new ArrayList<>(min);
            // RandomAccess lists are indexed directly; other lists are walked with an iterator
            // starting at size - 50.
            if (list instanceof RandomAccess) {
                for (int i = size - min; i < size; i++) {
                    subList.add(list.get(i));
                }
            } else {
                Iterator listIterator = list.listIterator(size - min);
                while (listIterator.hasNext()) {
                    subList.add(listIterator.next());
                }
            }
            trailing = subList;
        }
        String joined = ListUtilsKt.joinToString(trailing, "\n", null, null, null, 62);
        // The text carries | margin markers and is passed to trimMargin, so the header and each
        // joined line start at that marker.
        return TextFormatting.trimMargin("\n            |Failed to execute op number " + this.opNumber + ":\n            |" + joined + "\n            ");
    }
}
