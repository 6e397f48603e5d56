/*
 * Shows each PlanOption of a plan as a row of two texts, the consultation and its number. The
 * adapter handles no clicks and holds no state beyond the list given to its constructor.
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
import com.galdatro.drlivepatient.response.PlanOption;

import java.util.List;

public class ViewPlanAdapter extends RecyclerView.Adapter<ViewPlanAdapter.ViewHolder> {
    private List<PlanOption> planDetailsList;
    public Context context;

    public ViewPlanAdapter(Context context, List<PlanOption> planDetailsList) {
        this.context = context;
        this.planDetailsList = planDetailsList;
    }

    @NonNull
    @Override
    public ViewPlanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.item_viewplan_details_row, parent, false);
        return new ViewHolder(layoutView);
    }


    @Override
    public void onBindViewHolder(final ViewPlanAdapter.ViewHolder holder, final int position) {

        // Reads the item once into temp instead of indexing the list for each field.
        PlanOption temp = planDetailsList.get(position);
        // tv_spcl_name receives the consultation and tv_spciality receives the consultation
        // number.
        holder.tv_spcl_name.setText(temp.getConsultation());
        holder.tv_spciality.setText(temp.getConsultationNum());
    }

    @Override
    public int getItemCount() {
        // The count is the list's current size. The adapter learns of later changes to the list
        // only if the caller invokes one of RecyclerView's notify methods.
        return planDetailsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // init the item view's
        @BindView(R.id.tv_spciality)
        TextView tv_spciality;
        @BindView(R.id.tv_spcl_name)
        TextView tv_spcl_name;

        public ViewHolder(View itemView) {
            super(itemView);
            // get the reference of item view's
            ButterKnife.bind(this, itemView);

        }
    }


}
