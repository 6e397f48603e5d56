/*
 * Adapts a list of Specialty items to RecyclerView rows inflated from item_spciality_main_row.
 * Each bind writes the item's name and description, loads its image with Glide, and picks a blue
 * or white background from the item's selected flag. A tap on the row hands the item's id and name
 * to the ClickCallback supplied at construction. The list is held by reference, so the row count
 * and contents track the caller's list whenever the adapter is told to refresh.
 */
package com.galdatro.drlivepatient.newadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.callback.ClickCallback;
import com.galdatro.drlivepatient.response.Specialty;

import java.util.ArrayList;

public class SpecialityListMainAdapter extends RecyclerView.Adapter<SpecialityListMainAdapter.ViewHolder> {

    /**
     * The caller's own list, not a copy; changes made by the caller appear after the adapter is
     * notified.
     */
    private ArrayList<Specialty> ordersModelList;
    public Context context;
    private int selected_position = -1;

    private int mSelectedPosition = -1;
    private int mPreviousSelected = -1;
    ClickCallback clickCallback;



    public SpecialityListMainAdapter(Context context, ArrayList<Specialty> ordersModelList, ClickCallback clickCallback) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.clickCallback=clickCallback;

    }

    @NonNull
    @Override
    public SpecialityListMainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView adds the row itself, while viewGroup still
        // provides the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_spciality_main_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialityListMainAdapter.ViewHolder viewHolder, final int position) {

        viewHolder.tv_data.setText(ordersModelList.get(position).getName());
        Glide.with(context).load(ordersModelList.get(position).getImage()).into(viewHolder.img_src);

        viewHolder.tv_description.setText(ordersModelList.get(position).getDescription());


        // Setting a background in both branches matters because a recycled row keeps its last
        // background; without the else branch a reused row could stay blue for an unselected item.
        if(ordersModelList.get(position).getSelected()) {
            viewHolder.con_home.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_corner_blue));
        }else{
            viewHolder.con_home.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_whites));

        }

        // Rebinding swaps in a fresh listener, so a recycled row never reports its old item; the
        // id and name are looked up at tap time with the position from this bind.
        viewHolder.con_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String annucement_val=ordersModelList.get(position).getId();
                String desc=ordersModelList.get(position).getName();
                clickCallback.onClick(annucement_val,desc);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list each time, so zero items give an empty list.
        return ordersModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_desc_name)
        TextView tv_data;

        @BindView(R.id.img_src)

        ImageView img_src;
        @BindView(R.id.con_home)

        ConstraintLayout con_home;
        @BindView(R.id.tv_description)

        TextView tv_description;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Assigns the annotated fields from itemView through the corresponding ViewBinding
            // class; a missing view fails here, at holder creation.
            ButterKnife.bind(this, itemView);
        }
    }

}
