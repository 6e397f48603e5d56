/*
 * Lists Experience entries in a RecyclerView, with each row from item_exp showing a designation
 * and an institute. Rows hold no listeners; binding only copies the two texts at the given
 * position from the list passed to the constructor.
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

public class QualifAdapter extends RecyclerView.Adapter<QualifAdapter.ViewHolder> {
    public Context context;
    /**
     * Kept by reference, so getItemCount and binding see its current contents.
     */
    private List<Experience> ordersModelList;

    public QualifAdapter(Context context, List<Experience> ordersModelList) {
        this.context = context;
        this.ordersModelList = ordersModelList;
    }

    @Override
    public QualifAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_exp, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QualifAdapter.ViewHolder holder, final int position) {

        // Both texts are set on every bind, so nothing from a recycled row carries over.
        holder.tv_des.setText(ordersModelList.get(position).getDesignation());
        holder.tv_ins.setText(ordersModelList.get(position).getInstitute());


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
        // The row count is the list size; an empty list shows no rows.
        return ordersModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.tv_ins)
        TextView tv_ins;

        /**
         * ButterKnife.bind fills tv_des and tv_ins from the row's ids, so item_exp must contain
         * both.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
