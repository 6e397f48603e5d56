/*
 * Screen for adding a family member: it gathers a name, a gender, a relationship and an age
 * through TextViews that open hidden spinners, plus an optional photo, and posts them as one
 * multipart request. Tapping the photo card checks permissions and then launches a chooser whose
 * camera output file is created in advance. onActivityResult turns the chosen image into
 * profilePath, which CreateProfileApi later uploads as the "profile" part. userImagePath and
 * capture_dir link the output-file step to the result step, so the chooser must be started with
 * the URI from getCaptureImageOutputUri. A date-picker callback can also write a formatted date
 * into the age field.
 */
package com.galdatro.drlivepatient;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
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
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewMember extends AppCompatActivity implements DatePickerDialog.OnDateSetListener  {
    /**
     * Absolute path of the file made by createImageFile for the direct camera intent; set before
     * the camera app starts.
     */
    String cameraPth = "";
    private static final int CAMERA_REQUEST = 11;
    private final int PERMISSION_CODE = 108;
    private static final int GALLERY_REQ = 21;
    /**
     * Request code for the chooser started from the photo card and from the permission callback;
     * onActivityResult acts on this code alone.
     */
    public static final int IMAGE_RESULT = 200;
    private static final int REQUEST_TAKE_GALLERY_VIDEO = 31;
    public static final int STORAGE_REQUEST_CODE = 6;
    /**
     * Path of the camera output file created by getCaptureImageOutputUri; getImageFromFilePath
     * returns it when the result intent carries no URI.
     */
    String userImagePath = "";
    /**
     * Directory holding the camera output file; passed with the image path to
     * CommonUtil.checkOrientation.
     */
    String capture_dir = "";
    /**
     * Path of the image to upload; an empty string means no photo, and CreateProfileApi then sends
     * a null file part.
     */
    String profilePath = "";
    /**
     * Filled by onDateSet with the raw picker values, where the month is 0-based.
     */
    private String day = "", month = "", years = "";
    /**
     * Today's date with a 0-based month, set by showDatePickerDialog and used by showDate as the
     * latest date that can be picked.
     */
    private int dd, mm, yyyy;
    private static final int RESULT_LOAD_IMAGE = 1;


    @BindView(R.id.spin_genders)
    Spinner spin_genders;

    @BindView(R.id.img_pick)
    ImageView img_pick;
    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.tv_updates)
    TextView tv_updates;


    @BindView(R.id.tv_pers)
    TextView tv_pers;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.et_rels)
    TextView et_rels;
    @BindView(R.id.et_rel)
    TextView et_rel;

    @BindView(R.id.et_genders)
    TextView et_genders;

    @BindView(R.id.sp_rel)
    Spinner sp_rel;
    @BindView(R.id.spinner_age)
    Spinner spinner_age;

    @BindView(R.id.cards)
    CardView cards;


    /**
     * Gender spinner listener that copies the chosen label into et_genders.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String text = parent.getItemAtPosition(position).toString();
            // Position 0 holds the spinner's prompt entry, so the TextView keeps its current text
            // until a real option is picked.
            if (position == 0) {
                return;
            }
            et_genders.setText(text);
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Relationship spinner listener; like the gender listener, it ignores position 0 and copies
     * any other choice into et_rel.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener1 = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String text = parent.getItemAtPosition(position).toString();
            if (position == 0) {
                return;
            }
            et_rel.setText(text);
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Age spinner listener; unlike the other two, it has no position-0 guard, so the "Age" prompt
     * is written into et_rels as well.
     */
    AdapterView.OnItemSelectedListener itemSelectedListenerAge = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String text = parent.getItemAtPosition(position).toString();
            et_rels.setText(text);
            // The text colour changes only for a numeric age, so the "Age" prompt keeps the
            // layout's colour.
            if (!text.equalsIgnoreCase("Age"))
            {
                et_rels.setTextColor(getResources().getColor(R.color.black_light));
            }

        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_add_member);
        // Binding must come before any listener is set, because the annotated view fields stay
        // null until this call.
        ButterKnife.bind(this);
        try {
            // Hides the embedded chat component on this screen; a ClassNotFoundException is only
            // logged and the screen goes on.
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT,false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // et_rels, et_rel and et_genders serve as the visible faces of their spinners; tapping one
        // opens the matching spinner's dropdown.
        et_rels.setOnClickListener(v -> {
            spinner_age.performClick();
        });





        et_rel.setOnClickListener(v -> {
            sp_rel.performClick();
        });



        tv_pers.setOnClickListener(v -> {
            onBackPressed();
        });

        tv_updates.setOnClickListener(v -> {
            CreateProfileApi();
        });

        // Each tap creates a fresh temp file through getCaptureImageOutputUri and overwrites
        // userImagePath and capture_dir.
        cards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If any permission is missing, checkPermissions asks for it and returns false;
                // the chooser is then started from onRequestPermissionsResult.
                if (checkPermissions(CommonUtil.getPermissionList())) {
                    startActivityForResult(CommonUtil.getPickImageChooserIntent(AddNewMember.this, getCaptureImageOutputUri()), IMAGE_RESULT);
                }
            }
        });

        et_genders.setOnClickListener(v -> {
            spin_genders.performClick();
        });
        // The listeners are set after the adapters are filled, and the selection events they
        // receive keep the TextViews in step with the spinners.
        DataHelper.setSpinner(this, spin_genders, getResources().getStringArray(R.array.genders));
        spin_genders.setOnItemSelectedListener(itemSelectedListener);

        DataHelper.setSpinner(this, sp_rel, getResources().getStringArray(R.array.relation));
        sp_rel.setOnItemSelectedListener(itemSelectedListener1);

        // The age spinner uses ageArray, whose index equals the age shown, so index 34 is "34".
        DataHelper.setSpinner1(this, spinner_age, ageArray());
        spinner_age.setOnItemSelectedListener(itemSelectedListenerAge);

        // Called after inflation so the fixed font scale applies to this activity's resources.
        setConfi();




    }

    /**
     * Builds 101 entries: index 0 is the "Age" prompt and indices 1 to 100 hold the numbers as
     * strings, so array[100] is "100".
     */
    private static String[] ageArray() {
        String[] array = new String[100 + 1];

        array[0] = "Age";
        int counter = 1;
        for (int i = 1; i <=100; i++) {
            array[counter]= ""+i;
            counter++;

        }

        return array;
    }

    /**
     * Collects the plain-text form fields for addFamilyMember from the current text of the views
     * and two stored preferences.
     */
    public Map<String, RequestBody> getParam() {
        Map<String, RequestBody> params = new HashMap<>();
        String language = SharedPreferenceWriter.getInstance(AddNewMember.this).getString("language");
        String gen = "o";
        // Gender maps to one letter: "Male" must match exactly and gives "m", "Female" matches in
        // any case and gives "f", and anything else, including an untouched prompt, gives "o".
        if (et_genders.getText().toString().equals("Male")) {
            gen = "m";
        } else if (et_genders.getText().toString().equalsIgnoreCase("Female")) {
            gen = "f";
        }
        String token = SharedPreferenceWriter.getInstance(AddNewMember.this).getString("token");
        params.put("name", RequestBody.create(MediaType.parse("text/plain"), et_name.getText().toString()));
        // The "dob" field takes whatever et_rels shows: a spinner age such as "34", the "Age"
        // prompt, or a dd-MM-yyyy date written by onDateSet.
        params.put("dob", RequestBody.create(MediaType.parse("text/plain"), et_rels.getText().toString()));
        params.put("language_type", RequestBody.create(MediaType.parse("text/plain"), language));
        params.put("gender", RequestBody.create(MediaType.parse("text/plain"), gen));
        params.put("relationship", RequestBody.create(MediaType.parse("text/plain"), et_rel.getText().toString()));
        // The token is read from preferences on each call, so the request carries the token stored
        // at submit time.
        params.put("token", RequestBody.create(MediaType.parse("text/plain"), token));
        return params;
    }

    /**
     * Sets dd, mm and yyyy to today and opens the picker on that date.
     */
    public void showDatePickerDialog() {
        Calendar c = Calendar.getInstance();
        // The date is formatted and split to get its parts; a formatted month of 03 becomes 3, and
        // the decrement turns it into the 0-based 2 that the picker expects.
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy/MM/dd");
        String strDate = mdformat.format(c.getTime());
        String[] separated = strDate.split("/");
        yyyy = Integer.parseInt(separated[0]);
        mm = Integer.parseInt(separated[1]);
        mm -= 1;
        dd = Integer.parseInt(separated[2]);

        showDate(dd, mm, yyyy, R.style.NumberPickerStyle);
    }

    private void showDate(int day, int month, int year, int spinnerTheme) {
        // Both the default and the maximum date come from the dd, mm and yyyy fields, so
        // showDatePickerDialog must set them first; with this maximum no future date can be
        // chosen.
        new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback((DatePickerDialog.OnDateSetListener) this)
                .spinnerTheme(spinnerTheme)
                .defaultDate(year, month, day)
                .maxDate(yyyy,mm,dd)

                .build()
                .show();
    }

    /**
     * Returns true only when every listed permission is already granted; otherwise it requests
     * just the missing ones under STORAGE_REQUEST_CODE.
     */
    private boolean checkPermissions(List<String> permissions) {
        List<String> permissionsRequired = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(AddNewMember.this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsRequired.add(permission);
            }
        }

        if (!permissionsRequired.isEmpty()) {
            //Some permissions are not granted, ask the user.
            requestPermissions(permissionsRequired.toArray(new String[permissionsRequired.size()]),
                    STORAGE_REQUEST_CODE);
            // A false result means a request is pending; the caller does nothing more, and
            // onRequestPermissionsResult continues the flow.
            return false;
        }

        return true;
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory and returns a FileProvider
     * URI for it, so a camera app can write the capture there.
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        try {
            // The timestamp gives the prefix, and createTempFile adds a unique suffix, so two taps
            // in the same second still get separate files.
            String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
            File imagePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File image = File.createTempFile(imageFileName, ".jpg", imagePath);
            userImagePath = image.getAbsolutePath();
            capture_dir = imagePath.getAbsolutePath();
            // The authority string has to match the FileProvider declared for the app, or
            // getUriForFile throws.
            outputFileUri = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()), "com.galdatro.drlivepatient", image);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On an IOException the fields keep their old values and null is returned, so the chooser
        // gets no camera output URI.
        return outputFileUri;
    }

    /**
     * Handles only STORAGE_REQUEST_CODE; any other code, including PERMISSION_CODE from
     * selectImage, goes to the superclass and starts nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                Log.d("TAG", "onRequestPermissionsResult: called.....");
                boolean allPermissionsGranted = true;
                boolean someDenied = false;
                // Every result is checked; for each denied permission, a false rationale flag
                // marks it as blocked from further prompts.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = false;
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(AddNewMember.this, permissions[i])) {
                            someDenied = true;
                        }

                    }
                }
                // An empty grantResults array leaves allPermissionsGranted true, so the chooser is
                // started in that case too.
                if (allPermissionsGranted) {
                    Log.d("TAG", "onRequestPermissionsResult: Every permissions granted...");
                    startActivityForResult(CommonUtil.getPickImageChooserIntent(AddNewMember.this, getCaptureImageOutputUri()), IMAGE_RESULT);
                } else if (someDenied) {
                    // At least one permission cannot be asked for again, so the user is sent
                    // toward the system settings instead of getting a new prompt.
                    Log.d("TAG", "onRequestPermissionsResult: never ask again selected...");
                    shouldShowSettings(img_pick);
                } else {
                    Log.d("TAG", "onRequestPermissionsResult: denied selected......");
                    CommonUtil.showSnackBar(AddNewMember.this, "Give Permissions to Upload Image");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Shows a long Snackbar anchored to the given view; its action opens this app's detail page in
     * system settings.
     */
    private void shouldShowSettings(View view) {
        Snackbar.make(view, "grant permission", Snackbar.LENGTH_LONG).setAction("grant access", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a "package:" URI from the app's own package name, which the settings
                // action uses to choose the app page.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                Log.d("TAG", " snackbar onClick: uri is = " + uri.toString());
                intent.setData(uri);
                startActivity(intent);

            }
        }).show();
    }

    /**
     * Sends the new member's fields and an optional photo to addFamilyMember, then opens
     * MyProfileActivty when the server reports success.
     */
    private void CreateProfileApi() {
        MultipartBody.Part body = null;

        // The file part is built only when a photo was picked; otherwise body stays null and the
        // request goes without a "profile" part.
        if (!profilePath.equalsIgnoreCase("")) {
            File file = new File(profilePath);

            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            body =
                    MultipartBody.Part.createFormData("profile", file.getName(), requestFile);
            System.out.print(body);

        }


        // With no connection, nothing is sent and only a centred toast is shown; the photo part
        // built above is dropped.
        if (new InternetCheck(AddNewMember.this).isConnect()) {
            final String token = SharedPreferenceWriter.getInstance(getApplicationContext()).getString("token");
            final DialogPopup dialogs = new DialogPopup(AddNewMember.this);
            dialogs.showLoadingDialog(AddNewMember.this, "");
            System.out.print(token);
            ApiInterface ai = RetrofitInit.getConnect().createConnection();
            // getParam is called here for the log and again for the request, so the map is built
            // twice from the same view text.
            Log.d("dataparams", getParam().toString());
            ai.addFamilyMember(getParam(), body).enqueue(new Callback<UserProfileResponse>() {
                @Override
                public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                    // A non-2xx HTTP response closes the loading dialog without any message to the
                    // user.
                    if (response.isSuccessful()) {

                        UserProfileResponse userProfileResponse = response.body();
                        // Only the status string "SUCCESS" counts as success; any other status
                        // shows the server's message in a toast.
                        if (userProfileResponse.getStatus().equals("SUCCESS")) {
                            dialogs.dismissLoadingDialog();
                            startActivity(new Intent(AddNewMember.this, MyProfileActivty.class));
                        } else {
                            Toast.makeText(AddNewMember.this, "" + userProfileResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            dialogs.dismissLoadingDialog();

                        }
                    } else {
                        dialogs.dismissLoadingDialog();
                    }
                }

                // Network or conversion failures land here; the dialog is closed so the screen
                // does not stay blocked.
                @Override
                public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                    dialogs.dismissLoadingDialog();
                    Toast.makeText(AddNewMember.this, "bug", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast toast = Toast.makeText(AddNewMember.this, "Internet connection lost", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }


    /**
     * Builds a full-screen, untitled dialog that offers gallery, camera and cancel choices.
     */
    private void selectImage() {
        final Dialog dialog = new Dialog(AddNewMember.this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_withoutcamera_gallery_);
        dialog.show();
        TextView galleryTv = dialog.findViewById(R.id.gallery_tv);
        TextView cameraTv = dialog.findViewById(R.id.camera_tv);
        TextView cancelTv = dialog.findViewById(R.id.cancel_tv);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        cameraTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three check results are added together: PERMISSION_GRANTED is 0 and
                // PERMISSION_DENIED is -1, so the sum is 0 only when all three are granted, and
                // one missing grant gives -1.
                if (ContextCompat.checkSelfPermission(AddNewMember.this, Manifest.permission.CAMERA) + ContextCompat
                        .checkSelfPermission(AddNewMember.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) + ContextCompat
                        .checkSelfPermission(AddNewMember.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The request is made only on Android 6.0 or later; its result uses
                    // PERMISSION_CODE, so the user has to tap again after granting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PERMISSION_CODE);
                    }
                } else {

                    dispatchTakePictureIntent();
                    dialog.dismiss();
                }
            }
        });

        galleryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(AddNewMember.this, Manifest.permission.CAMERA) + ContextCompat
                        .checkSelfPermission(AddNewMember.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) + ContextCompat
                        .checkSelfPermission(AddNewMember.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PERMISSION_CODE);
                    }
                } else {

                    // Opens a picker for any image type; its result comes back under GALLERY_REQ.
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(photoPickerIntent, GALLERY_REQ);
                    dialog.dismiss();

                }
            }
        });

    }
    /**
     * Starts the system camera with an output file, so the full image is written to cameraPth
     * rather than returned as a thumbnail.
     */
    private void dispatchTakePictureIntent() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can take the capture intent; the method then
        // does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // If the file could not be created, the camera is not started at all.
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(AddNewMember.this,
                        "com.galdatro.drlivepatient",
                        photoFile);
                // EXTRA_OUTPUT tells the camera app to write the photo into the FileProvider URI
                // instead of returning it in the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Same naming scheme as getCaptureImageOutputUri, but it records the path in cameraPth and
     * throws the IOException to its caller.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = AddNewMember.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        cameraPth = image.getAbsolutePath();
        return image;
    }
    /**
     * Asks for both storage permissions under request code 101, which onRequestPermissionsResult
     * sends to the superclass.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
    }
    /**
     * True only when both read and write storage permissions are granted.
     */
    private boolean checkPermission() {
        int readExternalStoragePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExtrnalStoregePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readExternalStoragePermission == PackageManager.PERMISSION_GRANTED && writeExtrnalStoregePermission == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Offers gallery or camera through the TakeImage activity; the "from" extra tells it which
     * source to use.
     */
    private void showImagePickDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Choose image");
        alertDialogBuilder.setPositiveButton("Gallery", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(AddNewMember.this, TakeImage.class);
                intent.putExtra("from", "gallery");
                // The gallery choice uses CAMERA_REQUEST and the camera choice uses
                // RESULT_LOAD_IMAGE as request codes.
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        });
        alertDialogBuilder.setNegativeButton("Camera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(AddNewMember.this, TakeImage.class);
                intent.putExtra("from", "camera");
                startActivityForResult(intent, RESULT_LOAD_IMAGE);
            }
        });
        alertDialogBuilder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialogBuilder.show();
    }
    /**
     * Only a successful IMAGE_RESULT is handled; results with other request codes or a cancelled
     * chooser change no state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The chooser may return a content URI, from the gallery, or no data, from the camera
        // writing to its output file; getImageFromFilePath covers both.
        if (resultCode == RESULT_OK && requestCode == IMAGE_RESULT) {
            userImagePath = getImageFromFilePath(data);
            Log.d("TAG", "onActivityResult: FILE PATH=> " + userImagePath + " Capture Dir = " + capture_dir);
            // A null path, for example a gallery URI with no DATA column, skips the preview and
            // leaves profilePath as it was.
            if (userImagePath != null) {
                // checkOrientation receives the capture directory and the image path, and its
                // returned path is both shown and later uploaded.
                profilePath = CommonUtil.checkOrientation(capture_dir, userImagePath);
                Glide.with(this).load(profilePath).into(img_pick);

            }
        }
    }

    /**
     * A missing intent or a missing URI is taken to mean a camera capture, so the path stored by
     * getCaptureImageOutputUri is returned.
     */
    private String getImageFromFilePath(Intent data) {
        boolean isCamera = data == null || data.getData() == null;

        return isCamera ? userImagePath : getPathFromUri(data.getData());
    }

    /**
     * Resolves a content URI to a file path by reading its DATA column, and returns null whenever
     * that cannot be done.
     */
    private String getPathFromUri(Uri realPath) {
        String[] proj = {MediaStore.Images.ImageColumns.DATA};
        Cursor cursor = getContentResolver().query(realPath, proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            // A negative index means the provider has no DATA column; a false moveToFirst means no
            // rows; both return null.
            if (idx < 0 || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }

    // Keeps text size independent of the system font scale
    void setConfi(){
        // The shared configuration object is changed in place and then applied below.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1.0;

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Setting scaledDensity equal to density makes sp units size like dp units; with density
        // 2.0, scaledDensity becomes 2.0 whatever the user's font setting is.
        metrics.scaledDensity = configuration.fontScale * metrics.density;

        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Resolves a content URI through managedQuery, which ties the cursor to the activity's
     * lifecycle; getColumnIndexOrThrow throws if the DATA column is missing.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Date-picker callback; it stores the raw parts in day, month and years and writes a
     * dd-MM-yyyy date into et_rels.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        day = String.valueOf(dayOfMonth);
        month = String.valueOf(monthOfYear);
        years = String.valueOf(year);
        month = String.valueOf(monthOfYear);
        day = String.valueOf(dayOfMonth);
        // The picker's month is 0-based, hence the +1: year 1990, monthOfYear 4 and dayOfMonth 7
        // give "7-5-1990".
        String valueDate = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
        Date dates = null;
        try {
            dates = sdf.parse(valueDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Parsing and reformatting pads the parts, so "7-5-1990" becomes "07-05-1990"; format
        // would throw if parsing had failed and left dates null.
        String strDate = format.format(dates);
        // The GregorianCalendar constructor takes the 0-based month directly, so no +1 is applied
        // here.
        GregorianCalendar b18 = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        Calendar today = new GregorianCalendar();
        today.add(Calendar.YEAR, -18);
        // Compares the picked date with the date 18 years before today; either outcome writes the
        // same formatted string into et_rels.
        if (today.before(b18)){
            et_rels.setText(strDate);
        }else{
            et_rels.setText(strDate);
        }
    }
}
