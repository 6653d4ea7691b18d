/*
 * Runs two ShareInfoList constructors under Robolectric. One builds an AlertDialog from the
 * AlertParams it keeps in m_dceObjects. The other pairs a BottomSheetBehavior with a state and
 * acts as a command. The dialog test fills the params, shows the dialog and drains the main
 * looper, then checks the title, the rows, the checked row, the click and the back-key cancel. The
 * sheet test overrides setState to capture the value that perform passes.
 */
package org.syvovik.smb.dcerpc.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tests of the class 1 alert dialog builder and the class 3 bottom-sheet command.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareInfoListAndroidTest {

    @Test
    public void createBuildsTitledSingleChoiceList() {
        ShareInfoList builder = new ShareInfoList(RuntimeEnvironment.getApplication());
        // The cast assumes the context constructor stored an AlertParams in m_dceObjects.
        AlertController.AlertParams params = (AlertController.AlertParams) builder.m_dceObjects;
        int[] clicked = { -1 };
        params.mTitle = "Shares";
        params.mAdapter = new ArrayAdapter<>(params.mContext, android.R.layout.simple_list_item_single_choice,
                new String[] { "IPC$", "C$" });
        params.mIsSingleChoice = true;
        params.mCheckedItem = 1;
        params.mOnClickListener = (dialog, which) -> clicked[0] = which;

        AlertDialog dialog = builder.create();
        dialog.show();
        // Running the queued main-looper tasks lets the content install and the list lay out both
        // rows before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The title and both rows show, row 1 checked
        ListView listView = dialog.mAlert.mListView;
        assertEquals("Shares", dialog.mAlert.mTitleView.getText().toString());
        assertEquals(2, listView.getChildCount());
        assertEquals(1, listView.getCheckedItemPosition());

        // A click reaches the listener and leaves a single choice list open
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        // Row 0 is clicked while row 1 is checked, so 0 here can only come from the clicked
        // position.
        assertEquals(0, clicked[0]);
        assertTrue(dialog.isShowing());

        // The back key cancels it
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void performSetsTheSheetState() {
        int[] state = { 0 };
        BottomSheetBehavior behavior = new BottomSheetBehavior() {
            @Override
            public void setState(int newState) {
                state[0] = newState;
            }
        };

        assertTrue(new ShareInfoList(behavior, 3).perform(null));
        assertEquals(3, state[0]);
    }
}
