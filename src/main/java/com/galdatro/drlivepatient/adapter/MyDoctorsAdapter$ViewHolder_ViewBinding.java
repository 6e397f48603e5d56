/*
 * Connects the fourteen views of a doctor-list row to the matching fields of
 * MyDoctorsAdapter.ViewHolder, and later disconnects them. The constructor finds each id in the
 * row's view tree, casts it to the declared type and stores it in the holder. unbind clears the
 * same fields, and it can run only once. ButterKnife.bind in the holder's constructor finds this
 * class by adding "_ViewBinding" to the holder's binary class name. Renaming either class
 * therefore breaks the lookup.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class MyDoctorsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields receive the views. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private MyDoctorsAdapter.ViewHolder target;

  public MyDoctorsAdapter$ViewHolder_ViewBinding(MyDoctorsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has a different
    // class. The quoted field name goes into that error message. Every id here must exist in the
    // inflated row layout.
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.img_doc = Utils.findRequiredViewAsType(source, R.id.img_doc, "field 'img_doc'", ImageView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_dr_name = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tv_dr_name'", TextView.class);
    target.tv_recommended = Utils.findRequiredViewAsType(source, R.id.tv_recommended, "field 'tv_recommended'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.call_cl = Utils.findRequiredViewAsType(source, R.id.call_cl, "field 'call_cl'", ConstraintLayout.class);
    target.visit_cl = Utils.findRequiredViewAsType(source, R.id.visit_cl, "field 'visit_cl'", ConstraintLayout.class);
    target.tv_visitTime = Utils.findRequiredViewAsType(source, R.id.tv_visitTime, "field 'tv_visitTime'", TextView.class);
    target.tv_callTime = Utils.findRequiredViewAsType(source, R.id.tv_callTime, "field 'tv_callTime'", TextView.class);
    target.tv_fess = Utils.findRequiredViewAsType(source, R.id.tv_fess, "field 'tv_fess'", TextView.class);
    target.tv_visit_fees = Utils.findRequiredViewAsType(source, R.id.tv_visit_fees, "field 'tv_visit_fees'", TextView.class);
    target.tv_visitname = Utils.findRequiredViewAsType(source, R.id.tv_visitname, "field 'tv_visitname'", TextView.class);
    target.callN = Utils.findRequiredViewAsType(source, R.id.callN, "field 'callN'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDoctorsAdapter.ViewHolder target = this.target;
    // A repeated unbind fails loudly here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop holding references to the row's views.
    target.img_bg = null;
    target.img_doc = null;
    target.tv_spec = null;
    target.tv_dr_name = null;
    target.tv_recommended = null;
    target.iv_delete = null;
    target.call_cl = null;
    target.visit_cl = null;
    target.tv_visitTime = null;
    target.tv_callTime = null;
    target.tv_fess = null;
    target.tv_visit_fees = null;
    target.tv_visitname = null;
    target.callN = null;
  }
}
