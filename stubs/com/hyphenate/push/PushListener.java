// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: told when a push client fails.
package com.hyphenate.push;

public abstract class PushListener {
    public abstract void onError(EMPushType pushType, long errorCode);
}
