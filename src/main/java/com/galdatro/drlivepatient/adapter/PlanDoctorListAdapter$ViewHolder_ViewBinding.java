/*
 * Binds the sixteen views of a PlanDoctorListAdapter.ViewHolder row by id from the row view: three
 * ImageViews, eleven TextViews and two ConstraintLayouts. unbind nulls all of them. The stored
 * target is the only state, and once unbind clears it, another unbind throws
 * IllegalStateException.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class PlanDoctorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private PlanDoctorListAdapter.ViewHolder target;

  @UiThread
  public PlanDoctorListAdapter$ViewHolder_ViewBinding(PlanDoctorListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both presence and class. An id missing from the layout, or a view of
    // another type (for example, call_cl not being a ConstraintLayout), fails here when the holder
    // is created rather than later during a bind.
    target.img_doc = Utils.findRequiredViewAsType(source, R.id.img_doc, "field 'img_doc'", ImageView.class);
    target.tv_dr_name = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tv_dr_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tv_exp'", TextView.class);
    target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
    target.tv_fess = Utils.findRequiredViewAsType(source, R.id.tv_fess, "field 'tv_fess'", TextView.class);
    target.tv_calls = Utils.findRequiredViewAsType(source, R.id.tv_calls, "field 'tv_calls'", TextView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.tv_recommended = Utils.findRequiredViewAsType(source, R.id.tv_recommended, "field 'tv_recommended'", TextView.class);
    target.iv_favourites = Utils.findRequiredViewAsType(source, R.id.iv_favourites, "field 'iv_favourites'", ImageView.class);
    target.call_cl = Utils.findRequiredViewAsType(source, R.id.call_cl, "field 'call_cl'", ConstraintLayout.class);
    target.visit_cl = Utils.findRequiredViewAsType(source, R.id.visit_cl, "field 'visit_cl'", ConstraintLayout.class);
    target.callN = Utils.findRequiredViewAsType(source, R.id.callN, "field 'callN'", TextView.class);
    target.tv_callfees = Utils.findRequiredViewAsType(source, R.id.tv_callfees, "field 'tv_callfees'", TextView.class);
    target.clinicN = Utils.findRequiredViewAsType(source, R.id.clinicN, "field 'clinicN'", TextView.class);
    target.tv_visit_fees = Utils.findRequiredViewAsType(source, R.id.tv_visit_fees, "field 'tv_visit_fees'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanDoctorListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, and any use after
    // unbind fails at once with a null reference.
    target.img_doc = null;
    target.tv_dr_name = null;
    target.tv_spec = null;
    target.tv_exp = null;
    target.tv_rates = null;
    target.tv_fess = null;
    target.tv_calls = null;
    target.img_bg = null;
    target.tv_recommended = null;
    target.iv_favourites = null;
    target.call_cl = null;
    target.visit_cl = null;
    target.callN = null;
    target.tv_callfees = null;
    target.clinicN = null;
    target.tv_visit_fees = null;
  }
}
