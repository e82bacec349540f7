/*
 * Requests share content for one user, keyed either by an invite code or by a share id; each
 * constructor sets one key, and the reply is read into Bean.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Share content (title, text, picture, page link) at "/user/share", by invite code or by share id.
 */
public class ShareApi implements IRequestApi {

    private Long userId;
    private String inviteId;
    private Long shareId;

    /**
     * Invite-code form; shareId stays null. A call with a literal null second argument is
     * ambiguous between the two constructors and needs a cast.
     */
    public ShareApi(Long userId, String inviteId) {
        this.userId = userId;
        this.inviteId = inviteId;
    }

    /**
     * Share-id form; inviteId stays null.
     */
    public ShareApi(Long userId, Long shareId) {
        this.userId = userId;
        this.shareId = shareId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/share";
    }

    public final static class Bean {

        private String title;
        private String titleTips;
        private String description;
        private String imgUrl;
        private String webPageUrl;

        public String getTitle() {
            return title;
        }

        public String getTitleTips() {
            return titleTips;
        }

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getWebPageUrl() {
            return webPageUrl;
        }
    }
}
