/*
 * Runs the membership purchase screen: it lists member packages from the view model, lets the user
 * pick one and a payment method (1 = WeChat, 2 = Alipay), and submits an order. initView must run
 * first because it registers for EventBus and reads intent extras. initData then wires the
 * view-model observers, and the packages observer picks the default package and calls
 * updatePackageView. Paying goes from onPayClicked (triggered by closeEvent) through the agreement
 * popup and login check to startPay, whose success callback hands the order id to
 * viewModel.queryPayment. selectedPackage, payType and memberContent are shared by all of these
 * steps.
 */
package com.velvitra.ellatia.ui.member;


import event.MemberStatusEvent;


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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityMemberBinding;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.bean.DayTypeBean;
import com.velvitra.ellatia.http.bean.MemberBenefitsBean;
import com.velvitra.ellatia.http.bean.MemberContentBean;
import com.velvitra.ellatia.http.bean.MemberPackages;
import com.velvitra.ellatia.http.bean.MemberPackagesBean;
import com.velvitra.ellatia.model.membercenter.MemberManageActivity;
import com.velvitra.ellatia.model.membercenter.agreement.MemberServiceAgreementActivity;
import com.velvitra.ellatia.model.membercenter.agreement.RechargeAgreementActivity;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.pay.PaymentFactory;
import com.velvitra.ellatia.pay.PaymentHelper;
import com.velvitra.ellatia.ellatia.dialog.RechargePromptPopup;
import com.velvitra.ellatia.popup.ProtocolPopup;
import com.velvitra.ellatia.sensors.ReportThrottle;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.bean.PageViewEvent;
import com.velvitra.ellatia.ui.custom.CenterLayoutManager;
import com.velvitra.ellatia.ui.custom.HorizontalSpacingItemDecoration;
import com.velvitra.ellatia.ui.member.adapter.MemberCenterAdapter;
import com.velvitra.ellatia.ui.member.viewmodel.MemberCenterVM;
import com.velvitra.ellatia.ui.mine.member.MemberCenterMorePopup;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.utils.LoginUtils;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;



import org.greenrobot.eventbus.ThreadMode;


import app.share.WeChatChecker;
import app.storage.CloudPrefs;
import app.util2.ClickDebounce;
import ui.member.MemberBenefitsAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import payresult.PayCallback;

public class MemberCenterActivity extends BaseVMActivity<ActivityMemberBinding, MemberCenterVM> implements OnItemClickListener, View.OnClickListener {

    /**
     * Stays 1 (WeChat) or 2 (Alipay, the default) through selectPayType. startPay sends ALIPAY for
     * 2 and WECHAT_PAY for any other value.
     */
    public int payType = 2;
    public MemberCenterAdapter memberAdapter; //数量选择
    public MemberBenefitsAdapter memberCustomAdapter; //权益展示
    /**
     * Stays null until packagesEvent delivers a non-empty list. While it is null, onPayClicked and
     * updatePackageView do nothing, and startPay only shows a toast.
     */
    public MemberPackages selectedPackage = null; //视觉默认无选择，当价格获取后设置选中项
    /**
     * selectPayType sets exactly one of these two flags to true on each call.
     */
    public boolean wechatSelected = false;
    public boolean alipaySelected = false;
    public int episodeNo, free;
    public String origin, videoId, videoParam, ellatiaName, ellatiaId;
    /**
     * Copied from the packages response and sent unchanged with every order.
     */
    public String rechargeTemplateId;
    /**
     * Comes from the packages response. syncAutoCheckBox ticks the agreement box only when this is
     * 1.
     */
    public Integer autoCheck;
    public boolean fromAdRouting, isPushStart = false;
    /**
     * Parsed from the cached "memberContent" JSON. It supplies the title button text and the
     * remark templates used by updatePackageView.
     */
    public MemberContentBean memberContent;


