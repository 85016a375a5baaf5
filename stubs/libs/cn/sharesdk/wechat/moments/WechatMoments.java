// Stand-in for cn.sharesdk.wechat.moments.WechatMoments: the name of the WeChat Moments share platform for ShareSDK.getPlatform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
