/*
 * Robolectric test that MineUnderActivity lists only users referred by the demo user, as two rows
 * with name, mobile and a prefixed register time.
 */
package com.nordedor.app.mine;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nordedor.app.R;
import com.nordedor.app.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MineUnderActivityTest extends ServerTestBase {
    @Test
    public void listsOnlyMyReferrals() {
        loginDemo();
        // This user is referred by 10002 rather than the demo user 10001, so the count must stay
        // at 2.
        server.users().add(JSON.parseObject("{\"id\":10004,\"mobile\":\"13800000003\",\"user_nickname\":\"小刚\",\"agentid\":10002,\"create_time\":\"2024-05-01 10:00:00\"}"));
        MineUnderActivity a = Robolectric.buildActivity(MineUnderActivity.class).setup().get();
        // Waits for the adapter, then reads rows through getView, so no layout pass is needed.
        waitFor(() -> a.mListView.getAdapter() != null);
        assertEquals(2, a.mListView.getCount());
        View row = a.mListView.getAdapter().getView(1, null, a.mListView);
        assertEquals("小红", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000002", ((TextView) row.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("注册时间: 2024-04-12 15:30:00", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("小明", ((TextView) a.mListView.getAdapter().getView(0, null, a.mListView).findViewById(R.id.tv_name)).getText().toString());
    }
}
