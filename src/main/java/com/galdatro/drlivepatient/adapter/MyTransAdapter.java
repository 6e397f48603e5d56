/*
 * Lists plan packages in a RecyclerView, one row per Planpackage, showing the plan's name, price
 * and consultation options. Tapping a row's verify view starts the PaymentGatewaySubcribe screen
 * with that plan's price and id as extras. The adapter keeps the list it was given and reads it by
 * position on each bind.
 */
package com.galdatro.drlivepatient.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.drlivepatient.PaymentGatewaySubcribe;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.Planpackage;

import java.util.List;

public class MyTransAdapter extends RecyclerView.Adapter<MyTransAdapter.ViewHolder> {

    public Context context;
    private List<Planpackage> ordersModelList;


    public MyTransAdapter(Context context, List<Planpackage> ordersModelList) {
        this.context = context;
        this.ordersModelList = ordersModelList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_trans, parent, false);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Planpackage userList = ordersModelList.get(position);

        holder.tv_plan.setText(ordersModelList.get(position).getPlanName());

        holder.tv_fees.setText(ordersModelList.get(position).getPlanPrice());


        // Joins the consultation of each plan option with line breaks and no trailing break:
        // options "A" and "B" give "A\nB", and an empty option list gives empty text.
        StringBuilder consult = new StringBuilder();
        for (int i = 0; i < userList.getPlanOptions().size(); i++) {
            if (i > 0) {
                consult.append("\n");
            }
            consult.append(userList.getPlanOptions().get(i).getConsultation());

        }
        holder.tv_consult.setText(consult.toString());


        holder.tv_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extras are keyed "price" and "id", so the receiving screen must read the
                // same keys.
                context.startActivity(new Intent(context, PaymentGatewaySubcribe.class).putExtra("price", userList.getPlanPrice()).putExtra("id", userList.getId()));

            }
        });


    }


    @Override
    public int getItemCount() {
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


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they are null until this call.
            ButterKnife.bind(this, itemView);


        }


    }

}
