/*
 * Bundles several unrelated behaviours in one class, with m_classId fixed by each constructor to
 * select one. m_dceObjects holds the object each behaviour works on, and m_infoLevel holds its
 * integer. For PRF and coreDigest these are a Digest and its output size. For create they are
 * AlertParams and a theme id, and for perform a BottomSheetBehavior and a target state. For
 * toString and writeList they are a ShareInfo list and an information level. Use only the methods
 * that match how the instance was built, since create, perform, coreDigest and writeList cast
 * m_dceObjects without checking.
 */
package org.syvovik.smb.dcerpc.info;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import kotlin.jvm.JvmClassMappingKt;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;
import org.bouncycastle.pqc.crypto.xmss.DigestUtil;
import org.syvovik.smb.dcerpc.DCEBuffer;
import org.syvovik.util.HexDump;

/**
 * Share Information List Class.
 */
public final class ShareInfoList implements AccessibilityViewCommand {

    // Selects which of the merged behaviours this instance provides
    public final int m_classId;

    public int m_infoLevel;
    public Object m_dceObjects;

    /**
     * Rejects a null identifier before the digest lookup. m_infoLevel then serves as the output
     * length: PRF checks key lengths against it and coreDigest produces that many bytes.
     */
    public ShareInfoList(int infoLevel, ASN1ObjectIdentifier identifier) {
        m_classId = 5;
        if (identifier == null) {
            throw new NullPointerException("digest == null");
        }
        m_dceObjects = DigestUtil.getDigest(identifier);
        m_infoLevel = infoLevel;
    }

    public ShareInfoList(int infoLevel, FontsContractCompat.FontInfo[] fonts) {
        m_classId = 2;
        m_infoLevel = infoLevel;
        m_dceObjects = fonts;
    }

    public ShareInfoList(BottomSheetBehavior behavior, int state) {
        m_classId = 3;
        m_dceObjects = behavior;
        m_infoLevel = state;
    }

    /**
     * Sets only the mode. Mode 4 starts m_infoLevel at -1, while other modes leave it 0 and
     * m_dceObjects null until the public fields are assigned.
     */
    public ShareInfoList(int classId) {
        m_classId = classId;
        switch (classId) {
            case 4:
                m_infoLevel = -1;
                return;
            default:
                return;
        }
    }

    /**
     * Requires the key length to equal the configured output size and the address to be exactly 32
     * bytes, then hashes with type 3. For example, a 31-byte address throws before any hashing.
     */
    public byte[] PRF(byte[] key, byte[] address) {

        if (key.length != m_infoLevel) {
            throw new IllegalArgumentException("wrong key length");
        }
        if (address.length != 32) {
            throw new IllegalArgumentException("wrong address length");
        }
        // Type 3 selects the PRF hash
        return coreDigest(3, key, address);
    }

    public byte[] coreDigest(int type, byte[] key, byte[] address) {

        int size = m_infoLevel;
        // The prefix built from size and type is fed before the key and address, so different
        // types give different outputs for the same key and address.
        byte[] paddingAndType = JvmClassMappingKt.toBytesBigEndian(size, type);
        Digest digest = (Digest) m_dceObjects;
        digest.update(paddingAndType, 0, paddingAndType.length);
        digest.update(key, 0, key.length);
        digest.update(address, 0, address.length);
        byte[] result = new byte[size];
        // SHAKE squeezes exactly size bytes. Other digests write their fixed output length, which
        // must fit in the size-byte array.
        if (digest instanceof SHAKEDigest) {
            ((SHAKEDigest) digest).doFinal(result, 0, size);
        } else {
            digest.doFinal(result, 0);
        }
        return result;
    }

