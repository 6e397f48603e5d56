/*
 * Connects a TransAdapter.ViewHolder to its row views. The constructor assigns the six text fields
 * by id, and unbind clears them so the holder no longer refers to the views.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class TransAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransAdapter.ViewHolder target;

  public TransAdapter$ViewHolder_ViewBinding(TransAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or its view is not a TextView; the quoted
    // text names the field in that message.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_ref = Utils.findRequiredViewAsType(source, R.id.tv_ref, "field 'tv_ref'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_acc = Utils.findRequiredViewAsType(source, R.id.tv_acc, "field 'tv_acc'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local and then nulling the field makes the call one-shot, so a second
    // unbind throws below.
    TransAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.tv_ref = null;
    target.tv_name = null;
    target.tv_acc = null;
    target.tv_date = null;
    target.tv_status = null;
  }
}