    /**
     * 获取规定格式的续费权益描述文本
     *
     * @param remarkTemplate 备注模板
     * @param setMealType    套餐时长类型
     * @param renewalPrice   续费价格
     * @param monthPrice     折扣价格，为空或0时使用续费价格
     * @return 替换好的文本
     */
    private String formatRenewalRemark(String remarkTemplate, int setMealType, String renewalPrice, String monthPrice) {
        // A discount of empty or "0" falls back to the renewal price. For example, monthPrice "0"
        // with renewalPrice "25" gives "25", while monthPrice "9.9" gives "9.9". The template must
        // be non-null; both callers pass only non-empty text.
        String newMonthCount = TextUtils.isEmpty(monthPrice)
                || monthPrice.equals("0") ? renewalPrice : monthPrice;
        // Both {0} and {3} receive this unit text, and String.replace substitutes every occurrence
        // of each placeholder.
        String monthUnit = DayTypeBean.getValueByObtainType(setMealType);
        remarkTemplate = remarkTemplate.replace("{0}", monthUnit);
        remarkTemplate = remarkTemplate.replace("{1}", newMonthCount + "");
        remarkTemplate = remarkTemplate.replace("{2}", renewalPrice + "");
        remarkTemplate = remarkTemplate.replace("{3}", monthUnit);
        return remarkTemplate;
    }


    /**
     * Called when the user accepts ProtocolPopup. Ticking the box first means the next pay click
     * skips the popup.
     */
    private void agreeAndPay() {
        binding.checkBox.setChecked(true);
        checkLoginThenPay();
    }

    /**
     * 加载会员权益
     */
    private void loadMemberBenefits() {
        // Reads cached JSON rather than calling the network. When parsing yields null or an empty
        // memberCustom list, the grid keeps its current adapter.
        String memberBenefit = CloudPrefs.getString3(MyApplication.context, "memberBenefit");
        MemberBenefitsBean memberBenefitsBean = JsonUtils.parseObject(memberBenefit, MemberBenefitsBean.class);

        if (memberBenefitsBean != null && !memberBenefitsBean.memberCustom.isEmpty()) {
            memberCustomAdapter = new MemberBenefitsAdapter(MyApplication.context, memberBenefitsBean.memberCustom);
            binding.gridView.setAdapter(memberCustomAdapter);
        }
    }

    /**
     * item点击回调
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // notifyDataSetChanged rebinds every item, so the old and the new selection both redraw.
        // getCurrentPackage exposes the new value.
        selectedPackage = (MemberPackages) adapter.getItem(position);
        memberAdapter.notifyDataSetChanged();
        //recyclerView滑动到当前位置
        binding.recyclerView.smoothScrollToPosition(position);

        // Refreshes the payment options, the remark and the agreement text to match the newly
        // chosen package.
        updatePackageView();
    }

    //协议文本设置
    public final void setupAgreementText(boolean isRenewalOnly) {
        // Builds prefix + space + recharge title, plus the service title for renewal packages.
        // Each span is set right after its title is appended, so length minus title length marks
        // exactly that title. For example, a 6-char prefix with a 4-char title gives the range
        // [6,10), and a following 5-char service title gives [10,15). Appending before setting
        // spans is what keeps these ranges correct.
        try {
            String rechargeTitle = getResources().getString(R.string.recharge_agreement_title);
            String serviceTitle = getResources().getString(R.string.member_service_agreement_title);

            SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.agreement_read_prefix) + " ");

            ssb.append(rechargeTitle);
            ssb.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    ActivityUtils.startActivity(RechargeAgreementActivity.class);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }
            }, ssb.length() - rechargeTitle.length(), ssb.length(), 0);

            ssb.setSpan(new ForegroundColorSpan(getColor(R.color.agreement_link)), ssb.length() - rechargeTitle.length(), ssb.length(), 0);

            ssb.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), ssb.length() - rechargeTitle.length(), ssb.length(), 0);
            // Turns off the underline so the link shows only its colour.
            ssb.setSpan(
                new UnderlineSpan() {
                    @Override public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, ssb.length() - rechargeTitle.length(), ssb.length(), 0
            );

            // Only auto-renewal packages add the member service agreement. It is appended directly
            // after the recharge title with no separator.
            if (isRenewalOnly) {
                ssb.append(serviceTitle);
                ssb.setSpan(new ClickableSpan() {


                    @Override
                    public void onClick(View widget) {
                        ActivityUtils.startActivity(MemberServiceAgreementActivity.class);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                }, ssb.length() - serviceTitle.length(), ssb.length(), 0);

                ssb.setSpan(new ForegroundColorSpan(getColor(R.color.agreement_link)), ssb.length() - serviceTitle.length(), ssb.length(), 0);

                ssb.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), ssb.length() - serviceTitle.length(), ssb.length(), 0);
                ssb.setSpan(
                    new UnderlineSpan() {
                        @Override public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    }, ssb.length() - serviceTitle.length(), ssb.length(), 0
                );
            }

            // ClickableSpan clicks fire only with LinkMovementMethod. The transparent highlight
            // hides the press background.
            binding.textName.setMovementMethod(LinkMovementMethod.getInstance());
            binding.textName.setText(ssb);
            binding.textName.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null before any package list has arrived.
     */
    public MemberPackages getCurrentPackage() {
        return selectedPackage;
    }


