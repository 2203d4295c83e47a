// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: client options given to EMClient.init.
package com.hyphenate.chat;

public class EMOptions {
    private boolean autoLogin = true;
    private boolean acceptInvitationAlways = true;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public boolean getAcceptInvitationAlways() {
        return acceptInvitationAlways;
    }
}
