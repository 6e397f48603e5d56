/*
 * Binds thirteen views of EditProfileActivty's layout into the activity's fields by id, and clears
 * them again when unbound. Construction must come before the fields are used, and unbind may be
 * called only once.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EditProfileActivty_ViewBinding implements Unbinder {
  private EditProfileActivty target;

  /**
   * Without an explicit source view, the whole window's decor view is searched for the ids.
   */
  public EditProfileActivty_ViewBinding(EditProfileActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivty_ViewBinding(EditProfileActivty target, View source) {
    this.target = target;

    // Each lookup fails with an exception that uses the given field description when the id is
    // absent or the view is of another type.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_sex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'et_sex'", TextView.class);
    target.et_dob = Utils.findRequiredViewAsType(source, R.id.et_dob, "field 'et_dob'", TextView.class);
    target.tv_updates = Utils.findRequiredViewAsType(source, R.id.tv_updates, "field 'tv_updates'", TextView.class);
    target.spin_click = Utils.findRequiredViewAsType(source, R.id.spin_click, "field 'spin_click'", Spinner.class);
    target.et_add = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'et_add'", EditText.class);
    target.et_add_det = Utils.findRequiredViewAsType(source, R.id.et_add_det, "field 'et_add_det'", EditText.class);
    target.ivPickImage = Utils.findRequiredViewAsType(source, R.id.ivPickImage, "field 'ivPickImage'", ImageView.class);
    target.spinner_age = Utils.findRequiredViewAsType(source, R.id.spinner_age, "field 'spinner_age'", Spinner.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_pick = Utils.findRequiredViewAsType(source, R.id.img_pick, "field 'img_pick'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditProfileActivty target = this.target;
    // target is cleared first, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, every bound field reads null, and the activity no longer holds these views.
    target.et_name = null;
    target.et_email = null;
    target.et_phone = null;
    target.et_sex = null;
    target.et_dob = null;
    target.tv_updates = null;
    target.spin_click = null;
    target.et_add = null;
    target.et_add_det = null;
    target.ivPickImage = null;
    target.spinner_age = null;
    target.img_back = null;
    target.img_pick = null;
  }
}
