/*
 * Shows the user's profile inside the BaseActivty drawer with two tabs: personal details and a
 * family member list. Personal details are fetched in onResume, so they refresh each time the
 * screen returns to the foreground, for example after EditProfileActivty. The family tab fetches
 * the member list on each selection, drops the user's own entry, and rebuilds MemberListAdapter.
 * Deleting a member goes through the adapter's OnItemClick callback, a confirmation dialog and a
 * delete request, after which the local list and adapter are updated by position. Every request
 * reads the token and language from SharedPreferenceWriter and is skipped when InternetCheck
 * reports no connection.
 */
package com.galdatro.drlivepatient;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galdatro.drlivepatient.adapter.MemberListAdapter;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.DeleteMemberResponse;
import com.galdatro.drlivepatient.response.Member;
import com.galdatro.drlivepatient.response.MemberList;
import com.galdatro.drlivepatient.response.UserProfileResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnItemClick so the member adapter can report delete taps through makeClickDelete.
 */
public class MyProfileActivty extends BaseActivty implements MemberListAdapter.OnItemClick  {

    ImageView img_notify,img_drw,im_edits,img_dr,img_src,img_srcs;

    private TextView tv_noticount;

    ConstraintLayout constraintLayout6,con_home,constraintLayout20,conss;

    RecyclerView recy_fm;
    TextView tv_gen,tv_dob,tv_phone,tv_add,tv_adddd,tv_email_id,tv_call_data,tv_doj,tv_visit_data,tv_total_consultation,tv_fam,tv_pers,tv_name;

    MemberListAdapter memberListAdapter;
    /**
     * Backing list for the family tab. It is filled by getListData, filtered in updateAdapter and
     * shortened by deletememberApi, and the adapter is created over this same list object.
     */
    private ArrayList<Member> doctorlistings = new ArrayList<>();

    /**
     * Holds the URL of the last loaded profile image, which is passed to ShowProfileImage; it
     * stays empty until a profile with an image is loaded.
     */
    private String imagePath="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activty_my_profile, null, false);
        // The inflated layout is added to drawerLayout before the lookups below, which is why
        // findViewById on the activity can find these views.
        drawerLayout.addView(view, 0);

        tv_email_id=findViewById (R.id.tv_email_id);
        tv_pers=findViewById (R.id.tv_pers);
        img_notify=findViewById (R.id.img_notify);
        tv_name=findViewById (R.id.tv_name);
        im_edits=findViewById (R.id.im_edits);
        tv_fam=findViewById (R.id.tv_fam);
        tv_gen=findViewById (R.id.tv_gen);
        img_drw=findViewById (R.id.img_drw);
        img_srcs=findViewById (R.id.img_srcs);
        img_dr=findViewById (R.id.img_dr);
        tv_noticount=findViewById (R.id.tv_noticount);
        tv_dob=findViewById (R.id.tv_dob);
        tv_phone=findViewById (R.id.tv_phone);
        tv_add=findViewById (R.id.tv_add);
        con_home=findViewById (R.id.con_home);
        tv_adddd=findViewById (R.id.tv_adddd);
        img_src=findViewById (R.id.img_src);
        img_srcs=findViewById (R.id.img_srcs);
        tv_doj=findViewById (R.id.tv_doj);
        tv_total_consultation=findViewById (R.id.tv_total_consultation);
        tv_call_data=findViewById (R.id.tv_total_oncall);
        tv_visit_data=findViewById (R.id.tv_total_dr_vist);




        constraintLayout20=findViewById (R.id.constraintLayout20);
        constraintLayout6=findViewById (R.id.constraintLayout6);
        conss=findViewById (R.id.conss);


        recy_fm=findViewById (R.id.recy_fm);



        // The initial state matches the personal tab: the detail sections are visible, while the
        // member list, the add-member link and constraintLayout20 are hidden.
        // selectedPersonalButton and selectedProfessionalButton switch between the two states.
        constraintLayout6.setVisibility (View.VISIBLE);
        conss.setVisibility (View.VISIBLE);
        constraintLayout20.setVisibility (View.INVISIBLE);
        tv_adddd.setVisibility (View.INVISIBLE);
        recy_fm.setVisibility (View.INVISIBLE);

        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        tv_adddd.setOnClickListener (v->{
            Intent intent=new Intent (MyProfileActivty.this, AddNewMember.class);
            startActivity (intent);
        });
        img_notify.setOnClickListener (v->{
            Intent intent=new Intent (MyProfileActivty.this, NotificationActivty.class);
            startActivity (intent);
        });



