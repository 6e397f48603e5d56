/*
 * Finds each view of a SearchDoctorListAdapter row by resource id and assigns it to the matching
 * ViewHolder field, then nulls those fields in unbind. The constructor must receive the row's
 * inflated root as source. Calling unbind a second time throws, because target has already been
 * cleared.
 */
package com.galdatro.drlivepatient.newadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class SearchDoctorListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views; unbind sets it to null as the marker that bindings are gone.
     */
    private SearchDoctorListAdapter.ViewHolder target;

    @UiThread
    public SearchDoctorListAdapter$ViewHolder_ViewBinding(SearchDoctorListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the layout lacks the id or
        // the view has a different type, so all twelve ids must exist in the row layout.
        target.img_doc = Utils.findRequiredViewAsType(source, R.id.img_doc, "field 'img_doc'", ImageView.class);
        target.tv_dr_name = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tv_dr_name'", TextView.class);
        target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
        target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tv_exp'", TextView.class);
        target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
        target.tv_fess = Utils.findRequiredViewAsType(source, R.id.tv_fess, "field 'tv_fess'", TextView.class);
        target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
        target.tv_recommended = Utils.findRequiredViewAsType(source, R.id.tv_recommended, "field 'tv_recommended'", TextView.class);
        target.iv_favourites = Utils.findRequiredViewAsType(source, R.id.iv_favourites, "field 'iv_favourites'", ImageView.class);
        target.tv_visit_fees = Utils.findRequiredViewAsType(source, R.id.tv_visit_fees, "field 'tv_visit_fees'", TextView.class);
        target.visit_cl = Utils.findRequiredViewAsType(source, R.id.visit_cl, "field 'visit_cl'", ConstraintLayout.class);
        target.call_cl = Utils.findRequiredViewAsType(source, R.id.call_cl, "field 'call_cl'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeps the holder in a local so its fields can be cleared after the member is nulled.
        SearchDoctorListAdapter.ViewHolder target = this.target;
        // Guards against unbinding twice; the second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing each view reference lets the row's views be freed while the holder object
        // stays around.
        target.img_doc = null;
        target.tv_dr_name = null;
        target.tv_spec = null;
        target.tv_exp = null;
        target.tv_rates = null;
        target.tv_fess = null;
        target.img_bg = null;
        target.tv_recommended = null;
        target.iv_favourites = null;
        target.tv_visit_fees = null;
        target.visit_cl = null;
        target.call_cl = null;
    }
}
