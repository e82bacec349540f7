/*
 * Shows a recharge dialog that turns a PaymentNovelBean into amount options, a choice of payment
 * method and an agreement checkbox, then places an order through PaymentHelper. Call setPayInfo
 * before show(): show() registers for EventBus, resets paySuccess, loads user info and fills the
 * views from the bean. Tapping an amount sets selectedMoney, which rebuilds the description, the
 * method list and the agreement links. The pay button goes from the agreement check (or
 * ProtocolPopup) to the login prompt in startPayment, then to submitOrder. A successful order
 * posts a ChapterInfo and dismisses. paySuccess can also be set by a LabeledFlag event.
 */
package com.velvitra.ellatia.ui.play.dialog;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogNovelPaymentBinding;
import com.velvitra.ellatia.http.api.PaymentNovelBean;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.bean.MoneyBean;
import com.velvitra.ellatia.model.membercenter.agreement.MemberServiceAgreementActivity;
import com.velvitra.ellatia.model.membercenter.agreement.RechargeAgreementActivity;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.mvvm.base.BaseVMDialog;
import com.velvitra.ellatia.pay.PaymentFactory;
import com.velvitra.ellatia.pay.PaymentHelper;
import com.velvitra.ellatia.ellatia.dialog.RechargePromptPopup;
import com.velvitra.ellatia.popup.ProtocolPopup;
import com.velvitra.ellatia.ui.novel.model.ChapterInfo;
import com.velvitra.ellatia.ui.play.adapter.PaymentAdapter;
import com.velvitra.ellatia.ui.play.adapter.PaymentChooseAdapter;
import com.velvitra.ellatia.ui.play.viewmodel.PaymentDialogVM;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.LoginUtils;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.velvitra.ellatia.utils.WelfareConfig;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.data.LabeledFlag;
import app.share.WeChatChecker;
import app.storage.CloudPrefs;
import app.util2.ClickDebounce;
import com.lxj.xpopup.XPopup;
import com.blankj.utilcode.util.ActivityUtils;
import payresult.PayCallback;
import payment.PaymentItem;

/**
 * 充值对话框
 * 提供充值功能的弹窗
 */
public class PaymentNovelDialog extends BaseVMDialog<DialogNovelPaymentBinding, PaymentDialogVM> {


    // 列表适配器
    public PaymentAdapter paymentAdapter;
    public PaymentChooseAdapter chooseAdapter;
    public String bookId;
    public String novelName;
    public String extraInfo; // 额外信息
    // 当前选中的金额项
    public MoneyBean selectedMoney;
    // 是否支付成功
    public boolean paySuccess = false;

    /**
     * Replaced by novelBean.androidChooseList on each show(); holds the amount options that
     * paymentAdapter renders.
     */
    public List paymentList = new ArrayList<>();

    /**
     * Set through setPayInfo; when it is null at show() time, no texts or options are filled in
     * and the checkbox is left as it is.
     */
    public PaymentNovelBean novelBean;
    /**
     * Only the value "normal" lets startPayment ask a logged-out user to log in first; any other
     * value, null included, goes straight to the order.
     */
    public String payMode;
    // 当前支付方式（1=微信，2=支付宝）
    public int payMethod = 0;

    /**
     * Only stores values. show() reads novelBean, and submitOrder sends bookId and extraInfo with
     * the order, so this must run first.
     */
    public void setPayInfo(PaymentNovelBean novelBean, String bookId, String novelName,  String extraInfo) {
        this.novelBean = novelBean;
        this.bookId = bookId;
        this.novelName = novelName;
        this.extraInfo = extraInfo;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_novel_payment;
    }

    @Override
    public void onSetupComplete() {

    }

    /**
     * Registering the activity as owner is what lets submitOrder hand getOwnerActivity() to
     * PaymentHelper.
     */
    public PaymentNovelDialog(@NonNull BaseVMActivity activity) {
        super(activity, activity);
        setOwnerActivity(activity);
    }


