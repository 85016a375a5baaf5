// Stand-in for cn.sharesdk.tencent.qzone.QZone: the name of the QQ's QZone share platform for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
