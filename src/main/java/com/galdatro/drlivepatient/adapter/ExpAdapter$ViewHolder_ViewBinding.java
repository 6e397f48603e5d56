/*
 * Binds a work-experience row's designation and institute views into an ExpAdapter.ViewHolder, and
 * clears them on unbind. unbind may run only once per instance.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class ExpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpAdapter.ViewHolder target;

  public ExpAdapter$ViewHolder_ViewBinding(ExpAdapter.ViewHolder target, View source) {
    this.target = target;

    // This throws if the row lacks this id or the view is not a TextView.
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_ins = Utils.findRequiredViewAsType(source, R.id.tv_ins, "field 'tv_ins'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind call throw.
    this.target = null;

    target.tv_des = null;
    target.tv_ins = null;
  }
}
