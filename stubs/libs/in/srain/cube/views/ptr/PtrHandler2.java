// Stand-in for in.srain.cube.views.ptr.PtrHandler2: the app's answers for pull-to-refresh and load-more.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler2 {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);

    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    void onLoadMoreBegin(PtrFrameLayout frame);
}
