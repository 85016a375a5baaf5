/*
 * Keeps the current user and a list of past logins as JSON strings in one preferences file,
 * through a static SPrefHelper. putUser and getUser round-trip a UserInfo through fastjson, and
 * isLogined counts a cached user with a non-empty token as logged in. The login list is read
 * whole, edited in memory and written back whole on every change. The clear methods remove single
 * keys, or the whole file in the case of clearAll.
 */
package com.nordedor.app.contants;

import com.alibaba.fastjson.JSON;
import com.nordedor.app.login.data.UserInfo;
import com.nordedor.app.login.data.UserLoginInfo;
import com.nordedor.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * describe : 用户信息缓存
 */
public class UserInfoCache {
    /**
     * Created when the class is first used, so NordedorApp's application must already exist at
     * that point.
     */
    public static SPrefHelper mSPrefHelper = new SPrefHelper(BizConstants.User.CACHE_SCHEMA);

    public static void putUser(UserInfo user) {
        mSPrefHelper.put(BizConstants.User.USERINFO_CACHE, JSON.toJSONString(user));
    }

    public static UserInfo getUser() {
        // When nothing is cached, getString returns null and parseObject then yields null, so
        // callers must null-check the result.
        UserInfo user = JSON.parseObject(mSPrefHelper.getString(BizConstants.User.USERINFO_CACHE), UserInfo.class);
        return user;
    }

    /**
     * Stored under the USER_CREDIT key.
     */
    public static void putFAQUrl(String faqUrl) {
        mSPrefHelper.put(BizConstants.User.USER_CREDIT, faqUrl);
    }

    public static String getFAQUrl() {
        return mSPrefHelper.getString(BizConstants.User.USER_CREDIT);
    }


    /***********************
     * 用户登录信息缓存
     *************************/
    public static void putUserLoginInfo(UserLoginInfo user) {
        // Matches entries by user name, and every match is removed. The record that goes back in
        // is the stored one, carrying the avatar from the new user; the new user's other fields
        // are not kept. Example: starting from [A with avatar x, B], putting A with avatar y gives
        // [B, A with avatar y]. A user not yet in the list is simply appended.
        List<UserLoginInfo> userList = getUserLoginInfoList();
        for (int i = 0; i < userList.size(); i++) {
            // A stored entry with a null user name would throw here.
            if (userList.get(i).getUserName().equals(user.getUserName())) {
                //删除当前这条登录记录信息,再将更新后的数据重新加入进内存
                //此外如果2次获取到用户的头像信息不同,则更新!
                if (!StringUtils.isEmpty(userList.get(i).getUserAvatarUrl())) {
                    // A stored avatar is replaced only when the new one differs; if the stored
                    // avatar is empty, the new value is copied in even when it is empty too.
                    if (!userList.get(i).getUserAvatarUrl().equals(user.getUserAvatarUrl())) {
                        userList.get(i).setUserAvatarUrl(user.getUserAvatarUrl());
                    }
                } else {
                    userList.get(i).setUserAvatarUrl(user.getUserAvatarUrl());
                }
                //更新完毕,重新赋值
                user = userList.get(i);
                //移除
                userList.remove(i);
                // Stepping back keeps the loop from skipping the entry that shifted into slot i
                // after the removal.
                i--;
            }
        }
        //将更新后的数据重新加入进内存
        userList.add(user);
        mSPrefHelper.put(BizConstants.User.USER_LOGIN_INFO_LIST_CACHE, JSON.toJSONString(userList));
    }

    public static boolean isLogined() {
        // Reads and parses the cached user twice; the null check must come first, or getToken
        // would throw when nothing is cached.
        return getUser() != null && !StringUtils.isEmpty(getUser().getToken());
    }

    public static void deleteUserLoginInfo(UserLoginInfo user) {
        List<UserLoginInfo> userList = getUserLoginInfoList();
        for (int i = 0; i < userList.size(); i++) {
            // putUserLoginInfo leaves at most one entry per user name, so this normally removes a
            // single entry.
            if (userList.get(i).getUserName().equals(user.getUserName())) {
                //删除当前这条登录记录信息
                userList.remove(i);
            }
        }
        //将更新后的数据重新加入进内存
        mSPrefHelper.put(BizConstants.User.USER_LOGIN_INFO_LIST_CACHE, JSON.toJSONString(userList));
    }

    public static List<UserLoginInfo> getUserLoginInfoList() {
        // A missing key gives null text, and parseArray then gives null. That null is replaced
        // with an empty list, so callers never receive null.
        List<UserLoginInfo> userList = JSON.parseArray(mSPrefHelper.getString(BizConstants.User.USER_LOGIN_INFO_LIST_CACHE), UserLoginInfo.class);
        if (userList == null) {
            userList = new ArrayList<>();
        }
        return userList;
    }

    public static void putHomeWindowId(String hxId) {
        mSPrefHelper.put(BizConstants.User.HOME_WINDOW_ID, hxId);
    }

    public static String getHomeWindowId() {
        return mSPrefHelper.getString(BizConstants.User.HOME_WINDOW_ID);
    }

    /**
     * Removes only the current user, which makes isLogined false; the login list, FAQ URL and home
     * window id stay.
     */
    public static void clearUserInfo() {
        mSPrefHelper.remove(BizConstants.User.USERINFO_CACHE);
    }

    public static void clearUserLoginInfo() {
        mSPrefHelper.remove(BizConstants.User.USER_LOGIN_INFO_LIST_CACHE);
    }

    public static void clearCredit() {
        mSPrefHelper.remove(BizConstants.User.USER_CREDIT);
    }

    public static void clearAll() {
        // Wipes the whole user preferences file, including the login list and the home window id.
        mSPrefHelper.clear();
    }

}
