// Stand-in for the Easemob (Hyphenate) SDK's call manager: no audio or video, only a call state. A call
// needs a logged-in user, else EMServiceNotReadyException; it then stays "CALLING" until endCall.
package com.hyphenate.chat;

import com.hyphenate.exceptions.EMServiceNotReadyException;

public class EMCallManager {

    private final EMClient client;
    private volatile String callState = "IDLE";

    EMCallManager(EMClient client) {
        this.client = client;
    }

    public void makeVideoCall(String username) throws EMServiceNotReadyException {
        startCall();
    }

    public void makeVoiceCall(String username) throws EMServiceNotReadyException {
        startCall();
    }

    /** "CALLING" or "IDLE". */
    public String getCallState() {
        return callState;
    }

    public void endCall() {
        callState = "IDLE";
    }

    private void startCall() throws EMServiceNotReadyException {
        if (client.getCurrentUser() == null) {
            throw new EMServiceNotReadyException("not logged in");
        }
        callState = "CALLING";
    }
}
