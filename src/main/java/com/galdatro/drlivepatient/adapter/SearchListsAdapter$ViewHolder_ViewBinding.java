/*
 * Connects the ten view fields of a SearchListsAdapter.ViewHolder to views of a doctor row by
 * resource id, and clears them on unbind. Each lookup throws if its view is absent or has another
 * type, and names the field in its message. unbind may be called only once: it drops the target
 * first, so a second call throws IllegalStateException.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class SearchListsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private SearchListsAdapter.ViewHolder target;

  public SearchListsAdapter$ViewHolder_ViewBinding(SearchListsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img_doc = Utils.findRequiredViewAsType(source, R.id.img_doc, "field 'img_doc'", ImageView.class);
    target.tv_dr_name = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tv_dr_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tv_exp'", TextView.class);
    target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
    target.tv_fess = Utils.findRequiredViewAsType(source, R.id.tv_fess, "field 'tv_fess'", TextView.class);
    target.tv_calls = Utils.findRequiredViewAsType(source, R.id.tv_calls, "field 'tv_calls'", TextView.class);
    target.tv_recommended = Utils.findRequiredViewAsType(source, R.id.tv_recommended, "field 'tv_recommended'", TextView.class);
    // Three fields are ImageViews (img_doc, img_bg, iv_favourites) and the other seven are
    // TextViews; a type that does not match the layout fails at bind time.
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.iv_favourites = Utils.findRequiredViewAsType(source, R.id.iv_favourites, "field 'iv_favourites'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchListsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the holder keeps no views.
    target.img_doc = null;
    target.tv_dr_name = null;
    target.tv_spec = null;
    target.tv_exp = null;
    target.tv_rates = null;
    target.tv_fess = null;
    target.tv_calls = null;
    target.tv_recommended = null;
    target.img_bg = null;
    target.iv_favourites = null;
  }
}
