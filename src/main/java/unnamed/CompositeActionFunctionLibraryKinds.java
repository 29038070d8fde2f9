/*
 * Turns one argument into a result chosen by the kind byte, always reading the object stored in
 * target. Kind 3 hands a context-menu node's data to another instance of this class. The switch
 * covers the other kinds: it forwards a state event to a two-argument callback, passes an autofill
 * request to a consumer, adds a float change clamped to a limit, or attaches a snapshot to a range
 * item. The default formats a widget's size range from AppWidgetManager options into a text.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.os.Build;
import android.os.Bundle;

import com.qy.nxistbox.widget.WeekWidget;

import java.util.ArrayList;

/*
 * The kinds of the merged function CompositeActionFunction that the build does not hold, kept verbatim (names, text and
 * order) out of the build: kinds 0 and 2 to 5, copies of library code (a state event, the text context menu, the text
 * field scroller, link styles) that no built file makes, and the default kind, the app's widget-size text, which no
 * file of the project builds either. Where their text names CompositeActionFunction, it means this class; kind 1 (a
 * Drawable drawn in a DrawScope) is CompositeActionFunction.
 */
final class CompositeActionFunctionLibraryKinds implements Consumer {
    /**
     * The kind picks the branch in invoke, and each branch casts target to its own type, so a kind
     * given the wrong target fails with ClassCastException.
     */
    public final byte kind;
    public final Object target;

    public CompositeActionFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The marker is never read; this constructor only fixes the kind at 3.
     */
    public CompositeActionFunction(CompositeActionFunction target, UnusedMarker marker) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        byte b2 = this.kind;
        if (b2 == 3) {
            CompositeActionFunction compositeActionFunction = (CompositeActionFunction)this.target;
            ModifierNode node = (ModifierNode)obj;
            // Only a TextContextMenuNode carries data, and then the result is TRUE; any other node
            // logs the error and gets null.
            if (node instanceof TextContextMenuNode) {
                compositeActionFunction.invoke(((TextContextMenuNode)node).data);
                return Boolean.TRUE;

            } else {
                Logger.error("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                return null;
            }

        } else {
            switch (b2) {
                case 0:
                    Function2 function2 = (Function2)this.target;
                    StateEvent event = (StateEvent)obj;
                    // The callback gets the state's current value first and the event's value, run
                    // through the default converter, second.
                    function2.invoke(event.state.getValue(), ProfileAndEmojiUtils.DEFAULT_CONVERTER.delegate.convert(event.value));
                    return UnitValue.INSTANCE;

                case 2:
                    AutofillRequest autofillRequest = (AutofillRequest)this.target;
                    ((Consumer)obj).invoke(autofillRequest);
                    return UnitValue.INSTANCE;

                // Applies the change within 0 to limit and returns the part actually applied.
                // Example: current 8, limit 10, change 5 gives 13 above 10, so 2 is applied, the
                // state becomes 10 and 2 is returned. A change of -12 gives -4, so -8 is applied
                // and the state becomes 0.
                case 4:
                    FloatRangeBounds bounds = (FloatRangeBounds)this.target;
                    Float value = (Float)obj;
                    ParcelableFloatState parcelableFloatState = bounds.value;
                    float currValue = parcelableFloatState.getFloatValue();
                    float nUpdateAmt = value.floatValue();
                    float unaffectedNewValue = nUpdateAmt + currValue;
                    ParcelableFloatState parcelableFloatState2 = bounds.limit;
                    float maxValue = parcelableFloatState2.getFloatValue();
                    float actualUpdateAmt = nUpdateAmt;
                    if(unaffectedNewValue > maxValue) {
                        actualUpdateAmt = maxValue - currValue;
                    } else if (unaffectedNewValue < 0) {
                        actualUpdateAmt = -currValue;
                    }
                    parcelableFloatState.setFloatValue(actualUpdateAmt + currValue);
                    return actualUpdateAmt;

                case 5:
                    Snapshot snapshot = (Snapshot)this.target;
                    Range range = (Range)obj;
                    Item item = (Item)range.item;
                    // A plain or scoped item with no snapshot is rebuilt with the target's
                    // snapshot and the same name and scope. Any other item, and one that already
                    // has a snapshot, returns the range unchanged.
                    if (item instanceof PlainItem && ((PlainItem)item).snapshot == null) {
                        PlainItem plainItem = (PlainItem)item;
                        return Range.copy(range, new PlainItem(plainItem.name, snapshot, plainItem.scope), 0, 14);
                    }
                    if (item instanceof ScopedItem && ((ScopedItem)item).snapshot == null) {
                        ScopedItem scopedItem = (ScopedItem)item;
                        return Range.copy(range, new ScopedItem(scopedItem.name, snapshot, scopedItem.scope), 0, 14);
                    }
                    return range;

                default:
                    AppWidgetManager appWidgetManager = (AppWidgetManager)this.target;
                    // Used as a flag: it stays 1 unless the size list is empty, so an empty list
                    // adds no suffix.
                    int i = 1;

                    int appWidgetId = ((Integer)obj).intValue();
                    WeekWidgetCompanion companion = WeekWidget.Companion;
                    Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
                    // Throws NullPointerException here if getAppWidgetOptions returned null,
                    // before any getInt call.
                    options.getClass();

                    int minWidth = options.getInt("appWidgetMinWidth");
                    int maxWidth = options.getInt("appWidgetMaxWidth");
                    // Example: a min width of 110 and a max of 250 give "110–250".
                    String widthText = minWidth + "\u2013" + maxWidth;

                    int minHeight = options.getInt("appWidgetMinHeight");
                    int maxHeight = options.getInt("appWidgetMaxHeight");
                    String heightText = minHeight + "\u2013" + maxHeight;

                    String sizeList = null;
                    // The size list is read only from API 31. From 34 it comes through
                    // WidgetSizes, and below that straight from the parcelable list; a missing
                    // list leaves sizeList null.
                    if (Build.VERSION.SDK_INT >= 31) {
                        ArrayList sizes = Build.VERSION.SDK_INT >= 34
                            ? WidgetSizes.getAppWidgetSizes(options)
                            : options.getParcelableArrayList("appWidgetSizes");
                        if (sizes != null) {
                            if (sizes.isEmpty()) {
                                i = 0;
                            }
                            if (i != 0) {
                                String joined = ListUtilsKt.joinToString(sizes, " ", null, null, new PredicateFactory((byte)28), 30);
                                sizeList = joined;
                            }
                        }
                    }
                    // With no size list the suffix is empty and the text ends after the height
                    // range.
                    String suffix = sizeList != null ? HashUtils.concat("\uff08", sizeList, "\uff09") : "";
                    return HashUtils.builderOf("\u5bbd ", widthText, " dp\uff0c\u9ad8 ", heightText, " dp").append(suffix).toString();

            }
        }
    }
}
