/*
 * Builds a request with no fields of its own to the share-reward endpoint. Bean holds the reward's
 * type, day and money as Strings, plus two flags.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class RewardShareApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/receive_share_reward";
    }

    public static final class Bean {
        public String type;        public String day;        public String money;
        public boolean receiveFlag;
        /**
         * loginFlag is an int, not a boolean like receiveFlag, so callers compare it with numbers.
         */
        public int loginFlag;    }
}
