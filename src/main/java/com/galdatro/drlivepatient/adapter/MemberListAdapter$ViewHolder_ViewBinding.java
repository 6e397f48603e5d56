/*
 * Fills a MemberListAdapter.ViewHolder's thirteen view fields from the row view and releases them
 * in unbind. Each lookup throws if its id is absent or the view is not of the stated class, so the
 * row layout must contain every one of these ids with a matching type.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class MemberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberListAdapter.ViewHolder target;

  @UiThread
  public MemberListAdapter$ViewHolder_ViewBinding(MemberListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this lookup fails.
    target.tv_dob = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'tv_dob'", TextView.class);
    target.img_srcs = Utils.findRequiredViewAsType(source, R.id.img_srcs, "field 'img_srcs'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_relation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tv_relation'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
    // cons_lay and con_lay are separate views: the adapter uses the first as the collapsible
    // detail section and the second as the tappable card body.
    target.cons_lay = Utils.findRequiredViewAsType(source, R.id.cons_lay, "field 'cons_lay'", ConstraintLayout.class);
    target.con_lay = Utils.findRequiredViewAsType(source, R.id.con_lay, "field 'con_lay'", ConstraintLayout.class);
    target.tv_total_consultation = Utils.findRequiredViewAsType(source, R.id.tv_total_consultation, "field 'tv_total_consultation'", TextView.class);
    target.tv_total_call = Utils.findRequiredViewAsType(source, R.id.tv_total_call, "field 'tv_total_call'", TextView.class);
    target.tv_total_visit = Utils.findRequiredViewAsType(source, R.id.tv_total_visit, "field 'tv_total_visit'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberListAdapter.ViewHolder target = this.target;
    // Only the first unbind passes; it nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views, so the holder must not
    // touch them after unbind.
    target.tv_dob = null;
    target.img_srcs = null;
    target.tv_name = null;
    target.tv_relation = null;
    target.tv_sex = null;
    target.tv_pro_name = null;
    target.img_arrow = null;
    target.cons_lay = null;
    target.con_lay = null;
    target.tv_total_consultation = null;
    target.tv_total_call = null;
    target.tv_total_visit = null;
    target.iv_delete = null;
  }
}
