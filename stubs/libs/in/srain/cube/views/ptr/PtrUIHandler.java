// Stand-in for in.srain.cube.views.ptr.PtrUIHandler: views told of the pull state by PtrFrameLayout.
package in.srain.cube.views.ptr;

public interface PtrUIHandler {
    int STATE_PULL = 1;     // dragged, not yet far enough
    int STATE_RELEASE = 2;  // far enough: releasing starts the work
    int STATE_WORKING = 3;  // refreshing / loading more
    int STATE_COMPLETE = 4; // refreshComplete() was called

    /** loadMore: the state is of the bottom pull (footer) rather than the top pull (header). */
    void onUIStateChange(PtrFrameLayout frame, boolean loadMore, int state);
}
