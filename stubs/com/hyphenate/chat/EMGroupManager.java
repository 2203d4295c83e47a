// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: groups (the app makes none, so there are none to load).
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
