// Stand-in for the Easemob (Hyphenate) SDK's EMServiceNotReadyException: a checked exception, thrown by
// the stand-in call manager when nobody is logged in.
package com.hyphenate.exceptions;

public class EMServiceNotReadyException extends Exception {

    private static final long serialVersionUID = 1L;

    public EMServiceNotReadyException(String message) {
        super(message);
    }
}