    /**
     * Pairs with the registration in show(); the isRegistered check keeps repeated dismissals
     * harmless, e.g. one from the pay callback and one from a LabeledFlag event.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getVariableId() {
        return 31;
    }

    @Override
    public void bindDismissListener() {
        // 设置支付方式列表 - 使用两列网格布局
        binding.benefitsList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Starts with methods built for isKeep 1; refreshPriceInfo replaces them once an amount is
        // picked.
        chooseAdapter = new PaymentChooseAdapter(viewModel.buildPayMethods(1));
        binding.benefitsList.setAdapter(chooseAdapter);
        chooseAdapter.setOnItemClickListener(this::onPaymentMethodClick);

        paymentAdapter = new PaymentAdapter(paymentList);
        // 设置金额选项列表 - 使用两列网格布局
        binding.optionsList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.optionsList.setAdapter(paymentAdapter);
        paymentAdapter.setOnItemClickListener(this::onMoneyItemClick);
        // 关闭按钮点击事件
        binding.closeButton.setOnClickListener(this::onCloseClick);

        // 复选框点击事件
        binding.agreementCheckBox.setOnCheckedChangeListener(this::onAgreementChanged);

        // 支付按钮点击事件
        binding.originalPriceText.setOnClickListener(this::onPayClick);

    }


    // 处理支付成功事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaySuccessEvent(LabeledFlag event) {
        // The dialog closes on every LabeledFlag event; only an enabled flag marks the payment as
        // successful.
        Log.i("充值结果", "handlePaySuccessEvent--" + event.isEnabled());
        if (event.isEnabled()) {
            paySuccess = true;
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // EventBus rejects registering the same subscriber twice, so repeated show() calls check
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reset so a result from an earlier opening does not carry over; set back to true only by
        // the order callback or an enabled LabeledFlag.
        paySuccess = false;
        viewModel.loadUserInfo();
        setDatas();
    }


    // 初始化数据
    private void setDatas() {
        if (novelBean != null) {
            // Empty texts leave the layout's own text in place.
            if (!TextUtils.isEmpty(novelBean.payBtn)) {
                binding.originalPriceText.setText(novelBean.payBtn);
            }
            if (!TextUtils.isEmpty(novelBean.title)) {
                binding.tipText.setText(novelBean.title);
            }
            // The field is replaced by the bean's list. The adapter still holds the list it was
            // built with, so setList() must hand it the new one.
            paymentList = novelBean.androidChooseList;
            paymentAdapter.setList(paymentList);
            // 默认勾选协议
            updateAgreementCheck();
        }
    }

    /**
     * CompoundButton.setChecked calls the listener only when the state actually changes, so
     * checking the box here can reach onAgreementChanged and store a timestamp.
     */
    private void updateAgreementCheck() {
        if (novelBean != null) {
            binding.agreementCheckBox.setChecked(true);
        } else {
            binding.agreementCheckBox.setChecked(false);
        }
    }

    // 刷新价格信息
    private void refreshPriceInfo() {
        // Nothing changes until an amount has been chosen.
        if (selectedMoney != null) {
            // The description appears only when member content has loaded with a renewal remark
            // and the amount's type is not 3; otherwise it is cleared.
            if (viewModel.memberContent != null && !TextUtils.isEmpty(viewModel.memberContent.getAndroidRenewalRemark())  && selectedMoney.getEllatiaType() != 3) {
                String promptText = "";
                // Renewing amounts (isKeep 1) get a prompt built from the renewal remark plus
                // valid time, price and discount price; others show the plain remark.
                if (selectedMoney.getIsKeep() == 1) {
                    promptText = viewModel.buildPromptText(viewModel.memberContent.getAndroidRenewalRemark(), selectedMoney.getValidTime(), selectedMoney.getMoney(), selectedMoney.getDiscountMoney());
                } else {
                    promptText = viewModel.memberContent.getAndroidNormalRemark();
                }
                binding.descriptionText.setFoldText(promptText);
            } else {
                binding.descriptionText.setText("");
            }

            // The method list depends on whether the amount renews, and every amount pick resets
            // payMethod to 2 even if another method was chosen before.
            chooseAdapter.setList(viewModel.buildPayMethods(selectedMoney.getIsKeep()));
            // 默认选中支付宝
            payMethod = 2;
            chooseAdapter.setSelectedIndex(payMethod);

            // Rebuilt here because whether the member service link appears depends on the chosen
            // amount.
            setupAgreementText();
        }
    }


    private void showToast(String message) {
        ToastHelper.showBottomLongToast(message);
    }

