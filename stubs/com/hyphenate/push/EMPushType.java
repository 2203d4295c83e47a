// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: the push channel named in push errors.
package com.hyphenate.push;

public enum EMPushType {
    NORMAL, HMSPUSH
}
