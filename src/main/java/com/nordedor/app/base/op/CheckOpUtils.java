/*
 * Checks whether the app holds a permission by asking AppOpsManager for an op's mode.
 * getPermisionResult calls checkOp through reflection, building its parameter classes and
 * arguments with CheckOpReflectUtil from a fixed type list, and both public checks compare that
 * mode with MODE_ALLOWED. The String overload first maps a permission name to its op code through
 * CheckOpValue.
 */
package com.nordedor.app.base.op;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

public class CheckOpUtils {

    /**
     * Parameter list for checkOp: op, uid and package name; "string" resolves to String.class.
     */
    private static final String[] type = { "int", "int", "string" };

    @SuppressLint("InlinedApi")
    private static int getPermisionResult(Context context, int permValue) {
        // -1 survives only on the pre-19 path when the flag bit is clear; it differs from
        // MODE_ALLOWED, so callers report not granted.
        int result = -1;
        // AppOpsManager and APP_OPS_SERVICE exist only from API 19.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                AppOpsManager aom = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

                Class<? extends AppOpsManager> c = aom.getClass();
                Class<?>[] paramsTypes = CheckOpReflectUtil.getMethodClass(type);

                Method method = c.getMethod("checkOp", paramsTypes);

                // Arguments travel as text and getMethodObject turns the first two back into
                // Integer values to match the int parameters.
                String[] params = { permValue + "", android.os.Process.myUid() + "", context.getPackageName() };

                Object[] arglist = CheckOpReflectUtil.getMethodObject(type, params);

                result = (Integer) method.invoke(aom, arglist);

            } catch (Exception e) {
                // Any failure in lookup, conversion or invocation yields MODE_ERRORED, which both
                // isPermisionGranted overloads read as not granted.
                result = AppOpsManager.MODE_ERRORED;
                Log.d("chekop", e.toString());
            }
        } else {
            // Below API 19 the answer rests only on one bit of the application's flags.
            if ((context.getApplicationInfo().flags & 0x8000000) == 0x8000000) {
                result = AppOpsManager.MODE_ALLOWED;
            }
        }

        return result;
    }

    /**
     * 按 op 值判断权限是否有授权
     *
     * @param context
     * @param permValue
     */
    public static boolean isPermisionGranted(Context context, int permValue) {
        boolean result = false;

        if (getPermisionResult(context, permValue) == AppOpsManager.MODE_ALLOWED) {
            result = true;
        }

        return result;
    }

    /**
     * 是否有权限，需要在 {@link CheckOpValue#permissionOpMap} 中有定义
     *
     * @param context
     * @param permission 例如：Manifest.permission.CAMERA
     */
    public static boolean isPermisionGranted(Context context, String permission) {
        boolean result = true;

        // Throwing here keeps the next line from unboxing a null Integer for an unmapped
        // permission.
        if (!isCheckEnable(permission))
            throw new RuntimeException(permission + "  not support");

        int opInt = CheckOpValue.permissionOpMap.get(permission);

        if (getPermisionResult(context, opInt) != AppOpsManager.MODE_ALLOWED) {
            result = false;

            Log.d("checkop", permission + " not granted");
        } else {
            Log.d("checkop", permission + "  granted");
        }

        return result;
    }

    /**
     * 权限标识符可以使用该方法检查
     *
     * @param permission
     */
    public static boolean isCheckEnable(String permission) {
        boolean result = false;

        if (CheckOpValue.permissionOpMap.get(permission) != null)
            result = true;

        return result;
    }
}