        img_dr.setOnClickListener (v->{
            checkDrawerOpen ();
        });
        im_edits.setOnClickListener (v->{
            Intent intent=new Intent (MyProfileActivty.this, EditProfileActivty.class);
            startActivity (intent);

        });
        tv_pers.setOnClickListener (v->{
            selectedPersonalButton();

        });
        tv_fam.setOnClickListener (v->{
            selectedProfessionalButton ();
        });



        setConfi ();
        // The same badge rule as the plan screen applies: "0" or empty hides the counter, and any
        // other text is shown.
        String badge=SharedPreferenceWriter.getInstance (this).getString ("badge");
        if(badge.equalsIgnoreCase ("0")){
            tv_noticount.setVisibility (View.GONE);
        }else if(badge.length ()>0){
            tv_noticount.setVisibility (View.VISIBLE);
            tv_noticount.setText (badge);
        }else {
            tv_noticount.setVisibility (View.GONE);
            tv_noticount.setText (badge);
        }



        img_srcs.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
              // Opens the full-size image screen, passing the stored image URL under "image_path".
              if(imagePath!=null){
                Intent intent=new Intent (MyProfileActivty.this,ShowProfileImage.class);
                intent.putExtra ("image_path",imagePath);
                startActivity (intent);
              }

            }
        });








    }

    private void getListData() {
        String tokenData= SharedPreferenceWriter.getInstance (this).getString ("token");
        String language= SharedPreferenceWriter.getInstance (this).getString("language");
        InternetCheck internetCheck=new InternetCheck (this);
        boolean checkNetwork=internetCheck.isConnect ();
        // With no connection nothing is requested and no message is shown, so the list keeps its
        // previous contents.
        if (checkNetwork){
            DialogPopup dialog=new DialogPopup(this);
            dialog.showLoadingDialog (this,"");
            Call<MemberList> call=RetrofitInit.getConnect().createConnection().getMemberList (tokenData,language);
            call.enqueue (new Callback<MemberList> () {
                @Override
                public void onResponse(Call<MemberList> call, Response<MemberList> response) {
                    if(response.isSuccessful ()){
                        dialog.dismissLoadingDialog ();
                        MemberList memberList=response.body ();
                        Log.d ("resposne",memberList.toString ());
                        if(memberList.getStatus ().equals ("SUCCESS")){
                                    // The list is cleared before adding, so its content is
                                    // replaced rather than appended, and repeated taps on the
                                    // family tab do not duplicate members.
                                    doctorlistings.clear ();
                                    doctorlistings.addAll (memberList.getMemberlist ());
                                    updateAdapter();
                        }else {
                            dialog.dismissLoadingDialog ();
                        }

                    }else {
                        dialog.dismissLoadingDialog ();
                    }
                }

                @Override
                public void onFailure(Call<MemberList> call, Throwable t) {
                    t.printStackTrace ();
                    dialog.dismissLoadingDialog ();
                }
            });

        }
    }
    /**
     * Filtering works on a copy, because removing from doctorlistings while looping over it by
     * index would shift later entries and skip some. The result is written back into the same list
     * object, and a new adapter and layout manager are attached on every call.
     */
    void updateAdapter(){
        // drop the user's own entry ("me") from the family member list
        ArrayList<Member> list = new ArrayList<>();
        list.addAll(doctorlistings);
        for (int i = 0;i<doctorlistings.size();i++){
            // The comparison ignores case, so "Me" and "ME" entries are dropped as well.
            if (doctorlistings.get(i).getRelationship().equalsIgnoreCase("me")){
                list.remove(doctorlistings.get(i));
            }

        }
        doctorlistings.clear();
        doctorlistings.addAll(list);

        memberListAdapter =new MemberListAdapter (MyProfileActivty.this,doctorlistings,this);
        recy_fm.setLayoutManager (new LinearLayoutManager (MyProfileActivty.this, RecyclerView.VERTICAL,false));
        recy_fm.setAdapter ( memberListAdapter);

    }

    /**
     * Pins the font scale and derives scaledDensity from it, so sp text sizes stop following the
     * system font setting; with a density of 3.0, scaledDensity becomes 3.0. The change is pushed
     * to the base context's resources through updateConfiguration.
     */
    void setConfi(){
        Configuration configuration = getResources ().getConfiguration();
        configuration.fontScale = (float) 1; //0.85 small size, 1 normal size, 1,15 big etc

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);


    }

    @Override
    protected void onResume() {
        super.onResume ();
        getUserDetails();
    }

    private void getUserDetails() {
        String tokenData= SharedPreferenceWriter.getInstance (this).getString ("token");
        String language= SharedPreferenceWriter.getInstance (this).getString("language");
        InternetCheck internetCheck=new InternetCheck (this);
        boolean checkNetwork=internetCheck.isConnect ();
        if (checkNetwork){
            DialogPopup dialog=new DialogPopup(this);
            dialog.showLoadingDialog (this,"");
           // getUserDetail takes the language before the token, the reverse order of the other
           // requests in this class.
           Call<UserProfileResponse> call=RetrofitInit.getConnect().createConnection().getUserDetail (language,tokenData);
           call.enqueue( new retrofit2.Callback<UserProfileResponse> () {
               @Override
               public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                   if(response.isSuccessful ()){
                       dialog.dismissLoadingDialog ();
                       UserProfileResponse profileResponse=response.body ();
                       Log.d ("response",profileResponse.toString ());
                       // Only a "SUCCESS" status fills the profile views; any other status is
                       // shown in a toast.
                       if(profileResponse.getStatus ().equals("SUCCESS")){
                           tv_name.setText (profileResponse.getUserprofile ().getName ());
                           // Gender codes map "f" to female and "m" to male, and any other value,
                           // including an empty one, shows "others".
                           if(profileResponse.getUserprofile ().getGender ().equals("f")){
                               tv_gen.setText ("female");
                           }else if(profileResponse.getUserprofile ().getGender ().equals ("m")){
                               tv_gen.setText ("male");

                           }else {
                               tv_gen.setText ("others");
                           }
                           tv_email_id.setText (profileResponse.getUserprofile ().getEmail ());
                           // Age is written only when present; otherwise the view keeps its
                           // previous text.
                           if((profileResponse.getUserprofile ().getAge ())!=null){
                           tv_dob.setText (profileResponse.getUserprofile ().getAge ());
                       }

                           tv_phone.setText (profileResponse.getUserprofile ().getMobile ());
                           tv_add.setText (profileResponse.getUserprofile ().getAddress ());
                           dateFormat(profileResponse.getUserprofile ().getDoj ());
                           tv_total_consultation.setText (profileResponse.getUserprofile ().getTotal_consult ());
                           tv_call_data.setText (profileResponse.getUserprofile ().getTotal_call ());
                           tv_visit_data.setText (profileResponse.getUserprofile ().getTotal_visit ());

                       // The three totals are also saved in shared preferences under
                       // "total_consultation", "total_call" and "total_visit".
                       SharedPreferenceWriter.getInstance (MyProfileActivty.this).writeStringValue ("total_consultation",profileResponse.getUserprofile ().getTotal_consult ());
                       SharedPreferenceWriter.getInstance (MyProfileActivty.this).writeStringValue ("total_call",profileResponse.getUserprofile ().getTotal_call ());
                       SharedPreferenceWriter.getInstance (MyProfileActivty.this).writeStringValue ("total_visit",profileResponse.getUserprofile ().getTotal_visit ());

                       // When an image URL is present, it is loaded as a bitmap resized to 100 by
                       // 100 pixels and remembered for the full-size viewer.
                       if((profileResponse.getUserprofile ().getImage ())!=null){
                           RequestOptions requestOptions1= new RequestOptions();
                           requestOptions1.override(100,100);

                           Glide.with (MyProfileActivty.this)
                                   .asBitmap()
                                   .apply(requestOptions1)
                                   .load(profileResponse.getUserprofile ().getImage ()) .into(img_srcs);
                           imagePath = profileResponse.getUserprofile ().getImage ();

                       }

                       }else {
                           // Concatenating with an empty string turns the status into text, so a
                           // null status would show as "null".
                           Toast.makeText (MyProfileActivty.this,""+profileResponse.getStatus (),Toast.LENGTH_SHORT).show ();
                           dialog.dismissLoadingDialog ();
                       }

                   }else {
                       dialog.dismissLoadingDialog ();
                   }
               }

               @Override
               public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                   t.printStackTrace ();
                   dialog.dismissLoadingDialog ();
               }
           } );

        }
    }
    /**
     * Converts the joining date from "yyyy-MM-dd hh:mm:ss" to "dd-MM-yyyy" by reordering the day,
     * month and year and dropping the time. On a ParseException it returns early and leaves tv_doj
     * unchanged.
     */
    private void dateFormat(String date){
        SimpleDateFormat format1=new SimpleDateFormat ("yyyy-MM-dd hh:mm:ss");
        Date dt1 = null;
        try {
            dt1= format1.parse(date);

        } catch (ParseException e) {
            e.printStackTrace ();
            return;
        }
        DateFormat format2=new SimpleDateFormat("dd-MM-yyyy");
        String da=     format2.format(dt1);
        System.out.println(da);
        tv_doj.setText (da);
    }



    private void selectedPersonalButton() {
        // The personal tab re-fetches the profile each time it is selected, then shows the detail
        // sections and hides the member list.
        getUserDetails();
        recy_fm.setVisibility (View.INVISIBLE);

        constraintLayout6.setVisibility (View.VISIBLE);
        conss.setVisibility (View.VISIBLE);
        tv_adddd.setVisibility (View.INVISIBLE);
        constraintLayout20.setVisibility (View.INVISIBLE);





        tv_pers.setBackgroundResource(R.drawable.bg_blue);
        tv_pers.setTextColor(getResources().getColor(R.color.white));
        tv_fam.setTextColor(getResources().getColor(R.color.grey_text));
        tv_fam.setBackground(null);
    }
    private void selectedProfessionalButton() {
        // The request starts before the views switch, so the recycler shows its previous adapter
        // until the response rebuilds it.
        getListData();


        constraintLayout6.setVisibility (View.INVISIBLE);

        recy_fm.setVisibility (View.VISIBLE);
        conss.setVisibility (View.INVISIBLE);
        constraintLayout20.setVisibility (View.INVISIBLE);
        tv_adddd.setVisibility (View.VISIBLE);






        tv_pers.setBackground(null);
        tv_pers.setTextColor(getResources().getColor(R.color.grey_text));
        tv_fam.setBackgroundResource(R.drawable.bg_blue);
        tv_fam.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void makeClickDelete(int position,String member_id) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.logout_valid);
        builder.setPositiveButton(R.string.yessss, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                deletememberApi(position,member_id);
            }
        });
        builder.setNegativeButton(R.string.noo, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
// User cancelled the dialog
                dialog.cancel();
            }
        });
