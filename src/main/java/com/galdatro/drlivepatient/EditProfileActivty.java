/*
 * Edit-profile screen: it loads the signed-in user's profile from the server into a form, lets the
 * user change the fields and photo, and sends the result back. The form opens filled from
 * getUserDetails, which also keeps the server photo URL in userImagePath. Picking a photo goes
 * through checkPermissions or onRequestPermissionsResult to a chooser. getCaptureImageOutputUri
 * must run before that chooser opens, because it sets cameraPth and capture_dir, which
 * onActivityResult reads to turn the result into a local path. On save, validation runs first. A
 * local file in userImagePath is uploaded and replaced by its returned address before
 * updateProfile posts the form and opens MyProfileActivty on success.
 */
package com.galdatro.drlivepatient;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.UpdateProfileResponse;
import com.galdatro.drlivepatient.response.UserProfileResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.DataHelper;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.galdatro.drlivepatient.utility.S3Bucket;
import com.galdatro.drlivepatient.utility.ScalingUtilities;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnDateSetListener so showDate can pass this activity as the date picker's callback,
 * which lands in onDateSet.
 */
public class EditProfileActivty extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * A TextView rather than an input; it only gets text from the server load or from the gender
     * spinner, which opens when it is tapped.
     */
    @BindView(R.id.et_sex)
    TextView et_sex;
    /**
     * Holds the age text picked in spinner_age or loaded from the server, or a dd-MM-yyyy string
     * when onDateSet runs; validation rejects it when empty or equal to the "Age" label.
     */
    @BindView(R.id.et_dob)
    TextView et_dob;
    @BindView(R.id.tv_updates)
    TextView tv_updates;
    @BindView(R.id.spin_click)
    Spinner spin_click;
    @BindView(R.id.et_add)
    EditText et_add;
    @BindView(R.id.et_add_det)
    EditText et_add_det;
    /**
     * Absolute path of the newest temp JPEG; getImageFromFilePath returns it when a chooser result
     * carries no data URI, i.e. when the camera wrote straight into that file.
     */
    String cameraPth = "";
    private static final int REQUEST_TAKE_GALLERY_VIDEO = 31;
    private static final int RESULT_LOAD_IMAGE = 1;
    /**
     * Request code used by the ACTION_PICK intent in selectImage.
     */
    private static final int GALLERY_REQ = 21;
    private static final int CAMERA_REQUEST = 11;
    private static final String TAG = EditProfileActivty.class.getSimpleName();
    /**
     * Used by the permission requests in selectImage; onRequestPermissionsResult has no case for
     * it and hands it to super.
     */
    private final int PERMISSION_CODE = 108;
    @BindView(R.id.ivPickImage)
    ImageView ivPickImage;
    /**
     * yyyy, mm and dd hold today's date with mm zero-based; showDatePickerDialog fills them and
     * showDate uses them as the picker's latest selectable date.
     */
    private int yyyy;
    private int mm;
    private int dd;
    /**
     * Written by onDateSet; month keeps the picker's zero-based month index.
     */
    private String day = "", month = "", years = "";
    BottomSheetDialog bottomSheetDialog;
    @BindView(R.id.spinner_age)
    Spinner spinner_age;
    /**
     * userImagePath holds the server photo URL after loading, a local file path after a pick, and
     * the upload address after a save uploads it. capture_dir is the temp file's folder, passed to
     * CommonUtil.checkOrientation.
     */
    String userImagePath = "", capture_dir = "";
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_pick)
    ImageView img_pick;
    /**
     * The only request code onActivityResult acts on.
     */
    public static final int IMAGE_RESULT = 200;
    /**
     * Request code for checkPermissions; the matching case in onRequestPermissionsResult opens the
     * chooser once everything is granted.
     */
    public static final int STORAGE_REQUEST_CODE = 6;
    /**
     * Read only by CreateProfileApi, where an empty value selects the updateUserDetails branch.
     */
    String profilePath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_update_profile);
        ButterKnife.bind(this);

        // Starts an asynchronous request; the fields below are set up right away and get
        // overwritten when the response arrives.
        getUserDetails();
        // ageArray gives 101 entries, so the spinner position equals the age, with the "Age" label
        // at position 0.
        DataHelper.setSpinner1(EditProfileActivty.this, spinner_age, ageArray());
        // A Spinner normally reports its initial selection after layout, so this listener can
        // write the position-0 label "Age" into et_dob; validation treats that text as no age
        // given.
        spinner_age.setOnItemSelectedListener(itemSelectedListenerAge);
        try {
            // Hides the chat component while this screen is shown; the call declares
            // ClassNotFoundException, which is only logged here.
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        DataHelper.setSpinner(EditProfileActivty.this, spin_click, getResources().getStringArray(R.array.genders));
        // itemSelectedListener skips position 0, so the initial selection does not overwrite the
        // gender loaded from the server.
        spin_click.setOnItemSelectedListener(itemSelectedListener);
        // If every permission in CommonUtil's list is granted, the chooser opens now; otherwise
        // checkPermissions asks for the missing ones and onRequestPermissionsResult opens it
        // later. Each open creates a new temp file first through getCaptureImageOutputUri.
        img_pick.setOnClickListener(view -> {
            if (checkPermissions(CommonUtil.getPermissionList())) {
                startActivityForResult(CommonUtil.getPickImageChooserIntent(EditProfileActivty.this, getCaptureImageOutputUri()), IMAGE_RESULT);
            }
        });

        et_sex.setOnClickListener(view -> {
            spin_click.performClick();
        });

        tv_updates.setOnClickListener(view -> {
            // validation shows a snackbar for the first missing field and returns false, so
            // nothing is sent.
            if(validation()){
                // A picked photo is still a file on this device: it is uploaded first, and the
                // profile stores the address the upload store gives it.
                if (new File(userImagePath).isFile()) {
                    // updateProfile runs only inside the upload callback, after userImagePath
                    // holds the returned address. A second tap then finds no local file at that
                    // address and goes straight to updateProfile without uploading again.
                    new S3Bucket(this, userImagePath, url -> {
                        userImagePath = url;
                        updateProfile();
                    });
                } else {
                    updateProfile();
                }

            }
        });

        img_back.setOnClickListener(view -> {
            onBackPressed();
        });

        ivPickImage.setOnClickListener(view -> {
            // Same flow as the img_pick handler, so either the pick icon or the photo itself
            // starts a pick.
            if (checkPermissions(CommonUtil.getPermissionList())) {
                startActivityForResult(CommonUtil.getPickImageChooserIntent(EditProfileActivty.this, getCaptureImageOutputUri()), IMAGE_RESULT);
            }
        });
        et_dob.setOnClickListener(view -> {
            // Opens the age spinner; the date picker from showDatePickerDialog is not reached from
            // here.
            spinner_age.performClick();
        });
        // Runs after the layout is set, resetting the font scale for this activity's resources.
        setConfi();
    }

    /**
     * Forces the font scale to 1 so the system font-size setting does not enlarge text.
     * scaledDensity becomes 1 × density, e.g. 2.0 on a density-2.0 screen, so sp units size like
     * dp units.
     */
    void setConfi(){
        final Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1; //0.85 small size, 1 normal size, 1,15 bigger etc

        //noinspection deprecation
        final DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }
    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String item = parent.getItemAtPosition(position).toString();
            // Position 0 of R.array.genders is never copied, so that first entry can't become the
            // gender.
            if (position == 0)
                return;
            et_sex.setText(item);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Formats today as yyyy/MM/dd and splits on "/". A month field of "03" becomes 2 because
     * Calendar months are zero-based. The three fields must be set before showDate, which reads
     * them as the maximum date.
     */
    public void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String currentDateandTime = sdf.format(calendar.getTime());

        String arrayString[] = currentDateandTime.split("/");
        yyyy = Integer.parseInt(arrayString[0]);
        mm = Integer.parseInt(arrayString[1]) - 1;
        dd = Integer.parseInt(arrayString[2]);
        showDate(dd, mm, yyyy, R.style.NumberPickerStyle);
    }

    private static String[] ageArray() {
        // Index 0 is the label and index i holds the string for age i, so the array runs 1 to 100
        // after the label.
        String[] items = new String[100 + 1];
        items[0] = "Age";
        for (int i = 1; i <= 100; i++) {
            items[i] = i + "";
        }
        return items;
    }

    AdapterView.OnItemSelectedListener itemSelectedListenerAge = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String item = parent.getItemAtPosition(position).toString();
            // Copies every position, including the position-0 label "Age", into et_dob.
            et_dob.setText(item);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    private void showDate(int dayOfMonth, int monthOfYear, int year, int spinnerTheme) {
        // Opens at the given default date but caps selection at yyyy/mm/dd from the fields, so
        // later dates can't be picked; the chosen date arrives in onDateSet.
        new SpinnerDatePickerDialogBuilder()
                .context(EditProfileActivty.this)
                .callback(EditProfileActivty.this)
                .spinnerTheme(spinnerTheme)
                .defaultDate(year, monthOfYear, dayOfMonth)
                .maxDate(yyyy, mm, dd)
                .build()
                .show();
    }

    /**
     * Creates a new temp JPEG on every call and stores its path in cameraPth before the
     * chooser opens. A camera result returns no data URI, so getImageFromFilePath falls back to
     * this path. Returns null if the file cannot be created.
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        File getImage = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
            // createTempFile appends a random part to the prefix, so two calls in the same second
            // still get distinct files.
            File imageFile = File.createTempFile(imageFileName, ".jpg", getImage);
            cameraPth = imageFile.getAbsolutePath();
            capture_dir = getImage.getAbsolutePath();
            // getUriForFile throws IllegalArgumentException unless a FileProvider with this
            // authority covers the pictures folder. That exception is not an IOException, so this
            // catch does not handle it.
            outputFileUri = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()), "com.galdatro.drlivepatient", imageFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputFileUri;
    }

    /**
     * Collects only the permissions not yet granted and requests just those under
     * STORAGE_REQUEST_CODE. It returns false while any are pending, so callers open the chooser
     * only when it returns true. An empty input list returns true without asking.
     */
    private boolean checkPermissions(List<String> permissions) {

        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(permission);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), STORAGE_REQUEST_CODE);
            return false;
        } else {
            return true;
        }

    }

    private void getUserDetails(){
        // Token and language come from shared preferences and are sent with the profile request.
        String token= SharedPreferenceWriter.getInstance(EditProfileActivty.this).getString("token");
        String language=SharedPreferenceWriter.getInstance(EditProfileActivty.this).getString("language");

        // Without a connection nothing is requested and no message is shown, so the form stays as
        // set in onCreate.
        if (new InternetCheck(EditProfileActivty.this).isConnect()) {
            final DialogPopup dialog = new DialogPopup(EditProfileActivty.this);
            dialog.showLoadingDialog(EditProfileActivty.this, "");
            RetrofitInit.getConnect().createConnection()
                    .getUserDetail(language,token)
                    .enqueue(new Callback<UserProfileResponse>() {
                @Override
                public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                    if(response.isSuccessful()){
                        // The loading dialog is dismissed on every path: success, error status,
                        // HTTP error and failure.
                        dialog.dismissLoadingDialog();
                        UserProfileResponse response1=response.body();
                        Log.d("resposne",response1.toString());
                        if(response1.getStatus().equals("SUCCESS")){
                            et_name.setText(response1.getUserprofile().getName());
                            // Maps the server codes "f" and "m" to display text; any other code
                            // shows "Others", which updateProfile later sends back as "o".
                            if(response1.getUserprofile().getGender().equals("f")){
                                et_sex.setText("Female");
                            }
                            else if(response1.getUserprofile().getGender().equals("m")){
                                et_sex.setText("Male");
                            }else{
                                et_sex.setText("Others");

                            }
                            et_email.setText(response1.getUserprofile().getEmail());
                            // A null age leaves whatever the age spinner wrote into et_dob.
                            if(response1.getUserprofile().getAge()!=null){
                                et_dob.setText(response1.getUserprofile().getAge());

                            }
                            et_phone.setText(response1.getUserprofile().getMobile());
                             et_add.setText(response1.getUserprofile().getAddress());
                             et_add_det.setText(response1.getUserprofile().getAddressDetail());

                            if(response1.getUserprofile().getImage()!=null){
                                // Keeping the server URL here lets a save without a new photo
                                // resend it. A URL is not a local file, so the save handler skips
                                // the upload for it.
                                userImagePath=response1.getUserprofile().getImage();
                                Glide.with(EditProfileActivty.this)
                                        .load(response1.getUserprofile().getImage())
                                        .into(img_pick);

                            }

                        }
                        else{
                            dialog.dismissLoadingDialog();

                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                    // The throwable's message is appended to "" so a null message shows as "null"
                    // instead of throwing.
                    Toast.makeText(EditProfileActivty.this, t.getMessage() + "", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:

                Log.d("TAG", "onRequestPermissionsResult: called.....");
                // someDenied records any refusal. showSettings records a refusal for which the
                // platform will no longer show a rationale, which is how a "don't ask again"
                // choice shows up.
                boolean someDenied = false;
                boolean showSettings = false;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        someDenied = true;
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            showSettings = true;
                        }
                    }
                }
                // With every permission granted, the chooser opens here with a fresh temp file. An
                // empty grantResults array, which the platform delivers when the request is
                // interrupted, also leaves someDenied false and reaches this branch.
                if (!someDenied) {
                    Log.d("TAG", "onRequestPermissionsResult: Every permissions granted...");

                    startActivityForResult(CommonUtil.getPickImageChooserIntent(EditProfileActivty.this, getCaptureImageOutputUri()), IMAGE_RESULT);
                } else if (showSettings) {
                    Log.d("TAG", "onRequestPermissionsResult: never ask again selected...");

                    // A blocked permission can only be granted from system settings, so the
                    // snackbar links there.
                    shouldShowSettings(img_pick);
                } else {
                    Log.d("TAG", "onRequestPermissionsResult: denied selected......");
                    CommonUtil.showSnackBar(EditProfileActivty.this,"Give Permissions to Upload Image");

                }
                break;
            default:
                // Other codes, including PERMISSION_CODE and 101, are passed on to the framework.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }
    /**
     * Anchors a long snackbar on the given view. Its action opens this app's system details page,
     * built from a "package" URI of the app's own package name.
     */
    private void shouldShowSettings(View anchorView) {
        Snackbar snackbar = Snackbar.make(anchorView, "grant permission", Snackbar.LENGTH_LONG)
                .setAction("grant access", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        Log.d("TAG", " snackbar onClick: uri is = " + uri.toString());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });

        snackbar.show();
    }

    /**
     * Decodes the image to fit 300×300. If the decoded bitmap is at most 800 pixels on both sides,
     * it is recycled and the original path is returned. Otherwise a scaled copy is written as
     * tmp.png in myTmpDir at the external storage root, replacing the previous copy, and that path
     * is returned.
     */
    private String decodeFile(String path) {//you can provide file path here
        int DESIREDWIDTH = 300;// Desired width
        int DESIREDHEIGHT = 300;// Desired height
        String strMyImagePath = null;
        Bitmap scaledBitmap = null;
        try {
            // Part 1: Decode image
            Bitmap unscaledBitmap = ScalingUtilities.decodeFile(path, DESIREDWIDTH, DESIREDHEIGHT, ScalingUtilities.ScalingLogic.FIT);

            // Both sides must be at most 800 to keep the original; 801×600 or larger goes on to
            // scaling.
            if (!(unscaledBitmap.getWidth() <= 800 && unscaledBitmap.getHeight() <= 800)) {
                // Part 2: Scale image
                scaledBitmap = ScalingUtilities.createScaledBitmap(unscaledBitmap, DESIREDWIDTH, DESIREDHEIGHT, ScalingUtilities.ScalingLogic.FIT);
            } else {
                unscaledBitmap.recycle();
                return path;
            }

            // Store to tmp file

            String extr = Environment.getExternalStorageDirectory().toString();
            File mFolder = new File(extr + "/myTmpDir");
            if (!mFolder.exists()) {
                mFolder.mkdir();
            }

            String s = "tmp.png";

            File f = new File(mFolder.getAbsolutePath(), s);

            strMyImagePath = f.getAbsolutePath();
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(f);
                // PNG is lossless, so the quality argument 30 has no effect on the output.
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 30, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {

                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            scaledBitmap.recycle();
        } catch (Throwable e) {
        }

        if (strMyImagePath == null) {
            return path;
        }
        return strMyImagePath;

    }

    /**
     * Builds text/plain form parts from the fields. An empty img sends no image and no
     * address_detail part; any other value adds both. Gender becomes "m", "f" or "o", and token
     * and language are read fresh from shared preferences on each call.
     */
    public Map<String, RequestBody> getParam(String img){
        Map<String, RequestBody> params=new HashMap<>();
        if(img.equals("")){
            String ss="f";
            if(et_sex.getText().toString().equalsIgnoreCase("male")){
                ss="m";

            }else if(et_sex.getText().toString().equalsIgnoreCase("female")){
                ss="f";

            }else{
                ss="o";

            }
         String token= SharedPreferenceWriter.getInstance(EditProfileActivty.this).getString("token");
         String language=SharedPreferenceWriter.getInstance(EditProfileActivty.this).getString("language");



            params.put("name",RequestBody.create(MediaType.parse("text/plain"),et_name.getText().toString()));
            params.put("email",RequestBody.create(MediaType.parse("text/plain"),et_email.getText().toString()));
            params.put("mobile",RequestBody.create(MediaType.parse("text/plain"),et_phone.getText().toString().trim()));
            params.put("dob",RequestBody.create(MediaType.parse("text/plain"),et_dob.getText().toString().trim()));
            params.put("gender",RequestBody.create(MediaType.parse("text/plain"),ss));
            params.put("token",RequestBody.create(MediaType.parse("text/plain"),token));
            params.put("address",RequestBody.create(MediaType.parse("text/plain"),et_add.getText().toString().trim()));
            params.put("language_type",RequestBody.create(MediaType.parse("text/plain"),language));

        }else{
           String language=SharedPreferenceWriter.getInstance(EditProfileActivty.this).getString("language");

            String ss="f";
      // In this branch "Male" is matched with exact case, while "Female" is matched ignoring case.
      if(et_sex.getText().toString().equals("Male")){
          ss="m";

      }else if(et_sex.getText().toString().equalsIgnoreCase("Female")){
            ss="f";

        }else{
          ss="o";

      }
      String token= SharedPreferenceWriter.getInstance(EditProfileActivty.this).getString("token");
            String language1=SharedPreferenceWriter.getInstance(EditProfileActivty.this).getString("language");

            params.put("name",RequestBody.create(MediaType.parse("text/plain"),et_name.getText().toString()));
            params.put("email",RequestBody.create(MediaType.parse("text/plain"),et_email.getText().toString()));
            params.put("mobile",RequestBody.create(MediaType.parse("text/plain"),et_phone.getText().toString().trim()));
            params.put("dob",RequestBody.create(MediaType.parse("text/plain"),et_dob.getText().toString().trim()));
            params.put("gender",RequestBody.create(MediaType.parse("text/plain"),ss));
            params.put("token",RequestBody.create(MediaType.parse("text/plain"),token));
            params.put("image",RequestBody.create(MediaType.parse("text/plain"),img));
            params.put("address",RequestBody.create(MediaType.parse("text/plain"),et_add.getText().toString().trim()));
            params.put("address_detail",RequestBody.create(MediaType.parse("text/plain"),et_add_det.getText().toString().trim()));
            params.put("language_type",RequestBody.create(MediaType.parse("text/plain"),language1));

        }

        return params;
    }
    /**
     * Sends getParam(img) to one of two endpoints. An empty profilePath calls updateUserDetails
     * with the multipart part, which is still null in that case. Any other profilePath calls
     * updateUserDetailss with the text parts only. Both branches share the same callbacks: a
     * SUCCESS status opens MyProfileActivty without finishing this screen, and any other status
     * toasts the server message.
     */
    private void CreateProfileApi(String img) {


        MultipartBody.Part part = null;
        if (!profilePath.equalsIgnoreCase("")) {
            // if image is selected...
            File file = new File(profilePath);
            RequestBody reqBody = RequestBody.create(MediaType.parse("image/*"), file);
            part = MultipartBody.Part.createFormData("image", file.getName(), reqBody);
            System.out.print(part);
        }

                if(profilePath.equals("")){
                    if (new InternetCheck(EditProfileActivty.this).isConnect()) {
                        final DialogPopup dialogs = new DialogPopup(EditProfileActivty.this);
                        dialogs.showLoadingDialog(EditProfileActivty.this, "");
                        RetrofitInit.getConnect().createConnection()
                                .updateUserDetails(getParam(img),part)
                                .enqueue(new Callback<UserProfileResponse>() {
                            @Override
                            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                                if (response.isSuccessful()) {
                                    UserProfileResponse orderResponse = response.body();
                                    if (orderResponse.getStatus().equals("SUCCESS")) {
                                        dialogs.dismissLoadingDialog();
                                        startActivity(new Intent(EditProfileActivty.this, MyProfileActivty.class));
                                    } else {
                                        Toast.makeText(EditProfileActivty.this, orderResponse.getMessage() + "", Toast.LENGTH_SHORT).show();
                                        dialogs.dismissLoadingDialog();

                                    }

                                } else {
                                    dialogs.dismissLoadingDialog();
                                }

                            }

                            @Override
                            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                                dialogs.dismissLoadingDialog();
                                Toast.makeText(EditProfileActivty.this, "bug", Toast.LENGTH_SHORT).show();

                            }
                        });
                    } else {
                        Toast toast = Toast.makeText(this,
                                "Internet connection lost", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                }else{
                    if (new InternetCheck(EditProfileActivty.this).isConnect()) {
                        final DialogPopup dialogs = new DialogPopup(EditProfileActivty.this);
                        dialogs.showLoadingDialog(EditProfileActivty.this, "");
                        RetrofitInit.getConnect().createConnection()
                                .updateUserDetailss(getParam(img))
                                .enqueue(new Callback<UserProfileResponse>() {
                            @Override
                            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                                if (response.isSuccessful()) {
                                    UserProfileResponse orderResponse = response.body();
                                    if (orderResponse.getStatus().equals("SUCCESS")) {
                                        dialogs.dismissLoadingDialog();
                                        startActivity(new Intent(EditProfileActivty.this, MyProfileActivty.class));
                                    } else {
                                        Toast.makeText(EditProfileActivty.this, orderResponse.getMessage() + "", Toast.LENGTH_SHORT).show();
                                        dialogs.dismissLoadingDialog();

                                    }

                                } else {
                                    dialogs.dismissLoadingDialog();
                                }

                            }

                            @Override
                            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                                dialogs.dismissLoadingDialog();
                                Toast.makeText(EditProfileActivty.this, "bug", Toast.LENGTH_SHORT).show();

                            }
                        });
                    } else {
                        Toast toast = Toast.makeText(this,
                                "Internet connection lost", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                }

    }

    /**
     * Starts the camera only if some activity can handle ACTION_IMAGE_CAPTURE. EXTRA_OUTPUT makes
     * the camera write the full photo into the temp file from createImageFile, whose path is kept
     * in cameraPth. The result comes back under CAMERA_REQUEST.
     */
    private void dispatchTakePictureIntent() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.galdatro.drlivepatient",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Same naming as getCaptureImageOutputUri, with a random suffix added by createTempFile.
     * Because it overwrites cameraPth, the most recent of the two calls decides which file a
     * data-less result points to.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        File storageDir = null;
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        cameraPth = image.getAbsolutePath();
        return image;
    }

    /**
     * Requests both storage permissions under code 101, which onRequestPermissionsResult passes to
     * super.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                101);

    }

    /**
     * True only when both read and write storage permissions are granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return result1 == PackageManager.PERMISSION_GRANTED && result == PackageManager.PERMISSION_GRANTED;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // A cancelled pick or capture leaves userImagePath, and so the photo to be saved,
       // unchanged.
       if (resultCode == Activity.RESULT_OK ) {
            if (requestCode == IMAGE_RESULT) {
                String pickedPath = getImageFromFilePath(data);
                Log.d("TAG", "onActivityResult: FILE PATH=> " + pickedPath + " Capture Dir = " + capture_dir);
                if (pickedPath != null) {
                    // CommonUtil.checkOrientation gets the temp folder and the picked path, and
                    // its return becomes the path that is previewed and later uploaded on save.
                    userImagePath = CommonUtil.checkOrientation(capture_dir, pickedPath);
                    Glide.with(EditProfileActivty.this)
                            .load(userImagePath)
                            .into(img_pick);

                }
            }
        }
    }

    /**
     * A missing intent or a missing data URI means the camera wrote to the temp file, so the
     * stored cameraPth is returned.
     */
    private String getImageFromFilePath(Intent data) {
        boolean isCamera = data == null || data.getData() == null;
        return isCamera ? cameraPth : getPathFromUri(data.getData());
    }

    /**
     * Reads the MediaStore DATA column. Returns null if the provider does not expose that column
     * or returns no rows.
     */
    private String getPathFromUri(Uri data) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(data, filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // getColumnIndex returns -1 when the provider lacks the DATA column, and moveToFirst
            // is false on an empty cursor; either case yields null, which onActivityResult
            // ignores.
            return columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
        } finally {
            cursor.close();
        }
    }
    /**
     * Offers Gallery, Camera or Cancel. Both choices start TakeImage with a "from" extra naming
     * the source, under different request codes.
     */
    private void showImagePickDialog() {
        // dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // set title
        builder.setMessage("Choose image");
        // set buttons to dialog
        builder.setPositiveButton("Gallery", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // gallery clicked
                Intent intent1 = new Intent(EditProfileActivty.this, TakeImage.class);
                intent1.putExtra("from", "gallery");
                startActivityForResult(intent1, CAMERA_REQUEST);
            }
        });
        builder.setNegativeButton("Camera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // camera clicked
                Intent intent1 = new Intent(EditProfileActivty.this, TakeImage.class);
                intent1.putExtra("from", "camera");
                startActivityForResult(intent1, RESULT_LOAD_IMAGE);
            }
        });
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // create and show dialog
        builder.show();
    }

    /**
     * Shows a loading dialog, shrinks the image through decodeFile, and uploads the result.
     * Constructing S3Bucket starts the upload, as in onCreate. The listener dismisses the dialog
     * and passes the returned URL to CreateProfileApi.
     */
    void uplaodimage(String ImgPath) {
        final DialogPopup dialogPopup = new DialogPopup(this);
        dialogPopup.showLoadingDialog(this, "");

        S3Bucket s3Bucket = new S3Bucket(this, decodeFile(ImgPath), new S3Bucket.UploadListener() {

            @Override
            public void onUploadComplete(String url) {
                dialogPopup.dismissLoadingDialog();
                CreateProfileApi(url);
                Log.d("urldsss",url+"hello");

            }
        });
    }



    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        // getColumnIndexOrThrow throws IllegalArgumentException when the DATA column is missing,
        // and moveToFirst is not checked, so an empty result fails in getString.
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    public String getPath(Uri uri) {

        String res = null;

        String[] proj = {MediaStore.Images.Media.DATA};

        // A null cursor returns null. Otherwise the first row's DATA value is returned, and the
        // same missing-column and empty-result cases as getRealPathFromURI apply.
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);

        if (cursor != null) {

            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            cursor.moveToFirst();

            res = cursor.getString(column_index);

        }
        return res;

    }
  /**
   * Shows a full-screen dialog with camera, gallery and cancel options. The camera and gallery
   * options each need camera plus both storage permissions.
   */
  private void selectImage() {
        final Dialog dialog = new Dialog(EditProfileActivty.this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_camera_gallery);
        dialog.show();
        TextView gallery_tv = dialog.findViewById(R.id.gallery_tv);
        final TextView camera_tv = dialog.findViewById(R.id.camera_tv);
        final TextView cancel_tv = dialog.findViewById(R.id.cancel_tv);
        camera_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentapiVersion = Build.VERSION.SDK_INT;
                if (ContextCompat.checkSelfPermission(EditProfileActivty.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(EditProfileActivty.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(EditProfileActivty.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {

                   dispatchTakePictureIntent();
                    dialog.dismiss();

                } else {

                    // If permissions are missing, they are requested under PERMISSION_CODE, and
                    // the dialog stays open so the user can tap again once they are granted.
                    if (currentapiVersion >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
                    }
                }


            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        gallery_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int currentapiVersion = Build.VERSION.SDK_INT;
                if (ContextCompat.checkSelfPermission(EditProfileActivty.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(EditProfileActivty.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(EditProfileActivty.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    Intent i = new Intent(Intent.ACTION_PICK);
                    i.setType("image/*");
                    // The gallery pick returns under GALLERY_REQ, and the dialog closes once it
                    // starts.
                    startActivityForResult(i, GALLERY_REQ);
                    dialog.dismiss();
                } else {

                    if (currentapiVersion >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
                    }
                }


            }
        });
    }

    /**
     * Receives the picker's zero-based month. Day 5 with month index 2 gives "5-3-" plus the year.
     * Parsing with dd-MM-yyyy accepts single digits, and formatting pads them, giving "05-03-"
     * plus the year in et_dob.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


        day = String.valueOf(dayOfMonth);
        month = String.valueOf(monthOfYear);
        years = String.valueOf(year);

        String months = String.valueOf(monthOfYear);
        String days = String.valueOf(dayOfMonth);

        String strDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;

        SimpleDateFormat inputFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat outputFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date date = null;
        try {
            date = inputFormatter.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String formattedDate = outputFormatter.format(date);


        GregorianCalendar calDOB = new GregorianCalendar(year,
                monthOfYear,
                dayOfMonth);
        GregorianCalendar calNow = new GregorianCalendar();
        // calNow becomes the current moment moved back 18 years, to compare against the chosen
        // date of birth.
        calNow.add(Calendar.YEAR, -18);

        if (calNow.before(calDOB)) {
            et_dob.setText(formattedDate);
        } else {
            et_dob.setText(formattedDate);
        }
    }


    /**
     * userImagePath is sent as the image: a server URL from getUserDetails, or the upload store's
     * address of a picked photo. A null stored password is sent as an empty string.
     */
    private void updateProfile() {

        // Matched ignoring case; "Others", or any other text, is sent as "o".
        String gender = "o";
        if (et_sex.getText().toString().equalsIgnoreCase("male")) {
            gender = "m";
        } else if (et_sex.getText().toString().equalsIgnoreCase("female")) {
            gender = "f";
        } else {
            gender = "o";
        }
        String username = et_name.getText().toString().trim();
        // Sends whatever et_dob holds, which may be an age number or a dd-MM-yyyy date from
        // onDateSet.
        String age = et_dob.getText().toString().trim();
        String emaill = et_email.getText().toString().trim();
        String image =userImagePath;
        String address = et_add.getText().toString().trim();
        String token = SharedPreferenceWriter.getInstance(EditProfileActivty.this).getString("token");
        String language = SharedPreferenceWriter.getInstance(EditProfileActivty.this).getString("language");
        // The password is read from shared preferences and included in every profile update.
        String psssword = SharedPreferenceWriter.getInstance(EditProfileActivty.this).getString("password_update");

        Log.d(TAG, "updateProfile: called");
        // Without a connection the update is silently skipped, with no dialog and no message.
        if (new InternetCheck(EditProfileActivty.this).isConnect()) {
            final DialogPopup dialog = new DialogPopup(EditProfileActivty.this);
            dialog.showLoadingDialog(EditProfileActivty.this, "");
            RetrofitInit.getConnect().createConnection()
                    .updateProfile(language,token,username,age,gender,
                            psssword==null?"":psssword,emaill,image,address)
                    .enqueue(new Callback<UpdateProfileResponse>() {
                @Override
                public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        UpdateProfileResponse response1=response.body();
                        Log.d("response",response1.toString());

                        // A SUCCESS status opens MyProfileActivty while this screen stays on the
                        // back stack. Any other status only dismisses the dialog again, with no
                        // message shown.
                        if (response1.getStatus().equals("SUCCESS")) {
                            startActivity(new Intent(EditProfileActivty.this, MyProfileActivty.class));

                        } else {
                            dialog.dismissLoadingDialog();


                        }
                    } else {
                        // For a non-2xx reply, the toast shows the HTTP reason phrase from the
                        // response.
                        dialog.dismissLoadingDialog();
                        Toast.makeText(EditProfileActivty.this, response.message() + "", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                    // A network failure dismisses the dialog and only logs the message.
                    Log.d("TAG", "onFailure: ="+t.getMessage());
                }
            });
        }
    }

    /**
     * Checks name, then age, then gender, and stops at the first failure, each with its own
     * snackbar text. The age check also rejects the spinner label "Age" in any case. Email, phone
     * and address are not checked here.
     */
    boolean validation(){
        boolean a=false;
        if(et_name.getText().toString().isEmpty()){
            CommonUtil.showSnackBar(EditProfileActivty.this, getString(R.string.valid_N));
            a=false;
        }
        else if(et_dob.getText().toString().isEmpty()||
                et_dob.getText().toString().equalsIgnoreCase("Age")){
            CommonUtil.showSnackBar(EditProfileActivty.this, getString(R.string.valid_ag));
            a=false;

        }
        else if(et_sex.getText().toString().isEmpty()){
            CommonUtil.showSnackBar(EditProfileActivty.this, getString(R.string.vali_g));
            a=false;

        }else{
            a=true;
        }
        return a;
    }


}
