/*
 * Loads a family member's stored values from the launching intent, lets the user change them, and
 * sends the edit to the server. Each spinner writes its chosen label into a TextView, and getParam
 * reads those TextViews when the request is built, so the text on screen is what gets sent.
 * Picking a photo goes through a permission check, an image chooser and onActivityResult. Along
 * the way, getCaptureImageOutputUri records the camera's target file in userImagePath and
 * capture_dir, and onActivityResult stores the final file in profilePath for updateMember to
 * attach. A successful save opens MyProfileActivty and closes this screen.
 */
package com.galdatro.drlivepatient;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.UserProfileResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.DataHelper;
import com.galdatro.drlivepatient.utility.InternetCheck;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits a family member opened from MemberListAdapter, which passes the member as the extras
 * "id", "image", "dob", "name", "rela" and "gender" (the shown label). The same fields as
 * AddNewMember are sent to api/user/editmember, with the member's id as "member_id".
 */
public class EditNewMember extends AppCompatActivity {

    /**
     * IMAGE_RESULT is matched in onActivityResult, and STORAGE_REQUEST_CODE is matched in
     * onRequestPermissionsResult.
     */
    public static final int IMAGE_RESULT = 200;
    public static final int STORAGE_REQUEST_CODE = 6;
    /**
     * Each time the chooser is opened, this is set to a new temp file for the camera to write
     * into. It is read back when the result carries no data Uri.
     */
    String userImagePath = "";
    /**
     * This is the directory of that temp file, handed to CommonUtil.checkOrientation together with
     * the picked path.
     */
    String capture_dir = "";
    /**
     * This stays empty until a picked image comes back. updateMember attaches a photo only while
     * it is non-empty.
     */
    String profilePath = "";