    /**
     * Driven by viewModel.closeEvent. If the box is unchecked, the popup offers the recharge
     * agreement, plus the member service agreement when isKeep is 1. Accepting goes through
     * agreeAndPay.
     */
    public final void onPayClicked(Void unused) {
        if (selectedPackage == null) {
            return;
        }
        if (!binding.checkBox.isChecked()) {
            ProtocolPopup popup = new ProtocolPopup(this);
            popup.setShowRecharge(true);
            if (selectedPackage != null && selectedPackage.isKeep == 1) {
                popup.setShowMemberService(true);
            }

            popup.setListener(this::agreeAndPay);
            popup.show();
        } else {
            checkLoginThenPay();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the screen's exit animation after every finish.
        overridePendingTransition(R.anim.finish_enter, R.anim.finish_exit);
    }

    /**
     * Fired by benefitEvent. It reloads both cached blocks from preferences, not from the network.
     */
    public final void onMemberInfoUpdated(Void differenceInfo) {
        loadMemberBenefits();
        loadMemberContent();
    }

    /**
     * A null parse result replaces memberContent with null. That leaves the title untouched and
     * makes updatePackageView hide the remarks.
     */
    public final void loadMemberContent() {
        String memberContentJson = CloudPrefs.getString3(MyApplication.context, "memberContent");
        memberContent = JsonUtils.parseObject(memberContentJson, MemberContentBean.class);
        if (memberContent != null) {
            binding.textTitle.setText(memberContent.getChargePopBtn());
        }
    }

    /**
     * Delivered on the main thread. Only a successful status event re-fetches user info through
     * the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMemberEvent(MemberStatusEvent event) {
        if (event != null) {
            if (event.isSuccess) {
                viewModel.fetchUserInfo();
            }
        }
    }


    /**
     * isKeep 1 (auto-renewal) disables WeChat: its listener is removed, its icon and text turn
     * grey, Alipay is forced and the service agreement is shown. Because selectPayType(2) also
     * overwrites payType, a user who picked WeChat, then a renewal package, then a normal package
     * stays on Alipay.
     */
    public final void updatePackageView() {
        if (selectedPackage != null) {
            if (selectedPackage.isKeep == 1) {
                binding.rightLayout.setOnClickListener(null);
                Drawable wechatIcon = ResourcesCompat.getDrawable(MyApplication.context.getResources(), R.mipmap.ic_wechat_pay_disabled, null);
                binding.textFour.setCompoundDrawablesWithIntrinsicBounds(wechatIcon, null, null, null);
                binding.textFour.setTextColor(MyApplication.context.getColor(R.color.pay_type_text_disabled));
                if (memberContent != null && !TextUtils.isEmpty(memberContent.getAndroidRenewalRemark())) {
                    binding.expandableText.setFoldText(formatRenewalRemark(memberContent.getAndroidRenewalRemark(), selectedPackage.validTime, selectedPackage.money, selectedPackage.discountMoney));
                    binding.expandableText.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the remark's space in the layout.
                    binding.expandableText.setVisibility(View.INVISIBLE);
                }
                selectPayType(2);//自动续费套餐固定使用支付宝支付
                setupAgreementText(true);
            } else {
                Drawable wechatIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_wechat_pay, null);
                binding.textFour.setCompoundDrawablesWithIntrinsicBounds(wechatIcon, null, null, null);
                binding.textFour.setTextColor(MyApplication.context.getColor(R.color.pay_type_text));
                // Restores the WeChat click handler that the renewal branch removed.
                binding.rightLayout.setOnClickListener(this);
                if (memberContent != null && !TextUtils.isEmpty(memberContent.getAndroidNormalRemark())) {
                    binding.expandableText.setFoldText(memberContent.getAndroidNormalRemark());
                    binding.expandableText.setVisibility(View.VISIBLE);
                } else {
                    binding.expandableText.setVisibility(View.INVISIBLE);
                }
                selectPayType(payType);
                setupAgreementText(false);
            }
            // Reloads memberContent after the remark was drawn. The text just shown used the value
            // loaded earlier.
            loadMemberContent();
        }

    }


