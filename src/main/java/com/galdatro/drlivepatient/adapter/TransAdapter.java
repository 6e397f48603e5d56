/*
 * Lists Transcation records, one row each, filling six text views from the record's plan name,
 * amount, payment type, transaction id, status and creation date. The status code is turned into a
 * coloured label. The adapter handles no clicks and keeps no selection state.
 */
package com.galdatro.drlivepatient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.Transcation;

import java.util.List;

public class TransAdapter extends RecyclerView.Adapter<TransAdapter.ViewHolder> {
    private List<Transcation> ordersModelList;
    public Context context;

    public TransAdapter(Context context, List<Transcation> ordersModelList) {
        this.context = context;
        this.ordersModelList = ordersModelList;
    }

    @NonNull
    @Override
    public TransAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.item_trans, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(final TransAdapter.ViewHolder holder, final int position) {

        // Values are shown as the getters return them; note that tv_ref receives the payment type
        // and tv_acc receives the transaction id.
        holder.tv_name.setText(ordersModelList.get(position).getPlanName());
        holder.tv_price.setText(ordersModelList.get(position).getAmount());
        holder.tv_ref.setText(ordersModelList.get(position).getPaymentType());
        holder.tv_acc.setText(ordersModelList.get(position).getTranscationId());
        // Status "1" gives a green Active label and "0" gives a red Expired label, both matched
        // ignoring case. Any other value leaves tv_status as it was last set. getStatus must
        // return a non-null value, or this line throws.
        if (ordersModelList.get(position).getStatus().equalsIgnoreCase("1")) {
            holder.tv_status.setTextColor(Color.GREEN);
            holder.tv_status.setText("Active");
        } else if (ordersModelList.get(position).getStatus().equalsIgnoreCase("0")) {
            holder.tv_status.setTextColor(Color.RED);
            holder.tv_status.setText("Expired");
        }
        holder.tv_date.setText(ordersModelList.get(position).getCreated_at());

    }


    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which the adapter holds by
        // reference.
        return ordersModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // init the item view's
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_ref)
        TextView tv_ref;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_acc)
        TextView tv_acc;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_status)
        TextView tv_status;

        public ViewHolder(View itemView) {
            super(itemView);
            // get the reference of item view's
            ButterKnife.bind(this, itemView);

        }
    }

}
