/*
 * Lazily built, process-wide holder of the ApiService proxy. The OkHttp timeouts, the Gson
 * converter and the main-thread callback executor are fixed at construction, and C.BASE_URL is
 * read only at that moment.
 */
package com.velsavo.core.http;

import android.os.Handler;
import android.os.Looper;

import com.velsavo.core.app.C;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client of the app: Gson over OkHttp, pointed at C.BASE_URL.
 */
public class RetrofitManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RetrofitManager instance;

    private final ApiService mService;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(C.BASE_URL)
                .client(client)
                // Answers reach the screens on the main thread, as Retrofit does by itself on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Created once. Every caller of getService shares this proxy and its OkHttp client.
        mService = retrofit.create(ApiService.class);
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public ApiService getService() {
        return mService;
    }
}
