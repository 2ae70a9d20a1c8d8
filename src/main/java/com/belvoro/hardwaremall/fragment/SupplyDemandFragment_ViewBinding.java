/*
 * Binds SupplyDemandFragment's views from its inflated layout and routes clicks on the search
 * button and both tab headers to its OnClick. The constructor fills the fragment's fields,
 * throwing if a required view is missing or of the wrong type, and keeps the three clicked views
 * so unbind can detach their listeners. unbind clears every field the constructor set and may run
 * only once.
 */
package com.belvoro.hardwaremall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.hardwaremall.R;

public class SupplyDemandFragment_ViewBinding implements Unbinder {
  private SupplyDemandFragment target;

  private View view2131493614;

  private View view2131493615;

  private View view2131493617;

  @UiThread
  public SupplyDemandFragment_ViewBinding(final SupplyDemandFragment target, View source) {
    this.target = target;

    View view;
    target.supplySearch = Utils.findRequiredViewAsType(source, R.id.supply_search, "field 'supplySearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.supply_ok, "field 'supplyOk' and method 'OnClick'");
    target.supplyOk = Utils.castView(view, R.id.supply_ok, "field 'supplyOk'", TextView.class);
    view2131493614 = view;
    // DebouncingOnClickListener drops a further click that comes before the first has been
    // handled, so a double tap does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supply_defult, "field 'supplyDefult' and method 'OnClick'");
    target.supplyDefult = Utils.castView(view, R.id.supply_defult, "field 'supplyDefult'", TextView.class);
    view2131493615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.supplyDefultLine = Utils.findRequiredView(source, R.id.supply_defult_line, "field 'supplyDefultLine'");
    view = Utils.findRequiredView(source, R.id.supply_backstage, "field 'supplyBackstage' and method 'OnClick'");
    target.supplyBackstage = Utils.castView(view, R.id.supply_backstage, "field 'supplyBackstage'", TextView.class);
    view2131493617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.supplyBackstageLine = Utils.findRequiredView(source, R.id.supply_backstage_line, "field 'supplyBackstageLine'");
    target.supplyDefultRv = Utils.findRequiredViewAsType(source, R.id.supply_defult_rv, "field 'supplyDefultRv'", RecyclerView.class);
    target.supplyBackstageRv = Utils.findRequiredViewAsType(source, R.id.supply_backstage_rv, "field 'supplyBackstageRv'", RecyclerView.class);
    target.supplyRefresh1 = Utils.findRequiredViewAsType(source, R.id.supply_refresh1, "field 'supplyRefresh1'", TwinklingRefreshLayout.class);
    target.supplyRefresh2 = Utils.findRequiredViewAsType(source, R.id.supply_refresh2, "field 'supplyRefresh2'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyDemandFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supplySearch = null;
    target.supplyOk = null;
    target.supplyDefult = null;
    target.supplyDefultLine = null;
    target.supplyBackstage = null;
    target.supplyBackstageLine = null;
    target.supplyDefultRv = null;
    target.supplyBackstageRv = null;
    target.supplyRefresh1 = null;
    target.supplyRefresh2 = null;

    // Removing the listeners drops the references their anonymous classes hold to the fragment
    // through target.
    view2131493614.setOnClickListener(null);
    view2131493614 = null;
    view2131493615.setOnClickListener(null);
    view2131493615 = null;
    view2131493617.setOnClickListener(null);
    view2131493617 = null;
  }
}
