/*
 * Stand-in for AndroidX appcompat's AlertDialog, whose AAR classes don't fit the calls of
 * ShareInfoList. It shows its AlertController's content.
 */
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

/**
 * Dialog that shows a title, an icon and a list.
 */
public class AlertDialog extends Dialog {

    // Controller that holds the dialog's content
    public final AlertController mAlert;

    /**
     * Class constructor
     */
    public AlertDialog(Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
        mAlert = new AlertController(this);
    }

    /**
     * Keep an explicit theme id, resolve 0 to the context theme's alert dialog theme
     */
    public static int resolveDialogTheme(Context context, int resid) {
        // Keeps any non-zero id, unlike AppCompat, which keeps only ids with a non-zero package
        // byte and otherwise resolves its own alertDialogTheme attribute.
        if (resid != 0) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Put the controller's content in the window
        mAlert.installContent();
    }
}
