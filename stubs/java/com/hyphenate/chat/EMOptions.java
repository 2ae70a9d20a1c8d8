// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.chat.EMOptions (nothing to set on the device).
package com.hyphenate.chat;

public class EMOptions {
}
