/*
 * Connects the four view fields of a feedback row holder to their views in the inflated row, and
 * nulls them on unbind. ButterKnife.bind, called in the holder's constructor, reaches this class.
 */
package com.galdatro.drlivepatient.newadapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class NewFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, so a second unbind fails.
   */
  private NewFeedbackAdapter.ViewHolder target;

  public NewFeedbackAdapter$ViewHolder_ViewBinding(NewFeedbackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result to the field type. The quoted text
    // names the field if the view is missing.
    target.tv_feedback_personName = Utils.findRequiredViewAsType(source, R.id.tv_feedback_personName, "field 'tv_feedback_personName'", TextView.class);
    target.tv_fcreated_at = Utils.findRequiredViewAsType(source, R.id.tv_fcreated_at, "field 'tv_fcreated_at'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the holder reachable after the field is cleared.
    NewFeedbackAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_feedback_personName = null;
    target.tv_fcreated_at = null;
    target.ratingBar = null;
    target.tv_comment = null;
  }
}
