/*
 * Binds the eight views of an AvailablePlanAdapter.ViewHolder, which are six text views, a layout
 * and an image view. Each one is looked up in the item view by id and expected type. unbind drops
 * the holder reference and sets every field back to null, and a repeat call throws.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class AvailablePlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AvailablePlanAdapter.ViewHolder target;

  @UiThread
  public AvailablePlanAdapter$ViewHolder_ViewBinding(AvailablePlanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If any id is absent or its view has another class, the constructor throws, and the quoted
    // field name appears in the message.
    target.tv_planName = Utils.findRequiredViewAsType(source, R.id.tv_planName, "field 'tv_planName'", TextView.class);
    target.tv_totalConsultations = Utils.findRequiredViewAsType(source, R.id.tv_totalConsultations, "field 'tv_totalConsultations'", TextView.class);
    target.tv_specialityName = Utils.findRequiredViewAsType(source, R.id.tv_specialityName, "field 'tv_specialityName'", TextView.class);
    target.tv_validity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tv_validity'", TextView.class);
    target.tv_planPrice = Utils.findRequiredViewAsType(source, R.id.tv_planPrice, "field 'tv_planPrice'", TextView.class);
    target.tv_buyNow = Utils.findRequiredViewAsType(source, R.id.tv_buyNow, "field 'tv_buyNow'", TextView.class);
    // The card container is bound as a ConstraintLayout; AvailablePlanAdapter sets its background
    // gradient.
    target.cl_planavailable = Utils.findRequiredViewAsType(source, R.id.cl_planavailable, "field 'cl_planavailable'", ConstraintLayout.class);
    // Bound as an ImageView, since AvailablePlanAdapter loads the plan icon into it with Glide.
    target.tv_icon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailablePlanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields is what makes the check above reject a second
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
