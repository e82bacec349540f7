/*
 * Shows a recharge dialog for a video episode and turns the user's choice of price and pay method
 * into an order. The caller fills its context with setPaymentData before show; show registers on
 * EventBus, resets paid, asks the view model to load user info and builds the price grid from the
 * payment bean's JSON money template. Each price selection rebuilds the remark, the pay-method
 * list and the agreement text. The pay button goes through the agreement check and an optional
 * login prompt before submitOrder. Success from the order callback or from a LabeledFlag event
 * sets paid, posts a ContentItem and dismisses, which unregisters from EventBus.
 */
package com.velvitra.ellatia.ui.play.dialog;

import android.content.Intent;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogPaymentBinding;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.bean.MoneyBean;
import com.velvitra.ellatia.http.bean.PaymentBean;
import com.velvitra.ellatia.model.membercenter.agreement.MemberServiceAgreementActivity;
import com.velvitra.ellatia.model.membercenter.agreement.RechargeAgreementActivity;
import com.velvitra.ellatia.mvvm.base.BaseVMDialog;
import com.velvitra.ellatia.pay.PaymentFactory;
import com.velvitra.ellatia.pay.PaymentHelper;
import com.velvitra.ellatia.ellatia.dialog.RechargePromptPopup;
import com.velvitra.ellatia.popup.ProtocolPopup;
import com.velvitra.ellatia.sensors.ReportThrottle;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import com.velvitra.ellatia.ui.member.MoreTopUpsActivity;
import com.velvitra.ellatia.ui.play.adapter.PaymentAdapter;
import com.velvitra.ellatia.ui.play.adapter.PaymentChooseAdapter;
import com.velvitra.ellatia.ui.play.viewmodel.PaymentDialogVM;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.velvitra.ellatia.utils.WelfareConfig;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.utils.LoginUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util2.ClickDebounce;
import app.storage.CloudPrefs;
import app.data.ContentItem;
import app.data.LabeledFlag;
import app.share.WeChatChecker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import payresult.PayCallback;
import payment.PaymentItem;

public class PaymentDialog extends BaseVMDialog<DialogPaymentBinding, PaymentDialogVM> {

    public PaymentChooseAdapter chooseAdapter;
    public PaymentAdapter paymentAdapter;
    /**
     * Current price choice; the remark, pay-method list, agreement links and submitted order all
     * read it, and it stays null until loadMoneyList finds at least one recommended entry.
     */
    public MoneyBean selectedMoney;


    /**
     * Holds only the recommended entries of the parsed template, and is cleared only when
     * loadMoneyList runs.
     */
    public List<MoneyBean> moneyList = new ArrayList<>();
    /**
     * Pay method code: 1 is checked for WeChat installation and 2 maps to Alipay in submitOrder,
     * while any other value, including the initial 0, maps to WeChat Pay there.
     */
    public int payType = 0;

    public PaymentBean paymentBean;
    public String videoId;
    public int free;
    public int episodeNo;
    public String coins;

    public String mode;

    /**
     * Reset to false on every show and set true only by a successful payment, so isPaid reports
     * the outcome of the latest showing.
     */
    public boolean paid = false;
    public int firstEpisodeNo;
    public String videoParam;

    public String origin;

    public String ellatiaName;
    public String ellatiaId;

    public VideoPlaySensorBean channelData;

    public boolean isPaid() {
        return paid;
    }


    public PaymentDialog(@NonNull FragmentActivity activity) {
        super(activity, activity);
        setOwnerActivity(activity);
    }

    /**
     * Only stores the values; mode must be set before the pay button is used, because
     * checkRechargePrompt calls mode.equals on it.
     */
    public void setPaymentData(PaymentBean paymentBean, int free, String videoId, int episodeNo, String coins, String mode, int firstEpisodeNo, String videoParam, String origin, String ellatiaName, String ellatiaId, VideoPlaySensorBean channelData) {
        this.paymentBean = paymentBean;
        this.free = free;
        this.videoId = videoId;
        this.episodeNo = episodeNo;
        this.coins = coins;
        this.mode = mode;
        this.firstEpisodeNo = firstEpisodeNo;
        this.videoParam = videoParam;
        this.origin = origin;
        this.ellatiaName = ellatiaName;
        this.ellatiaId = ellatiaId;
        this.channelData = channelData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.b1;
    }

