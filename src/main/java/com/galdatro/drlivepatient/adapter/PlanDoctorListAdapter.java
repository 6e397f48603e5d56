/*
 * Shows a list of RecommendedDoctorsNew as doctor cards: a Glide-loaded photo, name, specialty,
 * years of experience, rating, an availability marker, a recommended badge and a bookmark icon.
 * The bookmark, call and visit clicks report back to the Favourite listener, while tv_calls starts
 * CallBookingActivty directly. The on_call and on_visit flags, each "1" or "0", decide which of
 * the call and clinic blocks and fee labels are shown.
 */
package com.galdatro.drlivepatient.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.galdatro.drlivepatient.CallBookingActivty;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.RecommendedDoctorsNew;

import java.util.ArrayList;

public class PlanDoctorListAdapter extends RecyclerView.Adapter<PlanDoctorListAdapter.ViewHolder> {

    public Context context;
    /**
     * Kept by reference and read afresh on each bind and click. It may be null, in which case no
     * rows are shown.
     */
    private ArrayList<RecommendedDoctorsNew> ordersModelList;
    private int mSelectedPosition = -1;
    private int mPreviousSelected = -1;
    /**
     * Receives bookmark toggles and call or visit choices. The click handlers call it without a
     * null check, so it must be set.
     */
    private Favourite mListener;

