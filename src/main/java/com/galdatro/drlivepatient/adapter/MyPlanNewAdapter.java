/*
 * Shows plan cards in a RecyclerView, one row per MyPlanNew, and reports taps on a row's buy
 * button through the onClick interface. The constructor fixes one maximum card width from the
 * device width. Every bind then applies that width along with the plan's texts, price visibility,
 * icon and a gradient built from the plan color. Because holders are reused, each bind sets or
 * resets every styled property, including restoring the button text colors captured when the
 * holder was made.
 */
package com.galdatro.drlivepatient.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.MyPlanNew;
import com.galdatro.drlivepatient.utility.CommonUtil;

import java.util.List;

public class MyPlanNewAdapter extends RecyclerView.Adapter<MyPlanNewAdapter.ViewHolder> {

    public Context context;
    private List<MyPlanNew> ordersModelList;
    public MyPlanNewAdapter.onClick onClick;
    /**
     * Assigned only in the constructor from the list size at that moment, so it stays the same if
     * the list later grows or shrinks.
     */
    private int mainWidth;
    Fragment fragment;


    public MyPlanNewAdapter(Context context, List<MyPlanNew> ordersModelList, MyPlanNewAdapter.onClick onClick) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.onClick = onClick;

        // With more than one plan, cards take 80% of the device width, otherwise 90%; on a
        // 1080-pixel-wide screen that is 864 or 972, with the int cast dropping any fraction.
        if (ordersModelList.size() > 1) {
            mainWidth = (int) (CommonUtil.getDeviceWidth(context) * .8);
        } else {
            mainWidth = (int) (CommonUtil.getDeviceWidth(context) * .9);
        }


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_myavailplannewui_row, parent, false);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MyPlanNew userList = ordersModelList.get(position);


        // Applied on every bind because the width belongs to the adapter, not to the item.
        holder.cl_planavailable.setMaxWidth(mainWidth);

        if (userList != null) {


            holder.tv_planName.setText(userList.getPlanName());

            // Shows usage as used over total, so 2 used of 5 becomes "2/5".
            holder.tv_totalConsultations.setText(userList.getConsultationUsed() + "/" + userList.getConsultationNum());
            holder.tv_validity.setText(context.getString(R.string.Expriy) + " " + CommonUtil.parseDateFormat(userList.getValidity()));

            // The amount is passed as the format argument of the currency_holder string resource.
            holder.tv_planPrice.setText(context.getString(R.string.currency_holder, userList.getAmount()));

            holder.tv_specialityName.setText(userList.getSpeciality());

        }

        // The price is hidden when there is no item or its amount is an empty string, and shown
        // otherwise so a reused row does not stay hidden.
        if (userList == null || userList.getAmount().equals("")) {
            holder.tv_planPrice.setVisibility(View.GONE);
        } else {
            holder.tv_planPrice.setVisibility(View.VISIBLE);
        }


        String color = userList == null ? null : userList.getColor();
        String s = userList == null ? null : userList.getIcon();
        // Clearing the image when there is no icon URL stops a reused row from keeping the
        // previous plan's icon.
        if (s != null && !s.equalsIgnoreCase("")) {
            Glide.with(context).load(s).into(holder.tv_icon);
        } else {
            Glide.with(context).clear(holder.tv_icon);
        }
        // The color string must be one Color.parseColor accepts, such as "#RRGGBB", or it throws;
        // the card gets a left-to-right gradient from a fixed start color to the plan color, and
        // the buy text takes the plan color.
        if (color != null && !color.equalsIgnoreCase("")) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFF616261, Color.parseColor(color)});
            gradientDrawable.setCornerRadius(10);
            holder.cl_planavailable.setBackgroundDrawable(gradientDrawable);
            holder.tv_buyNow.setTextColor(Color.parseColor(color));
        } else {
            // Without a plan color a fixed two-color gradient is used and the buy text returns to
            // the colors saved when the holder was created.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFF616261,  0xFFB0B0B1});
            gradientDrawable.setCornerRadius(10);
            holder.cl_planavailable.setBackgroundDrawable(gradientDrawable);
            holder.tv_buyNow.setTextColor(holder.defaultBuyNowColors);
        }

        holder.tv_buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the bound position and item; the id sent is the plan id,
                // or null when the item is null.
                MyPlanNewAdapter.this.onClick.myPlanViewDetails(position, userList == null ? null : userList.getPlanId(), userList);



            }
        });



    }

    @Override
    public int getItemCount() {
        return ordersModelList.size();
    }

    /**
     * Implemented by the screen hosting the list to open a plan's details.
     */
    public interface onClick {
        void myPlanViewDetails(int pos, String id, MyPlanNew userList);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_planName)
        TextView tv_planName;
        @BindView(R.id.tv_totalConsultations)
        TextView tv_totalConsultations;
        @BindView(R.id.tv_specialityName)
        TextView tv_specialityName;
        @BindView(R.id.tv_validity)
        TextView tv_validity;
        @BindView(R.id.tv_planPrice)
        TextView tv_planPrice;
        @BindView(R.id.tv_buyNow)
        TextView tv_buyNow;
        @BindView(R.id.cl_planavailable)
        ConstraintLayout cl_planavailable;
        @BindView(R.id.tv_icon)
        ImageView tv_icon;
        ColorStateList defaultBuyNowColors;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read after binding, since tv_buyNow is set only by ButterKnife.bind; this keeps the
            // layout's own text colors for rows that have no plan color.
            defaultBuyNowColors = tv_buyNow.getTextColors();


        }


    }

}
