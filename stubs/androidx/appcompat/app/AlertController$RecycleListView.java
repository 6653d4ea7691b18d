/*
 * Stand-in for AndroidX appcompat's alert list view, named as ShareInfoList imports it.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List view that the alert's list layout inflates.
 */
public class AlertController$RecycleListView extends ListView {

    /**
     * Class constructor
     */
    public AlertController$RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
