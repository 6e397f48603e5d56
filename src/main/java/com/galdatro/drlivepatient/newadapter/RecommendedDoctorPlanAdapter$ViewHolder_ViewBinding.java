/*
 * Looks up each view of a RecommendedDoctorPlanAdapter row by resource id and stores it in the
 * matching ViewHolder field, then clears those fields again in unbind. The constructor expects the
 * row's inflated root as source. unbind may run only once, because a second call finds target
 * already null and throws.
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

public class RecommendedDoctorPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; unbind sets it to null, which also marks the
     * bindings as cleared.
     */
    private RecommendedDoctorPlanAdapter.ViewHolder target;

    @UiThread
    public RecommendedDoctorPlanAdapter$ViewHolder_ViewBinding(RecommendedDoctorPlanAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType searches source for the id and casts the view to the given class.
        // The quoted field text goes into the error raised when an id is missing or has another
        // type, so a layout lacking any of these eleven ids fails here rather than at first use.
        target.tv_dr_name = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tv_dr_name'", TextView.class);
        target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
        target.tv_recommended = Utils.findRequiredViewAsType(source, R.id.tv_recommended, "field 'tv_recommended'", TextView.class);
        target.iv_favourites = Utils.findRequiredViewAsType(source, R.id.iv_favourites, "field 'iv_favourites'", ImageView.class);
        target.img_doc = Utils.findRequiredViewAsType(source, R.id.img_doc, "field 'img_doc'", ImageView.class);
        target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
        target.call_cl = Utils.findRequiredViewAsType(source, R.id.call_cl, "field 'call_cl'", ConstraintLayout.class);
        target.visit_cl = Utils.findRequiredViewAsType(source, R.id.visit_cl, "field 'visit_cl'", ConstraintLayout.class);
        target.tv_nextAvailSlot = Utils.findRequiredViewAsType(source, R.id.tv_nextAvailSlot, "field 'tv_nextAvailSlot'", TextView.class);
        target.tv_visitTime = Utils.findRequiredViewAsType(source, R.id.tv_visitTime, "field 'tv_visitTime'", TextView.class);
        target.cl_plan = Utils.findRequiredViewAsType(source, R.id.cl_plan, "field 'cl_plan'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local before nulling the field keeps the holder reachable for the
        // lines below.
        RecommendedDoctorPlanAdapter.ViewHolder target = this.target;
        // A second unbind is rejected instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference stops the holder from keeping the row's views alive after
        // unbinding.
        target.tv_dr_name = null;
        target.tv_spec = null;
        target.tv_recommended = null;
        target.iv_favourites = null;
        target.img_doc = null;
        target.img_bg = null;
        target.call_cl = null;
        target.visit_cl = null;
        target.tv_nextAvailSlot = null;
        target.tv_visitTime = null;
        target.cl_plan = null;
    }
}
