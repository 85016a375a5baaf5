/*
 * Checks that the cached login history keeps one entry per user name. Logging in again under an
 * existing name removes the old entry and appends a fresh one at the end with the new avatar,
 * while the other entries keep their order.
 */
package com.nordedor.app.contants;

import com.nordedor.app.ServerTestBase;
import com.nordedor.app.login.data.UserLoginInfo;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class UserInfoCacheTest extends ServerTestBase {
    /**
     * Builds a login record with only the name and avatar set and stores it through the cache.
     */
    private static void put(String name, String avatar) {
        UserLoginInfo info = new UserLoginInfo();
        info.setUserName(name);
        info.setUserAvatarUrl(avatar);
        UserInfoCache.putUserLoginInfo(info);
    }

    @Test
    public void repeatedLoginMovesToEndWithNewAvatar() {
        put("A", "a1");
        put("B", "b1");
        put("C", "c1");
        put("B", "b2");
        List<UserLoginInfo> list = UserInfoCache.getUserLoginInfoList();
        assertEquals(3, list.size());
        assertEquals("A C B", list.get(0).getUserName() + " " + list.get(1).getUserName() + " " + list.get(2).getUserName());
        assertEquals("a1 c1 b2", list.get(0).getUserAvatarUrl() + " " + list.get(1).getUserAvatarUrl() + " " + list.get(2).getUserAvatarUrl());
    }
}
