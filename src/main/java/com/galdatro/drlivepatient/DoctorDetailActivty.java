/*
 * Shows one doctor's profile and forwards the doctor's id to booking screens. onCreate binds the
 * views, starts one asynchronous getDoctorDetails request keyed by the "id" string extra of the
 * launching intent, then sets the initial visibility of each panel and attaches click handlers.
 * When the response arrives, its fields fill the text views, and each non-null list gets its own
 * adapter on a vertical RecyclerView. Two groups of tab-like labels share these views: tv_pers and
 * tv_family swap the call-slot and visit-slot panels, and tv_about, tv_exp and tv_feed swap three
 * content sections. Each handler sets the full visible state of its own group, so the handlers can
 * run in any order.
 */
package com.galdatro.drlivepatient;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.adapter.AvailSLotVistAdapter;
import com.galdatro.drlivepatient.adapter.AvailSlotDaysAdapter;
import com.galdatro.drlivepatient.adapter.ExpAdapter;
import com.galdatro.drlivepatient.adapter.FeedbackAdapter;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.DoctorDetails;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorDetailActivty extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_src)
    ImageView img_src;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_fees)
    TextView tv_fees;
    @BindView(R.id.tv_pro)
    TextView tv_pro;
    @BindView(R.id.tv_qualify)
    TextView tv_qualify;
    @BindView(R.id.tv_feess)
    TextView tv_feess;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.tv_offi)
    TextView tv_offi;
    @BindView(R.id.tv_offc)
    TextView tv_offc;
    @BindView(R.id.tv_offices)
    TextView tv_offices;
    @BindView(R.id.tv_reg_num)
    TextView tv_reg_num;
    @BindView(R.id.tv_family)
    TextView tv_family;

    @BindView(R.id.tv_pers)
    TextView tv_pers;
    @BindView(R.id.tv_about)
    TextView tv_about;

    @BindView(R.id.tv_exp)
    TextView tv_exp;

    @BindView(R.id.tv_feed)
    TextView tv_feed;

    @BindView(R.id.tv_exps)
    TextView tv_exps;

    @BindView(R.id.tv_consults)
    TextView tv_consults;

    @BindView(R.id.tv_call)
    TextView tv_call;

    @BindView(R.id.tv_visit)
    TextView tv_visit;
    @BindView(R.id.tv_abouts)
    TextView tv_abouts;

    String num="";
    /**
     * Shown together with recy_slots while tv_pers is the selected tab, and hidden while tv_family
     * is selected.
     */
    @BindView(R.id.lin_days)
    LinearLayout lin_days;

    /**
     * Counterpart of lin_days: visible only with recy_visit_slot, after tv_family is clicked.
     */
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.recy_exp)
    RecyclerView recy_exp;

    /**
     * These four adapters are created only inside the response callback, and only for lists that
     * are non-null, so each one may stay null for the life of the screen.
     */
    AvailSlotDaysAdapter availSlotDaysAdapter;
    AvailSLotVistAdapter availSLotVistAdapter;
    ExpAdapter expAdapter;
    FeedbackAdapter feedbackAdapter;

    @BindView(R.id.recy_slots)
    RecyclerView recy_slots;

    @BindView(R.id.recy_feed)
    RecyclerView recy_feed;
    @BindView(R.id.recy_visit_slot)
    RecyclerView recy_visit_slot;

    @BindView(R.id.tv_ab)
    TextView tv_ab;

    @BindView(R.id.tv_expss)
    TextView tv_expss;
    /**
     * The field name differs from the view id it is bound to (linearLayout1), so search by id when
     * changing the layout.
     */
    @BindView(R.id.linearLayout1)
    LinearLayout lin_exp;
    @BindView(R.id.tv_expss1)
    TextView tv_ffed;

    /**
     * Bound to view id lin_days123 and shown only while the tv_feed tab is selected.
     */
    @BindView(R.id.lin_days123)
    LinearLayout lin_feed;
    @BindView(R.id.img_notify)
    ImageView img_notify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_doctor_profile);
        // Must run after setContentView and before anything touches a view field, because the
        // fields stay null until binding fills them from the inflated layout.
        ButterKnife.bind(this);
        try {
            // The live-chat SDK call declares ClassNotFoundException, so it has to be caught; if
            // it fails, the trace is printed and the screen carries on with the chat launcher left
            // as it was.
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT,false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Returns at once: the request is queued, and the views are filled later in the callback.
        // The code below sets up the initial tab state in the meantime.
        getDoctorDetails();
        // Initial state of the content group: the about text is shown. tv_expss, lin_exp,
        // recy_exp, recy_feed and lin_feed keep whatever visibility the layout gives them until a
        // tab is clicked.
        lin_days.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        tv_about.setVisibility(View.VISIBLE);
        tv_abouts.setVisibility(View.VISIBLE);
        tv_ab.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(v -> {

            onBackPressed();
        });
        img_notify.setOnClickListener(v -> {

            startActivity(new Intent(DoctorDetailActivty.this,NotificationActivty.class));
        });
        tv_call.setOnClickListener(v -> {

            // Passes through the same "id" extra this screen received. If the extra was absent,
            // the booking screen gets null.
            startActivity(new Intent(DoctorDetailActivty.this,CallBookingActivty.class).putExtra("id",getIntent().getStringExtra("id")));

        });
        tv_visit.setOnClickListener(v -> {

            startActivity(new Intent(DoctorDetailActivty.this,VisitDoctorBookingActivity.class).putExtra("id",getIntent().getStringExtra("id")));

        });
        // Starts with tv_pers selected: the call-slot panel is visible, its label gets the blue
        // background, and tv_family is drawn unselected.
        lin_days.setVisibility(View.VISIBLE);
        recy_slots.setVisibility(View.VISIBLE);
        recy_visit_slot.setVisibility(View.GONE);
        tv_pers.setBackgroundResource(R.drawable.bg_blue);
        tv_pers.setTextColor(getResources().getColor(R.color.white));
        tv_family.setTextColor(getResources().getColor(R.color.grey_text));
        tv_family.setBackground(null);
        // Mirror of the tv_pers handler. Any visibility or colour change added here needs the
        // opposite change there, or switching back will leave both panels in a mixed state.
        tv_family.setOnClickListener(v -> {
            lin_days.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            recy_slots.setVisibility(View.GONE);
            recy_visit_slot.setVisibility(View.VISIBLE);
            tv_family.setBackgroundResource(R.drawable.bg_blue);
            tv_family.setTextColor(getResources().getColor(R.color.white));
            tv_pers.setTextColor(getResources().getColor(R.color.grey_text));
            tv_pers.setBackground(null);
        });
        tv_pers.setOnClickListener(v -> {
            lin_days.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            recy_slots.setVisibility(View.VISIBLE);
            recy_visit_slot.setVisibility(View.GONE);
            tv_pers.setBackgroundResource(R.drawable.bg_blue);
            tv_pers.setTextColor(getResources().getColor(R.color.white));
            tv_family.setTextColor(getResources().getColor(R.color.grey_text));
            tv_family.setBackground(null);
        });
        // Each handler in this group sets every view of the group, not just the ones that differ.
        // This is what lets any tab follow any other; tv_feed itself is always left visible
        // because it is the tab label.
        tv_about.setOnClickListener(v -> {
            tv_about.setBackgroundResource(R.drawable.bg_blue);
            tv_about.setTextColor(getResources().getColor(R.color.white));
            tv_abouts.setVisibility(View.VISIBLE);
            tv_ab.setVisibility(View.VISIBLE);
            tv_exp.setTextColor(getResources().getColor(R.color.grey_text));
            tv_exp.setBackground(null);
            tv_feed.setTextColor(getResources().getColor(R.color.grey_text));
            tv_feed.setBackground(null);
            tv_expss.setVisibility(View.GONE);
            lin_exp.setVisibility(View.GONE);
            recy_exp.setVisibility(View.GONE);
            tv_feed.setVisibility(View.VISIBLE);
            recy_feed.setVisibility(View.GONE);
            lin_feed.setVisibility(View.GONE);
        });

        tv_exp.setOnClickListener(v -> {
            tv_exp.setBackgroundResource(R.drawable.bg_blue);
            tv_exp.setTextColor(getResources().getColor(R.color.white));
            tv_about.setTextColor(getResources().getColor(R.color.grey_text));
            tv_about.setBackground(null);
            tv_feed.setTextColor(getResources().getColor(R.color.grey_text));
            tv_feed.setBackground(null);

            tv_abouts.setVisibility(View.GONE);
            tv_ab.setVisibility(View.GONE);
            tv_expss.setVisibility(View.VISIBLE);
            lin_exp.setVisibility(View.VISIBLE);
            recy_exp.setVisibility(View.VISIBLE);
            tv_feed.setVisibility(View.VISIBLE);
            recy_feed.setVisibility(View.GONE);
            lin_feed.setVisibility(View.GONE);
        });
        // Only this tab shows recy_feed and its header; the other two tabs hide both.
        tv_feed.setOnClickListener(v -> {

            tv_feed.setBackgroundResource(R.drawable.bg_blue);
            tv_feed.setTextColor(getResources().getColor(R.color.white));
            tv_about.setTextColor(getResources().getColor(R.color.grey_text));
            tv_about.setBackground(null);
            tv_exp.setTextColor(getResources().getColor(R.color.grey_text));
            tv_exp.setBackground(null);
            tv_abouts.setVisibility(View.GONE);
            tv_ab.setVisibility(View.GONE);
            tv_expss.setVisibility(View.GONE);
            lin_exp.setVisibility(View.GONE);
            recy_exp.setVisibility(View.GONE);
            tv_feed.setVisibility(View.VISIBLE);
            recy_feed.setVisibility(View.VISIBLE);
            lin_feed.setVisibility(View.VISIBLE);
        });
    }



    private void openDialPad(String phoneNumber)
    {
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
//defining which number to dial
        phoneIntent.setData(Uri.parse("tel:"+phoneNumber));
        try {
            startActivity(phoneIntent);
        } catch (SecurityException s) {

        }
    }

    /**
     * Loads the profile for the intent's "id", using the stored "user_id" and "language"
     * preferences, and renders it on the main thread through Retrofit's callback.
     */
    private void getDoctorDetails()
    {
        String user_id=SharedPreferenceWriter.getInstance(DoctorDetailActivty.this).getString("user_id");
        String lang = SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck check=new InternetCheck(DoctorDetailActivty.this);
        // Without a connection the method does nothing: no request is sent, no dialog appears and
        // no message is shown, so the views keep their layout defaults.
        if (check.isConnect())
        {
            // The loading dialog is dismissed on every exit path below: a successful body with any
            // status, a non-2xx response, and a network failure.
            DialogPopup dialog=new DialogPopup(this);
            dialog.showLoadingDialog(this,"");
            RetrofitInit.getConnect().createConnection().getDoctorDetail(getIntent().getStringExtra("id"),user_id,lang).enqueue(new Callback<DoctorDetails>() {
                @Override
                public void onResponse(Call<DoctorDetails> call, Response<DoctorDetails> response) {
                    if (response.isSuccessful())
                    {
                      dialog.dismissLoadingDialog();
                        DoctorDetails details=response.body();
                        Log.d("response",details.toString());
                        // Views are filled only when the body's status is exactly "SUCCESS". Any
                        // other status just closes the dialog.
                        if (details.getStatus().equals("SUCCESS"))
                        {
                            Glide.with(DoctorDetailActivty.this).load(details.getDoctordetail().getImage()).placeholder(R.drawable.img_user).into(img_src);
                            tv_name.setText(details.getDoctordetail().getName());
                            tv_fees.setText(details.getDoctordetail().getCallFees());
                            String month= "";
                            // A null year from the server is shown as "0". For example, a year of
                            // "7" displays as "7" followed by the R.string.years text, while null
                            // displays as "0" plus that text.
                            String year="0";
                            if (details.getDoctordetail().getYear() == null){
                                year = "0";
                            }else {
                                year =details.getDoctordetail().getYear();
                            }
                            if (details.getDoctordetail().getMonth() == null){
                                month = "0";
                            }else {
                                month = details.getDoctordetail().getMonth();
                            }
                            tv_exps.setText(year+getString(R.string.years));
                            // String.valueOf turns the visit fee into text whatever type it has,
                            // so a non-String value can't be mistaken for a resource id by
                            // setText.
                            tv_feess.setText(String.valueOf(details.getDoctordetail().getVisitFees()));
                            tv_pro.setText(String.valueOf((details.getDoctordetail().getSpecialty().toString())));
                            // Only the first qualification's degree is shown. With a null or empty
                            // list, tv_qualify keeps its layout text.
                            if (details.getDoctordetail().getQualifications() !=null && !details.getDoctordetail().getQualifications().isEmpty())
                            {
                                tv_qualify.setText(details.getDoctordetail().getQualifications().get(0).getDegree());


                            }


                            tv_rating.setText(details.getDoctordetail().getRating());
                            tv_offi.setText(details.getDoctordetail().getName());
                            tv_consults.setText(details.getDoctordetail().getConsult());
                           tv_reg_num.setText(details.getDoctordetail().getRegistrationNum());
                            tv_abouts.setText(details.getDoctordetail().getAbout());
                             num =details.getDoctordetail().getMobile();
                            // Each list follows the same pattern: build its adapter, give the list
                            // a vertical LinearLayoutManager, then attach the adapter. A null list
                            // leaves that RecyclerView without an adapter, so it shows nothing.
                            if (details.getDoctordetail().getAvailabilityCall() !=null){
                                availSlotDaysAdapter=new AvailSlotDaysAdapter(DoctorDetailActivty.this,details.getDoctordetail().getAvailabilityCall());
                                recy_slots.setLayoutManager(new LinearLayoutManager(DoctorDetailActivty.this,LinearLayoutManager.VERTICAL,false));
                                recy_slots.setHasFixedSize(true);
                                recy_slots.setAdapter(availSlotDaysAdapter);
                            }
                            if (details.getDoctordetail().getAvailabilityVisit() !=null){
                                availSLotVistAdapter=new AvailSLotVistAdapter(DoctorDetailActivty.this,details.getDoctordetail().getAvailabilityVisit());
                                recy_visit_slot.setLayoutManager(new LinearLayoutManager(DoctorDetailActivty.this,LinearLayoutManager.VERTICAL,false));
                                recy_visit_slot.setHasFixedSize(true);
                                recy_visit_slot.setAdapter(availSLotVistAdapter);

                            }
                           if (details.getDoctordetail().getExperience() !=null){
                                expAdapter =new ExpAdapter(DoctorDetailActivty.this,details.getDoctordetail().getExperience());
                                recy_exp.setLayoutManager(new LinearLayoutManager(DoctorDetailActivty.this,LinearLayoutManager.VERTICAL,false));
                                recy_exp.setHasFixedSize(true);
                                recy_exp.setAdapter(expAdapter);
                            }
                            if (details.getDoctordetail().getFeedback() !=null){
                                feedbackAdapter=new FeedbackAdapter(DoctorDetailActivty.this,details.getDoctordetail().getFeedback());
                                recy_feed.setLayoutManager(new LinearLayoutManager(DoctorDetailActivty.this,LinearLayoutManager.VERTICAL,false));
                                recy_feed.setHasFixedSize(true);
                                recy_feed.setAdapter(feedbackAdapter);
                            }




                        }
                        else {
                          dialog.dismissLoadingDialog();

                        }

                    }
                    else {
                        // A non-2xx HTTP response only closes the dialog. No error text is shown.
                        dialog.dismissLoadingDialog();
                    }
                }

                // Called for network or parsing errors. The trace is printed and logged, then the
                // dialog is closed so the screen isn't blocked.
                @Override
                public void onFailure(Call<DoctorDetails> call, Throwable t) {
                    t.printStackTrace();
                    Log.d("msgyeh",t.getLocalizedMessage());
                   dialog.dismissLoadingDialog();

                }
            });
        }



    }
}
