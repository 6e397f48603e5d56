/*
 * Drives the patient home screen: it inflates its layout into the drawer supplied by the base
 * activity, then loads the user's name, the doctor list with favourites, the specialty row and the
 * unread notification count through Retrofit calls that each show and dismiss their own loading
 * dialog. Results land in shared lists that back one vertical doctor list and two horizontal rows,
 * and most refreshes build a new adapter rather than notifying the old one. Local text search, a
 * filter dialog and a sort dialog change what the vertical list shows, and favourite taps update
 * both that list and the favourites row. Once the Sinch service connects, the stored Sinch key
 * registers the user, and a registered push token starts the client.
 */
package com.galdatro.drlivepatient;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galdatro.drlivepatient.adapter.DoctorListAdapter;
import com.galdatro.drlivepatient.adapter.HomeAdapter;
import com.galdatro.drlivepatient.adapter.MyDoctorsAdapter;
import com.galdatro.drlivepatient.adapter.SearchListsAdapter;
import com.galdatro.drlivepatient.adapter.SpecialSpinnerAdapter;
import com.galdatro.drlivepatient.callback.ClickCallback;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.DoctorListResponse;
import com.galdatro.drlivepatient.response.DoctorListsResponse;
import com.galdatro.drlivepatient.response.FavouriteUnFavResponse;
import com.galdatro.drlivepatient.response.Specialty;
import com.galdatro.drlivepatient.response.SpecialtyListResponse;
import com.galdatro.drlivepatient.response.UnReadNotification;
import com.galdatro.drlivepatient.response.UserProfileResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.sinch.JWT;
import com.galdatro.drlivepatient.sinch.SinchService;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.galdatro.drlivepatient.utility.MyFirebaseMessagingService;
import com.sinch.android.rtc.ClientRegistration;
import com.sinch.android.rtc.PushTokenRegistrationCallback;
import com.sinch.android.rtc.SinchClient;
import com.sinch.android.rtc.SinchError;
import com.sinch.android.rtc.UserController;
import com.sinch.android.rtc.UserRegistrationCallback;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapters call back into this activity for specialty taps, favourite toggles and favourite
 * removal, and Sinch calls back into it for client start, push token and user registration
 * results, so most screen logic runs from these callbacks.
 */
public class HomeActivty extends BaseActivty implements MyFirebaseMessagingService.MessageEvent, ClickCallback, DoctorListAdapter.Favourite, MyDoctorsAdapter.OnClickEvent, SearchListsAdapter.FavouriteSearch, SinchService.StartFailedListener, PushTokenRegistrationCallback, UserRegistrationCallback {

    public static final int SINCH_REQUEST_CODE = 9;
    HomeAdapter homeAdapter;
    TextView tv_name, tv_badgecount;
    ConstraintLayout con_view, con_serch, con_view_dr, con_call, con_visit;
    ImageView img_sort, img_notify, img_drw, img_price;
    SearchView rel_serach;
    /**
     * Double-back exit flag: true for three seconds after the first back press, as handled in
     * onBackPressed.
     */
    private Boolean exit = false;
    Unbinder unbinder;
    DoctorListAdapter appointmentListAdapter;
    /**
     * Progress dialog shown while the Sinch client starts; it is set back to null on dismissal, so
     * dismissSpinner can run any number of times without effect.
     */
    private ProgressDialog mSpinner;
    private SinchService.SinchServiceInterface mSinchServiceInterface;

    /**
     * Specialty sent as the specialty argument of ApplyFilterApi. The spinner in selectSort stores
     * a specialty name here, while the spinner in dialogFIlter stores a specialty id. It stays
     * empty until a row other than the first is picked.
     */
    String special = "";
    RecyclerView recy_home, recy_data, recycler_doctorslist;
    /**
     * Full doctor list from getDoctorList; the text search scans it, and ApplyFilterApi empties
     * it.
     */
    private ArrayList<DoctorListResponse.Doctorlisting> doctorlistings = new ArrayList<>();
    /**
     * Server filter results from ApplyFilterApi, shown through SearchListsAdapter.
     */
    private ArrayList<DoctorListsResponse.Doctorlisting> doctorlistingss = new ArrayList<>();
    private ArrayList<DoctorListResponse.Doctorlisting> testdoctorlistingss = new ArrayList<>();
    /**
     * Specialties from getHomeData, shared by the horizontal specialty row and by the spinners in
     * both dialogs; the spinner listeners ignore position 0.
     */
    private ArrayList<Specialty> specialties = new ArrayList<>();
    /**
     * Doctors whose names match the current search text; it is rebuilt from doctorlistings on each
     * text change.
     */
    private ArrayList<DoctorListResponse.Doctorlisting> search_list = new ArrayList<>();
    /**
     * Favourite doctors shown in the horizontal row. getDoctorList replaces its contents, while
     * addToTopList and getDeleteDoctorItemApi edit it in place.
     */
    private ArrayList<DoctorListResponse.Doctorlisting> myDoctorsList = new ArrayList<>();
    MyDoctorsAdapter myDoctorsAdapter;
    private static final String TAG = "HomeActivity";

    //sinch info
    private String mUserId;

    TextView tv_s;
    TextView tv_sp;
    SearchListsAdapter searchListsAdapter;
    private TextView tv_text;
    private ConstraintLayout serach_cl;
    private ImageView iv_close;
    private TextView tv_recommended;
    /**
     * Unread count as text from the last notification call; initBadge and onMessage persist this
     * string under the badge key.
     */
    private String unReadMessage;
    private ImageView tv_search_icon;

