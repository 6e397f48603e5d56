/*
 * Lists the patient's favourite doctors fetched from the server and lets the patient remove one
 * from that list. onCreate inflates the layout into the drawer and starts the fetch. A successful
 * response refills myDoctorsList, rebuilds the adapter and toggles an empty-list view. The adapter
 * calls back into deleteItem, which confirms in a dialog before sending the favourite toggle
 * request, and into profilests, which hands off to NewHomeActivity. Removals change the shared
 * list in place and then refresh the existing adapter.
 */
package com.galdatro.drlivepatient;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.adapter.MyDoctorsAdapter;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.phase2.activity.NewHomeActivity;
import com.galdatro.drlivepatient.response.DoctorListResponse;
import com.galdatro.drlivepatient.response.FavouriteUnFavResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDoctorsActivity extends BaseActivty implements View.OnClickListener, MyDoctorsAdapter.OnClickEvent {
    private RecyclerView recyclerview_mydoctors;
    private ImageView img_back;
    MyDoctorsAdapter myDoctorsAdapter;
    /**
     * The adapter receives this same instance, so in-place changes followed by
     * notifyDataSetChanged show up in the list.
     */
    private ArrayList<DoctorListResponse.Doctorlisting> myDoctorsList = new ArrayList<>();
    /**
     * Empty-state view: hidden when the favourite list has entries and shown when it is empty.
     */
    private ConstraintLayout mydoctor_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View container = inflater.inflate(R.layout.activity_my_doctors, null,
                false);

        drawerLayout.addView(container, 0);
        // Views are looked up on the activity after the container has been added to the drawer,
        // which is what lets findViewById reach them.
        recyclerview_mydoctors = findViewById(R.id.recycler_doctors);
        img_back = findViewById(R.id.img_back);
        mydoctor_tv = findViewById(R.id.mydoctor_tv);

        img_back.setOnClickListener(this);
        getDoctorList();
    }


    private void getDoctorList() {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String selLang = SharedPreferenceWriter.getInstance(MyDoctorsActivity.this).getString("language");

        // When offline, nothing is requested and no message is shown.
        if (new InternetCheck(MyDoctorsActivity.this).isConnect()) {


            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            // The loading dialog is dismissed on every completion path: a non-success HTTP code, a
            // non-SUCCESS status, a failure, or success.
            Call<DoctorListResponse> call = RetrofitInit.getConnect().createConnection().getDoctorListNew(selLang,
                    token);
            call.enqueue(new Callback<DoctorListResponse>() {
                @Override
                public void onResponse(Call<DoctorListResponse> call, Response<DoctorListResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        DoctorListResponse doctorListResponse = response.body();
                        Log.d("response", doctorListResponse.toString());

                        // status is compared case-sensitively with "SUCCESS". The list is cleared
                        // before it is refilled, so a repeated fetch does not duplicate rows.
                        if (doctorListResponse.getStatus().equals("SUCCESS")) {
                            myDoctorsList.clear();
                            myDoctorsList.addAll(doctorListResponse.getDoctorlistingFavourite());
                            updateDoctorsAdapter();

                            if (doctorListResponse.getDoctorlistingFavourite().size() > 0) {
                                mydoctor_tv.setVisibility(View.GONE);
                            } else {
                                mydoctor_tv.setVisibility(View.VISIBLE);
                            }

                        } else {
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<DoctorListResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                    Log.d("TAG", "onFailure: =" + t.getMessage());
                }
            });
        }

    }

    /**
     * Builds a fresh adapter and layout manager on each call instead of updating the old adapter.
     * getFavUnFavApi later relies on myDoctorsAdapter having been set here.
     */
    public void updateDoctorsAdapter() {
        if (myDoctorsList != null) {
            myDoctorsAdapter = new MyDoctorsAdapter(this, myDoctorsList, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerview_mydoctors.setLayoutManager(layoutManager);
            recyclerview_mydoctors.setAdapter(myDoctorsAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            // Back starts a new NewHomeActivity instead of finishing this one.
            Intent intent = new Intent(MyDoctorsActivity.this, NewHomeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void deleteItem(int position, String doctor_id) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alartt).setMessage(R.string.delete_recd);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getFavUnFavApi(position, doctor_id, "");
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    @Override
    public void profilests(String status, String drName, String did) {
        NewHomeActivity.checkProfileStatus(status, drName, MyDoctorsActivity.this, did);
    }

    /**
     * Sends the favourite toggle for doctorId. The list changes only after a SUCCESS status; an
     * offline or failed call leaves it untouched and shows no message.
     */
    private void getFavUnFavApi(int pos, String doctorId, String fav) {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String selLang = SharedPreferenceWriter.getInstance(MyDoctorsActivity.this).getString("language");

        if (new InternetCheck(this).isConnect()) {

            // pos is read when the request is sent, so at that moment it must still be a valid
            // index into myDoctorsList.
            DoctorListResponse.Doctorlisting item = myDoctorsList.get(pos);
            Call<FavouriteUnFavResponse> call = RetrofitInit.getConnect().createConnection().getFavUnFavUpdate(token, doctorId, selLang);
            call.enqueue(new Callback<FavouriteUnFavResponse>() {
                @Override
                public void onResponse(Call<FavouriteUnFavResponse> call, Response<FavouriteUnFavResponse> response) {
                    if (response.isSuccessful()) {
                        FavouriteUnFavResponse responsefav = response.body();
                        Log.d("resposne", responsefav.toString());

                        if (responsefav.getStatus().equals("SUCCESS")) {
                            // The row is removed by the item taken when the request was sent, so
                            // earlier removals do not shift which row is removed.
                            myDoctorsList.remove(item);
                            myDoctorsAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<FavouriteUnFavResponse> call, Throwable t) {
                    t.getMessage();
                }
            });
        }
    }

}
