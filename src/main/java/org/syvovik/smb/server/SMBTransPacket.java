/*
 * Holds a packet's raw bytes and builds an SMBV1Parser over the same array, so the parser's writes
 * land in m_smbbuf.
 */
package org.syvovik.smb.server;

/**
 * SMB Transaction Packet Class
 */
public class SMBTransPacket {

    // Packet bytes
    protected byte[] m_smbbuf;

    // Parser for the packet bytes
    protected SMBV1Parser m_parser;

    /**
     * Class constructor
     *
     * @param buf byte[]
     */
    public SMBTransPacket(byte[] buf) {
        m_smbbuf = buf;
    }

    /**
     * Select the parser for the packet, 1 being SMB v1, the only type
     *
     * @param parserType int
     */
    public final void setParser(int parserType) {
        // parserType is ignored, and each call replaces m_parser.
        m_parser = new SMBV1Parser(m_smbbuf);
    }
}
