/*
 * Turns a list of Planpackage objects into item_plan_package rows, each showing the plan name and
 * price. Tapping tv_verify opens PaymentGatewaySubcribe with the plan's price and id. Tapping
 * tv_view_plan hands the plan to the hosting fragment, which must be a PlanFragments. The adapter
 * reads the caller's list directly on every bind, click and count.
 */
package com.galdatro.drlivepatient.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.drlivepatient.PaymentGatewaySubcribe;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.fragment.PlanFragments;
import com.galdatro.drlivepatient.response.Planpackage;

import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.ViewHolder> {
    public Context context;
    public static final String PLAN_DETAIL = "plan_detail";
    Fragment fragment;
    private List<Planpackage> ordersModelList;
    private Planpackage mPlan = null;
    public PlanAdapter(Context context, List<Planpackage> ordersModelList, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        // The list is kept by reference. Later changes the caller makes show up only after it
        // notifies the adapter.
        this.ordersModelList = ordersModelList;
    }


    @NonNull
    @Override
    public PlanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // gives the row the right layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan_package, parent, false);
        return new PlanAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanAdapter.ViewHolder holder, final int position) {

        // Captured so the click handlers below act on the plan shown when this row was bound.
        final Planpackage userList = ordersModelList.get(position);
        holder.tv_plan.setText(ordersModelList.get(position).getPlanName());
        holder.tv_fees.setText(ordersModelList.get(position).getPlanPrice());
        holder.tv_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The price is read by the bound position when the tap happens, while the id comes
                // from the item captured at bind time.
                context.startActivity(new Intent(context, PaymentGatewaySubcribe.class).
                        putExtra("price",ordersModelList.get(position).getPlanPrice()).
                        putExtra("id",userList.getId()));
            }
        });
        // The cast succeeds only if the fragment given to the constructor is a PlanFragments. Any
        // other fragment throws ClassCastException on the tap.
        holder.tv_view_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PlanFragments) fragment).dispatchToViewPlanDetailsScreen(userList);
            }
        });
    }





    @Override
    public int getItemCount() {
        // The list must be non-null here, since size is called on it without a guard.
        return ordersModelList.size();
    }




    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_plan)
        TextView tv_plan;
        @BindView(R.id.tv_fees)
        TextView tv_fees;
        @BindView(R.id.tv_consult)
        TextView tv_consult;
        @BindView(R.id.tv_verify)
        TextView tv_verify;
        @BindView(R.id.tv_view_plan)
        TextView tv_view_plan;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through PlanAdapter$ViewHolder_ViewBinding.
            // The fields are package-private so that class can assign them.
            ButterKnife.bind(this, itemView);
        }
    }
}
