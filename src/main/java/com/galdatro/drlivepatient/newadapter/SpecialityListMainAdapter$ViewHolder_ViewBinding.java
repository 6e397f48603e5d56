/*
 * Finds the four views of a main specialty row by id and assigns them to a
 * SpecialityListMainAdapter.ViewHolder, clearing them again on unbind. Binding happens once in the
 * constructor; unbind may follow only once, since it nulls the kept target and a second call
 * throws.
 */
package com.galdatro.drlivepatient.newadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class SpecialityListMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null here means the fields were already cleared.
   */
  private SpecialityListMainAdapter.ViewHolder target;

  @UiThread
  public SpecialityListMainAdapter$ViewHolder_ViewBinding(
      SpecialityListMainAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not of the named type; tv_data is
    // taken from tv_desc_name.
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_desc_name, "field 'tv_data'", TextView.class);
    target.img_src = Utils.findRequiredViewAsType(source, R.id.img_src, "field 'img_src'", ImageView.class);
    target.con_home = Utils.findRequiredViewAsType(source, R.id.con_home, "field 'con_home'", ConstraintLayout.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialityListMainAdapter.ViewHolder target = this.target;
    // Nulling the target before the fields turns a second unbind into an immediate
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_data = null;
    target.img_src = null;
    target.con_home = null;
    target.tv_description = null;
  }
}
