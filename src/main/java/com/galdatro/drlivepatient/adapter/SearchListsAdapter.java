/*
 * Shows a list of doctors in a RecyclerView and passes row actions on to its owner. Each bind
 * fills the row from a Doctorlisting, sets the favourite icon, the availability image and the
 * recommended tag, and attaches listeners. A tap on the row or on the favourite icon goes to the
 * FavouriteSearch listener, while a tap on the call label opens CallBookingActivty directly. The
 * adapter never changes the list itself, so a new favourite state shows only after the owner
 * updates the item and the row is bound again.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.CallBookingActivty;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.DoctorListsResponse;

import java.util.ArrayList;

public class SearchListsAdapter extends RecyclerView.Adapter<SearchListsAdapter.ViewHolder> {

    /**
     * Implemented by the owning screen to act on favourite toggles and row taps.
     */
    public interface FavouriteSearch {
        /**
         * Gets the row position, the doctor id and the requested new status, '1' or '0'.
         */
        void fav_unfav_click_Search(int position, String doctor_id, String status);
        /**
         * Gets the doctor id and image of a tapped row.
         */
        void profilestatus1(String id, String image);
    }

    private FavouriteSearch mListener;
    public Context context;
    /**
     * Kept by reference; every bound value and the row count are read from it.
     */
    private ArrayList<DoctorListsResponse.Doctorlisting> ordersModelList;

    public SearchListsAdapter(Context context, ArrayList<DoctorListsResponse.Doctorlisting> ordersModelList, FavouriteSearch mListener) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.mListener = mListener;
    }

    @Override
    public SearchListsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_doctor_listing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchListsAdapter.ViewHolder holder, final int position) {

        Glide.with(context).load(ordersModelList.get(position).getImage()).into(holder.img_doc);
        holder.tv_dr_name.setText(ordersModelList.get(position).getName());
        holder.tv_spec.setText(ordersModelList.get(position).getSpecialty());
        // tv_exp is overwritten two lines below with getYear, so this experience text does not
        // remain.
        holder.tv_exp.setText(ordersModelList.get(position).getExperience());
        holder.tv_rates.setText(ordersModelList.get(position).getRating());
        holder.tv_exp.setText((ordersModelList.get(position).getYear()));
        holder.tv_fess.setText(ordersModelList.get(position).getCall_fee());
        // '1' sets the iv_bookamrk background and '0' sets ic_unbookmark, in any letter case; any
        // other value leaves the background as it was.
        if(ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")){
            holder.iv_favourites.setBackgroundResource(R.drawable.iv_bookamrk);
        }else if(ordersModelList.get(position).getFavourite().equalsIgnoreCase("0")){
            holder.iv_favourites.setBackgroundResource(R.drawable.ic_unbookmark);
        }
        // A tap on the whole row hands the doctor id and image to profilestatus1.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.profilestatus1(ordersModelList.get(position).getId(), ordersModelList.get(position).getImage());
            }
        });
        holder.tv_calls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the booking screen with the doctor's id and image under 'id' and 'image'.
                context.startActivity(new Intent(context, CallBookingActivty.class).putExtra("id", ordersModelList.get(position).getId()).putExtra("image", ordersModelList.get(position).getImage()));
            }
        });
        // img_bg is shown only when the available status is 'on', compared without regard to case.
        if (ordersModelList.get(position).getAvailable_status().equalsIgnoreCase("on")) {
            holder.img_bg.setVisibility(View.VISIBLE);
        } else {
            holder.img_bg.setVisibility(View.GONE);
        }
        // The tag is shown only for '1', and its text is set each time it is shown.
        if (ordersModelList.get(position).getRecommended().equalsIgnoreCase("1")) {
            holder.tv_recommended.setVisibility(View.VISIBLE);
            holder.tv_recommended.setText(R.string.recommende);
        } else {
            holder.tv_recommended.setVisibility(View.GONE);
        }
        // Reads the favourite value at tap time and asks for its opposite: '1' gives '0', and any
        // other value gives '1'.
        holder.iv_favourites.setOnClickListener(view -> {
            if(ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")){
                mListener.fav_unfav_click_Search(position, ordersModelList.get(position).getId(),"0");
            }else{
                mListener.fav_unfav_click_Search(position, ordersModelList.get(position).getId(),"1");
            }
        });
    }

    private void openDialPad(String phn_number) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phn_number));
        try {
            context.startActivity(dialIntent);
        } catch (SecurityException e) {

        }
    }

    @Override
    public int getItemCount() {
        // The row count is the current list size.
        return ordersModelList.size();
    }

    /**
     * Row views that ButterKnife.bind fills from the ids in item_doctor_listing.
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

        @BindView(R.id.tv_recommended)
        TextView tv_recommended;

        @BindView(R.id.img_bg)
        ImageView img_bg;

        @BindView(R.id.iv_favourites)
        ImageView iv_favourites;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
