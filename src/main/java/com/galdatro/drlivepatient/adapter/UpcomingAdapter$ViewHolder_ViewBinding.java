/*
 * Connects an UpcomingAdapter.ViewHolder to the views of its row. The constructor looks up eleven
 * views by id in source and stores them in the holder's fields. unbind then nulls all of them and
 * can run only once.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class UpcomingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpcomingAdapter.ViewHolder target;

  public UpcomingAdapter$ViewHolder_ViewBinding(UpcomingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type does not match; the quoted field
    // name goes into that message.
    target.img_srcs = Utils.findRequiredViewAsType(source, R.id.img_srcs, "field 'img_srcs'", ImageView.class);
    // Field and id names differ here: tv_special reads R.id.tv_spec, tv_consult reads R.id.tv_type
    // and tv_date reads R.id.tv_time.
    target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_special'", TextView.class);
    target.tv_consult = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_consult'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_date'", TextView.class);
    target.tv_eta = Utils.findRequiredViewAsType(source, R.id.tv_eta, "field 'tv_eta'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_pat = Utils.findRequiredViewAsType(source, R.id.tv_pat, "field 'tv_pat'", TextView.class);
    target.tv_reasons = Utils.findRequiredViewAsType(source, R.id.tv_reasons, "field 'tv_reasons'", TextView.class);
    target.con_chat = Utils.findRequiredViewAsType(source, R.id.con_chat, "field 'con_chat'", ConstraintLayout.class);
    target.tv_eta_time = Utils.findRequiredViewAsType(source, R.id.tv_eta_time, "field 'tv_eta_time'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
  }

  @Override
  public void unbind() {
    UpcomingAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_srcs = null;
    target.tv_special = null;
    target.tv_consult = null;
    target.tv_date = null;
    target.tv_eta = null;
    target.tv_name = null;
    target.tv_pat = null;
    target.tv_reasons = null;
    target.con_chat = null;
    target.tv_eta_time = null;
    target.tv_patient_name = null;
  }
}
