/*
 * Runs a membership purchase dialog. It parses a list of price options from the payment data, lets
 * the user pick one option and a payment method, and submits an order through PaymentHelper once
 * the agreement box is checked and the login prompt has been answered. show resets paid and calls
 * initMoney, which calls loadMoneyList and then refreshPayView; each item tap calls refreshPayView
 * again. The view model's closeEvent starts onPayClick, then checkLoginThenPay, then doPay. A
 * successful payment posts a ContentItem on EventBus, sets paid and dismisses the dialog, and
 * dismiss reports either onPaid or onCancelled to the listener.
 */
package com.velvitra.ellatia.ui.play.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogMemberTemplateBinding;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.bean.DayTypeBean;
import com.velvitra.ellatia.http.bean.MemberBenefitsBean;
import com.velvitra.ellatia.http.bean.MemberContentBean;
import com.velvitra.ellatia.http.bean.MoneyBean;
import com.velvitra.ellatia.http.bean.PaymentBean;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.model.membercenter.agreement.MemberServiceAgreementActivity;
import com.velvitra.ellatia.model.membercenter.agreement.RechargeAgreementActivity;
import com.velvitra.ellatia.mvvm.base.BaseVMDialog;
import com.velvitra.ellatia.pay.PaymentFactory;
import com.velvitra.ellatia.pay.PaymentHelper;
import com.velvitra.ellatia.ellatia.dialog.RechargePromptPopup;
import com.velvitra.ellatia.ellatia.popup.adapter.MemberPopupAdapter;
import com.velvitra.ellatia.popup.ProtocolPopup;
import com.velvitra.ellatia.sensors.ReportThrottle;
import com.velvitra.ellatia.ui.custom.CenterLayoutManager;
import com.velvitra.ellatia.ui.custom.HorizontalSpacingItemDecoration;
import com.velvitra.ellatia.ui.play.viewmodel.MemberTemplateDialogVM;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.utils.LoginUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import app.data.ContentItem;
import app.storage.CloudPrefs;
import app.util2.ClickDebounce;
import app.share.WeChatChecker;
import ui.member.MemberBenefitsAdapter;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import payresult.PayCallback;

/**
 * Keeps the selection and payment state in public fields that several methods share. The base
 * dialog supplies binding and viewModel, and the overridden hooks bindDismissListener and
 * onSetupComplete wire the views to this state.
 */
