/*
 * Moves a recognizer through idle, waiting and recognized status on two input paths. process works
 * on candidates and holds the first accepted one as anchor; processWithTime works on timed items
 * and holds the first accepted one as pendingItem. In the Main pass, each path first records its
 * held entry and later either completes or resets. The Final pass resets on a stray accepted or
 * finished entry and turns recognized back into idle. resetRecognition clears whichever field the
 * calling path owns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RecognitionController extends BaseRecognizer {

    public RecognitionItem pendingItem;
    public Candidate anchor;

    public RecognitionController(Node coordinator, Config config, boolean notifying, boolean useTime, String senseName, Listener listener, Producer consumerConfig) {
        super(coordinator, config, notifying, useTime, senseName, listener, consumerConfig);
    }

    @Override
    public final void process(ResultFailure input, EventPass phase) {
        ArrayList items = (ArrayList) input.items;
        prepare();

        // The timeout is scheduled only once; keeping the task in timeoutTask stops later calls
        // from scheduling another.
        if (notifying && timeoutTask == null) {
            TimeoutCallback callback = new TimeoutCallback(this);
            scheduleTimeout(callback);
            timeoutTask = callback;
        }

        if (phase == EventPass.Main) {
            if (anchor == null) {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    // Any ready candidate triggers acceptance, but the first list entry, not the
                    // ready one, becomes the anchor.
                    if (ResultUtilsKt.isReady((Candidate) items.get(i))) {
                        Candidate selected = (Candidate) items.get(0);
                        selected.accepted = true;
                        anchor = selected;

                        if (notifying) {
                            status = "waiting";
                            onCandidateWaiting(selected);
                        }
                        return;
                    }
                }
                return;
            }

            // Recognition completes only when every candidate is still tentative, unaccepted and not done
            int size = items.size();
            // Example: with a threshold of 10, an entry whose computed distance from the anchor's
            // timestamp is 12 resets. If every distance is within 10 and none is accepted, the
            // call returns and the anchor is kept for the next event.
            for (int i = 0; i < size; i++) {
                Candidate item = (Candidate) items.get(i);
                if (!item.accepted && item.tentative && !item.done) {
                    continue;
                }
                Threshold threshold = (Threshold) ModifierExt.resolve(this, Settings.THRESHOLD);
                float thresholdValue = threshold.value();

                int count = items.size();
                for (int j = 0; j < count; j++) {
                    Candidate other = (Candidate) items.get(j);
                    long diff = MathUtils.difference(other.timestamp, anchor.timestamp);
                    boolean exceedsThreshold = Math.abs(MathUtils.distance(diff)) > thresholdValue;

                    if (other.accepted || exceedsThreshold) {
                        resetRecognition(true);
                        return;
                    }
                }
                // No reset happens, so recognition stays pending with the same anchor.
                return;
            }

            ((Candidate) items.get(0)).accepted = true;

            if (notifying) {
                status = "recognized";
                onRecognized(anchor.timestamp, true);
                onRecognitionFinished();
            }

            // Clearing the anchor after notifying lets the next event start a fresh recognition.
            anchor = null;

        } else if (phase == EventPass.Final) {
            if (anchor != null) {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    Candidate item = (Candidate) items.get(i);
                    if (item.accepted && item != anchor) {
                        resetRecognition(true);
                        break;
                    }
                }
            }

            // A recognized status therefore lasts only until the Final pass of the same event.
            if (EqualityUtils.valuesEqual(status, "recognized")) {
                status = "idle";
            }
        }
    }

    @Override
    public final void processWithTime(ItemEvent input, EventPass phase, long durationMs) {
        super.processWithTime(input, phase, durationMs);
        if (phase == EventPass.Main) {
            if (pendingItem != null) {
                List list = input.items;
                int size = list.size();

                for (int i = 0; i < size; i++) {
                    // While any item is not yet accepted, every item is checked for being finished
                    // or timed out against endTs. One such item resets; otherwise the pending item
                    // keeps waiting.
                    if (!WidgetStateFactory.isAccepted((RecognitionItem) list.get(i))) {
                        long endTs = computeTime(durationMs);
                        int n = list.size();
                        for (int j = 0; j < n; j++) {
                            RecognitionItem item = (RecognitionItem) list.get(j);
                            if (item.isFinished() || WidgetStateFactory.isTimedOut(item, durationMs, endTs)) {
                                resetRecognition(false);
                                break;
                            }
                        }
                        return;
                    }
                }

                ((RecognitionItem) list.get(0)).accept();

                // Reached only when every item is accepted. The pending item's timestamp is
                // reported with false, where process passes true.
                if (notifying) {
                    status = "recognized";
                    onRecognized(pendingItem.timestamp, false);
                    onRecognitionFinished();
                }

                pendingItem = null;

            } else if (CoroutineCall.shouldProcess(input, true, false)) {
                RecognitionItem item = (RecognitionItem) input.items.get(0);
                item.accept();
                pendingItem = item;

                if (notifying) {
                    status = "waiting";
                    onItemWaiting(item);
                }
            }
        } else if (phase == EventPass.Final) {
            if (pendingItem != null) {
                List list = input.items;
                int size = list.size();

                for (int i = 0; i < size; i++) {
                    RecognitionItem item = (RecognitionItem) list.get(i);
                    if (item.isFinished() && item != pendingItem) {
                        resetRecognition(false);
                        break;
                    }
                }
            }

            if (EqualityUtils.valuesEqual(status, "recognized")) {
                status = "idle";
            }
        }
    }

    /**
     * true clears the anchor of the candidate path and false clears the pendingItem of the item
     * path; both notify and return to idle.
     */
    public final void resetRecognition(boolean useAnchor) {
        if (useAnchor) {
            anchor = null;
        } else {
            pendingItem = null;
        }
        notifyReset(useAnchor);
        status = "idle";
    }

    @Override
    public final void cancel() {
        resetRecognition(true);
    }

    @Override
    public final void dispose() {
        // The cancel request is sent before pendingRequest is cleared, because it carries that
        // request.
        if (node != null && pendingRequest != null) {
            node.send(new CancelRequest(pendingRequest));
        }
        pendingRequest = null;
        resetRecognition(false);
    }
}
