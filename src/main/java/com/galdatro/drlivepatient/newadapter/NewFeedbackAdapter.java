/*
 * Lists feedback entries, one row each, with the reviewer's name, a star rating, the comment and a
 * formatted creation date. onCreateViewHolder inflates item_feedback_detail_row, and ViewHolder
 * has ButterKnife bind its four fields. onBindViewHolder fills them from the FeedbackNew at that
 * position.
 */
package com.galdatro.drlivepatient.newadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.FeedbackNew;
import com.galdatro.drlivepatient.utility.CommonUtil;

import java.util.List;

public class NewFeedbackAdapter extends RecyclerView.Adapter<NewFeedbackAdapter.ViewHolder> {
    public Context context;
    private List<FeedbackNew> ordersModelList;

    public NewFeedbackAdapter(Context context, List<FeedbackNew> ordersModelList) {
        this.context = context;
        // The caller's list object itself is stored here. It must not be null, since getItemCount
        // reads its size.
        this.ordersModelList = ordersModelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback_detail_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // A null entry skips every setter, so the recycled row keeps the previous entry's texts
        // and stars.
        FeedbackNew fn = ordersModelList.get(position);
        if(fn!=null){
            holder.tv_feedback_personName.setText(fn.getUserName());
            // The rating string is parsed as a float, so "4.5" gives four and a half stars. A null
            // rating throws NullPointerException, and a non-numeric one throws
            // NumberFormatException.
            holder.ratingBar.setRating(Float.parseFloat(fn.getRating()));
            holder.tv_comment.setText(fn.getComment());
            // A null date clears the text, so a recycled row does not show the previous entry's
            // date.
            if(fn.getCreatedAt()!=null){
                String date = CommonUtil.parseDateFormatNew(fn.getCreatedAt());
                holder.tv_fcreated_at.setText(date);
            } else {
                holder.tv_fcreated_at.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {

        return ordersModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_feedback_personName)
        TextView tv_feedback_personName;

        @BindView(R.id.tv_fcreated_at)
        TextView tv_fcreated_at;

        @BindView(R.id.ratingBar)
        RatingBar ratingBar;

        @BindView(R.id.tv_comment)
        TextView tv_comment;

         
        /**
         * The binding runs here, so every field is set before onBindViewHolder uses it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
