package com.velvitra.ellatia.model.message.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The summary of the user's messages at "/user/message/snapshot": one Bean per message type with
 * its unread count.
 */
public class MessageSnapshotApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/message/snapshot";
    }

    public final static class Bean {

        private int unread;

        public int getUnread() {
            return unread;
        }
    }
}
