/*
 * Shows one order's details, fetched with the "orderId" intent extra, and lets the user pay again
 * for an eligible order. initData posts the detail request and fills the bound views in the
 * success callback. It also stores the response in orderData and its channel code in payChannel.
 * pay() reads both, so it relies on a completed load. A successful payment sets paid and reruns
 * initData, and finish() then returns result code 100 to the caller.
 */
package com.velvitra.ellatia.model.orderforgoods.orderforgoodsdetails;


import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityOrderForGoodsDetailsBinding;
import com.velvitra.ellatia.http.api.OrderForGoodsDetailsApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.pay.PaymentFactory;
import com.velvitra.ellatia.pay.PaymentHelper;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;



import app.share.WeChatChecker;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import payresult.PayCallback;

public class OrderForGoodsDetailsActivity extends BaseActivityVB<ActivityOrderForGoodsDetailsBinding>{
    /**
     * Channel code from the last detail load. pay() maps 2 to Alipay and every other value to
     * WeChat Pay.
     */
    public int payChannel;
    /**
     * Set by a successful repayment; finish() checks it to decide whether to return result 100.
     */
    public boolean paid = false;
    /**
     * Last order whose details were fully bound; pay() takes the order id from it.
     */
    public OrderForGoodsDetailsApi.DataBean orderData;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The id is sent to the detail request as a string; pay() later parses the id returned in
        // the response.
        String orderId = getIntent().getStringExtra("orderId");
        EasyHttp.post(this)
                .api(new OrderForGoodsDetailsApi(orderId))
                .request(new HttpCallbackProxy<HttpData<OrderForGoodsDetailsApi.DataBean>>(null){
                    @Override
                    public void onHttpSuccess(HttpData<OrderForGoodsDetailsApi.DataBean> result) {
                        super.onHttpSuccess(result);
                        try {
                            if (binding==null){
                                return;
                            }
                            // A response with null data is treated as a deleted order, which shows
                            // a toast and closes the screen.
                            if (result.getData()!=null) {
                                OrderForGoodsDetailsApi.DataBean data = result.getData();
                                RequestOptions image = RequestOptions.bitmapTransform(new RoundedCorners(10));
                                int orderType = data.getOrderType();
                                // Branches on order type the same way the list rows do: 1 is a
                                // template item, 2 is a video with a remote cover, and 3 is a coin
                                // count shown with "M币". Title and name always get the same text.
                                if (Integer.valueOf(1).equals(orderType)) {
                                    Glide.with(OrderForGoodsDetailsActivity.this)
                                            .load(R.mipmap.U0)
                                            .apply(image)
                                            .into(binding.coverImage);
                                    Log.i("订单名称",data.getTemplateItemName());
                                    binding.titleText.setText(data.getTemplateItemName());
                                    binding.nameText.setText(data.getTemplateItemName());
                                } else if (Integer.valueOf(2).equals(orderType)) {

                                    Glide.with(OrderForGoodsDetailsActivity.this)
                                            .load(data.getVideoCover())
                                            .apply(image)
                                            .into(binding.coverImage);
                                    binding.titleText.setText(data.getVideoName());
                                    binding.nameText.setText(data.getVideoName());

                                }else if (Integer.valueOf(3).equals(orderType)){
                                    Glide.with(OrderForGoodsDetailsActivity.this)
                                            .load(R.mipmap.T0)
                                            .apply(image)
                                            .into(binding.coverImage);
                                    binding.titleText.setText(data.getRealityNum() + "M币");
                                    binding.nameText.setText(data.getRealityNum() + "M币");
                                }
                                binding.orderTypeText.setText(data.getOrderTypeDesc());
                                binding.amountText.setText(data.getOrderAmountYuan());
                                binding.statusText.setText(data.getOrderStatusDesc());
                                // The status colour depends on the description text, not the
                                // status code. Exactly "待支付" gets the highlight colour and
                                // anything else is grey. A null description throws, and the catch
                                // below handles it, which leaves the later views unset.
                                if (data.getOrderStatusDesc().equals("待支付")){
                                    binding.statusText.setTextColor(Color.parseColor("#FF58DEE3"));
                                }else{
                                    binding.statusText.setTextColor(Color.parseColor("#757575"));
                                }
                                binding.orderIdText.setText(data.getOrderId());
                                binding.createTimeText.setText(data.getCreateTime());
                                binding.payChannelText.setText(data.getPayChannelDesc());
                                // Stored for pay(), which maps the code to a payment type.
                                payChannel = data.getPayChannel();

                                // The repay button shows only when orderStatus is 1 and the
                                // channel description is not "苹果支付". Every other status hides it.
                                if (data.getOrderStatus() == 1) {
                                    if (data.getPayChannelDesc().toString().equals("苹果支付")) {
                                        binding.repayButton.setVisibility(View.GONE);
                                    } else {
                                        binding.repayButton.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    binding.repayButton.setVisibility(View.GONE);
                                }
                                // 合计赠送为0时，隐藏赠送
                                if (result.getData().getGiveMcoin()==0) {
                                    binding.giveLayout.setVisibility(View.GONE);
                                }else{
                                    binding.giveLayout.setVisibility(View.VISIBLE);
                                    binding.giveText.setText(result.getData().getGiveMcoin()+"M币");
                                }
                                // Assigned last, so if any earlier step throws, orderData keeps
                                // the previous load's value, or null.
                                orderData = data;
                            } else {
                                showToast("该订单已被删除");
                                finish();
                            }

                        }catch (Exception e){
                            // Exceptions during binding are only logged, and the screen keeps
                            // whatever was set before the failure.
                            Log.e("订单详情请求异常",String.valueOf(e.getMessage()));
                        }

                    }

                });

                // The listeners are attached right after the request is queued, not in its
                // callback, so they exist before any response arrives. Each rerun of initData
                // after a payment replaces them and sends a fresh request.
                binding.backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

                binding.repayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pay();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
    }
    /**
     * Parsed from orderData on each pay(). If parsing fails, the previous value is kept, starting
     * at 0, and that value is what gets sent.
     */
    public long orderId;
    public final void pay() {
        try {
            orderId = Long.parseLong(orderData.getOrderId());
        } catch (NumberFormatException e) {
            System.out.println("无法解析为double：" + e.getMessage());
        }
        // Channel 1 without WeChat installed produces a toast asking the user to install it or
        // choose another payment method.
        if (payChannel == 1 && !WeChatChecker.isWeChatInstalled(this)) {
            Log.i("是否安装微信", "没有安装");
            showToast("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付");
        }
        PaymentFactory.PayType channel;
        // Code 2 selects ALIPAY; every other code, including 1, selects WECHAT_PAY.
        if (payChannel == 2){
            channel = PaymentFactory.PayType.ALIPAY;
        }else{
            channel = PaymentFactory.PayType.WECHAT_PAY;
        }

        // The repay request carries only the numeric order id. PaymentHelper submits it on the
        // chosen channel and reports the outcome through PayCallback.
        RepayOrderApi requestApi = new RepayOrderApi(orderId);
        PaymentHelper paymentHelper = new PaymentHelper(this,channel);
        paymentHelper.submitOrder(requestApi,new PayCallback(){
            @Override
            public void onPaySuccess(PaymentFactory.PayType payType, String message) {
                // paid is set before reloading, so a later finish() returns 100. The reload
                // refreshes the status and hides the repay button once the order is no longer
                // status 1.
                paid = true;
                initData();
            }

            // A failure shows an error toast and leaves paid unchanged.
            @Override
            public void onFailure(String message) {
                // 支付失败
                showErrorToast(ResourceUtils.getString(R.string.b1));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.E;
    }

    @Override
    public void finish() {
        // Result 100 is returned only after at least one successful payment in this activity
        // instance; otherwise the default result stands.
        if (paid) {
            setResult(100);
        }
        super.finish();
    }
}