    /**
     * A value of 1 checks the box; any other value unchecks it.
     */
    public final void syncAutoCheckBox() {
        if (autoCheck == 1) {
            binding.checkBox.setChecked(true);
        } else {
            binding.checkBox.setChecked(false);
        }
    }

    public final void startPay() {
        // WeChat payment requires the app to be installed. Otherwise this shows a toast and stops
        // before any order is built.
        if (payType == 1 && !WeChatChecker.isWeChatInstalled(this)) {
            Log.i("是否安装微信", "没有安装");
            ToastHelper.showShortToast("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付");
            return;
        }
        if (selectedPackage == null) {
            Toast.makeText(this, R.string.select_member_package, Toast.LENGTH_SHORT).show();
            return;
        }

        PaymentFactory.PayType payMethod = payType == 2 ? PaymentFactory.PayType.ALIPAY : PaymentFactory.PayType.WECHAT_PAY;
        SubmitanorderApi apiReq = new SubmitanorderApi(payType, selectedPackage.money, rechargeTemplateId,
            selectedPackage.id, videoId, episodeNo, null, 0,
            videoParam);
        // origin holds the intent value, or "push_message" for push starts. The channel branch
        // below may replace it.
        apiReq.setOrigin(origin);
        apiReq.setFree(free);

        // Channel details are sent only when sensor data with channel info came in the intent and
        // ReportThrottle reports the page as tracked. Otherwise the order carries just the ellatia
        // name and id.
        if (viewModel.sensorsData != null && viewModel.sensorsData.channelInfo != null && ReportThrottle.isPageTracked(
            viewModel.sensorsData.e_origin)
        ) {
            apiReq.setOrigin(viewModel.sensorsData.e_origin.getEventCode(viewModel.sensorsData.channelInfo.columnName));
            apiReq.setEllatiaBO(
                new SubmitanorderApi.EllatiaBO(ellatiaName, ellatiaId, viewModel.sensorsData.channelInfo.actorId,
                    viewModel.sensorsData.channelInfo.actorName, viewModel.sensorsData.channelInfo.bookId,
                    viewModel.sensorsData.channelInfo.bookName, viewModel.sensorsData.channelInfo.contentPos
                )
            );
        } else {
            apiReq.setEllatiaBO(new SubmitanorderApi.EllatiaBO(ellatiaName, ellatiaId));
        }
        PaymentHelper paymentHelper = new PaymentHelper(this, payMethod);
        // On success the order id goes to queryPayment. On failure the pay_failed string is shown
        // in place of errorMessage.
        paymentHelper.submitOrder(apiReq, new PayCallback() {
            @Override
            public void onPaySuccess(PaymentFactory.PayType payType, String orderId) {
                viewModel.queryPayment(orderId);
            }

            @Override
            public void onFailure(String errorMessage) {
                showErrorToast(ResourceUtils.getString2(R.string.pay_failed));
            }
        });
    }

