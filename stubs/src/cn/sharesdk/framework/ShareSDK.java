/* Stand-in for ShareSDK (cn.sharesdk.framework), which no registry serves: hands out one Platform
 * per known platform name and records the developer info the app registers. */
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public final class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();
    private static final Map<String, HashMap<String, Object>> devInfo = new HashMap<>();

    private ShareSDK() {
    }

    /** Returns the platform for Wechat.NAME or WechatMoments.NAME, or null for an unknown name. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) platform = new Wechat();
            else if (WechatMoments.NAME.equals(name)) platform = new WechatMoments();
            else return null;
            platforms.put(name, platform);
        }
        return platform;
    }

    public static synchronized void setPlatformDevInfo(String name, HashMap<String, Object> info) {
        devInfo.put(name, new HashMap<>(info));
    }
}
