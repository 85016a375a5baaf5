// Stand-in for com.pgyersdk.update.javabean.AppBean: the newest version the update service names.
package com.pgyersdk.update.javabean;

public class AppBean {
    private final int versionCode;
    private final String downloadURL;

    public AppBean(int versionCode, String downloadURL) {
        this.versionCode = versionCode;
        this.downloadURL = downloadURL;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
