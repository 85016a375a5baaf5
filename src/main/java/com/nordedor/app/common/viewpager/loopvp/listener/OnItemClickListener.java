/*
 * Callback that receives the position of a clicked item.
 */
package com.nordedor.app.common.viewpager.loopvp.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