    @Override
    public void onSetupComplete() {
        binding.a.setText(coins + "M币");
    }

    @Override
    public void dismiss() {
        // Unregistering is guarded, so a dismiss without a prior show, or a repeated dismiss,
        // skips the call.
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
        // Both grids use two columns; the method list starts from buildPayMethods(1) and is
        // rebuilt on every price selection.
        binding.i.setLayoutManager(new GridLayoutManager(getContext(), 2));
        chooseAdapter = new PaymentChooseAdapter(viewModel.buildPayMethods(1));
        binding.i.setAdapter(chooseAdapter);
        chooseAdapter.setOnItemClickListener(this::onPayTypeSelected);

        paymentAdapter = new PaymentAdapter(new ArrayList<>());
        binding.b.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.b.setAdapter(paymentAdapter);
        paymentAdapter.setOnItemClickListener(this::onMoneySelected);


        binding.e.setOnClickListener(this::onCloseClick);

        binding.h.setOnClickListener(this::openMoreTopUps);

        // With this listener attached, the programmatic setChecked calls in updateAutoCheck and
        // onProtocolAgreed also write the agreement preference whenever they change the state.
        binding.c.setOnCheckedChangeListener(this::onAgreementChecked);

        binding.g.setOnClickListener(this::onPayClick);
    }


