/*
 * WebView subclass of the com.tencent.smtt.sdk WebView whose constructors pass straight to the
 * superclass and whose only change is in touch dispatch.
 */
package com.nordedor.app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.WebView;

import java.util.Map;

public class CustomerWebVIew extends WebView {

    public CustomerWebVIew(Context context) {
        super(context);
    }

    public CustomerWebVIew(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomerWebVIew(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public CustomerWebVIew(Context context, AttributeSet attributeSet, int i, boolean b) {
        super(context, attributeSet, i, b);
    }

    public CustomerWebVIew(Context context, AttributeSet attributeSet, int i, Map<String, Object> map, boolean b) {
        super(context, attributeSet, i, map, b);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means no touch event reaches the page or its
        // children, and the parent treats each ACTION_DOWN as unhandled, so the rest of that
        // gesture is not sent here.
        return false;
    }
}
