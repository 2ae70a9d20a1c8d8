// Stand-in for Umeng social SDK's com.umeng.socialize.bean.SHARE_MEDIA (platforms the app names).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
