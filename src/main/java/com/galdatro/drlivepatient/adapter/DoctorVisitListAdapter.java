/*
 * Feeds a RecyclerView with one row per doctor from a DoctorVisitListResponse listing: name,
 * specialty, rating, years of experience, visit fee, photo, a bookmark icon, an availability image
 * and a recommended label. onCreateViewHolder inflates item_doctor_listed, and the ViewHolder
 * binds its views through ButterKnife. onBindViewHolder fills those views from the entry at that
 * position and wires the clicks. A row tap opens DoctorDetailActivty and a tap on the calls text
 * opens VisitDoctorBookingActivity. Bookmark taps go to the Favourite listener and do not change
 * the list here.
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
import com.galdatro.drlivepatient.response.DoctorVisitListResponse;

import java.util.ArrayList;

public class DoctorVisitListAdapter extends RecyclerView.Adapter<DoctorVisitListAdapter.ViewHolder> {
    /**
     * Used to inflate rows, load photos through Glide and start activities.
     */
    public Context context;
    /**
     * The caller's list, held by reference. Changes the caller makes show up once the RecyclerView
     * is notified.
     */
    private ArrayList<DoctorVisitListResponse.Doctorlisting> ordersModelList;
    /**
     * Receives bookmark taps. It is called directly on each tap, so it must be non-null wherever
     * the icon can be tapped.
     */
    private Favourite mListener;
    public DoctorVisitListAdapter(Context context, ArrayList<DoctorVisitListResponse.Doctorlisting> dataEntities, Favourite mListener) {
        this.context = context;
        this.ordersModelList = dataEntities;
        this.mListener =mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is passed
        // only so the root's layout params are resolved.
        View view= LayoutInflater.from(context).inflate(R.layout.item_doctor_listed,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_dr_name.setText(ordersModelList.get(position).getName());
        holder.tv_spec.setText(ordersModelList.get(position).getSpecialty());
        holder.tv_exp.setText(ordersModelList.get(position).getExperience());
        holder.tv_rates.setText(ordersModelList.get(position).getRating());
        // tv_exp ends up showing the year value, a space and the localized years string. For
        // example, getYear() "5" gives "5 years".
        holder.tv_exp.setText(ordersModelList.get(position).getYear()+" "+
                context.getString(R.string.years));
        holder.tv_fess.setText(ordersModelList.get(position).getVisit_fees());
        // CenterCrop runs first, so the photo is cropped to fill the view and then gets 16-pixel
        // rounded corners. img_user shows while it loads.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(16));
        Glide.with(context).load(ordersModelList.get(position).getImage())
                .apply(requestOptions)
                .placeholder(R.drawable.img_user).into(holder.img_doc);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the doctor's id and image under the keys "id" and
                // "image". The booking intent below uses the same keys.
                context.startActivity(new Intent(context,
                        DoctorDetailActivty.class)
                        .putExtra("id",ordersModelList.get(position).getId())
                        .putExtra("image",ordersModelList.get(position).getImage()) );

            }
        });
        // Only "1" or "0", in any letter case, picks a bookmark drawable. Any other value sets no
        // background here.
        if(ordersModelList.get(position).getFavourite()
                .equalsIgnoreCase("1"))
        {
            holder.iv_favourites.setBackgroundResource(R.drawable.iv_bookamrk);
        }
        else if(ordersModelList.get(position).getFavourite()
                .equalsIgnoreCase("0")){
            holder.iv_favourites.setBackgroundResource(R.drawable.ic_unbookmark);
        }
        // The listener gets the position, the doctor id and the requested status. That is "0" when
        // the entry is "1" and "1" for any other value. The icon changes only after the entry's
        // favourite value is updated and the row is bound again.
        holder.iv_favourites.setOnClickListener(view -> {
            if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")) {
                mListener.fav_unfav_click(position, ordersModelList.get(position).getId(), "0");
            } else {
                mListener.fav_unfav_click(position, ordersModelList.get(position).getId(), "1");
            }
        });

        // This is an exact, case-sensitive match on "on". Every other value hides img_bg with
        // GONE, so it takes no space.
        if(ordersModelList.get(position).getAvailable_status().equals("on"))
             {
                 holder.img_bg.setVisibility(View.VISIBLE);
             }
        else{
                 holder.img_bg.setVisibility(View.GONE);
        }

        holder.tv_calls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,
                        VisitDoctorBookingActivity.class)
                        .putExtra("id",ordersModelList.get(position).getId())
                        .putExtra("image",ordersModelList.get(position).getImage()));
            }
        });

        // A recommended flag of "1", in any case, shows the label with the recommende string.
        // Otherwise the label is removed from the layout.
        if(ordersModelList.get(position).getRecommended().equalsIgnoreCase("1"))
        {
            holder.tv_recommended.setVisibility(View.VISIBLE);
            holder.tv_recommended.setText(R.string.recommende);

        }
        else{
            holder.tv_recommended.setVisibility(View.GONE);
        }

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. A SecurityException from startActivity is caught and ignored.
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
        // A null list gives zero rows instead of throwing.
        return ordersModelList !=null ? ordersModelList.size() : 0;
    }
    /**
     * The type parameter receives the doctor's id, and status is the requested favourite value,
     * "1" or "0".
     */
    public interface Favourite {
        void fav_unfav_click(int pos, String type, String status);
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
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
        @BindView(R.id.img_bg)
        ImageView img_bg;
        @BindView(R.id.iv_favourites)
        ImageView iv_favourites;

        public ViewHolder(View itemView){
            super(itemView);
            // Fills every @BindView field from itemView, and throws if any id is absent from the
            // inflated row.
            ButterKnife.bind(this,itemView);
        }
    }
}
