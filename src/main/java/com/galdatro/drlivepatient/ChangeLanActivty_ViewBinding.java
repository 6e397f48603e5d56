/*
 * Fills ChangeLanActivty's three view fields by id from a root view and clears them again on
 * unbind.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeLanActivty_ViewBinding implements Unbinder {
  private ChangeLanActivty target;

  public ChangeLanActivty_ViewBinding(ChangeLanActivty target) {
    // Using the window's decor view as the root means this constructor only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLanActivty_ViewBinding(ChangeLanActivty target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_en = Utils.findRequiredViewAsType(source, R.id.tv_en, "field 'tv_en'", TextView.class);
    target.tv_hind = Utils.findRequiredViewAsType(source, R.id.tv_hind, "field 'tv_hind'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeLanActivty target = this.target;
    // Clearing target first makes unbind single-use: a second call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_en = null;
    target.tv_hind = null;
  }
}
