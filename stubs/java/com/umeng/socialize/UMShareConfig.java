// Stand-in for Umeng social SDK's com.umeng.socialize.UMShareConfig (options; nothing to configure here).
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
