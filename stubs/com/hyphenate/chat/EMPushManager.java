// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: the name shown in the user's push notifications.
package com.hyphenate.chat;

public class EMPushManager {
    private String pushNickname;

    /** Sets the signed-in user's push nickname; false when signed out or the name is empty. */
    public boolean updatePushNickname(String nickname) {
        if (!EMClient.getInstance().isLoggedInBefore() || nickname == null || nickname.isEmpty()) return false;
        pushNickname = nickname;
        return true;
    }
}
