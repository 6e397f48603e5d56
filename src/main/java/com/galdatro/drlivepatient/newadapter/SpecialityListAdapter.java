/*
 * Shows a list of Specialty items in a RecyclerView. Each row is inflated from
 * item_newspeciality_row and filled with the item's name and description, plus an image that Glide
 * loads. Its background is blue or white, chosen by the item's selected flag. Tapping a row passes
 * that item's id and name to the ClickCallback given at construction. The adapter keeps the
 * caller's list by reference, so rows follow whatever the caller puts in it once the adapter is
 * notified.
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

public class SpecialityListAdapter extends RecyclerView.Adapter<SpecialityListAdapter.ViewHolder> {

    /**
     * Stored by reference, so every bind and every getItemCount read the caller's list as it is at
     * that moment.
     */
    private ArrayList<Specialty> ordersModelList;
    public Context context;
    private int selected_position = -1;

    private int mSelectedPosition = -1;
    private int mPreviousSelected = -1;
    ClickCallback clickCallback;



    public SpecialityListAdapter(Context context, ArrayList<Specialty> ordersModelList, ClickCallback clickCallback) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.clickCallback=clickCallback;
    }

    @NonNull
    @Override
    public SpecialityListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {


        // Passing false for attachToRoot lets RecyclerView attach the row itself while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_newspeciality_row, viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull SpecialityListAdapter.ViewHolder viewHolder, final int position) {

        viewHolder.tv_data.setText(ordersModelList.get(position).getName());
        Glide.with(context).load(ordersModelList.get(position).getImage()).into(viewHolder.img_src);

        viewHolder.tv_description.setText(ordersModelList.get(position).getDescription());


        // Both branches set a background because rows are recycled; setting it only when selected
        // would leave a reused row blue for an unselected item.
        if(ordersModelList.get(position).getSelected()) {
            viewHolder.con_home.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_corner_blue));
        }else{
            viewHolder.con_home.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_whites));

        }

        // A new listener replaces the previous item's listener on every bind and reads the id and
        // name at tap time, using the position this bind received.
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
        // Counts straight from the shared list, so an empty list shows no rows.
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
            // Fills the four annotated fields from itemView through the matching ViewBinding
            // class, so a missing or mistyped view throws while the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

}
