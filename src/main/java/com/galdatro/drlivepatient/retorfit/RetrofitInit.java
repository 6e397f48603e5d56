package com.galdatro.drlivepatient.retorfit;

import android.os.Handler;
import android.os.Looper;

import com.galdatro.drlivepatient.utility.MyAppConstants;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiInterface for the backend. The address comes from the system property
 * "drlive.base.url" (read on every createConnection), else MyAppConstants.BASE_URL. It must end
 * with a slash, because the ApiInterface paths are relative. Callbacks run on the main thread,
 * as the screens expect.
 */
public class RetrofitInit {

    private static RetrofitInit connect;
    private final OkHttpClient client = new OkHttpClient();

    private RetrofitInit() {
    }

    public static synchronized RetrofitInit getConnect() {
        if (connect == null)
            connect = new RetrofitInit();
        return connect;
    }

    public ApiInterface createConnection() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("drlive.base.url", MyAppConstants.BASE_URL))
                .client(client)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
