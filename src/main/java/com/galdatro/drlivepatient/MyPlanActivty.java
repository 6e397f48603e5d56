/*
 * Shows the signed-in user's plan screen inside the drawer layout supplied by BaseActivty, with
 * two tabs that swap PlanFragments and TransactionFragments into home_frameLayout. On creation it
 * selects the plan tab, fetches the user's plan from the server, and sets the notification badge
 * from the stored "badge" preference. The fetched plan is kept in mPlan, and the "view plan
 * details" link hands it to MyPlanDetailActivity as a serializable extra. Until a successful
 * response arrives, that link only shows a toast.
 */
package com.galdatro.drlivepatient;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentTransaction;

import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.fragment.PlanFragments;
import com.galdatro.drlivepatient.fragment.TransactionFragments;
import com.galdatro.drlivepatient.response.MyPlanResponse;
import com.galdatro.drlivepatient.response.Myplan;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import retrofit2.Call;
import retrofit2.Response;

public class MyPlanActivty extends BaseActivty {

    ImageView img_drw,img_notify;

    TextView  tv_plan,tv_tran,tv_plan_name;
    /**
     * Intent extra key shared with MyPlanDetailActivity, which reads the plan back under the same
     * key.
     */
    public  static final String PLAN_DETAIL="plan_detail";
    private TextView tv_view_plandetails;



    private TextView tv_noticount;
    /**
     * Stays null until getPlanData gets a SUCCESS response, which is why the details link checks
     * it before starting the detail screen.
     */
    private Myplan mPlan=null;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and then inserted as the first child of the
        // inherited drawerLayout, so the drawer panel stays drawn above the content.
        View view = inflater.inflate(R.layout.activty_plan_package, null, false);

        img_drw=  view.findViewById(R.id.img_drw);
        tv_plan= view. findViewById(R.id.tv_plan);
        tv_tran= view.findViewById(R.id.tv_tran);
        img_notify= view.findViewById(R.id.img_notify);
        tv_plan_name = view.findViewById(R.id.tv_plan_name);
        tv_view_plandetails = view.findViewById(R.id.tv_view_plandetails);
        tv_noticount = view.findViewById(R.id.tv_noticount);

        drawerLayout.addView(view, 0);
        // The chat widget is hidden on this screen; the library call declares
        // ClassNotFoundException, which is only logged.
        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        img_notify.setOnClickListener(v->{
            Intent intent=new Intent (MyPlanActivty.this, NotificationActivty.class);
            startActivity (intent);
        });
        img_drw.setOnClickListener (v->{
            checkDrawerOpen ();
        });
        tv_plan.setOnClickListener (v->{
            selectPlan();
        });
        tv_tran.setOnClickListener (v->{
            selectTransa();
        });
        tv_view_plandetails.setOnClickListener(v->{

            if(mPlan != null) {

                Intent intent = new Intent(this, MyPlanDetailActivity.class);
                intent.putExtra(PLAN_DETAIL, mPlan);
                startActivity(intent);

            }else{

                Toast.makeText(this,"No Plan Details Available!",Toast.LENGTH_SHORT).show();
            }
        });

        // The plan tab is selected before the network call, so the fragment container is filled
        // even when offline or while the request is pending.
        selectPlan();
        getPlanData();

        // A value of "0" or an empty value hides the counter, and any other text is shown as is,
        // so a stored "3" makes the counter visible with "3".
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
    }

    private void getPlanData() {
        // Token and language come from shared preferences and are passed to getUserPlan in that
        // order.
        String tokenData= SharedPreferenceWriter.getInstance (this).getString ("token");
        String language= SharedPreferenceWriter.getInstance (this).getString("language");
        InternetCheck internetCheck=new InternetCheck (this);
        boolean checkNetwork=internetCheck.isConnect ();
        // With no connection nothing is requested and no message is shown, leaving mPlan null and
        // the plan name unchanged.
        if (checkNetwork) {
            DialogPopup dialog=new DialogPopup(this);
            dialog.showLoadingDialog (this,"");
        Call<MyPlanResponse> call=RetrofitInit.getConnect().createConnection().getUserPlan (tokenData,language);
            // Retrofit on Android delivers these callbacks on the main thread, which is why views
            // are updated directly here; the loading dialog is dismissed on every branch.
            call.enqueue( new retrofit2.Callback<MyPlanResponse> () {
                @Override
                public void onResponse(Call<MyPlanResponse> call, Response<MyPlanResponse> response) {
                   if(response.isSuccessful ()){
                       dialog.dismissLoadingDialog ();
                       MyPlanResponse planResponse=response.body ();
                       Log.d ("response",planResponse.toString ());
                       // Only a "SUCCESS" status updates the plan name and stores the plan; any
                       // other status just closes the dialog.
                       if(planResponse.getStatus ().equals("SUCCESS")){
                           tv_plan_name.setText (planResponse.getMyplan ().getPlanName ());
                           mPlan = planResponse.getMyplan ();
                       }else {
                           dialog.dismissLoadingDialog ();
                       }

                   }else {
                       dialog.dismissLoadingDialog ();
                   }
                }

                @Override
                public void onFailure(Call<MyPlanResponse> call, Throwable t) {
                    t.printStackTrace ();
                    dialog.dismissLoadingDialog ();
                    Toast.makeText(MyPlanActivty.this,"Unable to load plan details!",Toast.LENGTH_SHORT).show();
                }
            } );
        }
    }

    private void selectPlan() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A back stack entry is added only when a fragment is already in the container, so the
        // first call from onCreate leaves no empty state to go back to.
        if (getSupportFragmentManager().findFragmentById(R.id.home_frameLayout) != null) {
            transaction.addToBackStack(null);
        }
        transaction.replace(R.id.home_frameLayout, new PlanFragments(), null).commit();

        // The selected tab gets the blue background and white text, and the other tab reverts to
        // grey text with no background; selectTransa applies the mirror image.
        tv_plan.setBackgroundResource(R.drawable.bg_blue);
        tv_plan.setTextColor(getResources().getColor(R.color.white));
      tv_tran.setTextColor(getResources().getColor(R.color.grey_text));
        tv_tran.setBackground(null);

    }

    private void selectTransa() {
    // Unlike selectPlan, this always adds a back stack entry, so Back reverses this replacement.
    getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.home_frameLayout, new TransactionFragments(), null).commit();

    tv_plan.setBackground(null);
        tv_plan.setTextColor(getResources().getColor(R.color.grey_text));
        tv_tran.setBackgroundResource(R.drawable.bg_blue);
        tv_tran.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void checkDrawerOpen() {
        // Toggles the start-side drawer, closing it when it is open and opening it otherwise.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)){

            drawerLayout.closeDrawer(GravityCompat.START);

        }else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
