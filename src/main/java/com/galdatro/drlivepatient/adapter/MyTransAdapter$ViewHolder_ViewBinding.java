/*
 * Fills the four text view fields of a MyTransAdapter.ViewHolder from ids in the given row view
 * and sets them back to null on unbind. Every id must exist in the row as a TextView, or the
 * constructor fails. unbind drops its holder reference first, so a second call throws
 * IllegalStateException.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class MyTransAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyTransAdapter.ViewHolder target;

  public MyTransAdapter$ViewHolder_ViewBinding(MyTransAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_plan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tv_plan'", TextView.class);
    target.tv_fees = Utils.findRequiredViewAsType(source, R.id.tv_fees, "field 'tv_fees'", TextView.class);
    target.tv_consult = Utils.findRequiredViewAsType(source, R.id.tv_consult, "field 'tv_consult'", TextView.class);
    target.tv_verify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tv_verify'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTransAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_plan = null;
    target.tv_fees = null;
    target.tv_consult = null;
    target.tv_verify = null;
  }
}
