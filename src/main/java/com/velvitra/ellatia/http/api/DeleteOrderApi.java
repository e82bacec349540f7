/*
 * Deletes one order, identified by the numeric orderId given to the constructor; the reply maps to
 * the empty Bean.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class DeleteOrderApi implements IRequestApi {
    private long orderId;//订单id
    public DeleteOrderApi(long orderId) {
        this.orderId = orderId;
    }

    @Override
    public @NonNull String getApi() {
        return "/order/delete_order";
    }

    public final static class Bean  {
    }
}
