/*
 * Binds the activity's eight views. The constructor looks up each id in the source view, which is
 * the window's decor view by default, and stores the view in the matching activity field. unbind
 * sets those fields and the stored target to null, and a second unbind throws
 * IllegalStateException.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VisitDoctorActivty_ViewBinding implements Unbinder {
  private VisitDoctorActivty target;

  public VisitDoctorActivty_ViewBinding(VisitDoctorActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitDoctorActivty_ViewBinding(VisitDoctorActivty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.recy_data = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recy_data'", RecyclerView.class);
    target.recy_home = Utils.findRequiredViewAsType(source, R.id.recy_home, "field 'recy_home'", RecyclerView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.con_serch = Utils.findRequiredViewAsType(source, R.id.con_serch, "field 'con_serch'", ConstraintLayout.class);
    target.rel_serach = Utils.findRequiredViewAsType(source, R.id.rel_serach, "field 'rel_serach'", SearchView.class);
    target.img_sort = Utils.findRequiredViewAsType(source, R.id.img_sort, "field 'img_sort'", ImageView.class);
    target.img_price = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'img_price'", ImageView.class);
    target.img_notify = Utils.findRequiredViewAsType(source, R.id.img_notify, "field 'img_notify'", ImageView.class);
  }

  @Override
  public void unbind() {
    VisitDoctorActivty target = this.target;
    // A null target marks the bindings as already cleared, which makes unbind callable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_data = null;
    target.recy_home = null;
    target.img_back = null;
    target.con_serch = null;
    target.rel_serach = null;
    target.img_sort = null;
    target.img_price = null;
    target.img_notify = null;
  }
}
