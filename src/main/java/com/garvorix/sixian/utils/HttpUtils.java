/*
 * Sends form posts through one shared OkHttpClient and hands each result back through a Handler on
 * the main Looper, so callbacks may touch views. okPost builds the body from the params, adds the
 * operId header, enqueues the call and returns at once. The result comes later as onSuccess or
 * onError on the main thread.
 */
package com.garvorix.sixian.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.linling.mylibrary.utils.SPUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Posts to the server; the callbacks run on the main thread. */
public class HttpUtils {
    /**
     * Shared by all calls, so connections and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * onError gets a null response for a network failure and a null exception for a reply that is
     * not a success.
     */
    public interface OnPostCall {
        void onSuccess(String json, Call call, Response response);

        void onError(Call call, Response response, Exception e);
    }

    /**
     * Posts the params as a form to Constants.SERVER_URL + url, with the signed-in user's operId
     * (from the preferences, "" when none) in the header "operId".
     */
    public static void okPost(Context context, String url, Map<String, Object> params, final OnPostCall call) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Each value goes through String.valueOf, so an int 5 is sent as "5" and a null value
            // as the text "null".
            body.add(e.getKey(), String.valueOf(e.getValue()));
        }
        Request request = new Request.Builder()
                .url(Constants.SERVER_URL + url)
                .header("operId", (String) SPUtils.get(context, "operId", ""))
                .post(body.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        call.onError(c, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call c, final Response response) throws IOException {
                // Read on OkHttp's thread before posting, since the body is read from the network
                // and can be read only once.
                final String json = response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only 2xx codes count as success; for any other code the body read above
                        // is dropped and onError gets the response.
                        if (response.isSuccessful()) {
                            call.onSuccess(json, c, response);
                        } else {
                            call.onError(c, response, null);
                        }
                    }
                });
            }
        });
    }
}
