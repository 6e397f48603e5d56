/*
 * Shows doctors from a DoctorListsResponse listing in a RecyclerView, using the same
 * item_doctor_listed row as DoctorVisitListAdapter. It differs in three ways: the fee shown is the
 * call fee, years appear without a unit, and there is no availability image. Row taps open
 * DoctorDetailActivty and a tap on the calls text opens VisitDoctorBookingActivity, both with the
 * doctor's id and image. Bookmark taps are reported through FavouriteSearch, and the list itself
 * is left unchanged here.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galdatro.drlivepatient.DoctorDetailActivty;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.VisitDoctorBookingActivity;
import com.galdatro.drlivepatient.response.DoctorListsResponse;

import java.util.ArrayList;

public class DoctorVisitSearchAdapter extends RecyclerView.Adapter<DoctorVisitSearchAdapter.ViewHolder> {
    public Context context;
    /**
     * The caller's list, held by reference. The adapter never changes it.
     */
    private ArrayList<DoctorListsResponse.Doctorlisting> ordersModelList;
    /**
     * Called on every bookmark tap, so it must be non-null.
     */
    private FavouriteSearch mListener;
    public DoctorVisitSearchAdapter(Context context, ArrayList<DoctorListsResponse.Doctorlisting> dataEntities, FavouriteSearch mListener) {
        this.context = context;
        this.ordersModelList = dataEntities;
        this.mListener =mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout also contains img_bg, but this holder never touches it, so it keeps the
        // visibility the layout gives it.
        View view= LayoutInflater.from(context).inflate(R.layout.item_doctor_listed,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_dr_name.setText(ordersModelList.get(position).getName());
        holder.tv_spec.setText(ordersModelList.get(position).getSpecialty());
        holder.tv_exp.setText(ordersModelList.get(position).getExperience());
        holder.tv_rates.setText(ordersModelList.get(position).getRating());
        // tv_exp ends up showing getYear() exactly as returned, e.g. "5", with no unit appended.
        holder.tv_exp.setText(ordersModelList.get(position).getYear());
        holder.tv_fess.setText(ordersModelList.get(position).getCall_fee());
        // The photo is cropped to fill the view before its corners are rounded with a 16-pixel
        // radius. img_user is shown until it loads.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(16));
        Glide.with(context).load( ordersModelList.get(position).getImage())
                .apply(requestOptions)
                .placeholder(R.drawable.img_user).into(holder.img_doc);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen reads the doctor's id and image from the "id" and "image"
                // extras.
                context.startActivity(new Intent(context,
                        DoctorDetailActivty.class)
                        .putExtra("id",ordersModelList.get(position).getId())
                        .putExtra("image",ordersModelList.get(position).getImage()));
            }
        });

        holder.tv_calls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,
                        VisitDoctorBookingActivity.class)
                        .putExtra("id",ordersModelList.get(position).getId())
                        .putExtra("image",ordersModelList.get(position).getImage()));
            }
        });

        // Only "1" or "0", ignoring case, sets a bookmark drawable. Any other value leaves the
        // background as it was.
        if(ordersModelList.get(position).getFavourite()
                .equalsIgnoreCase("1"))
        {
            holder.iv_favourites.setBackgroundResource(R.drawable.iv_bookamrk);
        }
        else if(ordersModelList.get(position).getFavourite()
                .equalsIgnoreCase("0")){
            holder.iv_favourites.setBackgroundResource(R.drawable.ic_unbookmark);
        }
        // Requests "0" when the entry is "1" and "1" otherwise. For example, a doctor with
        // favourite "1" is reported with status "0". The icon updates only after the data changes
        // and the row is bound again.
        holder.iv_favourites.setOnClickListener(view -> {
            if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")) {
                mListener.fav_unfav_click_Search(position, ordersModelList.get(position).getId(), "0");
            } else {
                mListener.fav_unfav_click_Search(position, ordersModelList.get(position).getId(), "1");
            }
        });

        // The label text is set before it is made visible. Any flag other than "1" removes the
        // label from the layout.
        if(ordersModelList.get(position).getRecommended().equalsIgnoreCase("1"))
        {
            holder.tv_recommended.setText(R.string.recommende);
            holder.tv_recommended.setVisibility(View.VISIBLE);
        }
        else{
            holder.tv_recommended.setVisibility(View.GONE);
        }
    }

    /**
     * The dialer opens with the number filled in. A SecurityException from startActivity is
     * swallowed.
     */
    private void openDialPad(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        try {
            context.startActivity(intent);
        } catch (SecurityException e) {
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return ordersModelList !=null ? ordersModelList.size() : 0;
    }
    /**
     * Gets the position, the doctor id (as type) and the requested favourite status.
     */
    public interface FavouriteSearch {
        void fav_unfav_click_Search(int pos, String type, String status);
    }

    /**
     * Package-private fields let the binding class in this package fill them.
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
        @BindView(R.id.img_green)
        ImageView img_green;
        @BindView(R.id.tv_recommended)
        TextView tv_recommended;
        @BindView(R.id.iv_favourites)
        ImageView iv_favourites;

        public ViewHolder(View itemView){
            super(itemView);
            // Throws if any bound id is missing from the row.
            ButterKnife.bind(this,itemView);
        }
    }
}