    ImageView img_pick;
    EditText et_name;
    /**
     * These show the current gender, age and relation values. Spinner choices are written into
     * them, and getParam reads them.
     */
    TextView et_genders, et_rels, et_rel;
    Spinner spin_genders, spinner_age, sp_rel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_member);

        img_pick = findViewById(R.id.img_pick);
        et_name = findViewById(R.id.et_name);
        et_genders = findViewById(R.id.et_genders);
        et_rels = findViewById(R.id.et_rels);
        et_rel = findViewById(R.id.et_rel);
        spin_genders = findViewById(R.id.spin_genders);
        spinner_age = findViewById(R.id.spinner_age);
        sp_rel = findViewById(R.id.sp_rel);

        Intent intent = getIntent();
        // The member's stored values prefill the form, so fields the user leaves untouched are
        // sent back unchanged.
        et_name.setText(intent.getStringExtra("name"));
        et_rels.setText(intent.getStringExtra("dob"));
        et_genders.setText(intent.getStringExtra("gender"));
        et_rel.setText(intent.getStringExtra("rela"));
        // The stored photo is shown until a newly picked image replaces it in onActivityResult.
        Glide.with(this).load(intent.getStringExtra("image")).into(img_pick);

        // Each spinner gets a listener that copies the chosen label into the TextView that shows
        // that value.
        DataHelper.setSpinner(this, spin_genders, getResources().getStringArray(R.array.genders));
        spin_genders.setOnItemSelectedListener(showChoice(et_genders));
        DataHelper.setSpinner(this, sp_rel, getResources().getStringArray(R.array.relation));
        sp_rel.setOnItemSelectedListener(showChoice(et_rel));
        DataHelper.setSpinner1(this, spinner_age, ageArray());
        spinner_age.setOnItemSelectedListener(showChoice(et_rels));

        // Tapping a shown value opens the list of its matching spinner.
        et_genders.setOnClickListener(v -> spin_genders.performClick());
        et_rel.setOnClickListener(v -> sp_rel.performClick());
        et_rels.setOnClickListener(v -> spinner_age.performClick());
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_updates).setOnClickListener(v -> updateMember());
        // The chooser opens at once only when every permission is already granted. Each call to
        // getCaptureImageOutputUri creates a new temp file.
        img_pick.setOnClickListener(v -> {
            if (checkPermissions(CommonUtil.getPermissionList())) {
                startActivityForResult(CommonUtil.getPickImageChooserIntent(this, getCaptureImageOutputUri()), IMAGE_RESULT);
            }
        });
    }

    /**
     * Position 0 is the placeholder row, and the callback for the first layout reports it, so it
     * never replaces the member's stored value.
     */
    private AdapterView.OnItemSelectedListener showChoice(TextView target) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    target.setText(parent.getItemAtPosition(position).toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    /**
     * "Age" placeholder at index 0, then "1" to "100", as in AddNewMember.
     */
    private static String[] ageArray() {
        // There are 101 slots: the placeholder plus ages 1 to 100.
        String[] array = new String[101];
        array[0] = "Age";
        for (int i = 1; i <= 100; i++) {
            // For example, i = 7 stores the string "7", so the label sent as dob is the plain
            // number.
            array[i] = "" + i;
        }
        return array;
    }

    /**
     * Every value is sent as a text/plain part. The token and language come from stored
     * preferences, and the form values are read at call time. For example, if et_rels shows "34",
     * then dob is sent as "34".
     */
    public Map<String, RequestBody> getParam() {
        Map<String, RequestBody> params = new HashMap<>();
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        // Same mapping as AddNewMember: "Male" is "m", "Female" is "f", anything else "o".
        String gen = "o";
        if (et_genders.getText().toString().equals("Male")) {
            gen = "m";
        } else if (et_genders.getText().toString().equalsIgnoreCase("Female")) {
            gen = "f";
        }
        // This is the member's id from the launching intent, which tells the server which member
        // to change.
        params.put("member_id", RequestBody.create(MediaType.parse("text/plain"), getIntent().getStringExtra("id")));
        params.put("name", RequestBody.create(MediaType.parse("text/plain"), et_name.getText().toString()));
        params.put("dob", RequestBody.create(MediaType.parse("text/plain"), et_rels.getText().toString()));
        params.put("language_type", RequestBody.create(MediaType.parse("text/plain"), language));
        params.put("gender", RequestBody.create(MediaType.parse("text/plain"), gen));
        params.put("relationship", RequestBody.create(MediaType.parse("text/plain"), et_rel.getText().toString()));
        params.put("token", RequestBody.create(MediaType.parse("text/plain"), token));
        return params;
    }

    private void updateMember() {
        // This stays null when no new photo was picked, and is passed on as the request's file
        // part.
        MultipartBody.Part body = null;
        // The photo is sent only when a new one was chosen here.
        if (!profilePath.isEmpty()) {
            File file = new File(profilePath);
            body = MultipartBody.Part.createFormData("profile", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
        }

        // When offline, a centered long toast is shown and no request is made.
        if (new InternetCheck(this).isConnect()) {
            // The loader is dismissed in both callbacks, so it never stays up after the call ends.
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            // The call is enqueued asynchronously, and its callbacks run on the main thread, so
            // they can start activities and show toasts.
            RetrofitInit.getConnect().createConnection().updateFamilyMember(getParam(), body).enqueue(new Callback<UserProfileResponse>() {
                @Override
                public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                    dialog.dismissLoadingDialog();
                    // A non-2xx reply only closes the loader and shows no message.
                    if (response.isSuccessful()) {
                        // The status must equal "SUCCESS" exactly for the edit to count as saved.
                        if (response.body().getStatus().equals("SUCCESS")) {
                            // finish removes this form, so pressing back from the profile does not
                            // return to the edit screen.
                            startActivity(new Intent(EditNewMember.this, MyProfileActivty.class));
                            finish();
                        } else {
                            // The "" + prefix turns a null message into the text "null" instead of
                            // throwing.
                            Toast.makeText(EditNewMember.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                    Toast.makeText(EditNewMember.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast toast = Toast.makeText(this, "Internet connection lost", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * True when every permission is granted; otherwise asks for the missing ones and the chooser
     * opens from onRequestPermissionsResult.
     */
    private boolean checkPermissions(List<String> permissions) {
        // Only permissions that are not yet granted are collected, so the request asks for just
        // those.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // The answer arrives later in onRequestPermissionsResult, so false is returned now and
            // the caller does not open the chooser.
            requestPermissions(missing.toArray(new String[0]), STORAGE_REQUEST_CODE);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denial stops the flow with a snackbar. If grantResults is empty, the loop
        // passes and the chooser still opens.
        if (requestCode == STORAGE_REQUEST_CODE) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    CommonUtil.showSnackBar(this, "Give Permissions to Upload Image");
                    return;
                }
            }
            startActivityForResult(CommonUtil.getPickImageChooserIntent(this, getCaptureImageOutputUri()), IMAGE_RESULT);
        }
    }

    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        try {
            File imagePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // This creates an empty file named JPEG_<random>.jpg in the app's pictures directory,
            // for the camera app to fill.
            File image = File.createTempFile("JPEG_", ".jpg", imagePath);
            userImagePath = image.getAbsolutePath();
            capture_dir = imagePath.getAbsolutePath();
            // The file is shared as a content Uri through FileProvider under this authority. If an
            // IOException occurs, null is returned and the earlier paths are kept.
            outputFileUri = FileProvider.getUriForFile(getApplicationContext(), "com.galdatro.drlivepatient", image);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputFileUri;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code changes nothing, and the previously picked
        // photo stays in place.
        if (resultCode == RESULT_OK && requestCode == IMAGE_RESULT) {
            // No data Uri means the camera wrote into userImagePath.
            String path = data == null || data.getData() == null ? userImagePath : getPathFromUri(data.getData());
            // path is null when the gallery Uri could not be resolved to a file, and the pick is
            // then ignored.
            if (path != null) {
                // The path that checkOrientation returns becomes the file that updateMember
                // uploads and the preview that is shown.
                profilePath = CommonUtil.checkOrientation(capture_dir, path);
                Glide.with(this).load(profilePath).into(img_pick);
            }
        }
    }

    /**
     * The Uri is resolved to a file path through the MediaStore DATA column.
     */
    private String getPathFromUri(Uri data) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(data, filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // This returns null when the column is absent or the cursor has no rows.
            if (columnIndex < 0 || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(columnIndex);
        } finally {
            // The cursor is closed on every path, including the early return of null.
            cursor.close();
        }
    }
}
