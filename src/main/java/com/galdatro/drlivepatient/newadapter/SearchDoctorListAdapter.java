/*
 * Lists doctor search results of DoctorListsResponse.Doctorlisting, one inflated row per entry,
 * showing the photo, name, specialty, years of experience, rating, visit and call fees, and badges
 * driven by string flags. onBindViewHolder fills one row and wires its taps. Taps on the call
 * area, visit area and bookmark go to the FavouriteSearch listener, and the adapter changes no
 * data itself. The host must update the list and notify the adapter before a row shows a new
 * favourite state.
 */
package com.galdatro.drlivepatient.newadapter;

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
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.DoctorListsResponse;

import java.util.ArrayList;

public class SearchDoctorListAdapter extends RecyclerView.Adapter<SearchDoctorListAdapter.ViewHolder> {
    public Context context;
    /**
     * Kept by reference. A null list is tolerated only by getItemCount.
     */
    private ArrayList<DoctorListsResponse.Doctorlisting> ordersModelList;
    private int mSelectedPosition = -1;
    private int mPreviousSelected = -1;
    /**
     * Receives call, visit and favourite taps from every row.
     */
    private SearchDoctorListAdapter.FavouriteSearch mListener;

    public SearchDoctorListAdapter(Context context, ArrayList<DoctorListsResponse.Doctorlisting> ordersModelList, SearchDoctorListAdapter.FavouriteSearch listener) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.mListener = listener;
    }

   /**
    * In profilestatus1, the second argument receives the doctor's image and the third receives
    * "call" or "visit". fav_unfav_click_Search gets the row position, the doctor id and the
    * favourite value being requested.
    */
   public interface FavouriteSearch {

        void profilestatus1(String id, String type,String slot);
        void fav_unfav_click_Search(int position, String id, String type);
    }

    @NonNull
    @Override
    public SearchDoctorListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent for layout params but not attached, since
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_searcdoctor_row, parent, false);
        return new SearchDoctorListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchDoctorListAdapter.ViewHolder holder, int position) {
        // Crops to fill, then rounds corners with a 16-pixel radius; img_user shows until the
        // photo loads.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(16));
        Glide.with(context)
                .load(ordersModelList.get(position).getImage())
                .placeholder(R.drawable.img_user)
                .apply(requestOptions)
                .into(holder.img_doc);
        holder.tv_dr_name.setText(ordersModelList.get(position).getName());
        holder.tv_spec.setText(ordersModelList.get(position).getSpecialty());
        // A null year becomes "0", while an empty string passes through unchanged. For example,
        // "5" gives "5 " followed by the years string.
        String year = ordersModelList.get(position).getYear() == null ? "0" : ordersModelList.get(position).getYear();
        if (ordersModelList.get(position).getMonth() != null && !ordersModelList.get(position).getMonth().equalsIgnoreCase("")) {
            ordersModelList.get(position).getMonth();
        }
        holder.tv_exp.setText(year + " " + context.getString(R.string.years));
        holder.tv_rates.setText(ordersModelList.get(position).getRating());

        // A null or empty visit fee shows currency_holder formatted with "0"; otherwise the fee
        // string is formatted into it.
        if (ordersModelList.get(position).getVisit_fees() != null && !ordersModelList.get(position).getVisit_fees().equalsIgnoreCase("")) {
            holder.tv_visit_fees.setText(context.getString(R.string.currency_holder, ordersModelList.get(position).getVisit_fees()));
        } else {
            holder.tv_visit_fees.setText( context.getString(R.string.currency_holder,  "0"));
        }

        // The call fee fills tv_fess, with the same "0" fallback.
        if (ordersModelList.get(position).getCall_fee() != null && !ordersModelList.get(position).getCall_fee().equalsIgnoreCase("")) {
            holder.tv_fess.setText(  context.getString(R.string.currency_holder,  ordersModelList.get(position).getCall_fee()));
        } else {
            holder.tv_fess.setText(   context.getString(R.string.currency_holder,  "0"));
        }

            // The call area shows only for on_call "1", and the visit area below follows on_visit
            // the same way.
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

        // The match is case-sensitive, so only "on" shows img_bg.
        if (ordersModelList.get(position).getAvailable_status().equals("on")) {
            holder.img_bg.setVisibility(View.VISIBLE);
        } else {
            holder.img_bg.setVisibility(View.GONE);
        }

        // Both branches set visibility so that a recycled row does not keep an earlier badge.
        if (ordersModelList.get(position).getRecommended().equalsIgnoreCase("1")) {
            holder.tv_recommended.setText(R.string.recommende);

            holder.tv_recommended.setVisibility(View.VISIBLE);
        } else {

            holder.tv_recommended.setVisibility(View.GONE);
        }
        // Only "1" or "0" changes the icon background; other values keep the recycled row's icon.
        if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")) {
            holder.iv_favourites.setBackgroundResource(R.drawable.iv_bookamrk);

        } else if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("0")) {
            holder.iv_favourites.setBackgroundResource(R.drawable.ic_unbookmark);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // On a call tap, the listener gets the id, the image and "call", but only when on_call is
        // non-null at click time.
        holder.call_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ordersModelList.get(position).getOn_call() != null)
                    mListener.profilestatus1(
                            ordersModelList.get(position).getId(),
                            ordersModelList.get(position).getImage(),
                            "call");




            }
        });

        // On a visit tap, the listener gets "visit" under the same kind of null check on on_visit.
        holder.visit_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ordersModelList.get(position).getOn_visit() != null)
                    mListener.profilestatus1(
                            ordersModelList.get(position).getId(),
                            ordersModelList.get(position).getImage(),
                            "visit");
            }
        });


        // Requests the opposite of the current flag: "1" sends "0", and anything else, including
        // "0" or an unknown value, sends "1". The icon changes only after the host updates the
        // item and the row is bound again.
        holder.iv_favourites.setOnClickListener(view -> {
            if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")) {
                mListener.fav_unfav_click_Search(position, ordersModelList.get(position).getId(), "0");
            } else {
                mListener.fav_unfav_click_Search(position, ordersModelList.get(position).getId(), "1");
            }
        });

    }


    /**
     * Holds one row's views; ButterKnife fills them when the holder is constructed.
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
        @BindView(R.id.img_bg)
        ImageView img_bg;
        @BindView(R.id.tv_recommended)
        TextView tv_recommended;
        @BindView(R.id.iv_favourites)
        ImageView iv_favourites;
        @BindView(R.id.tv_visit_fees)
        TextView tv_visit_fees;
        @BindView(R.id.visit_cl)
        ConstraintLayout visit_cl;
        @BindView(R.id.call_cl)
        ConstraintLayout call_cl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, without placing the call. A
     * SecurityException from startActivity is swallowed, so the tap simply does nothing.
     */
    private void openDialPad(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        try {
            context.startActivity(intent);
        } catch (SecurityException e) {
            // nothing to do if the permission is denied
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of throwing.
        return ordersModelList != null ? ordersModelList.size() : 0;
    }
}
