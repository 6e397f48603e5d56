/*
 * Looks up each view field of an AddnewRecordActivty by resource id in a view tree and writes it
 * into the activity. unbind clears the same fields again. The one-argument constructor searches
 * the window's decor view, so the activity's layout must already be set when it runs. unbind may
 * run only once per binding object.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddnewRecordActivty_ViewBinding implements Unbinder {
  private AddnewRecordActivty target;

  /**
   * Uses the whole window as the search root, so any view in the inflated layout can be found
   * whatever its nesting.
   */
  public AddnewRecordActivty_ViewBinding(AddnewRecordActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddnewRecordActivty_ViewBinding(AddnewRecordActivty target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from the tree or the view
    // found is not of the given class. A layout missing any of these eleven ids fails the whole
    // binding.
    target.con_data = Utils.findRequiredViewAsType(source, R.id.con_data, "field 'con_data'", ConstraintLayout.class);
    target.sp_reprt_type = Utils.findRequiredViewAsType(source, R.id.sp_reprt_type, "field 'sp_reprt_type'", Spinner.class);
    target.sp_pat = Utils.findRequiredViewAsType(source, R.id.sp_pat, "field 'sp_pat'", Spinner.class);
    target.sp_ty = Utils.findRequiredViewAsType(source, R.id.sp_ty, "field 'sp_ty'", Spinner.class);
    target.tv_patient = Utils.findRequiredViewAsType(source, R.id.tv_patient, "field 'tv_patient'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    target.tv_reports = Utils.findRequiredViewAsType(source, R.id.tv_reports, "field 'tv_reports'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // The field receives an EditText, so its declared type in the activity must accept an EditText
    // whatever its prefix suggests.
    target.tv_hos_name = Utils.findRequiredViewAsType(source, R.id.tv_hos_name, "field 'tv_hos_name'", EditText.class);
    target.img_pick = Utils.findRequiredViewAsType(source, R.id.img_pick, "field 'img_pick'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddnewRecordActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above instead of
    // clearing again.
    this.target = null;

    target.con_data = null;
    target.sp_reprt_type = null;
    target.sp_pat = null;
    target.sp_ty = null;
    target.tv_patient = null;
    target.tv_report = null;
    target.tv_reports = null;
    target.tv_submit = null;
    target.img_back = null;
    target.tv_hos_name = null;
    target.img_pick = null;
  }
}
