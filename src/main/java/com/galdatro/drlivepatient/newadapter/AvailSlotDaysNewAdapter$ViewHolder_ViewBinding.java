/*
 * Binds the four views of an AvailSlotDaysNewAdapter.ViewHolder from its row view and releases
 * them again. The constructor looks up each view by id and expected type and stores it in the
 * holder's field. unbind later nulls those same fields, so the holder stops referencing the row's
 * views.
 */
package com.galdatro.drlivepatient.newadapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class AvailSlotDaysNewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AvailSlotDaysNewAdapter.ViewHolder target;

    @UiThread
    public AvailSlotDaysNewAdapter$ViewHolder_ViewBinding(AvailSlotDaysNewAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, and the quoted field name is used in that error message.
        target.tv_days_month = Utils.findRequiredViewAsType(source, R.id.tv_days_month, "field 'tv_days_month'", TextView.class);
        target.tv_days_slots = Utils.findRequiredViewAsType(source, R.id.tv_days_slots, "field 'tv_days_slots'", TextView.class);
        target.con_home = Utils.findRequiredViewAsType(source, R.id.con_home, "field 'con_home'", ConstraintLayout.class);
        target.day_time_recycler = Utils.findRequiredViewAsType(source, R.id.day_time_recycler, "field 'day_time_recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AvailSlotDaysNewAdapter.ViewHolder target = this.target;
        // Once target is nulled below, a second unbind reaches this check and throws, so each
        // binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_days_month = null;
        target.tv_days_slots = null;
        target.con_home = null;
        target.day_time_recycler = null;
    }
}
