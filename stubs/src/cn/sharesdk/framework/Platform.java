/* Stand-in for ShareSDK's Platform (cn.sharesdk.framework), which no registry serves. There is no
 * WeChat client on this machine, so isClientValid answers false and share/showUser report onError
 * to the listener with a "client not available" exception. */
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_FILE = 8;

    private static final int ACTION_USER_INFO = 8;
    private static final int ACTION_SHARE = 9;

    private final String clientName;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String clientName) {
        this.clientName = clientName;
    }

    public void isClientValid(ShareSDKCallback<Boolean> callback) {
        if (callback != null) callback.onCallback(false);
    }

    public void share(ShareParams params) {
        reportUnavailable(ACTION_SHARE);
    }

    public void showUser(String account) {
        reportUnavailable(ACTION_USER_INFO);
    }

    private void reportUnavailable(int action) {
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException("The " + clientName + " client is not available"));
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    /** Authorized-user data; stays empty because no authorization can succeed here. */
    public PlatformDb getDb() {
        return db;
    }

    /** What is to be shared; Kotlin callers use property syntax, so each value has a getter. */
    public static class ShareParams {
        private String title, text, url, imageUrl, imagePath, filePath;
        private int shareType;

        public void setTitle(String title) { this.title = title; }
        public String getTitle() { return title; }
        public void setText(String text) { this.text = text; }
        public String getText() { return text; }
        public void setUrl(String url) { this.url = url; }
        public String getUrl() { return url; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getImageUrl() { return imageUrl; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public String getImagePath() { return imagePath; }
        public void setFilePath(String filePath) { this.filePath = filePath; }
        public String getFilePath() { return filePath; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public int getShareType() { return shareType; }
    }
}
