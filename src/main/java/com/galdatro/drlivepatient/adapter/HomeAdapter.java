/*
 * Shows Specialty items as tappable tiles with a name and an image, and tracks one selected tile.
 * A tap updates mSelectedPosition and mPreviousSelected, then asks the RecyclerView to rebind the
 * affected rows. onBindViewHolder paints the selected row blue and reports its id and name through
 * ClickCallback. Tapping the selected tile again clears the selection and reports empty strings.
 * Row views come from ViewHolder, whose fields ButterKnife fills.
 */
package com.galdatro.drlivepatient.adapter;

import android.content.Context;
import android.util.Log;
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

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {


    private ArrayList<Specialty> ordersModelList;
    public Context context;
    ClickCallback clickCallback;
    private int selected_position = -1;

   /**
    * Row index of the tapped tile, or -1 for none; onBindViewHolder compares each position against
    * it.
    */
   private int mSelectedPosition = -1;
    /**
     * Row last marked selected, or -1 for none; it is used to rebind the old row when another is
     * tapped and to spot a repeat tap.
     */
    private int  mPreviousSelected = -1;

        public HomeAdapter(Context context, ArrayList<Specialty> ordersModelList,ClickCallback clickCallback) {
            this.context = context;
            this.ordersModelList = ordersModelList;
            this.clickCallback = clickCallback;
        }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_special, parent, false);

        return new HomeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_data.setText(ordersModelList.get(position).getName());
        Glide.with(context).load(ordersModelList.get(position).getImage())
                .into(holder.img_src);

        // The model's selected flag sets a first background, but the branch after the listener
        // sets it again from mSelectedPosition, so that second result is what shows.
        if ( ordersModelList.get(position).getSelected()){
            holder.con_home.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_corner_blue));
        }else {
            holder.con_home.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_whites));

        }
        // The listener uses the position captured at this bind.
        holder.con_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        //------initial loading setting mPreviousSelected = -1 -----------------------------------
//        ------ clicking same location reset the selection  ----------------------------------------
                if (mPreviousSelected == position) {
                    clickCallback.onClick("", "");
                    mSelectedPosition = -1;
                    mPreviousSelected = -1;
                    holder.con_home.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_whites));
                }
                else {
                    mSelectedPosition = position;
                    if (mPreviousSelected == -1) { // initial loading
                        mPreviousSelected = mSelectedPosition;
                    } else {
                        // Example: tile 2 is selected and tile 5 is tapped, so row 2 is rebound
                        // and turns white, then mPreviousSelected becomes 5.
                        notifyItemChanged(mPreviousSelected); //  update the previous
                        mPreviousSelected = mSelectedPosition;

                    }
                    // Rebinding the tapped row takes it into the branch below, which paints it
                    // blue and sends its id and name to clickCallback.
                    notifyItemChanged(mSelectedPosition); // update the selected


                }
            }
        });

        // The callback fires on every bind of the selected row, so scrolling that row back into
        // view reports it again.
        if (position == mSelectedPosition) {


            String id = ordersModelList.get(position).getId();
            String name = ordersModelList.get(position).getName();
            Log.d("TAG", "onBindViewHolder: ="+ id);

            holder.con_home.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_corner_blue));
            clickCallback.onClick(id,name);
        } else {
            holder.con_home.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_whites));
        }

    }

    @Override
    public int getItemCount() {
            // Unlike MemberListAdapter, this count has no null check on the list.
            return ordersModelList.size();
            }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_data)
        TextView tv_data;
        @BindView(R.id.img_src)
        ImageView img_src;
        @BindView(R.id.con_home)
        ConstraintLayout con_home;




        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
