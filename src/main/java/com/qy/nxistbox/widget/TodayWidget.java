/*
 * Binds the shared widget base to WidgetKind.TODAY; AbstractNxistWidget supplies all behavior.
 */
package com.qy.nxistbox.widget;

import unnamed.AbstractNxistWidget;
import unnamed.WidgetKind;

public final class TodayWidget extends AbstractNxistWidget {
    public TodayWidget() {
        super(WidgetKind.TODAY);
    }
}
