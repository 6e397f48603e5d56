/*
 * Shows the patient's health records in a list and lets the patient add or delete them. onCreate
 * inflates the layout into the drawer, wires the add and drawer buttons, and fetches the records
 * into meberList, which updateAdapter hands to a new adapter. The adapter calls makeClickDelete,
 * which confirms and then asks the server to delete the record before removing it from the list at
 * the given position. diaogHealth builds a spinner dialog whose selection is copied into
 * tv_patient through the shared itemSelectedListener.
 */
package com.galdatro.drlivepatient;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.adapter.MyHealthAdapter;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.DeleteMemberResponse;
import com.galdatro.drlivepatient.response.PatientListResponse;
import com.galdatro.drlivepatient.response.Patientrecord;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.DataHelper;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyHealthActuvty extends BaseActivty implements MyHealthAdapter.OnItemClick {
    RecyclerView recy_heal;
    MyHealthAdapter myHealthAdapter;
    /**
     * The adapter receives this same instance. The list is cleared and refilled on each fetch and
     * shrunk by position on delete.
     */
    private ArrayList<Patientrecord> meberList = new ArrayList<>();
    ImageView img_add,img_dr;
    /**
     * diaogHealth sets this each time it builds the dialog, and itemSelectedListener writes to it,
     * so the listener relies on diaogHealth having run first.
     */
    TextView tv_patient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View container = inflater.inflate(R.layout.activty_my_health, null, false);
        drawerLayout.addView(container, 0);
        // img_add and img_dr are found on the activity after the container is attached, while the
        // list is found on the container itself.
        img_add = findViewById(R.id.img_add);
        img_dr = findViewById(R.id.img_dr);
        recy_heal = container.findViewById(R.id.recy_heal);
        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getHealthList runs only from onCreate, so returning here from
                // AddnewRecordActivty does not fetch the list again.
                startActivity(new Intent(MyHealthActuvty.this , AddnewRecordActivty.class));
            }
        });
        img_dr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkDrawerOpen();
            }
        });
        getHealthList();

    }

    @Override
    public void checkDrawerOpen() {

        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
            drawerLayout.openDrawer(GravityCompat.START);
    }

    private void getHealthList() {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String selLang = SharedPreferenceWriter.getInstance(MyHealthActuvty.this).getString("language");

        // When offline, the fetch is skipped silently, unlike deletememberApi, which shows a
        // toast.
        if (new InternetCheck(this).isConnect()) {

            final DialogPopup dialog = new DialogPopup(MyHealthActuvty.this);
            dialog.showLoadingDialog(MyHealthActuvty.this, "");

            Call<PatientListResponse> call = RetrofitInit.getConnect().createConnection().getPatientList(token, selLang);
            call.enqueue(new Callback<PatientListResponse>() {
                @Override
                public void onResponse(Call<PatientListResponse> call, Response<PatientListResponse> response) {
                    // Every branch dismisses the loading dialog. On SUCCESS the list is replaced,
                    // not appended to.
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        PatientListResponse patientListResponse = response.body();
                        Log.d("resposne", patientListResponse.toString());
                        if (patientListResponse.getStatus().equals("SUCCESS")) {
                            meberList.clear();
                            meberList.addAll(patientListResponse.getPatientrecord());
                            updateAdapter();
                        } else {
                            dialog.dismissLoadingDialog();
                        }

                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<PatientListResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Creates a new adapter on every fetch. setHasFixedSize tells the RecyclerView that changes to
     * its items do not alter its own size.
     */
    void updateAdapter() {
        myHealthAdapter = new MyHealthAdapter(MyHealthActuvty.this, meberList, this);
        recy_heal.setLayoutManager(new LinearLayoutManager(MyHealthActuvty.this, RecyclerView.VERTICAL, false));
        recy_heal.setHasFixedSize(true);
        recy_heal.setAdapter(myHealthAdapter);
    }

    private void diaogHealth() {
        // Uses a theme without a title bar and a transparent window background, so only the
        // layout's own background shows.
        Dialog dialog = new Dialog(MyHealthActuvty.this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_add_new_card);
        Spinner sp_record = dialog.findViewById(R.id.sp_record);
        tv_patient = dialog.findViewById(R.id.tv_patient);
        tv_patient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label opens the spinner's dropdown, so the label acts as the visible
                // control.
                sp_record.performClick();
            }
        });
        // The spinner is filled from the genders array, and the listener ignores position 0.
        DataHelper.setSpinner(this, sp_record, getResources().getStringArray(R.array.genders));
        sp_record.setOnItemSelectedListener(itemSelectedListener);

        dialog.show();
    }

    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parentView,
                                   View selectedItemView, int position, long id) {
            String item = parentView.getItemAtPosition(position).toString();
            // the first entry is a placeholder
            if (position == 0) {
                return;
            } else {
                // For example, choosing the entry at position 2 copies its text into tv_patient,
                // while selecting position 0 leaves the earlier text in place.
                tv_patient.setText(item);

            }
        }


        @Override
        public void onNothingSelected(AdapterView<?> parentView) {
        }
    };

    @Override
    public void makeClickDelete(int pos, String mid) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.logout_valid);
        builder.setPositiveButton(R.string.yessss, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                deletememberApi(pos, mid);

            }
        });
        builder.setNegativeButton(R.string.noo, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    private void deletememberApi(int pos, String did) {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String selLang= SharedPreferenceWriter.getInstance(MyHealthActuvty.this).getString("language");

        if (new InternetCheck(MyHealthActuvty.this).isConnect()){
            final DialogPopup dialog = new DialogPopup(MyHealthActuvty.this);
            dialog.showLoadingDialog(MyHealthActuvty.this, "");

            // did is the record id that the adapter passed to makeClickDelete.
            Call<DeleteMemberResponse> call = RetrofitInit.getConnect().createConnection().getHealthPatientRecordDeleted(token, did,selLang);
            call.enqueue(new Callback<DeleteMemberResponse>() {
                @Override
                public void onResponse(Call<DeleteMemberResponse> call, Response<DeleteMemberResponse> response) {
                    if (response.isSuccessful()) {

                        DeleteMemberResponse responsedel = response.body();
                        // Only a SUCCESS status removes the row, and every branch dismisses the
                        // loading dialog.
                        if (responsedel.getStatus().equals("SUCCESS")) {
                            dialog.dismissLoadingDialog();
                            // Removal is by index, so pos must still point at the same record when
                            // the response arrives. For example, deleting row 2 removes whatever
                            // sits at index 2 at that moment.
                            meberList.remove(pos);
                            myHealthAdapter.notifyDataSetChanged();

                        } else {
                            dialog.dismissLoadingDialog();

                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<DeleteMemberResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }
        else{
            // An offline delete gets a centred long toast and sends no request.
            Toast toast = Toast.makeText(MyHealthActuvty.this, "Internet connection lost", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

}
