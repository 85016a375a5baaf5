package com.nordedor.app.base;

import android.support.v4.app.FragmentActivity;

/**
 * 扩展 {@link FragmentActivity}
 * */
public abstract class PermissionActivity extends FragmentActivity{
}
