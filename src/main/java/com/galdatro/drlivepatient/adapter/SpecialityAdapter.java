/*
 * Shows a list of Specialty items, each with a name, an image and a background that marks the one
 * chosen row. selected_position holds the chosen index. Each tap updates it and redraws the whole
 * list with notifyDataSetChanged, and a new choice also reports the item's id and name through
 * ClickCallback. During binding, each row's selected flag in the model is rewritten to match
 * selected_position, which keeps the list and the model in step.
 */
package com.galdatro.drlivepatient.adapter;

import android.content.Context;
import android.os.Build;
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

public class SpecialityAdapter extends RecyclerView.Adapter<SpecialityAdapter.ViewHolder> {
    private ArrayList<Specialty> ordersModelList;
    public Context context;
    ClickCallback clickCallback;
    /**
     * -1 means that no row is selected; any other value is an index into ordersModelList.
     */
    private int selected_position = -1;

    public SpecialityAdapter(Context context, ArrayList<Specialty> ordersModelList, ClickCallback clickCallback) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.clickCallback = clickCallback;
    }

    @NonNull
    @Override
    public SpecialityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.item_specials, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(final SpecialityAdapter.ViewHolder holder, final int position) {


        holder.tv_data.setText(ordersModelList.get(position).getName());
        // Glide shows the coming_soon drawable while the image loads.
        Glide.with(context).load(ordersModelList.get(position).getImage()).placeholder(R.drawable.coming_soon).into(holder.img_src);

        // The background is first set from the model's flag; the selected_position check further
        // down then overrides it.
        if (ordersModelList.get(position).getSelected()) {
            holder.con_home.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_corner_blue));
        } else {
            holder.con_home.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_light_blue));
        }
        holder.con_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tapping the selected item again clears the selection
                if (selected_position == position) {
                    selected_position = -1;
                    notifyDataSetChanged();
                } else {
                    // Example: with row 2 selected, a tap on row 5 stores 5 and redraws, so row 2
                    // turns bg_light_blue and row 5 turns bg_corner_blue; only then is row 5
                    // reported.
                    selected_position = position;
                    notifyDataSetChanged();
                    clickCallback.onClick(ordersModelList.get(position).getId(), ordersModelList.get(position).getName());
                }
            }
        });
        // The callback fires in onClick, once per tap that selects a row, not during binding, and
        // clearing the selection sends no callback.
        if (selected_position == position) {
            String data = ordersModelList.get(position).getId();
            String spcl_name = ordersModelList.get(position).getName();
            // On API 21 and later, the selected row also gets its model flag set to true and the
            // bg_corner_blue background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                ordersModelList.get(position).setSelected(true);
                holder.con_home.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_corner_blue));
            }
        } else {
            holder.con_home.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_light_blue));
            // Every row other than the selected one is reset to unselected in the model, so a flag
            // left over in the data is cleared as soon as that row is bound.
            ordersModelList.get(position).setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        return ordersModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // init the item view's
        @BindView(R.id.tv_data)
        TextView tv_data;
        @BindView(R.id.img_src)
        ImageView img_src;
        @BindView(R.id.con_home)
        ConstraintLayout con_home;

        public ViewHolder(View itemView) {
            super(itemView);
            // get the reference of item view's
            ButterKnife.bind(this, itemView);

        }
    }

}
