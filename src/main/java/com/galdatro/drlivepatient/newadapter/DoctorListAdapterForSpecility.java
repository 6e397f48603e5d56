/*
 * Shows a list of doctors, one row each, with photo, name, specialty, years of experience, rating,
 * fees and availability groups. onCreateViewHolder inflates item_dr_spec_row, and ViewHolder has
 * ButterKnife fill its fields. onBindViewHolder then sets every view from the SpecialityDrList at
 * that position. Tapping the row opens NewDoctorDetailsActivity with the doctor id and image.
 * Tapping the call or visit group passes the id, the image and "call" or "visit" to the Favourite
 * listener given to the constructor.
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
import com.galdatro.drlivepatient.response.SpecialityDrList;

import java.util.List;

public class DoctorListAdapterForSpecility extends RecyclerView.Adapter<DoctorListAdapterForSpecility.ViewHolder> {
    /**
     * Used to inflate rows, load images, resolve strings and start activities.
     */
    public Context context;
    /**
     * The caller's list object itself is stored here. getItemCount treats null as an empty list.
     */
    private List<SpecialityDrList> ordersModelList;
    private int mSelectedPosition = -1;
    private int mPreviousSelected = -1;
    /**
     * Receives the taps on the call and visit groups through profilestatus.
     */
    private Favourite mListener;

    /**
     * Implemented by the host screen. In profilestatus, status is "call" or "visit".
     */
    public interface Favourite{
        void fav_unfav_click(int pos , String id , String image , SpecialityDrList drList);
        void profilestatus(String id, String image, String status);
    }

    public DoctorListAdapterForSpecility(Context context, List<SpecialityDrList> ordersModelList, Favourite mlistner) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.mListener = mlistner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but with attachToRoot false,
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dr_spec_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Built on each bind: the image is center-cropped first and then given corners with a 16
        // pixel radius.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(16));

        // img_user shows until the doctor's image loads. Loading into a recycled ImageView
        // replaces any earlier request for that view.
        Glide.with(context)
                .load(ordersModelList.get(position).getImage())

                .placeholder(R.drawable.img_user).apply(requestOptions)
                .into(holder.img_doc);

        holder.tv_dr_name.setText(ordersModelList.get(position).getName());

        holder.tv_spec.setText(ordersModelList.get(position).getSpecialty());

        // A null year shows as "0" followed by the years string.
        String year = ordersModelList.get(position).getYear()==null?"0":ordersModelList.get(position).getYear();
        String month = (ordersModelList.get(position).getMonth()==null || ordersModelList.get(position).getMonth().equalsIgnoreCase(""))?"":ordersModelList.get(position).getMonth();
        holder.tv_exp.setText(year+" "+context.getString(R.string.years));

        holder.tv_rates.setText(ordersModelList.get(position).getRating());




        // A null or empty visit fee is formatted as "0". So "" and "0" give the same currency
        // text.
        if(ordersModelList.get(position).getVisitFees()!=null && !ordersModelList.get(position).getVisitFees().equalsIgnoreCase(""))
        {
            holder.tv_visit_fees.setText(context.getString(R.string.currency_holder,ordersModelList.get(position).getVisitFees()));
        }else {
            holder.tv_visit_fees.setText(context.getString(R.string.currency_holder,"0"));
        }


        // Only "1", in any letter case, shows the call group. Every branch sets visibility,
        // because a recycled holder keeps the state of the row it last showed.
        if(ordersModelList.get(position).getOn_call().equalsIgnoreCase("1"))
        {
            holder.call_cl.setVisibility(View.VISIBLE);

        }else{
            holder.call_cl.setVisibility(View.GONE);
        }


        if(ordersModelList.get(position).getOn_visit().equalsIgnoreCase("1"))
        {
            holder.visit_cl.setVisibility(View.VISIBLE);

        }else{
            holder.visit_cl.setVisibility(View.GONE);
        }

        // The call fee follows the same rule as the visit fee: null or empty is shown as "0".
        if(ordersModelList.get(position).getCallFee()!=null && !ordersModelList.get(position).getCallFee().equalsIgnoreCase(""))
        {
            holder.tv_fess.setText(context.getString(R.string.currency_holder,ordersModelList.get(position).getCallFee()));
        }else {
            holder.tv_fess.setText(context.getString(R.string.currency_holder,"0"));
        }

        // Unlike the other flags, this check is an exact, case-sensitive match. For example, "ON"
        // hides img_bg.
        if (ordersModelList.get(position).getAvailableStatus().equals("on")) {
            holder.img_bg.setVisibility(View.VISIBLE);
        } else {
            holder.img_bg.setVisibility(View.GONE);
        }


        // The label text is set again each time, so a recycled row always shows the recommended
        // string.
        if(ordersModelList.get(position).getRecommended().equalsIgnoreCase("1"))
        {
            holder.tv_recommended.setText(R.string.recommende);
            holder.tv_recommended.setVisibility(View.VISIBLE);
        }
        else {
            holder.tv_recommended.setVisibility(View.GONE);
        }
        // Only "1" and "0" set a drawable. Any other value leaves the bookmark icon of the row
        // this holder showed before.
        if(ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")){
            holder.iv_favourites.setBackgroundResource(R.drawable.iv_bookamrk);
        }else if(ordersModelList.get(position).getFavourite().equalsIgnoreCase("0")){
            holder.iv_favourites.setBackgroundResource(R.drawable.ic_unbookmark);
        }


        // The listener keeps the position from bind time. availableType is always "call",
        // whichever groups the doctor offers.
        holder.itemView.setOnClickListener((v)->{
            context.startActivity(new Intent(context, NewDoctorDetailsActivity.class).putExtra("id", ordersModelList.get(position).getId())
                    .putExtra("image", ordersModelList.get(position).getImage())
                    .putExtra("availableType","call")
            );
        });

        // A tap on the call group reports "call" to the listener, but only when on_call is not
        // null.
        holder.call_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ordersModelList.get(position).getOn_call()!=null){
                    mListener.profilestatus(ordersModelList.get(position).getId(),ordersModelList.get(position).getImage(),"call");

                }
            }
        });


        // A tap on the visit group reports "visit" in the same way, but only when on_visit is not
        // null.
        holder.visit_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ordersModelList.get(position).getOn_visit()!=null){
                    mListener.profilestatus(ordersModelList.get(position).getId(),ordersModelList.get(position).getImage(),"visit");

                }
            }
        });


        // Recycled rows may carry hidden views from another row, so the shown group is reset too
        if(ordersModelList.get(position).getOn_call().equalsIgnoreCase("1") && ordersModelList.get(position).getOn_visit().equalsIgnoreCase("0"))
        {
            // On call only: the visit name, fee and time are hidden, and the call ones are shown.
            holder.clinicN.setVisibility(View.GONE);
            holder.tv_visit_fees.setVisibility(View.GONE);
            holder.tv_visit_time.setVisibility(View.GONE);

            holder.callN.setVisibility(View.VISIBLE);
            holder.tv_fess.setVisibility(View.VISIBLE);
            holder.tv_call_time.setVisibility(View.VISIBLE);

        }else  if(ordersModelList.get(position).getOn_call().equalsIgnoreCase("0")  && ordersModelList.get(position).getOn_visit().equalsIgnoreCase("1"))
        {
            // On visit only: the mirror case, with the call texts hidden and the visit texts
            // shown.
            holder.callN.setVisibility(View.GONE);
            holder.tv_fess.setVisibility(View.GONE);
            holder.tv_call_time.setVisibility(View.GONE);

            holder.clinicN.setVisibility(View.VISIBLE);
            holder.tv_visit_fees.setVisibility(View.VISIBLE);
            holder.tv_visit_time.setVisibility(View.VISIBLE);

        }else  if(ordersModelList.get(position).getOn_call().equalsIgnoreCase("1")  && ordersModelList.get(position).getOn_visit().equalsIgnoreCase("1"))
        {
            // Both are offered, so all six texts are shown.
            holder.clinicN.setVisibility(View.VISIBLE);
            holder.tv_visit_fees.setVisibility(View.VISIBLE);
            holder.tv_visit_time.setVisibility(View.VISIBLE);

            holder.callN.setVisibility(View.VISIBLE);
            holder.tv_fess.setVisibility(View.VISIBLE);
            holder.tv_call_time.setVisibility(View.VISIBLE);

        }else  if(ordersModelList.get(position).getOn_call().equalsIgnoreCase("0")  && ordersModelList.get(position).getOn_visit().equalsIgnoreCase("0"))
        {
            // Neither is offered, so all six are hidden. Any other pair of values, such as "1" and
            // "2", matches no branch and leaves these views as the recycled holder had them.
            holder.clinicN.setVisibility(View.GONE);
            holder.tv_visit_fees.setVisibility(View.GONE);
            holder.tv_visit_time.setVisibility(View.GONE);

            holder.callN.setVisibility(View.GONE);
            holder.tv_fess.setVisibility(View.GONE);
            holder.tv_call_time.setVisibility(View.GONE);

        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in from the tel: URI. Nothing is called
     * until the user confirms.
     */
    private void openDialPad(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        try {
            context.startActivity(intent);
        } catch (final SecurityException ex) {
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (ordersModelList != null) return ordersModelList.size();
        else return 0;
    }

    /**
     * Its fields have no access modifier, so the binding class in the same package can assign and
     * clear them.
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

        @BindView(R.id.tv_visit_time)
        TextView tv_visit_time;

        @BindView(R.id.tv_call_time)
        TextView tv_call_time;

        @BindView(R.id.callN)
        TextView callN;

        @BindView(R.id.clinicN)
        TextView clinicN;







        public ViewHolder(View itemView) {
            super(itemView);
            // This must run before onBindViewHolder touches any field. It fails if the row layout
            // lacks one of the bound ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
