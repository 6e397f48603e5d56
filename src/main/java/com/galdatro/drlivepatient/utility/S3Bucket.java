package com.galdatro.drlivepatient.utility;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one local file to the upload store as soon as it is created. The store takes an HTTP
 * POST, multipart/form-data with the file in the part named "file", at the system property
 * "drlive.upload.url" (else MyAppConstants.BASE_URL + "upload"), and answers JSON
 * {"url": "<address of the stored file>"}. That address reaches the listener on the main thread.
 * A failed upload is only logged.
 */
public class S3Bucket {

    private static final String TAG = "S3Bucket";
    private static final OkHttpClient client = new OkHttpClient();

    public S3Bucket(Context context, String filePath, UploadListener uploadListener) {
        File file = new File(filePath);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder()
                .url(System.getProperty("drlive.upload.url", MyAppConstants.BASE_URL + "upload"))
                .post(requestBody)
                .build();
        Handler mainHandler = new Handler(context.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "upload failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String url = new JSONObject(response.body().string()).getString("url");
                    mainHandler.post(() -> uploadListener.onUploadComplete(url));
                } catch (JSONException e) {
                    Log.e(TAG, "upload failed with HTTP " + response.code(), e);
                }
            }
        });
    }

    public interface UploadListener {
        void onUploadComplete(String url);
    }
}
