// Stand-in for ShareSDK (cn.sharesdk), written from the app's calls.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;

/**
 * Shares through Android's own share sheet: show() hands the title (as subject) and the text
 * followed by the url to an ACTION_SEND chooser. The platform is the system share sheet, named
 * {@link #PLATFORM_NAME}; the customize callback gets it and may change title, text and url.
 */
public class OnekeyShare {
    public static final String PLATFORM_NAME = "System";

    public interface ShareContentCustomizeCallback {
        void onShare(Platform platform, Platform.ShareParams paramsToShare);
    }

    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String comment;
    private ShareContentCustomizeCallback callback;

    /** Nothing to do: the system share sheet logs in to no platform, so there is no sign-on. */
    public void disableSSOWhenAuthorize() {
    }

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

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url != null ? url : titleUrl);
        if (callback != null) {
            callback.onShare(new Platform() {
                @Override
                public String getName() {
                    return PLATFORM_NAME;
                }
            }, params);
        }
        StringBuilder body = new StringBuilder();
        if (params.getText() != null) {
            body.append(params.getText());
        }
        if (params.getUrl() != null && (params.getText() == null || !params.getText().contains(params.getUrl()))) {
            body.append(body.length() > 0 ? "\n" : "").append(params.getUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, params.getTitle());
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
