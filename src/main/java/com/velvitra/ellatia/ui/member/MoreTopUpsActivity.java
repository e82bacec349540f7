/*
 * Shows a two-column grid of top-up amounts parsed from a JSON intent extra and a grid of payment
 * channels, and submits an order for the chosen pair through PaymentHelper. initData reads the
 * extras and loads the amounts, picking a default entry; updateSelection then rebuilds the channel
 * list for that amount, resets the channel and rebuilds both agreement texts. updateSelection uses
 * chooseAdapter, which only initView creates, so amounts must load after initView has run. The pay
 * button needs the agreement checkbox; when it is unchecked a ProtocolPopup is shown whose confirm
 * checks it and pays. Results leave through EventBus LabeledFlag posts: a false flag when the page
 * is closed and a true flag with a type code after a successful payment.
 */
package com.velvitra.ellatia.ui.member;


import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityMoreTopUpsBinding;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.bean.MoneyBean;
import com.velvitra.ellatia.model.membercenter.agreement.MemberServiceAgreementActivity;
import com.velvitra.ellatia.model.membercenter.agreement.RechargeAgreementActivity;
import com.velvitra.ellatia.model.settings.privacypolicy.PrivacyPolicyActivity;
import com.velvitra.ellatia.model.settings.useragreement.UserAgreementActivity;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.pay.PaymentFactory;
import com.velvitra.ellatia.pay.PaymentHelper;
import com.velvitra.ellatia.ellatia.dialog.PaymentWatchAdapter;
import com.velvitra.ellatia.popup.ProtocolPopup;
import com.velvitra.ellatia.sensors.ReportThrottle;
import com.velvitra.ellatia.ui.member.viewmodel.MoreTopUpsVM;
import com.velvitra.ellatia.ui.play.adapter.PaymentChooseAdapter;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.velvitra.ellatia.utils.JsonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.data.LabeledFlag;
import app.share.WeChatChecker;
import app.util2.ClickDebounce;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import payment.PaymentItem;


import org.greenrobot.eventbus.EventBus;
import com.gyf.immersionbar.ImmersionBar;
import payresult.PayCallback;

/**
 * Handles its own click events for the back image and the pay button, and reads pay channel lists
 * and sensorsData from the MoreTopUpsVM view model.
 */
public class MoreTopUpsActivity extends BaseVMActivity<ActivityMoreTopUpsBinding, MoreTopUpsVM> implements View.OnClickListener {

    /**
     * Marks the chosen amount by that amount's id cast to int, not by its position in the list.
     */
    public PaymentWatchAdapter watchAdapter;
    public PaymentChooseAdapter chooseAdapter;
    /**
     * Stays null until loadMoneyList parses a non-empty list; pay checks for null before building
     * an order.
     */
    public MoneyBean selectedMoney;
    /**
     * Codes seen here: 1 triggers the WeChat install check and 2 maps to ALIPAY; pay sends every
     * other value, including the initial 0, to WECHAT_PAY. Selecting an amount sets it to 2.
     */
    public int payType = 0;

    /**
     * All set from intent extras in initData, which replaces the "" start value of channelType
     * with the extra, or null when it is absent.
     */
    public String rechargeTemplateId, channelType = "", tips, videoId, origin, ellatiaName, ellatiaId;
    public String paymentBtnTxt;
    /**
     * Both default to 0 when the intent lacks them and are passed unchanged into the order
     * request.
     */
    public int episodeNo, free;
    /**
     * Applied only by syncAutoCheck, which runs once after a non-empty amount list has loaded.
     */
    public int isAutoCheck; // 0-不自动勾选，1-自动勾选

    /**
     * Holds MoneyBean elements; this same list object is handed to watchAdapter, so clearing and
     * refilling it in place changes what the adapter shows once it is notified.
     */
    public List moneyList = new ArrayList();

