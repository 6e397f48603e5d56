package com.galdatro.drlivepatient;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Gets one picture for the caller, with no screen of its own. The "from" extra picks the source:
 * "camera" takes a photo into a new file of the app's pictures folder, anything else picks one
 * from the gallery. The result carries the picture's Uri as its data.
 */
public class TakeImage extends AppCompatActivity {

    private static final int TAKE_REQUEST = 1;
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            return;
        }
        Intent intent;
        if ("camera".equals(getIntent().getStringExtra("from"))) {
            try {
                File image = File.createTempFile("JPEG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                photoUri = FileProvider.getUriForFile(this, "com.galdatro.drlivepatient", image);
            } catch (IOException e) {
                e.printStackTrace();
                finish();
                return;
            }
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, TAKE_REQUEST);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The camera writes into photoUri and returns no data Uri.
            setResult(RESULT_OK, new Intent().setData(photoUri != null ? photoUri : data.getData()));
        }
        finish();
    }
}
