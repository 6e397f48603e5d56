/*
 * Binds RefundPolicyActivty's web_view field from a root view and clears it in unbind.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundPolicyActivty_ViewBinding implements Unbinder {
  private RefundPolicyActivty target;

  public RefundPolicyActivty_ViewBinding(RefundPolicyActivty target) {
    // The window's decor view is the lookup root, so bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RefundPolicyActivty_ViewBinding(RefundPolicyActivty target, View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  public void unbind() {
    RefundPolicyActivty target = this.target;
    // A second unbind throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
  }
}
