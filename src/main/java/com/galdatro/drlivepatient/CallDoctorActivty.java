/*
 * Shows a list of doctors to call, with a horizontal strip of specialties above a vertical doctor
 * list, and lets the user narrow that list three ways: a local name search, two dialogs that query
 * the server, or a tap on a specialty. onCreate starts two separate network loads, one filling
 * doctorlistings and one filling specialties, and each rebuilds its own RecyclerView adapter when
 * its response arrives. The doctor RecyclerView is switched among a full-list adapter, a
 * local-search adapter and a server-result adapter. search_shown records which of the first two is
 * showing, so a favourite toggle updates the matching list.
 */
package com.galdatro.drlivepatient;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

import com.galdatro.drlivepatient.adapter.DoctorCallListAdapter;
import com.galdatro.drlivepatient.adapter.DoctorCallSearchAdapter;
import com.galdatro.drlivepatient.adapter.HomeAdapter;
import com.galdatro.drlivepatient.callback.ClickCallback;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.DoctorCallListResponse;
import com.galdatro.drlivepatient.response.DoctorListsResponse;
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

public class CallDoctorActivty extends AppCompatActivity implements ClickCallback, DoctorCallListAdapter.Favourite, DoctorCallSearchAdapter.FavouriteSearch {
    @BindView(R.id.recy_data)
    RecyclerView recy_data;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recy_home)
    RecyclerView recy_home;
    HomeAdapter homeAdapter;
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
    /**
     * Full list from getDoctorList and the source for local search; ApplyFilterApi clears it, so
     * name search finds nothing after a server filter until the list is reloaded.
     */
    private ArrayList<DoctorCallListResponse.Doctorlisting> doctorlistings = new ArrayList<>();
    DoctorCallListAdapter appointmentListAdapter;
    DoctorCallSearchAdapter doctorCallSearchAdapter;
    /**
     * Local search matches, rebuilt from empty on every change to the query text.
     */
    private ArrayList<DoctorCallListResponse.Doctorlisting> search_list = new ArrayList<>();
    /**
     * True after updateData shows search_list, false after updateAdapter shows doctorlistings;
     * getFavUnFavApi uses it to pick which list pos indexes.
     */
    private boolean search_shown = false;
    /**
     * Results of the server search and filter calls, shown through DoctorCallSearchAdapter rather
     * than appointmentListAdapter.
     */
    private ArrayList<DoctorListsResponse.Doctorlisting> doctorlistingss = new ArrayList<>();
    /**
     * Filled only by getHomeData, which appends to it without clearing.
     */
    private ArrayList<Specialty> specialties = new ArrayList<>();
    Unbinder unbinder;
    /**
     * one holds "1" when "Online Now" is picked in selectSort and is sent as the online argument;
     * second does the same for "Female Doctors Only" and is sent as the gender argument.
     */
    String one = "";
    String second = "";
    String third = "";
    String fourth = "";
    String fifth = "";
    String sixth = "";
    /**
     * Holds the label text of the option chosen in dialogFIlter, sent unchanged as the filterName
     * argument.
     */
    String filter_sort ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_calls_doctor);

        // Must run before any bound view field is used, since the listener setup below
        // dereferences them.
        ButterKnife.bind(this);

        // Both loads are asynchronous and each shows its own loading dialog, so their responses
        // can arrive in either order.
        getDoctorList();

        getHomeData();

        searchResultCompanies();

        // Hides the live chat component on this screen; a ClassNotFoundException is only printed,
        // so the screen still opens.
        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT,false);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        img_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CallDoctorActivty.this, NotificationActivty.class));
            }
        });

        rel_serach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the search view expands it instead of requiring a tap on the
                // icon.
                rel_serach.setIconified(false);
            }
        });
        img_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectSort();
            }
        });
        img_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogFIlter();
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Opens the online/gender filter dialog; choices go into one and second, and the confirm
     * button sends them to ApplyFilterApi.
     */
    private void selectSort() {
        // Full-screen dialog with no title bar and a transparent window background, so the layout
        // draws its own frame.
        Dialog dialog = new Dialog(CallDoctorActivty.this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_doctor_for_call);
        TextView tv_verify = dialog.findViewById(R.id.tv_verify);
        ConstraintLayout con_close = dialog.findViewById(R.id.con_close);
        TextView tv_clear = dialog.findViewById(R.id.tv_clear);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        RadioButton radioButton1 = dialog.findViewById(R.id.radioButton1);
        RadioButton radioButton2 = dialog.findViewById(R.id.radioButton2);

        // Clearing unchecks both options and empties both flags, so confirming afterwards shows
        // the "please select" toast.
        tv_clear.setOnClickListener(view -> {
            radioButton1.setChecked(false);
            radioButton2.setChecked(false);
            one = "";
            second = "";
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                // find the radiobutton by returned id
                RadioButton radioButton = radioGroup.findViewById(selectedId);
                String data = radioButton.getText().toString();
                // Options are matched by button label, so a label change in the layout stops them
                // matching; choosing one option empties the other flag, making the two exclusive.
                if (data.equalsIgnoreCase("Online Now")) {
                    one = "1";
                    second = "";
                } else if (data.equalsIgnoreCase("Female Doctors Only")) {
                    second = "1";
                    one = "";
                }
            }
        });
        // Runs once, before the dialog is shown, so it only sees the checked state the freshly
        // inflated layout starts with.
        if (radioButton1.isChecked()) {
            one = "";
        } else if (radioButton2.isChecked()) {
            second = "";
        }
        dialog.show();
        con_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, picking "Female Doctors Only" leaves one "" and second "1", giving
                // ApplyFilterApi("", "", "", "", "", "1", ""), which sends "1" as gender.
                if ((one != null && !one.equalsIgnoreCase("")) ||
                        (second != null && !second.equalsIgnoreCase(""))) {
                    ApplyFilterApi("", "", "", one, "", second, "");
                    dialog.dismiss();
                } else {
                    Toast.makeText(CallDoctorActivty.this, "please select to filter!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends a server search with the given criteria and shows the result in recy_data; the
     * arguments follow searchData's order after token, language and an empty string.
     */
    private void ApplyFilterApi(String search, String specialities, String filterFees, String online, String langauage, String gender, String filterName) {

        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String liveString = SharedPreferenceWriter.getInstance(this).getString("language");
        // When there is no connection, nothing is requested and no message is shown.
        if (new InternetCheck(this).isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().searchData(token, liveString, "", search, specialities, filterFees, online, langauage, gender, filterName).enqueue(new Callback<DoctorListsResponse>() {
                @Override
                public void onResponse(Call<DoctorListsResponse> call, Response<DoctorListsResponse> response) {
                    dialog.dismissLoadingDialog();
                    // An unsuccessful HTTP response only closes the loading dialog and leaves the
                    // current list on screen.
                    if (response.isSuccessful()) {
                        DoctorListsResponse doctorListsResponse = response.body();
                        Log.d("resposne", doctorListsResponse.toString());
                        // Only the exact status "SUCCESS" counts; any other status shows the "No
                        // Doctor Found!" toast and an empty list.
                        if (doctorListsResponse.getStatus().equals("SUCCESS")) {
                            doctorlistingss.clear();
                            doctorlistings.clear();
                            doctorlistingss.addAll(doctorListsResponse.getDoctorlisting());
                            updateAdapterss();
                        } else {
                            doctorlistings.clear();
                            setNullData();
                            Toast.makeText(CallDoctorActivty.this, "No Doctor Found!", Toast.LENGTH_SHORT).show();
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

    private void setNullData() {
        recy_data.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Passes a null list to the adapter so recy_data shows no rows.
        appointmentListAdapter = new DoctorCallListAdapter(this, null, this);
        recy_data.setAdapter(appointmentListAdapter);
    }

    /**
     * Unlike updateData and updateAdapter it leaves search_shown as it was, and
     * appointmentListAdapter is no longer attached, so after a favourite toggle from these rows
     * the server is updated but the local item is not.
     */
    void updateAdapterss() {
        doctorCallSearchAdapter = new DoctorCallSearchAdapter(this, doctorlistingss, this);
        recy_data.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recy_data.setHasFixedSize(true);
        recy_data.setAdapter(doctorCallSearchAdapter);
    }

    /**
     * Opens the sort dialog; the chosen label goes into filter_sort and the confirm button sends
     * it to ApplyFilterApi as filterName.
     */
    private void dialogFIlter() {
        Dialog dialog = new Dialog(CallDoctorActivty.this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_filter_second);
        ConstraintLayout con_dismiss = dialog.findViewById(R.id.con_dismiss);
        Spinner sp_special = dialog.findViewById(R.id.sp_special);
        RadioButton rb_one = dialog.findViewById(R.id.radioButton1);
        RadioButton rb_two = dialog.findViewById(R.id.radioButton2);
        RadioButton rb_three = dialog.findViewById(R.id.radioButton3);
        RadioButton rb_four = dialog.findViewById(R.id.radioButton4);
        RadioButton rb_five = dialog.findViewById(R.id.radioButton5);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        TextView tv_verify_sorty = dialog.findViewById(R.id.tv_verify_sorty);
        TextView tv_clear = dialog.findViewById(R.id.tv_clear);

        // Each known label is copied into filter_sort as is; an unmatched label leaves the
        // previous value in place.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                // find the radiobutton by returned id
                RadioButton radioButton = radioGroup.findViewById(selectedId);
                String data = radioButton.getText().toString();
                if (data.equalsIgnoreCase("Relevance (Default)")){
                    filter_sort = "Relevance (Default)";
                }else if (data.equalsIgnoreCase("Fees (Low to High)")){
                    filter_sort = "Fees (Low to High)";
                }else if (data.equalsIgnoreCase("Fees (High to Low)")){
                    filter_sort = "Fees (High to Low)";
                }else if (data.equalsIgnoreCase("Rating")){
                    filter_sort = "Rating";
                }else if (data.equalsIgnoreCase("Experience")){
                    filter_sort = "Experience";
                }
            }
        });

        // Clearing unchecks all five options and empties filter_sort, so confirming afterwards
        // shows the "please select" toast.
        tv_clear.setOnClickListener(view -> {
            rb_one.setChecked(false);
            rb_two.setChecked(false);
            rb_three.setChecked(false);
            rb_four.setChecked(false);
            rb_five.setChecked(false);
            filter_sort = "";
        });

        // Runs before show, so it reflects only the layout's initial state; with no option checked
        // it falls through to "Experience".
        if (rb_one.isChecked()){
            filter_sort = "Relevance (Default)";
        }else if (rb_two.isChecked()){
            filter_sort = "Fees (Low to High)";
        }else if (rb_three.isChecked()){
            filter_sort = "Fees (High to Low)";
        }else if (rb_four.isChecked()){
            filter_sort = "Rating";
        }else {
            filter_sort = "Experience";
        }

        ConstraintLayout con_ss = dialog.findViewById(R.id.con_ss);
        TextView tv_verify = dialog.findViewById(R.id.tv_verify_sorty);

        dialog.show();
        con_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_verify.setOnClickListener(view -> {
            // The request carries only filter_sort; the specialities and fees arguments both end
            // up as empty strings.
            if (filter_sort != null && !filter_sort.equalsIgnoreCase("")) {
                String sp = "";
                if (sp != null) {
                    sp = "";
                } else {
                    sp = "";
                }
                String special_value = "";
                if ("" != null) {
                    special_value = "";
                } else {
                    special_value = "";
                }
                ApplyFilterApi("", sp, special_value, "", "", "", filter_sort);
                dialog.dismiss();
            } else {
                Toast.makeText(this, "please select to filter", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void searchResultCompanies() {
        // Filters doctorlistings on the device on each keystroke; no server call is made.
        rel_serach.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search_list.clear();
                if (doctorlistings == null || doctorlistings.size() < 0) {

                } else {
                    for (DoctorCallListResponse.Doctorlisting search : doctorlistings) {
                        // The first test compares the lowercased name with the query as typed; the
                        // second is case-insensitive, so typing "an" matches "Anna" through "ANNA"
                        // containing "AN". An empty query matches every name.
                        if (search.getName().toLowerCase().contains(newText) || search.getName().toUpperCase().contains(newText.toUpperCase())) {
                            search_list.add(search);
                            // The adapter is rebuilt after each match and again after the loop, so
                            // a query with no matches still replaces the list with an empty one.
                            updateData();
                        }
                    }
                    updateData();
                }
                return false;
            }
        });
    }

    /**
     * Shows search_list and marks the search list as showing, so a favourite toggle indexes
     * search_list.
     */
    void updateData() {
        search_shown = true;
        appointmentListAdapter = new DoctorCallListAdapter(this, search_list, this);
        recy_data.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recy_data.setHasFixedSize(true);
        recy_data.setAdapter(appointmentListAdapter);
    }

    /**
     * Loads the specialty strip; only the language preference is passed to the request.
     */
    private void getHomeData() {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String liveString = SharedPreferenceWriter.getInstance(this).getString("language");
        if (new InternetCheck(this).isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getHomeData(liveString).enqueue(new Callback<SpecialtyListResponse>() {
                @Override
                public void onResponse(Call<SpecialtyListResponse> call, Response<SpecialtyListResponse> response) {
                    dialog.dismissLoadingDialog();
                    if (response.isSuccessful()) {
                        SpecialtyListResponse appointmentListResponse = response.body();
                        Log.d("resposne", appointmentListResponse.toString());
                        if (appointmentListResponse.getStatus().equals("SUCCESS")) {
                            // Appends without clearing, so another successful call would add the
                            // specialties a second time.
                            specialties.addAll(appointmentListResponse.getSpecialtyList());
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
     * Lays the specialties out horizontally and passes the activity as the click callback, so a
     * tap on a specialty reaches onClick.
     */
    public void updateAdapters() {

        homeAdapter = new HomeAdapter(CallDoctorActivty.this, specialties, this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(CallDoctorActivty.this, RecyclerView.HORIZONTAL, false);
        recy_home.setLayoutManager(layoutManager2);
        recy_home.setHasFixedSize(true);
        recy_home.setAdapter(homeAdapter);

    }

    /**
     * Loads the full list of doctors to call with the stored token and language and shows it
     * through updateAdapter.
     */
    private void getDoctorList() {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String liveString = SharedPreferenceWriter.getInstance(this).getString("language");
        if (new InternetCheck(this).isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getCallLIstingNew(token, liveString).enqueue(new Callback<DoctorCallListResponse>() {
                @Override
                public void onResponse(Call<DoctorCallListResponse> call, Response<DoctorCallListResponse> response) {
                    dialog.dismissLoadingDialog();
                    if (response.isSuccessful()) {
                        DoctorCallListResponse appointmentListResponse = response.body();
                        Log.d("resposne", appointmentListResponse.toString());
                        if (appointmentListResponse.getStatus().equals("SUCCESS")) {
                            // Clear then add replaces the list, so a repeated load, such as from
                            // onClick with an empty name, does not duplicate rows.
                            doctorlistings.clear();
                            doctorlistings.addAll(appointmentListResponse.getDoctorlisting());
                            updateAdapter();
                        } else {
                            dialog.dismissLoadingDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DoctorCallListResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Shows doctorlistings and marks the full list as showing, so a favourite toggle indexes
     * doctorlistings.
     */
    void updateAdapter() {
        search_shown = false;
        appointmentListAdapter = new DoctorCallListAdapter(this, doctorlistings, this);
        recy_data.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recy_data.setAdapter(appointmentListAdapter);
    }

    @Override
    public void onClick(String name, String catId) {
        if (name.equalsIgnoreCase("")){
            getDoctorList();
        }else {
            ApplyFilterApi(name, "", "", "", "", "", "");
        }
    }

    @Override
    public void fav_unfav_click(int pos, String psy_id, String fav) {
        // pos is the row position in the adapter that raised the click and is passed through so
        // the same row can be refreshed.
        getFavUnFavApi(pos, psy_id, fav);
    }

    /**
     * Toggles a favourite on the server with no loading dialog; fav is not sent and is only
     * written to the local item when the server reports "SUCCESS".
     */
    private void getFavUnFavApi(int pos, String psy_id, String fav) {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String liveString = SharedPreferenceWriter.getInstance(this).getString("language");
        if (new InternetCheck(this).isConnect()) {
            RetrofitInit.getConnect().createConnection().getFavUnFavUpdate(token, psy_id, liveString).enqueue(new Callback<FavouriteUnFavResponse>() {
                @Override
                public void onResponse(Call<FavouriteUnFavResponse> call, Response<FavouriteUnFavResponse> response) {
                    // An unsuccessful HTTP response or a non-"SUCCESS" status leaves the local
                    // list unchanged.
                    if (response.isSuccessful()) {
                        FavouriteUnFavResponse favResponse = response.body();
                        Log.d("resposne", favResponse.toString());
                        if (favResponse.getStatus().equals("SUCCESS")) {
                            // pos indexes whichever list appointmentListAdapter currently shows,
                            // and the update notifies appointmentListAdapter.
                            if (recy_data.getAdapter() == appointmentListAdapter) {
                                (search_shown ? search_list : doctorlistings).get(pos).setFavourite(fav);
                                appointmentListAdapter.notifyItemChanged(pos);
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<FavouriteUnFavResponse> call, Throwable t) {
                    // On failure the list is left as it was and no message is shown.
                    t.getMessage();
                }
            });
        }
    }

    @Override
    public void fav_unfav_click_Search(int pos, String psy_id, String fav) {
        getFavUnFavApi(pos, psy_id, fav);
    }
}
