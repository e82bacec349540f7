/*
 * Shows a centred popup that lists coupon options, parsed from the androidMoneyChoose JSON string
 * of the Bean passed in, through DiscountCouponAdapter in a vertical RecyclerView. onCreate fills
 * the list first, then builds the adapter over that same list object. Each of the two OK images
 * closes the popup and then calls play() on the given TTVideoEngine. Closing the popup any other
 * way does not call play() in this code.
 */
package com.velvitra.ellatia.ellatia.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.core.CenterPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ellatia.popup.adapter.DiscountCouponAdapter;
import com.velvitra.ellatia.ellatia.popup.adapter.DiscountCouponBean;
import com.velvitra.ellatia.ellatia.popup.api.DiscountCouponApi;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 优惠券点播界面
 * */

public class DiscountCouponPopup extends CenterPopupView  implements OnHttpListener {

    private DiscountCouponApi.Bean data;

    private Context context;

    private TTVideoEngine ttVideoEngine;

    /**
     * data may be null; onCreate then skips parsing and the adapter gets an empty list.
     */
    public DiscountCouponPopup(Context context, DiscountCouponApi.Bean data, TTVideoEngine ttVideoEngine) {
        super(context);
        this.data = data;
        this.context = context;
        this.ttVideoEngine = ttVideoEngine;
    }

    /**
     * The adapter is given this same object, so setJsonList refills it in place with clear and
     * addAll instead of assigning a new list.
     */
    private List<DiscountCouponBean> list = new ArrayList<>();


    @Override
    protected int getImplLayoutId() {
        return R.layout.discount_coupon_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView recyclerView = findViewById(R.id.discountCouponPopupRecycleView);
        ImageView discountCouponPopupOkOne = findViewById(R.id.discountCouponPopupOkOne);
        ImageView discountCouponPopupOkTwo = findViewById(R.id.discountCouponPopupOkTwo);

        if (Objects.nonNull(data)){
            // Runs before the adapter is built, so the adapter receives the already parsed items.
            setJsonList(data.getAndroidMoneyChoose(), data.getRechargeTemplateId());
        }

        DiscountCouponAdapter discountCouponAdapter = new DiscountCouponAdapter(context, list);
        recyclerView.setAdapter(discountCouponAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        discountCouponAdapter.notifyDataSetChanged();

        // Both buttons act the same way: the popup is dismissed first, then playback starts.
        discountCouponPopupOkOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ttVideoEngine.play();
            }
        });

        discountCouponPopupOkTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ttVideoEngine.play();
            }
        });

    }

    /**
     * Both size overrides only delegate to CenterPopupView, keeping its default limits.
     */
    @Override
    protected int getMaxHeight() {

        return super.getMaxHeight();
    }

    @Override
    protected int getMaxWidth() {

        return super.getMaxWidth();
    }

    /**
     * A null JSON string also makes Gson return null, so the list is left empty after the clear.
     */
    private void setJsonList(String androidMoneyChoose, String rechargeTemplateId) {
        list.clear(); // 先清空已有数据
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type, so Gson builds
        // DiscountCouponBean objects. Malformed JSON throws JsonSyntaxException, which propagates
        // out of onCreate.
        List<DiscountCouponBean> tempList = gson.fromJson(androidMoneyChoose, new TypeToken<List<DiscountCouponBean>>() {
        }.getType());
        // 将解析的结果添加到 list 中（空的 JSON 解析结果为 null）
        if (tempList != null) {
            list.addAll(tempList);
        }

    }

    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }
}
