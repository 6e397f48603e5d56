/*
 * Displays a prescription PDF taken from the "image" intent extra and lets the user save files
 * through the system DownloadManager. One button saves the PDF and the other saves the image whose
 * URL comes from the "imageString" extra; both go into a "File" folder under the public Pictures
 * directory. onCreate starts a background task that opens the PDF URL, and the task feeds the
 * resulting stream into the PDFView on the main thread. Each save button checks permissions,
 * enqueues its download and stores the returned id. A receiver registered in onCreate and
 * unregistered in onDestroy matches each completed download against the two stored ids and shows a
 * confirmation dialog when one matches.
 */
package com.galdatro.drlivepatient;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PrescriptionActivty extends AppCompatActivity {
    @BindView(R.id.img_back) ImageView img_back;
    @BindView(R.id.img_src) PDFView img_src;
    @BindView(R.id.tv_download) ConstraintLayout tv_download;
    @BindView(R.id.tv_savegallery) TextView tv_savegallery;
    @BindView(R.id.tv_savepdf) TextView tv_savepdf;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.tView) TextView tView;
    private ProgressDialog progressDialog;
    /**
     * Id returned by enqueue for the image download. It stays 0 until the first image save, and
     * onDownloadComplete compares incoming ids with it.
     */
    private long downloadGalleryId;
    private Bitmap bitmap;
    /**
     * Id returned by enqueue for the PDF download, compared by onDownloadComplete in the same way
     * as downloadGalleryId.
     */
    private long downloadID;
    private static final String TAG = "PrescriptionActivty";
    /**
     * Request code shared by both save buttons when they ask for permissions.
     */
    private final int PERMISSION_CODE = 108;
    /**
     * Holds the "imageString" extra from onCreate and is passed as the URL to
     * downloadImageGallery.
     */
    public String imageformat = "";
    private int i = 0;
    private Handler hdlr = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_prescription);
        // Binding has to follow setContentView, because the generated binding looks the views up
        // in the inflated layout; until it runs, every @BindView field is null.
        ButterKnife.bind(this);
        // Only "imageString" is kept in a field. The "image" extra is read again for the viewer
        // task and on every PDF-save tap, so the viewer and the PDF download use the same URL.
        imageformat = getIntent().getStringExtra("imageString");
        //FOR PDF
        new RetrivePDFfromUrl().execute(getIntent().getStringExtra("image"));

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tv_savepdf.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // All three permissions must already be granted. If
                                            // any is missing, the tap only asks for them and
                                            // starts no download, so the user has to tap again
                                            // after granting.
                                            if (ContextCompat.checkSelfPermission(PrescriptionActivty.this,
                                                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                                    && ContextCompat.checkSelfPermission(PrescriptionActivty.this,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                                    && ContextCompat.checkSelfPermission(PrescriptionActivty.this,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                                                downloadImageFile(getIntent().getStringExtra("image"));
                                            } else {
                                                // Activity.requestPermissions exists only from API
                                                // 23. Below that, this branch does nothing, because
                                                // those releases grant these permissions at install
                                                // time.
                                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    PrescriptionActivty.this.requestPermissions(new String[]{
                                                            Manifest.permission.CAMERA,
                                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                    }, PERMISSION_CODE);
                                                }

                                            }
                                        }

                                    }
        );


        // Works like the PDF button, but downloads from imageformat instead of the "image" extra.
        tv_savegallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(PrescriptionActivty.this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(PrescriptionActivty.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(PrescriptionActivty.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    downloadImageGallery(imageformat);
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PrescriptionActivty.this.requestPermissions(new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, PERMISSION_CODE);
                    }
                }
            }

        });

        // The receiver hears every download completion on the device, which is why
        // onDownloadComplete filters by id. The matching unregisterReceiver call is in onDestroy.
        registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Hands the URL to DownloadManager as "filename.pdf" under Pictures/File and returns at once.
     * The transfer runs in the system service, and its completion arrives later through
     * onDownloadComplete.
     */
    void downloadImageFile(String url) {
        // mkdir creates only the final "File" level, so this relies on the public Pictures
        // directory already existing.
        File direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/File/");

        if (!direct.exists()) {
            direct.mkdir();
            Log.d("LOG_TAG", "dir created for first time");
        }

        DownloadManager downloadmanager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The download may use Wi-Fi or mobile data but not roaming, and its notification stays
        // after it finishes. The MIME type is fixed as application/pdf, and every call uses the
        // same title and file name.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle("filename.pdf")
                .setMimeType("application/pdf")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, File.separator + "File" + File.separator + "filename.pdf");

        // Storing the new id replaces the previous one, so only the most recent PDF download can
        // trigger the dialog.
        downloadID = downloadmanager.enqueue(request);


    }


    /**
     * Takes the URL as its first argument and connects off the main thread. It returns a buffered
     * stream only when the response code is 200; any other status, or an IOException, yields null.
     */
    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... strings) {
            // we are using inputstream
            // to get the PDF and populate
            // it in the pdf view class.
            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // Any status except 200 leads to null and the toast. For example, a 404 response
                // disconnects here and returns null, and so does a 302 redirect that was not
                // followed.
                if (urlConnection.getResponseCode() == 200) {
                    // if response code = 200 ok
                    // then here will be the response
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // after the execution of our async
            // task we are loading our pdf in our pdf view.
            if (inputStream == null) {
                Toast.makeText(PrescriptionActivty.this, "Unable to load the prescription", Toast.LENGTH_LONG).show();
                return;
            }
            // PDFView reads and renders from this stream. The HTTP connection opened in
            // doInBackground stays open while the stream is being read.
            img_src.fromStream(inputStream).load();

        }
    }



    /**
     * EXTRA_DOWNLOAD_ID falls back to -1 when the broadcast carries no id, so such a broadcast
     * matches neither stored id.
     */
    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            //Fetching the download id received with the broadcast
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            //Checking if the received broadcast is for our enqueued download by matching download id

            if (downloadID == id) {
                confirmDialog();
            }

            // This check is independent of the PDF check, so the PDF download and the image
            // download each produce their own dialog.
            if (downloadGalleryId == id) {
                confirmDialog();
            }
        }
    };


    // unregister the broadcast receiver.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate. Without it, the receiver would outlive this
        // activity.
        unregisterReceiver(onDownloadComplete);
    }

    /**
     * Shows the confirmation layout, inflated with no parent, as the dialog body. No buttons are
     * added here, so any way to close it comes from the layout or from default dialog behaviour.
     */
    void confirmDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_popup_for_confirm_presc, null);
        mBuilder.setView(mView);
        AlertDialog dialog = mBuilder.create();
        dialog.show();
    }


    /**
     * Does the same as downloadImageFile but saves "filename.jpg" with MIME type image/jpeg. It
     * gets the DownloadManager through the application context; the URL passed in is imageformat.
     */
    void downloadImageGallery(String url) {
        File direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/File/");
        if (!direct.exists()) {
            direct.mkdir();
            Log.d("LOG_TAG", "dir created for first time");
        }
        DownloadManager downloadmanager = (DownloadManager) getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle("filename.jpg")
                .setMimeType("image/jpeg")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, File.separator + "File" + File.separator + "filename.jpg");

        // Like downloadID, this overwrites the earlier image id, so only the latest image save is
        // matched on completion.
        downloadGalleryId = downloadmanager.enqueue(request);
    }


    /**
     * Creates a new dialog on every call and replaces the stored reference. The dialog cannot be
     * cancelled and is determinate with a maximum of 100; progressDialog_TYPE_ is a style such as
     * ProgressDialog.STYLE_HORIZONTAL.
     */
    private void showProgressDialog(String text, int progressDialog_TYPE_) {

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.setIndeterminate(false);
        progressDialog.setMessage(text);
        progressDialog.setProgressStyle(progressDialog_TYPE_);
        progressDialog.show();
    }

    /**
     * Dismisses only the most recently created dialog. The null check covers a call made before
     * showProgressDialog has ever run.
     */
    private void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
