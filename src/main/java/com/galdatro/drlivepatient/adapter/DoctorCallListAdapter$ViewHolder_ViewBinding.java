/*
 * Copies the ten row views of a doctor list item into the fields of a
 * DoctorCallListAdapter.ViewHolder, and later clears them. ButterKnife.bind in the ViewHolder
 * constructor finds this class by its name and calls the constructor with the row's root view. The
 * constructor looks up each id in that view and casts it to the field's type. The instance keeps
 * the holder as its target until unbind, which nulls both the target and the holder's view fields,
 * so the order is one bind followed by at most one unbind.
 */
package com.galdatro.drlivepatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.drlivepatient.R;

public class DoctorCallListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DoctorCallListAdapter.ViewHolder target;

    /**
     * Each lookup searches source by id. If an id is absent or the view is not of the requested
     * class, ButterKnife throws an IllegalStateException whose message includes the quoted field
     * description, so a layout missing any of these ids fails as soon as the holder is created.
     */
    public DoctorCallListAdapter$ViewHolder_ViewBinding(DoctorCallListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.img_doc = Utils.findRequiredViewAsType(source, R.id.img_doc, "field 'img_doc'", ImageView.class);
        target.tv_dr_name = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tv_dr_name'", TextView.class);
        target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
        target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tv_exp'", TextView.class);
        target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
        target.tv_fess = Utils.findRequiredViewAsType(source, R.id.tv_fess, "field 'tv_fess'", TextView.class);
        target.tv_calls = Utils.findRequiredViewAsType(source, R.id.tv_calls, "field 'tv_calls'", TextView.class);
        target.tv_recommended = Utils.findRequiredViewAsType(source, R.id.tv_recommended, "field 'tv_recommended'", TextView.class);
        target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
        target.iv_favourites = Utils.findRequiredViewAsType(source, R.id.iv_favourites, "field 'iv_favourites'", ImageView.class);
    }

    @Override
    public void unbind() {
        DoctorCallListAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
