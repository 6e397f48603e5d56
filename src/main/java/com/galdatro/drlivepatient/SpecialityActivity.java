/*
 * Loads a list of specialties from the server, shows them in a two-column grid and opens the
 * doctors screen for the one tapped. onCreate wires the back and proceed buttons and starts the
 * load. getHomeData fills the shared specialties list and then calls updateSpecilityAdapter to
 * build the grid. Taps come back through the ClickCallback onClick, which forwards the specialty
 * key and name as extras, while proceed goes straight to the home screen.
 */
package com.galdatro.drlivepatient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.drlivepatient.adapter.SpecialityAdapter;
import com.galdatro.drlivepatient.callback.ClickCallback;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.newadapter.SpecialityListAdapter;
import com.galdatro.drlivepatient.phase2.activity.NewHomeActivity;
import com.galdatro.drlivepatient.phase2.activity.SpecilityDoctorsActivity;
import com.galdatro.drlivepatient.response.Specialty;
import com.galdatro.drlivepatient.response.SpecialtyListResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.galdatro.drlivepatient.utility.ItemOffsetDecoration;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialityActivity extends AppCompatActivity implements ClickCallback {


    @BindView(R.id.recy_spe)
    RecyclerView recy_spe;

    SpecialityAdapter homeAdapter;

    /**
     * Backing list for both adapters; the load appends to it, so it starts empty in onCreate.
     */
    private ArrayList<Specialty> specialties;

    @BindView(R.id.tv_proceed)
    TextView tv_proceed;

    SpecialityListAdapter specialityListAdapter;


    @BindView(R.id.img_back)
    ImageView img_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_spe);
        ButterKnife.bind(this);

        specialties = new ArrayList<>();

        try {
            // Hides the embedded live-chat widget here too; a missing class is only logged.
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tv_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens NewHomeActivity without finishing this screen, so back returns here.
                startActivity(new Intent(SpecialityActivity.this, NewHomeActivity.class));
            }
        });

          getHomeData();
    }

    /**
     * Shows the same list through SpecialityAdapter in a single vertical column, unlike the
     * two-column grid used after loading.
     */
    public void updateAdapters(){


        int mNoOfColumns = Utility.calculateNoOfColumns(this, 136);

        homeAdapter = new SpecialityAdapter(this, specialties,  this);
        recy_spe.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        recy_spe.setHasFixedSize(true);

        recy_spe.setAdapter(homeAdapter);

    }

    @Override
    public void onClick(String key, String value) {

        // An empty key is ignored; otherwise the key goes out as "specility_select" and the value
        // as "specilityName".
        if(!key.isEmpty()){


            Intent intent = new Intent(this, SpecilityDoctorsActivity.class);
            intent.putExtra("specility_select", key);
            intent.putExtra("specilityName", value);

            startActivity(intent);

        }

    }

    public static class Utility{



        /**
         * Converts the screen width from pixels to dp and rounds to the nearest whole column: 1080
         * px at density 3 is 360 dp, 360 / 136 is about 2.65, and adding 0.5 then truncating gives
         * 3.
         */
        public static int calculateNoOfColumns(Context context, float columnWidthDp) {

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;

            int noOfColumns = (int) (screenWidthDp / columnWidthDp + 0.5);
            return noOfColumns;
        }
    }


    /**
     * Only the language is sent with the request; the token and user id are read from preferences,
     * and the user id is only logged. Without connectivity nothing is requested and no dialog
     * appears. The dialog is closed on every path of both callbacks.
     */
    private void getHomeData() {
        String token = SharedPreferenceWriter.getInstance(this) .getString("token");

        String userId = SharedPreferenceWriter.getInstance(this).getString("user_id");

        Log.d("useridthisone", userId);

        String language = SharedPreferenceWriter.getInstance(this).getString("language");

        if (new InternetCheck(this).isConnect()) {

            DialogPopup dialogPopup = new DialogPopup(this);

            dialogPopup.showLoadingDialog(this, "");



            RetrofitInit.getConnect().createConnection()

                    .getHomeData(language)

                    .enqueue(new Callback<SpecialtyListResponse>() {

                        @Override
                        public void onResponse(Call<SpecialtyListResponse> call, Response<SpecialtyListResponse> response) {


                            if (response.isSuccessful()) {

                                dialogPopup.dismissLoadingDialog();

                                SpecialtyListResponse homeDataResponse = response.body();

                                Log.d("resposne", homeDataResponse.toString());



                                // Only the literal "SUCCESS" appends the returned specialties and
                                // builds the grid; any other status just closes the dialog.
                                if (homeDataResponse.getStatus().equals("SUCCESS")) {




                                   specialties.addAll(homeDataResponse.getSpecialtyList());
                                   updateSpecilityAdapter();



                                }
                                else{
                                    dialogPopup.dismissLoadingDialog();
                                }

                            } else {
                                dialogPopup.dismissLoadingDialog();
                            }


                        }


                        @Override
                        public void onFailure(Call<SpecialtyListResponse> call, Throwable t) {

                            dialogPopup.dismissLoadingDialog();

                        }


                    });

        }


    }


    /**
     * Each call creates a new adapter and a two-column GridLayoutManager and adds another
     * ItemOffsetDecoration. Decorations stack, so the spacing grows if this runs more than once.
     */
    public void updateSpecilityAdapter(){

        specialityListAdapter = new SpecialityListAdapter(this, specialties, this);

        recy_spe.setLayoutManager(new GridLayoutManager(this, 2));

        ItemOffsetDecoration itemOffsetDecoration   = new ItemOffsetDecoration(this, R.dimen.item_offset8dp);

        recy_spe.addItemDecoration(itemOffsetDecoration);

        recy_spe.setAdapter(specialityListAdapter);


    }



}
