// Stand-in for cn.sharesdk.framework.Platform (a sharing service): a platform is usable when its
// client app is installed, and a share hands the params to that app with an ACTION_SEND intent.
package cn.sharesdk.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.HashMap;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 9;

    private final String mName;
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    /** The client app's package: WeChat for Wechat and WechatMoments, QQ for QQ and QZone. */
    private String clientPackage() {
        if (Wechat.NAME.equals(mName) || WechatMoments.NAME.equals(mName)) {
            return "com.tencent.mm";
        }
        if (QQ.NAME.equals(mName) || QZone.NAME.equals(mName)) {
            return "com.tencent.mobileqq";
        }
        // Any name other than these four gets no client, so isClientValid is false and share ends
        // in onError, while the real SDK also serves platforms that need neither of these two
        // clients, such as Sina Weibo.
        return null;
    }

    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application context", e);
        }
    }

    public boolean isClientValid() {
        String pkg = clientPackage();
        if (pkg == null) {
            return false;
        }
        try {
            appContext().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(ShareParams sp) {
        if (!isClientValid()) {
            fail(new IllegalStateException("the " + mName + " client is not installed"));
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{sp.text, sp.titleUrl, sp.url, sp.imageUrl, sp.imagePath}) {
            if (part != null && !part.isEmpty() && text.indexOf(part) < 0) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(clientPackage())
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text.toString())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (sp.title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, sp.title);
        }
        try {
            appContext().startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            fail(e);
            return;
        }
        // Success is reported as soon as the client's activity starts, before the user has shared
        // anything, and onCancel is never called here; the real SDK reports completion or
        // cancellation from what the client answers.
        if (mListener != null) {
            HashMap<String, Object> result = new HashMap<>();
            result.put("package", clientPackage());
            result.put("text", text.toString());
            mListener.onComplete(this, ACTION_SHARE, result);
        }
    }

    private void fail(Throwable t) {
        if (mListener != null) {
            mListener.onError(this, ACTION_SHARE, t);
        }
    }

    public static class ShareParams {
        String text, title, titleUrl, url, imageUrl, imagePath;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        /** Every kind goes to the client as text: the text, then the links and image address. */
        public void setShareType(int shareType) {
        }
    }
}
