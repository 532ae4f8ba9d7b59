/*
 * Stand-in for RongCloud IM (io.rong, a chat service that can't be had here): users, groups,
 * conversations and text messages, carried through the app's backend stand-in (its rong/ paths),
 * so that two users of the app exchange messages for real.
 */
package io.rong.imkit;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** calls the backend stand-in's rong/ paths off the main thread and answers on it */
public class ChatServer {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public interface Answer {
        /** data of the answer, or null with the server's message when it failed */
        void onAnswer(JsonElement data, String error);
    }

    static String baseUrl() {
        String url = System.getProperty("wljy.server", System.getenv("WLJY_SERVER"));
        return url == null ? "http://127.0.0.1:8088/" : url;
    }

    public static void call(final String path, final Map<String, String> params, final Answer answer) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonElement data = null;
                String error;
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
                try (Response response = client.newCall(new Request.Builder().url(baseUrl() + "rong/" + path)
                        .post(form.build()).build()).execute()) {
                    JsonObject body = new JsonParser().parse(response.body().string()).getAsJsonObject();
                    error = body.get("code").getAsInt() == 1 ? null : body.get("msg").getAsString();
                    data = error == null ? body.get("data") : null;
                } catch (IOException | RuntimeException e) {
                    error = String.valueOf(e.getMessage());
                }
                final JsonElement finalData = data;
                final String finalError = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        answer.onAnswer(finalData, finalError);
                    }
                });
            }
        }).start();
    }
}
