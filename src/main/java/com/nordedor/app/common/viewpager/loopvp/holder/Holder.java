/*
 * Item-view contract: createView builds the view from a context, then UpdateUI binds one
 * position's data to it.
 */
package com.nordedor.app.common.viewpager.loopvp.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    /**
     * 创建ItemView布局
     * */
    View createView(Context context);

    /**
     * 更新UI数据
     * @param data
     */
    void UpdateUI(Context context,int position,T data);
}
