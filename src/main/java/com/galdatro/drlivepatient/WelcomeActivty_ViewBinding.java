/*
 * Binds the submit text view and the parent constraint layout from a WelcomeActivty's window into
 * its fields, and fails at construction if either id is missing or has another type. unbind nulls
 * both fields and the stored activity, and a second call throws IllegalStateException.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelcomeActivty_ViewBinding implements Unbinder {
  private WelcomeActivty target;

  public WelcomeActivty_ViewBinding(WelcomeActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivty_ViewBinding(WelcomeActivty target, View source) {
    this.target = target;

    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_submit = null;
    target.parent = null;
  }
}
