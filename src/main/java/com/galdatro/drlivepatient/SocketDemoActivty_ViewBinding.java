/*
 * Binds the seven view fields of SocketDemoActivty by resource id and clears them again on unbind;
 * ButterKnife.bind in the activity creates an instance of it.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SocketDemoActivty_ViewBinding implements Unbinder {
  private SocketDemoActivty target;

  @UiThread
  public SocketDemoActivty_ViewBinding(SocketDemoActivty target) {
    // The one-argument form looks views up in the window's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocketDemoActivty_ViewBinding(SocketDemoActivty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has the wrong view type, naming the
    // field, so a layout change fails at bind time.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'img_back'", ImageView.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
    target.chatBoxEd = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'chatBoxEd'", EditText.class);
    target.recy_chat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'recy_chat'", RecyclerView.class);
    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_attach, "field 'ivView'", ImageView.class);
    target.profile_pic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profile_pic'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocketDemoActivty target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.ivSend = null;
    target.chatBoxEd = null;
    target.recy_chat = null;
    target.ivView = null;
    target.profile_pic = null;
    target.tv_name = null;
  }
}
