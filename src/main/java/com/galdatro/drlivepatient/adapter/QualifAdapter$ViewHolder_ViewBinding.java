/*
 * Sets the two text fields of a QualifAdapter.ViewHolder from a row view by id, and nulls them on
 * unbind; each lookup throws if its view is missing or of another type.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class QualifAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QualifAdapter.ViewHolder target;

  public QualifAdapter$ViewHolder_ViewBinding(QualifAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_ins = Utils.findRequiredViewAsType(source, R.id.tv_ins, "field 'tv_ins'", TextView.class);
  }

  @Override
  public void unbind() {
    QualifAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws.
    this.target = null;

    target.tv_des = null;
    target.tv_ins = null;
  }
}