    /**
     * Builds an AlertDialog from the AlertParams stored by the Context constructor, using
     * m_infoLevel as the theme resource id.
     */
    public AlertDialog create() {
        final AlertController.AlertParams params = (AlertController.AlertParams) m_dceObjects;
        AlertDialog dialog = new AlertDialog(params.mContext, m_infoLevel);
        AlertController alertController = dialog.mAlert;

        // If the alert has a custom title view specified, always set that.
        if (params.mCustomTitleView != null) {
            dialog.mAlert.mCustomTitleView = params.mCustomTitleView;
        } else {
            // Title and icon are applied only when no custom title view is set, and their views
            // are updated only if they already exist.
            if (params.mTitle != null) {
                dialog.mAlert.mTitle = params.mTitle;
                if (dialog.mAlert.mTitleView != null) {
                    dialog.mAlert.mTitleView.setText(params.mTitle);
                }
            }
            if (params.mIcon != null) {
                dialog.mAlert.mIcon = params.mIcon;
                if (dialog.mAlert.mIconView != null) {
                    dialog.mAlert.mIconView.setVisibility(View.VISIBLE);
                    dialog.mAlert.mIconView.setImageDrawable(params.mIcon);
                }
            }
        }
        // Set up the list view when an adapter has been supplied
        if (params.mAdapter != null) {
            AlertController.RecycleListView listView =
                    (AlertController.RecycleListView) params.mInflater.inflate(alertController.mListLayout, null);

            int layout = params.mIsSingleChoice
                    ? alertController.mSingleChoiceItemLayout
                    : alertController.mListItemLayout;
            ListAdapter adapter;
            if (params.mAdapter != null) {
                adapter = params.mAdapter;
            } else {
                adapter = new AlertController.CheckedItemAdapter(
                        params.mContext, layout, android.R.id.text1, null);
            }

            alertController.mAdapter = adapter;
            alertController.mCheckedItem = params.mCheckedItem;

            // Item clicks are routed only when a click listener was supplied. Single choice mode
            // also lets the list mark the checked item.
            if (params.mOnClickListener != null) {
                listView.setOnItemClickListener(
                        new AlertController.AlertParams.ListItemClickListener(params, alertController));
            }
            if (params.mIsSingleChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            alertController.mListView = listView;
        }
        // The dialog is always cancelable, including by touching outside, and any earlier cancel
        // and dismiss listeners are cleared. Only a key listener is carried over from the params.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = params.mOnKeyListener;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;

    }

    /**
     * Runs as an accessibility action. It moves the stored bottom sheet to the state kept in
     * m_infoLevel and reports the action as handled.
     */
    @Override
    public boolean perform(View host) {
        ((BottomSheetBehavior) m_dceObjects).setState(this.m_infoLevel);
        return true;
    }

    @Override
    public String toString() {
        // Only mode 0 gets the share-list summary, and a null list counts as zero entries. For
        // example, level 1 with three entries gives
        // [Level=1,Entries=3,Class=org.syvovik.smb.dcerpc.info.ShareInfo].
        switch (this.m_classId) {
            case 0:
                int count = 0;
                ArrayList<?> infoList = (ArrayList<?>) m_dceObjects;
                StringBuffer str = new StringBuffer();

                str.append("[Level=");
                str.append(m_infoLevel);
                str.append(",Entries=");
                if (infoList != null)
                    count = infoList.size();
                str.append(count);
                str.append(",Class=");
                str.append(ShareInfo.class.getName());
                str.append("]");

                return str.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Marshals the share list as an enumeration reply. Fixed-size records go into outputBuf in
     * list order, while each share's strings go into a separate buffer. That buffer is appended
     * after all records, so the string data follows the record array.
     */
    @SuppressWarnings("unchecked")
    public void writeList(DCEBuffer outputBuf) {

        ArrayList<ShareInfo> infoList = (ArrayList<ShareInfo>) m_dceObjects;

        // Pack the current information level twice
        outputBuf.putInt(m_infoLevel);
        outputBuf.putInt(m_infoLevel);

        // A non-null list writes two pointers and the count twice. An empty list still takes this
        // branch, with a count of 0 and no records.
        if (infoList != null) {

            // Pack the pointer to the first share details structure
            outputBuf.putPointer(true);

            // Pack the number of entries
            outputBuf.putInt(infoList.size());

            // Pack the pointer to the first share details
            outputBuf.putPointer(true);

            // Pack the number of entries again
            outputBuf.putInt(infoList.size());

            // Build the data block of share names/comments
            DCEBuffer dataBuf = new DCEBuffer();

            // Pack the individual share details
            for (int i = 0; i < infoList.size(); i++) {

                // Get the current share details
                ShareInfo currentShare = infoList.get(i);

                // Pack the current share details
                currentShare.writeObject(outputBuf, dataBuf);
            }

            // Append the extra data onto the main response
            byte[] dataBytes = dataBuf.m_buffer;
            // Copies dataLen bytes starting at the data buffer's read position, growing the output
            // first when fewer than dataLen bytes remain. With two level 1 shares, the appended
            // block holds name1, an empty comment, name2 and an empty comment.
            int dataLen = dataBuf.m_pos;
            if (outputBuf.m_buffer.length - outputBuf.m_pos < dataLen) {
                outputBuf.extendBuffer(dataLen);
            }
            System.arraycopy(dataBytes, dataBuf.m_rdpos, outputBuf.m_buffer, outputBuf.m_pos, dataLen);
            outputBuf.m_pos += dataLen;

            // Pack the total entries again
            outputBuf.putInt(infoList.size());

            // Pack a zero value
            outputBuf.putInt(0);
        } else {

            // Pack the null pointers
            if (outputBuf.m_buffer.length - outputBuf.m_pos < 16) {
                outputBuf.extendBuffer(32);
            }
            HexDump.putZeros(outputBuf.m_buffer, outputBuf.m_pos, 16);

            outputBuf.m_pos += 16;
        }
    }

    /**
     * Resolves the dialog theme from the context and wraps the context in that theme for the
     * AlertParams. The resolved id is kept in m_infoLevel for create().
     */
    public ShareInfoList(Context context) {
        m_classId = 1;
        int resId = AlertDialog.resolveDialogTheme(context, 0);
        m_dceObjects = new AlertController.AlertParams(new ContextThemeWrapper(
                context, AlertDialog.resolveDialogTheme(context, resId)));
        m_infoLevel = resId;
    }
}
