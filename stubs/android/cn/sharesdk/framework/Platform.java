/*
 * Stand-in for ShareSDK's share platform (a share service that can't be had here): it takes the
 * share parameters and reports to the listener that no share service is reachable.
 */
package cn.sharesdk.framework;

public abstract class Platform {

    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new IllegalStateException("没有" + getName() + "分享服务"));
        }
    }

    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
