/*
 * Connects the nine views of a health-record row to MyHealthAdapter.ViewHolder's fields and clears
 * them again. The constructor finds and casts each id from the row's view tree, and unbind nulls
 * the same fields exactly once. ButterKnife.bind in the holder's constructor reaches this class
 * through its name, so it must stay paired with the holder's binary name.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class MyHealthAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null marks the bindings as cleared.
   */
  private MyHealthAdapter.ViewHolder target;

  public MyHealthAdapter$ViewHolder_ViewBinding(MyHealthAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if an id is missing from item_my_health or its view has
    // another class.
    target.tv_records_name = Utils.findRequiredViewAsType(source, R.id.tv_records_name, "field 'tv_records_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_hos_name = Utils.findRequiredViewAsType(source, R.id.tv_hos_name, "field 'tv_hos_name'", TextView.class);
    target.im_name = Utils.findRequiredViewAsType(source, R.id.im_name, "field 'im_name'", ImageView.class);
    target.con_desi = Utils.findRequiredViewAsType(source, R.id.con_desi, "field 'con_desi'", ConstraintLayout.class);
    target.im_arrow = Utils.findRequiredViewAsType(source, R.id.im_arrow, "field 'im_arrow'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyHealthAdapter.ViewHolder target = this.target;
    // A second unbind fails here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_records_name = null;
    target.tv_type = null;
    target.tv_date = null;
    target.tv_hos_name = null;
    target.im_name = null;
    target.con_desi = null;
    target.im_arrow = null;
    target.progressbar = null;
    target.iv_delete = null;
  }
}
