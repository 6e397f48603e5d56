/*
 * Collects one medical report record (patient, report type, hospital name, report date and an
 * image) and uploads it as a multipart request. onCreate wires the views and calls getListData,
 * which fills the patient spinner from the server. Tapping con_data checks permissions and then
 * opens an image chooser whose camera output file comes from getCaptureImageOutputUri.
 * onActivityResult turns the chosen image into profilePath. Submit checks the fields in order,
 * then createDataApi sends getParam plus the file. Several fields are shared between callbacks:
 * ids is set by the patient listener, day/month/years by onDateSet, and yyyy/mm/dd by
 * showDatePickerDialog.
 */
package com.galdatro.drlivepatient;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.galdatro.drlivepatient.adapter.CustomSpinnerAdapter;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.Member;
import com.galdatro.drlivepatient.response.MemberList;
import com.galdatro.drlivepatient.response.UserProfileResponse;
import com.galdatro.drlivepatient.retorfit.ApiInterface;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.DataHelper;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import java.io.File;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class AddnewRecordActivty extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.sp_reprt_type)
    Spinner sp_reprt_type;
    @BindView(R.id.sp_ty)
    Spinner sp_ty;
    @BindView(R.id.sp_pat)
    Spinner sp_pat;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.img_pick)
    ImageView img_pick;
    @BindView(R.id.con_data)
    ConstraintLayout con_data;
    @BindView(R.id.tv_patient)
    TextView tv_patient;
    @BindView(R.id.tv_reports)
    TextView tv_reports;
    @BindView(R.id.tv_hos_name)
    EditText tv_hos_name;
    /**
     * The yyyy, dd and mm fields hold the date captured by showDatePickerDialog, with mm
     * zero-based. showDate uses them as the picker's maximum date, so they must be set before any
     * reopen with a stored date; the tv_report click guarantees this, because day is only filled
     * after the first picker has run.
     */
    private int yyyy;
    private int dd;
    private int mm;
    private static final int RESULT_LOAD_IMAGE = 1;
    private static final int CAMERA_REQUEST = 11;
    private static final int REQUEST_TAKE_GALLERY_VIDEO = 31;
    private static final int GALLERY_REQ = 21;
    /**
     * Set by createImageFile to the absolute path of the file a camera capture writes into.
     */
    String cameraPth = "";
    public static final int STORAGE_REQUEST_CODE = 6;
    private final int PERMISSION_CODE = 108;
    /**
     * First holds the path of the empty temp file made by getCaptureImageOutputUri.
     * onActivityResult then overwrites it with the resolved camera or gallery path, which may be
     * null.
     */
    String userImagePath = "";
    /**
     * Directory of the capture temp file, passed to CommonUtil.checkOrientation together with the
     * image path.
     */
    String capture_dir = "";
    /**
     * Path returned by checkOrientation. Submit is blocked while it is empty, and createDataApi
     * attaches the image only when it is not empty.
     */
    String profilePath = "";
    /**
     * Last date picked, kept as strings. The month is the picker's zero-based month, so passing it
     * straight back to showDate reopens the picker on the same day.
     */
    private String day = "", month = "", years = "";
    public static final int IMAGE_RESULT = 200;
    /**
     * Member id of the selected patient, sent as member_id. It stays empty until the patient
     * spinner reports a selection.
     */
    String ids = "";
    /**
     * Backing list of the patient spinner's adapter. Spinner positions index straight into it, so
     * it must only be replaced together with a new adapter.
     */
    private ArrayList<Member> doctorlistings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_add_new_record);
        ButterKnife.bind(this);
        try {
            // Hides the chat launcher on this screen. A ClassNotFoundException from the chat
            // library is only printed, so the screen still opens.
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        DataHelper.setSpinner(this, sp_reprt_type, getResources().getStringArray(R.array.report));
        sp_reprt_type.setOnItemSelectedListener(itemSelectedListener);

        con_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If any permission is missing, checkPermissions requests it and returns false.
                // The chooser is then launched from onRequestPermissionsResult instead of here.
                if (checkPermissions(CommonUtil.getPermissionList())) {
                    // Each call to getCaptureImageOutputUri creates a new temp file and resets
                    // userImagePath and capture_dir, so these always match the chooser being
                    // launched.
                    Intent getIntent = CommonUtil.getPickImageChooserIntent(AddnewRecordActivty.this, getCaptureImageOutputUri());
                    startActivityForResult(getIntent, IMAGE_RESULT);

                }

            }
        });
        img_back.setOnClickListener(view -> {
            onBackPressed();
        });
        tv_report.setOnClickListener(view -> {
            // Reopens the picker on the last chosen date when all three parts are set. Otherwise
            // it starts from today, which also records today as the maximum date.
            if (!day.isEmpty() && !month.isEmpty() && !years.isEmpty()) {
                showDate(Integer.parseInt(day), Integer.parseInt(month), Integer.parseInt(years), R.style.NumberPickerStyle);
            } else {
                showDatePickerDialog();
            }
        });
        tv_reports.setOnClickListener(view -> {
            // The text views act as visible labels for the spinners. performClick opens the
            // spinner's dropdown, and its listener then writes the chosen text back into the
            // label.
            sp_reprt_type.performClick();
        });
        tv_patient.setOnClickListener(view -> {
            sp_pat.performClick();
        });
        tv_submit.setOnClickListener(view -> {
            // Checks run in a fixed order and the first empty field shows its toast and stops.
            // createDataApi runs only when patient, report type, hospital name, date and image are
            // all present.
            if (tv_patient.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, R.string.select_pt, Toast.LENGTH_SHORT).show();
            } else if (tv_reports.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, R.string.select_report, Toast.LENGTH_SHORT).show();
            } else if (tv_hos_name.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, R.string.hospital_name_slect, Toast.LENGTH_SHORT).show();
            } else if (tv_report.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, R.string.select_date, Toast.LENGTH_SHORT).show();
            } else if (profilePath.isEmpty()) {
                Toast.makeText(this, R.string.upload_select_image, Toast.LENGTH_SHORT).show();
            } else {
                createDataApi();
            }
        });
        // The patient list loads as soon as the screen opens, so the spinner can be filled before
        // the user taps it.
        getListData();

    }

    /**
     * Builds the text fields of the multipart request, each wrapped as a text/plain body. token
     * and language are read from SharedPreferenceWriter, and the other values come from the
     * current view text and ids. A new map with new bodies is built on every call.
     */
    public Map<String, RequestBody> getParam() {
        String token = SharedPreferenceWriter.getInstance(AddnewRecordActivty.this).getString("token");
        String language = SharedPreferenceWriter.getInstance(AddnewRecordActivty.this).getString("language");
        Map<String, RequestBody> stringRequestBodyMap = new HashMap<>();
        stringRequestBodyMap.put("token", RequestBody.create(MediaType.parse("text/plain"), token));
        stringRequestBodyMap.put("member_id", RequestBody.create(MediaType.parse("text/plain"), ids));
        stringRequestBodyMap.put("report_type", RequestBody.create(MediaType.parse("text/plain"), tv_reports.getText().toString()));
        stringRequestBodyMap.put("hospital_name", RequestBody.create(MediaType.parse("text/plain"), tv_hos_name.getText().toString()));
        stringRequestBodyMap.put("report_date", RequestBody.create(MediaType.parse("text/plain"), tv_report.getText().toString()));
        stringRequestBodyMap.put("language_type", RequestBody.create(MediaType.parse("text/plain"), language));
        return stringRequestBodyMap;
    }

    /**
     * Returns true only when every listed permission is already granted; an empty list also
     * returns true. Otherwise it requests only the missing ones under STORAGE_REQUEST_CODE and
     * returns false.
     */
    private boolean checkPermissions(List<String> permissions) {
        ArrayList<String> permissionsRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(AddnewRecordActivty.this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsRequest.add(permission);
            }
        }

        if (!permissionsRequest.isEmpty()) {
            requestPermissions(permissionsRequest.toArray(new String[permissionsRequest.size()]), STORAGE_REQUEST_CODE);
            return false;
        }
        return true;
    }

    private void createDataApi() {
        MultipartBody.Part userimage = null;
        if (!profilePath.equalsIgnoreCase("")) {

            File file = new File(profilePath);

            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            userimage = MultipartBody.Part.createFormData("report_file", file.getName(), reqFile);
            System.out.print(userimage);
        }


        // When offline, no request is made and only a centered toast is shown.
        if (new InternetCheck(AddnewRecordActivty.this).isConnect()) {
            final DialogPopup dialogs = new DialogPopup(AddnewRecordActivty.this);
            dialogs.showLoadingDialog(this, "");

            ApiInterface mApiService = RetrofitInit.getConnect().createConnection();
            // getParam is called twice, once for the log and once for the request, so the
            // preferences are read and the bodies are built twice.
            Log.d("dataparams", getParam().toString());

            mApiService.addMember(getParam(), userimage).enqueue(new Callback<UserProfileResponse>() {
                @Override
                public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                    if (response.isSuccessful()) {
                        UserProfileResponse responses = response.body();


                        // On SUCCESS it opens MyHealthActuvty. Any other status shows the server
                        // message, and every branch, including onFailure, dismisses the loading
                        // dialog.
                        if (responses.getStatus().equals("SUCCESS")) {
                            dialogs.dismissLoadingDialog();
                            startActivity(new Intent(AddnewRecordActivty.this, MyHealthActuvty.class));
                        } else {
                            Toast.makeText(AddnewRecordActivty.this, "" + responses.getMessage(), Toast.LENGTH_SHORT).show();
                            dialogs.dismissLoadingDialog();

                        }

                    } else {
                        dialogs.dismissLoadingDialog();
                        Toast.makeText(AddnewRecordActivty.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                    dialogs.dismissLoadingDialog();

                }
            });

        } else {
            Toast toast = Toast.makeText(AddnewRecordActivty.this, "Internet connection lost", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory and returns a FileProvider
     * Uri for it, to be used as the camera output. The file name starts with JPEG_ and a
     * timestamp, and createTempFile adds its own unique part before .jpg. If an IOException occurs
     * it returns null, and userImagePath and capture_dir may keep their previous values.
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        try {
            String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
            File getImage = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            File imageFile = File.createTempFile(imageFileName, ".jpg", getImage);
            userImagePath = imageFile.getAbsolutePath();
            capture_dir = getImage.getAbsolutePath();
            // The authority passed here must match the FileProvider declared for the app, or
            // getUriForFile throws.
            outputFileUri = FileProvider.getUriForFile(getApplicationContext(), "com.galdatro.drlivepatient", imageFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputFileUri;
    }

    /**
     * Fetches the member list for the saved token and language. On SUCCESS it replaces
     * doctorlistings and sets a new adapter and the patient listener together, so positions and
     * list stay in step. When offline nothing is shown or requested.
     */
    private void getListData() {
        String token = SharedPreferenceWriter.getInstance(AddnewRecordActivty.this).getString("token");
        String language = SharedPreferenceWriter.getInstance(AddnewRecordActivty.this).getString("language");
        if (new InternetCheck(AddnewRecordActivty.this).isConnect()) {
            final DialogPopup dialog = new DialogPopup(AddnewRecordActivty.this);
            dialog.showLoadingDialog(AddnewRecordActivty.this, "");
            ApiInterface ai = RetrofitInit.getConnect().createConnection();
            ai.getMemberList(token, language).enqueue(new Callback<MemberList>() {
                @Override
                public void onResponse(Call<MemberList> call, Response<MemberList> response) {
                    if (response.isSuccessful()) {

                        dialog.dismissLoadingDialog();
                        MemberList responses = response.body();
                        Log.d("resposne", responses.toString());
                        if (responses.getStatus().equals("SUCCESS")) {
                            doctorlistings.clear();

                            ArrayList<Member> general = responses.getMemberlist();

                            doctorlistings.addAll(general);
                            CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(AddnewRecordActivty.this, android.R.layout.simple_spinner_dropdown_item, doctorlistings);
                            sp_pat.setAdapter(adapter);
                            sp_pat.setOnItemSelectedListener(itemSelectedListener1);
                        } else {
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<MemberList> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });

        }
    }

    /**
     * Splits today's date formatted as yyyy/MM/dd into fields and stores them as the picker's
     * maximum. The month is reduced by one because the picker uses zero-based months; for example,
     * a month part of "03" gives mm = 2.
     */
    public void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateInstance = new SimpleDateFormat("yyyy/MM/dd");
        String cDate = dateInstance.format(calendar.getTime());
        String[] strings = cDate.split("/");
        String strYear = strings[0];
        String strMonth = strings[1];
        String strDate = strings[2];
        yyyy = Integer.parseInt(strYear);
        mm = Integer.parseInt(strMonth) - 1;
        dd = Integer.parseInt(strDate);
        showDate(dd, mm, yyyy, R.style.NumberPickerStyle);
    }

    /**
     * Opens a spinner-style date picker at the given default date, with the maximum set to
     * yyyy/mm/dd, so no date after the one captured by showDatePickerDialog can be chosen.
     */
    private void showDate(int dayOfMonth, int monthOfYear, int year, int spinnerTheme) {
        new SpinnerDatePickerDialogBuilder().context(this).callback(this).spinnerTheme(spinnerTheme).defaultDate(year, monthOfYear, dayOfMonth).maxDate(yyyy, mm, dd).build().show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful IMAGE_RESULT is handled here. Every other request code or cancelled
        // result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGE_RESULT) {
                userImagePath = getImageFromFilePath(data);
                Toast.makeText(this, R.string.added_pic, Toast.LENGTH_SHORT).show();
                Log.d("TAG", "onActivityResult: FILE PATH=> " + userImagePath + " Capture Dir = " + capture_dir);
                if (userImagePath != null) {
                    // profilePath is updated only when a path was resolved, so a failed lookup
                    // keeps any earlier image.
                    profilePath = CommonUtil.checkOrientation(capture_dir, userImagePath);
                }


            }


        }

    }

    /**
     * A null Intent, or one without a data Uri, is treated as a camera capture, and the path of
     * the temp file created before launch is returned. A data Uri means a gallery pick, resolved
     * through MediaStore.
     */
    private String getImageFromFilePath(Intent data) {
        boolean isCamera = data == null || data.getData() == null;
        if (isCamera) {
            return userImagePath;
        } else {
            return getPathFromUri(data.getData());
        }
    }

    /**
     * Reads the MediaStore DATA column for the Uri and returns null when the resolver gives no
     * cursor. The cursor is closed in finally on every return path.
     */
    private String getPathFromUri(Uri data) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(data, filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * managedQuery ties the cursor's lifetime to this activity, so it is not closed here.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = managedQuery(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
        cursor.moveToFirst();
        return cursor.getString(idx);
    }

    /**
     * Same DATA-column lookup as getPathFromUri, returning null only when no cursor is returned.
     */
    public String getPath(Uri uri) {

        // try to retrieve the image from the media store
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }

        return null;

    }

    /**
     * Shows a full-screen, no-title dialog with a transparent background offering camera, gallery
     * and cancel.
     */
    private void selectImage() {
        final Dialog dialog = new Dialog(AddnewRecordActivty.this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_withoutcamera_gallery_);
        dialog.show();
        TextView galleryTv = dialog.findViewById(R.id.gallery_tv);
        TextView cameraTv = dialog.findViewById(R.id.camera_tv);
        TextView cancelTv = dialog.findViewById(R.id.cancel_tv);

        cameraTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera and gallery both require CAMERA plus both storage permissions. If any is
                // missing, all three are requested under PERMISSION_CODE on API 23 and above, and
                // that result falls to the default branch of onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(AddnewRecordActivty.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AddnewRecordActivty.this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AddnewRecordActivty.this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent();
                    dialog.dismiss();
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
                    }
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        galleryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(AddnewRecordActivty.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AddnewRecordActivty.this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AddnewRecordActivty.this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(photoPickerIntent, GALLERY_REQ);
                    dialog.dismiss();
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
                    }
                }


            }
        });
    }

    /**
     * Continues only when some app can handle ACTION_IMAGE_CAPTURE and a file could be created.
     * The FileProvider Uri is passed as EXTRA_OUTPUT so the camera writes the full image into that
     * file, and the result returns under CAMERA_REQUEST.
     */
    private void dispatchTakePictureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File photofile = null;
            try {
                photofile = createImageFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
            if (photofile != null) {

                Uri uri = FileProvider.getUriForFile(this, "com.galdatro.drlivepatient", photofile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        }

    }

    /**
     * Uses the same JPEG_ timestamp naming and Pictures directory as getCaptureImageOutputUri, but
     * records the path in cameraPth. The IOException is passed on to the caller.
     */
    private File createImageFile() throws IOException {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        String imageFileName = "JPEG_" + timeStamp + "_";

        File getImage = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", getImage);
        cameraPth = imageFile.getAbsolutePath();

        return imageFile;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The raw picker values are saved so the next tap on tv_report reopens on this date.
        day = String.valueOf(dayOfMonth);
        month = String.valueOf(monthOfYear);
        years = String.valueOf(year);
        String strTxtMonth = String.valueOf(monthOfYear);
        String txtDay = String.valueOf(dayOfMonth);
        // The month is made one-based before parsing. For example, day 5, monthOfYear 2 and year Y
        // give "5-3-Y", which the dd-MM-yyyy round trip turns into "05-03-Y".
        String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
        SimpleDateFormat inFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat outFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date appointmentDate = null;
        try {
            appointmentDate = inFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String formattedDate = outFormat.format(appointmentDate);

        GregorianCalendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        Calendar minAdultAge = new GregorianCalendar();
        minAdultAge.add(Calendar.YEAR, -18);
        if (minAdultAge.before(calendar)) {
            tv_report.setText(formattedDate);
        } else {
            tv_report.setText(formattedDate);
        }
    }

    /**
     * Launches TakeImage with a "from" extra. Gallery uses the CAMERA_REQUEST code and camera uses
     * RESULT_LOAD_IMAGE.
     */
    private void showImagePickDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Choose image");
        builder.setPositiveButton("Gallery", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent getGallery = new Intent(AddnewRecordActivty.this, TakeImage.class);
                getGallery.putExtra("from", "gallery");
                startActivityForResult(getGallery, CAMERA_REQUEST);

            }
        });
        builder.setNegativeButton("Camera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent getGallery = new Intent(AddnewRecordActivty.this, TakeImage.class);
                getGallery.putExtra("from", "camera");
                startActivityForResult(getGallery, RESULT_LOAD_IMAGE);


            }
        });
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Patient spinner listener. The position indexes doctorlistings, the same list the adapter was
     * built from, so the name shown and the id stored in ids refer to the same member.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener1 = new AdapterView.OnItemSelectedListener() {
        @Override

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String item = parent.getItemAtPosition(position).toString();
            String name = doctorlistings.get(position).getName();
            tv_patient.setText(name);
            ids = doctorlistings.get(position).getId();



        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Report-type spinner listener. Position 0 returns early, so the first entry of the report
     * array never fills tv_reports.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String item = parent.getItemAtPosition(position).toString();

            if (position == 0) {
                return;
            }
            tv_reports.setText(item);


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Handles only the STORAGE_REQUEST_CODE request made by checkPermissions; other codes go to
     * super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                Log.d("TAG", "onRequestPermissionsResult: called.....");
                boolean isDenied = false;
                boolean neverAskAgainSelected = false;
                // A permission counts as permanently denied when it was refused and no rationale
                // should be shown. An empty result array leaves isDenied false, so it goes down
                // the granted path.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isDenied = true;
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(AddnewRecordActivty.this, permissions[i])) {
                            neverAskAgainSelected = true;
                        }

                    }
                }
                // When all permissions are granted, this repeats the con_data action and creates a
                // fresh capture file and chooser. A permanent denial offers a settings shortcut
                // anchored on img_pick, and any other denial shows a plain snackbar.
                if (!isDenied) {
                    Log.d("TAG", "onRequestPermissionsResult: Every permissions granted...");
                    Intent getIntent = CommonUtil.getPickImageChooserIntent(AddnewRecordActivty.this, getCaptureImageOutputUri());
                    startActivityForResult(getIntent, IMAGE_RESULT);
                } else if (neverAskAgainSelected) {
                    Log.d("TAG", "onRequestPermissionsResult: never ask again selected...");
                    shouldShowSettings(img_pick);
                } else {
                    Log.d("TAG", "onRequestPermissionsResult: denied selected......");

                    CommonUtil.showSnackBar(AddnewRecordActivty.this, "Give Permissions to Upload Image");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The snackbar action opens this app's details page in system settings, built from a package:
     * Uri of the current package name, where permissions can be granted by hand.
     */
    private void shouldShowSettings(View view) {
        Snackbar snackbar = Snackbar.make(view, "grant permission", Snackbar.LENGTH_LONG).setAction("grant access", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                Log.d("TAG", " snackbar onClick: uri is = " + uri.toString());
                intent.setData(uri);
                startActivity(intent);
            }
        });
        snackbar.show();
    }
}
