/*
 * Shows the details of one purchased plan received as the "Details" intent extra, lists its
 * recommended doctors, downloads its receipt PDF and toggles doctors as favourites. onCreate reads
 * the extra into fields, finds the views, fills them, and then registers a download-complete
 * receiver that is unregistered in onDestroy. A receipt tap leads through a yes/no dialog and a
 * permission check to a DownloadManager request. The enqueued id is stored in downloadID, and the
 * receiver compares it with each completion broadcast. Favourite taps from the adapter trigger a
 * Retrofit call whose success updates that row in place.
 */
package com.galdatro.drlivepatient.planpackage;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.adapter.PlanDoctorListAdapter;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.phase2.activity.NewHomeActivity;
import com.galdatro.drlivepatient.response.FavouriteUnFavResponse;
import com.galdatro.drlivepatient.response.MyPlanNew;
import com.galdatro.drlivepatient.response.RecommendedDoctorsNew;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.InternetCheck;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's Favourite callback, so the doctor rows report favourite taps and
 * profile-status checks back to this activity.
 */
public class MyPlanViewDetailsActivity extends AppCompatActivity implements View.OnClickListener, PlanDoctorListAdapter.Favourite {
    private static final String TAG = "MyPlanViewDetailsActivity";
    private TextView tv_plannameview, tv_planName, tv_purchased_on, tv_expired, tv_amt_plan, tv_receipt, tv_plan_speciality, tv_amt_plan_consultations;
    private MyPlanNew mPlanDetails = null;
    /**
     * Copied from mPlanDetails in getIntentData and read later by setPlanData and onClick.
     */
    private String mPlanName, mPlanPurchasedOn, mExpirdDate, mPlamAmount, mReceipt, mPlanSpeciality, mPlanColor, mPlanIcon, mRemainingConsultation;
    private ImageView img_back;
    private PlanDoctorListAdapter mPlanDoctorAdapter;
    private RecyclerView plan_doctors_recyclerview;
    /**
     * The list handed to the doctor adapter; getFavUnFavApi edits its entries by adapter position.
     */
    private List<RecommendedDoctorsNew> mPlanDetailsList;
    private ConstraintLayout cl_plan_available;
    private ImageView iv_icon_;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plan_view_details);
        // getIntentData and initView must both run before setPlanData, which reads these fields
        // and writes into the found views.
        getIntentData();
        initView();
        setPlanData();

        // Receives every DownloadManager completion on the device; the receiver filters them by
        // downloadID.
        registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void getIntentData() {

        Intent intent = getIntent();
        if (intent != null) {
            // The extra must be a serialized MyPlanNew, otherwise the cast throws
            // ClassCastException.
            mPlanDetails = (MyPlanNew) intent.getSerializableExtra("Details");
            Log.d("TAG", "getIntentData: ....." + mPlanDetails);
            mPlanName = mPlanDetails.getPlanName();
            mPlanPurchasedOn = mPlanDetails.getCreatedAt();
            mExpirdDate = mPlanDetails.getValidity();
            mPlamAmount = mPlanDetails.getAmount();
            mReceipt = mPlanDetails.getReceipt();
            mPlanSpeciality = mPlanDetails.getSpeciality();
            mPlanColor = mPlanDetails.getColor();
            mPlanIcon = mPlanDetails.getIcon();
            // When the plan has no recommended doctors the list stays null and the adapter is
            // built with null.
            if (mPlanDetails.getRecommendedDoctors() != null) {
                mPlanDetailsList = mPlanDetails.getRecommendedDoctors();

            }
        }
    }

    private void initView() {
        img_back = findViewById(R.id.img_back);
        tv_plannameview = findViewById(R.id.tv_plannameview);
        tv_planName = findViewById(R.id.tv_planName);
        tv_purchased_on = findViewById(R.id.tv_purchased_on);
        tv_expired = findViewById(R.id.tv_expired);
        tv_amt_plan = findViewById(R.id.tv_amt_plan);
        tv_receipt = findViewById(R.id.tv_receipt);
        tv_plan_speciality = findViewById(R.id.tv_plan_speciality);
        cl_plan_available = findViewById(R.id.cl_plan_available_id);
        plan_doctors_recyclerview = findViewById(R.id.plan_doctors_recyclerview);
        iv_icon_ = findViewById(R.id.iv_icon_);
        img_back.setOnClickListener(this);
        tv_receipt.setOnClickListener(this);
    }

    private void setPlanData() {

        tv_plannameview.setText(mPlanName);
        tv_planName.setText(mPlanName);
        // Both raw date strings are reformatted for display by CommonUtil.parseDateFormat.
        tv_purchased_on.setText(CommonUtil.parseDateFormat(mPlanPurchasedOn));
        tv_expired.setText(CommonUtil.parseDateFormat(mExpirdDate));
        tv_amt_plan.setText(getString(R.string.currency_holder, mPlamAmount));
        // An empty amount hides both the price and the receipt link, so the receipt cannot be
        // opened for such a plan.
        if (mPlamAmount.equals("")) {
            tv_amt_plan.setVisibility(View.GONE);
            tv_receipt.setVisibility(View.GONE);
        } else {
            tv_amt_plan.setVisibility(View.VISIBLE);
            tv_receipt.setVisibility(View.VISIBLE);
        }

        tv_plan_speciality.setText(mPlanSpeciality);
        // The cast requires the list from MyPlanNew to be an ArrayList at runtime.
        updateMyPlanAdapter((ArrayList<RecommendedDoctorsNew>) mPlanDetailsList);

        // Without an icon URL the layout's default image is left in place.
        if ((mPlanIcon != null) && !mPlanIcon.equalsIgnoreCase("")) {
            Glide.with(this).load(mPlanIcon).into(iv_icon_);
        }
        if ((mPlanColor != null) && !mPlanColor.equalsIgnoreCase("")) {
            // A left-to-right gradient from a fixed grey to the plan colour, for example
            // "#1E88E5"; Color.parseColor throws IllegalArgumentException on a string it cannot
            // parse.
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]
                    { 0xFF616261, Color.parseColor(mPlanColor) });
            gd.setCornerRadius(10f);
            cl_plan_available.setBackgroundDrawable(gd);
            tv_receipt.setTextColor(Color.parseColor(mPlanColor));
        } else {
            // Fallback gradient between two fixed greys, used when the plan has no colour; the
            // receipt text colour is left unchanged.
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{ 0xFF616261, 0xFFB0B0B1});
            gd.setCornerRadius(10f);
            cl_plan_available.setBackgroundDrawable(gd);
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            // Opens the confirmation only when the plan carries a receipt URL.
            case R.id.tv_receipt:
                if (mReceipt != null) {
                    confirmationPopup(mReceipt);
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Builds a fresh adapter and layout manager on each call, passing this activity as the
     * Favourite listener.
     */
    void updateMyPlanAdapter(ArrayList<RecommendedDoctorsNew> mArrayList) {
        mPlanDoctorAdapter = new PlanDoctorListAdapter(this, mArrayList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        plan_doctors_recyclerview.setLayoutManager(mLayoutManager);
        plan_doctors_recyclerview.setAdapter(mPlanDoctorAdapter);
    }

    /**
     * Request code passed to requestPermissions in checkReceiptPermission.
     */
    private final int PERMISSION_CODE = 108;

    void downloadReceiptFile(String appUrl) {
        Toast.makeText(this, "Downloading....", Toast.LENGTH_SHORT).show();
        // mkdir creates only the last level, Download/File, under the public Downloads directory.
        File mFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + "File" + "/");
        if (!mFolder.exists()) {
            mFolder.mkdir();
            Log.d("LOG_TAG", "dir created for first time");
        }
        DownloadManager dm = (DownloadManager) getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(appUrl);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);

        // Allows Wi-Fi or mobile data but not roaming, and saves to Download/File/filename.pdf
        // under a fixed name whatever the URL.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle("filename.pdf")
                .setMimeType("application/pdf")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, File.separator + "File" + File.separator + "filename.pdf");

        // Stored so that onDownloadComplete can tell this download's completion apart from any
        // other.
        downloadID = dm.enqueue(request);

    }

    /**
     * Shown when the receipt download finishes; the inflated layout is the dialog's only content.
     */
    void confirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(getLayoutInflater().inflate(R.layout.dialog_popup_for_confirm_recept, null));
        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    /**
     * EXTRA_DOWNLOAD_ID defaults to -1 when absent, and only a broadcast whose id equals
     * downloadID opens the dialog.
     */
    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Fetching the download id received with the broadcast
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadID == id) {
                confirmDialog();
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(onDownloadComplete);
    }

    /**
     * Zero until the first enqueue; each new download overwrites it, so only the latest one opens
     * the dialog.
     */
    private long downloadID;
    void checkReceiptPermission(String pdfPath) {
        // All three permissions, camera included, must be granted before the download starts.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {



            // A null or empty path is skipped silently, with no message.
            if(pdfPath!=null && !pdfPath.equalsIgnoreCase("")){
                downloadReceiptFile(pdfPath);
            }

        } else {
            // Below Android 6.0 permissions are granted at install time, so this branch does
            // nothing on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
            }
        }
    }


    /**
     * Yes goes on to the permission check with the same URL; No only cancels the dialog.
     */
    void confirmationPopup(String pdfpath) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        String appUrl = pdfpath;
        alertDialog.setMessage(R.string.recpt_msg);
        alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                checkReceiptPermission(appUrl);
            }
        });

        alertDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.create().show();
    }

    /**
     * Adapter callback; position is the row index, and status is the favourite value to apply if
     * the server call succeeds.
     */
    @Override
    public void fav_unfav_click(int position, String doctorId, String status, RecommendedDoctorsNew recommendedDoctorsPlan) {
        getFavUnFavApi(position, doctorId, status, recommendedDoctorsPlan);
    }

    @Override
    public void profileStatus(String status, String msg, String flag) {
        // Delegates to NewHomeActivity's static helper with this activity as context.
        NewHomeActivity.checkProfileStatus(status,msg,MyPlanViewDetailsActivity.this,flag);
    }

    /**
     * The token and language come from shared preferences; when there is no connection no request
     * is made and nothing is shown.
     */
    private void getFavUnFavApi(int position, String doctorId, String status, RecommendedDoctorsNew recommendedDoctorsPlan) {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");

        if (new InternetCheck(this).isConnect()) {
            // Only the token, doctor id and language are sent; the status reaches the list only
            // after a successful reply.
            Call<FavouriteUnFavResponse> favouriteUnFavResponseCall = RetrofitInit.getConnect().createConnection().getFavUnFavUpdate(token, doctorId, language);
            favouriteUnFavResponseCall.enqueue(new Callback<FavouriteUnFavResponse>() {
                @Override
                public void onResponse(Call<FavouriteUnFavResponse> call, Response<FavouriteUnFavResponse> response) {
                    if (response.isSuccessful()) {
                        FavouriteUnFavResponse mFavouriteResponse = response.body();
                        Log.d("resposne", mFavouriteResponse.toString());
                        // On "SUCCESS" the entry at position takes the new status and only that
                        // row is redrawn, so position must still index the same doctor.
                        if (mFavouriteResponse.getStatus().equals("SUCCESS")) {

                            mPlanDetailsList.get(position).setFavourite(status);
                            mPlanDoctorAdapter.notifyItemChanged(position);

                        }
                    }
                }

                @Override
                public void onFailure(Call<FavouriteUnFavResponse> call, Throwable t) {
                    // Network failures show the throwable's message; unsuccessful HTTP replies
                    // fall through onResponse without any message.
                    Toast.makeText(MyPlanViewDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }
}
