/*
 * Binds the seven views that ChatActivty marks with @BindView into its fields, using the same ids,
 * and releases them on unbind. Each view is found by id in the source and cast to its declared
 * widget type. unbind nulls those fields and drops the target, so a binding can be unbound only
 * once.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChatActivty_ViewBinding implements Unbinder {
  private ChatActivty target;

  public ChatActivty_ViewBinding(ChatActivty target) {
    // The decor view is the lookup root, so setContentView must run first. A missing or mistyped
    // view fails with an error naming the field, such as "field 'tv_name'".
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivty_ViewBinding(ChatActivty target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'img_back'", ImageView.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
    target.chatBoxEd = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'chatBoxEd'", EditText.class);
    target.recy_chat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'recy_chat'", RecyclerView.class);
    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_attach, "field 'ivView'", ImageView.class);
    target.profile_pic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profile_pic'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatActivty target = this.target;
    // Because the target is set to null below, a repeated unbind fails here rather than clearing
    // the fields twice.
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
