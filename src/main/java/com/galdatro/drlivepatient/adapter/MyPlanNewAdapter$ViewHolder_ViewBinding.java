/*
 * Fills each view field of a MyPlanNewAdapter.ViewHolder by finding its id in the given row view,
 * and clears those fields again on unbind. The constructor does every lookup at once, so the row
 * layout must contain each listed id with the matching widget type. unbind may run only once: it
 * drops the stored holder before anything else, so a second call throws.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class MyPlanNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPlanNewAdapter.ViewHolder target;

  public MyPlanNewAdapter$ViewHolder_ViewBinding(MyPlanNewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup casts the found view to the named class, and the quoted field name is the text
    // used in the error when the id is missing or the type differs.
    target.tv_planName = Utils.findRequiredViewAsType(source, R.id.tv_planName, "field 'tv_planName'", TextView.class);
    target.tv_totalConsultations = Utils.findRequiredViewAsType(source, R.id.tv_totalConsultations, "field 'tv_totalConsultations'", TextView.class);
    target.tv_specialityName = Utils.findRequiredViewAsType(source, R.id.tv_specialityName, "field 'tv_specialityName'", TextView.class);
    target.tv_validity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tv_validity'", TextView.class);
    target.tv_planPrice = Utils.findRequiredViewAsType(source, R.id.tv_planPrice, "field 'tv_planPrice'", TextView.class);
    target.tv_buyNow = Utils.findRequiredViewAsType(source, R.id.tv_buyNow, "field 'tv_buyNow'", TextView.class);
    target.cl_planavailable = Utils.findRequiredViewAsType(source, R.id.cl_planavailable, "field 'cl_planavailable'", ConstraintLayout.class);
    target.tv_icon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tv_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyPlanNewAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the fields is what makes the null check above reject any later
    // call.
    this.target = null;

    target.tv_planName = null;
    target.tv_totalConsultations = null;
    target.tv_specialityName = null;
    target.tv_validity = null;
    target.tv_planPrice = null;
    target.tv_buyNow = null;
    target.cl_planavailable = null;
    target.tv_icon = null;
  }
}
