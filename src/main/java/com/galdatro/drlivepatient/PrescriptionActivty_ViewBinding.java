/*
 * Binds PrescriptionActivty's annotated view fields in the ButterKnife style. The constructor
 * looks up each id in a root view and assigns the typed view to the activity, and unbind clears
 * them again.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

public class PrescriptionActivty_ViewBinding implements Unbinder {
  private PrescriptionActivty target;

  public PrescriptionActivty_ViewBinding(PrescriptionActivty target) {
    // The window's decor view is used as the root, so this constructor only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionActivty_ViewBinding(PrescriptionActivty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted string names the field in that error. Every field below follows the same rule.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_src = Utils.findRequiredViewAsType(source, R.id.img_src, "field 'img_src'", PDFView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", ConstraintLayout.class);
    target.tv_savegallery = Utils.findRequiredViewAsType(source, R.id.tv_savegallery, "field 'tv_savegallery'", TextView.class);
    target.tv_savepdf = Utils.findRequiredViewAsType(source, R.id.tv_savepdf, "field 'tv_savepdf'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tView = Utils.findRequiredViewAsType(source, R.id.tView, "field 'tView'", TextView.class);
  }

  @Override
  public void unbind() {
    PrescriptionActivty target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.img_src = null;
    target.tv_download = null;
    target.tv_savegallery = null;
    target.tv_savepdf = null;
    target.progressBar = null;
    target.tView = null;
  }
}
