/*
 * Stand-in for AndroidX appcompat's list click listener, named as ShareInfoList imports it.
 */
package androidx.appcompat.app;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands a clicked row on to the alert's click listener.
 */
public class AlertController$AlertParams$3 implements AdapterView.OnItemClickListener {

    // Parameters that hold the click listener
    private final AlertController$AlertParams m_params;

    // Controller of the dialog
    private final AlertController m_controller;

    /**
     * Class constructor
     */
    public AlertController$AlertParams$3(AlertController$AlertParams params, AlertController controller) {
        m_params = params;
        m_controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Pass the row's position and the dialog to the listener
        m_params.mOnClickListener.onClick(m_controller.m_dialog, position);

        // A single choice list stays open
        if (!m_params.mIsSingleChoice) {
            m_controller.m_dialog.dismiss();
        }
    }
}
