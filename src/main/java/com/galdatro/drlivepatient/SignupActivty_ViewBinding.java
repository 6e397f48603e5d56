/*
 * Binds the signup form's views into fields of a SignupActivty and routes clicks from et_dobs,
 * et_genders, tv_sign_ups and img_backs to the activity's single onClick, which receives the
 * clicked view and must tell them apart by it. Clicks pass through a debouncing listener. The four
 * clicked views are also kept in this object so unbind can detach their listeners as well as null
 * the activity's fields. As with the settings binding, unbind works once and throws on a second
 * call.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;

public class SignupActivty_ViewBinding implements Unbinder {
  private SignupActivty target;

  /**
   * Held only so unbind can remove the click listener; the activity gets its own typed reference
   * to the same view.
   */
  private View etDobsView;

  private View etGendersView;

  private View tvSignUpsView;

  /**
   * img_backs is bound for its click only and has no activity field, so this reference is the sole
   * handle unbind has on it.
   */
  private View imgBacksView;

  public SignupActivty_ViewBinding(SignupActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it to call onClick.
   */
  public SignupActivty_ViewBinding(final SignupActivty target, View source) {
    this.target = target;

    View view;
    // The lookup and cast are split because the plain View is needed for the listener and the
    // stored reference, while the activity field gets the TextView cast, which throws if the view
    // is of another class.
    view = Utils.findRequiredView(source, R.id.et_dobs, "field 'et_dobs' and method 'onClick'");
    target.et_dobs = Utils.castView(view, R.id.et_dobs, "field 'et_dobs'", TextView.class);
    etDobsView = view;
    // The debouncing listener drops a click that arrives while a previous click is still pending;
    // p0 is the clicked view, passed on unchanged so onClick can check its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_genders, "field 'et_genders' and method 'onClick'");
    target.et_genders = Utils.castView(view, R.id.et_genders, "field 'et_genders'", TextView.class);
    etGendersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get fields only, with no listeners, so nothing but the activity's fields needs
    // clearing for them.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.et_names = Utils.findRequiredViewAsType(source, R.id.et_names, "field 'et_names'", EditText.class);
    target.et_email_id = Utils.findRequiredViewAsType(source, R.id.et_email_id, "field 'et_email_id'", EditText.class);
    target.et_nums = Utils.findRequiredViewAsType(source, R.id.et_nums, "field 'et_nums'", EditText.class);
    target.et_add = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'et_add'", EditText.class);
    target.et_add_det = Utils.findRequiredViewAsType(source, R.id.et_add_det, "field 'et_add_det'", EditText.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    target.et_con_pass = Utils.findRequiredViewAsType(source, R.id.et_con_pass, "field 'et_con_pass'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_ups, "field 'tv_sign_ups' and method 'onClick'");
    target.tv_sign_ups = Utils.castView(view, R.id.tv_sign_ups, "field 'tv_sign_ups'", TextView.class);
    tvSignUpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.tv_terms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tv_terms'", TextView.class);
    target.img_eye_one = Utils.findRequiredViewAsType(source, R.id.img_eye_one, "field 'img_eye_one'", ImageView.class);
    target.img_eye_two = Utils.findRequiredViewAsType(source, R.id.img_eye_two, "field 'img_eye_two'", ImageView.class);
    // The description names only the method because no activity field is assigned from this view.
    view = Utils.findRequiredView(source, R.id.img_backs, "method 'onClick'");
    imgBacksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignupActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_dobs = null;
    target.et_genders = null;
    target.spinner = null;
    target.et_names = null;
    target.et_email_id = null;
    target.et_nums = null;
    target.et_add = null;
    target.et_add_det = null;
    target.et_pass = null;
    target.et_con_pass = null;
    target.checkBox = null;
    target.tv_sign_ups = null;
    target.countryCodePicker = null;
    target.tv_terms = null;
    target.img_eye_one = null;
    target.img_eye_two = null;

    // Removing the listeners drops the anonymous objects that capture the activity, so the views
    // no longer reach it; these four references are non-null here because the constructor either
    // set them all or threw.
    etDobsView.setOnClickListener(null);
    etDobsView = null;
    etGendersView.setOnClickListener(null);
    etGendersView = null;
    tvSignUpsView.setOnClickListener(null);
    tvSignUpsView = null;
    imgBacksView.setOnClickListener(null);
    imgBacksView = null;
  }
}
