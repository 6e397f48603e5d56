/*
 * Looks up fifteen views in the settings screen's layout and stores each one in a field of the
 * given SettingsActivty, then clears those fields again on unbind. All lookups happen in the
 * constructor, so once it returns every field is filled. No click listeners are set here, so
 * unbinding only nulls fields. Unbind may run once per binding: it drops its own reference to the
 * activity and throws if called again.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsActivty_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how unbind detects a second call.
   */
  private SettingsActivty target;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * or the required lookups below fail.
   */
  public SettingsActivty_ViewBinding(SettingsActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the ID is absent under source or the view is not of the requested class,
   * so the constructor either fills every field or fails; the quoted text names the field in that
   * error.
   */
  public SettingsActivty_ViewBinding(SettingsActivty target, View source) {
    this.target = target;

    target.con_chnage = Utils.findRequiredViewAsType(source, R.id.con_chnage, "field 'con_chnage'", ConstraintLayout.class);
    // Field and ID names differ on some lines: img_drw comes from img_dr, img_srcs from img_src,
    // and con_chnage_refund from con_refund.
    target.img_drw = Utils.findRequiredViewAsType(source, R.id.img_dr, "field 'img_drw'", ImageView.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.con_profile = Utils.findRequiredViewAsType(source, R.id.con_profile, "field 'con_profile'", ConstraintLayout.class);
    target.con_log_out = Utils.findRequiredViewAsType(source, R.id.con_log_out, "field 'con_log_out'", ConstraintLayout.class);
    target.con_settings = Utils.findRequiredViewAsType(source, R.id.con_settings, "field 'con_settings'", ConstraintLayout.class);
    target.img_srcs = Utils.findRequiredViewAsType(source, R.id.img_src, "field 'img_srcs'", ImageView.class);
    target.tv_names = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tv_names'", TextView.class);
    target.con_home = Utils.findRequiredViewAsType(source, R.id.con_home, "field 'con_home'", ConstraintLayout.class);
    target.con_terms = Utils.findRequiredViewAsType(source, R.id.con_terms, "field 'con_terms'", ConstraintLayout.class);
    target.con_privacy = Utils.findRequiredViewAsType(source, R.id.con_privacy, "field 'con_privacy'", ConstraintLayout.class);
    target.con_faqs = Utils.findRequiredViewAsType(source, R.id.con_faqs, "field 'con_faqs'", ConstraintLayout.class);
    target.con_about = Utils.findRequiredViewAsType(source, R.id.con_about, "field 'con_about'", ConstraintLayout.class);
    target.con_chnage_refund = Utils.findRequiredViewAsType(source, R.id.con_refund, "field 'con_chnage_refund'", ConstraintLayout.class);
    target.tv_noticount = Utils.findRequiredViewAsType(source, R.id.tv_noticount, "field 'tv_noticount'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before the activity's fields are cleared, so a
    // repeated unbind finds null and throws instead of clearing twice.
    SettingsActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any code in the activity that reads these fields gets null, and the views
    // are no longer held through them.
    target.con_chnage = null;
    target.img_drw = null;
    target.drawer_layout = null;
    target.con_profile = null;
    target.con_log_out = null;
    target.con_settings = null;
    target.img_srcs = null;
    target.tv_names = null;
    target.con_home = null;
    target.con_terms = null;
    target.con_privacy = null;
    target.con_faqs = null;
    target.con_about = null;
    target.con_chnage_refund = null;
    target.tv_noticount = null;
  }
}
