/*
 * Drives the patient home screen. It inflates its layout into the inherited drawer, then fires
 * independent Retrofit requests for the version check, the speciality row, the plan-recommended
 * doctors and the doctor list. Each of these shows its own loading popup and fills a RecyclerView
 * when the server reports SUCCESS. onResume repeats the doctor-list, user-detail and unread-count
 * requests, so those lists and the badge are rebuilt whenever the screen returns. The search box
 * filters the loaded doctor list locally, while the two filter dialogs write shared fields that
 * ApplyFilterApi sends to the server. Once the Sinch service connects, the user is registered,
 * then the push token, and only then is the client started.
 */
package com.galdatro.drlivepatient.phase2.activity;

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
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.galdatro.drlivepatient.BaseActivty;
import com.galdatro.drlivepatient.DialogPopup;
import com.galdatro.drlivepatient.MyBookingsActivty;
import com.galdatro.drlivepatient.MyDoctorsActivity;
import com.galdatro.drlivepatient.NotificationActivty;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.SpecialityActivity;
import com.galdatro.drlivepatient.adapter.DoctorListAdapter;
import com.galdatro.drlivepatient.adapter.MyDoctorsAdapter;
import com.galdatro.drlivepatient.adapter.SpecialSpinnerAdapter;
import com.galdatro.drlivepatient.callback.ClickCallback;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.newadapter.RecommendedDoctorPlanAdapter;
import com.galdatro.drlivepatient.newadapter.SearchDoctorListAdapter;
import com.galdatro.drlivepatient.newadapter.SpecialityListMainAdapter;
import com.galdatro.drlivepatient.planpackage.MyPlanNewActivity;
import com.galdatro.drlivepatient.response.CheckProfileStatusResponse;
import com.galdatro.drlivepatient.response.DoctorListResponse;
import com.galdatro.drlivepatient.response.DoctorListsResponse;
import com.galdatro.drlivepatient.response.FavouriteUnFavResponse;
import com.galdatro.drlivepatient.response.MyPlanNew;
import com.galdatro.drlivepatient.response.MyPlanNewResponse;
import com.galdatro.drlivepatient.response.RecommendedDoctorsNew;
import com.galdatro.drlivepatient.response.Specialty;
import com.galdatro.drlivepatient.response.SpecialtyListResponse;
import com.galdatro.drlivepatient.response.UnReadNotification;
import com.galdatro.drlivepatient.response.UpdateProfileResponse;
import com.galdatro.drlivepatient.response.UserProfileResponse;
import com.galdatro.drlivepatient.response.VersionResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.sinch.JWT;
import com.galdatro.drlivepatient.sinch.SinchService;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.DataHelper;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.galdatro.drlivepatient.utility.MyFirebaseMessagingService;
import com.sinch.android.rtc.ClientRegistration;
import com.sinch.android.rtc.PushConfiguration;
import com.sinch.android.rtc.PushTokenRegistrationCallback;
import com.sinch.android.rtc.SinchError;
import com.sinch.android.rtc.UserController;
import com.sinch.android.rtc.UserRegistrationCallback;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the click callbacks of several adapters and dialogs, the Firebase message hook and
 * the Sinch start, user-registration and push-registration callbacks, so most adapters and SDK
 * objects created here receive this activity as their listener.
 */
