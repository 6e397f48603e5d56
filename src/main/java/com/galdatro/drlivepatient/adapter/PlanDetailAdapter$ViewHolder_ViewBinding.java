/*
 * Fills the three TextView fields of a PlanDetailAdapter.ViewHolder from the row view by id, and
 * clears them again in unbind. Each lookup is required, so a layout missing any of the ids fails
 * when the binding is made.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class PlanDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlanDetailAdapter.ViewHolder target;

  @UiThread
  public PlanDetailAdapter$ViewHolder_ViewBinding(PlanDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_speciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'tv_speciality'", TextView.class);
    target.tv_consultused = Utils.findRequiredViewAsType(source, R.id.tv_consultused, "field 'tv_consultused'", TextView.class);
    target.tv_consultavail = Utils.findRequiredViewAsType(source, R.id.tv_consultavail, "field 'tv_consultavail'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind reach the null check above and throw instead of
    // repeating.
    this.target = null;

    target.tv_speciality = null;
    target.tv_consultused = null;
    target.tv_consultavail = null;
  }
}
