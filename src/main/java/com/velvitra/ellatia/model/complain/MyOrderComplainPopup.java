/*
 * Shows a bottom sheet listing the user's orders so that several can be attached to a complaint.
 * On creation it merges the orders handed in into the selection list, fetches orders from
 * MyorderApi, and binds them to an OrderForGoodsComplainAdapter that shares the same selection
 * list, so a tap toggles an order there and a rebind redraws its check mark. Confirming copies the
 * selection into the activity's order list and asks the activity to refresh. The selection list is
 * the caller's own object and is changed in place.
 */
package com.velvitra.ellatia.model.complain;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.MyorderApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MyOrderComplainPopup extends BottomPopupView {

    public RecyclerView recyclerView;
    public ImageView closeImage;
    public OrderForGoodsComplainAdapter adapter;
    public TextView selectedCountText, confirmButton;
    public ComplainActivity activity;
    /**
     * orders is the activity's current choice; selectedOrders is the working selection, which the
     * adapter also reads to draw check marks.
     */
    public List<MyorderApi.Bean.DataListBean> orders, selectedOrders;
    public LinearLayout emptyView;

    public MyOrderComplainPopup(@NonNull Context context, ComplainActivity activity, List<MyorderApi.Bean.DataListBean> orders, List<MyorderApi.Bean.DataListBean> selectedOrders) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.orders = orders;
        this.selectedOrders = selectedOrders;
    }

    public int pageIndex = 0;

    public int pageSize = 5;

    public MyorderApi.Bean.DataListBean selectedBean = null;

    public Context context;

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_my_order_complain;
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv_complain_order);
        closeImage = findViewById(R.id.iv_complain_close);
        confirmButton = findViewById(R.id.tv_complain_confirm);
        selectedCountText = findViewById(R.id.tv_complain_selected);
        emptyView = findViewById(R.id.ll_complain_empty);
        //把传入的订单合并到已选订单中
        if (orders.size() > 0) {
            // Orders are matched by orderId, not by object identity, so an order already in the
            // selection is not added twice; for example, passing orders A and B when the selection
            // already holds A adds only B.
            for (int i = 0; i < orders.size(); i++) {
                int finalI = i;
                MyorderApi.Bean.DataListBean value = selectedOrders.stream().filter(f -> f.getOrderId().equals(orders.get(finalI).getOrderId())).findAny().orElse(null);
                if (value == null) {
                    selectedOrders.add(orders.get(i));
                }
            }
        }

        closeImage.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Asks for a single page, with 100 as pageSize and 0 as pageIndex; no further pages are
        // requested.
        loadOrders(100, 0);

        confirmButton.setOnClickListener(v -> {
            // An empty selection leaves the activity untouched and the popup open; otherwise the
            // activity's list is replaced wholesale, not merged, before it refreshes.
            if (selectedOrders.size() > 0) {
                activity.getOrderList().clear();
                activity.getOrderList().addAll(selectedOrders);
                activity.refreshOrderInfo();
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public final void loadOrders(int pageSize, int pageIndex) {
        EasyHttp.post(this)
                .api(new MyorderApi(pageSize, pageIndex))
                .request(new HttpCallbackProxy<HttpData<MyorderApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<MyorderApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            // An empty list prints as "[]", which shows the empty view instead; a
                            // null body or null list throws and lands in the catch below.
                            if (!"[]".equals(result.getData().getDataList().toString())) {
                                emptyView.setVisibility(View.GONE);
                                List<MyorderApi.Bean.DataListBean> orders = result.getData().getDataList();
                                // Each successful response builds a fresh adapter over that
                                // response's list, and it shares the selection list by reference.
                                adapter = new OrderForGoodsComplainAdapter(activity, orders, selectedOrders);
                                recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                // Sets the initial count and button style before any tap.
                                updateSelectionView();

                                adapter.setOnItemClickListener((adapter, view, position) -> {
                                    // position indexes the response list, which is the same list
                                    // the adapter shows.
                                    MyorderApi.Bean.DataListBean order = orders.get(position);
                                    if (selectedOrders.size() == 0)
                                        selectedOrders.add(order);
                                    else {
                                        // Tapping an order whose orderId is already selected
                                        // removes it, and tapping any other order adds it, so each
                                        // tap toggles.
                                        MyorderApi.Bean.DataListBean value = selectedOrders.stream().filter(f -> f.getOrderId().equals(order.getOrderId())).findAny().orElse(null);
                                        if (value == null)
                                            selectedOrders.add(order);
                                        else
                                            selectedOrders.remove(value);
                                    }
                                    // Rebinds all rows so that convert redraws each check mark
                                    // from the updated selection.
                                    adapter.notifyDataSetChanged();
                                    selectedCountText.setText("已选 " + selectedOrders.size() + " 笔订单");
                                    // The button looks disabled at zero selections and enabled
                                    // otherwise; the confirm handler separately ignores an empty
                                    // selection.
                                    if (selectedOrders.size() == 0) {
                                        confirmButton.setBackground(activity.getDrawable(R.mipmap.bg_confirm_disabled));
                                        confirmButton.setTextColor(activity.getColor(R.color.text_confirm_disabled));
                                    } else {
                                        confirmButton.setBackground(activity.getDrawable(R.mipmap.bg_confirm_enabled));
                                        confirmButton.setTextColor(activity.getColor(R.color.text_confirm_enabled));
                                    }
                                });

                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ex) {
                            // Failures during binding are only logged, and the popup keeps
                            // whatever it showed before.
                            Log.e("我的订单请求异常", String.valueOf(ex.getMessage()));
                        }

                    }
                });
    }

    public final void updateSelectionView() {
        // Counts the activity's order list, not selectedOrders, so right after the merge the text
        // shows the activity's count; for example, 2 orders passed in read "已选 2 笔订单".
        selectedCountText.setText("已选 " + activity.getOrderList().size() + " 笔订单");
        if (activity.getOrderList().size() == 0) {
            confirmButton.setBackground(activity.getDrawable(R.mipmap.bg_confirm_disabled));
            confirmButton.setTextColor(activity.getColor(R.color.text_confirm_disabled));
        } else {
            confirmButton.setBackground(activity.getDrawable(R.mipmap.bg_confirm_enabled));
            confirmButton.setTextColor(activity.getColor(R.color.text_confirm_enabled));
        }
    }

}
