/*
 * Request for one page of the user's orders, with limit and offset sent as fields. The reply Bean
 * pairs the page's DataListBean rows with maxOffset and completed, the same paging shape as
 * ConsumptionRecordApi. Each row holds an order's id, time, amount in yuan, status text, type code
 * and text, item name, coin counts, and drama name and cover. OrderForGoodsDetailsApi fetches a
 * single order in full by its orderId.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's orders, a page at a time ("/order/my_order_list").
 */
public class MyorderApi implements IRequestApi {
    private int limit;
    private int offset;

    public MyorderApi(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/order/my_order_list";
    }

    public static final class Bean {
        private int maxOffset;
        private boolean completed;
        /**
         * Starts as an empty list, so a reply without dataList gives an empty page rather than
         * null when Bean is built through its no-arg constructor.
         */
        private List<DataListBean> dataList = new ArrayList<>();

        public int getMaxOffset() {
            return maxOffset;
        }

        public boolean isCompleted() {
            return completed;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {
            /**
             * The id that can be passed to OrderForGoodsDetailsApi to open this order.
             */
            private String orderId;
            private String createTime;
            private String orderAmountYuan;
            /**
             * A row carries only the status text; the numeric orderStatus exists only in the
             * detail reply.
             */
            private String orderStatusDesc;
            /**
             * orderType is a code to branch on and orderTypeDesc is the server's text for it, so a
             * screen can pick a layout by code and still show the server's wording.
             */
            private int orderType;
            private String orderTypeDesc;
            private String templateItemName;
            private int giveMcoin;
            private int realityNum;
            private String videoName;
            private String videoCover;

            public String getOrderId() {
                return orderId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOrderAmountYuan() {
                return orderAmountYuan;
            }

            public String getOrderStatusDesc() {
                return orderStatusDesc;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getOrderTypeDesc() {
                return orderTypeDesc;
            }

            public String getTemplateItemName() {
                return templateItemName;
            }

            public int getGiveMcoin() {
                return giveMcoin;
            }

            public int getRealityNum() {
                return realityNum;
            }

            public String getVideoName() {
                return videoName;
            }

            public String getVideoCover() {
                return videoCover;
            }
        }
    }
}
