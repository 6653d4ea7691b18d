/*
 * Stand-in for AndroidX appcompat's AlertController, whose AAR class is package-private. It lays
 * out the title or custom title, the icon and the list of its dialog.
 */
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.syvovik.smb.R;

/**
 * Holds and lays out the content of an AlertDialog.
 */
public class AlertController {

    // Dialog the controller belongs to
    public final Dialog m_dialog;

    public View mCustomTitleView;
    public CharSequence mTitle;
    public TextView mTitleView;
    public Drawable mIcon;
    public ImageView mIconView;

    // Layouts of the list and its rows
    public int mListLayout = R.layout.alert_list;
    public int mSingleChoiceItemLayout = android.R.layout.select_dialog_singlechoice;
    public int mListItemLayout = android.R.layout.select_dialog_item;

    public ListAdapter mAdapter;
    public int mCheckedItem = -1;
    public ListView mListView;

    /**
     * Class constructor
     */
    public AlertController(Dialog dialog) {
        m_dialog = dialog;
    }

    /**
     * Build the content and put it in the dialog's window
     */
    public void installContent() {
        Context context = m_dialog.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        // The custom title view replaces the icon and the title
        if (mCustomTitleView != null) {
            content.addView(mCustomTitleView);
        } else {
            mIconView = new ImageView(context);
            mIconView.setImageDrawable(mIcon);
            mIconView.setVisibility(mIcon != null ? View.VISIBLE : View.GONE);
            content.addView(mIconView);

            mTitleView = new TextView(context);
            mTitleView.setText(mTitle);
            content.addView(mTitleView);
        }

        // Bind the list to its adapter and check the checked row
        if (mListView != null) {
            mListView.setAdapter(mAdapter);
            if (mCheckedItem > -1) {
                mListView.setItemChecked(mCheckedItem, true);
            }
            content.addView(mListView);
        }
        m_dialog.setContentView(content);
    }
}
