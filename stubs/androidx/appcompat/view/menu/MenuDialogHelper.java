/*
 * Stand-in for AndroidX appcompat's MenuDialogHelper, whose AAR class doesn't fit the calls of
 * ShareInfoList.
 */
package androidx.appcompat.view.menu;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener that closes a dialog on the back key.
 */
public class MenuDialogHelper implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        // Close the dialog when the back key is released
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
