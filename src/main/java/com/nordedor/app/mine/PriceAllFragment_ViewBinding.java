/*
 * Fills PriceAllFragment's ListView and PtrFrameLayout fields from the root view passed in; both
 * lookups are required and throw on a missing or mistyped view.
 */
package com.nordedor.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordedor.app.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PriceAllFragment_ViewBinding implements Unbinder {
  private PriceAllFragment target;

  @UiThread
  public PriceAllFragment_ViewBinding(PriceAllFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceAllFragment target = this.target;
    // A second unbind throws here; otherwise only the two view fields are cleared, since nothing
    // else was attached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.ptrFrameLayout = null;
  }
}
