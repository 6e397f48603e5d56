/*
 * Binds the seventeen views of one doctor-list row into the fields of
 * DoctorListAdapter.ViewHolder, and clears those fields again when the binding is released. The
 * constructor looks up each id under the given source view and casts it to the field's type.
 * unbind() then drops every reference, and it works only once per binding.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class DoctorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind(); a null value marks the bindings as already cleared.
   */
  private DoctorListAdapter.ViewHolder target;

  public DoctorListAdapter$ViewHolder_ViewBinding(DoctorListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted field name is used in that error message, so a layout missing any of
    // these ids fails here at construction.
    target.img_doc = Utils.findRequiredViewAsType(source, R.id.img_doc, "field 'img_doc'", ImageView.class);
    target.tv_dr_name = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tv_dr_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tv_exp'", TextView.class);
    target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
    target.tv_fess = Utils.findRequiredViewAsType(source, R.id.tv_fess, "field 'tv_fess'", TextView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.tv_recommended = Utils.findRequiredViewAsType(source, R.id.tv_recommended, "field 'tv_recommended'", TextView.class);
    target.iv_favourites = Utils.findRequiredViewAsType(source, R.id.iv_favourites, "field 'iv_favourites'", ImageView.class);
    target.tv_visit_fees = Utils.findRequiredViewAsType(source, R.id.tv_visit_fees, "field 'tv_visit_fees'", TextView.class);
    target.visit_cl = Utils.findRequiredViewAsType(source, R.id.visit_cl, "field 'visit_cl'", ConstraintLayout.class);
    target.call_cl = Utils.findRequiredViewAsType(source, R.id.call_cl, "field 'call_cl'", ConstraintLayout.class);
    target.tv_call_time = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tv_call_time'", TextView.class);
    target.tv_visit_time = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tv_visit_time'", TextView.class);
    target.tv_conslt = Utils.findRequiredViewAsType(source, R.id.tv_conslt, "field 'tv_conslt'", TextView.class);
    target.callN = Utils.findRequiredViewAsType(source, R.id.callN, "field 'callN'", TextView.class);
    target.clinicN = Utils.findRequiredViewAsType(source, R.id.clinicN, "field 'clinicN'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorListAdapter.ViewHolder target = this.target;
    // A second unbind() throws instead of silently doing nothing, so a repeated release shows up
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the view fields, so the holder no longer reaches its
    // views and this binder no longer reaches the holder.
    this.target = null;

    target.img_doc = null;
    target.tv_dr_name = null;
    target.tv_spec = null;
    target.tv_exp = null;
    target.tv_rates = null;
    target.tv_fess = null;
    target.img_bg = null;
    target.tv_recommended = null;
    target.iv_favourites = null;
    target.tv_visit_fees = null;
    target.visit_cl = null;
    target.call_cl = null;
    target.tv_call_time = null;
    target.tv_visit_time = null;
    target.tv_conslt = null;
    target.callN = null;
    target.clinicN = null;
  }
}
