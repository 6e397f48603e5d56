/*
 * Lists family members as expandable cards with photo, name, relationship, birth date, gender and
 * three consultation counts. onBindViewHolder fills each card from the Member at that position,
 * collapses its detail section, and wires three taps. The arrow toggles the details, the delete
 * icon passes the position and id to the OnItemClick owner, and the card body opens EditNewMember
 * with the member's data as intent extras. ButterKnife binds the row views into ViewHolder.
 */
package com.galdatro.drlivepatient.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.EditNewMember;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.Member;

import java.util.ArrayList;

public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {


/**
 * May be null; getItemCount then reports zero rows, so no bind reads it.
 */
private ArrayList<Member> ordersModelList;
public Context context;

private OnItemClick onItemClick;

/**
 * The list is kept by reference, so changes the caller makes to it show up after a notify call.
 */
public MemberListAdapter(Context context, ArrayList<Member> ordersModelList,OnItemClick onItemClick) {
        this.context = context;
        this.ordersModelList = ordersModelList;
        this.onItemClick = onItemClick;
        }

@NonNull
@Override
public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_familys, parent, false);

        return new MemberListAdapter.ViewHolder(view);
        }

@Override
public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    Glide.with(context).load(ordersModelList.get(position).getImage())
            .into(holder.img_srcs);
        // tv_pro_name, not tv_name, shows the member's name.
        holder.tv_pro_name.setText(ordersModelList.get(position).getName());
        holder.tv_relation.setText(ordersModelList.get(position).getRelationship());
        holder.tv_dob.setText(ordersModelList.get(position).getDob());
        // Both "m" and "f" ignore case. A null gender
        // throws here.
        if(ordersModelList.get(position).getGender().equalsIgnoreCase("m")){
            holder.tv_sex.setText("Male");
        }else{
            if(ordersModelList.get(position).getGender().equalsIgnoreCase("f")){
                holder.tv_sex.setText("Female");
            }else{
                holder.tv_sex.setText("Others");
            }
        }
        holder.tv_total_consultation.setText(ordersModelList.get(position).getTotalConsult());
        holder.tv_total_call.setText(ordersModelList.get(position).getTotalCallConsult());
        holder.tv_total_visit.setText(ordersModelList.get(position).getTotalVisitConsult());
        // Recycled rows may arrive expanded, so the details are hidden and the down arrow restored
        // before the toggle is wired.
        holder.cons_lay.setVisibility(View.GONE);
        holder.img_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_downs));
        // The toggle reads the current visibility rather than a stored flag, so the arrow icon and
        // the section change together on each tap.
        holder.img_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanded state lives only in the view's visibility, not in the Member. Each bind
                // resets it to collapsed.
                if (holder.cons_lay.getVisibility() == View.VISIBLE) {
                    holder.cons_lay.setVisibility(View.GONE);
                    holder.img_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_downs));
                } else {
                    holder.img_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_drop_up));
                    holder.cons_lay.setVisibility(View.VISIBLE);
                }

            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter does not remove the item itself; removing the row and refreshing the
                // list is left to the OnItemClick owner, which gets the bind-time position and the
                // member's id.
                onItemClick.makeClickDelete(position,ordersModelList.get(position).getId());

            }
        });
        holder.con_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gender is sent as the displayed label, not the raw code: a Member with gender
                // "F" arrives as "Female", and any code other than m or f arrives as "Others".
                context.startActivity(new Intent(context, EditNewMember.class)
                        .putExtra("id",ordersModelList.get(position).getId())
                        .putExtra("image",ordersModelList.get(position).getImage())
                        .putExtra("dob",ordersModelList.get(position).getDob())
                        .putExtra("name",ordersModelList.get(position).getName())
                        .putExtra("rela",ordersModelList.get(position).getRelationship())
                        .putExtra("gender",holder.tv_sex.getText().toString()));
            }
        });

        }

@Override
public int getItemCount() {


        if (ordersModelList != null) {
        return ordersModelList.size();
                }
                else {
        return 0;
        }

        }


/**
 * Holds the row's views; ButterKnife.bind in the constructor fills them through
 * MemberListAdapter$ViewHolder_ViewBinding.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_srcs)
    ImageView img_srcs;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_dob)
    TextView tv_dob;
    @BindView(R.id.tv_relation)
    TextView tv_relation;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.img_arrow)
    ImageView img_arrow;
    @BindView(R.id.cons_lay)
    ConstraintLayout cons_lay;
    @BindView(R.id.con_lay)
    ConstraintLayout con_lay;

    @BindView(R.id.tv_total_consultation)
    TextView tv_total_consultation;

    @BindView(R.id.tv_total_call)
    TextView tv_total_call;
    @BindView(R.id.tv_total_visit)
    TextView tv_total_visit;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            }
            }

    /**
     * Implemented by the list's owner to handle deletion; positions is the row index captured when
     * that row was bound, and id is the Member's id.
     */
    public interface OnItemClick{
        public void makeClickDelete(int positions,String id);
    }
    }