    /**
     * Value 1 highlights rightLayout (WeChat); any other value highlights leftLayout (Alipay) and
     * stores that value as is.
     */
    public final void selectPayType(int payType) {
        if (payType == 1) {
            this.payType = payType;
            alipaySelected = false;
            wechatSelected = true;
            binding.leftLayout.setBackground(getDrawable(R.drawable.bg_pay_type_normal));
            if (wechatSelected) {
                binding.rightLayout.setBackground(getDrawable(R.drawable.bg_pay_type_selected));
            } else {
                binding.rightLayout.setBackground(getDrawable(R.drawable.bg_pay_type_normal));
            }
        } else {
            this.payType = payType;
            alipaySelected = true;
            wechatSelected = false;
            binding.rightLayout.setBackground(getDrawable(R.drawable.bg_pay_type_normal));
            if (alipaySelected) {
                binding.leftLayout.setBackground(getDrawable(R.drawable.bg_pay_type_selected));
            } else {
                binding.leftLayout.setBackground(getDrawable(R.drawable.bg_pay_type_normal));
            }
        }
    }

    public final void checkLoginThenPay() {
        UserinformationApi.Bean userInfo = viewModel.getUserInfo();
        // Missing user info counts as "normal" media source.
        String mediaSource = userInfo != null ? userInfo.mediaSource : "normal";
        // An empty "isLogin" preference together with the "normal" source means the user must
        // choose first. Confirm starts one-key login, and cancel pays without logging in.
        if (TextUtils.isEmpty(((String) CloudPrefs.getValue(MyApplication.context, "isLogin", ""))) && mediaSource.equals(
            "normal")
        ) {
            RechargePromptPopup rechargePopup = new RechargePromptPopup(this);
            rechargePopup.setOnClickLinstener(new RechargePromptPopup.ActionListener() {

                @Override public void onConfirm() {
                    LoginUtils.oneKeyLogin(MemberCenterActivity.this);
                }

                @Override public void onCancel() {
                    startPay();
                }
            });
            // Outside taps, back presses and drag cannot dismiss this popup, so one of its two
            // buttons must be pressed.
            new XPopup.Builder(this).hasShadowBg(Boolean.TRUE)
                .isDarkTheme(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .enableDrag(false)
                .asCustom(rechargePopup)
                .show();
        } else {
            startPay();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The mc view selects Alipay (2) and nc selects WeChat (1). Clicks on any other view are
        // only tracked.
        if (v.getId() == R.id.mc) {
            selectPayType(2);
        } else if (v.getId() == R.id.nc) {
            selectPayType(1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView. The check avoids unregistering a subscriber
        // that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page exposure on every resume, including a return from the payment app.
        SensorSingle.getInstance().trackPageExposure(null, PageViewEvent.MineVIPPageView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    public void initView() {

        Intent intent = getIntent();

        // Registers handleMemberEvent. It must be undone in onDestroy.
        EventBus.getDefault().register(this);

        // Ellatia and video fields are read only when "Adrouting" is "ok". Otherwise they keep 0
        // or null, and a missing extra leaves fromAdRouting false.
        if (intent.getStringExtra("Adrouting") != null) {
            if ("ok".equals(intent.getStringExtra("Adrouting"))) {  //进入界面数据初始化
                episodeNo = intent.getIntExtra("episodeNo", 0);
                free = intent.getIntExtra("free", 0);
                origin = intent.getStringExtra("origin");
                ellatiaName = intent.getStringExtra("ellatiaName");
                ellatiaId = intent.getStringExtra("ellatiaId");  //短剧ID
                videoId = intent.getStringExtra("videoId");
                videoParam = intent.getStringExtra("videoParam");
                String sensorVideoSourceStr = intent.getStringExtra("sensorVideoSource");
                if (!TextUtils.isEmpty(sensorVideoSourceStr)) {
                    // Only a non-empty JSON string replaces sensorsData. startPay later reads its
                    // channel info.
                    viewModel.sensorsData = GsonUtils.fromJson(sensorVideoSourceStr, VideoPlaySensorBean.class);
                }
                fromAdRouting = true;
            } else {
                fromAdRouting = false;
            }
        }

        // A push start overrides any origin read from the ad-routing extras.
        isPushStart = intent.getBooleanExtra("isPushStart", false);

        if (isPushStart) {
            origin = "push_message";
        }

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();

        binding.gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        memberAdapter = new MemberCenterAdapter(this);
        //会员数量
        binding.recyclerView.addItemDecoration(
            new HorizontalSpacingItemDecoration(15, ScreenUtils.dpToPx(this, 15.0F),
                ScreenUtils.dpToPx(this, 15.0F)
            )
        );
        // The horizontal CenterLayoutManager is what smoothScrollToPosition uses to bring the
        // selected package into view.
        binding.recyclerView.setLayoutManager(new CenterLayoutManager(MyApplication.context, CenterLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickListener(this::onItemClick);

        binding.leftLayout.setOnClickListener(this);

        ImageView rightIcon = binding.titleBar.getImRight();
        rightIcon.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Anchors the more-options popup to the title bar's right icon and destroys it on
                // dismiss.
                new XPopup.Builder(MemberCenterActivity.this).hasShadowBg(Boolean.FALSE)
                    .isDestroyOnDismiss(true)
                    .atView(rightIcon)
                    .isRequestFocus(true)
                    .asCustom(new MemberCenterMorePopup(MemberCenterActivity.this))
                    .show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.textPrice.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A second tap within 2000 ms is only tracked and does nothing else.
                if (ClickDebounce.checkRepeatClick(binding.textPrice, 2000L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // With no user info, the tap does nothing except tracking. A terminated membership
                // shows a toast, isKeep 1 opens the management screen, and anything else shows a
                // toast.
                UserinformationApi.Bean userInfo = viewModel.getUserInfo();
                if (userInfo != null) {
                    if (userInfo.memberTerminate) {//终止服务了
                        ToastHelper.showLongToast("您还未开通会员服务");
                    } else {
                        if (userInfo.getIsKeep() == 1) {
                            Intent intent = new Intent(MemberCenterActivity.this, MemberManageActivity.class);
                            startActivity(intent);
                        } else {
                            ToastHelper.showLongToast("您还未开通连续签约");
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initData() {

        // Gives the view model a reference to this activity.
        viewModel.activityRef.setValue(this);
        loadMemberBenefits();
        loadMemberContent();


        // Observers are added afterwards. LiveData still sends its latest value to each new
        // observer, so a result posted earlier is not lost.
        viewModel.refreshData();

        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox listener only tracks taps. Its checked state is read at pay time.
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        viewModel.packagesEvent.observe(this, new Observer<MemberPackagesBean>() {
            @Override
            public void onChanged(MemberPackagesBean s) {
                // A null or empty package list is ignored, leaving the current list and selection
                // unchanged.
                if (s != null && s.memberPackagesList != null && !s.memberPackagesList.isEmpty()) {
                    rechargeTemplateId = s.rechargeTemplateId;
                    autoCheck = s.isAutoCheck;
                    memberAdapter.position = s.payType;
                    memberAdapter.setList(s.memberPackagesList);

                    // Picks the first package with isDefault 1. For example, a default at index 2
                    // gives scroll index 2. If none is marked, index 0 is scrolled to, and package
                    // 0 is chosen only when no earlier selection exists.
                    int defaultIndex = 0;
                    if (s.memberPackagesList != null) {
                        for (int i = 0; i < s.memberPackagesList.size(); i++) {
                            if (s.memberPackagesList.get(i).isDefault == 1) {
                                defaultIndex = i;
                                selectedPackage = s.memberPackagesList.get(i);
                                break;
                            }

                        }

                        if (selectedPackage == null) {
                            selectedPackage = s.memberPackagesList.get(0);
                        }
                        updatePackageView();
                    }
                    memberAdapter.notifyDataSetChanged();
                    binding.recyclerView.smoothScrollToPosition(defaultIndex);
                    updatePackageView();
                    // Runs after autoCheck was assigned from this same response.
                    syncAutoCheckBox();
                }
            }
        });

        // closeEvent starts the pay flow, and benefitEvent reloads the cached benefit and content
        // data.
        viewModel.closeEvent.observe(this, unused -> onPayClicked(unused));
        viewModel.benefitEvent.observe(this, unused -> onMemberInfoUpdated(unused));

        viewModel.userInfoEvent.observe(this, new Observer<UserinformationApi.Bean>() {
            @Override
            public void onChanged(UserinformationApi.Bean data) {
                // Only a value of 1 shows the management entry. Nothing here hides it again.
                if (data.getIsShowAgreement() != null) {
                    if (data.getIsShowAgreement() == 1) { //是否展示连续签约
                        binding.textPrice.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