    /**
     * Forwards the charge template and the playback context so the wider top-up screen can place
     * the same order; paymentBean and its charge template must be non-null here.
     */
    private void openMoreTopUps(View view) {
        Intent intent = new Intent(getContext(), MoreTopUpsActivity.class);
        // 传递数据
        intent.putExtra("androidMoneyChoose", paymentBean.getChargeTemplate().getAndroidMoneyChoose());
        intent.putExtra("rechargeTemplateId", paymentBean.getChargeTemplate().getRechargeTemplateId());
        intent.putExtra("channelType", paymentBean.getChannelType());
        intent.putExtra("tips", paymentBean.getChargeTemplate().getTips());
        intent.putExtra("videoId", videoId);
        intent.putExtra("free", free);
        intent.putExtra("episodeNo", episodeNo);
        intent.putExtra("firstEpisodeNo", firstEpisodeNo);
        intent.putExtra("videoParam", videoParam);
        intent.putExtra("origin", origin);
        intent.putExtra("ellatiaName", ellatiaName);
        intent.putExtra("ellatiaId", ellatiaId);
        intent.putExtra("paymentBtnTxt", paymentBean.getBtn());
        intent.putExtra("isAutoCheck", paymentBean.getIsAutoCheck());
        getContext().startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onMoneySelected(BaseQuickAdapter adapter, View view, int position) {
        // updateRenewalRemark runs before the adapter refresh and resets payType to 2, so changing
        // the price discards an earlier WeChat choice.
        selectedMoney = (MoneyBean) adapter.getItem(position);
        updateRenewalRemark();
        paymentAdapter.setSelectedId(selectedMoney.getId());
        paymentAdapter.setList(moneyList);
    }

    private void onPayTypeSelected(BaseQuickAdapter adapter, View view, int position) {
        PaymentItem item = (PaymentItem) adapter.getData().get(position);
        // Disabled methods are ignored and the previous payType stays in force.
        if (item.isDisabled()) return;
        payType = item.getPayType();
        // The pay-type code, not the tapped grid position, is passed as the selected index.
        chooseAdapter.setSelectedIndex(payType);
    }

    private void onPayClick(View view) {
        // The debounce is keyed on the agreement checkbox view rather than the pay button; a
        // repeated tap is only tracked and goes no further.
        if (ClickDebounce.isRepeatClick(binding.c)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (!binding.c.isChecked()) {
            // Without agreement, the protocol popup always offers the recharge link, and
            // continuing waits for onProtocolAgreed.
            ProtocolPopup popup = new ProtocolPopup(getContext(), getLifecycleOwner());
            // The member-service link is added under the same condition used in
            // setupAgreementText, ellatiaType 1 and isKeep 1.
            if (selectedMoney != null && selectedMoney.getEllatiaType() == 1 && selectedMoney.getIsKeep() == 1) {
                popup.setShowRecharge(true);
                popup.setShowMemberService(true);
            } else {
                popup.setShowRecharge(true);
            }
            popup.setListener(this::onProtocolAgreed);
            popup.show();
        } else {
            checkRechargePrompt();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public final void onProtocolAgreed() {
        // Checking the box also stores the agreement timestamp through onAgreementChecked before
        // the flow moves on to the login check.
        binding.c.setChecked(true);
        checkRechargePrompt();
    }


    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onAgreementChecked(CompoundButton buttonView, boolean isChecked) {
        // Stores the current time in milliseconds when checked and 0 when unchecked, under the
        // same key either way.
        CloudPrefs.putValue(getContext(), "agreementCheckDate", isChecked ? System.currentTimeMillis() : 0L);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    private void updateRenewalRemark() {
        // With nothing selected, the remark, pay methods and agreement text keep their previous
        // state.
        if (selectedMoney == null) return;
        // The remark is shown only when the member content has a renewal remark and ellatiaType is
        // not 3. Renewing items (isKeep 1) fill the renewal template with validity, price and
        // discount.
        if (viewModel.memberContent != null && !(TextUtils.isEmpty(viewModel.memberContent.getAndroidRenewalRemark())) && selectedMoney.getEllatiaType() != 3) {
            String text;
            if (selectedMoney.getIsKeep() == 1) {
                text = viewModel.buildPromptText(viewModel.memberContent.getAndroidRenewalRemark(), selectedMoney.getValidTime(), selectedMoney.getMoney(), selectedMoney.getDiscountMoney());
            } else {
                text = viewModel.memberContent.getAndroidNormalRemark();
            }
            binding.l.setFoldText(text);
        } else {
            // Clears any earlier remark when the new price does not qualify.
            binding.l.setText("");
        }

        // The method list depends on whether the price renews, since isKeep is passed to
        // buildPayMethods.
        chooseAdapter.setList(viewModel.buildPayMethods(selectedMoney.getIsKeep()));

        // 2 selects Alipay (see submitOrder)
        payType = 2;
        chooseAdapter.setSelectedIndex(payType);

        // The agreement links depend on the new price, so they are rebuilt last.
        setupAgreementText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaySuccessEvent(LabeledFlag flag) {
        // Delivered on the main thread; the dialog is dismissed whether or not the flag is
        // enabled, and since dismiss unregisters, each showing reacts to at most one event.
        Log.i("充值结果", "handlePaySuccessEvent--" + flag.isEnabled());
        if (flag.isEnabled()) {
            paid = true;
            // 充值成功回调
            EventBus.getDefault().post(new ContentItem(true,  episodeNo, flag.getCode(),flag.getText(),true));
        }
        dismiss();
    }

    private void fillPaymentInfo() {
        // With no bean set, the grid keeps its current content and the checkbox state is left
        // unchanged.
        if (paymentBean == null) return;

        if (!TextUtils.isEmpty(paymentBean.getBtn()))
            binding.g.setText(paymentBean.getBtn());

        if (!TextUtils.isEmpty(paymentBean.getTitle()))
            binding.o.setText(paymentBean.getTitle());

        // Only chargeable content loads a price list; otherwise the adapter gets moneyList as it
        // already stands.
        if (paymentBean.getIsCharge() == 1) {
            loadMoneyList(paymentBean.getChargeTemplate().getAndroidMoneyChoose());
        }

        paymentAdapter.setList(moneyList);
        updateAutoCheck();
    }

    private void updateAutoCheck() {
        // isAutoCheck is an Integer, so null is checked before unboxing; null and any value other
        // than 1 leave the box unchecked.
        if (paymentBean != null && paymentBean.getIsAutoCheck() != null && paymentBean.getIsAutoCheck() == 1) {
            binding.c.setChecked(true);
        } else {
            binding.c.setChecked(false);
        }
    }

    private void loadMoneyList(String moneyJson) {
        moneyList.clear();
        List<MoneyBean> list = JsonUtils.parseList(moneyJson, MoneyBean.class);
        // The threshold counts the full parsed list before filtering; for example, 6 parsed
        // entries with 3 recommended keep the more button and show 3 prices. This method only
        // hides the button and never shows it again.
        if (list.size() <= 4) {
            binding.h.setVisibility(View.GONE);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsRecommend() == 1) {
                moneyList.add(list.get(i));
            }
        }
        // When no entry is recommended, selectedMoney and the remark keep their earlier values.
        if (EmptyChecker.isNotEmpty(moneyList)) {
            selectedMoney = null;
            for (int i = 0; i < moneyList.size(); i++) {
                if (moneyList.get(i).getIsDefault() == 1) {
                    selectedMoney = moneyList.get(i);
                    break;
                }
            }
            // A default-marked item wins. Otherwise the selection falls back to the first item.
            if (selectedMoney == null) {
                selectedMoney = moneyList.get(0);
            }
            paymentAdapter.setSelectedId(selectedMoney.getId());
            paymentAdapter.setList(moneyList);
            updateRenewalRemark();
        }
    }

    @Override
    public void show() {
        // The base show runs first, so the bindings are ready before the grid and checkbox are
        // filled.
        super.show();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Cleared for this showing, so an earlier success does not count as a new payment.
        paid = false;

        viewModel.loadUserInfo();

        fillPaymentInfo();
    }

    @NonNull
    @Override
    public PaymentDialogVM createViewModel() {
        return new PaymentDialogVM(MyApplication.getInstance());
    }

    private void showToast(String msg) {
        // All user messages from the order flow use a long toast at the bottom of the screen.
        ToastHelper.showBottomLongToast(msg);
    }

    private void submitOrder() {
        // Only code 1 needs the WeChat app; the message asks the user to install it or pick
        // another method.
        if (payType == 1 && (!WeChatChecker.isWeChatInstalled(getContext()))) {
            Log.i("是否安装微信", "没有安装");
            showToast("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付");
            return;
        }
        // A missing selection aborts with a generic error before any order is built.
        if (EmptyChecker.isEmpty2(selectedMoney)) {
            showToast("数据异常，请稍后再试");
            return;
        }
        // The discounted price replaces the list price when isDiscount is 1; for example, money
        // "30" with discountMoney "18" submits "18".
        String asString = selectedMoney.getMoney();
        if (selectedMoney.getIsDiscount() == 1) {
            asString = selectedMoney.getDiscountMoney();
        }

        PaymentFactory.PayType payType;
        // Only code 2 selects the Alipay flow; every other code falls through to WeChat Pay, while
        // the API still receives the raw integer code.
        if (this.payType == 2) {
            payType = PaymentFactory.PayType.ALIPAY;
        } else {
            payType = PaymentFactory.PayType.WECHAT_PAY;
        }
        // The order carries the raw payType code, the chosen price string, the template id, the
        // price id narrowed to int and the episode context.
        SubmitanorderApi api = new SubmitanorderApi(PaymentDialog.this.payType, asString, paymentBean.getChargeTemplate().getRechargeTemplateId(), (int) selectedMoney.getId(), videoId, episodeNo, null, firstEpisodeNo, videoParam);
        api.setOrigin(origin);
        api.setFree(free);
        // When the channel page is tracked, the origin set above is overwritten and the order
        // carries actor and book details; otherwise only the ellatia name and id are sent.
        if (channelData != null && channelData.channelInfo != null && ReportThrottle.isPageTracked(channelData.e_origin)) {
            String e_origin = channelData.e_origin.getEventCode(channelData.channelInfo.columnName);
            api.setOrigin(e_origin);
            api.setEllatiaBO(new SubmitanorderApi.EllatiaBO(ellatiaName, ellatiaId, channelData.channelInfo.actorId, channelData.channelInfo.actorName, channelData.channelInfo.bookId, channelData.channelInfo.bookName, channelData.channelInfo.contentPos));
        }else {
            api.setEllatiaBO(new SubmitanorderApi.EllatiaBO(ellatiaName, ellatiaId));
        }
        // The helper runs on the owner activity set in the constructor, with the pay flow chosen
        // above.
        new PaymentHelper(getOwnerActivity(), payType).submitOrder(api, new PayCallback() {
            @Override
            public void onPaySuccess(PaymentFactory.PayType payType, String msg) {
                // Set before posting, so any listener checking isPaid during the event already
                // sees true.
                paid = true;
                Log.i("ellatiaType---PaymentWatchDialog", selectedMoney.getEllatiaType() + "");
                // The posted code follows ellatiaType: 1 and 2 pass through, and any other type is
                // posted as 3.
                if (selectedMoney.getEllatiaType() == 1) {
                    EventBus.getDefault().post(new ContentItem(true,  episodeNo, 1, msg,true));
                } else if (selectedMoney.getEllatiaType() == 2) {
                    EventBus.getDefault().post(new ContentItem(true,  episodeNo, 2, msg,true));
                } else {
                    EventBus.getDefault().post(new ContentItem(true,  episodeNo, 3, msg,true));
                }
                dismiss();
            }

            @Override
            public void onFailure(String errorMsg) {
                showToast(ResourceUtils.getString2(R.string.b1));
            }
        });
    }

    private void checkRechargePrompt() {
        // An empty stored user id combined with mode "normal" triggers the login prompt; every
        // other case submits directly.
        String value = (String) CloudPrefs.getValue(MyApplication.context, WelfareConfig.USER_ID_KEY, "");
        if (TextUtils.isEmpty(value) && mode.equals("normal")) {
            RechargePromptPopup popup = new RechargePromptPopup(getContext());
            // Confirm starts one-key login on the top activity without placing the order, and
            // cancel places the order without logging in.
            popup.setOnClickLinstener(new RechargePromptPopup.ActionListener() {
                @Override
                public void onConfirm() {
                    LoginUtils.oneKeyLogin(ActivityUtils.getTopActivity());
                }

                @Override
                public void onCancel() {
                    submitOrder();
                }
            });
            // The prompt cannot be dismissed by an outside tap, the back key or a drag, so the
            // user must choose one of its two actions.
            new XPopup.Builder(getContext()).hasShadowBg(true).isDarkTheme(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(popup).show();
        } else {
            submitOrder();
        }
    }


    private void setupAgreementText() {
        try {
            String recharge = getContext().getString(R.string.r0);
            String member = getContext().getString(R.string.b0);

            // The text is the lead-in string, a space, the recharge link and optionally the member
            // link; each span starts at b.length() minus the link length right after that link is
            // appended, so it covers exactly the appended text.
            SpannableStringBuilder b = new SpannableStringBuilder(getContext().getString(R.string.W) + " ");
            b.append(recharge);

            b.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(getContext(), RechargeAgreementActivity.class);
                    getContext().startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }
            }, b.length() - recharge.length(), b.length(), 0);

            b.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.M)), b.length() - recharge.length(), b.length(), 0);
            b.setSpan(new BackgroundColorSpan(android.graphics.Color.TRANSPARENT), b.length() - recharge.length(), b.length(), 0);
            // This span's updateDrawState turns the underline off on the paint for the link range.
            b.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, b.length() - recharge.length(), b.length(), 0);

            // The member-service link appears under the same condition that onPayClick uses to add
            // it to the protocol popup.
            if (selectedMoney.getEllatiaType() == 1 && selectedMoney.getIsKeep() == 1) {
                b.append(member);

                b.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(getContext(), MemberServiceAgreementActivity.class);
                        getContext().startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                }, b.length() - member.length(), b.length(), 0);

                b.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.M)), b.length() - member.length(), b.length(), 0);

                b.setSpan(new BackgroundColorSpan(android.graphics.Color.TRANSPARENT), b.length() - member.length(), b.length(), 0);
                b.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, b.length() - member.length(), b.length(), 0);
            }


            // LinkMovementMethod is what routes taps to the ClickableSpans; a highlight color of 0
            // is transparent, so tapped links are not highlighted.
            binding.f.setMovementMethod(LinkMovementMethod.getInstance());
            binding.f.setText(b);
            binding.f.setHighlightColor(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
