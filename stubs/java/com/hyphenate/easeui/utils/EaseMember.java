// Stand-in for the app's customised EaseUI module class com.hyphenate.easeui.utils.EaseMember: one chat
// participant (id, avatar, name) as the screens fill it.
package com.hyphenate.easeui.utils;

public class EaseMember {
    private String userId;
    private String userHeard;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserHeard(String userHeard) {
        this.userHeard = userHeard;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
