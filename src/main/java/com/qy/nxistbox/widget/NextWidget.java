/*
 * Binds the shared widget base to WidgetKind.NEXT; AbstractNxistWidget supplies all behavior.
 */
package com.qy.nxistbox.widget;

import unnamed.AbstractNxistWidget;
import unnamed.WidgetKind;

public final class NextWidget extends AbstractNxistWidget {
    public NextWidget() {
        super(WidgetKind.NEXT);
    }
}
