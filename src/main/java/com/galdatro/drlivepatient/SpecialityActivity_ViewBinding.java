/*
 * Assigns SpecialityActivity's three view fields from its layout and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, and the other searches any given
 * root. Each lookup throws if the id is missing or the view has a different type.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpecialityActivity_ViewBinding implements Unbinder {
  private SpecialityActivity target;

  public SpecialityActivity_ViewBinding(SpecialityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialityActivity_ViewBinding(SpecialityActivity target, View source) {
    this.target = target;

    target.recy_spe = Utils.findRequiredViewAsType(source, R.id.recy_spe, "field 'recy_spe'", RecyclerView.class);
    target.tv_proceed = Utils.findRequiredViewAsType(source, R.id.tv_proceed, "field 'tv_proceed'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpecialityActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_spe = null;
    target.tv_proceed = null;
    target.img_back = null;
  }
}
