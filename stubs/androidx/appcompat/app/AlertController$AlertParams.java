/*
 * Stand-in for AndroidX appcompat's alert parameters, named as ShareInfoList imports them.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.MenuDialogHelper;

/**
 * Values that an AlertDialog is built from.
 */
public class AlertController$AlertParams {

    public final Context mContext;
    public final LayoutInflater mInflater;
    public View mCustomTitleView;
    public CharSequence mTitle;
    public Drawable mIcon;
    public ListAdapter mAdapter;
    public boolean mIsSingleChoice;
    public int mCheckedItem = -1;
    public DialogInterface.OnClickListener mOnClickListener;
    public MenuDialogHelper mOnKeyListener;

    /**
     * Class constructor
     */
    public AlertController$AlertParams(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }
}
