/*
 * Stand-in for AndroidX appcompat's checked item adapter, named as ShareInfoList imports it.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Adapter over the rows of a choice list.
 */
public class AlertController$CheckedItemAdapter extends ArrayAdapter<CharSequence> {

    /**
     * Class constructor
     */
    public AlertController$CheckedItemAdapter(Context context, int resource, int textViewResourceId,
            CharSequence[] objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
