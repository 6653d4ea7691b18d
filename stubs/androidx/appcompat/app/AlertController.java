/*
 * Stand-in for AndroidX appcompat's AlertController, whose AAR class is package-private, with its
 * alert parameters, list view and checked item adapter. It lays out the title or custom title, the
 * icon and the list of its dialog.
 */
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
        // Takes only the dialog and reads no layouts from the theme, unlike AppCompat's
        // controller, which takes the context, dialog and window and reads its layouts from styled
        // attributes.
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

            // An empty title still adds its text view here, while AppCompat hides the title and
            // icon when the title is empty.
            mTitleView = new TextView(context);
            mTitleView.setText(mTitle);
            content.addView(mTitleView);
        }

        // Bind the list to its adapter and check the checked row
        if (mListView != null) {
            mListView.setAdapter(mAdapter);
            if (mCheckedItem > -1) {
                // Only checks the row here, while AppCompat also calls setSelection on it and
                // binds the adapter only when it is not null.
                mListView.setItemChecked(mCheckedItem, true);
            }
            content.addView(mListView);
        }
        m_dialog.setContentView(content);
    }

    /**
     * Values that an AlertDialog is built from.
     */
    public static class AlertParams {

        public final Context mContext;
        public final LayoutInflater mInflater;
        public View mCustomTitleView;
        public CharSequence mTitle;
        public Drawable mIcon;
        public ListAdapter mAdapter;
        public boolean mIsSingleChoice;
        public int mCheckedItem = -1;
        public DialogInterface.OnClickListener mOnClickListener;
        public DialogInterface.OnKeyListener mOnKeyListener;

        /**
         * Class constructor
         */
        public AlertParams(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        /**
         * Hands a clicked row on to the alert's click listener.
         */
        public static class ListItemClickListener implements AdapterView.OnItemClickListener {

            // Parameters that hold the click listener
            private final AlertParams m_params;

            // Controller of the dialog
            private final AlertController m_controller;

            /**
             * Class constructor
             */
            public ListItemClickListener(AlertParams params, AlertController controller) {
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
    }

    /**
     * List view that the alert's list layout inflates.
     */
    public static class RecycleListView extends ListView {

        /**
         * Class constructor
         */
        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /**
     * Adapter over the rows of a choice list.
     */
    public static class CheckedItemAdapter extends ArrayAdapter<CharSequence> {

        /**
         * Class constructor
         */
        public CheckedItemAdapter(Context context, int resource, int textViewResourceId,
                CharSequence[] objects) {
            super(context, resource, textViewResourceId, objects);
        }
    }
}
