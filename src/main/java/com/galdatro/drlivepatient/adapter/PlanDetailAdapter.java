/*
 * Shows each PlanDetails entry of a list as an item_plan_details row with three texts taken from
 * its consultation fields. The adapter holds no state beyond the context and the caller's list,
 * and it has no click handling.
 */
package com.galdatro.drlivepatient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.PlanDetails;

import java.util.List;

public class PlanDetailAdapter extends RecyclerView.Adapter<PlanDetailAdapter.ViewHolder> {
    public Context context;
    private List<PlanDetails> planDetailsList;


    public PlanDetailAdapter(Context context, List<PlanDetails> planDetailsList) {
        this.context = context;
        this.planDetailsList = planDetailsList;
    }


    @NonNull
    @Override
    public PlanDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan_details, parent, false);
        return new PlanDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanDetailAdapter.ViewHolder holder, final int position) {
        // Each bind rewrites all three texts, so a recycled row keeps nothing from the item it
        // showed before.
        PlanDetails items = planDetailsList.get(position);
        holder.tv_speciality.setText(items.getConsultation());
        holder.tv_consultused.setText(items.getConsultationUsed());
        holder.tv_consultavail.setText(items.getConsultationNum());
    }


    @Override
    public int getItemCount() {
        // The list must be non-null, because size is called on it without a guard.
        return planDetailsList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_speciality)
        TextView tv_speciality;
        @BindView(R.id.tv_consultused)
        TextView tv_consultused;
        @BindView(R.id.tv_consultavail)
        TextView tv_consultavail;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields once per holder, when RecyclerView creates it.
            ButterKnife.bind(this, itemView);
        }
    }
}
