package com.tx.wljy.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包，下完后打开安装
 */
public class AppUpdateService extends IntentService {
    private static final String SAVE_PATH = "savePath";
    private static final String DOWNLOAD_URL = "downloadUrl";

    public AppUpdateService() {
        super("AppUpdateService");
    }

    /**
     * Both extras are read in onHandleIntent, so the save path must be writable by the app.
     */
    public static void start(Context context, String savePath, String downloadUrl) {
        Intent intent = new Intent(context, AppUpdateService.class);
        intent.putExtra(SAVE_PATH, savePath);
        intent.putExtra(DOWNLOAD_URL, downloadUrl);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        File apk = new File(intent.getStringExtra(SAVE_PATH));
        Request request = new Request.Builder().url(intent.getStringExtra(DOWNLOAD_URL)).build();
        // try-with-resources closes the file, the stream and the response on every path, including
        // the early return.
        try (Response response = new OkHttpClient().newCall(request).execute();
             InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(apk)) {
            // A code outside 2xx ends the download. It is caught below, and the install step never
            // runs.
            if (!response.isSuccessful()) {
                throw new IOException("下载失败：" + response.code());
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            Log.e("AppUpdateService", "download", e);
            return;
        }
        Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws.
        install.setDataAndType(FileProvider.getUriForFile(this, "com.tx.wljy.fileprovider", apk),
                "application/vnd.android.package-archive");
        // NEW_TASK is needed when starting from a service. The read grant lets the installer open
        // the content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(install);
    }
}
