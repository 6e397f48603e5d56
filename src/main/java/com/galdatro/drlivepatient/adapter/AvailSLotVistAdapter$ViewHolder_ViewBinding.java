/*
 * Connects the three view fields of an AvailSLotVistAdapter.ViewHolder to child views of its item
 * layout, then later releases them. The constructor looks up each view by id and expected type,
 * and unbind clears both the holder reference and the fields.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class AvailSLotVistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AvailSLotVistAdapter.ViewHolder target;

  @UiThread
  public AvailSLotVistAdapter$ViewHolder_ViewBinding(AvailSLotVistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the source view or the view has another type, and the
    // quoted text names the field in that error.
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.recy_datas = Utils.findRequiredViewAsType(source, R.id.recy_datas, "field 'recy_datas'", RecyclerView.class);
    target.recler_text = Utils.findRequiredViewAsType(source, R.id.recler_text, "field 'recler_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailSLotVistAdapter.ViewHolder target = this.target;
    // The target is set to null just below, so a second unbind call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_des = null;
    target.recy_datas = null;
    target.recler_text = null;
  }
}