    /**
     * Every path ends in trackViewOnClick, including the early return for a repeated tap, so each
     * tap is reported once.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.imageBack) {
            closePage();
        } else if (v == binding.textFour) {
            // A repeated tap is reported but triggers neither the popup nor a payment.
            if (ClickDebounce.isRepeatClick(binding.textFour)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!binding.cbAgreement.isChecked()) {
                ProtocolPopup protocolPopup = new ProtocolPopup(this);
                // Keep this condition in step with setupPaymentAgreement, which adds the
                // member-service link under the same ellatiaType 1 and isKeep 1 rule.
                if (selectedMoney != null && selectedMoney.getEllatiaType() == 1 && selectedMoney.getIsKeep() == 1) {
                    protocolPopup.setShowRecharge(true);
                    protocolPopup.setShowMemberService(true);
                } else {
                    protocolPopup.setShowRecharge(true);
                }
                // Confirming the popup checks the box and pays at once, so the user does not need
                // a second tap on the button.
                protocolPopup.setListener(() -> autoCheckAndPay());
                protocolPopup.show();
            } else {
                pay();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Picking an amount goes through updateSelection, which resets payType to 2 and drops any
     * channel the user had picked before.
     */
    private void onWatchItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedMoney = (MoneyBean) adapter.getItem(position);
        watchAdapter.setSelectedId((int) selectedMoney.getId());
        watchAdapter.notifyDataSetChanged();
        updateSelection();
    }

    /**
     * Disabled channels are ignored. The adapter receives the pay type value rather than the row
     * position, the same value updateSelection passes.
     */
    private void onPayItemClick(BaseQuickAdapter<?, ?> a, View v, int position) {
        PaymentItem item = (PaymentItem) a.getData().get(position);
        if (item.isDisabled()) {
            return;
        }
        payType = item.getPayType();
        chooseAdapter.setSelectedIndex(payType);
    }

    /**
     * Does nothing while no amount is selected. The channel list depends on the amount's isKeep
     * value, so it is rebuilt for each selection.
     */
    private void updateSelection() {
        if (selectedMoney != null) {
            chooseAdapter.setList(viewModel.buildPayChannels(selectedMoney.getIsKeep()));
            // 默认选中支付宝
            payType = 2;
            chooseAdapter.setSelectedIndex(payType);

            // 设置协议链接
            setupTipsLinks();
            setupPaymentAgreement();
        }
    }

    /**
     * Sets the checkbox from isAutoCheck every time: 1 checks it, and any other value clears it.
     */
    private void syncAutoCheck() {
        if(isAutoCheck == 1){
            binding.cbAgreement.setChecked(true);
        }else{
            binding.cbAgreement.setChecked(false);

        }
    }

    /**
     * Posts LabeledFlag(false, 0, null) before finishing, so listeners learn that the page closed
     * without a payment.
     */
    public final void closePage() {
        EventBus.getDefault().post(new LabeledFlag(false, 0, null));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through closePage so the false flag is posted; the key is still passed on to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        // Sets a transparent status bar with light icons (statusBarDarkFont false) as a side
        // effect before returning the layout id.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        return R.layout.activity_more_top_ups;
    }

    @Override
    public void initData() {
        // Missing string extras come back as null and missing int extras as the given default of
        // 0.
        Intent in = getIntent();
        String androidMoneyChoose = in.getStringExtra("androidMoneyChoose");
        rechargeTemplateId = in.getStringExtra("rechargeTemplateId");
        channelType = in.getStringExtra("channelType");
        tips = in.getStringExtra("tips");
        videoId = in.getStringExtra("videoId");
        origin = in.getStringExtra("origin");
        ellatiaName = in.getStringExtra("ellatiaName");
        ellatiaId = in.getStringExtra("ellatiaId");
        episodeNo = in.getIntExtra("episodeNo", 0);
        free = in.getIntExtra("free", 0);
        isAutoCheck = in.getIntExtra("isAutoCheck", 0);
        paymentBtnTxt = in.getStringExtra("paymentBtnTxt");

        // The button keeps its layout text unless a non-empty label arrives in the intent.
        if (!TextUtils.isEmpty(paymentBtnTxt)) {
            binding.textFour.setText(paymentBtnTxt);
        }

        // Created before loadMoneyList because that method calls setSelectedId and
        // notifyDataSetChanged on it.
        watchAdapter = new PaymentWatchAdapter(this, moneyList);
        binding.recyclerViewOne.setAdapter(watchAdapter);

        loadMoneyList(androidMoneyChoose);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.recyclerViewOne.setLayoutManager(gridLayoutManager);

        watchAdapter.setOnItemClickListener((adapter, view, position) -> onWatchItemClick(adapter, view, position));
    }

    @Override
    public void initView() {
        // Starts with the channels for isKeep 1 until an amount is selected and updateSelection
        // replaces the list.
        binding.recyclerViewTwo.setLayoutManager(new GridLayoutManager(this, 2));
        chooseAdapter = new PaymentChooseAdapter(viewModel.buildPayChannels(1));
        binding.recyclerViewTwo.setAdapter(chooseAdapter);
        chooseAdapter.setOnItemClickListener((a, v, position) -> onPayItemClick(a, v, position));
        binding.imageBack.setOnClickListener(this);
        binding.textFour.setOnClickListener(this);
    }

    /**
     * A null or empty JSON string returns at once, leaving the list and the selection as they
     * were. The default is the first entry with isDefault 1, otherwise the first entry; for
     * entries with isDefault 0, 1, 1 the second one wins.
     */
    public final void loadMoneyList(String androidMoneyChoose) {
        if(TextUtils.isEmpty(androidMoneyChoose)){return;}
        moneyList.clear();

        moneyList.addAll(JsonUtils.parseList(androidMoneyChoose, MoneyBean.class));
        // With an empty parsed list nothing is selected, the channels are not rebuilt and the
        // checkbox is not synced.
        if (!moneyList.isEmpty()) {
            for (int i = 0; i < moneyList.size(); i++) {
                if (((MoneyBean) moneyList.get(i)).getIsDefault() == 1) {
                    selectedMoney = (MoneyBean) moneyList.get(i);
                    break;
                }
            }

            // selectedMoney is not cleared before the loop, so this first-entry fallback applies
            // only while it is still null.
            if (selectedMoney == null) {
                selectedMoney = (MoneyBean) moneyList.get(0);
            }

            watchAdapter.setSelectedId((int) selectedMoney.getId());
            watchAdapter.notifyDataSetChanged();
            updateSelection();
            syncAutoCheck();
        }
    }

    public final void showToast(String msg) {
        ToastHelper.showBottomLongToast(msg);
    }

    public final void pay() {
        // The WeChat install check comes before the amount check, so with payType 1 and no WeChat
        // only the install toast is shown.
        if(payType == 1&&!WeChatChecker.isWeChatInstalled(this)){
            Log.i("\u662f\u5426\u5b89\u88c5\u5fae\u4fe1","\u6ca1\u6709\u5b89\u88c5");
            ToastHelper.showShortToast("\u60a8\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u8bf7\u5b89\u88c5\u540e\u518d\u652f\u4ed8\u6216\n\u9009\u62e9\u5176\u4ed6\u652f\u4ed8\u65b9\u5f0f\u91cd\u65b0\u652f\u4ed8");
            return;
        }
        if (selectedMoney == null) {
            Toast.makeText(this, R.string.no_amount_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only 2 maps to ALIPAY; every other value, including 0 and 1, maps to WECHAT_PAY.
        PaymentFactory.PayType payChannel = payType == 2 ? PaymentFactory.PayType.ALIPAY : PaymentFactory.PayType.WECHAT_PAY;
        // Built from the type code, the amount's money and id, the template id, the video and
        // episode, a null argument, and firstEpisodeNo (default 0) and videoParam read straight
        // from the intent.
        SubmitanorderApi api = new SubmitanorderApi(payType, selectedMoney.getMoney(), rechargeTemplateId, (int) selectedMoney.getId(),
                videoId, episodeNo, null,getIntent().getIntExtra("firstEpisodeNo",0),getIntent().getStringExtra("videoParam"));

        api.setOrigin(origin);
        api.setFree(free);
        // The full EllatiaBO and a column-qualified origin are sent only when channel info exists
        // and the origin page is tracked. Otherwise the intent's origin stays and only the name
        // and id are sent.
        if (viewModel.sensorsData != null && viewModel.sensorsData.channelInfo != null && ReportThrottle.isPageTracked(viewModel.sensorsData.e_origin)) {
            api.setOrigin(viewModel.sensorsData.e_origin.getEventCode(viewModel.sensorsData.channelInfo.columnName));
            api.setEllatiaBO(new SubmitanorderApi.EllatiaBO(ellatiaName, ellatiaId, viewModel.sensorsData.channelInfo.actorId, viewModel.sensorsData.channelInfo.actorName, viewModel.sensorsData.channelInfo.bookId, viewModel.sensorsData.channelInfo.bookName,viewModel.sensorsData.channelInfo.contentPos));
        } else {
            api.setEllatiaBO(new SubmitanorderApi.EllatiaBO(ellatiaName, ellatiaId));
        }

        PaymentHelper helper = new PaymentHelper(this, payChannel);
        // The helper reports back through this callback, which reaches the activity's fields
        // through the static helpers below.
        helper.submitOrder(api, new PayCallback() {
            @Override
            public void onPaySuccess(PaymentFactory.PayType payType, String msg) {
                // selectedMoney is read when the callback fires, not when the order was submitted.
                // The flag's type is ellatiaType 1 to 1, 2 to 2, and anything else to 3.
                if (getSelectedMoney(MoreTopUpsActivity.this).getEllatiaType() == 1) {
                    EventBus.getDefault().post(new LabeledFlag(true, 1, msg));
                } else if (getSelectedMoney(MoreTopUpsActivity.this).getEllatiaType() == 2) {
                    EventBus.getDefault().post(new LabeledFlag(true, 2, msg));
                } else {
                    EventBus.getDefault().post(new LabeledFlag(true, 3, msg));
                }

                // Finishes directly rather than through closePage, so after a success only the
                // true flag is posted.
                finish();
            }

            @Override
            public void onFailure(String error) {
                // A failure only shows a toast; the page stays open so the user can try again.
                showMessage(MoreTopUpsActivity.this, ResourceUtils.getString2(R.string.pay_failed));
            }
        });
    }

    /**
     * Lets the anonymous callback read the selection at the moment it fires.
     */
    public static MoneyBean getSelectedMoney(MoreTopUpsActivity activity) {
        return activity.selectedMoney;
    }

    public static void showMessage(MoreTopUpsActivity activity, String message) {
        activity.showToast(message);
    }

    /**
     * Used as the popup's confirm action; the box is checked first so it shows as accepted when
     * the payment starts.
     */
    public final void autoCheckAndPay() {
        binding.cbAgreement.setChecked(true);
        pay();
    }

    /**
     * With empty tips, textTwo keeps whatever text it had. Each of the four titles gets a span at
     * every place it occurs in tips, and titles that are absent get none.
     */
    public final void setupTipsLinks() {
        if (TextUtils.isEmpty(tips)) return;

        SpannableString spannableString = new SpannableString(tips);

        // 设置充值协议链接
        highlightLink(spannableString, tips, "\u300a\u5145\u503c\u534f\u8bae\u300b");

        // 设置VIP会员服务协议链接
        highlightLink(spannableString, tips, "\u300aVIP\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b");

        // 设置用户协议链接
        highlightLink(spannableString, tips, "\u300a\u7528\u6237\u534f\u8bae\u300b");

        // 设置隐私政策链接
        highlightLink(spannableString, tips, "\u300a\u9690\u79c1\u653f\u7b56\u300b");

        // LinkMovementMethod is what lets the ClickableSpans receive taps, and the transparent
        // highlight colour removes the tint drawn while a link is pressed.
        binding.textTwo.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textTwo.setText(spannableString);
        binding.textTwo.setHighlightColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * The link string is compiled as a regular expression and matched against fullText; each match
     * gets its own ClickableSpan and a colour span. The span end is start plus the link's length,
     * so a link of 6 chars found at index 10 covers 10..16.
     */
    public final void highlightLink(SpannableString spannableString, String fullText, String link) {
        if (TextUtils.isEmpty(fullText) || TextUtils.isEmpty(link)) return;
        Pattern pattern = Pattern.compile(link);
        Matcher matcher = pattern.matcher(fullText);
        while (matcher.find()) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The span picks its target page by comparing the captured link with the same
                    // four strings setupTipsLinks passes in; any other string opens nothing but is
                    // still reported.
                    if (link.equals("\u300a\u5145\u503c\u534f\u8bae\u300b")) {
                        Intent intent = new Intent(MoreTopUpsActivity.this, RechargeAgreementActivity.class);

                        startActivity(intent);
                    } else if (link.equals("\u300aVIP\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b")) {
                        Intent intent = new Intent(MoreTopUpsActivity.this, MemberServiceAgreementActivity.class);
                        startActivity(intent);
                    } else if (link.equals("\u300a\u7528\u6237\u534f\u8bae\u300b")) {
                        Intent intent = new Intent(MoreTopUpsActivity.this, UserAgreementActivity.class);
                        startActivity(intent);
                    } else if (link.equals("\u300a\u9690\u79c1\u653f\u7b56\u300b")) {
                        Intent intent = new Intent(MoreTopUpsActivity.this, PrivacyPolicyActivity.class);
                        startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws the link in blue with no underline, while a ForegroundColorSpan with
                    // agreement_link is also set over the same range.
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                }
            };
            int start = matcher.start();
            int end = start + link.length();
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.agreement_link)), start, end, 0);
        }
    }

    /**
     * Builds the agreement line as the prefix, a space and the recharge title, adding the
     * member-service title right after it with no separator when the amount has ellatiaType 1 and
     * isKeep 1. Each title gets a click span, a link colour, a transparent background and an
     * UnderlineSpan that switches underlining off. If anything throws, the trace is printed and
     * textPrice keeps its previous text.
     */
    public final void setupPaymentAgreement() {
        try {
            String rechargeAgreement = getString(R.string.recharge_agreement);
            String serviceAgreement = getString(R.string.member_service_agreement);
            String prefix = getString(R.string.agreement_prefix);

            // Each span below is computed right after an append, as length() - title length to
            // length(), so it covers just the appended title. Example: a 2-char prefix plus a
            // space is 3 chars, so a 4-char title gets the span 3..7.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(prefix + " ");

            // 添加充值协议
            spannableStringBuilder.append(rechargeAgreement);
            spannableStringBuilder.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            Intent intent = new Intent(MoreTopUpsActivity.this, RechargeAgreementActivity.class);
                            startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    },
                    spannableStringBuilder.length() - rechargeAgreement.length(),
                    spannableStringBuilder.length(),
                    0);
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(getColor(R.color.agreement_link)),
                    spannableStringBuilder.length() - rechargeAgreement.length(),
                    spannableStringBuilder.length(),
                    0);
            spannableStringBuilder.setSpan(
                    new BackgroundColorSpan(Color.TRANSPARENT),
                    spannableStringBuilder.length() - rechargeAgreement.length(),
                    spannableStringBuilder.length(),
                    0);
            // This UnderlineSpan overrides updateDrawState to turn the underline off rather than
            // draw one.
            spannableStringBuilder.setSpan(
                    new UnderlineSpan() {
                        @Override
                        public void updateDrawState(TextPaint textPaint) {
                            textPaint.setUnderlineText(false);
                        }
                    },
                    spannableStringBuilder.length() - rechargeAgreement.length(),
                    spannableStringBuilder.length(),
                    0);

            // 追加会员服务协议
            if (selectedMoney.getEllatiaType() == 1 && selectedMoney.getIsKeep() == 1) {
                // Appended directly after the recharge title, so the span arithmetic again covers
                // only this title.
                spannableStringBuilder.append(serviceAgreement);
                spannableStringBuilder.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                Intent intent = new Intent(MoreTopUpsActivity.this, MemberServiceAgreementActivity.class);
                                startActivity(intent);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        },
                        spannableStringBuilder.length() - serviceAgreement.length(),
                        spannableStringBuilder.length(),
                        0);
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(getColor(R.color.agreement_link)),
                        spannableStringBuilder.length() - serviceAgreement.length(),
                        spannableStringBuilder.length(),
                        0);
                spannableStringBuilder.setSpan(
                        new BackgroundColorSpan(Color.TRANSPARENT),
                        spannableStringBuilder.length() - serviceAgreement.length(),
                        spannableStringBuilder.length(),
                        0);
                spannableStringBuilder.setSpan(
                        new UnderlineSpan() {
                            @Override
                            public void updateDrawState(TextPaint textPaint) {
                                textPaint.setUnderlineText(false);
                            }
                        },
                        spannableStringBuilder.length() - serviceAgreement.length(),
                        spannableStringBuilder.length(),
                        0);
            }
            // Needed so the ClickableSpans on textPrice react to taps; the transparent highlight
            // hides the press tint.
            binding.textPrice.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());

            binding.textPrice.setText(spannableStringBuilder);
            binding.textPrice.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
