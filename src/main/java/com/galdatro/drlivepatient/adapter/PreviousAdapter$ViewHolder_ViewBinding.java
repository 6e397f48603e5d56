/*
 * Connects each view field of a PreviousAdapter.ViewHolder to its view in an inflated row, and
 * clears those fields again later. The constructor finds every view by resource id through
 * Utils.findRequiredViewAsType. That call throws if a view is absent or of another type, and uses
 * the quoted field name in its message. unbind can run only once: it drops its target reference
 * first, so a second call throws IllegalStateException.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class PreviousAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are set; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private PreviousAdapter.ViewHolder target;

  public PreviousAdapter$ViewHolder_ViewBinding(PreviousAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_srcs = Utils.findRequiredViewAsType(source, R.id.img_srcs, "field 'img_srcs'", ImageView.class);
    // Two field names differ from their ids: tv_special comes from R.id.tv_spe and tv_consult from
    // R.id.tv_type.
    target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_spe, "field 'tv_special'", TextView.class);
    target.tv_consult = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_consult'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.cons_chat = Utils.findRequiredViewAsType(source, R.id.cons_chat, "field 'cons_chat'", ConstraintLayout.class);
    target.con_pre = Utils.findRequiredViewAsType(source, R.id.con_pre, "field 'con_pre'", ConstraintLayout.class);
    target.con_rate = Utils.findRequiredViewAsType(source, R.id.con_rate, "field 'con_rate'", ConstraintLayout.class);
    target.tv_reasons = Utils.findRequiredViewAsType(source, R.id.tv_reasons, "field 'tv_reasons'", TextView.class);
    target.tv_booking_status = Utils.findRequiredViewAsType(source, R.id.tv_booking_status, "field 'tv_booking_status'", TextView.class);
    target.cons_invoice = Utils.findRequiredViewAsType(source, R.id.cons_invoice, "field 'cons_invoice'", ConstraintLayout.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviousAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above also stops the next call.
    this.target = null;

    // Each field set in the constructor is nulled here, so no view stays reachable through the
    // holder.
    target.img_srcs = null;
    target.tv_special = null;
    target.tv_consult = null;
    target.tv_date = null;
    target.tv_name = null;
    target.cons_chat = null;
    target.con_pre = null;
    target.con_rate = null;
    target.tv_reasons = null;
    target.tv_booking_status = null;
    target.cons_invoice = null;
    target.tv_patient_name = null;
  }
}
