/*
 * Resolves the views of one notification row into a NotifyListAdapter.ViewHolder: two text views,
 * the status icon and the clickable container. The constructor needs each id present in the source
 * view with the matching type. unbind nulls the holder's fields and forgets the holder, so calling
 * it a second time throws IllegalStateException.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class NotifyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotifyListAdapter.ViewHolder target;

  public NotifyListAdapter$ViewHolder_ViewBinding(NotifyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_ago = Utils.findRequiredViewAsType(source, R.id.tv_ago, "field 'tv_ago'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img_notify = Utils.findRequiredViewAsType(source, R.id.img_notify, "field 'img_notify'", ImageView.class);
    // The container is bound as a ConstraintLayout, so the layout must declare it as one.
    target.notification_cl = Utils.findRequiredViewAsType(source, R.id.notification_cl, "field 'notification_cl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    NotifyListAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_ago = null;
    target.tv_name = null;
    target.img_notify = null;
    target.notification_cl = null;
  }
}
