// Stand-in for cn.sharesdk.wechat.friends.Wechat: the name of the WeChat's friends share platform for ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
