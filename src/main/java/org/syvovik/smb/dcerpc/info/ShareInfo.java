package org.syvovik.smb.dcerpc.info;

import org.syvovik.smb.dcerpc.DCEBuffer;

/**
 * Share Information class.
 */
public final class ShareInfo {

    // Information level
    public final int m_infoLevel;

    // Share name
    public final String m_name;

    // Share type details
    public final int m_type;

    // Local path
    public String m_path;


    /**
     * Constructor
     */
    public ShareInfo(int info, int shrType, String shrName) {
        // Only the level, type and name are set here; m_path stays null until assigned, so levels
        // 2 and 502 write a null path pointer and no path string.
        m_infoLevel = info;
        m_name = shrName;
        m_type = shrType;
    }

    /**
     * Return the share information as a string
     *
     * @return String
     */
    @Override
    public final String toString() {
        StringBuffer str = new StringBuffer();

        str.append("[");
        str.append(m_name);
        str.append(":");
        str.append(m_infoLevel);
        str.append(":");

        // Only level 1 adds the type and a null comment marker; e.g. type 0 gives
        // "[name:1:0x0,null]". Other levels print just the name and level.
        if ( m_infoLevel == 1) {
            str.append("0x");
            str.append(Integer.toHexString(m_type));
            str.append(",null");
        }

        str.append("]");

        return str.toString();
    }

    /**
     * Write the share information to a DCE buffer for an RCP reply
     *
     * @param buf DCEBuffer
     * @param dataBuf DCEBuffer
     */
    public final void writeObject(DCEBuffer buf, DCEBuffer dataBuf) {

        // Get the share name
        String shrName = m_name;
        // The info level chooses the structure layout; an unlisted level writes nothing to either
        // buffer.
        int sType = m_infoLevel;

        switch (sType) {

            // SHARE_INFO_0
            case 0:

                // Set the network name pointer, add the name to the data buffer
                buf.putPointer(true);
                // Strings go into dataBuf in the same order as the true pointers written to buf,
                // because the referenced data is appended after all the fixed-size entries.
                dataBuf.putString(shrName);
                break;

            // SHARE_INFO_1
            case 1:

                // Set the network name pointer
                buf.putPointer(true);

                // Shared resource type
                buf.putInt(m_type);

                // Set the comment pointer, add to the data block
                buf.putPointer(true);
                dataBuf.putString(shrName);

                // Add an empty comment string
                String shrComment = "";
                // Two strings for the two true pointers: the name, then the empty comment.
                dataBuf.putString(shrComment);
                break;

            // SHARE_INFO_2
            case 2:

                // Set the network name pointer, add the name to the data buffer
                buf.putPointer(true);

                // Shared resource type
                buf.putInt(m_type);

                // Set the comment pointer, add to the data block
                buf.putPointer(true);

                // Permissions
                buf.putInt(0);

                // Maximum number of concurrent connections
                buf.putInt(0);

                // Current number of concurrent connections
                buf.putInt(0);

                // Set the local path string pointer
                buf.putPointer(m_path != null);

                // Password pointer
                buf.putPointer(false);

                // Name and empty comment are always written; the path string is added only when
                // its pointer was written as true, keeping pointers and strings in step.
                dataBuf.putString(shrName);
                dataBuf.putString("");

                // Add the share local path string
                if (m_path != null)
                    dataBuf.putString(m_path);
                break;

            // SHARE_INFO_502
            case 502:

                // Set the network name pointer, add the name to the data buffer
                buf.putPointer(true);

                // Shared resource type
                buf.putInt(m_type);

                // Set the comment pointer, add to the data block
                buf.putPointer(true);

                // Permissions
                buf.putInt(0);

                // Maximum number of concurrent connections
                buf.putInt(0);

                // Current number of concurrent connections
                buf.putInt(0);

                // Set the local path string pointer
                buf.putPointer(m_path != null);

                // Password pointer
                buf.putPointer(false);

                // Security descriptor, length
                buf.putInt(0);

                // Security descriptor, pointer
                buf.putPointer(false);

                dataBuf.putString(shrName);
                dataBuf.putString("");

                // Add the share local path string
                if (m_path != null)
                    dataBuf.putString(m_path);
                break;

            // SHARE_INFO_1005
            case 1005:

                // Share flags
                buf.putInt(0);
                // This level has no pointer fields, so nothing is added to dataBuf.
                break;
        }
    }
}