public class NewHomeActivity extends BaseActivty implements View.OnClickListener, MyFirebaseMessagingService.MessageEvent,
        SinchService.StartFailedListener, PushTokenRegistrationCallback, UserRegistrationCallback, ClickCallback, DoctorListAdapter.Favourite,
        SearchDoctorListAdapter.FavouriteSearch, MyDoctorsAdapter.OnClickEvent, RecommendedDoctorPlanAdapter.status {

    private static final String TAG = "NewHomeActivity";
    private TabLayout tabLayout;
    private ConstraintLayout clNoDoctorData;
    private ConstraintLayout clNoPlanData;
    private RecyclerView recyclerViewForSpclityList;
    private ConstraintLayout serach_cl;
    private RecyclerView recyclerViewForRecommendedDoctorsList;
    private RecyclerView recyclerViewForPlanList;
    private ImageView iv_close;
    private SpecialityListMainAdapter specialityListAdapter;
    private TextView tv_recommended;
    private TextView spcility_view_all;
    private SearchView rel_serach;
    private ImageView img_sort;
    private DoctorListAdapter doctorListAdapter;
    /**
     * Views of the create-profile dialog are held in static fields because the static helpers and
     * static spinner listeners below read them; opening the dialog again overwrites them, so only
     * the most recently opened form is reachable.
     */
    static ImageView img_eye_one;
    static EditText et_pass;
    private ImageView img_price;
    private TextView tv_sp;
    private ConstraintLayout clMyDoctorData;
    private ConstraintLayout clPlanData;
    private String unReadMessage;
    private TextView view_all_plan;
    private ImageView sidePanel;
    private ImageView notificationIcon;
    private TextView tv_s;
    static TextView etGenders, etAge;
    static EditText etName;
    private RecommendedDoctorPlanAdapter myPlanNewAdapter;
    private ImageView tv_search_icon;
    /**
     * Filter state shared between dialogs and requests: special is written by either speciality
     * spinner, one to fifth by the availability radio group in selectSort, and filter_sort by the
     * sort dialog. The values survive after a dialog closes, so a later dialog starts with the
     * previous choices still set.
     */
    String special = "", one = "", second = "", third = "", fourth = "", fifth = "", sixth = "", filter_sort = "";
    private TextView tvBadgeCount;
    /**
     * Double-back-to-exit flag; set by the first back press and cleared again by a delayed
     * runnable.
     */
    private Boolean exit = false;
    /**
     * Speciality list appended to by getSpecialityList and shared by the speciality row adapter
     * and both filter spinners; the spinner listeners index into it with the spinner position, so
     * the spinner entries and this list stay aligned one to one.
     */
    private final ArrayList<Specialty> specialties = new ArrayList<>();
    /**
     * Full doctor list from getDoctorList; it is the only source the text search scans.
     */
    private final ArrayList<DoctorListResponse.Doctorlisting> doctorlistings = new ArrayList<>();
    /**
     * Results of the server-side filter, held in a different response type and shown through
     * SearchDoctorListAdapter instead of DoctorListAdapter.
     */
    private final ArrayList<DoctorListsResponse.Doctorlisting> doctorlistingss = new ArrayList<>();
    /**
     * Matches of the current search text, rebuilt from doctorlistings on every query change.
     */
    private final ArrayList<DoctorListResponse.Doctorlisting> search_list = new ArrayList<>();
    private final ArrayList<DoctorListResponse.Doctorlisting> testdoctorlistingss = new ArrayList<>();
    /**
     * Favourite doctors shown in the horizontal "my doctors" row; replaced by getDoctorList and
     * edited in place by addToTopList and the delete flow.
     */
    private final ArrayList<DoctorListResponse.Doctorlisting> myDoctorsList = new ArrayList<>();
    MyDoctorsAdapter myDoctorsAdapter;
    private RecyclerView recycler_doctorslist;
    /**
     * mUserId is the Sinch user id, also used when signing credentials; tabSelected stays null
     * until a tab is first selected, which onClick treats as the plans tab.
     */
    private String mUserId, tabSelected;
    /**
     * Built once on first registration and reused for later registrations.
     */
    UserController uc;
    /**
     * Progress dialog shown while the Sinch client starts; null whenever nothing is shown.
     */
    private ProgressDialog mSpinner;
    private TextView buy_now_plan;
    private SearchDoctorListAdapter searchListsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_new_home, null, false);
        // Index 0 places the home content before any views already inside drawerLayout.
        drawerLayout.addView(view, 0);
        // Intent handling runs before initView, but a filter request started here only touches
        // views in its async callback, which runs on the main thread after onCreate has finished
        // and the views are bound.
        getIntentData();
        initView();
        getUpdateVersion();
        getSpecialityList();
        getMyPlan();
        // onResume follows onCreate, so on first launch the doctor list is requested twice; both
        // responses replace the same lists.
        getDoctorList();
        searchResultCompanies();
        // Both listener setups dereference views bound by initView, so they must stay after it.
        setTabClickListener();
    }

    /**
     * Reads launch extras. A "push_message" extra forwards its "push_type" to the bookings screen
     * on top of this one. A "value" extra takes precedence over "postion"; only when "value" is
     * absent is "postion" sent as the speciality filter.
     */
    void getIntentData() {
        if (getIntent().hasExtra("push_message")) {
            Log.d(TAG, "getIntentData: ");
            String type = getIntent().getStringExtra("push_type");
            Intent intent = new Intent(this, MyBookingsActivty.class);
            intent.putExtra("push_type", type);
            startActivity(intent);
            Log.d(TAG, "onCreate: found" + "................ " + "TYPE = " + type);
        } else {
            Log.d(TAG, "onCreate: Not found..........");
        }
        // Hides the live chat launcher on this screen; the SDK call declares
        // ClassNotFoundException, which is only printed.
        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (getIntent().getStringExtra("value") != null) {
            String uvalue = getIntent().getStringExtra("value");
            if (uvalue.equals("0")) { } else { }
        } else if (getIntent().getStringExtra("postion") != null) {
            String position = getIntent().getStringExtra("postion");
            // The extra is passed as the speciality argument with every availability flag and the
            // sort left empty.
            ApplyFilterApi(position, "", "", "", "", "", "");
        }
    }

    /**
     * Binds every view reference used later; any view used by a listener or callback must be bound
     * here before clickEvent registers the click listeners.
     */
    private void initView() {
        sidePanel = findViewById(R.id.img_drw);
        notificationIcon = findViewById(R.id.img_notify);
        tvBadgeCount = findViewById(R.id.tv_noticount);
        tabLayout = findViewById(R.id.tabLayout);
        clNoPlanData = findViewById(R.id.myplan_tv);
        serach_cl = findViewById(R.id.serach_cl);
        iv_close = findViewById(R.id.iv_close);
        tv_recommended = findViewById(R.id.tv_recommended);
        rel_serach = findViewById(R.id.rel_serach);
        tv_search_icon = findViewById(R.id.tv_search_icon);
        img_sort = findViewById(R.id.img_sort);
        img_price = findViewById(R.id.img_price);
        recycler_doctorslist = findViewById(R.id.recycler_doctorslist);
        spcility_view_all = findViewById(R.id.spcility_view_all);
        recyclerViewForPlanList = findViewById(R.id.my_plan_recyclerview);
        recyclerViewForSpclityList = findViewById(R.id.specility_reccylerview);
        recyclerViewForRecommendedDoctorsList = findViewById(R.id.recy_data);
        view_all_plan = findViewById(R.id.view_all_plan);
        clNoDoctorData = findViewById(R.id.mydoctor_tv);
        clMyDoctorData = findViewById(R.id.mydoctordata);
        clPlanData = findViewById(R.id.myplandata);
        buy_now_plan = findViewById(R.id.buy_now_plan);
        clickEvent();
    }

    /**
     * Routes all header and section clicks to the single onClick switch.
     */
    void clickEvent() {
        sidePanel.setOnClickListener(this);
        notificationIcon.setOnClickListener(this);
        spcility_view_all.setOnClickListener(this);
        tv_search_icon.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        img_sort.setOnClickListener(this);
        img_price.setOnClickListener(this);
        view_all_plan.setOnClickListener(this);
        buy_now_plan.setOnClickListener(this);
    }

    /**
     * Runs after onCreate and on every return to the screen; it re-applies the fixed font scale,
     * re-validates the session and refreshes the doctor lists and the badge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: .............");
        setConfi();
        getUserDetails();
        // Reloading here also replaces any filtered results from ApplyFilterApi with the full list
        // when the user comes back.
        getDoctorList();
        getUnReadNotificationApi();
    }
    /**
     * Position 0 shows the plan section and position 1 the favourite doctors section. Each
     * selection refetches that section's data and records tabSelected for the "view all" link.
     * Reselecting the current tab does nothing.
     */
    private void setTabClickListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tabLayout.setTabTextColors(Color.parseColor("#7D7E8A"), Color.parseColor("#18181C"));
                    getMyPlan();
                    tabSelected = "myplantab";
                    clMyDoctorData.setVisibility(View.GONE);
                    clPlanData.setVisibility(View.VISIBLE);

                } else if (tab.getPosition() == 1) {
                    tabLayout.setTabTextColors(Color.parseColor("#7D7E8A"), Color.parseColor("#18181C"));
                    getDoctorList();
                    tabSelected = "mydoctorstab";
                    clMyDoctorData.setVisibility(View.VISIBLE);
                    clPlanData.setVisibility(View.GONE);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }
    /**
     * Local search over doctorlistings; no request is made. A name matches when its lower-case
     * form contains the raw query or its upper-case form contains the upper-cased query, which
     * makes the match case-insensitive: "ra" and "RA" both match "Rahul".
     */
    private void searchResultCompanies() {
        rel_serach.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Cleared first so each keystroke rebuilds matches from scratch instead of adding
                // to the previous result.
                search_list.clear();
                if ((doctorlistings != null) && (doctorlistings.size() >= 0)) {
                    for (DoctorListResponse.Doctorlisting doctorListResponse : doctorlistings) {
                        // An empty query matches every name, because every string contains "", so
                        // clearing the box shows the full list again.
                        if ((doctorListResponse.getName().toLowerCase().contains(newText)) || (doctorListResponse.getName().toUpperCase().contains(newText.toUpperCase()))) {
                            search_list.add(doctorListResponse);
                            updateData();
                        }
                    }
                    // Runs even when nothing matched, so a query with no match shows an empty list
                    // rather than the previous results.
                    updateData();
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
    }
    /**
     * Single dispatcher for the views registered in clickEvent.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buy_now_plan:
                Intent intent = new Intent(this, MyPlanNewActivity.class);
                startActivity(intent);
                break;
            case R.id.img_drw:
                checkDrawerOpen();
                break;
            case R.id.img_price:
                dialogFIlter();
                break;
            case R.id.img_sort:
                selectSort();
                break;
            case R.id.img_notify:
                Intent intent1 = new Intent(this, NotificationActivty.class);
                startActivity(intent1);
                break;
            case R.id.rel_serach:
                rel_serach.setIconified(false);
                break;
            case R.id.spcility_view_all:
                Intent intent3 = new Intent(this, SpecialityActivity.class);
                startActivity(intent3);
                break;
            // Opening search swaps the "recommended" title and the search icon for the search bar.
            case R.id.tv_search_icon:
                serach_cl.setVisibility(View.VISIBLE);
                tv_recommended.setVisibility(View.GONE);
                tv_search_icon.setVisibility(View.GONE);
                break;
            case R.id.iv_close:
                serach_cl.setVisibility(View.GONE);
                tv_recommended.setVisibility(View.VISIBLE);
                tv_search_icon.setVisibility(View.VISIBLE);
                // An empty query collapses the SearchView. Otherwise the query is cleared without
                // submitting, which triggers onQueryTextChange with "" and restores the full list.
                if (rel_serach.getQuery().length() == 0) {
                    rel_serach.setIconified(true);
                } else {
                    rel_serach.setQuery("", false);
                }
                break;
            case R.id.view_all_plan:
                // With no tab selected yet, the plans screen is opened, matching the plans section
                // shown by default.
                if (tabSelected != null && (!tabSelected.equalsIgnoreCase(""))) {
                    if (tabSelected.equals("myplantab")) {
                        Intent intent4 = new Intent(this, MyPlanDoctorsViewAllActivity.class);
                        startActivity(intent4);
                    } else if (tabSelected.equals("mydoctorstab")) {
                        Intent intent5 = new Intent(this, MyDoctorsActivity.class);
                        startActivity(intent5);
                    }
                } else {
                    Intent intent6 = new Intent(this, MyPlanDoctorsViewAllActivity.class);
                    startActivity(intent6);
                }
                break;
        }
    }
    /**
     * Shows the badge only for a positive count; zero or a negative count hides it and resets its
     * text to "0". Either way the raw unread string last fetched is stored under "badge".
     */
    private void initBadge(int count) {
        if (count > 0) {
            tvBadgeCount.setVisibility(View.VISIBLE);
            tvBadgeCount.setText(String.valueOf(count));
            SharedPreferenceWriter.getInstance(NewHomeActivity.this).writeStringValue("badge", unReadMessage);
        } else {
            tvBadgeCount.setVisibility(View.GONE);
            tvBadgeCount.setText("0");
            SharedPreferenceWriter.getInstance(NewHomeActivity.this).writeStringValue("badge", unReadMessage);
        }
    }
    /**
     * Firebase message hook; it stores the last fetched unread string under "badge".
     */
    @Override
    public void onMessage(int count) {
        SharedPreferenceWriter.getInstance(NewHomeActivity.this).writeStringValue("badge", unReadMessage);
    }
    /**
     * Pins the font scale to 1 and sets scaledDensity equal to density, so sp sizes render like dp
     * sizes whatever the system font setting. For example, with density 3.0 a 14sp text draws at
     * 42px.
     */
    void setConfi() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }
    /**
     * Registers the given id with the Sinch service and the UserController. The controller is
     * configured for FCM push with the Firebase sender id and the "device_token" preference.
     * registerUser reports through this activity's callbacks: onCredentialsRequired, then
     * onUserRegistered, then onPushTokenRegistered or the matching failure.
     */
    public void initilizeUserController(String username) throws IOException {
        Log.d("initilizeUserController", "initilizeUserController: intialized success " + " with " + username);
        // Must be set before registerUser, because onCredentialsRequired signs the JWT with
        // mUserId.
        mUserId = username;
        getSinchServiceInterface().setUsername(mUserId);
        // Only the first call builds the controller; later calls reuse it with the user id it was
        // built with.
        if (uc == null) {
            uc = UserController.builder().context(getApplicationContext()).
                    applicationKey("YOUR_SINCH_APPLICATION_KEY")
                    .userId(mUserId)
                    .pushConfiguration(PushConfiguration.fcmPushConfigurationBuilder()
                            .senderID(FirebaseApp.getInstance().getOptions().getGcmSenderId())
                            .registrationToken(SharedPreferenceWriter.getInstance(this).getString("device_token"))
                            .build())
                    .environmentHost("ocra.api.sinch.com").
                    build();
        }
        uc.registerUser(this, this);
    }

    /**
     * Invoked when the base activity binds the Sinch service. The start listener is set before
     * registration so that onStarted and onFailed from the later client start reach this activity.
     * Without a stored "sinch_key", no registration starts.
     */
    @Override
    public void onServiceConnected() {
        Log.d("initilizeUserController", "onServiceConnected: " + SharedPreferenceWriter.getInstance(this).getString("name"));
        getSinchServiceInterface().setStartListener(this);
        String sinch_key = SharedPreferenceWriter.getInstance(this).getString("sinch_key");
        Log.d("initilizeUserController", "onServiceConnected: " + sinch_key);
        if (sinch_key != null) {
            try {
                initilizeUserController(sinch_key);
            } catch (IOException e) {
                // The checked IOException is rethrown unchecked, because this override cannot
                // declare it.
                throw new RuntimeException(e);
            }
        }
    }
    @Override
    protected void onPause() {
        // Dismissed before leaving so the progress dialog is not left showing on a paused
        // activity.
        dismissSpinner();
        super.onPause();
    }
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
     * Starts the Sinch client only if it is not running yet and shows the progress dialog until
     * onStarted or onFailed closes it. Reached only after the push token has been registered.
     */
    private void startClientAndOpenPlaceCallActivity() {
        if (!getSinchServiceInterface().isStarted()) {
            getSinchServiceInterface().startClient();
            showSpinner();
        }
    }

    @Override
    public void onCredentialsRequired(ClientRegistration clientRegistration) {
        clientRegistration.register(
                JWT.create(
                        "YOUR_SINCH_APPLICATION_KEY",
                        "YOUR_SINCH_APPLICATION_SECRET",
                        mUserId
                )
        );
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
     * Creates a new dialog on each call and overwrites mSpinner, so dismissSpinner closes only the
     * most recent one.
     */
    private void showSpinner() {
        mSpinner = new ProgressDialog(this);
        mSpinner.setTitle("Sinch Logging in");
        mSpinner.setMessage("Please wait...");
        mSpinner.show();
    }

    /**
     * Clearing the reference after dismissing makes repeated calls from the several callbacks do
     * nothing.
     */
    private void dismissSpinner() {
        if (mSpinner != null) {
            mSpinner.dismiss();
            mSpinner = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean permissionsGranted = true;
        if (grantResults.length <= 0) {
            permissionsGranted = false;
        }
        for (int grantResult : grantResults) {
            permissionsGranted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (!permissionsGranted) {
            Toast.makeText(this, "This application needs permission to use your microphone and camera"
                            + " to function properly.",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches the unread notification count with the stored token and language. It does nothing
     * when offline and shows a loading popup until the response or failure arrives.
     */
    private void getUnReadNotificationApi() {
        String token = SharedPreferenceWriter.getInstance(NewHomeActivity.this).getString("token");
        String language = SharedPreferenceWriter.getInstance(NewHomeActivity.this).getString("language");
        InternetCheck internet = new InternetCheck(this);
        if (internet.isConnect()) {
            final DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getUnreadNotification(token, language)
                    .enqueue(new Callback<UnReadNotification>() {
                        @Override
                        public void onResponse(Call<UnReadNotification> call, Response<UnReadNotification> response) {
                            if (response.isSuccessful()) {
                                dialog.dismissLoadingDialog();
                                UnReadNotification unReadResponse = response.body();
                                Log.d("response", unReadResponse.toString());
                                if (unReadResponse.getStatus().equals("SUCCESS")) {
                                    // The count arrives as a string, stored as-is under "badge"
                                    // before it is parsed.
                                    unReadMessage = unReadResponse.getNotificationunread();
                                    SharedPreferenceWriter.getInstance(NewHomeActivity.this).writeStringValue("badge", unReadMessage);
                                    if (unReadMessage != null) {
                                        // Expects a decimal integer string: "5" shows a badge of
                                        // 5, "0" hides it.
                                        initBadge(Integer.parseInt(unReadMessage));
                                    }
                                } else {
                                    dialog.dismissLoadingDialog();
                                }
                            } else {
                                dialog.dismissLoadingDialog();
                            }
                        }
                        @Override
                        public void onFailure(Call<UnReadNotification> call, Throwable t) {
                            Log.d("TAG", "onFailure: " + t.getLocalizedMessage());
                            t.printStackTrace();
                            dialog.dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * Loads the user's plans and shows up to six recommended doctors from them in the horizontal
     * plan row. The placeholder is shown when the status is not SUCCESS or the plan list fails
     * CommonUtil.nullCheck.
     */
    private void getMyPlan() {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck internet = new InternetCheck(this);
        if (internet.isConnect()) {
            final DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getMyPlanPackages(token, language)
                    .enqueue(new Callback<MyPlanNewResponse>() {
                        @Override
                        public void onResponse(Call<MyPlanNewResponse> call, Response<MyPlanNewResponse> response) {
                            if (response.isSuccessful()) {
                                dialog.dismissLoadingDialog();
                                MyPlanNewResponse myPlanResponse = response.body();
                                Log.d(TAG, myPlanResponse.toString());
                                if (myPlanResponse.getStatus().equals("SUCCESS")) {
                                    if (CommonUtil.nullCheck(myPlanResponse.getMyplan())) {
                                        clNoPlanData.setVisibility(View.GONE);
                                        ArrayList<RecommendedDoctorsNew> myPlanArrayList = new ArrayList<>();
                                        // at most six recommended doctors across all plans
                                        exit:
                                        for (MyPlanNew myPlan : myPlanResponse.getMyplan()) {
                                            if (CommonUtil.nullCheck(myPlan.getRecommendedDoctors())) {
                                                for (RecommendedDoctorsNew doctors : myPlan.getRecommendedDoctors()) {
                                                    // Doctors are taken in plan order. For example,
                                                    // plans with 4 and 5 doctors give all 4 from the
                                                    // first and 2 from the second; the seventh candidate
                                                    // triggers the break.
                                                    if (myPlanArrayList.size() < 6) {
                                                        myPlanArrayList.add(doctors);
                                                    } else {
                                                        break exit;
                                                    }
                                                }
                                            }
                                        }
                                        // If no plan had doctors, the adapter is not replaced and
                                        // the placeholder stays hidden.
                                        if (myPlanArrayList.size() > 0) {
                                            updateMyPlanAdapter(myPlanArrayList);
                                        }
                                    } else {
                                        clNoPlanData.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    clNoPlanData.setVisibility(View.VISIBLE);
                                    dialog.dismissLoadingDialog();
                                }
                            } else {
                                dialog.dismissLoadingDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<MyPlanNewResponse> call, Throwable t) {
                            Log.d(TAG, "onFailure: =" + t.getMessage());
                            dialog.dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * Replaces the plan row's adapter and layout manager with a new horizontal list on each call.
     */
    void updateMyPlanAdapter(List<RecommendedDoctorsNew> myPlanData) {
        myPlanNewAdapter = new RecommendedDoctorPlanAdapter(this, myPlanData, this);
        LinearLayoutManager doctorCateLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewForPlanList.setLayoutManager(doctorCateLayoutManager);
        recyclerViewForPlanList.setAdapter(myPlanNewAdapter);
    }
    /**
     * Loads the specialities and shows them in the horizontal row; the same list also feeds both
     * filter spinners.
     */
    private void getSpecialityList() {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String user_id = SharedPreferenceWriter.getInstance(this).getString("user_id");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck internet = new InternetCheck(this);
        if (internet.isConnect()) {
            final DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getHomeData(language)
                    .enqueue(new Callback<SpecialtyListResponse>() {
                        @Override
                        public void onResponse(Call<SpecialtyListResponse> call, Response<SpecialtyListResponse> response) {
                            if (response.isSuccessful()) {
                                dialog.dismissLoadingDialog();
                                SpecialtyListResponse specialRes = response.body();
                                Log.d("response", specialRes.toString());
                                if (specialRes.getStatus().equals("SUCCESS")) {
                                    if (specialRes.getSpecialtyList() != null) {
                                        // Appends without clearing; the list is requested only
                                        // from onCreate.
                                        specialties.addAll(specialRes.getSpecialtyList());
                                        updateSpecilityAdapter();
                                    }
                                } else {
                                    dialog.dismissLoadingDialog();
                                }
                            } else {
                                dialog.dismissLoadingDialog();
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
     * Builds a fresh adapter over the shared specialties list, passing this activity as its click
     * callback.
     */
    public void updateSpecilityAdapter() {
        specialityListAdapter = new SpecialityListMainAdapter(this, specialties, this);
        LinearLayoutManager doctorCateLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewForSpclityList.setLayoutManager(doctorCateLayoutManager);
        recyclerViewForSpclityList.setAdapter(specialityListAdapter);
    }
    @Override
    public void onClick(String speciality_id, String specialityName) {
        Intent intent = new Intent(this, SpecilityDoctorsActivity.class);
        intent.putExtra("specility_select", speciality_id);
        intent.putExtra("specilityName", specialityName);
        startActivity(intent);
    }
    /**
     * Loads the doctor list and the favourite list in one request. On SUCCESS both backing lists
     * are replaced and both adapters rebuilt, and the favourites placeholder is shown when the
     * favourite list is empty. Other statuses leave the current lists on screen.
     */
    private void getDoctorList() {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        Log.d(TAG, "getDoctorList: ...........");
        InternetCheck internet = new InternetCheck(this);
        if (internet.isConnect()) {
            final DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getDoctorListNew(language, token)
                    .enqueue(new Callback<DoctorListResponse>() {
                        @Override
                        public void onResponse(Call<DoctorListResponse> call, Response<DoctorListResponse> response) {
                            if (response.isSuccessful()) {
                                dialog.dismissLoadingDialog();
                                DoctorListResponse doctorRes = response.body();
                                Log.d("response", doctorRes.toString());
                                if (doctorRes.getStatus().equals("SUCCESS")) {
                                    // Cleared and refilled rather than reassigned, because the
                                    // adapters and the search listener hold this same list
                                    // instance.
                                    doctorlistings.clear();
                                    doctorlistings.addAll(doctorRes.getDoctorlisting());
                                    updateAdapter();
                                    myDoctorsList.clear();
                                    myDoctorsList.addAll(doctorRes.getDoctorlistingFavourite());
                                    updateDoctorsAdapter();
                                    if (doctorRes.getDoctorlistingFavourite().size()>0){
                                        clNoDoctorData.setVisibility(View.GONE);
                                    }else {
                                        clNoDoctorData.setVisibility(View.VISIBLE);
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
                            Log.d(TAG, "onFailure: =" + t.getMessage());
                        }
                    });
        }
    }
    /**
     * Shows the full doctor list. It and updateData both replace doctorListAdapter, so the field
     * always refers to whichever list is currently on screen; favourite toggles rely on that.
     */
    void updateAdapter() {
        doctorListAdapter = new DoctorListAdapter(this, doctorlistings, this);
        LinearLayoutManager Layout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewForRecommendedDoctorsList.setLayoutManager(Layout);
        recyclerViewForRecommendedDoctorsList.setAdapter(doctorListAdapter);
    }
    /**
     * Same as updateAdapter but backed by the search matches.
     */
    void updateData() {
        doctorListAdapter = new DoctorListAdapter(this, search_list, this);
        LinearLayoutManager Layout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewForRecommendedDoctorsList.setLayoutManager(Layout);
        recyclerViewForRecommendedDoctorsList.setAdapter(doctorListAdapter);
    }
    @Override
    public void fav_unfav_click(int position, String doctor_id, String fav_unfav, DoctorListResponse.Doctorlisting doctorlisting) {
        getFavUnFavApi(position, doctor_id, fav_unfav, doctorlisting);
    }
    @Override
    public void profilestatus(String d_id, String d_image, String availableType) {
        checkProfileStatus(d_id, d_image, this, availableType);
    }

    /**
     * Sends the favourite toggle with no loading popup. On SUCCESS it writes fav_unfav into the
     * tapped row, redraws that position in the adapter on screen and mirrors the change in the
     * favourites row. Without a row object, only the server state changes locally unseen.
     */
    private void getFavUnFavApi(int position, String doctor_id, String fav_unfav, DoctorListResponse.Doctorlisting doctorlisting) {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck internet = new InternetCheck(this);
        if (internet.isConnect()) {
            RetrofitInit.getConnect().createConnection().getFavUnFavUpdate(token, doctor_id, language)
                    .enqueue(new Callback<FavouriteUnFavResponse>() {
                        @Override
                        public void onResponse(Call<FavouriteUnFavResponse> call, Response<FavouriteUnFavResponse> response) {
                            if (response.isSuccessful()) {
                                FavouriteUnFavResponse favRes = response.body();
                                Log.d("resposne", favRes.toString());
                                if (favRes.getStatus().equals("SUCCESS")) {
                                    if (doctorlisting != null) {
                                        doctorlisting.setFavourite(fav_unfav);
                                        // The position is the row's index in the list currently
                                        // shown, which is why doctorListAdapter must be the
                                        // adapter on screen.
                                        doctorListAdapter.notifyItemChanged(position);
                                        addToTopList(doctorlisting);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<FavouriteUnFavResponse> call, Throwable t) {
                            t.getMessage();
                            Toast.makeText(NewHomeActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
    /**
     * Availability filter dialog. The radio group keeps at most one of one to fifth set to "1" and
     * clears the others. Clear resets them all, and Apply requires one to be set before sending
     * them with the chosen speciality.
     */
    private void selectSort() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_filter_clear);
        RadioButton radio_call = dialog.findViewById(R.id.radioButton1);
        RadioButton radio_visit = dialog.findViewById(R.id.radioButton2);
        RadioButton radio_online_now = dialog.findViewById(R.id.radioButton3);
        RadioButton radio_today = dialog.findViewById(R.id.radioButton4);
        RadioButton radio_female = dialog.findViewById(R.id.radioButton5);
        TextView tv_clear = dialog.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(v -> {
            radio_call.setChecked(false);
            radio_visit.setChecked(false);
            radio_online_now.setChecked(false);
            radio_today.setChecked(false);
            radio_female.setChecked(false);
            // Only the flags are cleared; a speciality picked earlier stays in special.
            one = "";second = "";third = "";fourth = "";fifth = "";
        });
        ConstraintLayout con_dismiss = dialog.findViewById(R.id.con_dismiss);
        Spinner sp_special = dialog.findViewById(R.id.sp_special);
        ConstraintLayout con_special = dialog.findViewById(R.id.con_special);
        TextView tv_verify = dialog.findViewById(R.id.tv_verify);
        tv_sp = dialog.findViewById(R.id.tv_sp);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The choice is identified by the label of the checked button compared with string
                // resources; the fourth option is compared with fixed English text.
                int id = radioGroup.getCheckedRadioButtonId();
                RadioButton rb = radioGroup.findViewById(id);
                String text = rb.getText().toString();
                if (text.equalsIgnoreCase(getString(R.string.for_callllll))) {
                    // Example: picking the call option gives one="1" and the other four "".
                    one = "1";second = "";third = "";fourth = "";fifth = "";
                } else if (text.equalsIgnoreCase(getString(R.string.for_visitttt))) {
                    second = "1";one = "";third = "";fourth = "";fifth = "";
                } else if (text.equalsIgnoreCase(getString(R.string.online_nowwww))) {
                    third = "1";one = "";second = "";fourth = "";fifth = "";
                } else if (text.equalsIgnoreCase("Available today")) {
                    fourth = "1";one = "";second = "";third = "";fifth = "";
                } else if (text.equalsIgnoreCase(getString(R.string.female_doctors_onlyyy))) {
                    fifth = "1";one = "";second = "";third = "";fourth = "";
                }
            }
        });
        dialog.show();
        con_special.setOnClickListener(v -> sp_special.performClick());
        con_dismiss.setOnClickListener(v -> dialog.dismiss());
        tv_verify.setOnClickListener(v -> {
            // A speciality alone is not enough to apply; at least one availability flag must be
            // non-empty. Flags left from an earlier dialog also count.
            if ((one == null || one.equalsIgnoreCase("")) && (second == null || second.equalsIgnoreCase("")) && (third == null || third.equalsIgnoreCase(""))
                    && (fourth == null || fourth.equalsIgnoreCase("")) && (fifth == null || fifth.equalsIgnoreCase(""))) {
                Toast.makeText(this, "please select to filter!", Toast.LENGTH_SHORT).show();
            }else {
                // The sort argument is sent empty, so this dialog never combines availability with
                // sorting.
                ApplyFilterApi(special, one, second, third, fourth, fifth, "");
                dialog.dismiss();
            }
        });
        // The spinner shows the shared specialties list, so itemSelectedListener2 can read the
        // chosen entry by the same index.
        sp_special.setAdapter(new SpecialSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, specialties));
        sp_special.setOnItemSelectedListener(itemSelectedListener2);
    }
    /**
     * Sort dialog. The sort value sent is the selected option's label in the current language,
     * stored in filter_sort, together with the chosen speciality; availability flags are sent
     * empty.
     */
    private void dialogFIlter() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_filter_second);
        ConstraintLayout con_dismiss = dialog.findViewById(R.id.con_dismiss);
        Spinner sp_special = dialog.findViewById(R.id.sp_special);
        RadioButton radio_call = dialog.findViewById(R.id.radioButton1);
        RadioButton radio_visit = dialog.findViewById(R.id.radioButton2);
        RadioButton radio_online_now = dialog.findViewById(R.id.radioButton3);
        RadioButton radio_today = dialog.findViewById(R.id.radioButton4);
        RadioButton radio_female = dialog.findViewById(R.id.radioButton5);
        TextView tv_verify = dialog.findViewById(R.id.tv_verify_sorty);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        TextView tv_clear = dialog.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(v -> {
            radio_call.setChecked(false);
            radio_visit.setChecked(false);
            radio_online_now.setChecked(false);
            radio_today.setChecked(false);
            radio_female.setChecked(false);
            filter_sort = "";
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = radioGroup.getCheckedRadioButtonId();
                RadioButton rb = radioGroup.findViewById(id);
                String text = rb.getText().toString();
                // Each branch stores the resource string itself, so the server receives the
                // localized label text.
                if (text.equalsIgnoreCase(getString(R.string.relevance_default_t))) {
                    filter_sort = getString(R.string.relevance_default_t);
                } else if(text.equalsIgnoreCase(getString(R.string.fees_low_to_highh))){
                    filter_sort = getString(R.string.fees_low_to_highh);
                }else if(text.equalsIgnoreCase(getString(R.string.fees_high_to_lowwww))){
                    filter_sort = getString(R.string.fees_high_to_lowwww);
                }else if(text.equalsIgnoreCase(getString(R.string.rating_gs))){
                    filter_sort = getString(R.string.rating_gs);
                }else if(text.equalsIgnoreCase(getString(R.string.experienceeee))){
                    filter_sort = getString(R.string.experienceeee);
                }
            }
        });
        // Runs once right after inflation, before any user input. The layout's initial checked
        // state decides the default, and with none checked the else branch selects the experience
        // label.
        if (radio_call.isChecked()) {
            filter_sort = getString(R.string.relevance_default_t);
        }else if (radio_visit.isChecked()){
            filter_sort=getString(R.string.fees_low_to_highh);
        }else if(radio_online_now.isChecked()){
            filter_sort=getString(R.string.fees_high_to_lowwww);
        }else if(radio_today.isChecked()){
            filter_sort=getString(R.string.rating_gs);
        }else{
            filter_sort=getString(R.string.experienceeee);
        }
        ConstraintLayout con_ss = dialog.findViewById(R.id.con_ss);
        tv_s = dialog.findViewById(R.id.tv_s);
        dialog.show();
        con_dismiss.setOnClickListener(v -> dialog.dismiss());
        tv_verify.setOnClickListener(v -> {
            // After Clear has emptied filter_sort, Apply only closes the dialog without a request.
            if (filter_sort == null || filter_sort.equalsIgnoreCase("")){
            }else{
                ApplyFilterApi(special, "", "", "", "", "", filter_sort);
            }
            dialog.dismiss();});
        con_ss.setOnClickListener(v -> sp_special.performClick());
        sp_special.setAdapter(new SpecialSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, specialties));
        sp_special.setOnItemSelectedListener(sortingSeelectionListener);
    }
    /**
     * Sends the server-side search with a blank third argument. On SUCCESS the results replace
     * doctorlistingss and are shown through SearchDoctorListAdapter. On another status an empty
     * adapter and a "No Doctor Found!" toast are shown.
     */
    private void ApplyFilterApi(String special, String one, String second, String third, String fourth, String fifth, String sort_to) {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck internet = new InternetCheck(this);
        if (internet.isConnect()) {
            final DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().searchDataNew(token, language, "", special, one, second, third, fourth, fifth, sort_to)
                    .enqueue(new Callback<DoctorListsResponse>() {
                        @Override
                        public void onResponse(Call<DoctorListsResponse> call, Response<DoctorListsResponse> response) {
                            if (response.isSuccessful()) {
                                dialog.dismissLoadingDialog();
                                DoctorListsResponse searchRes = response.body();
                                Log.d("response", searchRes.toString());
                                if (searchRes.getStatus().equals("SUCCESS")) {
                                    doctorlistingss.clear();
                                    // doctorlistings is emptied here too, so the text search finds
                                    // nothing until getDoctorList reloads the full list, for
                                    // example on resume or when the doctors tab is selected.
                                    doctorlistings.clear();
                                    doctorlistingss.addAll(searchRes.getDoctorlisting());
                                    updateAdapterss();
                                } else {
                                    doctorlistings.clear();
                                    setNullData();
                                    dialog.dismissLoadingDialog();
                                    Toast.makeText(NewHomeActivity.this, "No Doctor Found!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                dialog.dismissLoadingDialog();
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
     * Shows the main list with a DoctorListAdapter created over a null list; it also becomes the
     * doctorListAdapter that favourite taps notify.
     */
    private void setNullData() {
        LinearLayoutManager Layout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewForRecommendedDoctorsList.setLayoutManager(Layout);
        doctorListAdapter = new DoctorListAdapter(this, null, this);
        recyclerViewForRecommendedDoctorsList.setAdapter(doctorListAdapter);
    }

    /**
     * Swaps the main RecyclerView to the search-result adapter; favourite taps from it arrive
     * through fav_unfav_click_Search.
     */
    void updateAdapterss() {
        searchListsAdapter = new SearchDoctorListAdapter(this, doctorlistingss, this);
        LinearLayoutManager Layout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewForRecommendedDoctorsList.setLayoutManager(Layout);
        recyclerViewForRecommendedDoctorsList.setAdapter(searchListsAdapter);
    }

    @Override
    public void fav_unfav_click_Search(int position, String doctor_id, String fav_unfav) {
        getFavUnFavApi(position, doctor_id, fav_unfav, null);
    }

    @Override
    public void profilestatus1(String d_id, String d_image, String availableType) {
        checkProfileStatus(d_id, d_image, this, availableType);
    }

    /**
     * Mirrors a favourite toggle in the favourites row by doctor id: an absent id is added and a
     * present one removed. Relies on getDoctorList having created myDoctorsAdapter.
     */
    private void addToTopList(DoctorListResponse.Doctorlisting doctorlisting) {
        String doctorId = doctorlisting.getId();
        boolean found = false;
        // The loop scans the whole list; on a match it swaps in the list's own element so that
        // remove(Object) finds that exact element rather than the row object from the main list.
        for (DoctorListResponse.Doctorlisting doc : myDoctorsList) {
            if (doc.getId().equals(doctorId)) {
                found = true;
                doctorlisting = doc;
            }
        }
        if (!found) {
            myDoctorsList.add(doctorlisting);
            Toast.makeText(this, R.string.doctors_added, Toast.LENGTH_SHORT).show();
        } else {
            myDoctorsList.remove(doctorlisting);
            Toast.makeText(this, R.string.doctor_rewmoed, Toast.LENGTH_SHORT).show();
        }
        // Re-evaluated after each change; for example, removing the only favourite shows the
        // placeholder again.
        if (myDoctorsList.size() > 0) {
            clNoDoctorData.setVisibility(View.GONE);
        } else {
            clNoDoctorData.setVisibility(View.VISIBLE);
        }
        myDoctorsAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the horizontal favourites row over the shared myDoctorsList, so later in-place
     * edits only need a notify.
     */
    public void updateDoctorsAdapter() {
        if (myDoctorsList != null) {
            myDoctorsAdapter = new MyDoctorsAdapter(this, myDoctorsList, this);
            LinearLayoutManager doctorCateLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            recycler_doctorslist.setLayoutManager(doctorCateLayoutManager);
            recycler_doctorslist.setAdapter(myDoctorsAdapter);
        }
    }

    @Override
    public void deleteItem(int position, String doctor_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alartt)
                .setMessage(R.string.delete_recd);
        builder.setPositiveButton(getString(R.string.yessss), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getDeleteDoctorItemApi(position, doctor_id, "");
            }
        });
        builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    @Override
    public void profilests(String d_id, String d_image, String availableType) {
        checkProfileStatus(d_id, d_image, this, availableType);
    }

    /**
     * Uses the same toggle endpoint as favouriting to drop a doctor from favourites. On SUCCESS it
     * removes the entry at the position captured when the row was tapped and redraws the row. The
     * fav_unfav argument is passed but not read.
     */
    private void getDeleteDoctorItemApi(int position, String doctor_id, String fav_unfav) {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck internet = new InternetCheck(this);
        if (internet.isConnect()) {
            final DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getFavUnFavUpdate(token, doctor_id, language)
                    .enqueue(new Callback<FavouriteUnFavResponse>() {
                        @Override
                        public void onResponse(Call<FavouriteUnFavResponse> call, Response<FavouriteUnFavResponse> response) {
                            if (response.isSuccessful()) {
                                dialog.dismissLoadingDialog();
                                FavouriteUnFavResponse favRes = response.body();
                                Log.d("resposne", favRes.toString());
                                if (favRes.getStatus().equals("SUCCESS")) {
                                    myDoctorsList.remove(position);
                                    myDoctorsAdapter.notifyDataSetChanged();
                                }else{
                                    dialog.dismissLoadingDialog();
                                }
                            } else {
                                dialog.dismissLoadingDialog();
                            }
                        }
                        @Override
                        public void onFailure(Call<FavouriteUnFavResponse> call, Throwable t) {
                            dialog.dismissLoadingDialog();
                            t.getLocalizedMessage();
                        }
                    });
        }
    }

    @Override
    public void profileStatus(String d_id, String d_image, String availableType) {
        checkProfileStatus(d_id, d_image, this, availableType);
    }

    /**
     * Create-profile form. Its views are published to the static fields that the static listeners,
     * validation and updateProfile read. Save validates every field first and only then sends the
     * update. Because a Spinner reports its initial selection once laid out, the age field
     * receives "1" without user action.
     */
    static void dialogForCreateProfile(String d_id, String d_image, Context context, String availableType) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.create_profile_screen);
        et_pass = dialog.findViewById(R.id.et_pass);
        etName = dialog.findViewById(R.id.etName);
        etAge = dialog.findViewById(R.id.tv_age);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView savePorfile = dialog.findViewById(R.id.savePorfile);
        etGenders = dialog.findViewById(R.id.tv_gender);
        Spinner spinner_gender = dialog.findViewById(R.id.spinner_gender);
        Spinner spinner_age = dialog.findViewById(R.id.spinner_age);
        img_eye_one = dialog.findViewById(R.id.img_eye_one);
        // Gender entries come from the genders array; the first entry is never copied into the
        // field by itemSelectedListener.
        DataHelper.setSpinner(context, spinner_gender, context.getResources().getStringArray(R.array.genders));
        spinner_gender.setOnItemSelectedListener(itemSelectedListener);
        DataHelper.setSpinner1(context, spinner_age, ageArray());
        spinner_age.setOnItemSelectedListener(itemSelectedListenerAge);
        img_eye_one.setOnClickListener(v -> {
            setEyePassword();
        });
        etGenders.setOnClickListener(v -> {spinner_gender.performClick();});
        etAge.setOnClickListener(v -> {spinner_age.performClick();});
        iv_close.setOnClickListener(v -> dialog.dismiss());
        savePorfile.setOnClickListener(v -> {
            if (checkProfileValidation(context)) {
                updateProfile(d_id, d_image, dialog, context, availableType);
            }
        });
        dialog.show();
    }
    /**
     * Sends the form values with three empty trailing arguments. On SUCCESS it closes the form and
     * opens the doctor details with the id, image and availability extras; on any other outcome
     * the form stays open.
     */
    private static void updateProfile(String d_id, String d_image, Dialog dialog, Context context, String availableType) {
        String name = etName.getText().toString().trim();
        String age = etAge.getText().toString().trim();
        String gender = etGenders.getText().toString().trim();
        String password = et_pass.getText().toString().trim();
        String token = SharedPreferenceWriter.getInstance(context).getString("token");
        String language = SharedPreferenceWriter.getInstance(context).getString("language");
        Log.d(TAG, "getDoctorList: ...........");
        InternetCheck internet = new InternetCheck(context);
        if (internet.isConnect()) {
            final DialogPopup dialog1 = new DialogPopup(context);
            dialog1.showLoadingDialog(context, "");
            RetrofitInit.getConnect().createConnection().updateProfile(language, token, name, age, gender, password, "", "", "")
                    .enqueue(new Callback<UpdateProfileResponse>() {
                        @Override
                        public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                            if (response.isSuccessful()) {
                                dialog1.dismissLoadingDialog();
                                UpdateProfileResponse createRes = response.body();
                                Log.d("response", createRes.toString());
                                if (createRes.getStatus().equals("SUCCESS")) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(context, NewDoctorDetailsActivity.class);
                                    intent.putExtra("id", d_id);
                                    intent.putExtra("image", d_image);
                                    intent.putExtra("availableType", availableType);
                                    context.startActivity(intent);
                                } else {
                                    dialog1.dismissLoadingDialog();
                                }
                            } else {
                                dialog1.dismissLoadingDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                            dialog1.dismissLoadingDialog();
                            Log.d("TAG", "onFailure: =" + t.getMessage());
                        }
                    });
        }
    }

    /**
     * Speciality picker of the availability dialog. Position 0 is ignored, so the first speciality
     * can never become the filter. Any other position writes that entry's name into special and
     * into tv_sp, which selectSort binds before this listener can fire.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener2 = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            String item = parent.getItemAtPosition(pos).toString();
            if (pos == 0) {
            } else {
                special = specialties.get(pos).getName();
                tv_sp.setText(specialties.get(pos).getName());
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    /**
     * Same as itemSelectedListener2 but for the sort dialog; both write the shared special field,
     * so a pick in one dialog carries into the other.
     */
    AdapterView.OnItemSelectedListener sortingSeelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            String item = parent.getItemAtPosition(pos).toString();
            if (pos == 0) {
            } else {
                special = specialties.get(pos).getName();
                tv_s.setText(specialties.get(pos).getName());
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    /**
     * Age choices "1" to "100": index i holds i + 1, so i = 0 gives "1" and i = 99 gives "100".
     */
    private static String[] ageArray() {
        String[] values = new String[100];
        for (int i = 0; i <= 99; i++) {
            values[i] = "" + (i + 1);
        }
        return values;
    }
    /**
     * Ignores position 0 and copies any other gender label into the form.
     */
    static AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            String item = parent.getItemAtPosition(pos).toString();
            if (pos == 0) {
            } else {
                etGenders.setText(item);
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    /**
     * Unlike the gender listener, every position is copied, including the first, so the age field
     * is filled as soon as the spinner reports its initial selection.
     */
    static AdapterView.OnItemSelectedListener itemSelectedListenerAge = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            String item = parent.getItemAtPosition(pos).toString();
            etAge.setText(item);
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    /**
     * Toggles password visibility. When the field uses the shared PasswordTransformationMethod
     * instance, it switches to visible text and the open-eye icon; otherwise it masks again and
     * shows the closed-eye icon.
     */
    static void setEyePassword() {
        if (et_pass.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
            img_eye_one.setImageResource(R.drawable.ic_icon_ionic_ios_eye);
            et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            img_eye_one.setImageResource(R.drawable.ic_icon_ionic_ios_eye_off);
            et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Checks name, gender, age and password in that order. The first blank field stops the check,
     * shows only its own message and returns false.
     */
    private static boolean checkProfileValidation(Context context) {
        if (CommonUtil.blankValidation(etName.getText().toString().trim())) {
            CommonUtil.showSnackBar(context, context.getString(R.string.valid_N));
            return false;
        }
        if (CommonUtil.blankValidation(etGenders.getText().toString().trim())) {
            CommonUtil.showSnackBar(context, context.getString(R.string.vali_g));
            return false;
        }
        if (CommonUtil.blankValidation(etAge.getText().toString().trim())) {
            CommonUtil.showSnackBar(context, context.getString(R.string.valid_ag));
            return false;
        }
        if (CommonUtil.blankValidation(et_pass.getText().toString().trim())) {
            CommonUtil.showSnackBar(context, "Please enter password!");
            return false;
        }
        return true;
    }

    /**
     * Static so adapters and dialogs can reuse it with any Context. It requests the profile
     * completion state; "Completed" and "Not Completed" both open the doctor details with the
     * given extras. Any other value, or a non-SUCCESS status, only closes the loader.
     */
    public static void checkProfileStatus(String d_id, String d_image, Context context, String availableType) {
        String token = SharedPreferenceWriter.getInstance(context).getString("token");
        String language = SharedPreferenceWriter.getInstance(context).getString("language");
        Log.d(TAG, "getDoctorList: ...........");
        InternetCheck internet = new InternetCheck(context);
        if (internet.isConnect()) {
            final DialogPopup dialog = new DialogPopup(context);
            dialog.showLoadingDialog(context, "");
            RetrofitInit.getConnect().createConnection().getCompleteORNotProfile(language, token)
                    .enqueue(new Callback<CheckProfileStatusResponse>() {
                        @Override
                        public void onResponse(Call<CheckProfileStatusResponse> call, Response<CheckProfileStatusResponse> response) {
                            if (response.isSuccessful()) {
                                dialog.dismissLoadingDialog();
                                CheckProfileStatusResponse checkRes = response.body();
                                Log.d("response", checkRes.toString());
                                if (checkRes.getStatus().equals("SUCCESS")) {
                                    if (checkRes.getCompleted().equalsIgnoreCase("Completed")) {
                                        Intent intent = new Intent(context, NewDoctorDetailsActivity.class);
                                        intent.putExtra("id", d_id);
                                        intent.putExtra("image", d_image);
                                        intent.putExtra("availableType", availableType);
                                        context.startActivity(intent);
                                    } else if (checkRes.getCompleted().equalsIgnoreCase("Not Completed")) {
                                        Intent intent = new Intent(context, NewDoctorDetailsActivity.class);
                                        intent.putExtra("id", d_id);
                                        intent.putExtra("image", d_image);
                                        intent.putExtra("availableType", availableType);
                                        context.startActivity(intent);
                                    }
                                } else {
                                    dialog.dismissLoadingDialog();
                                }
                            } else {
                                dialog.dismissLoadingDialog();
                            }
                        }
                        @Override
                        public void onFailure(Call<CheckProfileStatusResponse> call, Throwable t) {
                            dialog.dismissLoadingDialog();
                            Log.d("TAG", "onFailure: =" + t.getMessage());
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        if (!(rel_serach.isIconified())) {
            rel_serach.onActionViewCollapsed();
        } else {
            if (exit) {
                finishAffinity();
            } else {
                Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
                exit = true;
                // Handler() binds to the calling thread's looper, here the main thread, so the
                // reset runs on the UI thread.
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
     * Refreshes the stored name and mobile on SUCCESS. Any other status is taken as the session
     * being active elsewhere: a toast is shown and the login screen is opened on top of this one.
     */
    private void getUserDetails() {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck internet = new InternetCheck(this);
        if (internet.isConnect()) {
            final DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getUserDetail(language, token)
                    .enqueue(new Callback<UserProfileResponse>() {
                        @Override
                        public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                            if (response.isSuccessful()) {
                                dialog.dismissLoadingDialog();
                                UserProfileResponse profileRes = response.body();
                                Log.d("response", profileRes.toString());
                                if (profileRes.getStatus().equals("SUCCESS")) {
                                    SharedPreferenceWriter.getInstance(NewHomeActivity.this).writeStringValue("name", profileRes.getUserprofile().getName());
                                    SharedPreferenceWriter.getInstance(NewHomeActivity.this).writeStringValue("mobile", profileRes.getUserprofile().getMobile());
                                } else {
                                    Toast.makeText(NewHomeActivity.this, "Your credentials is loggedIn in another device!", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(NewHomeActivity.this, NewLoginActivity.class);
                                    startActivity(intent);
                                    dialog.dismissLoadingDialog();
                                }
                            } else {
                                dialog.dismissLoadingDialog();
                            }
                        }
                        @Override
                        public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                            dialog.dismissLoadingDialog();
                        }
                    });
        }
    }
    /**
     * Compares the first patient entry's apiVersion with the hard-coded current value as text. Any
     * difference, higher or lower, can trigger a dialog. The recommended flag is checked before
     * the force flag, so with both "1" the dismissible dialog is shown.
     */
    private void getUpdateVersion() {
        InternetCheck internet = new InternetCheck(this);
        if (internet.isConnect()) {
            final DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getVersionUpdate()
                    .enqueue(new Callback<VersionResponse>() {
                        @Override
                        public void onResponse(Call<VersionResponse> call, Response<VersionResponse> response) {
                            if (response.isSuccessful()) {
                                dialog.dismissLoadingDialog();
                                VersionResponse version = response.body();
                                Log.d("response", version.toString());
                                if (version.getStatus().equals("SUCCESS")) {
                                    dialog.dismissLoadingDialog();
                                    // Reads only the first patient entry, so the response must
                                    // contain at least one.
                                    String apVersion = version.getVersion().getPatient().get(0).getApiVersion();
                                    String recommendedUpdate = version.getVersion().getPatient().get(0).getRecommendUpdate();
                                    String forceUpdate = version.getVersion().getPatient().get(0).getForceUpdate();
                                    // installed app version code
                                    String currentVersion = String.valueOf(34);
                                    Log.d(TAG, "onResponse: " + currentVersion);
                                    if (!apVersion.equals(currentVersion)) {
                                        if (recommendedUpdate.equals("1")) {
                                            versionDialog("RU");
                                        } else if (forceUpdate.equals("1")) {
                                            versionDialog("FU");
                                        }
                                    }
                                } else {
                                    dialog.dismissLoadingDialog();
                                }
                            } else {
                                dialog.dismissLoadingDialog();
                            }
                        }
                        @Override
                        public void onFailure(Call<VersionResponse> call, Throwable t) {
                            Toast.makeText(NewHomeActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            dialog.dismissLoadingDialog();
                        }
                    });
        }
    }
    /**
     * "RU" shows a dismissible dialog with update and remind-later buttons. "FU" shows a
     * non-cancelable one whose only button opens the store. Any other type shows nothing.
     */
    void versionDialog(String type) {
        if (type.equals("RU")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Latest Version is available.Click Ok to update!");
            builder.setPositiveButton(R.string.update_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openPlaystore();
                }
            });
            builder.setNegativeButton(R.string.remind_later, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.create().show();
        }
        if (type.equals("FU")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Latest Version is available.Click Ok to update!");
            builder.setCancelable(false);
            // A listener must be supplied so the positive button exists; its click handler is
            // replaced after show.
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            AlertDialog alertDialog = builder.create();
            // The buttons are created when the dialog is shown, so getButton has to come after
            // show.
            alertDialog.show();
            // replace the default listener so the forced-update dialog stays open
            Button buttonbackground = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            buttonbackground.setOnClickListener(v -> {
                openPlaystore();
            });
        }
    }
    /**
     * Opens this package's store page through the market scheme, and falls back to the web store
     * page when no app handles that scheme.
     */
    private void openPlaystore() {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
