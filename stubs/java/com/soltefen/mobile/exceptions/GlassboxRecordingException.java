// Stand-in for the Glassbox session-recording SDK (neither in the tree nor served): the exception
// its recording calls declare.
package com.soltefen.mobile.exceptions;

public class GlassboxRecordingException extends Exception {
    public GlassboxRecordingException(String message) {
        super(message);
    }
}
