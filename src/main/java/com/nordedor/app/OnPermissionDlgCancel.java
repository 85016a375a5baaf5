/*
 * Callback with a single no-argument method, onCancel, for cancellation notices.
 */
package com.nordedor.app;

public interface OnPermissionDlgCancel {
    void onCancel();
}
