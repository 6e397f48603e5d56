/*
 * Connects DoctorDetailActivty's view fields to the views of its inflated layout. The constructor
 * looks up each id in a source view, checks the view's type, and writes the result into the
 * activity's package-visible field. unbind later clears all of those fields again. The class holds
 * one lookup line per bound field and one matching clear line, so adding, removing or renaming a
 * @BindView field needs an edit in both places. It registers no listeners; the activity attaches
 * its own lambdas after binding.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DoctorDetailActivty_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind. Its null state is what marks the bindings
   * as already released.
   */
  private DoctorDetailActivty target;

  /**
   * Entry used when binding an activity: the window's decor view is the root that is searched, so
   * every view in the content layout can be found.
   */
  public DoctorDetailActivty_ViewBinding(DoctorDetailActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view class makes findRequiredViewAsType throw an exception naming the
   * field, so a layout change that drops one of these ids fails here at bind time.
   */
  public DoctorDetailActivty_ViewBinding(DoctorDetailActivty target, View source) {
    this.target = target;

    target.img_src = Utils.findRequiredViewAsType(source, R.id.img_src, "field 'img_src'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_fees = Utils.findRequiredViewAsType(source, R.id.tv_fees, "field 'tv_fees'", TextView.class);
    target.tv_pro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tv_pro'", TextView.class);
    target.tv_qualify = Utils.findRequiredViewAsType(source, R.id.tv_qualify, "field 'tv_qualify'", TextView.class);
    target.tv_feess = Utils.findRequiredViewAsType(source, R.id.tv_feess, "field 'tv_feess'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.tv_offi = Utils.findRequiredViewAsType(source, R.id.tv_offi, "field 'tv_offi'", TextView.class);
    target.tv_offc = Utils.findRequiredViewAsType(source, R.id.tv_offc, "field 'tv_offc'", TextView.class);
    target.tv_offices = Utils.findRequiredViewAsType(source, R.id.tv_offices, "field 'tv_offices'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_reg_num = Utils.findRequiredViewAsType(source, R.id.tv_reg_num, "field 'tv_reg_num'", TextView.class);
    target.tv_family = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tv_family'", TextView.class);
    target.tv_pers = Utils.findRequiredViewAsType(source, R.id.tv_pers, "field 'tv_pers'", TextView.class);
    target.tv_about = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tv_about'", TextView.class);
    target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tv_exp'", TextView.class);
    target.tv_feed = Utils.findRequiredViewAsType(source, R.id.tv_feed, "field 'tv_feed'", TextView.class);
    target.tv_exps = Utils.findRequiredViewAsType(source, R.id.tv_exps, "field 'tv_exps'", TextView.class);
    target.tv_consults = Utils.findRequiredViewAsType(source, R.id.tv_consults, "field 'tv_consults'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.tv_visit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tv_visit'", TextView.class);
    target.tv_abouts = Utils.findRequiredViewAsType(source, R.id.tv_abouts, "field 'tv_abouts'", TextView.class);
    target.lin_days = Utils.findRequiredViewAsType(source, R.id.lin_days, "field 'lin_days'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.recy_exp = Utils.findRequiredViewAsType(source, R.id.recy_exp, "field 'recy_exp'", RecyclerView.class);
    target.recy_slots = Utils.findRequiredViewAsType(source, R.id.recy_slots, "field 'recy_slots'", RecyclerView.class);
    target.recy_feed = Utils.findRequiredViewAsType(source, R.id.recy_feed, "field 'recy_feed'", RecyclerView.class);
    target.recy_visit_slot = Utils.findRequiredViewAsType(source, R.id.recy_visit_slot, "field 'recy_visit_slot'", RecyclerView.class);
    target.tv_ab = Utils.findRequiredViewAsType(source, R.id.tv_ab, "field 'tv_ab'", TextView.class);
    target.tv_expss = Utils.findRequiredViewAsType(source, R.id.tv_expss, "field 'tv_expss'", TextView.class);
    // Here the id and the field name differ: view linearLayout1 goes into lin_exp, tv_expss1 into
    // tv_ffed, and lin_days123 into lin_feed.
    target.lin_exp = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'lin_exp'", LinearLayout.class);
    target.tv_ffed = Utils.findRequiredViewAsType(source, R.id.tv_expss1, "field 'tv_ffed'", TextView.class);
    target.lin_feed = Utils.findRequiredViewAsType(source, R.id.lin_days123, "field 'lin_feed'", LinearLayout.class);
    target.img_notify = Utils.findRequiredViewAsType(source, R.id.img_notify, "field 'img_notify'", ImageView.class);
  }

  /**
   * Releases the references to the activity's views so they are no longer reachable through this
   * object.
   */
  @Override
  public void unbind() {
    DoctorDetailActivty target = this.target;
    // A second call throws instead of silently doing nothing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here; after this, any use of a view field in
    // the activity gets null.
    target.img_src = null;
    target.tv_name = null;
    target.tv_fees = null;
    target.tv_pro = null;
    target.tv_qualify = null;
    target.tv_feess = null;
    target.tv_rating = null;
    target.tv_offi = null;
    target.tv_offc = null;
    target.tv_offices = null;
    target.img_back = null;
    target.tv_reg_num = null;
    target.tv_family = null;
    target.tv_pers = null;
    target.tv_about = null;
    target.tv_exp = null;
    target.tv_feed = null;
    target.tv_exps = null;
    target.tv_consults = null;
    target.tv_call = null;
    target.tv_visit = null;
    target.tv_abouts = null;
    target.lin_days = null;
    target.linearLayout = null;
    target.recy_exp = null;
    target.recy_slots = null;
    target.recy_feed = null;
    target.recy_visit_slot = null;
    target.tv_ab = null;
    target.tv_expss = null;
    target.lin_exp = null;
    target.tv_ffed = null;
    target.lin_feed = null;
    target.img_notify = null;
  }
}
