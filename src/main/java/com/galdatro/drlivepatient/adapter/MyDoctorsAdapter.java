/*
 * Fills RecyclerView rows from a list of doctor entries: photo, name, specialty, availability
 * badge, recommended label, bookmark icon, and call and visit sections with fee and next slot.
 * onBindViewHolder reads every value from the shared list at the bound position and picks
 * visibility from string flags. Taps on the bookmark icon and on the call and visit sections go to
 * the OnClickEvent listener. Taps on the row or the name open NewDoctorDetailsActivity directly.
 * The constructor keeps the caller's list by reference, so the caller changes it and must notify
 * the adapter.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.phase2.activity.NewDoctorDetailsActivity;
import com.galdatro.drlivepatient.response.DoctorListResponse;

import java.util.ArrayList;

public class MyDoctorsAdapter extends RecyclerView.Adapter<MyDoctorsAdapter.ViewHolder> {
    /**
     * Used to inflate rows, load images with Glide, read strings and start activities.
     */
    public Context context;
    /**
     * The caller's own list. getItemCount treats null as empty, but onBindViewHolder expects each
     * entry's flag fields used without a check to be non-null.
     */
    private ArrayList<DoctorListResponse.Doctorlisting> ordersModelList;
    private OnClickEvent mListener;

    /**
     * deleteItem receives the row position and doctor id from the bookmark icon. profilests
     * receives the id, the image and the literal "call" or "visit" from the section that was
     * tapped.
     */
    public interface OnClickEvent {
        void deleteItem(int pos, String ids);
        void profilests(String doc_id, String image, String type);
    }

    /**
     * ButterKnife fills these fields through MyDoctorsAdapter$ViewHolder_ViewBinding. Each id must
     * be present in item_mydoctorlistnew_row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_bg)
        ImageView img_bg;

        @BindView(R.id.img_doc)
        ImageView img_doc;

        @BindView(R.id.tv_spec)
        TextView tv_spec;

        @BindView(R.id.tv_dr_name)
        TextView tv_dr_name;

        @BindView(R.id.tv_recommended)
        TextView tv_recommended;

        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        @BindView(R.id.call_cl)
        ConstraintLayout call_cl;

        @BindView(R.id.visit_cl)
        ConstraintLayout visit_cl;

        @BindView(R.id.tv_visitTime)
        TextView tv_visitTime;

        @BindView(R.id.tv_callTime)
        TextView tv_callTime;

        @BindView(R.id.tv_fess)
        TextView tv_fess;

        @BindView(R.id.tv_visit_fees)
        TextView tv_visit_fees;

        @BindView(R.id.tv_visitname)
        TextView tv_visitname;

        @BindView(R.id.callN)
        TextView callN;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public MyDoctorsAdapter(Context context, ArrayList<DoctorListResponse.Doctorlisting> ordersModelList, OnClickEvent mListener) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.mListener = mListener;
    }

    @Override
    public MyDoctorsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mydoctorlistnew_row, viewGroup, false);
        return new MyDoctorsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyDoctorsAdapter.ViewHolder holder, final int position) {
        // CenterCrop runs first to fill the view, then RoundedCorners rounds the cropped result
        // with a radius of 16 pixels. In the reverse order, the crop could cut the rounded corners
        // away.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(16));

        // Loading into a recycled holder's image view replaces that view's earlier Glide request.
        // The placeholder shows until the new image arrives or if it fails.
        Glide.with(context)
                .load(ordersModelList.get(position).getImage())
                .placeholder(R.drawable.img_user)
                .apply(requestOptions)
                .into(holder.img_doc);

        holder.tv_dr_name.setText(ordersModelList.get(position).getName());
        holder.tv_spec.setText(ordersModelList.get(position).getSpecialty());

        if (ordersModelList.get(position).getYear() != null) {
            String s1 = ordersModelList.get(position).getYear();
        }
        if (ordersModelList.get(position).getMonth() != null && !ordersModelList.get(position).getMonth().equalsIgnoreCase("")) {
            String s1 = ordersModelList.get(position).getMonth();
        }

        // Exact, case-sensitive match on "on". Any other value hides the badge. A null status
        // throws.
        if (ordersModelList.get(position).getAvailable_status().equals("on")) {
            holder.img_bg.setVisibility(View.VISIBLE);
        } else {
            holder.img_bg.setVisibility(View.GONE);
        }

        if (ordersModelList.get(position).getRecommended().equalsIgnoreCase("1")) {
            holder.tv_recommended.setText(R.string.recommende);
            holder.tv_recommended.setVisibility(View.VISIBLE);
        } else {
            holder.tv_recommended.setVisibility(View.GONE);
        }

        // "1" shows the bookmarked icon and "0" the unbookmarked one. Any other value leaves
        // whatever background the recycled holder had from its previous bind.
        if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("1")) {
            holder.iv_delete.setBackgroundResource(R.drawable.iv_bookamrk);
        } else if (ordersModelList.get(position).getFavourite().equalsIgnoreCase("0")) {
            holder.iv_delete.setBackgroundResource(R.drawable.ic_unbookmark);
        }
        // position is captured when the row is bound. If the list changes without a rebind, the
        // click uses a stale index, for both the callback and the id lookup.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.deleteItem(position, ordersModelList.get(position).getId());
            }
        });

        // Always passes availableType "call", whichever sections this doctor actually shows.
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(context, NewDoctorDetailsActivity.class).putExtra("id", ordersModelList.get(position).getId())
                .putExtra("image", ordersModelList.get(position).getImage()).putExtra("availableType", "call")));

        holder.tv_dr_name.setOnClickListener(view -> context.startActivity(new Intent(context, NewDoctorDetailsActivity.class).putExtra("id", ordersModelList.get(position).getId())
                .putExtra("image", ordersModelList.get(position).getImage()).putExtra("availableType", "call")));

        // The null check only guards the callback. Below, call_cl is visible only when on_call is
        // "1", so it is hidden for null values anyway.
        holder.call_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ordersModelList.get(position).getOn_call()!=null) {
                    mListener.profilests(ordersModelList.get(position).getId(), ordersModelList.get(position).getImage(), "call");
                }
            }
        });

        holder.visit_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ordersModelList.get(position).getOn_visit()!=null) {
                    mListener.profilests(ordersModelList.get(position).getId(), ordersModelList.get(position).getImage(), "visit");
                }
            }
        });

        // getSlottime must be non-null. A slot is written only when non-empty; otherwise the
        // TextView is cleared.
        String slotCall = ordersModelList.get(position).getSlottime().getCall();
        String slotVisit = ordersModelList.get(position).getSlottime().getVisit();
        // equalsIgnoreCase("") is simply an emptiness test. For example, slot "10:30" gives
        // "<next_slot text>: 10:30", while null or "" gives empty text.
        if (slotCall!=null && !slotCall.equalsIgnoreCase("")) {
            holder.tv_callTime.setText(context.getString(R.string.next_slot)+": "+slotCall);
        } else {
            holder.tv_callTime.setText("");
        }

        if (slotVisit!=null && !slotVisit.equalsIgnoreCase("")) {
            holder.tv_visitTime.setText(context.getString(R.string.next_slot)+": "+slotVisit);
        } else {
            holder.tv_visitTime.setText("");
        }

        // Unlike the click handlers, this line and the ones below require non-null on_call and
        // on_visit, or they throw.
        if(ordersModelList.get(position).getOn_call().equalsIgnoreCase("1")){
            holder.call_cl.setVisibility(View.VISIBLE);
        }else{
            holder.call_cl.setVisibility(View.GONE);
        }

        if(ordersModelList.get(position).getOn_visit().equalsIgnoreCase("1")){
            holder.visit_cl.setVisibility(View.VISIBLE);
        }else{
            holder.visit_cl.setVisibility(View.GONE);
        }

        // Four branches cover each "0"/"1" pair. For example, on_call "1" with on_visit "0" hides
        // the visit labels and shows the call labels. Any other value, such as "2", matches no
        // branch and keeps the label visibility left over from the holder's previous bind.
        if(ordersModelList.get(position).getOn_call().equalsIgnoreCase("1") && ordersModelList.get(position).getOn_visit().equalsIgnoreCase("0")){
            holder.tv_visitname.setVisibility(View.GONE);
            holder.tv_visit_fees.setVisibility(View.GONE);
            holder.tv_visitTime.setVisibility(View.GONE);
            holder.callN.setVisibility(View.VISIBLE);
            holder.tv_fess.setVisibility(View.VISIBLE);
            holder.tv_callTime.setVisibility(View.VISIBLE);
        }else if(ordersModelList.get(position).getOn_call().equalsIgnoreCase("0") && ordersModelList.get(position).getOn_visit().equalsIgnoreCase("1")){
            holder.callN.setVisibility(View.GONE);
            holder.tv_fess.setVisibility(View.GONE);
            holder.tv_callTime.setVisibility(View.GONE);
            holder.tv_visitname.setVisibility(View.VISIBLE);
            holder.tv_visit_fees.setVisibility(View.VISIBLE);
            holder.tv_visitTime.setVisibility(View.VISIBLE);
        }else if(ordersModelList.get(position).getOn_call().equalsIgnoreCase("1") && ordersModelList.get(position).getOn_visit().equalsIgnoreCase("1")){
            holder.tv_visitname.setVisibility(View.VISIBLE);
            holder.tv_visit_fees.setVisibility(View.VISIBLE);
            holder.tv_visitTime.setVisibility(View.VISIBLE);
            holder.callN.setVisibility(View.VISIBLE);
            holder.tv_fess.setVisibility(View.VISIBLE);
            holder.tv_callTime.setVisibility(View.VISIBLE);
        }else if(ordersModelList.get(position).getOn_call().equalsIgnoreCase("0") && ordersModelList.get(position).getOn_visit().equalsIgnoreCase("0")){
            holder.tv_visitname.setVisibility(View.GONE);
            holder.tv_visit_fees.setVisibility(View.GONE);
            holder.tv_visitTime.setVisibility(View.GONE);
            holder.callN.setVisibility(View.GONE);
            holder.tv_fess.setVisibility(View.GONE);
            holder.tv_callTime.setVisibility(View.GONE);
        }

        // A null or empty fee is shown as "0" through the same currency_holder format, so the
        // label never reads blank.
        if (ordersModelList.get(position).getVisit_fees()!=null && !ordersModelList.get(position).getVisit_fees().equalsIgnoreCase("")) {
            holder.tv_visit_fees.setText(context.getString(R.string.currency_holder, ordersModelList.get(position).getVisit_fees()));
        } else {
            holder.tv_visit_fees.setText(context.getString(R.string.currency_holder, "0"));
        }
        if (ordersModelList.get(position).getCall_fee()!=null && !ordersModelList.get(position).getCall_fee().equalsIgnoreCase("")) {
            holder.tv_fess.setText(context.getString(R.string.currency_holder, ordersModelList.get(position).getCall_fee()));
        } else {
            holder.tv_fess.setText(context.getString(R.string.currency_holder, "0"));
        }

    }

    private void openDialPad(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+phone));
        try {
            context.startActivity(intent);
        } catch (SecurityException e) {
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return ordersModelList != null ? ordersModelList.size() : 0;
    }

}
