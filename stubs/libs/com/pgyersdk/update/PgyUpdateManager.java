// Stand-in for com.pgyersdk.update.PgyUpdateManager (an app update service): asks the update
// service at the nordedor.baseUrl setting (GET <base>stub/update?package=...) for the newest
// version, downloads the apk into the app's cache and starts its install.
package com.pgyersdk.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pgyersdk.update.javabean.AppBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class PgyUpdateManager {
    private static final String APK_NAME = "update.apk";
    private static DownloadFileListener sDownloadListener;

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application context", e);
        }
    }

    private static File apkFile() {
        return new File(appContext().getCacheDir(), APK_NAME);
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        int code = conn.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            throw new IOException("HTTP " + code + " from " + url);
        }
        return conn;
    }

    /** Fetches the apk into the cache, reporting to the DownloadFileListener of the last builder registered. */
    public static void downLoadApk(final String url) {
        final DownloadFileListener listener = sDownloadListener;
        final File file = apkFile();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = open(url);
                    long total = conn.getContentLength();
                    long done = 0;
                    int lastPercent = -1;
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            final int percent = total > 0 ? (int) (done * 100 / total) : -1;
                            if (percent != lastPercent && listener != null) {
                                lastPercent = percent;
                                main().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgressUpdate(percent);
                                    }
                                });
                            }
                        }
                    } finally {
                        conn.disconnect();
                    }
                    final Uri uri = Uri.fromFile(file);
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.downloadSuccessful(uri);
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    file.delete();
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.downloadFailed();
                            }
                        }
                    });
                }
            }
        }, "apk-download").start();
    }

    /** Starts the system installer on the downloaded apk. */
    public static void installApk(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        appContext().startActivity(intent);
    }

    public static class Builder {
        private UpdateManagerListener mUpdateListener;
        private DownloadFileListener mDownloadListener;
        private boolean mDeleteHistoryApk;

        /** The stand-in shows no update dialog of its own, so forced and retry prompts do not apply. */
        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean canRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean delete) {
            mDeleteHistoryApk = delete;
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            mUpdateListener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            mDownloadListener = listener;
            return this;
        }

        /** Asks the update service for the newest version of this package and compares it with the installed one. */
        public void register() {
            sDownloadListener = mDownloadListener;
            final Context context = appContext();
            if (mDeleteHistoryApk) {
                apkFile().delete();
            }
            final UpdateManagerListener listener = mUpdateListener;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String pkg = context.getPackageName();
                        int installed = context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
                        String base = System.getProperty("nordedor.baseUrl", "https://service.example/");
                        if (!base.endsWith("/")) {
                            base += "/";
                        }
                        HttpURLConnection conn = open(base + "stub/update?package=" + URLEncoder.encode(pkg, "UTF-8"));
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        try (InputStream in = conn.getInputStream()) {
                            byte[] buf = new byte[4096];
                            for (int n; (n = in.read(buf)) != -1; ) {
                                body.write(buf, 0, n);
                            }
                        } finally {
                            conn.disconnect();
                        }
                        JSONObject json = JSON.parseObject(body.toString("UTF-8"));
                        if (json == null || json.getInteger("versionCode") == null) {
                            throw new IOException("no versionCode in the update answer");
                        }
                        final AppBean bean = new AppBean(json.getIntValue("versionCode"), json.getString("downloadURL"));
                        final boolean newer = bean.getVersionCode() > installed;
                        main().post(new Runnable() {
                            @Override
                            public void run() {
                                // With no UpdateManagerListener the answer is dropped and nothing
                                // is shown, whereas the library then shows its own update dialog.
                                if (listener == null) {
                                    return;
                                }
                                if (newer) {
                                    listener.onUpdateAvailable(bean);
                                } else {
                                    listener.onNoUpdateAvailable();
                                }
                            }
                        });
                    } catch (final Exception e) {
                        main().post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.checkUpdateFailed(e);
                                }
                            }
                        });
                    }
                }
            }, "update-check").start();
        }
    }
}
