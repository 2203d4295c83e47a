// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: the signed-in user's block list.
package com.hyphenate.chat;

import java.util.List;

public class EMContactManager {
    /** The users the signed-in user blocks (set on the server by EMClient.block). */
    public List<String> getBlackListUsernames() {
        return EMClient.blockList(EMClient.getInstance().getCurrentUser());
    }
}
