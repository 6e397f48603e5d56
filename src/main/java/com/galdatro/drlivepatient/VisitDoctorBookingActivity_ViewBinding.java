/*
 * Copies view references from an inflated layout into twenty-seven fields of a
 * VisitDoctorBookingActivity, and later clears them. The one-argument constructor uses the
 * activity's window decor view as the search root and passes it to the two-argument constructor,
 * which looks up each view by id and expected type. unbind releases the activity and nulls every
 * field the constructor set, so it can be called at most once after construction.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VisitDoctorBookingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. The constructor sets it, and unbind sets it to null,
   * which unbind then uses as its already-unbound marker.
   */
  private VisitDoctorBookingActivity target;

  public VisitDoctorBookingActivity_ViewBinding(VisitDoctorBookingActivity target) {
    // The decor view is the root of the whole window, so every id looked up below must be
    // somewhere in the activity's content, and that content must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public VisitDoctorBookingActivity_ViewBinding(VisitDoctorBookingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error. A layout change that drops or retypes any of these views
    // therefore fails here, at bind time, rather than later.
    target.img_doc = Utils.findRequiredViewAsType(source, R.id.img_doc, "field 'img_doc'", ImageView.class);
    target.tv_dr_name = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tv_dr_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
    target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tv_exp'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_cls = Utils.findRequiredViewAsType(source, R.id.tv_cls, "field 'tv_cls'", TextView.class);
    target.sp_clinic = Utils.findRequiredViewAsType(source, R.id.sp_clinic, "field 'sp_clinic'", Spinner.class);
    target.con_clinic = Utils.findRequiredViewAsType(source, R.id.con_clinic, "field 'con_clinic'", ConstraintLayout.class);
    target.con_select = Utils.findRequiredViewAsType(source, R.id.con_select, "field 'con_select'", ConstraintLayout.class);
    target.tv_timee = Utils.findRequiredViewAsType(source, R.id.tv_timee, "field 'tv_timee'", TextView.class);
    target.tv_mem = Utils.findRequiredViewAsType(source, R.id.tv_mem, "field 'tv_mem'", TextView.class);
    target.con_mem = Utils.findRequiredViewAsType(source, R.id.con_mem, "field 'con_mem'", ConstraintLayout.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    target.sp_mem = Utils.findRequiredViewAsType(source, R.id.sp_mem, "field 'sp_mem'", Spinner.class);
    target.tv_km = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tv_km'", TextView.class);
    target.tv_day_time = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tv_day_time'", TextView.class);
    target.et_reasons = Utils.findRequiredViewAsType(source, R.id.et_reasons, "field 'et_reasons'", EditText.class);
    target.con_select_time = Utils.findRequiredViewAsType(source, R.id.con_select_time, "field 'con_select_time'", ConstraintLayout.class);
    target.tv_book = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tv_book'", TextView.class);
    target.tv_fees = Utils.findRequiredViewAsType(source, R.id.tv_fees, "field 'tv_fees'", TextView.class);
    target.tv_applys = Utils.findRequiredViewAsType(source, R.id.tv_applys, "field 'tv_applys'", TextView.class);
    target.et_prmo = Utils.findRequiredViewAsType(source, R.id.et_prmo, "field 'et_prmo'", EditText.class);
    target.sp_visit = Utils.findRequiredViewAsType(source, R.id.sp_visit, "field 'sp_visit'", Spinner.class);
    target.img_green = Utils.findRequiredViewAsType(source, R.id.img_green, "field 'img_green'", ImageView.class);
    target.img_notify = Utils.findRequiredViewAsType(source, R.id.img_notify, "field 'img_notify'", ImageView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    VisitDoctorBookingActivity target = this.target;
    // A second unbind, or one after the target was already cleared, throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity as well as the activity's references to
    // its views.
    this.target = null;

    // After this point the activity must not use any of these fields, since each one is null.
    target.img_doc = null;
    target.tv_dr_name = null;
    target.tv_spec = null;
    target.tv_rates = null;
    target.tv_exp = null;
    target.tv_add = null;
    target.tv_cls = null;
    target.sp_clinic = null;
    target.con_clinic = null;
    target.con_select = null;
    target.tv_timee = null;
    target.tv_mem = null;
    target.con_mem = null;
    target.tv_days = null;
    target.sp_mem = null;
    target.tv_km = null;
    target.tv_day_time = null;
    target.et_reasons = null;
    target.con_select_time = null;
    target.tv_book = null;
    target.tv_fees = null;
    target.tv_applys = null;
    target.et_prmo = null;
    target.sp_visit = null;
    target.img_green = null;
    target.img_notify = null;
    target.img_back = null;
  }
}
