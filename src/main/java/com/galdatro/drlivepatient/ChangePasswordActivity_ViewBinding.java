/*
 * Looks up ChangePasswordActivity's eight view fields by id in a root view and sets them to null
 * again on unbind. Utils.findRequiredViewAsType requires each id to exist with the stated view
 * type; its description string names the field for the error it raises when a lookup fails.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The decor view is the root, so this constructor only finds the views once setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.img_backs = Utils.findRequiredViewAsType(source, R.id.img_backs, "field 'img_backs'", ImageView.class);
    target.et_old_pass = Utils.findRequiredViewAsType(source, R.id.et_old_pass, "field 'et_old_pass'", EditText.class);
    target.et_new_pass = Utils.findRequiredViewAsType(source, R.id.et_new_pass, "field 'et_new_pass'", EditText.class);
    target.et_con_pass = Utils.findRequiredViewAsType(source, R.id.et_con_pass, "field 'et_con_pass'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.img_eye_one = Utils.findRequiredViewAsType(source, R.id.img_eye_one, "field 'img_eye_one'", ImageView.class);
    // The field img_eye_two is bound from R.id.image_eye_two, matching its @BindView annotation.
    // The field name and id differ, so renaming either one means updating both this line and the
    // annotation.
    target.img_eye_two = Utils.findRequiredViewAsType(source, R.id.image_eye_two, "field 'img_eye_two'", ImageView.class);
    target.image_eye_three = Utils.findRequiredViewAsType(source, R.id.image_eye_three, "field 'image_eye_three'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // target is cleared before the fields, so unbind works once and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_backs = null;
    target.et_old_pass = null;
    target.et_new_pass = null;
    target.et_con_pass = null;
    target.tv_submit = null;
    target.img_eye_one = null;
    target.img_eye_two = null;
    target.image_eye_three = null;
  }
}
