// Stand-in for JShare (cn.jiguang.share.android.api.ShareParams): what to share.
package cn.jiguang.share.android.api;

/**
 * Holds only a share type and text, whereas JShare's ShareParams also carries fields such as
 * title, link and image.
 */
public class ShareParams {

    private int shareType;
    private String text;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getShareType() {
        return shareType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
