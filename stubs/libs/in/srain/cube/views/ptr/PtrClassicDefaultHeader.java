// Stand-in for in.srain.cube.views.ptr.PtrClassicDefaultHeader: the header that tells the pull-to-refresh state in words.
package in.srain.cube.views.ptr;

import android.content.Context;

public class PtrClassicDefaultHeader extends PtrClassicStateView {
    public PtrClassicDefaultHeader(Context context) {
        super(context, false, "下拉刷新", "松开立即刷新", "正在刷新...", "刷新完成");
    }
}
