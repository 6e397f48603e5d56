/*
 * Binds RatingActivty's annotated view fields from a root view in the ButterKnife style and sets
 * them back to null in unbind.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class RatingActivty_ViewBinding implements Unbinder {
  private RatingActivty target;

  public RatingActivty_ViewBinding(RatingActivty target) {
    // The root is the window's decor view, so this constructor works only after the layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public RatingActivty_ViewBinding(RatingActivty target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view has a different type, and
    // the error names the field. This applies to the hidden-or-shown views too, because they must
    // exist even when GONE.
    target.rate_bars = Utils.findRequiredViewAsType(source, R.id.rate_bars, "field 'rate_bars'", RatingBar.class);
    target.et_comments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'et_comments'", EditText.class);
    target.tv_verify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tv_verify'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.lt_anim = Utils.findRequiredViewAsType(source, R.id.lt_anim, "field 'lt_anim'", LottieAnimationView.class);
    target.img_rating = Utils.findRequiredViewAsType(source, R.id.img_rating, "field 'img_rating'", ImageView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    RatingActivty target = this.target;
    // Clearing the target first makes a repeated unbind throw rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rate_bars = null;
    target.et_comments = null;
    target.tv_verify = null;
    target.tv_name = null;
    target.lt_anim = null;
    target.img_rating = null;
    target.img_back = null;
  }
}
