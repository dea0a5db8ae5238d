// Stand-in for the Easemob (Hyphenate) chat SDK's EMClient: a plain in-memory chat service (the real SDK
// needs its Android-only native libraries and a chat server). login records the user when user and
// password are non-empty and calls back synchronously; logout clears it. No server, no persistence.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMCallManager callManager = new EMCallManager(this);
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String user, String pwd, EMCallBack callback) {
        if (user == null || user.isEmpty() || pwd == null || pwd.isEmpty()) {
            callback.onError(1, "用户名或密码为空");
            return;
        }
        currentUser = user;
        callback.onSuccess();
    }

    /** Always 0 (done). */
    public int logout(boolean unbindToken) {
        currentUser = null;
        callManager.endCall();
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The logged-in user, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }
}
