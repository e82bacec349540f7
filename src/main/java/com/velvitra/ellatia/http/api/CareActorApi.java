/*
 * Request to /user/care/actor with an int action, an actor id and an actor user id, all fixed by
 * the constructor; its Bean has no fields.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class CareActorApi implements IRequestApi {

    /**
     * Stored as any int without checking; this class defines no values for it.
     */
    private int action;

    private String actorId;

    private String actorUserId;

    public CareActorApi(int action, String actorId, String actorUserId) {
        this.action = action;
        this.actorId = actorId;
        this.actorUserId = actorUserId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/care/actor";
    }

    public final static class Bean {

    }
}
