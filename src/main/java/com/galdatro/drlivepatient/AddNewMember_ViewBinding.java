/*
 * Binds the twelve view fields of an AddNewMember screen to views found under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root and passes it to the two-argument constructor. The stored target is the only state: it is
 * set at construction and nulled on unbind, so unbind can succeed just once.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddNewMember_ViewBinding implements Unbinder {
  private AddNewMember target;

  public AddNewMember_ViewBinding(AddNewMember target) {
    // Searches the whole window, so the screen's layout must already contain every id looked up
    // below.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewMember_ViewBinding(AddNewMember target, View source) {
    this.target = target;

    // Each lookup is required and fails, naming the field, if the id is absent or the view is not
    // of the given class.
    target.tv_updates = Utils.findRequiredViewAsType(source, R.id.tv_updates, "field 'tv_updates'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_pers = Utils.findRequiredViewAsType(source, R.id.tv_pers, "field 'tv_pers'", TextView.class);
    target.img_pick = Utils.findRequiredViewAsType(source, R.id.img_pick, "field 'img_pick'", ImageView.class);
    target.cards = Utils.findRequiredViewAsType(source, R.id.cards, "field 'cards'", CardView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_rels = Utils.findRequiredViewAsType(source, R.id.et_rels, "field 'et_rels'", TextView.class);
    target.et_genders = Utils.findRequiredViewAsType(source, R.id.et_genders, "field 'et_genders'", TextView.class);
    target.et_rel = Utils.findRequiredViewAsType(source, R.id.et_rel, "field 'et_rel'", TextView.class);
    target.spin_genders = Utils.findRequiredViewAsType(source, R.id.spin_genders, "field 'spin_genders'", Spinner.class);
    target.sp_rel = Utils.findRequiredViewAsType(source, R.id.sp_rel, "field 'sp_rel'", Spinner.class);
    target.spinner_age = Utils.findRequiredViewAsType(source, R.id.spinner_age, "field 'spinner_age'", Spinner.class);
  }

  @Override
  public void unbind() {
    AddNewMember target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the screen's references to these views.
    target.tv_updates = null;
    target.img_back = null;
    target.tv_pers = null;
    target.img_pick = null;
    target.cards = null;
    target.et_name = null;
    target.et_rels = null;
    target.et_genders = null;
    target.et_rel = null;
    target.spin_genders = null;
    target.sp_rel = null;
    target.spinner_age = null;
  }
}
