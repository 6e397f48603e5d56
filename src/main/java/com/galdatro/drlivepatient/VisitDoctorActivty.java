/*
 * Shows a list of doctors to visit under a horizontal row of specialties. The user can narrow the
 * list by text search, by tapping a specialty, or through two dialogs that trigger a server-side
 * filter. onCreate starts two independent network loads: one fills doctorlistings and the
 * visit-list adapter, the other fills specialties for the top row. Text search filters
 * doctorlistings locally into search_list, while specialty, sort and filter choices go to
 * ApplyFilterApi, whose results land in doctorlistingss under a different adapter. Favourite
 * toggles from either adapter hit the same endpoint and patch shown_list by position.
 */
package com.galdatro.drlivepatient;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galdatro.drlivepatient.adapter.DoctorVisitListAdapter;
import com.galdatro.drlivepatient.adapter.DoctorVisitSearchAdapter;
import com.galdatro.drlivepatient.adapter.HomeAdapter;
import com.galdatro.drlivepatient.callback.ClickCallback;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.DoctorListsResponse;
import com.galdatro.drlivepatient.response.DoctorVisitListResponse;
import com.galdatro.drlivepatient.response.FavouriteUnFavResponse;
import com.galdatro.drlivepatient.response.Specialty;
import com.galdatro.drlivepatient.response.SpecialtyListResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ClickCallback for specialty taps and both favourite interfaces; every adapter built
 * here is handed this activity as its listener.
 */
