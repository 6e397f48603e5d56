/*
 * Looks up each of the eighteen view fields of a BaseActivty by resource id and assigns it; unbind
 * sets the same eighteen fields back to null. BaseActivty.onCreate binds right after inflating its
 * layout, so the one-argument constructor finds these views in the window's decor view. A second
 * unbind on the same object throws.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseActivty_ViewBinding implements Unbinder {
  private BaseActivty target;

  public BaseActivty_ViewBinding(BaseActivty target) {
    // Searching from the decor view means the ids may sit anywhere in the activity's layout,
    // including inside the drawer.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivty_ViewBinding(BaseActivty target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another class.
    // A layout used with BaseActivty must therefore contain every one of these ids.
    target.con_profile = Utils.findRequiredViewAsType(source, R.id.con_profile, "field 'con_profile'", ConstraintLayout.class);
    target.con_log_out = Utils.findRequiredViewAsType(source, R.id.con_log_out, "field 'con_log_out'", ConstraintLayout.class);
    target.con_settings = Utils.findRequiredViewAsType(source, R.id.con_settings, "field 'con_settings'", ConstraintLayout.class);
    target.con_mydoctors = Utils.findRequiredViewAsType(source, R.id.con_mydoctors, "field 'con_mydoctors'", ConstraintLayout.class);
    // The field name differs from its id: img_srcs is looked up by R.id.img_src.
    target.img_srcs = Utils.findRequiredViewAsType(source, R.id.img_src, "field 'img_srcs'", ImageView.class);
    target.con_health = Utils.findRequiredViewAsType(source, R.id.con_health, "field 'con_health'", ConstraintLayout.class);
    target.tv_names = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tv_names'", TextView.class);
    target.tv_health = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tv_health'", TextView.class);
    target.con_home = Utils.findRequiredViewAsType(source, R.id.con_home, "field 'con_home'", ConstraintLayout.class);
    target.con_help = Utils.findRequiredViewAsType(source, R.id.con_help, "field 'con_help'", ConstraintLayout.class);
    target.con_notify = Utils.findRequiredViewAsType(source, R.id.con_notify, "field 'con_notify'", ConstraintLayout.class);
    target.con_change = Utils.findRequiredViewAsType(source, R.id.con_change, "field 'con_change'", ConstraintLayout.class);
    // drawerLayout is protected, so subclasses and checkDrawerOpen depend on it being assigned
    // here; a layout without drawer_layout fails binding.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.con_heart = Utils.findRequiredViewAsType(source, R.id.con_heart, "field 'con_heart'", ConstraintLayout.class);
    target.con_book = Utils.findRequiredViewAsType(source, R.id.con_book, "field 'con_book'", ConstraintLayout.class);
    target.con_share = Utils.findRequiredViewAsType(source, R.id.con_share, "field 'con_share'", ConstraintLayout.class);
    target.con_plan = Utils.findRequiredViewAsType(source, R.id.con_plan, "field 'con_plan'", ConstraintLayout.class);
    // All fields are set before BaseActivty attaches its listeners, because onCreate binds first
    // and only then uses them.
    target.tv_plan_name = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tv_plan_name'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first turns any later unbind into the exception above rather than a
    // second clearing.
    this.target = null;

    // After this point the activity's view fields are null, so code that still reads them, such as
    // request callbacks arriving late, would find no view.
    target.con_profile = null;
    target.con_log_out = null;
    target.con_settings = null;
    target.con_mydoctors = null;
    target.img_srcs = null;
    target.con_health = null;
    target.tv_names = null;
    target.tv_health = null;
    target.con_home = null;
    target.con_help = null;
    target.con_notify = null;
    target.con_change = null;
    target.drawerLayout = null;
    target.con_heart = null;
    target.con_book = null;
    target.con_share = null;
    target.con_plan = null;
    target.tv_plan_name = null;
  }
}
