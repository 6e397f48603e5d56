/*
 * Connects the two text fields of an AvailSLotVistSubAdapter.ViewHolder to views in its item
 * layout by id and type, and unbind later clears them.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class AvailSLotVistSubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AvailSLotVistSubAdapter.ViewHolder target;

  @UiThread
  public AvailSLotVistSubAdapter$ViewHolder_ViewBinding(AvailSLotVistSubAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailSLotVistSubAdapter.ViewHolder target = this.target;
    // The reference is nulled on the next line, so calling unbind twice throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
  }
}
