/*
 * Binds the thirteen view fields of a PendingAdapter.ViewHolder, which are one image, one cancel
 * container and eleven text views, all found by id in the given row view. The constructor looks
 * them all up at once, so the row layout must provide each id with the expected widget type or
 * construction fails. unbind returns the holder's fields to null and clears its own reference
 * first, which makes a repeated call throw IllegalStateException.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class PendingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PendingAdapter.ViewHolder target;

  public PendingAdapter$ViewHolder_ViewBinding(PendingAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is the text used in the error when a lookup fails.
    target.img_srcs = Utils.findRequiredViewAsType(source, R.id.img_srcs, "field 'img_srcs'", ImageView.class);
    target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tv_special'", TextView.class);
    target.tv_consult = Utils.findRequiredViewAsType(source, R.id.tv_consult, "field 'tv_consult'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_eta = Utils.findRequiredViewAsType(source, R.id.tv_eta, "field 'tv_eta'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_fees = Utils.findRequiredViewAsType(source, R.id.tv_fees, "field 'tv_fees'", TextView.class);
    target.tv_pat_name = Utils.findRequiredViewAsType(source, R.id.tv_pat_name, "field 'tv_pat_name'", TextView.class);
    // The cancel area is typed as a ConstraintLayout, so the layout must declare it that way.
    target.con_cancel = Utils.findRequiredViewAsType(source, R.id.con_cancel, "field 'con_cancel'", ConstraintLayout.class);
    target.tv_reasons = Utils.findRequiredViewAsType(source, R.id.tv_reasons, "field 'tv_reasons'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_eta_time = Utils.findRequiredViewAsType(source, R.id.tv_eta_time, "field 'tv_eta_time'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
  }

  @Override
  public void unbind() {
    PendingAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.img_srcs = null;
    target.tv_special = null;
    target.tv_consult = null;
    target.tv_date = null;
    target.tv_eta = null;
    target.tv_name = null;
    target.tv_fees = null;
    target.tv_pat_name = null;
    target.con_cancel = null;
    target.tv_reasons = null;
    target.tv_payment = null;
    target.tv_eta_time = null;
    target.tv_patient_name = null;
  }
}
