// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: client options given to EMClient.init.
package com.hyphenate.chat;

public class EMOptions {
}
