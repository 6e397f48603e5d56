/*
 * Shows RecommendedDoctorsNew entries as cards, filling the photo, name, specialty, fee labels and
 * badges from string flags such as "1", "0" and "on". The constructor stores the list and the
 * status callback and picks a card width. onCreateViewHolder inflates a row, and ViewHolder binds
 * its views through ButterKnife. onBindViewHolder then sets content and click handlers for one
 * position. Tapping the card or the plan area opens NewDoctorDetailsActivity directly. The call
 * and visit areas hand the doctor's id and image, plus "call" or "visit", to the status callback,
 * so the host screen decides what happens next.
 */
package com.galdatro.drlivepatient.newadapter;

import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.phase2.activity.NewDoctorDetailsActivity;
import com.galdatro.drlivepatient.response.RecommendedDoctorsNew;
import com.galdatro.drlivepatient.utility.CommonUtil;

import java.util.List;

public class RecommendedDoctorPlanAdapter extends RecyclerView.Adapter<RecommendedDoctorPlanAdapter.ViewHolder> {
    /**
     * Used for inflating rows, Glide loads, string lookups and starting activities.
     */
    public Context context;
    /**
     * The caller's list is kept by reference, and every bind and getItemCount read it directly.
     */
    private List<RecommendedDoctorsNew> ordersModelList;

    /**
     * Card width computed once in the constructor, in the units CommonUtil.getDeviceWidth returns.
     */
    private int mainWidth;

    /**
     * Receives the call and visit taps of every row.
     */
    private RecommendedDoctorPlanAdapter.status status;

