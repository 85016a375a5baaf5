// Stand-in for in.srain.cube.views.ptr.PtrClassicDefaultFooter: the footer that tells the load-more state in words.
package in.srain.cube.views.ptr;

import android.content.Context;

public class PtrClassicDefaultFooter extends PtrClassicStateView {
    public PtrClassicDefaultFooter(Context context) {
        super(context, true, "上拉加载更多", "松开立即加载", "正在加载...", "加载完成");
    }
}
