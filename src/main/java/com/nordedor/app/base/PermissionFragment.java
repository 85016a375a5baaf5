package com.nordedor.app.base;

import android.support.v4.app.Fragment;

/**
 * 扩展 Fragment 以进行权限相关动态处理
 *
 */
public abstract class PermissionFragment extends Fragment {

}
