/*
 * Binds the seven views of a doctor row into DoctorListAdapters.ViewHolder and clears them again
 * when the binding is released. The constructor finds and casts each view under source, and
 * unbind() nulls them once, throwing on a second call.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class DoctorListAdapters$ViewHolder_ViewBinding implements Unbinder {
  private DoctorListAdapters.ViewHolder target;

  public DoctorListAdapters$ViewHolder_ViewBinding(DoctorListAdapters.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing under source or the view has the wrong class, naming the quoted
    // field in the message, so every one of these ids must exist in the row layout.
    target.img_doc = Utils.findRequiredViewAsType(source, R.id.img_doc, "field 'img_doc'", ImageView.class);
    target.tv_dr_name = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tv_dr_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tv_exp'", TextView.class);
    target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
    target.tv_fess = Utils.findRequiredViewAsType(source, R.id.tv_fess, "field 'tv_fess'", TextView.class);
    target.tv_calls = Utils.findRequiredViewAsType(source, R.id.tv_calls, "field 'tv_calls'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorListAdapters.ViewHolder target = this.target;
    // Checking the target first makes a repeated unbind() fail loudly rather than be ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_doc = null;
    target.tv_dr_name = null;
    target.tv_spec = null;
    target.tv_exp = null;
    target.tv_rates = null;
    target.tv_fess = null;
    target.tv_calls = null;
  }
}
