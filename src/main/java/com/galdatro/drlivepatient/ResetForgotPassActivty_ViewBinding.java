/*
 * Fills the activity's five view fields by looking up each id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. unbind
 * works once per binding: a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResetForgotPassActivty_ViewBinding implements Unbinder {
  private ResetForgotPassActivty target;

  public ResetForgotPassActivty_ViewBinding(ResetForgotPassActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetForgotPassActivty_ViewBinding(ResetForgotPassActivty target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // description string names the field in that error.
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    target.et_con_pass = Utils.findRequiredViewAsType(source, R.id.et_con_pass, "field 'et_con_pass'", EditText.class);
    target.tv_submits = Utils.findRequiredViewAsType(source, R.id.tv_submits, "field 'tv_submits'", TextView.class);
    target.img_eye_one = Utils.findRequiredViewAsType(source, R.id.img_eye_one, "field 'img_eye_one'", ImageView.class);
    target.img_eye_two = Utils.findRequiredViewAsType(source, R.id.img_eye_two, "field 'img_eye_two'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResetForgotPassActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pass = null;
    target.et_con_pass = null;
    target.tv_submits = null;
    target.img_eye_one = null;
    target.img_eye_two = null;
  }
}
