// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: a text message's content.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
