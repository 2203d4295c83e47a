// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: holds the push error listener (no push service runs here).
package com.hyphenate.push;

public class EMPushHelper {
    private static final EMPushHelper INSTANCE = new EMPushHelper();
    private PushListener listener;

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    public void setPushListener(PushListener listener) {
        this.listener = listener;
    }
}
