/*
 * Binds MyMsgListActivity's my_msg_list view to its conversation-list field, searching the
 * activity's decor view or a given root; unbind nulls the field and throws if called a second
 * time.
 */
package com.belvoro.hardwaremall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseConversationList;
import com.belvoro.hardwaremall.R;

public class MyMsgListActivity_ViewBinding implements Unbinder {
  private MyMsgListActivity target;

  @UiThread
  public MyMsgListActivity_ViewBinding(MyMsgListActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMsgListActivity_ViewBinding(MyMsgListActivity target, View source) {
    this.target = target;

    target.myMsgList = Utils.findRequiredViewAsType(source, R.id.my_msg_list, "field 'myMsgList'", EaseConversationList.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myMsgList = null;
  }
}
