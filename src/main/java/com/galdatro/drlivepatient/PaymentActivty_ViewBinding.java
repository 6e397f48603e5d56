/*
 * Connects the payment screen's widgets to the fields of a PaymentActivty. The constructor looks
 * up each view by id in a root view and stores it in the matching field, and unbind clears the
 * same fields again. Every lookup is required, so the activity's layout must already be set when
 * binding runs, and each binding can be unbound only once.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentActivty_ViewBinding implements Unbinder {
    private PaymentActivty target;

    /**
     * Uses the window's decor view as the search root, so the ids are found anywhere in the
     * activity's whole view tree; the window must already hold the content view.
     */
    public PaymentActivty_ViewBinding(PaymentActivty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: if an id is absent from source, or the view there is not of the
     * given class, the call throws instead of leaving the field null, and the quoted field name
     * shows which one failed.
     */
    public PaymentActivty_ViewBinding(PaymentActivty target, View source) {
        this.target = target;

        target.img_doc = Utils.findRequiredViewAsType(source, R.id.img_doc, "field 'img_doc'", ImageView.class);
        target.tv_dr_name = Utils.findRequiredViewAsType(source, R.id.tv_dr_name, "field 'tv_dr_name'", TextView.class);
        target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
        target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tv_exp'", TextView.class);
        target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
        target.tv_pat_name = Utils.findRequiredViewAsType(source, R.id.tv_pat_name, "field 'tv_pat_name'", TextView.class);
        target.tv_cl_name = Utils.findRequiredViewAsType(source, R.id.tv_cl_name, "field 'tv_cl_name'", TextView.class);
        target.tv_pays = Utils.findRequiredViewAsType(source, R.id.tv_pays, "field 'tv_pays'", TextView.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        target.img_notify = Utils.findRequiredViewAsType(source, R.id.img_notify, "field 'img_notify'", ImageView.class);
        target.img_drw = Utils.findRequiredViewAsType(source, R.id.img_drw, "field 'img_drw'", ImageView.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.tv_clinic_heading = Utils.findRequiredViewAsType(source, R.id.tv_clinic_heading, "field 'tv_clinic_heading'", TextView.class);
        target.tv_discount_corp = Utils.findRequiredViewAsType(source, R.id.tv_discount_corp, "field 'tv_discount_corp'", TextView.class);
        target.tv_discount_corpvalue = Utils.findRequiredViewAsType(source, R.id.tv_discount_corpvalue, "field 'tv_discount_corpvalue'", TextView.class);
        target.tv_discount_promo = Utils.findRequiredViewAsType(source, R.id.tv_discount_promo, "field 'tv_discount_promo'", TextView.class);
        target.tv_discount_promovalue = Utils.findRequiredViewAsType(source, R.id.tv_discount_promovalue, "field 'tv_discount_promovalue'", TextView.class);
        target.tv_discount_vat = Utils.findRequiredViewAsType(source, R.id.tv_discount_vat, "field 'tv_discount_vat'", TextView.class);
        target.tv_discount_vatvalue = Utils.findRequiredViewAsType(source, R.id.tv_discount_vatvalue, "field 'tv_discount_vatvalue'", TextView.class);
        target.tv_finalamt_value = Utils.findRequiredViewAsType(source, R.id.tv_finalamt_value, "field 'tv_finalamt_value'", TextView.class);
        target.tv_terms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tv_terms'", TextView.class);
        // The root layout is bound as ConstraintLayout and the check box as CheckBox, so the
        // layout must declare those widget types for these ids.
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        PaymentActivty target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first, which also marks it as used for the check
        // above.
        this.target = null;

        // Nulling every bound field lets the views, and through them the old view tree, be
        // reclaimed while the activity object lives on.
        target.img_doc = null;
        target.tv_dr_name = null;
        target.tv_spec = null;
        target.tv_exp = null;
        target.tv_rates = null;
        target.tv_pat_name = null;
        target.tv_cl_name = null;
        target.tv_pays = null;
        target.tv_pay = null;
        target.img_notify = null;
        target.img_drw = null;
        target.tv_reason = null;
        target.tv_clinic_heading = null;
        target.tv_discount_corp = null;
        target.tv_discount_corpvalue = null;
        target.tv_discount_promo = null;
        target.tv_discount_promovalue = null;
        target.tv_discount_vat = null;
        target.tv_discount_vatvalue = null;
        target.tv_finalamt_value = null;
        target.tv_terms = null;
        target.cl = null;
        target.checkBox = null;
    }
}
