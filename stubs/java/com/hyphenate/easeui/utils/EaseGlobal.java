// Stand-in for the app's customised EaseUI module class com.hyphenate.easeui.utils.EaseGlobal: the members
// (other users and the current user) whose names the chat screens show.
package com.hyphenate.easeui.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseGlobal {
    public static List<EaseMember> memberList = new ArrayList<>();

    /** The name memberList gives userId, or userId itself when it has none. */
    public static String getUserName(String userId) {
        List<EaseMember> list = memberList;
        if (list != null) {
            for (EaseMember member : list) {
                if (member != null && userId != null && userId.equals(member.getUserId()) && !TextUtils.isEmpty(member.getUserName())) {
                    return member.getUserName();
                }
            }
        }
        return userId;
    }
}
