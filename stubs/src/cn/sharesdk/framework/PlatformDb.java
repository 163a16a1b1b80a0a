/* Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework): the authorized user's data, which
 * stays null here because no WeChat authorization can complete on this machine. */
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;

    PlatformDb() {
    }

    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getUserIcon() { return userIcon; }
}
