/*
 * Builds one shared Retrofit on first use and creates a new service proxy on every call. The
 * method is synchronized so that parallel first calls cannot build two clients.
 */
package com.dravetix.navigation.map.lite.net.net;

import android.text.TextUtils;

import com.dravetix.navigation.map.lite.util.AppUtils;
import com.dravetix.navigation.map.lite.util.GsonUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the services of the app's own API, at the base URL set by the manifest's API_BASE_URL. */
public class HttpUtils {
    private static Retrofit retrofit;

    public static synchronized <T> T getService(Class<T> service) {
        if (retrofit == null) {
            // The interceptor reads the cached userId on every request, so signing in or out takes
            // effect without rebuilding the client; no header is sent when the id is null or
            // empty.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                String userId = CacheUtils.getLoginData().getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    request.header("userId", userId);
                }
                return chain.proceed(request.build());
            }).build();
            // Retrofit rejects a base URL whose path lacks a trailing slash, so API_BASE_URL must
            // end in one.
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppUtils.getMetaDataString("API_BASE_URL"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(GsonUtils.createGson()))
                    .addCallAdapterFactory(new CommonCallAdapterFactory())
                    .build();
        }
        return retrofit.create(service);
    }
}
