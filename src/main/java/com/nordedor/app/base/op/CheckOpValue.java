/*
 * Lookup table from permission name strings to the integer op codes that CheckOpUtils passes to
 * AppOpsManager.checkOp. The static block fills the map once, when the class is first used, so it
 * is complete before any lookup reads it.
 */
package com.nordedor.app.base.op;

import android.Manifest;

import java.util.HashMap;
import java.util.Map;

/**
 * 权限与 AppOps op 值的对应表
 */
public class CheckOpValue {

    public static final int OP_GRANTED = 0;

    /**
     * Only keys present here pass CheckOpUtils.isCheckEnable; supporting another permission means
     * adding its name and op code in the static block. It is a plain public HashMap, so a put from
     * any caller changes the result of every later check.
     */
    public static final Map<String, Integer> permissionOpMap = new HashMap<String, Integer>();

    static {// 静态初始化map

        // 联系人权限
        permissionOpMap.put(Manifest.permission.WRITE_CONTACTS, 5);
        // Each key holds one code; putting the same permission again would replace the earlier
        // value.
        permissionOpMap.put(Manifest.permission.READ_CONTACTS, 4);

        // 电话权限
        permissionOpMap.put(Manifest.permission.READ_CALL_LOG, 6);
        permissionOpMap.put(Manifest.permission.READ_PHONE_STATE, 51);
        permissionOpMap.put(Manifest.permission.CALL_PHONE, 13);
        permissionOpMap.put(Manifest.permission.WRITE_CALL_LOG, 7);
        permissionOpMap.put(Manifest.permission.USE_SIP, 53);

        // A literal string rather than a Manifest constant; lookups compare with String.equals, so
        // callers must pass exactly this text.
        permissionOpMap.put("com.android.voicemail.permission.ADD_VOICEMAIL", 52);

        // 日历权限
        permissionOpMap.put(Manifest.permission.READ_CALENDAR, 8);
        permissionOpMap.put(Manifest.permission.WRITE_CALENDAR, 9);

        // 相机权限
        permissionOpMap.put(Manifest.permission.CAMERA, 26);

        // 传感器权限
        permissionOpMap.put(Manifest.permission.BODY_SENSORS, 56);

        // 位置
        permissionOpMap.put(Manifest.permission.ACCESS_FINE_LOCATION, 1);
        permissionOpMap.put(Manifest.permission.ACCESS_COARSE_LOCATION, 0);

        // 存储
        permissionOpMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, 59);
        permissionOpMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 60);

        // 麦克风
        permissionOpMap.put(Manifest.permission.RECORD_AUDIO, 27);

        // 短信
        permissionOpMap.put(Manifest.permission.READ_SMS, 14);
        permissionOpMap.put(Manifest.permission.RECEIVE_WAP_PUSH, 19);
        permissionOpMap.put(Manifest.permission.RECEIVE_MMS, 18);
        permissionOpMap.put(Manifest.permission.RECEIVE_SMS, 16);
        permissionOpMap.put(Manifest.permission.SEND_SMS, 20);


        // 悬浮窗
        permissionOpMap.put(Manifest.permission.SYSTEM_ALERT_WINDOW, 24);
    }

}
