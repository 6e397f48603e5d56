/*
 * Shows notifications in a RecyclerView, one row per Mynotification with its message, date and
 * time, and an icon that reflects its status field. Tapping a row hands its id and message to the
 * clickNotification callback given to the constructor. The list is read by position at bind time
 * and again inside the click handler.
 */
package com.galdatro.drlivepatient.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.Mynotification;

import java.util.ArrayList;

public class NotifyListAdapter extends RecyclerView.Adapter<NotifyListAdapter.ViewHolder> {

    public Context context;
    private ArrayList<Mynotification> ordersModelList;
    private clickNotification clickNotification;


    public NotifyListAdapter(Context context, ArrayList<Mynotification> ordersModelList, NotifyListAdapter.clickNotification clickNotification) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.clickNotification = clickNotification;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_notify, parent, false);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_name.setText(ordersModelList.get(position).getMessage());
        // Date and time are joined with a comma and a space, as in "date, time".
        holder.tv_ago.setText(ordersModelList.get(position).getDate() + ", " + ordersModelList.get(position).getTime());

        // The row's item is looked up again when tapped, using the position captured at bind.
        holder.notification_cl.setOnClickListener(v -> clickNotification.notifyClick(ordersModelList.get(position).getId(),
                ordersModelList.get(position).getMessage()));

        // Only status "1", compared without regard to case, gets the grey double-check icon; any
        // other value gets the other icon. The icon is set as the view's background, not its
        // image, and the status must not be null.
        if (ordersModelList.get(position).getStatus().equalsIgnoreCase("1")) {
            holder.img_notify.setBackgroundResource(R.drawable.ic_double_check_grey);

        } else {
            holder.img_notify.setBackgroundResource(R.drawable.ic_double_check);

        }
    }


    private void openDialPad(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));

        try {
            context.startActivity(intent);
        } catch (SecurityException e) {

        }

    }


    @Override
    public int getItemCount() {
        return ordersModelList.size();
    }

    /**
     * Implemented by the host screen; receives the id and message of the tapped notification.
     */
    public interface clickNotification {
        void notifyClick(String Id, String msg);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_ago)
        TextView tv_ago;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.img_notify)
        ImageView img_notify;
        @BindView(R.id.notification_cl)
        ConstraintLayout notification_cl;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }


    }

}
