/*
 * Sells memberships: this screen loads the package list, the privilege grid and the user's
 * membership status, lets the user pick a package, a payment channel and the agreement tick, then
 * submits an order and starts the Alipay or WeChat payment. The fields money, id,
 * rechargeTemplateId, payChannel and APayToken are filled by list loading, item taps and
 * fetchOrderToken, and submitAnOrder reads them all. Alipay results come back through mHandler and
 * WeChat results through a LingPaiEvent. Either success path refreshes the token and user info,
 * reloads the packages and opens the success screen. initData registers with EventBus and
 * onDestroy unregisters it.
 */
package com.velvitra.ellatia.model.membercenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityMemberCenterBinding;
import com.velvitra.ellatia.http.api.MemberCenterApi;
import com.velvitra.ellatia.http.api.SubmitTheOrderTokenApi;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.membercenter.adapter.MemberSetMealAdapter;
import com.velvitra.ellatia.model.membercenter.adapter.MemberShipAdapter;
import com.velvitra.ellatia.model.membercenter.agreement.MemberServiceAgreementActivity;
import com.velvitra.ellatia.model.membercenter.agreement.RechargeAgreementActivity;
import com.velvitra.ellatia.model.membercenter.bean.MemberSetMealBean;
import com.velvitra.ellatia.model.membercenter.event.MemberCenterPayEvent;
import com.velvitra.ellatia.model.membercenter.popup.MemberCenterPayPopup;
import com.velvitra.ellatia.model.membercenter.popup.MemberRechargePopup;
import com.velvitra.ellatia.model.membercenter.rechargesuccessfully.MemberRechargeSuccessfully;
import com.velvitra.ellatia.model.settings.privacypolicy.PrivacyPolicyActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.dialog.event.LingPaiEvent;
import com.velvitra.ellatia.ellatia.event.RetentionEventBus;
import com.velvitra.ellatia.wxapi.WXPayUtil;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvitra.ellatia.http.api.MemberShipApi;
import alipay.AlipayResult;

/**
 * @Description:会员中心界面
 */
public class MemberCenterActivity extends BaseActivityVB<ActivityMemberCenterBinding> implements OnHttpListener {

    /**
     * Value of Message.what that marks an Alipay result posted from the payment thread;
     * handleMessage only acts on messages carrying it.
     */
    private static final int SDK_PAY_FLAG = 1;//支付宝支付结果消息码
    /**
     * Order token sent with every submission; it is written only by fetchOrderToken and stays null
     * until the first token response arrives.
     */
    private String APayToken = null;//订单令牌
    /**
     * Alipay order string from the submit response, read later by the background payment thread.
     */
    private String info;//订单信息
    /**
     * Starts at the WeChat value, so pressing recharge without tapping either payment row pays
     * through WeChat.
     */
    private int payChannel = 1;
    /**
     * Packages parsed by setJsonList; the same list instance is handed to every
     * MemberSetMealAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<MemberSetMealBean> list = new ArrayList<>();
    /**
     * Currently selected package, exposed through getMealBean; set to the first entry on every
     * load and replaced on each item tap.
     */
    private MemberSetMealBean mealBean = null;
    //微信支付接口
    private IWXAPI iwxapi;
    /**
     * Price string sent with the order; null until a package list has loaded, and submitAnOrder
     * refuses to run while it is null.
     */
    private String money;
    /**
     * Id of the selected package, sent with the order alongside money.
     */
    private int id;
    /**
     * Only used inside the two payment-row click handlers to pick which row gets the selected
     * background.
     */
    private boolean isWechatSelectPay = false;
    private boolean isAlipaySelectPay = false;
    /**
     * Agreement tick state; while false the recharge button opens MemberCenterPayPopup instead of
     * ordering directly.
     */
    private boolean isSelect = false;
    /**
     * Set by userInformation: true when the server reports the membership as not terminated, false
     * otherwise.
     */
    private boolean iscancel = false;
    /**
     * Privilege entries backing MemberShipAdapter, cleared and refilled on each successful
     * privilege response.
     */
    private List<MemberShipApi.Bean> memberShipList = new ArrayList<>();
    /**
     * Template id sent with the order, taken from the same package-list response as the selected
     * package.
     */
    private String rechargeTemplateId;
    /**
     * Becomes true after a reported payment success; onDestroy checks it to decide whether to post
     * the retention event.
     */
    private boolean isPaymentOperations =false;
    /**
     * Routing id taken from the launching intent and forwarded to the success screen when
     * isEpisodes is true.
     */
    private String adroutingId;
    /**
     * True only when the intent carries Adrouting equal to "ok"; success then finishes this screen
     * and passes the routing id on.
     */
    private boolean isEpisodes;
    private MemberCenterApi.Bean data;
    /**
     * Both popup fields are created together, once, by rechargePromptPopupShow and reused
     * afterwards.
     */
    private MemberRechargePopup memberRechargePopup;
    private BasePopupView basePopupView;
    /**
     * Copied from the user-info response; when true, the recharge button first checks the stored
     * login flag.
     */
    private boolean chargeTipsSwitch;

