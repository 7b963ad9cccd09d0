package com.soltaro.a.watercreditplatform.base;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

/**
 * Answer of a {@link com.soltaro.a.watercreditplatform.uitl.NetworkUtils} request, delivered on
 * the main thread: the body text of a 2xx reply to onSuccess; a network failure or a non-2xx
 * reply to onError. A JSONException thrown by onSuccess ends that answer's handling.
 */
public abstract class CustomCallBack implements Callback {

    public abstract void onSuccess(Call call, String response) throws JSONException;

    public abstract void onError(Call call, IOException e);

    @Override
    public void onFailure(Call call, IOException e) {
        error(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // try-with-resources closes the body on every path, the non-2xx return included.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                error(call, new IOException("HTTP " + response.code()));
                return;
            }
            // The body is read here, before the try closes it, and only the text is passed to the
            // main thread.
            String text = body.string();
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    // A JSONException from onSuccess is dropped, and no onError follows it.
                    onSuccess(call, text);
                } catch (JSONException ignored) {
                }
            });
        } catch (IOException e) {
            // A failure while reading the body also goes to onError.
            error(call, e);
        }
    }

    private void error(Call call, IOException e) {
        // onError always runs on the main thread, like onSuccess.
        new Handler(Looper.getMainLooper()).post(() -> onError(call, e));
    }
}
