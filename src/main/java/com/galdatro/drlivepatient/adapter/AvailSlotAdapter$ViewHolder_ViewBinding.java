/*
 * Binds the single text view of an AvailSlotAdapter.ViewHolder by id and type, and unbind later
 * nulls it. A second unbind throws.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class AvailSlotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AvailSlotAdapter.ViewHolder target;

  @UiThread
  public AvailSlotAdapter$ViewHolder_ViewBinding(AvailSlotAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailSlotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_des = null;
  }
}