    private void submitOrder() {
        // WeChat (payMethod 1) needs the app installed; this check runs before the check for a
        // chosen amount.
        if (payMethod == 1 && !WeChatChecker.isWeChatInstalled(getContext())) {
            Log.i("是否安装微信", "没有安装");
            showToast("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付");
            return;
        }
        if (EmptyChecker.isEmpty2(selectedMoney)) {

            showToast("请选择一种支付模板");

            return;
        }
        // 构建支付请求参数
        String realPrice = selectedMoney.getMoney();
        // Example: money "30" with isDiscount 1 and discountMoney "18" submits "18"; any other
        // isDiscount submits "30".
        if (selectedMoney.getIsDiscount() == 1) {
            realPrice = selectedMoney.getDiscountMoney();
        }
        // Only payMethod 2 maps to Alipay; every other value, 1 included, maps to WeChat Pay,
        // while the raw payMethod also goes into the order request.
        PaymentFactory.PayType tpye = payMethod == 2 ? PaymentFactory.PayType.ALIPAY : PaymentFactory.PayType.WECHAT_PAY;
        SubmitanorderApi submitanorderApi = new SubmitanorderApi(payMethod, realPrice, selectedMoney.getTemplateId(), selectedMoney.getSort(), bookId, extraInfo);
        PaymentHelper helper = new PaymentHelper(getOwnerActivity(), tpye);
        helper.submitOrder(submitanorderApi, new PayCallback() {
            @Override
            public void onPaySuccess(PaymentFactory.PayType payType, String orderId) {
                // Posts a ChapterInfo that passes ellatiaType 1 or 2 through and sends any other
                // type as 3. It then closes the dialog, which also stops event delivery.
                paySuccess = true;
                Log.i("ellatiaType---PaymentWatchDialog", selectedMoney.getEllatiaType() + "");
                if (selectedMoney.getEllatiaType() == 1) {
                    EventBus.getDefault().post(new ChapterInfo(true, novelName, 1, orderId));
                } else if (selectedMoney.getEllatiaType() == 2) {
                    EventBus.getDefault().post(new ChapterInfo(true, novelName, 2, orderId));
                } else {
                    EventBus.getDefault().post(new ChapterInfo(true, novelName, 3, orderId));
                }
                dismiss();
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure the dialog stays open, so another amount or method can be tried.
                showToast(ResourceUtils.getString2(R.string.pay_failed));
            }
        });

    }

