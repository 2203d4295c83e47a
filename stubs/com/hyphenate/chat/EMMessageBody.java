// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: base of the message bodies.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
