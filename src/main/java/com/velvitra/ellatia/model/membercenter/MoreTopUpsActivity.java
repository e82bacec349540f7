/*
 * Shows recharge amounts from a JSON intent extra in a two-column grid, lets the user pick one and
 * a channel, and submits an order. initData reads the extras and calls parseMoneyList, which picks
 * a default amount; every amount change then runs refreshPayButtons, which may lock the WeChat row
 * and rebuilds the agreement text through setAgreementText. The pay button first requires the
 * agreement checkbox, offering a popup that ticks it and pays, then pay checks WeChat installation
 * and a selected amount before PaymentRequester submits the order. Success shows a toast, posts a
 * PayResultEvent on EventBus and closes the screen.
 */
package com.velvitra.ellatia.model.membercenter;

import payment.PayMethod;
import payment.PaymentRequester;
import paymentcallback.PayCallback;
import paymentevent.PayResultEvent;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityMoreTopUpsBinding;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.bean.MoneyBean;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.membercenter.agreement.MemberServiceAgreementActivity;
import com.velvitra.ellatia.model.membercenter.agreement.RechargeAgreementActivity;
import com.velvitra.ellatia.ellatia.dialog.PaymentWatchAdapter;
import com.velvitra.ellatia.popup.ProtocolPopup;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.wxapi.WeChatUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreTopUpsActivity extends BaseActivityVB<ActivityMoreTopUpsBinding> implements View.OnClickListener {
    public PaymentWatchAdapter paymentAdapter;
    /**
     * 支付方式
     */
    public final int wechatType = 1;
    /**
     * Any value other than wechatType is treated as Alipay by selectPayType and pay.
     */
    public final int alipayType = 2;
    /**
     * Alipay is the channel until the user or refreshPayButtons changes it.
     */
    public int paymentType = alipayType;
    /**
     * Both flags are written by selectPayType and are opposite after it runs; they start false
     * before any selection.
     */
    public boolean wechatSelected = false;
    public boolean alipaySelected = false;
    /**
     * Read from intent extras in initData and passed unchanged into the order request; episodeNo
     * falls back to 0.
     */
    public String rechargeTemplateId, videoId;
    public int episodeNo;

    /**
     * Raw List passed to paymentAdapter's constructor; parseMoneyList clears and refills this same
     * instance.
     */
    public List moneyList = new ArrayList<>();
    /**
     * Null until parseMoneyList or a grid tap sets it; pay refuses to submit while it is null.
     */
    public MoneyBean selectedMoney;

    @Override
    public int getLayoutId() {
        return R.layout.l;
    }


    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.llAlipay.setOnClickListener(this);
        binding.llWechat.setOnClickListener(this);
        binding.cbAgreement.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);

    }

    /**
     * id 1 selects WeChat and every other id selects Alipay, so selectPayType(2) and
     * selectPayType(7) behave alike; the chosen row gets drawable E and the other drawable D.
     */
    private void selectPayType(int id) {
        if (id == wechatType) {
            paymentType = id;
            alipaySelected = false;
            wechatSelected = true;
            binding.llAlipay.setBackground(getDrawable(R.drawable.D));
            // 微信选择状态改变
            if (wechatSelected) {
                binding.llWechat.setBackground(getDrawable(R.drawable.E));
            } else {
                binding.llWechat.setBackground(getDrawable(R.drawable.D));
            }
        } else {
            paymentType = id;
            alipaySelected = true;
            wechatSelected = false;
            binding.llWechat.setBackground(getDrawable(R.drawable.D));
            // 支付宝选择状态改变
            if (alipaySelected) {
                binding.llAlipay.setBackground(getDrawable(R.drawable.E));
            } else {
                binding.llAlipay.setBackground(getDrawable(R.drawable.D));
            }
        }
    }


    /**
     * An empty or null string returns early and leaves moneyList and the selection as they were.
     */
    public final void parseMoneyList(String moneyStr) {
        if (TextUtils.isEmpty(moneyStr)) {
            return;
        }
        // The list is cleared and refilled rather than replaced, keeping the instance the adapter
        // was built with.
        moneyList.clear();
        List<MoneyBean> tempList = JsonUtils.parseList(moneyStr, MoneyBean.class);
        moneyList.addAll(tempList);
        List<MoneyBean> datas = moneyList;
        if (datas != null && !datas.isEmpty()) {
            // The first item with isDefault 1 wins; e.g. defaults at positions 1 and 3 select
            // position 1.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getIsDefault() == 1) {
                    selectedMoney = datas.get(i);
                    break;
                }
            }

            // With no default flagged, the first item is used.
            if (selectedMoney == null) {
                selectedMoney = datas.get(0);
            }

            paymentAdapter.setSelectedId(selectedMoney.getId());
            paymentAdapter.notifyDataSetChanged();

            // Also rebuilds the agreement text, which reads the selected amount's type.
            refreshPayButtons();
        }
    }

    public final void pay() {
        // 判断手机是否安装了微信
        if (paymentType == wechatType && !WeChatUtils.isWeChatInstalled(MoreTopUpsActivity.this)) {
            Log.i("是否安装微信", "没有安装");
            new StyleableToast
                    .Builder(MoreTopUpsActivity.this)
                    .text("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付")
                    .cornerRadius(6)
                    .textSize(16)
                    .textColor(getColor(R.color.a))
                    .backgroundColor(getColor(R.color.O))
                    .show();
            return; // 没安装微信就不执行后续操作
        }


        // Guards the order request, which reads the selected amount's money and id.
        if (selectedMoney == null) {
            Toast.makeText(this, "当前网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        PayMethod.PayChannel payChannel;
        if (paymentType == alipayType) {
            payChannel = PayMethod.PayChannel.ALIPAY;
        } else {
            payChannel = PayMethod.PayChannel.WECHAT_PAY;
        }
        // The eighth argument is always null; firstEpisodeNo defaults to 0 and videoParam to null
        // when those extras are absent.
        SubmitanorderApi submitanorderApi = new SubmitanorderApi(paymentType, selectedMoney.getMoney(), rechargeTemplateId, selectedMoney.getId(), videoId, episodeNo, null, getIntent().getIntExtra("firstEpisodeNo", 0), getIntent().getStringExtra("videoParam"));

        PaymentRequester payment = new PaymentRequester(MoreTopUpsActivity.this, payChannel);
        // The callback is anonymous, so it reaches the activity through the static helpers below.
        payment.submitOrder(submitanorderApi, new PayCallback() {

            @Override
            public void onSuccess(PayMethod.PayChannel channelType) {
                showToastFor(MoreTopUpsActivity.this, "充值成功");
                // The event kind follows the current selection's ellatiaType. Values 1 and 2 pass
                // through and any other value sends 3.
                if (getSelectedMoney(MoreTopUpsActivity.this).getEllatiaType() == 1) {
                    EventBus.getDefault().post(new PayResultEvent(true, 1));
                } else if (getSelectedMoney(MoreTopUpsActivity.this).getEllatiaType() == 2) {
                    EventBus.getDefault().post(new PayResultEvent(true, 2));
                } else {
                    EventBus.getDefault().post(new PayResultEvent(true, 3));
                }
                // Closing only follows success; on failure the screen stays open with the same
                // selection and pay can run again.
                finish();
            }

            @Override
            public void onFailure(String error) {
                showToastFor(MoreTopUpsActivity.this, "哦呜，充值失败~");
            }
        });

    }

    @Override
    public void initData() {
        String moneyStr = getIntent().getStringExtra("androidMoneyChoose");
        rechargeTemplateId = getIntent().getStringExtra("rechargeTemplateId");
        videoId = getIntent().getStringExtra("videoId");
        episodeNo = getIntent().getIntExtra("episodeNo", 0);
        // The adapter is created before parseMoneyList because that method writes the selected id
        // into it and refreshes it.
        paymentAdapter = new PaymentWatchAdapter(this, moneyList);
        binding.rvMoney.setAdapter(paymentAdapter);
        parseMoneyList(moneyStr);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.rvMoney.setLayoutManager(gridLayoutManager);
        // Grid taps go to onMoneyItemSelected through the adapter's h0 method.
        paymentAdapter.h0(this::onMoneyItemSelected);


    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Ids here are compared with the clicked view's id; l8 selects Alipay (type 2) and m8
        // WeChat (type 1).
        if (v.getId() == R.id.Q) {
            finish();
        } else if (v.getId() == R.id.l8) {
            selectPayType(2);
        } else if (v.getId() == R.id.m8) {
            selectPayType(1);
        } else if (v.getId() == R.id.o0) {

        } else if (v.getId() == R.id.w8) {
            // With the box unchecked the popup asks for consent; confirming ticks the box and
            // pays, so a later tap pays directly.
            if (!binding.cbAgreement.isChecked()) {
                ProtocolPopup payDialog = new ProtocolPopup(MoreTopUpsActivity.this);
                payDialog.setAutoDismiss(true);
                payDialog.setShowCancel(true);
                payDialog.setOnConfirmListener(new ProtocolPopup.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        binding.cbAgreement.setChecked(true);
                        payAfterConfirm(MoreTopUpsActivity.this);
                    }
                });
                payDialog.show();
            } else {
                pay();
            }


        }
        // Runs after every branch, including finish, so each click is recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Rebuilds the whole string each call, so repeated amount changes never stack links; the
     * member agreement link is added only when the selected amount has ellatiaType 1 and isKeep 1.
     */
    public final void setAgreementText() {
        String rechargeAgreementText = getString(R.string.S);
        String memberAgreementText = getString(R.string.N);
        String fullText = getString(R.string.I) + " ";
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(fullText);

        // 添加充值协议可点击部分
        spannableBuilder.append(rechargeAgreementText);
        // Each span runs from length minus the appended text's length to length, so it covers
        // exactly the text just appended; e.g. a 5-char prefix plus a 6-char link gives 5 to 11.
        spannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(MoreTopUpsActivity.this, RechargeAgreementActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, spannableBuilder.length() - rechargeAgreementText.length(), spannableBuilder.length(), 0);

        // 设置充值协议文字颜色
        spannableBuilder.setSpan(new ForegroundColorSpan(getColor(R.color.M)), spannableBuilder.length() - rechargeAgreementText.length(), spannableBuilder.length(), 0);

        // 去除充值协议点击时的高亮显示
        spannableBuilder.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), spannableBuilder.length() - rechargeAgreementText.length(), spannableBuilder.length(), 0);

        // 去除充值协议下划线
        spannableBuilder.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Cancels the underline a ClickableSpan draws by default.
                ds.setUnderlineText(false);
            }
        }, spannableBuilder.length() - rechargeAgreementText.length(), spannableBuilder.length(), 0);

        // 添加会员服务协议可点击部分
        if (selectedMoney.getEllatiaType() == 1 && selectedMoney.getIsKeep() == 1) {
            spannableBuilder.append(memberAgreementText);
            spannableBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(MoreTopUpsActivity.this, MemberServiceAgreementActivity.class);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }
            }, spannableBuilder.length() - memberAgreementText.length(), spannableBuilder.length(), 0);

            // 设置会员服务协议文字颜色
            spannableBuilder.setSpan(new ForegroundColorSpan(getColor(R.color.M)), spannableBuilder.length() - memberAgreementText.length(), spannableBuilder.length(), 0);

            // 去除会员服务协议点击时的高亮显示
            spannableBuilder.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), spannableBuilder.length() - memberAgreementText.length(), spannableBuilder.length(), 0);

            // 去除会员服务协议下划线
            spannableBuilder.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, spannableBuilder.length() - memberAgreementText.length(), spannableBuilder.length(), 0);


        }
        // 设置TextView属性
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The movement method set just before lets taps reach the ClickableSpans; without it the
        // links would not respond.
        binding.tvAgreement.setText(spannableBuilder);
        // Hides the selection highlight LinkMovementMethod shows while a link is pressed.
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
    }


    /**
     * Static wrappers let the anonymous callbacks call instance methods through an explicit
     * activity argument.
     */
    private static void showToastFor(MoreTopUpsActivity activity, String message) {
        activity.showStyledToast(message);
    }

    // 封装 Toast 样式（私有方法）
    private void showStyledToast(String message) {
        new StyleableToast.Builder(this)
                .text(message)
                .cornerRadius(6)
                .textSize(16)
                .textColor(getColor(R.color.a))
                .backgroundColor(getColor(R.color.O))
                .show();
    }

    private static MoneyBean getSelectedMoney(MoreTopUpsActivity activity) {
        return activity.selectedMoney;
    }

    // 协议弹窗确认后发起支付（私有静态方法）
    private static void payAfterConfirm(MoreTopUpsActivity activity) {
        activity.pay();
    }

    /**
     * The cast assumes every adapter item is a MoneyBean; the tapped item becomes the selection
     * and the grid is redrawn to mark it.
     */
    public final void onMoneyItemSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedMoney = (MoneyBean) adapter.getItem(position);
        paymentAdapter.setSelectedId(selectedMoney.getId());
        paymentAdapter.notifyDataSetChanged();
        refreshPayButtons();
    }

    // 根据所选金额刷新支付按钮状态
    private void refreshPayButtons() {
        if (selectedMoney != null) {
            // isKeep 1 removes the WeChat click listener, swaps its icon and text color, and
            // forces Alipay; e.g. WeChat chosen then such an amount tapped leaves paymentType 2.
            if (selectedMoney.getIsKeep() == 1) {
                binding.llWechat.setOnClickListener(null);
                Drawable icon = ResourcesCompat.getDrawable(getResources(), R.mipmap.K0, null);
                binding.tvWechat.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                binding.tvWechat.setTextColor(getColor(R.color.H));
                selectPayType(alipayType);
            } else {
                // Restores the listener and re-applies the current paymentType so the row
                // backgrounds match it.
                binding.llWechat.setOnClickListener(this::onClick);
                Drawable icon = ResourcesCompat.getDrawable(getResources(), R.mipmap.J0, null);
                binding.tvWechat.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                binding.tvWechat.setTextColor(getColor(R.color.p));
                selectPayType(paymentType);
            }
        }
        // Runs after the pay buttons update, so the agreement text tracks the same selected
        // amount.
        setAgreementText();
    }
}
