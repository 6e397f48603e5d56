/*
 * Shows feedback entries in a RecyclerView, one item_feedbacks row each, with the user name,
 * comment and rating. The ViewHolder binds the three text views through ButterKnife, and
 * onBindViewHolder fills them from the FeedbackResponse at that position. Rows have no click
 * handling.
 */
package com.galdatro.drlivepatient.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.FeedbackResponse;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {
    public Context context;
    /**
     * Held by reference. The adapter only reads it.
     */
    private List<FeedbackResponse> ordersModelList;

    public FeedbackAdapter(Context context, List<FeedbackResponse> dataEntities) {
        this.context = context;
        this.ordersModelList = dataEntities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView can add the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_feedbacks,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // All three texts are set on every bind, so a recycled row never shows an earlier entry's
        // values.
        holder.tv_user_name.setText(ordersModelList.get(position).getUserName());
        holder.tv_comment.setText(ordersModelList.get(position).getComment());
        holder.tv_rating.setText(ordersModelList.get(position).getRating());

    }

    /**
     * Opens the dialer with the number filled in, which needs no call permission. A
     * SecurityException is swallowed.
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
        // The list must be non-null, because its size is read without a check.
        return ordersModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.tv_rating)
        TextView tv_rating;


        public ViewHolder(View itemView){
            super(itemView);
            // Throws if any of the three ids is missing from item_feedbacks.
            ButterKnife.bind(this,itemView);
        }
    }



}