    private Timer timer = new Timer();
    private final long DELAY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, then added to the drawer layout held by the base activity as
        // its first child, the position a DrawerLayout uses for its main content.
        View activityView = inflater.inflate(R.layout.activity_home, null, false);
        // Add the new layout to the DrawerLayout
        drawerLayout.addView(activityView, 0);
        // Registers this screen as the static listener for push count updates, which arrive in
        // onMessage.
        MyFirebaseMessagingService.setMessageListner(this);
        tv_name = findViewById(R.id.tv_name);
        con_view = findViewById(R.id.con_view);
        con_serch = findViewById(R.id.con_serch);
        img_sort = findViewById(R.id.img_sort);
        recy_home = findViewById(R.id.recy_home);
        recycler_doctorslist = findViewById(R.id.recycler_doctorslist);
        img_notify = findViewById(R.id.img_notify);
        recy_data = findViewById(R.id.recy_data);
        con_view_dr = findViewById(R.id.con_view_dr);
        img_drw = findViewById(R.id.img_drw);
        rel_serach = findViewById(R.id.rel_serach);
        tv_search_icon = findViewById(R.id.tv_search_icon);
        tv_recommended = findViewById(R.id.tv_recommended);
        img_price = findViewById(R.id.img_price);
        con_call = findViewById(R.id.con_call);
        con_visit = findViewById(R.id.con_visit);
        tv_text = findViewById(R.id.tv_text);
        tv_badgecount = findViewById(R.id.tv_noticount);
        serach_cl = findViewById(R.id.serach_cl);
        iv_close = findViewById(R.id.iv_close);


        // A launch from a push carries push_message. The screen forwards push_type to the bookings
        // screen, which opens on top, and still finishes its own setup below.
        if (getIntent().hasExtra("push_message")) {
            String type = getIntent().getStringExtra("push_type");
            Intent intent = new Intent(HomeActivty.this, MyBookingsActivty.class);
            intent.putExtra("push_type", type);
            startActivity(intent);
            Log.d("TAG", "onCreate: found................ TYPE = "+type);
        } else {
            Log.d("TAG", "onCreate: Not found..........");
        }



