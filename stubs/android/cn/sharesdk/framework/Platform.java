// Stand-in for ShareSDK (cn.sharesdk), written from the app's calls.
package cn.sharesdk.framework;

/** A place to share to, and the content shared there. */
public abstract class Platform {

    public abstract String getName();

    /** What is shared; fields left null keep what the share was given. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getShareType() {
            return shareType;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }
}
