/*
 * Connects a ViewPlanAdapter.ViewHolder to its two text views by id and clears them again on
 * unbind, which may be called only once.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class ViewPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewPlanAdapter.ViewHolder target;

  public ViewPlanAdapter$ViewHolder_ViewBinding(ViewPlanAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes this lookup throw with the field named
    // in the message.
    target.tv_spciality = Utils.findRequiredViewAsType(source, R.id.tv_spciality, "field 'tv_spciality'", TextView.class);
    target.tv_spcl_name = Utils.findRequiredViewAsType(source, R.id.tv_spcl_name, "field 'tv_spcl_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewPlanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_spciality = null;
    target.tv_spcl_name = null;
  }
}
