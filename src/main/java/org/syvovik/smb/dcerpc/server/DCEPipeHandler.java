/*
 * Holds a static table of eleven slots. Only indexes 0 and 3 hold a NOPLoggerFactory, and the rest
 * are null.
 */
package org.syvovik.smb.dcerpc.server;

import org.slf4j.helpers.NOPLoggerFactory;

/**
 * DCE Named Pipe Handler Base Class
 */
public abstract class DCEPipeHandler {

    public static final NOPLoggerFactory[] _handlers = {
        new NOPLoggerFactory(), null, null, new NOPLoggerFactory(), null, null, null, null, null, null, null
    };
}
