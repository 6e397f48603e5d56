/*
 * Feeds a RecyclerView with doctor rows built from a list of DoctorListResponse.Doctorlisting,
 * inflating one row layout per holder and filling it again on every bind. Each bind loads the
 * photo with Glide, formats experience and fees, and shows or hides the call and visit sections
 * from "1"/"0" flag strings. It also wires the taps: a tap on the row or the name opens
 * NewDoctorDetailsActivity directly. Taps on the call or visit areas and on the bookmark icon go
 * to the Favourite listener, which decides the outcome. The adapter keeps the caller's list, not a
 * copy, and reads it by position both when binding and when a click fires.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.phase2.activity.NewDoctorDetailsActivity;
import com.galdatro.drlivepatient.response.DoctorListResponse;

import java.util.ArrayList;

public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.ViewHolder> {


    /**
     * Used for inflation, string resources, Glide requests and starting activities.
     */
    public Context context;
    /**
     * Read by adapter position on every bind and again inside the click handlers at click time.
     */
    private ArrayList<DoctorListResponse.Doctorlisting> ordersModelList;
    /**
     * Receives the call, visit and bookmark taps; it is given the row position and item so that it
     * can update the list.
     */
    private Favourite mListener;
    /**
     * Both start at -1, which is outside any adapter position.
     */
    private int mSelectedPosition = -1;
    private int mPreviousSelected = -1;

    public DoctorListAdapter(Context c, ArrayList<DoctorListResponse.Doctorlisting> ordersModelList,Favourite favourite) {
        this.context = c;
        this.ordersModelList = ordersModelList;
        mListener = favourite;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent with attachToRoot false, so the row gets the parent's layout
        // params while the RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recommended_doctor_list_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Center-crops first and then rounds the corners with a 16-pixel radius, so the rounding
        // applies to the cropped image. The placeholder shows while the image loads.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(16));

        ((RequestBuilder) Glide.with(context).load(ordersModelList.get(position).getImage())
                .placeholder(R.drawable.img_user))
                .apply(requestOptions)
                .into(holder.img_doc);
        holder.tv_dr_name.setText(ordersModelList.get(position).getName());
        holder.tv_spec.setText(ordersModelList.get(position).getSpecialty());
        // Experience shows only the years. A null year becomes "0", giving "0" plus the years
        // string, while an empty year yields a leading space before that string.
        String year = "", month = "";

        if (ordersModelList.get(position).getYear() == null) {
            year = "0";

        } else {
            year = ordersModelList.get(position).getYear();
        }


        if (ordersModelList.get(position).getMonth() != null && !ordersModelList.get(position).getMonth().equalsIgnoreCase("")) {
            month = ordersModelList.get(position).getMonth();
        }

        // Only the years are shown; the month value is read but not displayed
        holder.tv_exp.setText(year + " " + context.getString(R.string.years));


        holder.tv_conslt.setText(ordersModelList.get(position).getConsult());
        holder.tv_rates.setText(ordersModelList.get(position).getRating());

        // Both fee fields are passed through the currency_holder format string. A fee of "500" is
        // formatted as-is, and a null or empty fee falls back to "0" rather than a blank.
        if (ordersModelList.get(position).getVisit_fees() != null && !ordersModelList.get(position).getVisit_fees().equalsIgnoreCase("")) {
            holder.tv_visit_fees.setText(context.getString(R.string.currency_holder, ordersModelList.get(position).getVisit_fees()));
        } else {
            holder.tv_visit_fees.setText(context.getString(R.string.currency_holder, "0"));
        }

        // on_call and on_visit are compared without a null check, so both must be non-null for the
        // bind to succeed.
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

        if (ordersModelList.get(position).getCall_fee() != null && !ordersModelList.get(position).getCall_fee().equalsIgnoreCase("")) {
            holder.tv_fess.setText(context.getString(R.string.currency_holder, ordersModelList.get(position).getCall_fee()));
        } else {
            holder.tv_fess.setText(context.getString(R.string.currency_holder, "0"));
        }


        // Only the four "0"/"1" combinations are handled. Any other value leaves these six views
        // with whatever visibility the recycled row last had.
        if (ordersModelList.get(position).getOn_call().equalsIgnoreCase("1") && ordersModelList.get(position).getOn_visit().equalsIgnoreCase("0")) {
            holder.callN.setVisibility(View.VISIBLE);
            holder.tv_fess.setVisibility(View.VISIBLE);
            holder.tv_call_time.setVisibility(View.VISIBLE);
            holder.clinicN.setVisibility(View.GONE);
            holder.tv_visit_fees.setVisibility(View.GONE);
            holder.tv_visit_time.setVisibility(View.GONE);

        } else if (ordersModelList.get(position).getOn_call().equalsIgnoreCase("0") && ordersModelList.get(position).getOn_visit().equalsIgnoreCase("1")) {
            holder.clinicN.setVisibility(View.VISIBLE);
            holder.tv_visit_fees.setVisibility(View.VISIBLE);
            holder.tv_visit_time.setVisibility(View.VISIBLE);
            holder.callN.setVisibility(View.GONE);
            holder.tv_fess.setVisibility(View.GONE);
            holder.tv_call_time.setVisibility(View.GONE);

        } else if (ordersModelList.get(position).getOn_call().equalsIgnoreCase("1") && ordersModelList.get(position).getOn_visit().equalsIgnoreCase("1")) {
            holder.clinicN.setVisibility(View.VISIBLE);
            holder.tv_visit_fees.setVisibility(View.VISIBLE);
            holder.tv_visit_time.setVisibility(View.VISIBLE);
            holder.callN.setVisibility(View.VISIBLE);
            holder.tv_fess.setVisibility(View.VISIBLE);
            holder.tv_call_time.setVisibility(View.VISIBLE);

        } else if (ordersModelList.get(position).getOn_call().equalsIgnoreCase("0") && ordersModelList.get(position).getOn_visit().equalsIgnoreCase("0")) {
            holder.clinicN.setVisibility(View.GONE);
            holder.tv_visit_fees.setVisibility(View.GONE);
            holder.tv_visit_time.setVisibility(View.GONE);
            holder.callN.setVisibility(View.GONE);
            holder.tv_fess.setVisibility(View.GONE);
            holder.tv_call_time.setVisibility(View.GONE);
        }
        // This comparison is case-sensitive, unlike the other flag checks, and available_status
        // must be non-null.
        if (ordersModelList.get(position).getAvailable_status().equals("on")) {
            holder.img_bg.setVisibility(View.VISIBLE);
        } else {
            holder.img_bg.setVisibility(View.GONE);
        }



        // Every bind overwrites the shared "available_status" preference, so it holds the status
        // of whichever row was bound most recently.
        SharedPreferenceWriter.getInstance(context).writeStringValue("available_status", ordersModelList.get(position).getAvailable_status());
        // recommended must be non-null. A value of "1" shows the label, and anything else hides
        // it.
        if (ordersModelList.get(position).getRecommended().equalsIgnoreCase("1")) {
            holder.tv_recommended.setText(R.string.recommende);
            holder.tv_recommended.setVisibility(View.VISIBLE);
        } else {
            holder.tv_recommended.setVisibility(View.GONE);
        }


        // A flag other than "1" or "0" leaves the background icon from the row's previous binding.
        if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")) {
            holder.iv_favourites.setBackgroundResource(R.drawable.iv_bookamrk);
        } else if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("0")) {
            holder.iv_favourites.setBackgroundResource(R.drawable.ic_unbookmark);
        }

        // getSlottime() must be non-null. A null call or visit time clears the shown text.
        String call_time= ordersModelList.get(position).getSlottime().getCall();
        String visit_time= ordersModelList.get(position).getSlottime().getVisit();
        if(call_time!=null)
        {
            holder.tv_call_time.setText(call_time);

        } else {
            holder.tv_call_time.setText("");
        }
        if(visit_time!=null){
            holder.tv_visit_time.setText(visit_time);
        } else {
            holder.tv_visit_time.setText("");
        }



        // The position captured here is the one at bind time, and the list is read with that index
        // when the tap happens. Both the row and the name open details with availableType fixed to
        // "call".
        holder.itemView.setOnClickListener(v -> {
            context.startActivity(new Intent(context, NewDoctorDetailsActivity.class)
                    .putExtra("id", ordersModelList.get(position).getId())
                    .putExtra("image", ordersModelList.get(position).getImage())
                    .putExtra("availableType", "call"));
        });

        holder.tv_dr_name.setOnClickListener(v -> {
            context.startActivity(new Intent(context, NewDoctorDetailsActivity.class)
                    .putExtra("id", ordersModelList.get(position).getId())
                    .putExtra("image", ordersModelList.get(position).getImage())
                    .putExtra("availableType", "call"));
        });

        // The call and visit areas do not start an activity here. They pass the doctor id, the
        // image and "call" or "visit" to the listener.
        holder.call_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ordersModelList.get(position).getOn_call() != null) {
                    mListener.profilestatus(ordersModelList.get(position).getId(), ordersModelList.get(position).getImage(),"call");
                }
            }
        });
        holder.visit_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ordersModelList.get(position).getOn_visit() != null) {
                    mListener.profilestatus(ordersModelList.get(position).getId(), ordersModelList.get(position).getImage(),"visit");
                }
            }
        });

        // Sends the opposite of the current flag: "1" requests "0", and any other value requests
        // "1". The item itself is left unchanged; the listener gets the position and the item so
        // it can update and refresh the row.
        holder.iv_favourites.setOnClickListener(v -> {
            if(ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")){
                mListener.fav_unfav_click(position, ordersModelList.get(position).getId(),"0",ordersModelList.get(position));
            }else{
                mListener.fav_unfav_click(position, ordersModelList.get(position).getId(),"1",ordersModelList.get(position));
            }

        });

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, for example "tel:12345", without
     * placing the call; a SecurityException makes the tap do nothing.
     */
    private void openDialPad(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        try {
            context.startActivity(intent);
        } catch (final SecurityException ex) {
            // Ignore the security exception.
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (ordersModelList != null) {
            return ordersModelList.size();
        }
        return 0;
    }

    /**
     * Implemented by the host screen. fav is the requested new state ("0" or "1"), and callvisit
     * is either "call" or "visit".
     */
    public interface Favourite {
        void fav_unfav_click(int position, String id, String fav, DoctorListResponse.Doctorlisting doctorlisting);
        void profilestatus(String doctorid, String image, String callvisit);
    }

    /**
     * The fields are package-private so that the binding class in the same package can assign
     * them; ButterKnife.bind fills them from the row view.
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

        @BindView(R.id.tv_call_time)
        TextView tv_call_time;
        @BindView(R.id.tv_visit_time)
        TextView tv_visit_time;

        @BindView(R.id.tv_conslt)
        TextView tv_conslt;
        @BindView(R.id.callN)
        TextView callN;
        @BindView(R.id.clinicN)
        TextView clinicN;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