        // Hides the embedded chat button on this screen; the checked exception is only logged.
        try {
           ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // A value extra, whatever its content, opens the call dialog from selectLan. Otherwise a
        // postion extra runs the filter call with that string as the specialty and no other
        // criteria.
        if (getIntent().getStringExtra("value") != null) {

            if (getIntent().getStringExtra("value").equals("0")) {
                selectLan();
            } else {
                selectLan();
            }
        } else if (getIntent().getStringExtra("postion") != null) {
            ApplyFilterApi(getIntent().getStringExtra("postion"), "", "", "",
                    "", "", "");
        }

        con_view.setOnClickListener(view -> startActivity(new Intent(HomeActivty.this, SpecialityActivity.class)));

        con_view_dr.setOnClickListener(view -> startActivity(new Intent(HomeActivty.this, MyDoctorsActivity.class)));

        con_call.setOnClickListener(view -> startActivity(new Intent(HomeActivty.this, CallDoctorActivty.class)));

        img_sort.setOnClickListener(view -> selectSort());

        img_price.setOnClickListener(view -> dialogFIlter());

        img_notify.setOnClickListener(view -> startActivity(new Intent(HomeActivty.this, NotificationActivty.class)));

        // Tapping anywhere on the collapsed SearchView expands it.
        rel_serach.setOnClickListener(view -> rel_serach.setIconified(false));

        con_visit.setOnClickListener(view -> startActivity(new Intent(HomeActivty.this, VisitDoctorActivty.class)));

        img_drw.setOnClickListener(view -> checkDrawerOpen());


        // These four calls run in parallel, each with its own loading dialog. onResume repeats the
        // user, doctor list and unread calls, so on first launch those run twice.
        getUserDetails();
        getDoctorList();
        getHomeData();
        searchResultCompanies();


        // The search icon replaces the recommended heading with the search bar.
        tv_search_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serach_cl.setVisibility(View.VISIBLE);
                tv_recommended.setVisibility(View.GONE);
                tv_search_icon.setVisibility(View.GONE);
            }
        });


        // Closing hides the bar again. An empty query collapses the SearchView; otherwise the
        // query is cleared without submitting, which fires onQueryTextChange with an empty string
        // and so lists every doctor again.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serach_cl.setVisibility(View.GONE);
                tv_recommended.setVisibility(View.VISIBLE);
                tv_search_icon.setVisibility(View.VISIBLE);
                if (rel_serach.getQuery().length() == 0) {
                    rel_serach.setIconified(true);
                } else {
                    rel_serach.setQuery("", false);
                }

            }
        });


    }


    /**
     * Filters the loaded doctor list by name live, as the SearchView text changes.
     */
    private void searchResultCompanies() {
        rel_serach.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Starts from an empty match list each time, so the results reflect only the
                // current text.
                search_list.clear();
                if (doctorlistings != null && doctorlistings.size() >= 0) {

                    for (DoctorListResponse.Doctorlisting mList : doctorlistings) {
                        // A name matches if its lower-case form contains the text as typed, or its
                        // upper-case form contains the upper-cased text. Example: typing "Ali"
                        // against "Dr Ali" fails the first test, but "DR ALI" contains "ALI".
                        // Empty text matches every name, because any string contains the empty
                        // string.
                        if (mList.getName().toLowerCase().contains(newText) || mList.getName().toUpperCase().contains(newText.toUpperCase())) {
                            search_list.add(mList);
                            updateData();
                        }
                    }
                    // Runs even when nothing matched, so the list then shows an empty result
                    // instead of the previous one.
                    updateData();
                }
                return false;
            }
        });

    }

    /**
     * Pins the font scale to 1 and sets scaledDensity equal to density, so sp text sizes render
     * like dp and ignore the system font-size setting. onResume reapplies this each time the
     * screen returns.
     */
    void setConfi() {

        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1; //0.85 small size, 1 normal size, 1,15 big etc

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

    }
    /**
     * Five mutually exclusive filter flags set in selectSort, each either "1" or empty, sent as
     * separate arguments to searchData. Because they are fields, they keep the last choice between
     * dialog openings until Clear or another radio choice changes them.
     */
    String one = "";
    String second = "";
    String third = "";
    String fourth = "";
    String fifth = "";
    String sixth = "";
    /**
     * Sort label chosen in dialogFIlter, sent as the last argument of searchData exactly as
     * stored.
     */
    String filter_sort = "";



    /**
     * Shows the availability filter dialog. One radio choice sets one flag, the spinner optionally
     * sets a specialty, and Apply sends both through ApplyFilterApi.
     */
    private void selectSort() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_filter_clear);

        RadioButton radioButton1 = dialog.findViewById(R.id.radioButton1);
        RadioButton radioButton2 = dialog.findViewById(R.id.radioButton2);
        RadioButton radioButton3 = dialog.findViewById(R.id.radioButton3);
        RadioButton radioButton4 = dialog.findViewById(R.id.radioButton4);
        RadioButton radioButton5 = dialog.findViewById(R.id.radioButton5);

        TextView tv_clear = dialog.findViewById(R.id.tv_clear);
        // Clear unchecks every option and empties the five flags, but leaves special as it was.
        tv_clear.setOnClickListener(view -> {
            radioButton1.setChecked(false);
            radioButton2.setChecked(false);
            radioButton3.setChecked(false);
            radioButton4.setChecked(false);
            radioButton5.setChecked(false);
            one = "";
            second = "";
            third = "";
            fourth = "";
            fifth = "";
        });
        ConstraintLayout con_dismiss = dialog.findViewById(R.id.con_dismiss);
        Spinner sp_special = dialog.findViewById(R.id.sp_special);
        ConstraintLayout con_special = dialog.findViewById(R.id.con_special);
        TextView tv_verify = dialog.findViewById(R.id.tv_verify);
        // tv_sp is a field so that itemSelectedListener2, also a field, can write the chosen name
        // into this dialog's label.
        tv_sp = dialog.findViewById(R.id.tv_sp);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button is identified by its label, so these comparisons depend on
                // the layout's text. Each branch sets exactly one flag to "1" and empties the
                // other four; a label that matches no branch leaves the flags unchanged.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                RadioButton rd = radioGroup.findViewById(selectedId);
                String my_text = rd.getText().toString();

                if (my_text.equalsIgnoreCase("For Call")) {
                    one = "1";
                    second = "";
                    third = "";
                    fourth = "";
                    fifth = "";
                } else if (my_text.equalsIgnoreCase("For Visit")) {
                    one = "";
                    second = "1";
                    third = "";
                    fourth = "";
                    fifth = "";
                } else if (my_text.equalsIgnoreCase("Online Now")) {
                    one = "";
                    second = "";
                    third = "1";
                    fourth = "";
                    fifth = "";
                } else if (my_text.equalsIgnoreCase("Available today")) {
                    one = "";
                    second = "";
                    third = "";
                    fourth = "1";
                    fifth = "";
                } else if (my_text.equalsIgnoreCase("Female Doctors Only")) {
                    one = "";
                    second = "";
                    third = "";
                    fourth = "";
                    fifth = "1";
                }
            }
        });

        dialog.show();

        // Tapping the whole specialty row opens the spinner's dropdown.
        con_special.setOnClickListener(view -> sp_special.performClick());

        con_dismiss.setOnClickListener(view -> dialog.dismiss());

        tv_verify.setOnClickListener(view -> {

            // Apply needs at least one flag set. With all five empty it shows a toast and keeps
            // the dialog open; a specialty alone is not enough.
            if (one == null || one.equalsIgnoreCase("")) {
                if (second == null || second.equalsIgnoreCase("")) {
                    if (third == null || third.equalsIgnoreCase("")) {
                        if (fourth == null || fourth.equalsIgnoreCase("")) {
                            if (fifth == null || fifth.equalsIgnoreCase("")) {
                                Toast.makeText(HomeActivty.this, "please select to filter!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                }
            }

            // filter_sort is passed empty, so this call filters without sorting.
            ApplyFilterApi(special, one, second, third, fourth, fifth, "");
            dialog.dismiss();
        });

        // The adapter wraps the shared specialties list, so only what getHomeData has loaded by
        // this point appears.
        SpecialSpinnerAdapter dataAdapter3 = new SpecialSpinnerAdapter(HomeActivty.this,
                android.R.layout.simple_spinner_dropdown_item, specialties);
        sp_special.setAdapter(dataAdapter3);

        sp_special.setOnItemSelectedListener(itemSelectedListener2);


    }

    /**
     * Spinner listener for selectSort. Position 0 is skipped and never stored. Any other position
     * stores that specialty's name in special and shows it in tv_sp.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener2 = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            adapterView.getItemAtPosition(i).toString();
            if (i == 0) {
            } else {
                special = specialties.get(i).getName();
                tv_sp.setText(specialties.get(i).getName());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    } ;

    /**
     * Shows the sort dialog. One radio choice sets filter_sort, the spinner sets special, and
     * Apply sends both with all five flags empty.
     */
    private void dialogFIlter() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_filter_second);

        ConstraintLayout con_dismiss = dialog.findViewById(R.id.con_dismiss);
        Spinner sp_special = dialog.findViewById(R.id.sp_special);
        RadioButton radioButton1 = dialog.findViewById(R.id.radioButton1);
        RadioButton radioButton2 = dialog.findViewById(R.id.radioButton2);
        RadioButton radioButton3 = dialog.findViewById(R.id.radioButton3);
        RadioButton radioButton4 = dialog.findViewById(R.id.radioButton4);
        RadioButton radioButton5 = dialog.findViewById(R.id.radioButton5);
        TextView tv_verify_sorty = dialog.findViewById(R.id.tv_verify_sorty);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        TextView tv_clear = dialog.findViewById(R.id.tv_clear);
        // Clear empties filter_sort, so a later Apply sends nothing and only closes the dialog
        // unless another option is picked.
        tv_clear.setOnClickListener(view -> {
            radioButton1.setChecked(false);
            radioButton2.setChecked(false);
            radioButton3.setChecked(false);
            radioButton4.setChecked(false);
            radioButton5.setChecked(false);
            filter_sort = "";

        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                RadioButton rd = radioGroup.findViewById(selectedId);
                String my_text = rd.getText().toString();

                // As in selectSort, the choice is read from the button's label, matched ignoring
                // case; the value stored is the literal written in the matching branch.
                if (my_text.equalsIgnoreCase("Relevance (Default)")) {
                    filter_sort = "Relevance (Default)";
                } else if (my_text.equalsIgnoreCase("Fees (Low to High)")) {
                    filter_sort = "Fees (Low to High)";
                } else if (my_text.equalsIgnoreCase("Fees (High to Low)")) {
                    filter_sort = "Fees (High to Low)";
                } else if (my_text.equalsIgnoreCase("Rating")) {
                    filter_sort = "Rating";
                } else if (my_text.equalsIgnoreCase("Experience")) {
                    filter_sort = "Experience";
                }
            }
        });


        // Reads the checked state before the dialog is shown. With no button checked the else
        // branch still applies, so the dialog starts with filter_sort = "Experience". With
        // radioButton3 checked it starts as "Fees (High to Low)".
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

        ConstraintLayout con_s = dialog.findViewById(R.id.con_ss);
        // tv_s is a field so that itemSelectedListener1 can write the chosen name into this
        // dialog.
        tv_s = dialog.findViewById(R.id.tv_s);

        dialog.show();

        con_dismiss.setOnClickListener(view -> dialog.dismiss());

        tv_verify_sorty.setOnClickListener(view -> {
            // An empty filter_sort, which can only follow Clear, skips the call but still
            // dismisses the dialog.
            if (filter_sort != null && !filter_sort.equalsIgnoreCase("")) {
                ApplyFilterApi(special, "", "", "", "", "", filter_sort);
            }

            dialog.dismiss();
        });

        con_s.setOnClickListener(view -> sp_special.performClick());


        SpecialSpinnerAdapter dataAdapter3 = new SpecialSpinnerAdapter(HomeActivty.this,
                android.R.layout.simple_spinner_dropdown_item, specialties);
        sp_special.setAdapter(dataAdapter3);

        sp_special.setOnItemSelectedListener(itemSelectedListener1);

    }

    /**
     * Spinner listener for dialogFIlter. Position 0 is skipped. Any other position stores the
     * specialty's id in special, where itemSelectedListener2 stores the name, and shows the name
     * in tv_s.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener1 = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            adapterView.getItemAtPosition(i).toString();
            if (i == 0) {
            } else {
                special = specialties.get(i).getId();
                tv_s.setText(specialties.get(i).getName());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };


    /**
     * Shows a dialog whose three text entries each open the dialer with 999 filled in and whose
     * two outer layouts dismiss it. Opening the dialer does not close the dialog.
     */
    private void selectLan() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_em);

        ConstraintLayout cons1 = dialog.findViewById(R.id.cons1);
        TextView textView3 = dialog.findViewById(R.id.textView3);
        TextView textView = dialog.findViewById(R.id.textView);
        TextView textView2 = dialog.findViewById(R.id.textView2);
        ConstraintLayout cons2 = dialog.findViewById(R.id.cons2);

        dialog.show();

        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialPad("999");
            }
        });

        textView.setOnClickListener(view -> openDialPad("999"));

        textView3.setOnClickListener(view -> openDialPad("999"));

        cons1.setOnClickListener(view -> dialog.dismiss());

        cons2.setOnClickListener(view -> dialog.dismiss());

    }

    /**
     * `ACTION_DIAL` only opens the dialer with the number filled in, for example `"tel:999"`. It
     * needs no call permission. A `SecurityException`, or the `ActivityNotFoundException` of a
     * device with no dialer, is swallowed so it does not end the screen.
     */
    private void openDialPad(String mstrPhoneNo)
    {

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mstrPhoneNo));
        try {
            startActivity(intent);
        } catch (SecurityException | ActivityNotFoundException ignored) {
        }

    }


    /**
     * Empty callback; this screen takes no action on it.
     */
    @Override
    public void profilestatus(String st, String st2, String st3) {

    }

    /**
     * Builds a new horizontal specialty row over the shared specialties list, with this activity
     * as the tap callback that receives onClick.
     */
    public void updateAdapters() {
        homeAdapter = new HomeAdapter(this, specialties, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recy_home.setLayoutManager(layoutManager);
        recy_home.setAdapter(homeAdapter);
    }

    /**
     * Builds the horizontal favourites row. addToTopList and getDeleteDoctorItemApi later call
     * notifyDataSetChanged on this adapter, so they depend on it having been built first.
     */
    public void updateDoctorsAdapter() {
        if (myDoctorsList != null) {
            myDoctorsAdapter = new MyDoctorsAdapter(this, myDoctorsList, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            recycler_doctorslist.setLayoutManager(layoutManager);
            recycler_doctorslist.setAdapter(myDoctorsAdapter);
        }
    }

    /**
     * Fetches the profile and shows the user's name; nothing happens when offline. Any status
     * other than SUCCESS is reported as a login on another device, while a failed HTTP status or a
     * network error only closes the loader.
     */
    private void getUserDetails() {
        String token = SharedPreferenceWriter.getInstance(HomeActivty.this).getString("token");
        String lang = SharedPreferenceWriter.getInstance(HomeActivty.this).getString("language");

        if (new InternetCheck(HomeActivty.this).isConnect()) {


            DialogPopup dialogPopup = new DialogPopup(HomeActivty.this);
            dialogPopup.showLoadingDialog(HomeActivty.this, "");

            Call<UserProfileResponse> call = RetrofitInit.getConnect().createConnection().getUserDetail(lang, token);

            call.enqueue(new Callback<UserProfileResponse>() {
                @Override
                public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {

                    if (response.isSuccessful()) {
                        dialogPopup.dismissLoadingDialog();
                        UserProfileResponse loginResponse = response.body();
                        Log.d("response", loginResponse.toString());
                        if (loginResponse.getStatus().equals("SUCCESS")) {
                            if (loginResponse.getUserprofile().getName() != null) {
                                tv_name.setText(loginResponse.getUserprofile().getName());
                            }
                        } else {
                            Toast.makeText(HomeActivty.this, "Your credentials is loggedIn in another device!", Toast.LENGTH_LONG).show();
                            dialogPopup.dismissLoadingDialog();
                        }
                    } else {
                        dialogPopup.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<UserProfileResponse> call, Throwable t) {

                    dialogPopup.dismissLoadingDialog();
                }
            });

        }

    }

    /**
     * Runs the server-side search. Its parameters shadow the fields with the same names, so each
     * caller decides exactly what is sent. The searchData argument between lang and special is
     * always empty here. Results go through doctorlistingss into SearchListsAdapter.
     */
    private void ApplyFilterApi(String special, String one, String second, String third, String fourth, String fifth, String filter_sort) {


        String token = SharedPreferenceWriter.getInstance(HomeActivty.this).getString("token");
        String lang = SharedPreferenceWriter.getInstance(HomeActivty.this).getString("language");

        if (new InternetCheck(HomeActivty.this).isConnect()) {

            DialogPopup dialogPopup = new DialogPopup(HomeActivty.this);
            dialogPopup.showLoadingDialog(HomeActivty.this, "");

            Call<DoctorListsResponse> call = RetrofitInit.getConnect().createConnection().searchData(token, lang, "", special, one, second, third, fourth, fifth, filter_sort);

            call.enqueue(new Callback<DoctorListsResponse>() {

                @Override
                public void onResponse(Call<DoctorListsResponse> call, Response<DoctorListsResponse> response) {

                    if (response.isSuccessful()) {
                        dialogPopup.dismissLoadingDialog();
                        DoctorListsResponse loginResponse = response.body();
                        Log.d("response", loginResponse.toString());
                        if (loginResponse.getStatus().equals("SUCCESS")) {
                            // Because doctorlistings is emptied too, the text search finds nothing
                            // until getDoctorList refills it, for example on the next onResume.
                            doctorlistingss.clear();
                            doctorlistings.clear();

                            doctorlistingss.addAll(loginResponse.getDoctorlisting());

                            updateAdapterss();

                        } else {
                            // On a non-SUCCESS status the list is emptied, and a DoctorListAdapter
                            // with a null list replaces whatever was shown.
                            doctorlistings.clear();
                            setNullData();
                            dialogPopup.dismissLoadingDialog();
                            Toast.makeText(HomeActivty.this, "No Doctor Found!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        dialogPopup.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<DoctorListsResponse> call, Throwable t) {

                    dialogPopup.dismissLoadingDialog();
                }
            });

        }
    }

    /**
     * Shows an empty result by giving DoctorListAdapter a null list in place of any data.
     */
    private void setNullData() {
        recy_data.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        appointmentListAdapter = new DoctorListAdapter(this, null, this);
        recy_data.setAdapter(appointmentListAdapter);
    }

    /**
     * Loads the specialty row. Only lang is sent to the server; the token and user id are read
     * just for the log. addAll does not clear the list first, so each call appends; onCreate is
     * its only caller here.
     */
    private void getHomeData() {


        String token = SharedPreferenceWriter.getInstance(HomeActivty.this).getString("token");
        String userId = SharedPreferenceWriter.getInstance(HomeActivty.this).getString("user_id");
        Log.d("useridthisone", userId);
        String lang = SharedPreferenceWriter.getInstance(HomeActivty.this).getString("language");
        Log.d("langssss",lang);
        if (new InternetCheck(HomeActivty.this).isConnect()) {

            DialogPopup dialogPopup = new DialogPopup(HomeActivty.this);
            dialogPopup.showLoadingDialog(HomeActivty.this, "");

            Call<SpecialtyListResponse> call = RetrofitInit.getConnect().createConnection().getHomeData(lang);

            call.enqueue(new Callback<SpecialtyListResponse>() {
                @Override
                public void onResponse(Call<SpecialtyListResponse> call, Response<SpecialtyListResponse> response) {

                    if (response.isSuccessful()) {
                        dialogPopup.dismissLoadingDialog();
                        SpecialtyListResponse specialtyListResponse = response.body();
                        Log.d("response", specialtyListResponse.toString());
                        if (specialtyListResponse.getStatus().equals("SUCCESS")) {
                            if (specialtyListResponse.getSpecialtyList() != null) {
                                // A null specialty list leaves both the list and the row
                                // unchanged.
                                specialties.addAll(specialtyListResponse.getSpecialtyList());
                                updateAdapters();
                            }


                        } else {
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
     * Loads the doctor list and the favourites in one call. On SUCCESS both lists are replaced
     * rather than appended and both adapters are rebuilt, so the repeated calls from onResume
     * leave no duplicates.
     */
    private void getDoctorList() {


        String token = SharedPreferenceWriter.getInstance(HomeActivty.this).getString("token");
        String lang = SharedPreferenceWriter.getInstance(HomeActivty.this).getString("language");

        if (new InternetCheck(HomeActivty.this).isConnect()) {

            DialogPopup dialogPopup = new DialogPopup(HomeActivty.this);
            dialogPopup.showLoadingDialog(HomeActivty.this, "");

            Call<DoctorListResponse> call = RetrofitInit.getConnect().createConnection().getDoctorList(lang,token);

            call.enqueue(new Callback<DoctorListResponse>() {
                @Override
                public void onResponse(Call<DoctorListResponse> call, Response<DoctorListResponse> response) {

                    if (response.isSuccessful()) {
                        dialogPopup.dismissLoadingDialog();
                        DoctorListResponse doctorListResponse = response.body();
                        Log.d("response", doctorListResponse.toString());
                        if (doctorListResponse.getStatus().equals("SUCCESS")) {
                            doctorlistings.clear();
                            doctorlistings.addAll(doctorListResponse.getDoctorlisting());
                            updateAdapter();

                            myDoctorsList.clear();
                            // The same response carries the favourites, so the favourites row
                            // always matches the server state after each load.
                            myDoctorsList.addAll(doctorListResponse.getDoctorlistingFavourite());
                            updateDoctorsAdapter();

                        } else {
                            dialogPopup.dismissLoadingDialog();
                        }
                    } else {
                        dialogPopup.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<DoctorListResponse> call, Throwable t) {

                    dialogPopup.dismissLoadingDialog();
                    Log.d("TAG","onFailure: ="+t.getMessage());
                }
            });

        }
    }

    /**
     * The three builders below share recy_data, so whichever ran last decides which list and
     * adapter type it shows. appointmentListAdapter always points to the latest DoctorListAdapter,
     * which getFavUnFavApi notifies.
     */
    void updateAdapter() {
        appointmentListAdapter = new DoctorListAdapter(this, doctorlistings, this);
        recy_data.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recy_data.setHasFixedSize(true);
        recy_data.setAdapter(appointmentListAdapter);
    }

    /**
     * Shows filter results with SearchListsAdapter, whose favourite taps arrive in
     * fav_unfav_click_Search.
     */
    void updateAdapterss() {
        searchListsAdapter = new SearchListsAdapter(this, doctorlistingss, this);
        recy_data.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recy_data.setHasFixedSize(true);
        recy_data.setAdapter(searchListsAdapter);
    }

    /**
     * Shows the search matches with the same adapter type as the full list, so favourite taps
     * still arrive in fav_unfav_click with the row object.
     */
    void updateData() {
        appointmentListAdapter = new DoctorListAdapter(this, search_list, this);
        recy_data.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recy_data.setHasFixedSize(true);
        recy_data.setAdapter(appointmentListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        closeDrawer();
        setConfi();
        // Refreshes what other screens may have changed: the name, the doctors and favourites, and
        // the unread count. The specialty row is not reloaded.
        getUserDetails();
        getDoctorList();
        getUnReadNotificationApi();

    }

    /**
     * Back first collapses an expanded search. Otherwise two presses within three seconds exit:
     * the first sets exit and posts a reset 3 * 1000 = 3000 ms later, and a second press before
     * then calls finishAffinity, which also finishes the activities below this one in the task.
     */
    @Override
    public void onBackPressed() {
        if (!rel_serach.isIconified()) {
            rel_serach.onActionViewCollapsed();
        } else {
            if (exit) {
                finishAffinity();
            } else {
                Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
                exit = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exit = false;
                    }
                }, 3 * 1000);
            }
        }
    }

    /**
     * Specialty tap from the horizontal row. An empty id reloads the full doctor list; any other
     * id runs ApplyFilterApi with that id as the specialty and no other criteria.
     */
    @Override
    public void onClick(String id, String name) {
        Log.d("TAG", "onClick: d="+id);
        testdoctorlistingss.clear();
        if (id.equalsIgnoreCase("")) {
            getDoctorList();
        } else {
            ApplyFilterApi(id, "", "", "", "", "", "");
        }
    }

    /**
     * Shows the count in the badge when it is positive, otherwise hides the badge and resets its
     * text to 0. Both branches persist unReadMessage under the badge key; when called from
     * getUnReadNotificationApi, that is the string the count was parsed from.
     */
    private void initBadge(int unreadmsg) {

        if (unreadmsg > 0) {
            tv_badgecount.setVisibility(View.VISIBLE);
            tv_badgecount.setText(String.valueOf(unreadmsg));
            SharedPreferenceWriter.getInstance(HomeActivty.this).writeStringValue("badge", unReadMessage);
        } else {
            tv_badgecount.setVisibility(View.GONE);
            tv_badgecount.setText("0");
            SharedPreferenceWriter.getInstance(HomeActivty.this).writeStringValue("badge", unReadMessage);
        }

    }

    /**
     * Push listener. The pushed count is only logged; what gets persisted under the badge key is
     * the last count fetched by getUnReadNotificationApi, and the visible badge does not change
     * here.
     */
    @Override
    public void onMessage(int unRead) {
        Log.d("TAG", "onMessage: "+unRead);
            SharedPreferenceWriter.getInstance(HomeActivty.this).writeStringValue("badge", unReadMessage);
    }

    /**
     * Fetches the unread count and stores it under the badge key even when it is null. It is
     * parsed and passed to initBadge only when present, and a value that is not a plain integer
     * makes Integer.parseInt throw NumberFormatException.
     */
    private void getUnReadNotificationApi() {
        String token = SharedPreferenceWriter.getInstance(HomeActivty.this).getString("token");
        String lang = SharedPreferenceWriter.getInstance(HomeActivty.this).getString("language");

        if (new InternetCheck(HomeActivty.this).isConnect()) {
            DialogPopup dialogPopup = new DialogPopup(HomeActivty.this);
            dialogPopup.showLoadingDialog(HomeActivty.this, "");
            Call<UnReadNotification> call = RetrofitInit.getConnect().createConnection().getUnreadNotification(token, lang);

            call.enqueue(new Callback<UnReadNotification>() {
                @Override
                public void onResponse(Call<UnReadNotification> call, Response<UnReadNotification> response) {
                    if (response.isSuccessful()) {

                        dialogPopup.dismissLoadingDialog();
                        UnReadNotification unreadResponse = response.body();
                        Log.d("response", unreadResponse.toString());
                        if (unreadResponse.getStatus().equals("SUCCESS")) {
                            unReadMessage = unreadResponse.getNotificationunread();
                            SharedPreferenceWriter.getInstance(HomeActivty.this).writeStringValue("badge", unReadMessage);
                            if (unReadMessage != null) {
                                initBadge(Integer.parseInt(unReadMessage));
                            }
                        } else {
                            dialogPopup.dismissLoadingDialog();
                        }

                    } else {
                        dialogPopup.dismissLoadingDialog();
                    }

                }

                @Override
                public void onFailure(Call<UnReadNotification> call, Throwable t) {
                    Log.d("TAG", "onFailure: " + t.getLocalizedMessage());
                    t.printStackTrace();
                    dialogPopup.dismissLoadingDialog();
                }
            });

        }

    }


    /**
     * Called from the favourites row to remove a doctor. Yes runs the favourite toggle call for
     * that doctor, and the doctor leaves the row only after a SUCCESS reply; No just cancels the
     * dialog.
     */
    @Override
    public void deleteItem(int position, String doctor_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivty.this);
        builder.setTitle(R.string.alartt)
                .setMessage(R.string.delete_recd);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getDeleteDoctorItemApi(position, doctor_id, "");
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog ad = builder.create();
        ad.show();
    }

    /**
     * Favourite tap from a DoctorListAdapter row. datasx is that row's object, so the change can
     * be mirrored locally.
     */
    @Override
    public void fav_unfav_click(int position, String id, String value, DoctorListResponse.Doctorlisting datasx) {
        getFavUnFavApi(position, id, value, datasx);
    }

    /**
     * Toggles a favourite on the server, without a loading dialog. The endpoint takes only the
     * doctor id, so val is never sent and is only written into the local row. On SUCCESS with a
     * row object, the row at position is redrawn and the favourites row is toggled. Taps from the
     * filter results pass null, so they change only the server.
     */
    private void getFavUnFavApi(int position, String doc_id, String val, DoctorListResponse.Doctorlisting datasx) {
        String token = SharedPreferenceWriter.getInstance(HomeActivty.this).getString("token");
        String lang = SharedPreferenceWriter.getInstance(HomeActivty.this).getString("language");

        if (new InternetCheck(HomeActivty.this).isConnect()) {

            Call<FavouriteUnFavResponse> call = RetrofitInit.getConnect().createConnection().getFavUnFavUpdate(token, doc_id,lang);

            call.enqueue(new Callback<FavouriteUnFavResponse>() {
                @Override
                public void onResponse(Call<FavouriteUnFavResponse> call, Response<FavouriteUnFavResponse> response) {

                    if (response.isSuccessful()) {
                        FavouriteUnFavResponse response1 = response.body();
                        Log.d("resposne", response1.toString());
                        if (response1.getStatus().equals("SUCCESS")) {

                            if (datasx != null) {
                                datasx.setFavourite(val);
                                appointmentListAdapter.notifyItemChanged(position);
                                addToTopList(datasx);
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

    /**
     * Toggles a doctor in myDoctorsList by id. On a matching id the loop swaps data for the list's
     * own object, so remove drops that exact instance even when the tapped row is a different
     * object. Example: favourites hold id 7, so tapping id 7 removes it, while tapping id 9 adds
     * the tapped row. The loop does not stop at a match, so with duplicate ids the last match is
     * removed.
     */
    private void addToTopList(DoctorListResponse.Doctorlisting data) {
        String idV = data.getId();
        boolean isExisted = false;
        for (DoctorListResponse.Doctorlisting models : myDoctorsList) {
            if (models.getId().equals(idV)) {
                data = models;
                isExisted = true;
            }
        }
        if (!isExisted) {
            myDoctorsList.add(data);
            Toast.makeText(HomeActivty.this, R.string.doctors_added, Toast.LENGTH_SHORT).show();
        } else {
            myDoctorsList.remove(data);
            Toast.makeText(HomeActivty.this, R.string.doctor_rewmoed, Toast.LENGTH_SHORT).show();
        }
        // myDoctorsAdapter exists only after updateDoctorsAdapter has run, which happens after the
        // first successful doctor list load.
        myDoctorsAdapter.notifyDataSetChanged();
    }

    /**
     * Removal from the favourites row uses the same toggle endpoint as getFavUnFavApi, and val is
     * not used. On SUCCESS the entry at position is removed, so position must still point to the
     * same doctor when the reply arrives.
     */
    private void getDeleteDoctorItemApi(int position, String doc_id, String val) {
        String token = SharedPreferenceWriter.getInstance(HomeActivty.this).getString("token");
        String lang = SharedPreferenceWriter.getInstance(HomeActivty.this).getString("language");

        if (new InternetCheck(HomeActivty.this).isConnect()) {

            DialogPopup dialogPopup = new DialogPopup(HomeActivty.this);
            dialogPopup.showLoadingDialog(HomeActivty.this, "");

            Call<FavouriteUnFavResponse> call = RetrofitInit.getConnect().createConnection().getFavUnFavUpdate(token, doc_id, lang);

            call.enqueue(new Callback<FavouriteUnFavResponse>() {
                @Override
                public void onResponse(Call<FavouriteUnFavResponse> call, Response<FavouriteUnFavResponse> response) {

                    if (response.isSuccessful()) {
                        dialogPopup.dismissLoadingDialog();
                        FavouriteUnFavResponse response1 = response.body();
                        Log.d("resposne", response1.toString());
                        if (response1.getStatus().equals("SUCCESS")) {

                            myDoctorsList.remove(position);
                            myDoctorsAdapter.notifyDataSetChanged();

                        } else {
                            dialogPopup.dismissLoadingDialog();
                        }
                    } else {
                        dialogPopup.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<FavouriteUnFavResponse> call, Throwable t) {

                    dialogPopup.dismissLoadingDialog();
                    t.getLocalizedMessage();
                }
            });

        }
    }

    /**
     * Favourite tap from the filter results. With no row object, only the server is updated.
     */
    @Override
    public void fav_unfav_click_Search(int position, String id, String value) {
        getFavUnFavApi(position, id, value, null);
    }

    @Override
    public void profilests(String image, String name, String obs) {

    }

    @Override
    public void profilestatus1(String sinch, String token) {

    }


    //SINCH WORK
    public void initilizeUserController(String siceToken) {
        // Registers the stored Sinch id as a user: it sets the service's username, builds a Sinch
        // client for that id, and calls registerUser with this activity as both callbacks. The
        // builder's IOException is rethrown as a RuntimeException. Results arrive in
        // onCredentialsRequired, then in onUserRegistered or onUserRegistrationFailed, and in
        // onPushTokenRegistered or its failure callback.
        Log.d("initilizeUserController", "initilizeUserController: called with sinceID " + siceToken);
        // mUserId must be set here, before registration, because onCredentialsRequired signs its
        // JWT for this id.
        mUserId = siceToken;
        getSinchServiceInterface().setUsername(mUserId);

        UserController userController;
        try {
            userController = (UserController) SinchClient.builder()
                    .context(getApplicationContext())
                    .applicationKey("YOUR_SINCH_APPLICATION_KEY")
                    .userId(mUserId)
                    .environmentHost("ocra.api.sinch.com")
                    .build();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        userController.registerUser(HomeActivty.this, HomeActivty.this);

    }


    /**
     * Called once the Sinch service is connected. This activity becomes the start listener, and
     * registration runs only if a Sinch key was stored; without one, Sinch is left untouched.
     */
    @Override
    public void onServiceConnected() {
        getSinchServiceInterface().setStartListener(this);

        SharedPreferenceWriter.getInstance(HomeActivty.this).getString("name");
        String sinceToken = SharedPreferenceWriter.getInstance(HomeActivty.this).getString("sinch_key");
        Log.d("initilizeUserController", "onServiceConnected: sinceToken -> " + sinceToken);

        if (sinceToken != null) {
            initilizeUserController(sinceToken);
        }

    }

    /**
     * Dismisses any Sinch progress dialog before pausing, so it does not stay up once the screen
     * leaves the foreground.
     */
    @Override
    protected void onPause() {
        dismissSpinner();
        super.onPause();
    }

    /**
     * Starting the client failed: the error text is shown and the spinner is closed.
     */
    @Override
    public void onFailed(SinchError error) {
        Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show();
        dismissSpinner();
    }

    @Override
    public void onStarted() {
        dismissSpinner();
    }

    /**
     * Starts the client only if it has not started yet, and shows the spinner that onStarted or
     * onFailed later dismisses. It opens no other screen.
     */
    private void startClientAndOpenPlaceCallActivity() {
        SinchService.SinchServiceInterface sinchService = getSinchServiceInterface();
        if (!sinchService.isStarted()) {
            sinchService.startClient();
            showSpinner();
        }
    }

    /**
     * Registration asks for credentials, and a JWT built from the application key, the secret and
     * mUserId is handed back.
     */
    @Override
    public void onCredentialsRequired(ClientRegistration clientRegistration) {
        clientRegistration.register(JWT.create("YOUR_SINCH_APPLICATION_KEY", "YOUR_SINCH_APPLICATION_SECRET", mUserId));
    }

    @Override
    public void onUserRegistered() {
        Log.d("TAG", "onUserRegistered: ...........");
    }

    @Override
    public void onUserRegistrationFailed(SinchError sinchError) {
        dismissSpinner();
        Toast.makeText(this, "Sinch Registration failed!", Toast.LENGTH_LONG).show();
    }

    /**
     * Once the push token is registered, the client is started; this is the step that leads to
     * onStarted.
     */
    @Override
    public void onPushTokenRegistered() {
        dismissSpinner();
        startClientAndOpenPlaceCallActivity();

    }


    @Override
    public void onPushTokenRegistrationFailed(SinchError sinchError) {
        dismissSpinner();
        Toast.makeText(this, sinchError.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Each call creates a new dialog and overwrites mSpinner. startClientAndOpenPlaceCallActivity
     * calls it only when the client has not started.
     */
    private void showSpinner() {
        mSpinner = new ProgressDialog(this);
        mSpinner.setTitle("Sinch Logging in");
        mSpinner.setMessage("Please wait...");
        mSpinner.show();
    }

    private void dismissSpinner() {
        if (mSpinner != null) {
            mSpinner.dismiss();
            mSpinner = null;
        }
    }

    /**
     * Permission results are all-or-nothing: permissionGranted starts true only if any results
     * came back, then each result is ANDed in. Example: [GRANTED, DENIED] gives true, then false,
     * and the toast shows. An empty array, as after a cancelled request, also shows it.
     * requestCode is not checked, so every request that ends here is treated the same way.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean permissionGranted = grantResults.length > 0;

        for (int result : grantResults) {
            permissionGranted &= result == PackageManager.PERMISSION_GRANTED;
        }

        if (!permissionGranted) {
            Toast.makeText(this,
                    "This application needs permission to use your microphone and camera to function properly.",
                    Toast.LENGTH_LONG).show();
        }
    }
}
