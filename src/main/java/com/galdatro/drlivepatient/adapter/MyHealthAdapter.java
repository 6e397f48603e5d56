/*
 * Shows a list of patient records as RecyclerView rows with patient name, type, date, hospital, a
 * file image, an expandable section and a delete icon. Rows are inflated from item_my_health, and
 * onBindViewHolder fills them from the shared list at each position. The arrow toggles the section
 * locally. The delete icon hands the position and record id to the OnItemClick owner, who is
 * responsible for changing the list and notifying the adapter.
 */
package com.galdatro.drlivepatient.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.Patientrecord;
import com.galdatro.drlivepatient.sinch.ImageGlider;

import java.util.ArrayList;

public class MyHealthAdapter extends RecyclerView.Adapter<MyHealthAdapter.ViewHolder> {
    public Context context;
    /**
     * Receives delete taps. It is called without a null check, so the owner must supply one.
     */
    private OnItemClick onItemClick;
    /**
     * Kept by reference from the constructor. getItemCount allows null, but binding expects it to
     * hold the position.
     */
    private ArrayList<Patientrecord> ordersModelList;

    public interface OnItemClick {
        void makeClickDelete(int position, String id);
    }

    /**
     * ButterKnife fills these fields through MyHealthAdapter$ViewHolder_ViewBinding, so each id
     * must exist in item_my_health.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tv_type;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_records_name)
        TextView tv_records_name;

        @BindView(R.id.tv_hos_name)
        TextView tv_hos_name;

        @BindView(R.id.im_name)
        ImageView im_name;

        @BindView(R.id.con_desi)
        ConstraintLayout con_desi;

        @BindView(R.id.im_arrow)
        ImageView im_arrow;

        @BindView(R.id.progressbar)
        ProgressBar progressbar;

        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public MyHealthAdapter(Context context, ArrayList<Patientrecord> ordersModelList, OnItemClick onItemClick) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.onItemClick =onItemClick;
    }

    @Override
    public MyHealthAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_health, viewGroup, false);
        return new MyHealthAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHealthAdapter.ViewHolder holder, final int position) {
        Patientrecord patientrecord = ordersModelList.get(position);
        holder.tv_records_name.setText(ordersModelList.get(position).getPatientName());
        holder.tv_type.setText(ordersModelList.get(position).getType());
        holder.tv_date.setText(ordersModelList.get(position).getDate());
        holder.tv_hos_name.setText(ordersModelList.get(position).getHospitalName());
        // Passes the row's progress bar along with the image view and the record's file reference.
        ImageGlider.setNormalImage(context,holder.im_name,holder.progressbar,patientrecord.getFile());

        // Holders are reused, so without this reset a row expanded before recycling would show up
        // expanded for a different record.
        holder.con_desi.setVisibility(View.GONE);
        holder.im_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_downs));
        // Toggles the description section and swaps the arrow icon
        holder.im_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expanded state lives only in the view's visibility. Each bind starts
                // the row collapsed with the down arrow.
                if (holder.con_desi.getVisibility() == View.VISIBLE) {
                    holder.con_desi.setVisibility(View.GONE);
                    holder.im_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_downs));
                } else {
                    holder.im_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_drop_up));
                    holder.con_desi.setVisibility(View.VISIBLE);
                }
            }
        });
        // The position captured here is used both as the callback index and to read the id. Both
        // are stale if the list shifts without a rebind.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.makeClickDelete(position,ordersModelList.get(position).getId());

            }
        });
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
        // A null list yields zero rows.
        return ordersModelList != null ? ordersModelList.size() : 0;
    }

}
