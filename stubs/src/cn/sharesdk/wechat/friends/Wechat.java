/* Stand-in for ShareSDK's WeChat chat platform (cn.sharesdk.wechat.friends). */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super("WeChat");
    }
}
