/*
 * Looks up the four views of a specialty row by resource id and stores them in the fields of a
 * SpecialityListAdapter.ViewHolder, then clears those fields on unbind. The constructor fills
 * every field; unbind works only once, because it nulls the held target and a second call finds
 * null and throws.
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

public class SpecialityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the view holder from binding until unbind; null marks the bindings as cleared.
   */
  private SpecialityListAdapter.ViewHolder target;

  @UiThread
  public SpecialityListAdapter$ViewHolder_ViewBinding(SpecialityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, naming the field in
    // the message; tv_data comes from tv_desc_name.
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_desc_name, "field 'tv_data'", TextView.class);
    target.img_src = Utils.findRequiredViewAsType(source, R.id.img_src, "field 'img_src'", ImageView.class);
    target.con_home = Utils.findRequiredViewAsType(source, R.id.con_home, "field 'con_home'", ConstraintLayout.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialityListAdapter.ViewHolder target = this.target;
    // Reading then nulling the field makes a repeated unbind fail at once instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_data = null;
    target.img_src = null;
    target.con_home = null;
    target.tv_description = null;
  }
}
