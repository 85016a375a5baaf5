// Stand-in for in.srain.cube.views.ptr.util.PtrLocalDisplay (ultra pull-to-refresh): dp to pixels.
package in.srain.cube.views.ptr.util;

import android.content.res.Resources;

public class PtrLocalDisplay {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