    private void startPayment() {
        // An empty stored login token counts as logged out.
        String loginToken = (String) CloudPrefs.getValue(MyApplication.context, WelfareConfig.loginKey, "");
        // A logged-out user in "normal" mode gets a prompt: confirming starts one-key login on the
        // top activity without paying, and cancelling submits the order anyway.
        if (TextUtils.isEmpty(loginToken) && TextUtils.equals(payMode, "normal")) {
            RechargePromptPopup rechargePromptPopup = new RechargePromptPopup(getContext());
            rechargePromptPopup.setOnClickLinstener(new RechargePromptPopup.ActionListener() {
                @Override
                public void onConfirm() {
                    LoginUtils.oneKeyLogin(ActivityUtils.getTopActivity());
                }

                @Override
                public void onCancel() {
                    submitOrder();
                }
            });
            // The prompt can only be closed through its buttons, because back, outside taps and
            // dragging are all turned off.
            new XPopup.Builder(getContext()).hasShadowBg(true).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).
                    enableDrag(false).asCustom(rechargePromptPopup).show();
        } else {
            submitOrder();
        }
    }

    // 设置协议链接文本
    private void setupAgreementText() {
        // Reads selectedMoney without a null check, so it is only reached from refreshPriceInfo
        // after an amount is chosen. Any exception leaves the previous text in place.
        try {
            String recharge = getContext().getString(R.string.recharge_agreement);
            String service = getContext().getString(R.string.member_service_agreement);

            // Each span range is taken from the end of the builder right after its append.
            // Example: a 4-char prefix plus the space and a 4-char link give length 9, so the link
            // covers 5 to 9.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(getContext().getString(R.string.agreement_prefix) + " ");
            spannableString.append(recharge);
            //可点击
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // 打开充值协议页面
                    Intent rechargeIntent = new Intent(getContext(), RechargeAgreementActivity.class);
                    getContext().startActivity(rechargeIntent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);

                }
            }, spannableString.length() - recharge.length(), spannableString.length(), 0);

            //链接颜色
            spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.agreement_link)), spannableString.length() - recharge.length(), spannableString.length(), 0);

            //去掉被点击的背景色
            spannableString.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), spannableString.length() - recharge.length(), spannableString.length(), 0);

            //去掉下划线
            spannableString.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);      // 如果想下划线，传 true
                }
            }, spannableString.length() - recharge.length(), spannableString.length(), 0);

            // Same condition as in onPayClick: only a renewing type 1 amount adds the member
            // service link.
            if (selectedMoney.getEllatiaType() == 1 && selectedMoney.getIsKeep() == 1) {
                spannableString.append(service);
                //可点击
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // 打开会员服务协议页面
                        Intent memberIntent = new Intent(getContext(), MemberServiceAgreementActivity.class);
                        getContext().startActivity(memberIntent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);

                    }
                }, spannableString.length() - service.length(), spannableString.length(), 0);

                //链接颜色
                spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.agreement_link)), spannableString.length() - service.length(), spannableString.length(), 0);

                //去掉被点击的背景色
                spannableString.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), spannableString.length() - service.length(), spannableString.length(), 0);

                //去掉下划线
                spannableString.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);      // 如果想下划线，传 true
                    }
                }, spannableString.length() - service.length(), spannableString.length(), 0);
            }

            // LinkMovementMethod routes taps to the ClickableSpans; highlight color 0 removes the
            // tap highlight.
            binding.priceText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.priceText.setText(spannableString);
            binding.priceText.setHighlightColor(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 初始化VM
    @Override
    public PaymentDialogVM createViewModel() {
        return new PaymentDialogVM(MyApplication.getInstance());
    }

    // 支付方式点击事件
    private void onPaymentMethodClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Disabled methods are ignored, which keeps the previous choice.
        PaymentItem paymentItem = (PaymentItem) adapter.getData().get(position);
        if (paymentItem.isDisabled()) {

            return;
        }
        // 更新支付方式
        payMethod = paymentItem.getPayMethod();
        chooseAdapter.setSelectedIndex(payMethod);
    }

    // 金额选项点击事件
    private void onMoneyItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Order matters: refreshPriceInfo reads the new selectedMoney, then the adapter marks it
        // by id and redraws every item.
        selectedMoney = (MoneyBean) adapter.getItem(position);
        refreshPriceInfo();
        paymentAdapter.setSelectedId(selectedMoney.getId());
        paymentAdapter.notifyDataSetChanged();
    }


    public final void onAgreementChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the check time in milliseconds, or 0 when the box is unchecked.
        CloudPrefs.putValue(getContext(), "agreementCheckDate", isChecked ? System.currentTimeMillis() : 0L);

        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

    }

    private void onPayClick(View view) {

        // A repeat tap is only tracked; no popup or payment starts.
        if (ClickDebounce.isRepeatClick(binding.agreementCheckBox)) {

            SensorsDataAutoTrackHelper.trackViewOnClick(view);

            return;
        }

        // 检查是否同意协议
        if (!binding.agreementCheckBox.isChecked()) {
            //显示协议弹窗
            ProtocolPopup protocolPopup = new ProtocolPopup(getContext(), getLifecycleOwner());
            // With the box unchecked, the popup lists the recharge agreement, plus the member
            // service one for renewing type 1 amounts. Agreeing continues through
            // onRechargeAgreed.
            if (selectedMoney != null && selectedMoney.getEllatiaType() == 1 && selectedMoney.getIsKeep() == 1) {
                protocolPopup.setShowRecharge(true);
                protocolPopup.setShowMemberService(true);
            } else {
                protocolPopup.setShowRecharge(true);
            }
            protocolPopup.setListener(this::onRechargeAgreed);

            protocolPopup.show();

        } else {
            startPayment();
        }
        // Tracked once in either branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);


    }

    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * The box was unchecked to get here, so checking it fires onAgreementChanged and stores the
     * time before the login check and order.
     */
    public final void onRechargeAgreed() {
        binding.agreementCheckBox.setChecked(true);
        startPayment();
    }


}
