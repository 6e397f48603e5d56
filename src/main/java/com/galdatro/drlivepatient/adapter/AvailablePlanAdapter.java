/*
 * Lists the plans that can be bought, one card per plan entry. Each card shows the plan's name,
 * consultation count, validity, price and speciality. The card background is a left-to-right
 * gradient whose end color comes from the plan's color string, and the icon is loaded by Glide
 * from the plan's icon value. Tapping the buy text passes the plan's id and price to the
 * onClickPayment callback given to the constructor.
 */
package com.galdatro.drlivepatient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.PlanPackagesNew;

import java.util.List;

/**
 * This adapter class is for availing new Plan.
 */
public class AvailablePlanAdapter extends RecyclerView.Adapter<AvailablePlanAdapter.ViewHolder> {

    public Context context;
    private List<PlanPackagesNew> ordersModelList;
    /**
     * Supplied by the caller. It is called each time a buy text is tapped and receives the id and
     * price of that row's plan.
     */
    private onClickPayment onClickPayment;

    public AvailablePlanAdapter(Context context, List<PlanPackagesNew> ordersModelList, onClickPayment onClickPayment) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.onClickPayment = onClickPayment;

    }

    @NonNull
    @Override
    public AvailablePlanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_myavailable_plannewui_row, parent, false);
        return new AvailablePlanAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AvailablePlanAdapter.ViewHolder holder, int position) {
        // Captured as final so the click listener below keeps the plan of this bind and not the
        // list entry at the time of the tap.
        final PlanPackagesNew planPackagesNew = ordersModelList.get(position);
        // A null entry still takes a row, but none of its views are set, so a recycled holder
        // keeps its previous contents.
        if (planPackagesNew != null) {
            holder.tv_planName.setText(planPackagesNew.getPlanName());
            holder.tv_totalConsultations.setText(planPackagesNew.getConsultationNum());
            // Validity is shown as the value, then a space, then the R.string.mon text; for
            // example, a validity of "6" shows as "6 " followed by that text.
            holder.tv_validity.setText(planPackagesNew.getValidity() + " " + context.getString(R.string.mon));
            // The price goes through the R.string.currency_holder format string as its argument,
            // so any currency symbol comes from that resource.
            holder.tv_planPrice.setText(context.getString(R.string.currency_holder, planPackagesNew.getPlanPrice()));
            holder.tv_specialityName.setText(planPackagesNew.getSpeciality());
            // A new listener replaces the old one on every bind, so a recycled holder never
            // triggers the purchase for its earlier plan.
            holder.tv_buyNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickPayment.planBuy(planPackagesNew.getId(), planPackagesNew.getPlanPrice());
                }
            });
            String planColor = planPackagesNew.getColor();
            String icon = planPackagesNew.getIcon();

            // Both null and empty icon values take the clear branch, so an earlier image in a
            // recycled holder is removed, not left in place.
            if (icon != null && !icon.equalsIgnoreCase("")) {
                Glide.with(context).load(icon).into(holder.tv_icon);
            } else {
                Glide.with(context).clear(holder.tv_icon);
            }
            if (planColor != null && !planColor.equalsIgnoreCase("")) {
                // The gradient starts at a fixed opaque color and ends at the parsed plan color. A
                // non-empty string that Color.parseColor cannot read throws and stops the bind.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFF616261, Color.parseColor(planColor)});
                gradientDrawable.setCornerRadius(10f);
                holder.cl_planavailable.setBackgroundDrawable(gradientDrawable);
                // The buy text is tinted with the plan color only in this branch; the default
                // branch leaves its color as it is.
                holder.tv_buyNow.setTextColor(Color.parseColor(planColor));
            } else {
                // Without a plan color, the card falls back to a gradient between two fixed opaque
                // colors with the same corner radius.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFF616261, 0xFFB0B0B1});
                gradientDrawable.setCornerRadius(10f);
                holder.cl_planavailable.setBackgroundDrawable(gradientDrawable);
            }
        }


    }

    /**
     * Implemented by the screen that hosts this list, which receives the plan id and price as
     * strings when a purchase is started.
     */
    public interface onClickPayment {
        void planBuy(String planId, String price);
    }

    @Override
    public int getItemCount() {
        // The row count includes null entries, which show as cards whose views are not set.
        return ordersModelList.size();
    }

    /**
     * All eight fields are filled by ButterKnife from the item_myavailable_plannewui_row layout in
     * the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_planName)
        TextView tv_planName;
        @BindView(R.id.tv_totalConsultations)
        TextView tv_totalConsultations;
        @BindView(R.id.tv_specialityName)
        TextView tv_specialityName;
        @BindView(R.id.tv_validity)
        TextView tv_validity;
        @BindView(R.id.tv_planPrice)
        TextView tv_planPrice;
        @BindView(R.id.tv_buyNow)
        TextView tv_buyNow;
        @BindView(R.id.cl_planavailable)
        ConstraintLayout cl_planavailable;
        @BindView(R.id.tv_icon)
        ImageView tv_icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
