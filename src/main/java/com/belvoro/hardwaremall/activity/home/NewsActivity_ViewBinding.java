/*
 * Connects NewsActivity's annotated fields to views in its layout and routes clicks on the
 * system-message row to the activity's OnClick. The constructor looks up each view by id and fails
 * if one is missing or has the wrong type, while unbind reverses every assignment and removes the
 * click listener.
 */
package com.belvoro.hardwaremall.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseConversationList;
import com.belvoro.hardwaremall.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * Keeps the row that received the click listener so unbind can remove that listener.
   */
  private View view2131493171;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // Without an explicit source view, every lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    target.tvNewsTiem = Utils.findRequiredViewAsType(source, R.id.tv_news_tiem, "field 'tvNewsTiem'", TextView.class);
    target.tvNewsMsg = Utils.findRequiredViewAsType(source, R.id.tv_news_msg, "field 'tvNewsMsg'", TextView.class);
    target.tvNewsNum = Utils.findRequiredViewAsType(source, R.id.tv_news_num, "field 'tvNewsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_news, "field 'llayoutNews' and method 'OnClick'");
    target.llayoutNews = Utils.castView(view, R.id.llayout_news, "field 'llayoutNews'", LinearLayout.class);
    view2131493171 = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // passing one on to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rlNewsNum = Utils.findRequiredViewAsType(source, R.id.rl_news_num, "field 'rlNewsNum'", RelativeLayout.class);
    target.chatListView = Utils.findRequiredViewAsType(source, R.id.chat_list_view, "field 'chatListView'", EaseConversationList.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewsTiem = null;
    target.tvNewsMsg = null;
    target.tvNewsNum = null;
    target.llayoutNews = null;
    target.rlNewsNum = null;
    target.chatListView = null;

    view2131493171.setOnClickListener(null);
    view2131493171 = null;
  }
}
