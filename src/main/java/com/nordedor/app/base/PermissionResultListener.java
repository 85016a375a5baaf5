package com.nordedor.app.base;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * The original list stays null until setOriginalPermissionList is called. The setter keeps the
 * caller's list reference and returns this for chaining.
 */
public abstract class PermissionResultListener {

    /**
     * 原始 需要申请的权限列表
     */
    private List<String> originalPermissionList;

    /**
     * 申请权限结果的返回，请先调用 {@link #getOriginalPermissionList()} 获取所申请原始权限列表，
     * 并结合 grantPermissions 判断申请结果
     * @param code 请求码
     * @param grantPermissions 各权限的授予结果
     */
    public abstract void onPermissionsResult(int code,@NonNull List<GrantPermission> grantPermissions);

    /**
     * 获取原始的权限列表
     */
    protected List<String> getOriginalPermissionList(){
        return originalPermissionList;
    }

    protected PermissionResultListener setOriginalPermissionList(List<String> originalPermissionList) {
        this.originalPermissionList = originalPermissionList;
        return this;
    }

}