public class MemberTemplateDialog extends BaseVMDialog<DialogMemberTemplateBinding, MemberTemplateDialogVM>
        implements View.OnClickListener {

    /**
     * Supplies the video id and episode number for the order request, and the episode number that
     * is posted after a successful payment; doPay reads it without a null check, so setArguments
     * must run before paying.
     */
    public WatchEpisodeBean.RecordsBean record;
    /**
     * Holds the price list JSON, the auto-check flag and the recharge template id. initMoney does
     * nothing while it is null, and onSetupComplete hands it to viewModel.bindPayment.
     */
    public PaymentBean payment;
    public MemberPopupAdapter memberAdapter;
    public MemberBenefitsAdapter benefitAdapter;
    /**
     * Passed unchanged into the order request through setFree.
     */
    public int free;
    /**
     * Passed unchanged as a constructor argument of the order request.
     */
    public int pageNo;
    /**
     * Optional tracking data; when it is null or has no channelInfo, doPay sends only the id and
     * title in EllatiaBO.
     */
    public VideoPlaySensorBean trackInfo;
    // 微信支付
    public final int payWechat = 1;
    // 支付宝支付
    public final int payAlipay = 2;
    /**
     * Starts as Alipay. selectPayType overwrites it, and refreshPayView reapplies it for options
     * that are not auto-renewing, so a user's choice survives when switching between such options.
     */
    public int payType = payAlipay;
    //充值模板id
    public String rechargeTemplateId;
    /**
     * checkLoginThenPay compares this with "normal"; only that value shows the login prompt to a
     * logged-out user.
     */
    public String memberType;
    /**
     * Raw list of MoneyBean entries that is handed to memberAdapter at construction; loadMoneyList
     * refills it in place and then notifies the adapter.
     */
    public List moneyList = new ArrayList();
    /**
     * Filled by the contentLive observer. refreshPayView reads it only when it runs, so content
     * that arrives later shows only after the next refresh from initMoney or an item tap.
     */
    public MemberContentBean memberContent;
    public String channelCode;
    public String origin;
    public String ellatiaId;
    public String contentTitle;
    /**
     * Decides which listener callback dismiss fires; show resets it to false and only onPaySuccess
     * sets it to true.
     */
    public boolean paid;
    public DismissListener dismissListener;

    /**
     * Null until loadMoneyList runs. Afterwards it is the default-flagged or first entry, or the
     * last tapped item, and it drives refreshPayView, the protocol popup and doPay.
     */
    public MoneyBean selectedMoney = null;

    // 选中的支付方式
    public boolean isWechat_select = false;
    public boolean isAlipay_select = false;

    /**
     * The same activity serves as both base-dialog arguments and as the owner activity that doPay
     * later passes to PaymentHelper.
     */
    public MemberTemplateDialog(@NonNull FragmentActivity activity) {
        super(activity, activity);
        setOwnerActivity(activity);
    }


    /**
     * Only stores the values; nothing is reloaded until show calls initMoney, so call this before
     * show for new arguments to take effect.
     */
    public void setArguments(WatchEpisodeBean.RecordsBean record,
                             PaymentBean paymentData,
                             String memberType,
                             int free,
                             int pageNo, String channelCode,String origin,String ellatiaId,String contentTitle,VideoPlaySensorBean trackInfo) {
        this.record = record;
        this.payment = paymentData;
        this.memberType = memberType;
        this.free = free;
        this.pageNo = pageNo;
        this.channelCode = channelCode;
        this.origin = origin;
        this.ellatiaId = ellatiaId;
        this.contentTitle = contentTitle;
        this.trackInfo = trackInfo;
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Exactly one of these methods runs on each dismiss, chosen by the paid flag.
     */
    public interface DismissListener {
        /**
         * 付款成功
         */
        void onPaid();

        /**
         * 未付款关闭
         */
        void onCancelled();
    }

    /**
     * The base dismiss runs first, and then the listener is told the outcome. Because onPaySuccess
     * sets paid before it calls dismiss, a completed payment reaches onPaid and any other close
     * reaches onCancelled.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (paid) {
            if (dismissListener != null) {
                dismissListener.onPaid();
            }
        } else {
            // 未付款
            if (dismissListener != null) {
                dismissListener.onCancelled();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.U0;
    }

    @Override
    public int getVariableId() {
        return 31;
    }

    @Override
    public void bindDismissListener() {
        // All three views share the dialog's onClick, which branches on the view id.
        binding.e.setOnClickListener(this);
        binding.h.setOnClickListener(this);
        binding.i.setOnClickListener(this);
        // A transparent selector removes the pressed-state highlight from the benefits list.
        binding.b.setSelector(new ColorDrawable(0));
        // The price list scrolls horizontally; CenterLayoutManager is what smoothScrollToPosition
        // relies on when centering the selected option.
        binding.f.addItemDecoration(new HorizontalSpacingItemDecoration(
                ScreenUtils.dpToPx(getContext(), 4.0F), ScreenUtils.dpToPx(getContext(), 10.0F), ScreenUtils.dpToPx(getContext(), 10.0F)));
        binding.f.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Closing here goes through dismiss, so the listener receives onCancelled unless a payment
        // has already succeeded.
        if (v.getId() == R.id.Qa) {
            dismiss();
        } else if (v.getId() == R.id.mc) {
            selectPayType(payAlipay);
        } else if (v.getId() == R.id.nc) {
            selectPayType(payWechat);
        }
        // Reported for every click, including ids that match none of the branches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        super.show();
        paid = false;
        initMoney();
    }

    /**
     * 初始化 ViewModel
     */
    @Override
    public MemberTemplateDialogVM createViewModel() {
        return new MemberTemplateDialogVM(MyApplication.getInstance());
    }

    /**
     * 初始化控件.
     */
    @Override
    public void onSetupComplete() {
        // The adapter is created over the shared moneyList, which is still empty here;
        // loadMoneyList fills it later.
        memberAdapter = new MemberPopupAdapter(getContext(), moneyList);
        binding.f.setAdapter(memberAdapter);
        // Observers are registered before the payment is bound, so contentLive and closeEvent
        // updates from the view model are not missed.
        observeViewModel();

        // 读取权益配置
        loadBenefits();

        viewModel.bindPayment(payment);

        binding
                .a
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking stores the current time in milliseconds under
                        // "memberAgreementCheckDate", and unchecking stores 0. Programmatic
                        // setChecked calls from initMoney and the protocol popup also reach this
                        // listener when the state changes.
                        long date = isChecked ? System.currentTimeMillis() : 0L;
                        CloudPrefs.putValue(getContext(), "memberAgreementCheckDate", date);
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });

        // A tap sets selectedMoney, centers that item, marks it in the adapter, and then refreshes
        // the payment method area and the remark for the new option.
        memberAdapter.setOnItemClickListener(
                (adapter, view, position) -> {
                                selectedMoney = (MoneyBean) adapter.getItem(position);
                                binding
                                        .f
                                        .smoothScrollToPosition(position);
                                memberAdapter.setSelectedBean(selectedMoney);
                                refreshPayView();
                        });
    }

    private void showMessage(String message) {
        ToastHelper.showBottomLongToast(message);
    }

    /**
     * 加载钻石，初始化设置默认选中
     *
     * @param data
     */
    private void loadMoneyList(String data) {
        // Replaces the list contents with the parsed JSON and picks the first entry whose
        // isDefault is 1, remembering its index for scrolling. For example, with flags [0, 1, 1]
        // the second entry is selected and position 1 is centered.
        moneyList.clear();
        List<MoneyBean> beans = JsonUtils.parseList(data, MoneyBean.class);
        moneyList.addAll(beans);

        // 找到第一个 isDefault == 1 的位置
        int targetPosition = 0; // 默认居中第一个
        selectedMoney = null;

        if (moneyList != null) {
            for (int i = 0; i < moneyList.size(); i++) {
                if (((MoneyBean) moneyList.get(i)).getIsDefault() == 1) {
                    selectedMoney = ((MoneyBean) moneyList.get(i));
                    targetPosition = i;
                    break;
                }
            }
        }


        // Without an item marked default, the first item is selected.
        if (selectedMoney == null) {
            selectedMoney = (MoneyBean) moneyList.get(0);
        }

        // 滚动到该项，并居中
        binding
                .f
                .smoothScrollToPosition(targetPosition);

        // The list was changed in place, so the adapter is notified explicitly so that it redraws
        // the new items.
        memberAdapter.notifyDataSetChanged();

        // Updates the payment method views and the agreement text for the option that was just
        // chosen.
        refreshPayView();
    }


    /**
     * 支付
     */
    private void doPay() {
        // The WeChat check comes first; without the app installed, no order is created, whatever
        // option is selected.
        if (payType == payWechat && !WeChatChecker.isWeChatInstalled(getContext())) {
            // 没有安装微信
            Log.i("是否安装微信", "没有安装");
            ToastHelper.showLongToast("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付");
            return;
        }

        if (selectedMoney == null) {
            // 没有选择充值模板
            Toast.makeText(getContext(), R.string.z0, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // The discount price replaces the list price only when isDiscount is 1. For example, money
        // "30" with discountMoney "25" sends "30" when isDiscount is 0 and "25" when it is 1.
        String price = selectedMoney.getMoney();

        if (selectedMoney.getIsDiscount() == 1) {
            price = selectedMoney.getDiscountMoney();
        }
        // Only the value 2, which is payAlipay, maps to ALIPAY; every other payType goes through
        // WECHAT_PAY.
        PaymentFactory.PayType type = payType == 2
                ? PaymentFactory.PayType.ALIPAY
                : PaymentFactory.PayType.WECHAT_PAY;

        // The template id is read fresh from payment rather than from rechargeTemplateId, and the
        // selected option's id is narrowed from its getter type to int.
        SubmitanorderApi reqBean = new SubmitanorderApi(
                payType,
                price,
                payment.getChargeTemplate().getRechargeTemplateId(),
                (int) selectedMoney.getId(),
                record.getVideoId(),
                record.getEpisodeNo(),
                null,
                pageNo,
                channelCode
        );
        reqBean.setOrigin(origin);
        reqBean.setFree(free);
        VideoPlaySensorBean i = trackInfo;
        // The origin and the extra EllatiaBO fields come from trackInfo only when it has
        // channelInfo and its page passes isPageTracked. Otherwise origin stays as set above and
        // only the id and title are sent.
        if (i != null && i.channelInfo!=null && ReportThrottle.isPageTracked(i.e_origin)) {
            reqBean.setOrigin(i.e_origin.getEventCode(i.channelInfo.columnName));
            reqBean.setEllatiaBO(new SubmitanorderApi.EllatiaBO(ellatiaId, contentTitle,
                    i.channelInfo.actorId, i.channelInfo.actorName,
                    i.channelInfo.bookId, i.channelInfo.bookName,i.channelInfo.contentPos));
        }else {
            reqBean.setEllatiaBO(new SubmitanorderApi.EllatiaBO(ellatiaId, contentTitle));
        }
        // The helper runs on the owner activity stored by the constructor, and the callbacks below
        // decide whether the dialog closes.
        new PaymentHelper(getOwnerActivity(), type)
                .submitOrder(reqBean, new PayCallback() {
                    @Override
                    public void onPaySuccess(PaymentFactory.PayType otherPayType, String orderId) {
                        // paid must be set before dismiss below, so that the dismiss listener
                        // receives onPaid.
                        paid = true;
                        Log.i("ellatiaType---PaymentWatchDialog", "" + selectedMoney.getEllatiaType());
                        // ellatiaType values 1 and 2 are passed through unchanged, and every other
                        // value is sent as 3.
                        if (selectedMoney.getEllatiaType() == 1) {
                            EventBus.getDefault().post(new ContentItem(true, record.getEpisodeNo(), 1, orderId, true));
                        } else if (selectedMoney.getEllatiaType() == 2) {
                            EventBus.getDefault().post(new ContentItem(true, record.getEpisodeNo(), 2, orderId, true));
                        } else {
                            EventBus.getDefault().post(new ContentItem(true, record.getEpisodeNo(), 3, orderId, true));
                        }
                        dismiss();
                    }

                    @Override
                    public void onFailure(String message) {
                        showMessage(ResourceUtils.getString2(R.string.b1));
                    }
                });
    }

    /**
     * 选择支付类型
     *
     * @param type 支付类型：1 微信；2 支付宝
     */
    private void selectPayType(int type) {
        // Type 1 stores WeChat and gives view h the selected background and view i the normal one.
        // Any other value is stored in payType as given and gives i the selected background. The
        // two selection flags are set to match.
        Drawable selectedDrawable, normalDrawable;

        if (type == 1) {
            payType = type;
            isAlipay_select = false;
            isWechat_select = true;
            selectedDrawable = this.getContext().getDrawable(R.drawable.S);
            binding.h.setBackground(selectedDrawable);
            if (isWechat_select) {
                normalDrawable = this.getContext().getDrawable(R.drawable.T);
                binding.i.setBackground(normalDrawable);
            } else {
                normalDrawable = this.getContext().getDrawable(R.drawable.S);
                binding.i.setBackground(normalDrawable);
            }
        } else {
            payType = type;
            isWechat_select = false;
            isAlipay_select = true;
            selectedDrawable = this.getContext().getDrawable(R.drawable.S);
            binding.i.setBackground(selectedDrawable);
            if (isAlipay_select) {
                normalDrawable = this.getContext().getDrawable(R.drawable.T);
                binding.h.setBackground(normalDrawable);
            } else {
                normalDrawable = this.getContext().getDrawable(R.drawable.S);
                binding.h.setBackground(normalDrawable);
            }
        }
    }

    /**
     * A logged-out user whose memberType is "normal" sees a prompt first; everyone else goes
     * straight to doPay.
     */
    private void checkLoginThenPay() {
        String isLogin = (String) CloudPrefs.getValue(getContext(), "isLogin", "");
        if (TextUtils.isEmpty(isLogin) && this.memberType.equals("normal")) {
            // 未登录，显示充值提示
            RechargePromptPopup popup = new RechargePromptPopup(getContext());
            popup.setOnClickLinstener(new RechargePromptPopup.ActionListener() {
                @Override
                public void onConfirm() {
                    // Confirming starts the login on the top activity and does not pay; the user
                    // must tap pay again afterwards.
                    LoginUtils.oneKeyLogin(ActivityUtils.getTopActivity());
                }

                @Override
                public void onCancel() {
                    // 继续未登录支付
                    doPay();
                }
            });

            // The prompt cannot be closed by an outside tap, the back key or dragging, so one of
            // its two buttons must be chosen.
            new XPopup.Builder(getContext())
                    .hasShadowBg(Boolean.TRUE)
                    .isDarkTheme(true)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .dismissOnBackPressed(Boolean.FALSE)
                    .enableDrag(false)
                    .asCustom(popup)
                    .show();
        } else {
            // 已登录直接支付
            doPay();
        }
    }

    /**
     * 设置会员协议
     *
     * @param isWxPay 是否同时显示会员服务协议（自动续费模板）
     */
    private void setAgreementText(boolean isWxPay) {
        // Builds the text as the source string, a space, then the recharge agreement, plus the
        // member service agreement when isWxPay is true. Each span range runs from the length
        // minus the appended text's length to the current length, taken right after the append.
        // For example, a 2-character source plus a space gives 3, and a 4-character privacy string
        // then covers 3 to 7.
        try {

            String privacy = getContext().getString(R.string.r0);
            String member = getContext().getString(R.string.b0);

            String src = getContext().getString(R.string.W);

            SpannableStringBuilder spannable = new SpannableStringBuilder(src + " ");
            spannable.append(privacy);
            // The click span opens the recharge agreement screen; both this span and the underline
            // span turn off underlining, while the color spans set the link color and a
            // transparent background.
            spannable.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent(getContext(), RechargeAgreementActivity.class);
                            getContext().startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false); // 不显示下划线
                        }
                    },
                    spannable.length() - privacy.length(), spannable.length(),
                    0);

            spannable.setSpan(
                    new ForegroundColorSpan(getContext().getColor(R.color.M)),
                    spannable.length() - privacy.length(), spannable.length(),
                    0);

            spannable.setSpan(
                    new BackgroundColorSpan(Color.TRANSPARENT),
                    spannable.length() - privacy.length(), spannable.length(),
                    0);

            spannable.setSpan(
                    new UnderlineSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false); // 在这里也去掉下划线
                        }
                    },
                    spannable.length() - privacy.length(), spannable.length(),
                    0);

            // Only auto-renewing options pass true here, which is where the member service
            // agreement link is added.
            if (isWxPay) {
                // The member text is appended directly after the privacy text with no separator,
                // so its span starts right where the first one ends.
                spannable.append(member);

                spannable.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                Intent intent = new Intent(getContext(), MemberServiceAgreementActivity.class);
                                getContext().startActivity(intent);
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false); // 不显示下划线
                            }
                        },
                        spannable.length() - member.length(), spannable.length(),
                        0);

                spannable.setSpan(
                        new ForegroundColorSpan(getContext().getColor(R.color.M)),
                        spannable.length() - member.length(), spannable.length(),
                        0);

                spannable.setSpan(
                        new BackgroundColorSpan(Color.TRANSPARENT),
                        spannable.length() - member.length(), spannable.length(),
                        0);

                spannable.setSpan(
                        new UnderlineSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setUnderlineText(false); // 在这里也去掉下划线
                            }
                        },
                        spannable.length() - member.length(), spannable.length(),
                        0);
            }

            // LinkMovementMethod is needed for the ClickableSpan taps to register, and the
            // transparent highlight hides the press color on the links.
            binding.d.setMovementMethod(LinkMovementMethod.getInstance());
            binding.d.setText(spannable);
            binding.d.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新支付方式UI （是否支持自动续费）
     */
    private void refreshPayView() {
        // Nothing changes while no option is selected.
        if (selectedMoney != null) {

            // For an auto-renewing option, the click listener on view i is removed, Alipay is
            // forced, the renewal remark is filled from the option's price and time, and the
            // member service agreement link is shown.
            if (selectedMoney.getIsKeep() == 1) {
                binding.i.setOnClickListener(null);
                Drawable iconDrawableZhidai = ResourcesCompat.getDrawable(getContext()
                                .getResources(),
                        R.mipmap.y1,
                        null);

                binding.n.setCompoundDrawablesWithIntrinsicBounds(iconDrawableZhidai,
                        null,
                        null,
                        null);

                binding
                        .n
                        .setTextColor(getContext()
                                .getColor(R.color.E));

                if (memberContent != null && !TextUtils.isEmpty(memberContent.getAndroidRenewalRemark())) {
                    binding.l
                            .setFoldText(formatRemark(memberContent.getAndroidRenewalRemark(),
                                    selectedMoney.getValidTime(),
                                    selectedMoney.getMoney(),
                                    selectedMoney.getDiscountMoney()));
                    binding
                            .l
                            .setVisibility(View.VISIBLE);
                } else {
                    binding.l.setVisibility(View.GONE);
                }

                // Auto-renewing options always switch to Alipay, whatever payType was before.
                selectPayType(payAlipay);
                setAgreementText(true);
            } else {
                Drawable iconDrawableZhidai = ResourcesCompat.getDrawable(getContext()
                                .getResources(),
                        R.mipmap.x1,
                        null);

                binding
                        .n
                        .setCompoundDrawablesWithIntrinsicBounds(iconDrawableZhidai,
                                null,
                                null,
                                null);
                binding
                        .n
                        .setTextColor(getContext()
                                .getColor(R.color.n));
                // Restores the listener that the auto-renewing branch removes, so switching back
                // to a normal option makes view i clickable again.
                binding
                        .i.setOnClickListener(this::onClick);

                if (memberContent != null && !TextUtils.isEmpty(memberContent.getAndroidNormalRemark())) {
                    binding
                            .l
                            .setFoldText(memberContent.getAndroidNormalRemark());
                    binding
                            .l
                            .setVisibility(View.VISIBLE);
                } else {
                    binding
                            .l
                            .setVisibility(View.GONE);
                }

                // Reapplies the current payType, so a choice made before an auto-renewing option
                // was picked stays in place after switching back.
                selectPayType(payType);
                setAgreementText(false);
            }
        }
    }

    /**
     * 格式化提示文案
     *
     * @param remark    源文本
     * @param valid     模板时间类型
     * @param price     原价
     * @param salePrice 折扣价，为空或 "0" 时使用原价
     * @return 替换占位符后的文本
     */
    private String formatRemark(String remark,
                                int valid,
                                String price,
                                String salePrice) {
        // The sale price replaces the original price for {1} unless it is empty or "0", while {2}
        // always gets the original price. For example, the remark "{1} instead of {2}" with price
        // "30" and salePrice "25" becomes "25 instead of 30", and with salePrice "0" it becomes
        // "30 instead of 30".
        String priceStr = price;
        if (!TextUtils.isEmpty(salePrice) && !salePrice.equals("0")) {
            priceStr = salePrice;
        }
        // {0} and {3} both receive the same time text, which DayTypeBean derives from the option's
        // validity type.
        String timeFormat = DayTypeBean.getValueByObtainType(valid);
        remark = remark.replace("{0}", timeFormat);
        remark = remark.replace("{1}", "" + priceStr);
        remark = remark.replace("{2}", "" + price);
        remark = remark.replace("{3}", timeFormat);
        return remark;
    }

    /**
     * With no payment set, this does nothing and leaves the list and checkbox as they were.
     * Otherwise it reloads the options, marks the selection, caches the template id and sets the
     * checkbox from isAutoCheck, where only 1 means checked.
     */
    public final void initMoney() {
        if (payment != null) {
            loadMoneyList(payment.getChargeTemplate().getAndroidMoneyChoose());
            memberAdapter.setSelectedBean(selectedMoney);
            rechargeTemplateId = payment.getChargeTemplate().getRechargeTemplateId();
            // 勾选状态
            if (payment.getIsAutoCheck() != null && payment.getIsAutoCheck() == 1) {
                binding.a.setChecked(true);
            } else {
                binding.a.setChecked(false);
            }
        }
    }

    /**
     * Both observers are tied to the dialog's lifecycle owner.
     */
    private void observeViewModel() {
        // 观察会员内容数据
        viewModel.contentLive.observe(getLifecycleOwner(),
                new Observer<MemberContentBean>() {
                    @Override
                    public void onChanged(MemberContentBean memberContentBean) {
                        // Only stored; it takes effect the next time refreshPayView runs.
                        memberContent = memberContentBean;
                    }
                });

        // 观察支付点击事件
        viewModel.closeEvent.observe(getLifecycleOwner(), new Observer<Void>() {

            @Override
            public void onChanged(Void unused) {
                // The view model's closeEvent acts as the pay trigger here; it starts the
                // agreement and login checks rather than closing the dialog.
                onPayClick();
            }
        });
    }

    private void onPayClick() {
        // A repeated click, as judged by ClickDebounce on the checkbox view, is ignored entirely.
        if (ClickDebounce.isRepeatClick(binding.a)) return;
        // With the box unchecked, the protocol popup asks for consent, and confirming checks the
        // box, which records the date, before continuing to the login check.
        if (!binding.a.isChecked()) {
            //如果会员协议还没有勾选，提示勾选同意以下协议
            //弹出协议弹窗
            ProtocolPopup protocolpopup = new ProtocolPopup(getContext());
            protocolpopup.setShowRecharge(true);
            // The member service agreement is added to the popup only for an auto-renewing option,
            // matching the links that setAgreementText shows.
            if (selectedMoney != null && selectedMoney.getIsKeep() == 1) {
                protocolpopup.setShowMemberService(true);
            }
            protocolpopup.setListener(new ProtocolPopup.ConfirmListener() {
                @Override
                public void onConfirm() {
                    binding.a.setChecked(true);
                    checkLoginThenPay();
                }
            });
            protocolpopup.show();
        } else {
            checkLoginThenPay();
        }
    }

    /**
     * Reads the cached "memberBenefit" JSON and shows its chargePop entries in list b.
     */
    public final void loadBenefits() {
        String json = CloudPrefs.getString3(getContext(), "memberBenefit");
        MemberBenefitsBean data = JsonUtils.parseObject(json,
                MemberBenefitsBean.class);

        // With no parsed data or an empty chargePop, the benefits list gets no adapter and stays
        // as it was.
        if (data == null || data.chargePop.isEmpty()) return;

        benefitAdapter = new MemberBenefitsAdapter(getContext(), data.chargePop);
        binding.b.setAdapter(benefitAdapter);
    }
}