    public RecommendedDoctorPlanAdapter(Context context, List<RecommendedDoctorsNew> ordersModelList, RecommendedDoctorPlanAdapter.status listner) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.status = listner;
        // The list must not be null, since size() is called on it here. More than one item gives
        // 70% of the device width, and one or zero items give 90%. For a width of 1080 that is
        // (int) 756.0 = 756, or 972.
        if (ordersModelList.size() > 1) {
            mainWidth = (int) (CommonUtil.getDeviceWidth(context) * 0.7);

        } else {
            mainWidth = (int) (CommonUtil.getDeviceWidth(context) * 0.9);
        }


    }


    /**
     * Callback for the host screen: profileStatus gets the doctor id, the image and "call" or
     * "visit" as slot.
     */
    public interface status {
        void profileStatus(String id, String img, String slot);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the row takes its layout params from the RecyclerView without
        // being added to it, and RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_myplanrd_home_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecommendedDoctorsNew rdn = ordersModelList.get(position);

        // Center-crops the photo first and then rounds its corners with a 16-pixel radius, so the
        // rounding applies to the final cropped image.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(16));
        // img_user shows while the image loads, and a new into() on a recycled holder replaces
        // that view's earlier request.
        Glide.with(context)
                .load(ordersModelList.get(position).getImage())
                .placeholder(R.drawable.img_user)
                .apply(requestOptions)

                .into(holder.img_doc);


        // Each branch sets visibility both ways because holders are recycled. Without the else, a
        // badge from a previously bound row would stay visible.
        if (ordersModelList.get(position).getRecommended().equalsIgnoreCase("1")) {
            holder.tv_recommended.setText(R.string.recommende);
            holder.tv_recommended.setVisibility(View.VISIBLE);
        } else {
            holder.tv_recommended.setVisibility(View.GONE);
        }

        // Only "1" and "0" change the bookmark background. Any other value keeps whatever the
        // recycled row showed before.
        if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")) {
            holder.iv_favourites.setBackgroundResource(R.drawable.iv_bookamrk);
        } else if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("0")) {
            holder.iv_favourites.setBackgroundResource(R.drawable.ic_unbookmark);
        }


        // equals is case-sensitive here, so only the exact value "on" shows img_bg.
        if (ordersModelList.get(position).getAvailableStatus().equals("on")) {
            holder.img_bg.setVisibility(View.VISIBLE);
        } else {
            holder.img_bg.setVisibility(View.GONE);
        }

        // A null or empty visit fee falls back to "0". For example, a fee of "500" produces the
        // feests text, a space, then currency_holder formatted with "500".
        if (ordersModelList.get(position).getVisitFees() != null && !ordersModelList.get(position).getVisitFees().equalsIgnoreCase("")) {
            holder.tv_visitTime.setText(context.getString(R.string.feests) + " " + context.getString(R.string.currency_holder, ordersModelList.get(position).getVisitFees()));
        } else {
            holder.tv_visitTime.setText(context.getString(R.string.feests) + " " + context.getString(R.string.currency_holder, "0"));
        }

        // The call fee goes into tv_nextAvailSlot, with the same fallback to "0" when it is null
        // or empty.
        if (ordersModelList.get(position).getCallFee() != null && !ordersModelList.get(position).getCallFee().equalsIgnoreCase("")) {
            holder.tv_nextAvailSlot.setText(context.getString(R.string.feests) + " " + context.getString(R.string.currency_holder, ordersModelList.get(position).getCallFee()));
        } else {
            holder.tv_nextAvailSlot.setText(context.getString(R.string.feests) + " " + context.getString(R.string.currency_holder, "0"));
        }


        holder.tv_dr_name.setText(ordersModelList.get(position).getName());
        holder.tv_spec.setText(ordersModelList.get(position).getSpecialty());
        // The call area appears only when on_call is "1". The same test for on_visit below
        // controls the visit area.
        if (ordersModelList.get(position).getOn_call().equalsIgnoreCase("1")) {
            holder.call_cl.setVisibility(View.VISIBLE);
        } else {
            holder.call_cl.setVisibility(View.GONE);
        }

        if (ordersModelList.get(position).getOn_visit().equalsIgnoreCase("1")) {
            holder.visit_cl.setVisibility(View.VISIBLE);
        } else {
            holder.visit_cl.setVisibility(View.GONE);
        }
        // Fee label visibility follows both flags. On_call "1" with on_visit "0" shows only the
        // call fee, "0" with "1" shows only the visit fee, "1" with "1" shows both, and "0" with
        // "0" shows neither. Any other pair, such as "2" and "1", leaves the labels as the
        // recycled row had them.
        if (ordersModelList.get(position).getOn_call().equalsIgnoreCase
                ("1") && ordersModelList.get(position).getOn_visit()
                .equalsIgnoreCase("0")) {
            holder.tv_visitTime.setVisibility(View.GONE);
            holder.tv_nextAvailSlot.setVisibility(View.VISIBLE);

        } else if (ordersModelList.get(position).getOn_call()
                .equalsIgnoreCase("0") && ordersModelList
                .get(position).getOn_visit().equalsIgnoreCase("1")) {

            holder.tv_nextAvailSlot.setVisibility(View.GONE);
            holder.tv_visitTime.setVisibility(View.VISIBLE);
        } else if (ordersModelList.get(position).getOn_call()
                .equalsIgnoreCase("1") && ordersModelList
                .get(position).getOn_visit().equalsIgnoreCase
                        ("1")) {

            holder.tv_visitTime.setVisibility(View.VISIBLE);
            holder.tv_nextAvailSlot.setVisibility(View.VISIBLE);
        } else if (ordersModelList.get(position).getOn_call()
                .equalsIgnoreCase("0") && ordersModelList
                .get(position).getOn_visit().equalsIgnoreCase
                        ("0")) {
            holder.tv_nextAvailSlot.setVisibility(View.GONE);
            holder.tv_visitTime.setVisibility(View.GONE);
        }

        // A card tap opens the details screen with id and image, and availableType is always
        // "call" whatever the doctor's flags are.
        holder.itemView.setOnClickListener(view -> {
            context.startActivity(new Intent(context, NewDoctorDetailsActivity.class)
                    .putExtra("id", ordersModelList.get(position).getId())
                    .putExtra("image", ordersModelList.get(position).getImage())
                    .putExtra("availableType", "call")
            );


        });
        // The plan area starts the same details screen with the same extras as a card tap.
        holder.cl_plan.setOnClickListener(view -> {
            context.startActivity(new Intent(context, NewDoctorDetailsActivity.class)
                    .putExtra("id", ordersModelList.get(position).getId())
                    .putExtra("image", ordersModelList.get(position).getImage())
                    .putExtra("availableType", "call")
            );
        });

        // The listener reads the list at the position captured during this bind. The non-null
        // on_call check only decides whether the callback fires, and "call" is passed as the slot.
        holder.call_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ordersModelList.get(position).getOn_call() != null)
                    status.profileStatus(
                            ordersModelList.get(position).getId(),
                            ordersModelList.get(position).getImage(),
                            "call");
            }
        });
        // Same pattern as the call area, passing "visit" when on_visit is non-null.
        holder.visit_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ordersModelList.get(position).getOn_visit() != null)
                    status.profileStatus(
                            ordersModelList.get(position).getId(),
                            ordersModelList.get(position).getImage(),
                            "visit");
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count follows the list size directly.
        return ordersModelList.size();
    }

    /**
     * Holds one row's views, filled by ButterKnife when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dr_name)
        TextView tv_dr_name;
        @BindView(R.id.tv_spec)
        TextView tv_spec;
        @BindView(R.id.tv_recommended)
        TextView tv_recommended;
        @BindView(R.id.iv_favourites)
        ImageView iv_favourites;
        @BindView(R.id.img_doc)
        ImageView img_doc;
        @BindView(R.id.img_bg)
        ImageView img_bg;
        @BindView(R.id.call_cl)
        ConstraintLayout call_cl;
        @BindView(R.id.visit_cl)
        ConstraintLayout visit_cl;
        @BindView(R.id.tv_nextAvailSlot)
        TextView tv_nextAvailSlot;
        @BindView(R.id.tv_visitTime)
        TextView tv_visitTime;
        @BindView(R.id.cl_plan)
        ConstraintLayout cl_plan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView. A missing id therefore
            // throws at holder creation, not at bind time.
            ButterKnife.bind(this, itemView);

        }
    }
}