    public PlanDoctorListAdapter(Context context, ArrayList<RecommendedDoctorsNew> ordersModelList, Favourite mListener) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.mListener = mListener;
    }


    /**
     * Callbacks the host implements. fav_unfav_click gets the row position, the doctor id, the
     * favourite value to switch to and the item. profileStatus gets the doctor id, the image and
     * either "call" or "visit".
     */
    public interface Favourite {
        void fav_unfav_click(int position, String id, String favouriteType, RecommendedDoctorsNew doctorsNew);

        void profileStatus(String id,String image, String status);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan_doctorlist_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The transforms run in order: the photo is first center-cropped to the view, then its
        // corners are rounded with a 16-pixel radius.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));
        // The placeholder shows while the image loads. Loading into img_doc replaces any request
        // still pending on a recycled holder.
        Glide.with(context).load(ordersModelList.get(position).getImage()).placeholder(R.drawable.img_user).apply(requestOptions).into(holder.img_doc);
        holder.tv_dr_name.setText(ordersModelList.get(position).getName());
        holder.tv_spec.setText(ordersModelList.get(position).getSpecialty());

        // A null year shows as 0. For example, year "7" renders as "7 " followed by the years
        // string.
        String year = ordersModelList.get(position).getYear() == null ? "0" : ordersModelList.get(position).getYear();
        if (ordersModelList.get(position).getMonth() != null && !ordersModelList.get(position).getMonth().equalsIgnoreCase(""))
            ordersModelList.get(position).getMonth();
        holder.tv_exp.setText(year + " " + context.getString(R.string.years));
        holder.tv_rates.setText(ordersModelList.get(position).getRating());
        // Only the exact lowercase "on" shows img_bg; any other status hides it. Both branches are
        // set because holders are reused.
        if (ordersModelList.get(position).getAvailableStatus().equals("on"))
            holder.img_bg.setVisibility(View.VISIBLE);
        else
            holder.img_bg.setVisibility(View.GONE);

        if ((ordersModelList.get(position).getRecommended()).equalsIgnoreCase("1")) {
            holder.tv_recommended.setText(R.string.recommende);
            holder.tv_recommended.setVisibility(View.VISIBLE);
        } else {
            holder.tv_recommended.setVisibility(View.GONE);
        }
        // Favourite "1" shows the bookmarked drawable and "0" the empty one. Any other value
        // leaves the background the recycled row already had.
        if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")) {
            holder.iv_favourites.setBackgroundResource(R.drawable.iv_bookamrk);
        } else if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("0")) {
            holder.iv_favourites.setBackgroundResource(R.drawable.ic_unbookmark);
        }
        // Asks to flip the state: a current "1" sends "0", and anything else sends "1". The item
        // is not changed here, so the icon updates only after the data changes and the row is
        // bound again.
        holder.iv_favourites.setOnClickListener(view -> {
            if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")) {
                mListener.fav_unfav_click(position, ordersModelList.get(position).getId(), "0", ordersModelList.get(position));
            } else {
                mListener.fav_unfav_click(position, ordersModelList.get(position).getId(), "1", ordersModelList.get(position));
            }
        });
        holder.tv_calls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, CallBookingActivty.class).
                        putExtra("id",ordersModelList.get(position).getId()).
                        putExtra("image",ordersModelList.get(position).getImage()));
            }
        });

        // Taps are ignored when on_call is null. Otherwise the host is told the doctor was chosen
        // for a call.
        holder.call_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ordersModelList.get(position).getOn_call() != null) {
                    mListener.profileStatus(ordersModelList.get(position).getId(),
                            ordersModelList.get(position).getImage(),
                            "call");

                }

            }
        });

        holder.visit_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ordersModelList.get(position).getOn_visit() != null) {
                    mListener.profileStatus(ordersModelList.get(position).getId(),
                            ordersModelList.get(position).getImage(),
                            "visit");
                }


            }
        });

        // A missing or empty visit fee is shown as 0 through the same currency_holder format, so
        // the label never keeps the fee of a previous row.
        if (ordersModelList.get(position).getVisitFees() != null &&
                !ordersModelList.get(position).getVisitFees().equalsIgnoreCase("")) {
            holder.tv_visit_fees.setText(context.getString(R.string.currency_holder, ordersModelList.get(position).getVisitFees()));
        }else {
            holder.tv_visit_fees.setText(context.getString(R.string.currency_holder, "0"));
        }

        // Containers are shown for "1" and hidden otherwise. Setting both branches matters because
        // holders are reused.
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

        if(ordersModelList.get(position).getCallFee()!=null&&
                !ordersModelList.get(position).getCallFee().equalsIgnoreCase("")){
            holder.tv_callfees.setText(context.getString(R.string.currency_holder,ordersModelList.get(position).getCallFee()));
        }else {
            holder.tv_callfees.setText(context.getString(R.string.currency_holder,"0"));
        }




       // Chooses the fee labels from the pair of flags. With on_call "1" and on_visit "0", clinicN
       // and tv_visit_fees are hidden and callN and tv_callfees are shown. "1" and "1" shows all
       // four, and "0" and "0" hides all four. Any value other than "0" or "1" matches no branch,
       // so the visibility from the row's previous bind stays.
       if (ordersModelList.get(position).getOn_call().equalsIgnoreCase("1") &&
                ordersModelList.get(position).getOn_visit().equalsIgnoreCase("0")) {
            holder.clinicN.setVisibility(View.GONE);
            holder.tv_visit_fees.setVisibility(View.GONE);
            holder.callN.setVisibility(View.VISIBLE);
            holder.tv_callfees.setVisibility(View.VISIBLE);
        } else if (ordersModelList.get(position).getOn_call().equalsIgnoreCase("0") &&
                ordersModelList.get(position).getOn_visit().equalsIgnoreCase("1")) {
            holder.callN.setVisibility(View.GONE);
            holder.tv_callfees.setVisibility(View.GONE);
            holder.clinicN.setVisibility(View.VISIBLE);
            holder.tv_visit_fees.setVisibility(View.VISIBLE);
        } else if (ordersModelList.get(position).getOn_call().equalsIgnoreCase("1") &&
                ordersModelList.get(position).getOn_visit().equalsIgnoreCase("1")) {
            holder.clinicN.setVisibility(View.VISIBLE);
            holder.tv_visit_fees.setVisibility(View.VISIBLE);
            holder.callN.setVisibility(View.VISIBLE);
            holder.tv_callfees.setVisibility(View.VISIBLE);
        } else if (ordersModelList.get(position).getOn_call().equalsIgnoreCase("0") &&
                ordersModelList.get(position).getOn_visit().equalsIgnoreCase("0")) {
            holder.clinicN.setVisibility(View.GONE);
            holder.tv_visit_fees.setVisibility(View.GONE);
            holder.callN.setVisibility(View.GONE);
            holder.tv_callfees.setVisibility(View.GONE);
        }
    }


    private void openDialPad(String phoneNumberLandline) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumberLandline));
        try {
            context.startActivity(intent);
        } catch (SecurityException e) {
        }

    }


    @Override
    public int getItemCount() {

        // Returns 0 for a null list, so the adapter can be created before any data arrives.
        return ordersModelList != null ? ordersModelList.size() : 0;
    }

    /**
     * Its fields are package-private so PlanDoctorListAdapter$ViewHolder_ViewBinding can assign
     * them. ButterKnife.bind in the constructor fills them once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_doc)
        ImageView img_doc;
        @BindView(R.id.tv_dr_name)
        TextView tv_dr_name;
        @BindView(R.id.tv_spec)
        TextView tv_spec;
        @BindView(R.id.tv_exp)
        TextView tv_exp;
        @BindView(R.id.tv_rates)
        TextView tv_rates;
        @BindView(R.id.tv_fess)
        TextView tv_fess;
        @BindView(R.id.tv_calls)
        TextView tv_calls;
        @BindView(R.id.img_bg)
        ImageView img_bg;
        @BindView(R.id.tv_recommended)
        TextView tv_recommended;
        @BindView(R.id.iv_favourites)
        ImageView iv_favourites;
        @BindView(R.id.call_cl)
        ConstraintLayout call_cl;
        @BindView(R.id.visit_cl)
        ConstraintLayout visit_cl;
        @BindView(R.id.callN)
        TextView callN;
        @BindView(R.id.tv_callfees)
        TextView tv_callfees;
        @BindView(R.id.clinicN)
        TextView clinicN;
        @BindView(R.id.tv_visit_fees)
        TextView tv_visit_fees;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
