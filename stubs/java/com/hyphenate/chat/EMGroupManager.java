// Stand-in for the Easemob (Hyphenate) SDK's group manager: the stand-in has no groups, so loading them
// does nothing.
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