// Create the AlertDialog object and show it


        builder.create().show();
    }
    private void deletememberApi(int position ,String id) {
        String tokenData= SharedPreferenceWriter.getInstance (this).getString ("token");
        String language= SharedPreferenceWriter.getInstance (this).getString("language");


        InternetCheck internetCheck=new InternetCheck (this);
        boolean checkNetwork=internetCheck.isConnect ();

        if (checkNetwork) {
            DialogPopup dialog=new DialogPopup(this);
            dialog.showLoadingDialog (this,"");

            // This request sends the member id between the token and the language.
            Call<DeleteMemberResponse> call=RetrofitInit.getConnect ().createConnection ().getMemberDeleted (tokenData,id,language);
            call.enqueue (new Callback<DeleteMemberResponse> () {
                @Override
                public void onResponse(Call<DeleteMemberResponse> call, Response<DeleteMemberResponse> response) {
                    if(response.isSuccessful ()){
                        DeleteMemberResponse loginResponse=response.body ();
                        // On SUCCESS the entry at the adapter-reported position is removed from
                        // doctorlistings, and the adapter is told to redraw.
                        if(loginResponse.getStatus ().equals ("SUCCESS")){
                            dialog.dismissLoadingDialog ();
                            doctorlistings.remove (position);
                            memberListAdapter.notifyDataSetChanged ();
                        }else {

                            dialog.dismissLoadingDialog ();
                        }

                    }else {
                        dialog.dismissLoadingDialog ();
                    }
                }

                // On failure the dialog closes with no message and the list stays unchanged.
                @Override
                public void onFailure(Call<DeleteMemberResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog ();

                }
            });
        } else {
            // Of the requests in this class, only the delete reports a missing connection, using a
            // long toast centred on the screen.
            Toast toast = Toast.makeText(this, "Internet connection lost", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }


    }






}
