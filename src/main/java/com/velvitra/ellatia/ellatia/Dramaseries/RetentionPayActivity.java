/*
 * Shows a recharge page with a ten-minute countdown, lets the user choose WeChat Pay or Alipay,
 * and submits an order for the amount passed in the launching Intent. initView wires the close
 * icon, starts the countdown and then calls bindClickListeners, which reads the Intent extras and
 * binds the pay button to requestPay. requestPay builds a SubmitanorderApi and hands it to
 * PaymentHelper. On success it sets paid, posts a ContentItem on EventBus carrying the episode
 * number, a type code and the order id, and finishes. onDestroy posts a LoadMoreHandler event
 * whenever paid is still false, so leaving without paying is also reported.
 */
package com.velvitra.ellatia.ellatia.Dramaseries;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityRetentionPayBinding;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.pay.PaymentFactory.PayType;
import com.velvitra.ellatia.pay.PaymentHelper;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.data.ContentItem;

import message.LoadMoreHandler;

import org.greenrobot.eventbus.EventBus;


import app.share.WeChatChecker;
import payresult.PayCallback;

/**
 * 留存充值页（倒计时）
 */
public class RetentionPayActivity extends BaseActivityVB<ActivityRetentionPayBinding> {

    /**
     * Set true only by the success callback and false by the failure callback; onDestroy reads it
     * to decide whether to post the not-paid event.
     */
    public boolean paid;
    /**
     * Kept in a field so onDestroy can cancel it; otherwise the ticks would keep writing to the
     * view after the page is gone.
     */
    public CountDownTimer countDownTimer;
    /**
     * Read from the Intent in bindClickListeners and kept in fields because the payment success
     * callback reads them later.
     */
    public int episodeNo;
    public int ellatiaType;

    /**
     * Defaults to 1, so WeChat Pay is used if no option is tapped. It is passed unchanged to
     * SubmitanorderApi and also picks the PayType: 2 gives ALIPAY, and any other value gives
     * WECHAT_PAY.
     */
    public int payMethod = 1; // 1: 微信支付, 2: 支付宝支付
    /**
     * Each option click sets one of these flags true and the other false.
     */
    public boolean firstOptionSelected = false;

    public boolean secondOptionSelected = false;


    public final void startCountdown() {
        // 600000 ms in total with a tick every 1000 ms, which is ten minutes. start() is chained,
        // so the timer runs as soon as it is built.
        countDownTimer = new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole minutes and seconds. For example, 125000 ms
                // is 125 s, which gives 2 minutes and 5 seconds.
                long minutes = (millisUntilFinished / 1000) / 60;
                long seconds = (millisUntilFinished / 1000) % 60;
                String timeLeftFormatted = String.format("", minutes, seconds);
                vb.secondText.setText(timeLeftFormatted); // 更新UI显示剩余时间



            }

            @Override
            public void onFinish() {
                // 倒计时结束后的回调
                vb.secondText.setText("");
            }
        }.start();
    }

    public final void bindClickListeners() {
        // The WeChat option sets payMethod to 1, shows sixthIcon and fourthIcon, and hides
        // thirdIcon.
        vb.fourthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payMethod = 1; // 微信支付
                firstOptionSelected = true;
                secondOptionSelected = false;

                vb.sixthIcon.setVisibility(View.VISIBLE);

                if (firstOptionSelected) {
                    vb.fourthIcon.setVisibility(View.VISIBLE);
                    vb.thirdIcon.setVisibility(View.GONE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        // The Alipay option sets payMethod to 2, shows thirdIcon and seventhIcon, and hides
        // sixthIcon.
        vb.firstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payMethod = 2; // 支付宝支付
                firstOptionSelected = false;
                secondOptionSelected = true;
                vb.thirdIcon.setVisibility(View.VISIBLE);
                if (secondOptionSelected) {
                    vb.sixthIcon.setVisibility(View.GONE);
                    vb.seventhIcon.setVisibility(View.VISIBLE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        // 获取传入的支付参数
        Intent intent = getIntent();

        // These extras are read once and captured by the pay button listener. money is null when
        // the extra is absent, and requestPay checks for that.
        String money = intent.getStringExtra("money");
        String preferentialTemplateId = intent.getStringExtra("preferentialTemplateId");
        int preferentialId = intent.getIntExtra("", 0);
        String videoId = intent.getStringExtra("videoId");
        episodeNo = intent.getIntExtra("episodeNo", 0);
        ellatiaType = intent.getIntExtra("ellatiaType", 0);

        vb.thirdText.setText("" + money);

        // 绑定支付按钮的点击事件
        vb.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only WeChat Pay checks that the client app is installed. When it is missing, the
                // click is still tracked and no order is submitted.
                if (payMethod == 1 && !WeChatChecker.isWeChatInstalled(RetentionPayActivity.this)) {

                    Log.i("是否安装微信", "");

                    showToast("");

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The click is tracked after requestPay returns, whatever the later outcome of the
                // order.
                requestPay(payMethod, money, preferentialTemplateId, preferentialId, videoId, episodeNo);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Only a null amount is rejected here, with a toast. Any other string is sent to the server as
     * it is.
     */
    public final void requestPay(int payMethod, String money, String preferentialTemplateId, int preferentialId, String videoId, int episodeNo) {

        if (money == null) {
            Toast.makeText(this, R.string.invalid_amount, Toast.LENGTH_SHORT).show();
            return;
        }

        PayType payType = (payMethod == 2) ? PayType.ALIPAY : PayType.WECHAT_PAY;

        // The seventh argument is null. firstEpisodeNo (default 0) and videoParam are read from
        // the Intent when the pay button is clicked.
        SubmitanorderApi submitanorderApi = new SubmitanorderApi(payMethod, money, preferentialTemplateId, preferentialId, videoId, episodeNo, null, getIntent().getIntExtra("firstEpisodeNo", 0), getIntent().getStringExtra("videoParam"));

        // 调用支付 SDK 进行支付
        new PaymentHelper(this, payType).submitOrder(submitanorderApi, new PayCallback() {
            @Override
            public void onPaySuccess(PayType payType, String orderId) {

                paid = true;

                // The event's type code follows ellatiaType: 1 gives 1, 2 gives 2, and any other
                // value, including the default 0, gives 3.
                if (ellatiaType == 1) {

                    EventBus.getDefault().post(new ContentItem(true, episodeNo, 1, orderId));
                } else if (ellatiaType == 2) {

                    EventBus.getDefault().post(new ContentItem(true, episodeNo, 2, orderId));
                } else {

                    EventBus.getDefault().post(new ContentItem(true, episodeNo, 3, orderId));
                }

                // paid is already true when finish runs, so onDestroy skips the not-paid event.
                finish();

            }

            @Override
            public void onFailure(String errorMessage) {
                // The page stays open after a failure, so the user can choose again and retry.
                paid = false;
                // 支付失败
                showErrorToast(ResourceUtils.getString2(R.string.pay_failed));

            }
        });
    }



    @Override
    public void initData() {

    }

    /**
     * The countdown starts before bindClickListeners reads the Intent, so the timer runs even if
     * those extras are missing.
     */
    @Override
    public void initView() {

        // 设置 firstIcon 的点击事件（退出当前页面）
        vb.firstIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        startCountdown();

        bindClickListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_retention_pay;
    }

    @Override
    public void onDestroy() {
        // Covers every way of leaving without a successful payment: the close icon, the back
        // button or the system destroying the page.
        if (!paid) {
            EventBus.getDefault().post(new LoadMoreHandler(""));
            finish();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();  // 在页面销毁时取消倒计时
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
