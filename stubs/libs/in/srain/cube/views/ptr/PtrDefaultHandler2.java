// Stand-in for in.srain.cube.views.ptr.PtrDefaultHandler2: the default "can be pulled down" test.
package in.srain.cube.views.ptr;

import android.view.View;

public class PtrDefaultHandler2 {
    /** True when the content is scrolled to its top (it cannot scroll further up). */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return content != null && !content.canScrollVertically(-1);
    }
}
