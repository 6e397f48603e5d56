/*
 * Binds the views of a doctor search row to the fields of a DoctorVisitSearchAdapter.ViewHolder
 * and clears them on unbind. The constructor resolves all ten ids at once, so a missing or
 * mistyped view fails when the binding is created. Unlike the list adapter's binding, it does not
 * look up img_bg. unbind may be called only once per instance.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class DoctorVisitSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here marks bindings that were already released.
   */
  private DoctorVisitSearchAdapter.ViewHolder target;

  public DoctorVisitSearchAdapter$ViewHolder_ViewBinding(DoctorVisitSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has the wrong
    // type. The quoted field name appears in that error.
    target.img_doc = Utils.findRequiredViewAsType(source, R.id.img_doc, "field 'img_doc'", ImageView.class);
    target.tv_dr_name = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tv_dr_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tv_exp'", TextView.class);
    target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
    target.tv_fess = Utils.findRequiredViewAsType(source, R.id.tv_fess, "field 'tv_fess'", TextView.class);
    target.tv_calls = Utils.findRequiredViewAsType(source, R.id.tv_calls, "field 'tv_calls'", TextView.class);
    target.img_green = Utils.findRequiredViewAsType(source, R.id.img_green, "field 'img_green'", ImageView.class);
    target.tv_recommended = Utils.findRequiredViewAsType(source, R.id.tv_recommended, "field 'tv_recommended'", TextView.class);
    target.iv_favourites = Utils.findRequiredViewAsType(source, R.id.iv_favourites, "field 'iv_favourites'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The holder is kept in a local so the field can be nulled first and the holder's views
    // released afterwards.
    DoctorVisitSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_doc = null;
    target.tv_dr_name = null;
    target.tv_spec = null;
    target.tv_exp = null;
    target.tv_rates = null;
    target.tv_fess = null;
    target.tv_calls = null;
    target.img_green = null;
    target.tv_recommended = null;
    target.iv_favourites = null;
  }
}