    /**
     * Gives other code read access to the selected package; it is null until setJsonList has run
     * once.
     */
    public MemberSetMealBean getMealBean() {
        return mealBean;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // EventBus throws when the same subscriber is registered twice, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        // Without an Adrouting extra, isEpisodes keeps its default false.
        if(Objects.nonNull(intent.getStringExtra("Adrouting"))) {
            if (Objects.equals("ok", intent.getStringExtra("Adrouting"))) {
                adroutingId = intent.getStringExtra("AdroutingId");
                isEpisodes = true;
            } else {
                isEpisodes=false;
            }
        }

        // Turns the agreement names in the agreement text into tappable links before any listener
        // is attached.
        agreeMent();

        // The ticked and unticked icons swap visibility, so exactly one of them shows; tapping the
        // unticked one ticks the agreement.
        dataBinding.memberCenterUnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect = true;
                if (isSelect) {
                    dataBinding.memberCenterSelect.setVisibility(View.VISIBLE);
                    dataBinding.memberCenterUnSelect.setVisibility(View.GONE);
                } else {
                    dataBinding.memberCenterSelect.setVisibility(View.GONE);
                    dataBinding.memberCenterUnSelect.setVisibility(View.VISIBLE);
                }

            }
        });

        // Tapping the ticked icon clears the agreement and shows the unticked icon again.
        dataBinding.memberCenterSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect = false;
                if (isSelect) {
                    dataBinding.memberCenterSelect.setVisibility(View.VISIBLE);
                    dataBinding.memberCenterUnSelect.setVisibility(View.GONE);
                } else {
                    dataBinding.memberCenterSelect.setVisibility(View.GONE);
                    dataBinding.memberCenterUnSelect.setVisibility(View.VISIBLE);
                }
            }
        });
        // Hides or shows the user content line according to the stored "Switch" preference.
        switchAll();

        dataBinding.memberCenterTopGONEBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The compact top bar appears once the scroll offset reaches 100: at scrollY 99 it stays
        // hidden, and at 100 it shows.
        dataBinding.memberCenterScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= 100) {
                    dataBinding.memberCenterTopGONE.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.memberCenterTopGONE.setVisibility(View.GONE);

                }
            }
        });
        // Selecting WeChat sets channel 1 and resets the Alipay row background, so only one row
        // looks selected.
        dataBinding.memberCenterPayWeChatLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payChannel = 1;
                isAlipaySelectPay = false;
                isWechatSelectPay = true;
                dataBinding.memberCenterPayLinearLayout.setBackground(getDrawable(R.drawable.pay_unselect));
                if (isWechatSelectPay) {
                    dataBinding.memberCenterPayWeChatLinearLayout.setBackground(getDrawable(R.drawable.pay_select));

                } else {
                    dataBinding.memberCenterPayWeChatLinearLayout.setBackground(getDrawable(R.drawable.pay_unselect));
                }
            }
        });


        // Selecting Alipay sets channel 2 and resets the WeChat row background.
        dataBinding.memberCenterPayLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //充值渠道 1微信 2支付宝
                payChannel = 2;
                isAlipaySelectPay=true;
                isWechatSelectPay=false;
                dataBinding.memberCenterPayWeChatLinearLayout.setBackground(getDrawable(R.drawable.pay_unselect));
                if (isAlipaySelectPay){
                    dataBinding.memberCenterPayLinearLayout.setBackground(getDrawable(R.drawable.pay_select));

                }else {
                    dataBinding.memberCenterPayLinearLayout.setBackground(getDrawable(R.drawable.pay_unselect));
                }


            }


        });



        dataBinding.memberCenterBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        // Only exceptions thrown while setting up the request land here; response errors are
        // handled inside setmeal's callback.
        try {
            setmeal();
        } catch (Exception e) {
            Log.e("Exception",String.valueOf(e.getMessage()));
        }
        //会员特权数据
        memberPrivilege();


        // Recharge flow: an empty stored "isLogin" value means not logged in. An unticked
        // agreement opens the pay popup, while a ticked one submits directly. WeChat additionally
        // requires the app to be installed, otherwise a toast explains why nothing happens.
        dataBinding.memberCenterTopUpImmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String isLogin = (String) SPUtil.get(MyApplication.context, "isLogin", "");

                    // Only this branch checks the login flag and disables popup dragging; with the
                    // switch off, the login state is not checked here.
                    if (chargeTipsSwitch) {

                        if (!isLogin.equals("")) {
                            // While unticked, the pay popup is shown. onMemberEventPay handles the
                            // MemberCenterPayEvent that ticks the box and orders.
                            if (!isSelect) {
                                if (payChannel == 1) {
                                    Boolean isWxAppInstalledAndSupported = WXPayUtil.isWxAppInstalled(MyApplication.context);
                                    ;
                                    if (!isWxAppInstalledAndSupported) {
                                        Log.i("是否安装微信", "没有安装");
                                        showToast("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付");
                                    } else {
                                        //充值
                                        new XPopup.Builder(MemberCenterActivity.this).dismissOnTouchOutside(false)
                                                .enableDrag(false)
                                                .asCustom(new MemberCenterPayPopup(MemberCenterActivity.this))
                                                .show();
                                    }
                                }//微信充值
                                else if (payChannel == 2) {
                                    new XPopup.Builder(MemberCenterActivity.this).dismissOnTouchOutside(false)
                                            .enableDrag(false)
                                            .asCustom(new MemberCenterPayPopup(MemberCenterActivity.this))
                                            .show();
                                }//支付宝充值
                            } else {
                                //用户勾选充值协议
                                if (payChannel == 1) {//微信充值
                                    Boolean isWxAppInstalledAndSupported = WXPayUtil.isWxAppInstalled(MyApplication.context);
                                    ;
                                    if (!isWxAppInstalledAndSupported) {
                                        Log.i("是否安装微信", "没有安装");
                                        showToast("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付");
                                    } else {
                                        submitAnOrder();
                                    }
                                } else if (payChannel == 2) {//支付宝充值
                                    submitAnOrder();
                                }
                            }
                        } else {
                            // rechargePromptPopupShow builds the popup on first use; show is
                            // called on the cached field it fills.
                            rechargePromptPopupShow();
                            basePopupView.show();
                        }
                    } else {
                        // Same choice between popup and direct order as above, without the login
                        // check.
                        if (!isSelect) {
                            if (payChannel == 1) {
                                Boolean isWxAppInstalledAndSupported = WXPayUtil.isWxAppInstalled(MyApplication.context);
                                ;
                                if (!isWxAppInstalledAndSupported) {
                                    Log.i("是否安装微信", "没有安装");
                                    showToast("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付");
                                } else {
                                    //充值
                                    new XPopup.Builder(MemberCenterActivity.this)
                                            .dismissOnTouchOutside(false).asCustom(new MemberCenterPayPopup(MemberCenterActivity.this))
                                            .show();
                                }
                            }//微信充值
                            else if (payChannel == 2) {

                                new XPopup.Builder(MemberCenterActivity.this).dismissOnTouchOutside(false)
                                        .asCustom(new MemberCenterPayPopup(MemberCenterActivity.this))
                                        .show();
                            }//支付宝充值
                        } else {
                            //用户勾选充值协议
                            if (payChannel == 1) {//微信充值
                                Boolean isWxAppInstalledAndSupported = WXPayUtil.isWxAppInstalled(MyApplication.context);
                                ;
                                if (!isWxAppInstalledAndSupported) {
                                    Log.i("是否安装微信", "没有安装");
                                    showToast("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付");
                                } else {
                                    submitAnOrder();
                                }
                            } else if (payChannel == 2) {//支付宝充值
                                submitAnOrder();
                            } else {
                                // Reached only when payChannel holds neither channel value.
                                rechargePromptPopupShow();
                                basePopupView.show();
                            }
                        }
                    }

            }


        });


        // Opens the member service agreement screen from its dedicated link view.
        dataBinding.memberCenterServiceAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MemberCenterActivity.this, MemberServiceAgreementActivity.class);
                startActivity(intent);
            }
        });

        // Opens the recharge agreement screen from its dedicated link view.
        dataBinding.memberCenterRechargeAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MemberCenterActivity.this, RechargeAgreementActivity.class);
                startActivity(intent);
            }
        });


    }

    /**
     * Every return to the foreground, including coming back from a payment app, requests a new
     * order token and fresh user info. Both are asynchronous, so an order placed immediately
     * afterwards may still carry the previous token.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fetchOrderToken();
        userInformation();
    }

    /**
     * Created with the no-argument constructor, so it handles messages on the thread that builds
     * the activity; Alipay results posted from the payment thread are processed here and can touch
     * views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 on the payment thread.
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // Marks the payment as done so onDestroy skips the retention event.
                        isPaymentOperations=true;
                        showToast("充值成功");
                        // Calling onResume() directly re-runs fetchOrderToken() and userInformation().
                        // This refreshes the order token and the membership status shown at the
                        // top after the payment.
                        onResume();
                        // Reloads packages with MemberCenterApi(2), which resets list, mealBean,
                        // money, id and the adapter.
                        memberOriginalPrice();
                        Intent intent = new Intent(MemberCenterActivity.this, MemberRechargeSuccessfully.class);
                        // On the episode route this screen finishes and hands the routing id to
                        // the success screen; otherwise it stays underneath.
                        if (isEpisodes) {
                            intent.putExtra("MemberIsEpisodes", true);
                            intent.putExtra("adroutingId", adroutingId);
                            intent.putExtra("MemberRechargeSuccessfulRouting", false);
                            startActivity(intent);
                            finish();
                        } else {
                            intent.putExtra("MemberRechargeSuccessfulRouting", true);
                            startActivity(intent);
                        }


                    } else {
                        // Every status other than 9000 lands here, including a cancelled payment,
                        // and refreshes the token and user info.
                        if (MyApplication.context != null) {
                            showToast("哦呜，充值失败~");
                            onResume();
                        }


                    }
                    break;
                }

                default: {
                    break;
                }
            }
        }
    };

    /**
     * Scans the agreement text for the three bracketed agreement names. Each span covers the whole
     * match including the brackets, while group 1 holds the bare name used to choose the target
     * screen. For example, 《充值协议》 gives a span six characters long that opens
     * RechargeAgreementActivity.
     */
    private void agreeMent() {
        String fullText = dataBinding.memberCenterAgrmeet.getText().toString();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(fullText);
        // 创建正则表达式模式用于匹配《会员服务协议》《充值协议》和《隐私协议》
        Pattern pattern = Pattern.compile("《(会员服务协议|充值协议|隐私协议)》");
        Matcher matcher = pattern.matcher(fullText);
        // 遍历匹配到的文字并设置着色
        while (matcher.find()) {
            String matchText = matcher.group(1);
            int startIndex = matcher.start();
            int endIndex = matcher.end();

            // 创建 ClickableSpan 并设置着色

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if ("会员服务协议".equals(matchText)) {
                        // Screens are started from the activity returned by
                        // ReflectionUtils.getActivity rather than from this class directly.
                        Intent intent = new Intent(ReflectionUtils.getActivity(), MemberServiceAgreementActivity.class);
                        ReflectionUtils.getActivity().startActivity(intent);
                    } else if ("隐私协议".equals(matchText)) {
                        Intent intent = new Intent(ReflectionUtils.getActivity(), PrivacyPolicyActivity.class);
                        ReflectionUtils.getActivity().startActivity(intent);
                    } else if ("充值协议".equals(matchText)) {
                        Intent intent = new Intent(ReflectionUtils.getActivity(), RechargeAgreementActivity.class);
                        ReflectionUtils.getActivity().startActivity(intent);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);


                    // Links are drawn without underline. The colour follows the "AndroidLightMode"
                    // preference, which is read every time the span is drawn.
                    ds.setUnderlineText(false);
                    boolean switchTheme = SPUtil.getSPBoolean(MyApplication.context, "AndroidLightMode");
                    if (switchTheme) {
                        ds.setColor(ReflectionUtils.getActivity().getColor(R.color.color_DEFCD27A));
                    } else {
                        ds.setColor(ReflectionUtils.getActivity().getColor(R.color.F757575_color));
                    }

                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the match outside the
            // link.
            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        // 设置文本的 MovementMethod 以启用链接点击
        dataBinding.memberCenterAgrmeet.setMovementMethod(LinkMovementMethod.getInstance());

        // 设置文本
        dataBinding.memberCenterAgrmeet.setText(spannableString);

    }

    /**
     * 会员特权数据
     */
    private void memberPrivilege() {
        // The placeholder is hidden first and shown again when the list is null or empty or the
        // request fails; entries are laid out in a three-column grid.
        EasyHttp.post(this).api(new MemberShipApi()).request(new HttpCallbackProxy<HttpData<List<MemberShipApi.Bean>>>(this) {
            @Override
            public void onHttpSuccess(HttpData<List<MemberShipApi.Bean>> result) {

              try {
                  dataBinding.memberCenterMembershipPrivilegesPlaceholder.setVisibility(View.GONE);
                  if (CollectionUtil.isEmpty(result.getData())) {
                      dataBinding.memberCenterMembershipPrivilegesPlaceholder.setVisibility(View.VISIBLE);
                  } else {
                      // Clearing before adding keeps repeated loads from duplicating entries.
                      memberShipList.clear();
                      memberShipList.addAll(result.getData());

                      MemberShipAdapter memberShipAdapter = new MemberShipAdapter(MyApplication.context, memberShipList);
                      dataBinding.membershipPrivilegesRecycleView.setAdapter(memberShipAdapter);
                      dataBinding.membershipPrivilegesRecycleView.setLayoutManager(new GridLayoutManager(MemberCenterActivity.this, 3));
                      memberShipAdapter.notifyDataSetChanged();
                  }
              } catch (Exception e) {
                  // Parsing or binding errors are reported to AliHa and logged; the placeholder
                  // state set above remains.
                  AliHaAdapter.getInstance().addCustomInfo("会员特权接口请求异常", e.getMessage());
                  Log.e("会员特权接口请求异常",String.valueOf(e.getMessage()));
              }
            }

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                dataBinding.memberCenterMembershipPrivilegesPlaceholder.setVisibility(View.VISIBLE);

            }
        });

    }


    /**
     * A true "Switch" preference hides the user content line; false or absent shows it.
     */
    private void switchAll() {
        boolean aSwitch = SPUtil.getSPBoolean(this, "Switch");
        if (aSwitch) {
            dataBinding.memberCenterUserContent.setVisibility(View.GONE);

        } else {
            dataBinding.memberCenterUserContent.setVisibility(View.VISIBLE);
        }

    }



    //接收信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberEventPay(MemberCenterPayEvent event) {
        // A positive event ticks the agreement and orders with the current channel; only WeChat is
        // checked for an installed app.
        if (event.isPay()) {
            isSelect = true;
            dataBinding.memberCenterSelect.setVisibility(View.VISIBLE);
            dataBinding.memberCenterUnSelect.setVisibility(View.GONE);
            if (payChannel == 1) {
                Boolean isWxAppInstalledAndSupported = WXPayUtil.isWxAppInstalled(MyApplication.context);
                if (!isWxAppInstalledAndSupported) {
                    Log.i("是否安装微信", "没有安装");
                    showToast("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付");
                } else {
                    submitAnOrder();
                }
            } else {
                submitAnOrder();
            }
        } else {
            // A negative event only resets the icons; isSelect keeps whatever value it had.
            dataBinding.memberCenterSelect.setVisibility(View.GONE);
            dataBinding.memberCenterUnSelect.setVisibility(View.VISIBLE);

        }

    }



    /**
     * 微信充值后的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatEventPay(LingPaiEvent event) {
        // Success marks payment, reloads packages, refreshes the token and user info, then opens
        // the success screen; failure and cancel only refresh. Any other string is ignored.
        if (event.getWechatPay().equals("充值成功")) {
            isPaymentOperations=true;
            memberOriginalPrice();
            onResume();
            Intent intent = new Intent(MemberCenterActivity.this, MemberRechargeSuccessfully.class);
            Log.i("登录会员充值给",isEpisodes+"====="+adroutingId+"=====");
            if(isEpisodes){
                intent.putExtra("MemberIsEpisodes",true);
                intent.putExtra("adroutingId",adroutingId);
                intent.putExtra("MemberRechargeSuccessfulRouting",false);
                startActivity(intent);
                finish();
            }else{
                intent.putExtra("MemberRechargeSuccessfulRouting", true);
                startActivity(intent);
            }

        } else if (event.getWechatPay().equals("充值失败")) {
            onResume();

        } else if (event.getWechatPay().equals("取消支付")) {
            onResume();

        }

    }

    /**
     * 提交订单并发起支付
     */
    public void submitAnOrder() {
        // money stays null until a package list has loaded, so an order cannot go out with no
        // price.
        if (Objects.isNull(money)) {
            Toast.makeText(this, "当前网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // APayToken comes from fetchOrderToken(). It is refetched on every onResume and after a failed
        // submission, and may still be null if that request has not answered yet. A null channel
        // means none of the branches below run.
        EasyHttp.post(this).api(new SubmitanorderApi(payChannel, money, rechargeTemplateId, id, null, 0, APayToken))
                .request(new HttpCallbackProxy<HttpData<SubmitanorderApi.DataBean>>(this) {
                    // The branch is chosen by payChannel as it stands when the response arrives.
                    @Override
                    public void onHttpSuccess(HttpData<SubmitanorderApi.DataBean> result) {
                        super.onHttpSuccess(result);

                        try {
                            if (payChannel == 2) {
                                // payV2 blocks until the Alipay flow ends, so it runs on a new
                                // thread. Its result map is sent to mHandler with SDK_PAY_FLAG.
                                info = result.getData().getappPayInfo();

                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {

                                        PayTask alipay = new PayTask(MemberCenterActivity.this);
                                        Map<String, String> result = alipay.payV2(info, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // 在子线程中发起支付
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();

                            } else if (payChannel == 1) {
                                // appPayInfo must hold at least seven '&'-separated fields, passed
                                // in this order as appId, partnerId, prepayId, package, nonce,
                                // timestamp and sign. With fewer fields the index throws, the
                                // catch below logs it and no payment starts.
                                String[] splitString = result.getData().getappPayInfo().split("&");
                                //调用微信支付
                                toWXPay(splitString[0], splitString[1], splitString[2], splitString[3], splitString[4], splitString[5], splitString[6]);
                            }
                        } catch (Exception e) {
                            // The user sees no message here; the error only goes to AliHa and the
                            // log.
                            AliHaAdapter.getInstance().addCustomInfo("提交订单异常", e.getMessage());
                            Log.e("提交订单异常",String.valueOf(e.getMessage()));
                        }


                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        AliHaAdapter.getInstance().addCustomInfo("提交订单异常", e.getMessage());
                        // After a failed submission a new token is requested, so the next attempt
                        // does not reuse the old one.
                        fetchOrderToken();

                    }
                });
    }


    /**
     * Built once and cached. It cannot be closed by an outside tap or the back key, so only the
     * popup itself can dismiss it. Callers must call show on the returned view.
     */
    private BasePopupView rechargePromptPopupShow() {
        if (basePopupView == null) {
            memberRechargePopup = new MemberRechargePopup(this);
            basePopupView =
                    new XPopup.Builder(this)
                            .hasShadowBg(true)
                            .isDarkTheme(true)
                            .hasNavigationBar(false)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(memberRechargePopup);

        }
        return basePopupView;
    }


    /**
     * 充值列表接口
     */
    private void setmeal() {
        // AndroidMoneyChoose is a JSON string that setJsonList parses and preselects from. A new
        // adapter is then bound to the same list, and payType is passed to both the adapter and
        // the tap handler.
        EasyHttp.post(this).api(new MemberCenterApi()).request(new HttpCallbackProxy<HttpData<MemberCenterApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<MemberCenterApi.Bean> result) {
                super.onHttpSuccess(result);
               try {
                   if(Objects.nonNull(result.getData())){
                       Integer payType = result.getData().getPayType();
                       setJsonList(result.getData().getAndroidMoneyChoose(),result.getData().getRechargeTemplateId(),payType);
                       MemberSetMealAdapter memberSetMealAdapter = new MemberSetMealAdapter(MemberCenterActivity.this, list, MemberCenterActivity.this,payType);
                       dataBinding.memberSetmealRecyclerView.setAdapter(memberSetMealAdapter);
                       dataBinding.memberSetmealRecyclerView.setLayoutManager(new LinearLayoutManager(MemberCenterActivity.this, LinearLayoutManager.HORIZONTAL, false));
                       memberSetMealAdapter.notifyDataSetChanged();
                       memberSetMealAdapter.setOnItemClickListener(new OnItemClickListener() {
                           @Override
                           public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                               // A tap replaces the selection and price. For instance, with
                               // payType 3 and an item whose money is "30" and discount money is
                               // "25", money becomes "25"; with any other payType it becomes "30".
                               MemberSetMealBean item = (MemberSetMealBean) adapter.getItem(position);
                               mealBean = item;
                               memberSetMealAdapter.notifyDataSetChanged();
                               Integer ActivityPayTypeInt = 3;
                               if (Objects.equals(ActivityPayTypeInt, payType)) {
                                   money =item.getDiscountCouponMoney();

                               } else {
                                   money =item.getMoney();
                               }
                               id = item.getId();
                               // The template id is re-read from the response captured by this
                               // callback.
                               rechargeTemplateId=result.getData().getRechargeTemplateId();
                           }
                       });
                   }


                } catch (Exception e) {
                  AliHaAdapter.getInstance().addCustomInfo("会员价格接口请求异常",e.getMessage());
                   Log.e("会员价格接口请求异常",String.valueOf(e.getMessage()));
                }

            }


        });

    }

    /*
     * @Description: 重新请求会员原价套餐列表
     */
    private void memberOriginalPrice() {
        // Same flow as setmeal but with MemberCenterApi(2); it is called after a reported payment
        // success, and the new list replaces the current selection.
        EasyHttp.post(this).api(new MemberCenterApi(2)).request(new HttpCallbackProxy<HttpData<MemberCenterApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<MemberCenterApi.Bean> result) {
                super.onHttpSuccess(result);
              try {
                  if(Objects.nonNull(result.getData())){
                      Integer payType = result.getData().getPayType();
                      setJsonList(result.getData().getAndroidMoneyChoose(),result.getData().getRechargeTemplateId(),payType);
                      MemberSetMealAdapter memberSetMealAdapter = new MemberSetMealAdapter(MemberCenterActivity.this, list, MemberCenterActivity.this,payType);
                      dataBinding.memberSetmealRecyclerView.setAdapter(memberSetMealAdapter);
                      dataBinding.memberSetmealRecyclerView.setLayoutManager(new LinearLayoutManager(MemberCenterActivity.this, LinearLayoutManager.HORIZONTAL, false));
                      memberSetMealAdapter.notifyDataSetChanged();
                      memberSetMealAdapter.setOnItemClickListener(new OnItemClickListener() {
                          @Override
                          public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                              MemberSetMealBean item = (MemberSetMealBean) adapter.getItem(position);
                              mealBean = item;
                              memberSetMealAdapter.notifyDataSetChanged();
                              Integer ActivityPayTypeInt = 3;
                              if (Objects.equals(ActivityPayTypeInt, payType)) {
                                  money = item.getDiscountCouponMoney();
                              } else {
                                  money = item.getMoney();
                              }
                              id = item.getId();
                              rechargeTemplateId=result.getData().getRechargeTemplateId();
                          }
                      });
                  }

              } catch (Exception e) {
                  AliHaAdapter.getInstance().addCustomInfo("会员价格接口请求异常",e.getMessage());
                  Log.e("会员价格接口请求异常",String.valueOf(e.getMessage()));
              }

            }


        });

    }

    /**
     * 用户信息
     */
    private void userInformation() {

        // Nothing is updated while dataBinding is null or the response has no data.
        EasyHttp.post(this).api(new UserinformationApi()).request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<UserinformationApi.Bean> result) {
                super.onHttpSuccess(result);
                try {
                    if (Objects.nonNull(dataBinding)) {

                        if (Objects.nonNull(result.getData())) {
                            // Updates the flag that decides whether the recharge button checks the
                            // login state.
                            chargeTipsSwitch = result.getData().isChargeTipsSwitch();
                            // The default avatar set here is replaced in both branches below.
                            dataBinding.memberCenterHeadImage.setImageResource(R.mipmap.unlogin_image);
                            // The stored profile name wins; when it is empty, the stored pick name
                            // is shown instead.
                            String profileName = SPUtil.getSPString(MemberCenterActivity.this, "userprofileName");
                            if (!profileName.equals("")) {
                                dataBinding.memberCenterName.setText(profileName);
                            } else {
                                String pickName = SPUtil.getSPString(MemberCenterActivity.this, "pickName");
                                dataBinding.memberCenterName.setText(pickName);
                            }

                            // A terminated membership shows the join texts; otherwise the renewal
                            // texts are shown with the formatted expiry time.
                            if (result.getData().isMemberTerminate()) {
                                iscancel = false;
                                dataBinding.memberCenterIntro.setText("所有会员套餐均可重复购买");
                                dataBinding.memberCenterTopPayContent.setText("同意并充值");
                                dataBinding.memberCenterUserContent.setText("加入VIP解锁全平台剧集");
                                dataBinding.memberCenterHeadImage.setImageResource(R.mipmap.ordinary_avatar);
                                dataBinding.memberCenterUserMark.setImageResource(R.mipmap.member_unactivated_m);
                                dataBinding.memberCenterVIPImager.setImageResource(R.mipmap.member_unidentification);
                            } else {
                                iscancel = true;
                                dataBinding.memberCenterIntro.setText("过期自动失效，可重复购买");
                                dataBinding.memberCenterTopPayContent.setText("立即续费");
                                dataBinding.memberCenterUserContent.setText(result.getData().getMemberValidTimeFormat() + " 到期");
                                dataBinding.memberCenterUserMark.setImageResource(R.mipmap.member_id);
                                dataBinding.memberCenterHeadImage.setImageResource(R.mipmap.member_profile_picture);
                                dataBinding.memberCenterVIPImager.setImageResource(R.mipmap.member_identification);
                            }
                        }
                    }
                } catch (Exception e) {
                 AliHaAdapter.getInstance().addCustomInfo("用户信息查询接口请求异常",e.getMessage());
                    Log.e("用户信息查询接口请求异常",String.valueOf(e.getMessage()));
                }

            }


        });
    }


    /**
     * 获取提交订单令牌
     */

    private void fetchOrderToken() {
        // A null token in the response leaves the previous APayToken in place, as does a failed
        // request.
        EasyHttp.post(this).api(new SubmitTheOrderTokenApi()).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> result) {
                super.onHttpSuccess(result);
               try {
                   if(Objects.nonNull(result.getData())) {
                       String data = result.getData();
                       APayToken = data;
                   }

               } catch (Exception e) {
                  AliHaAdapter.getInstance().addCustomInfo("提交令牌接口请求异常",e.getMessage());
                   Log.e("提交令牌接口请求异常",String.valueOf(e.getMessage()));
               }
            }
        });
    }

    /**
     * 充值列表json数组处理
     */
    private void setJsonList(String json,String rechargeTemplateId,Integer payType) {
            // Gson returns null for a null JSON string, and then size() throws. An empty array
            // makes get(0) throw. In both cases the caller's catch logs the error and list is left
            // empty.
            list.clear();
            Gson gson = new Gson();
            List<MemberSetMealBean> members = gson.fromJson(json, new TypeToken<List<MemberSetMealBean>>(){}.getType());
            for (int i = 0; i < members.size(); i++) {
                // Logs the bottom tip of every parsed package before the list is filled.
                Log.e("tag", String.valueOf(members.get(i).getBottomTips()));
            }
            list.addAll(members);
            // The first package is preselected so that money, id and mealBean have values before
            // any tap; the payType 3 rule matches the tap handler.
            mealBean = list.get(0);
            Integer ActivityPayTypeInt = 3;
            if(Objects.equals(ActivityPayTypeInt, payType)){
                money = list.get(0).getDiscountCouponMoney();
            }else{
                money = list.get(0).getMoney();
            }

            id = list.get(0).getId();
            this.rechargeTemplateId=rechargeTemplateId;



    }


    //微信唤起支付
    private void toWXPay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {


        /**
         * 注册微信：
         */
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = appId;
                request.partnerId = partnerId;

                request.prepayId = prepayId;

                request.packageValue = packageValue;
                request.nonceStr = nonceStr;
                request.timeStamp = timeStamp;

                request.sign = sign;


                iwxapi.sendReq(request);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only on the episode route without a reported payment is the retention event posted
        // before unregistering; every path unregisters when registered.
        if (isEpisodes) {

            if (!isPaymentOperations) {
                EventBus.getDefault().post(new RetentionEventBus("未支付"));
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
            } else {
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }


    }

    /**
     * Left empty; each request supplies its own success override.
     */
    @Override
    public void onHttpSuccess(@NonNull Object result) {
    }

    /**
     * Left empty; requests that need failure handling override it in their own callbacks.
     */
    @Override
    public void onHttpFail(@NonNull Exception e) {

    }
}
