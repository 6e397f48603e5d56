/*
 * Connects a SpecialityAdapter.ViewHolder to the views of its row. The constructor fills the
 * holder's three view fields by id, and unbind sets them back to null.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class SpecialityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialityAdapter.ViewHolder target;

  public SpecialityAdapter$ViewHolder_ViewBinding(SpecialityAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing from source
    // or its view has another type.
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.img_src = Utils.findRequiredViewAsType(source, R.id.img_src, "field 'img_src'", ImageView.class);
    target.con_home = Utils.findRequiredViewAsType(source, R.id.con_home, "field 'con_home'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SpecialityAdapter.ViewHolder target = this.target;
    // Because target was nulled on the first call, a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_data = null;
    target.img_src = null;
    target.con_home = null;
  }
}
