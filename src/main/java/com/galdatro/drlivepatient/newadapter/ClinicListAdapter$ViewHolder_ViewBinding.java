/*
 * Binds the six views of a ClinicListAdapter.ViewHolder from its row view and clears them again.
 * The constructor looks up each view by id and expected type and stores it in the holder. unbind
 * nulls those fields once, so the holder no longer references the row's views.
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

public class ClinicListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClinicListAdapter.ViewHolder target;

    @UiThread
    public ClinicListAdapter$ViewHolder_ViewBinding(ClinicListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the found view is not the stated
        // class; the quoted field name appears in that error message.
        target.tv_clinicName = Utils.findRequiredViewAsType(source, R.id.tv_clinicName, "field 'tv_clinicName'", TextView.class);
        target.tv_clinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinicAddress, "field 'tv_clinicAddress'", TextView.class);
        target.tv_clinicDistance = Utils.findRequiredViewAsType(source, R.id.tv_clinicDistance, "field 'tv_clinicDistance'", TextView.class);
        target.tv_clinicIcon = Utils.findRequiredViewAsType(source, R.id.tv_clinicIcon, "field 'tv_clinicIcon'", ImageView.class);
        target.cl_clinicselectItem = Utils.findRequiredViewAsType(source, R.id.cl_clinicselectItem, "field 'cl_clinicselectItem'", ConstraintLayout.class);
        target.iv_map = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'iv_map'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClinicListAdapter.ViewHolder target = this.target;
        // target is nulled right after this check, so calling unbind a second time throws instead
        // of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_clinicName = null;
        target.tv_clinicAddress = null;
        target.tv_clinicDistance = null;
        target.tv_clinicIcon = null;
        target.cl_clinicselectItem = null;
        target.iv_map = null;
    }
}
