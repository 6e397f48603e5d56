/*
 * Lists a doctor's work history in a RecyclerView, one item_exp row per Experience entry, showing
 * its designation and institute. onCreateViewHolder inflates the row, the ViewHolder binds it
 * through ButterKnife, and onBindViewHolder copies the two strings from the entry at that
 * position. Rows have no click handling.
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
import com.galdatro.drlivepatient.response.Experience;

import java.util.List;

public class ExpAdapter extends RecyclerView.Adapter<ExpAdapter.ViewHolder> {
    public Context context;
    /**
     * Held by reference, so entries added by the caller appear after the RecyclerView is notified.
     */
    private List<Experience> ordersModelList;

    public ExpAdapter(Context context, List<Experience> dataEntities) {
        this.context = context;
        this.ordersModelList = dataEntities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_exp,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each bind overwrites both texts, so a recycled row keeps nothing from its previous
        // entry.
        holder.tv_des.setText(ordersModelList.get(position).getDesignation());
        holder.tv_ins.setText(ordersModelList.get(position).getInstitute());
    }

    /**
     * This only opens the dialer with the number filled in. A SecurityException is ignored.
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
        // There is no null check, so the list passed to the constructor must not be null.
        return ordersModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.tv_ins)
        TextView tv_ins;

        public ViewHolder(View itemView){
            super(itemView);
            // Throws if tv_des or tv_ins is missing from item_exp.
            ButterKnife.bind(this,itemView);
        }
    }
}
