package com.nordedor.app.mine;

import com.nordedor.app.mine.data.GetMineOrderResponse;

/**
 * The "all" page of MineOrderActivity: OrderOffFragment's list, keeping every order of the user.
 */
public class OrderAllFragment extends OrderOffFragment {
    @Override
    boolean keep(GetMineOrderResponse.DataBean order) {
        return true;
    }
}
