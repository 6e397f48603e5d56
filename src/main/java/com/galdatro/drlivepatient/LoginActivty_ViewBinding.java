/*
 * Connects LoginActivty's annotated fields to views under a given root view and routes taps on
 * four of those views to LoginActivty.onClick. Each lookup is by id and fails on a missing view
 * rather than leaving a null field. The four clickable views are kept in fields so unbind can
 * detach their listeners. unbind also nulls every bound field and may run only once.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;

public class LoginActivty_ViewBinding implements Unbinder {
  private LoginActivty target;

  private View view7f0a07b1;

  private View view7f0a07a1;

  private View view7f0a0807;

  private View view7f0a0808;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView has placed the
   * layout.
   */
  public LoginActivty_ViewBinding(LoginActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivty_ViewBinding(final LoginActivty target, View source) {
    this.target = target;

    View view;
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    // tv_login is both a bound field and a click source, so it is found once, cast, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view7f0a07b1 = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // quick double tap on login calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgots, "field 'tv_forgot' and method 'onClick'");
    target.tv_forgot = Utils.castView(view, R.id.tv_forgots, "field 'tv_forgot'", TextView.class);
    view7f0a07a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.img_eye = Utils.findRequiredViewAsType(source, R.id.img_eye, "field 'img_eye'", ImageView.class);
    // The sign-up links have no field in LoginActivty, so only their listeners are set, and the
    // views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sign_upp, "method 'onClick'");
    view7f0a0807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_ups, "method 'onClick'");
    view7f0a0808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivty target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_num = null;
    target.et_pass = null;
    target.tv_login = null;
    target.tv_forgot = null;
    target.countryCodePicker = null;
    target.textView = null;
    target.textView2 = null;
    target.textView3 = null;
    target.img_eye = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture target.
    view7f0a07b1.setOnClickListener(null);
    view7f0a07b1 = null;
    view7f0a07a1.setOnClickListener(null);
    view7f0a07a1 = null;
    view7f0a0807.setOnClickListener(null);
    view7f0a0807 = null;
    view7f0a0808.setOnClickListener(null);
    view7f0a0808 = null;
  }
}