public class VisitDoctorActivty extends AppCompatActivity implements ClickCallback, DoctorVisitListAdapter.Favourite,
        DoctorVisitSearchAdapter.FavouriteSearch{
    /**
     * The views below are assigned by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.recy_data)
    RecyclerView recy_data;
    @BindView(R.id.recy_home)
    RecyclerView recy_home;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.con_serch)
    ConstraintLayout con_serch;
    @BindView(R.id.rel_serach)
    SearchView rel_serach;
    @BindView(R.id.img_sort)
    ImageView img_sort;
    @BindView(R.id.img_price)
    ImageView img_price;
    @BindView(R.id.img_notify)
    ImageView img_notify;
    Unbinder unbinder;

    /**
     * Refers to the most recently built visit-list adapter; getFavUnFavApi compares it with
     * recy_data's current adapter to decide whether a local update applies.
     */
    DoctorVisitListAdapter appointmentListAdapter;
    DoctorVisitSearchAdapter doctorVisitSearchAdapter;
    /**
     * Full visit list from getDoctorList; the text search reads from it, and ApplyFilterApi
     * empties it.
     */
    private ArrayList<DoctorVisitListResponse.Doctorlisting> doctorlistings = new ArrayList<>();

    /**
     * Results of ApplyFilterApi, shown through DoctorVisitSearchAdapter.
     */
    private ArrayList<DoctorListsResponse.Doctorlisting> doctorlistingss = new ArrayList<>();

    /**
     * Matches for the current search text, rebuilt on every keystroke and shown by updateData.
     */
    private ArrayList<DoctorVisitListResponse.Doctorlisting> search_list = new ArrayList<>();
    /**
     * Refers to whichever list the visit-list adapter was last built on, so a favourite position
     * from that adapter indexes the same list; it starts as doctorlistings.
     */
    private ArrayList<DoctorVisitListResponse.Doctorlisting> shown_list = doctorlistings;
    /**
     * Specialties for the horizontal row; getHomeData appends to this list rather than replacing
     * it.
     */
    private ArrayList<Specialty> specialties = new ArrayList<>();

    HomeAdapter homeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_visit_doctor);
        ButterKnife.bind(this);
        // getDoctorList and getHomeData run in parallel, each with its own loading dialog; their
        // responses may arrive in either order because they fill separate lists and RecyclerViews.
        getDoctorList();
        getHomeData();
        try {
            // Hides the chat widget on this screen; setVisibility declares ClassNotFoundException,
            // which is only logged.
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        img_back.setOnClickListener(v -> {
            onBackPressed();
        });
        img_notify.setOnClickListener(v -> {
            startActivity(new Intent(this, NotificationActivty.class));
        });
        rel_serach.setOnClickListener(v -> {
            // Expands the search box on tap so it accepts text at once.
            rel_serach.setIconified(false);

        });
        img_sort.setOnClickListener(v -> {
            selectSort();
        });
        img_price.setOnClickListener(v -> {
            dialogFIlter();
        });
        // The query listener filters locally and makes no network call.
        searchResultCompanies();
    }

    /**
     * Opens a full-screen dialog with two options, Online Now and Female Doctors Only, and sends
     * the chosen one to ApplyFilterApi. The choice is held in the fields one and second, so it
     * outlives the dialog and is reused if a later dialog is confirmed untouched.
     */
    private void selectSort() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_doctor_for_newvisit);
        TextView tv_verify = dialog.findViewById(R.id.tv_verify);
        ConstraintLayout con_close = dialog.findViewById(R.id.con_close);
        TextView tv_clear = dialog.findViewById(R.id.tv_clear);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        RadioButton radioButton1 = dialog.findViewById(R.id.radioButton1);
        RadioButton radioButton2 = dialog.findViewById(R.id.radioButton2);
        // Clear unchecks both buttons and empties both flags, so a following confirm only closes
        // the dialog.
        tv_clear.setOnClickListener(v -> {
            radioButton1.setChecked(false);
            radioButton2.setChecked(false);
            one = "";
            second = "";
        });
        // The flags are mutually exclusive: picking one sets it to "1" and empties the other.
        // Labels are matched by text, ignoring case, so a label not listed here leaves both flags
        // as they were.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = radioGroup.findViewById(selectedId);
                String name = radioButton.getText().toString();
                if (name.equalsIgnoreCase("Online Now")) {
                    one = "1";
                    second = "";
                } else if (name.equalsIgnoreCase("Female Doctors Only")) {
                    second = "1";
                    one = "";
                }
            }
        });
        if (radioButton1.isChecked()) {
            one = "";
        } else if (radioButton2.isChecked()) {
            second = "";
        }
        dialog.show();
        con_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Confirm calls the filter only if a flag is set, and both branches pass the same
        // arguments. Example: Female Doctors Only gives one "" and second "1", so the call is
        // ApplyFilterApi("", "", "", "", "", "1", "").
        tv_verify.setOnClickListener(v -> {
            if (one != null && !one.equalsIgnoreCase("")) {
                ApplyFilterApi("", "", "", one, "", second, "");
            } else if (second != null && !second.equalsIgnoreCase("")) {
                ApplyFilterApi("", "", "", one, "", second, "");
            }
            dialog.dismiss();
        });

    }

    /**
     * Filter state shared by the dialog listeners and their confirm buttons; being fields, the
     * values persist after a dialog closes.
     */
    String one = "";
    String second = "";
    String filter_sort = "";

    /**
     * Opens the sort dialog with five options and sends the chosen label, unchanged, to
     * ApplyFilterApi.
     */
    private void dialogFIlter() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_filter_second);
        ConstraintLayout con_dismiss = dialog.findViewById(R.id.con_dismiss);
        Spinner sp_special = dialog.findViewById(R.id.sp_special);
        RadioButton radioButton1 = dialog.findViewById(R.id.radioButton1);
        RadioButton radioButton2 = dialog.findViewById(R.id.radioButton2);
        RadioButton radioButton3 = dialog.findViewById(R.id.radioButton3);
        RadioButton radioButton4 = dialog.findViewById(R.id.radioButton4);
        RadioButton radioButton5 = dialog.findViewById(R.id.radioButton5);
        TextView tv_clear = dialog.findViewById(R.id.tv_clear);
        // Clear empties filter_sort, so confirm then shows a toast instead of calling the server.
        tv_clear.setOnClickListener(v -> {
            radioButton1.setChecked(false);
            radioButton2.setChecked(false);
            radioButton3.setChecked(false);
            radioButton4.setChecked(false);
            radioButton5.setChecked(false);
            filter_sort = "";
        });
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        // Stores the picked label verbatim in filter_sort, matched ignoring case; it is later sent
        // to the server as text.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = radioGroup.findViewById(selectedId);
                String name = radioButton.getText().toString();
                if (name.equalsIgnoreCase("Relevance (Default)")) {
                    filter_sort = "Relevance (Default)";
                } else if (name.equalsIgnoreCase("Fees (Low to High)")) {
                    filter_sort = "Fees (Low to High)";
                } else if (name.equalsIgnoreCase("Fees (High to Low)")) {
                    filter_sort = "Fees (High to Low)";
                } else if (name.equalsIgnoreCase("Rating")) {
                    filter_sort = "Rating";
                } else if (name.equalsIgnoreCase("Experience")) {
                    filter_sort = "Experience";
                }
            }

        });
        // Sets an initial value from the buttons' state when the dialog opens; if none is checked
        // the else branch picks Experience, so filter_sort is never empty at this point.
        if (radioButton1.isChecked()) {
            filter_sort = "Relevance (Default)";
        } else if (radioButton2.isChecked()) {
            filter_sort = "Fees (Low to High)";
        } else if (radioButton3.isChecked()) {
            filter_sort = "Fees (High to Low)";
        } else if (radioButton4.isChecked()) {
            filter_sort = "Rating";
        } else {
            filter_sort = "Experience";
        }
        ConstraintLayout con_ss = dialog.findViewById(R.id.con_ss);
        TextView tv_verify_sorty = dialog.findViewById(R.id.tv_verify_sorty);
        dialog.show();
        con_dismiss.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tv_verify_sorty.setOnClickListener(v -> {
            // Each "" != null ? "" : "" evaluates to "", so only the label travels, as the last
            // parameter, named favourite. Example: choosing Rating calls ApplyFilterApi with six
            // empty strings and "Rating".
            if (filter_sort != null && !filter_sort.equalsIgnoreCase("")) {
                ApplyFilterApi("", "" != null ? "" : "", "" != null ? "" : "", "" != null ? "" : "",
                        "" != null ? "" : "", "" != null ? "" : "",
                        filter_sort);
                dialog.dismiss();
            } else {
                Toast.makeText(this, "please select to filter", Toast.LENGTH_SHORT).show();
            }

        });


    }

    /**
     * Loads specialties for the top row in the saved language. With no connection nothing is
     * requested and no loading dialog appears.
     */
    private void getHomeData() {
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        if (new InternetCheck(this).isConnect()) {
            final DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getHomeData(language).enqueue(new Callback<SpecialtyListResponse>() {
                @Override
                public void onResponse(Call<SpecialtyListResponse> call, Response<SpecialtyListResponse> response) {
                    dialog.dismissLoadingDialog();
                    // Only an HTTP success with status SUCCESS changes the list; every other
                    // outcome just closes the loading dialog.
                    if (response.isSuccessful()) {
                        SpecialtyListResponse specialtyResponse = response.body();
                        Log.d("response", specialtyResponse.toString());
                        if (specialtyResponse.getStatus().equals("SUCCESS")) {
                            specialties.addAll(specialtyResponse.getSpecialtyList());
                            updateAdapters();
                        } else {
                            dialog.dismissLoadingDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SpecialtyListResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();

                }
            });
        }

    }

    /**
     * Filters doctorlistings by doctor name on each text change.
     */
    private void searchResultCompanies() {
        rel_serach.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // search_list is cleared in place; because shown_list may refer to it, positions
                // from the visit adapter stay aligned with what is shown.
                search_list.clear();
                // size() >= 0 always holds, so only the null check can skip the loop.
                if (doctorlistings != null && doctorlistings.size() >= 0) {
                    for (DoctorVisitListResponse.Doctorlisting list : doctorlistings) {
                        // The uppercase comparison makes the match case-insensitive, and an empty
                        // query matches every name. Example: the query "ab" matches a name
                        // containing "AB", "Ab" or "ab".
                        if (list.getName().toLowerCase().contains(newText) || list.getName().toUpperCase().contains(newText.toUpperCase())) {
                            search_list.add(list);
                            // The adapter is rebuilt on each match and once more after the loop,
                            // so the final state reflects the whole match list, including an empty
                            // one.
                            updateData();
                        }

                    }
                    updateData();
                }

                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });

    }

    /**
     * Shows the filter results with DoctorVisitSearchAdapter; once it is attached, recy_data no
     * longer holds appointmentListAdapter.
     */
    void updateAdapterss() {
        doctorVisitSearchAdapter = new DoctorVisitSearchAdapter(this, doctorlistingss, this);
        recy_data.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recy_data.setAdapter(doctorVisitSearchAdapter);

    }


    /**
     * Sends the filter fields with the saved token and language; the third argument to searchData
     * is always an empty string. On status SUCCESS the result replaces doctorlistingss and
     * doctorlistings is emptied, so a text search afterwards finds nothing until getDoctorList
     * refills it. Any other status empties doctorlistings, shows an empty visit adapter and shows
     * a toast.
     */
    private void ApplyFilterApi(String speciality, String place, String name, String online, String expirence,
                                String female, String favourite) {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        if (new InternetCheck(this).isConnect()) {
            final DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().searchData(token, language,
                    "", speciality, place, name, online, expirence, female,
                    favourite).enqueue(new Callback<DoctorListsResponse>() {
                @Override
                public void onResponse(Call<DoctorListsResponse> call, Response<DoctorListsResponse> response) {
                    dialog.dismissLoadingDialog();
                    if (response.isSuccessful()) {
                        DoctorListsResponse response1 = response.body();
                        Log.d("resposne", response1.toString());
                        if (response1.getStatus().equals("SUCCESS")) {
                            doctorlistingss.clear();
                            doctorlistings.clear();
                            doctorlistingss.addAll(response1.getDoctorlisting());
                            updateAdapterss();


                        } else {
                            doctorlistings.clear();
                            setNullData();
                            Toast.makeText(VisitDoctorActivty.this, "No Doctor Found!", Toast.LENGTH_SHORT).show();
                            dialog.dismissLoadingDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DoctorListsResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();

                }
            });
        }
    }

    /**
     * Attaches a visit-list adapter built with null in place of a list; appointmentListAdapter now
     * refers to it, while shown_list keeps its earlier target.
     */
    private void setNullData() {
        recy_data.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        appointmentListAdapter = new DoctorVisitListAdapter(this, null, this);
        recy_data.setAdapter(appointmentListAdapter);

    }

    /**
     * Rebuilds the horizontal specialty row over the whole specialties list, with this activity as
     * the click listener.
     */
    public void updateAdapters() {
        homeAdapter = new HomeAdapter(this, specialties, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recy_home.setLayoutManager(linearLayoutManager);
        recy_home.setAdapter(homeAdapter);

    }

    /**
     * Loads the unfiltered visit list. On status SUCCESS it replaces doctorlistings and rebinds
     * the visit adapter. It also runs when a specialty tap carries an empty id.
     */
    private void getDoctorList() {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        if (new InternetCheck(this).isConnect()) {
            final DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getVistlistingNew(language, token).enqueue(new Callback<DoctorVisitListResponse>() {
                @Override
                public void onResponse(Call<DoctorVisitListResponse> call, Response<DoctorVisitListResponse> response) {
                    dialog.dismissLoadingDialog();
                    if (response.isSuccessful()) {
                        DoctorVisitListResponse response1 = response.body();
                        Log.d("resposne", response1.toString());
                        if (response1.getStatus().equals("SUCCESS")) {
                            doctorlistings.clear();
                            doctorlistings.addAll(response1.getDoctorlisting());
                            updateAdapter();

                        } else {
                            dialog.dismissLoadingDialog();
                        }

                    }
                }

                @Override
                public void onFailure(Call<DoctorVisitListResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();

                }
            });
        }

    }

    /**
     * Shows search_list and points shown_list at it; every call builds a new adapter and layout
     * manager.
     */
    void updateData() {
        appointmentListAdapter = new DoctorVisitListAdapter(this, search_list, this);
        shown_list = search_list;
        recy_data.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recy_data.setHasFixedSize(true);
        recy_data.setAdapter(appointmentListAdapter);
    }

    /**
     * Shows doctorlistings and points shown_list at it, so favourite positions index the full list
     * again.
     */
    void updateAdapter() {
        appointmentListAdapter = new DoctorVisitListAdapter(this, doctorlistings, this);
        shown_list = doctorlistings;
        recy_data.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recy_data.setHasFixedSize(true);
        recy_data.setAdapter(appointmentListAdapter);
    }

    /**
     * An empty speciality reloads the full list; any other value filters by it on the server.
     * Example: speciality "5" calls ApplyFilterApi("5", "", "", "", "", "", "").
     */
    @Override
    public void onClick(String speciality, String spname) {
        if (speciality.equalsIgnoreCase("")) {
            getDoctorList();
        } else {
            ApplyFilterApi(speciality, "", "", "", "", "", "");
        }
    }


    /**
     * Both favourite callbacks share one handler, so the position they pass must index shown_list.
     */
    @Override
    public void fav_unfav_click(int positions, String id, String favUnfav) {
        getFavUnFavApi(positions, id, favUnfav);
    }

    /**
     * Only id goes to the server; favUnfav is applied locally after a SUCCESS status. positions
     * indexes the visit list that recy_data currently shows. A failed call
     * changes nothing on screen.
     */
    private void getFavUnFavApi(int positions, String id, String favUnfav) {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        if (new InternetCheck(this).isConnect()) {
            RetrofitInit.getConnect().createConnection().getFavUnFavUpdate(token, id, language).enqueue(new Callback<FavouriteUnFavResponse>() {
                @Override
                public void onResponse(Call<FavouriteUnFavResponse> call, Response<FavouriteUnFavResponse> response) {
                    if (response.isSuccessful()) {

                        FavouriteUnFavResponse response1 = response.body();
                        Log.d("resposne", response1.toString());
                        if (response1.getStatus().equals("SUCCESS")) {
                            // The local patch runs only while the visit-list adapter is attached;
                            // with the search adapter showing, the server call still happens but
                            // no row is changed here.
                            if (recy_data.getAdapter() == appointmentListAdapter) {
                                shown_list.get(positions).setFavourite(favUnfav);
                                appointmentListAdapter.notifyItemChanged(positions);
                            }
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

    @Override
    public void fav_unfav_click_Search(int positions, String id, String favUnfav) {
        getFavUnFavApi(positions, id, favUnfav);
    }
}
