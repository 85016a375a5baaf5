/*
 * Serializable pair of a permission name and an int grant state, filled by chained setters.
 */
package com.nordedor.app.base;

import java.io.Serializable;

public class GrantPermission implements Serializable {

    /**
     * 权限，调用 Manifest.permission 标准权限
     */
    private String permission;

    /**
     * 是否被授予权限，
     * {@link android.content.pm.PackageManager#PERMISSION_GRANTED}
     * {@link android.content.pm.PackageManager#PERMISSION_DENIED}
     */
    private int granted;

    public String getPermission() {
        return permission;
    }

    /**
     * Returning this allows new GrantPermission().setPermission(p).setGranted(g) in one
     * expression; setGranted below works the same way.
     */
    public GrantPermission setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public int getGranted() {
        return granted;
    }

    public GrantPermission setGranted(int granted) {
        this.granted = granted;
        return this;
    }
}
