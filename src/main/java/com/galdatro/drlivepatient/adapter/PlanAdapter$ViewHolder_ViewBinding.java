/*
 * Connects a PlanAdapter.ViewHolder to the views of its row. The constructor looks up five
 * required TextViews by id in source and stores them in the holder's fields, and unbind clears
 * them again. The binding keeps its target only so that unbind can run once; a second call throws.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class PlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlanAdapter.ViewHolder target;

  @UiThread
  public PlanAdapter$ViewHolder_ViewBinding(PlanAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view there is not a
    // TextView, so the row layout must contain all five ids.
    target.tv_plan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tv_plan'", TextView.class);
    target.tv_fees = Utils.findRequiredViewAsType(source, R.id.tv_fees, "field 'tv_fees'", TextView.class);
    target.tv_consult = Utils.findRequiredViewAsType(source, R.id.tv_consult, "field 'tv_consult'", TextView.class);
    target.tv_verify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tv_verify'", TextView.class);
    target.tv_view_plan = Utils.findRequiredViewAsType(source, R.id.tv_view_plan, "field 'tv_view_plan'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_plan = null;
    target.tv_fees = null;
    target.tv_consult = null;
    target.tv_verify = null;
    target.tv_view_plan = null;
  }
}
