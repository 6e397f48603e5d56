/*
 * Shows a PDF whose URL arrives in the launching intent's "pdf_file" extra, and lets the user save
 * it through the system download manager. onCreate inflates the layout into the inherited drawer
 * and starts a background fetch, whose stream goes to the PDF viewer on the main thread. It also
 * registers a receiver for download-complete broadcasts. The download button needs camera and both
 * storage permissions, and remembers the id of the download it enqueues; the receiver matches that
 * id before showing a confirmation dialog.
 */
package com.galdatro.drlivepatient;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebViewActivity extends BaseActivty implements View.OnClickListener {
    private ImageView img_backs;
    private String file_pdf, app_url;
    private PDFView img_view;
    private ConstraintLayout tv_download;
    /**
     * Id of the latest enqueued download, 0 until one is enqueued. Each press overwrites it, so
     * only the latest download's completion opens the dialog.
     */
    private long downloadID;
    private static final int PERMISSION_CODE = 108;
    public static final String TAG = "PreviousFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent and inserted at index 0 of the base activity's
        // drawer, so it sits beneath any drawer children already added. The findViewById calls in
        // initView rely on this view being attached first.
        View contentView = inflater.inflate(R.layout.activity_web_view2, null, false);
        drawerLayout.addView(contentView, 0);
        initView();
        // Registered for the activity's whole lifetime and paired with the unregister in
        // onDestroy. The broadcast covers any download, so filtering by id happens in onReceive.
        registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    private void extraData() {
        file_pdf = getIntent().getStringExtra("pdf_file");
    }

    /**
     * Order matters here: extraData must fill file_pdf before it is copied into app_url and passed
     * to the fetch task.
     */
    void initView() {
        img_backs = findViewById(R.id.img_backs);
        img_view = findViewById(R.id.img_view);
        tv_download = findViewById(R.id.tv_download);
        img_backs.setOnClickListener(v -> {
            onBackPressed();
        });
        extraData();
        app_url = file_pdf;
        new RetrivePDFfromUrl().execute(file_pdf);

        tv_download.setOnClickListener(view -> {
            // All three permissions must already be granted. If any is missing, the click only
            // requests them (on API 23 and above) and does not download.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                // A null or empty URL makes the click do nothing, even with the permissions
                // granted.
                if (app_url != null) {
                    if(!app_url.equalsIgnoreCase("")) {
                        downloadImageFile1(app_url);
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_CODE);
            }

        });

    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first. The intent then brings MyBookingsActivty forward,
        // and CLEAR_TOP removes any activities above an existing instance of it.
        super.onBackPressed();
        Intent intent = new Intent(WebViewActivity.this, MyBookingsActivty.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        WebViewActivity.this.startActivity(intent);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Enqueues imgPath as a PDF saved to Downloads/File/filename.pdf. Every call uses that same
     * fixed name and title, and the returned id replaces downloadID.
     */
    void downloadImageFile1(String imgPath) {
        Toast.makeText(this, "Downloading....", Toast.LENGTH_SHORT).show();

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + "/File/");

        if (!folder.exists()) {
            folder.mkdir();
            Log.d("LOG_TAG", "dir created for first time");
        }

        DownloadManager downloadmanager =
                (DownloadManager) this.getApplicationContext()
                        .getSystemService(DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(imgPath);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI
                        | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle("filename.pdf")
                .setMimeType("application/pdf")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, File.separator + "File" + File.separator + "filename.pdf");
        downloadID = downloadmanager.enqueue(request);
    }

    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadID == id) {
                // Completions with a different id, such as an earlier download replaced in
                // downloadID, are ignored.
                confirmDialog();
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; without it the receiver would outlive the
        // destroyed activity.
        unregisterReceiver(onDownloadComplete);
    }

    /**
     * Shows the confirmation layout with no title or buttons set, so it closes only through the
     * builder's default cancel behaviour.
     */
    void confirmDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(WebViewActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        int layout = R.layout.dialog_popup_for_confirm_recept;
        View dialogView = inflater.inflate(layout, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.create().show();
    }


    /**
     * A non-static inner task, so it holds the activity and updates img_view from onPostExecute on
     * the main thread.
     */
    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... strings) {
            // we are using inputstream
            // to get the PDF data, so we are defining
            // a new inputstream to read the data from URL
            InputStream inputStream = null;
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(strings[0]);
                // below is the step where we are
                // creating our connection.
                urlConnection = (HttpURLConnection) url.openConnection();
                // Only HTTP 200 yields a stream. Any other status disconnects and leaves
                // inputStream null, which onPostExecute reports as a load failure.
                if (urlConnection.getResponseCode() == 200) {
                    // response is success.
                    // we are getting input stream from url
                    // and storing it in our inputStream
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                // this is the method
                // to handle errors.
                e.printStackTrace();
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                return null;
            }
            // On success the connection stays open, because the returned stream is read later by
            // the PDF viewer.
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // after the execution of our async
            // task we are loading our pdf in our pdf view.
            if (inputStream == null) {
                Toast.makeText(WebViewActivity.this, "Unable to load the PDF", Toast.LENGTH_SHORT).show();
                return;
            }
            img_view.fromStream(inputStream).load();
        }
    }
}
