/*
 * Presents a bottom payment sheet for a drama episode, loads the recharge options and the user's
 * balance, and submits a recharge order through WeChat or Alipay. show() registers for EventBus,
 * fetches the balance and the price template, then fills moneyBeanList and preselects its first
 * entry. The submit button posts an order carrying the chosen channel, amount, template ids and an
 * order token kept fresh by updatePayToken(). Alipay results come back through mHandler, and
 * WeChat results arrive as a LingPaiEvent; both post a PaySuccessEvent on success. dismiss() then
 * either shows the discount popup or calls freeEpisodes() on the host activity.
 */
package com.velvitra.ellatia.ellatia.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.SubmitTheOrderTokenApi;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.api.TopUpApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.membercenter.agreement.RechargeAgreementActivity;
import com.velvitra.ellatia.ellatia.dialog.event.LingPaiEvent;
import com.velvitra.ellatia.ellatia.dialog.event.PaySuccessEvent;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesFragment;
import com.velvitra.ellatia.http.bean.MoneyBean;
import com.velvitra.ellatia.ellatia.bean.PaymentBean;
import com.velvitra.ellatia.ellatia.event.RetentionEventBus;
import com.velvitra.ellatia.wxapi.WXPayUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import com.velvitra.ellatia.utils.NumberParser;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvitra.ellatia.ellatia.dialog.IndulgencePopup;
import com.velvitra.ellatia.ellatia.dialog.PayMentInstructionsPopup;
import com.velvitra.ellatia.ellatia.dialog.PaymentWatchAdapter;
import com.velvitra.ellatia.utils.ScreenUtils;
import alipay.AlipayResult;

/**
 * Implements OnHttpListener only so it can serve as the listener for the template request in
 * setAdapterList; both interface methods are left empty.
 */
public class PaymentWatchDialog extends Dialog implements OnHttpListener {
    private String Token;
    private RecyclerView amounts_recyclerview;
    private String videoId;
    private String id_2;
    private TextView pm_personal_balance;
    private PaymentBean data;
    private String gold;

    private DramaSeriesFragment dramaSeriesFragment;
    private DramaSeriesActivity dramaSeriesActivity;

    private SelectionWatchAdapter adapter;

    private DetainmentDialog detainmentDialog;

    private PaymentWatchAdapter paymentAdapter;

    /**
     * Order token sent with every submit; updatePayToken() replaces it at construction and again
     * after each failed submit or unsuccessful payment.
     */
    private String APayToken = null;

    /**
     * Read by the submit button and its success callback to pick between the WeChat branch (1) and
     * the Alipay branch (2).
     */
    private int payChannel = 1; // 1: 微信支付 2: 支付宝 默认微信支付
    /**
     * Reset to false by each show() and set to true by either success path before dismiss() runs,
     * so the deferred check in dismiss() sees the final value.
     */
    private boolean isPaySuccess = false;

    List<PaymentBean> adapterList = new ArrayList<>();

    /**
     * Id of the selected price option as a string; it starts empty and is set to the first option
     * after the template loads.
     */
    private String moneyId = ""; // 默认ID
    private List<MoneyBean> moneyBeanList = new ArrayList<>();

    /**
     * Balance handed in by the caller; the balance label is also refreshed from the user-info
     * request in show().
     */
    private int mcoinAccount; // 详情接口获的余额

    /**
     * Stays null until a template loads or an item is tapped, and the submit button refuses to
     * send an order while it is null.
     */
    private String money; // 支付的金额

    private int productItemId;

    private int ellatiaType;

    /**
     * Overwritten by the template response in setAdapterList, so a value set through the setter
     * lasts only until that response arrives.
     */
    private int isPreferential; // 是否展示特惠

    public void setIsPreferential(int isPreferential) {
        this.isPreferential = isPreferential;
    }

    private String rechargeTemplateId; // 充值模板ID

    private String info1;

    private String androidMoneyChoose; // 特惠充值金额与配置

    private String preferentialTemplateId; // 特惠模板ID

    public String getAPayToken() {
        return APayToken;
    }

    public void setAPayToken(String APayToken) {
        this.APayToken = APayToken;
    }

    public PaymentBean getData() {
        return data;
    }

    public String getMoneyId() {
        return moneyId;
    }

    /**
     * Also pushes the parsed id to the adapter so the matching grid cell is drawn as selected;
     * before getView() builds the adapter only the string is stored.
     */
    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
        if (paymentAdapter != null) paymentAdapter.setSelectedId(NumberParser.parseIntSafe(moneyId));
    }

    /**
     * The label exists only after getView() has run from the constructor, so calls made before
     * that only store the number.
     */
    public void setMcoinAccount(int mcoinAccount) {
        this.mcoinAccount = mcoinAccount;
        if (pm_personal_balance != null) {
            pm_personal_balance.setText(mcoinAccount + "");
            Log.e("mcoinAccount", mcoinAccount + "");
        }
    }

    /**
     * Fields are assigned before setContentView(getView()) because getView() reads gold and
     * inflates with dramaSeriesActivity; building the view also starts the first token request.
     */
    public PaymentWatchDialog(DramaSeriesActivity context, String videoId, String id_2, DramaSeriesFragment dramaSeriesFragment, String gold, String token) {
        super(context, R.style.CustomProgressDialog);
        this.dramaSeriesActivity = context;
        this.Token = token;
        setInitDate(videoId, id_2, dramaSeriesFragment, gold);
        setContentView(getView());
    }

    /**
     * Can be called again to reuse the dialog for another episode; show() and the submit button
     * read the new videoId and id_2, but gold reaches the title text only once, when getView()
     * runs.
     */
    public void setInitDate(String videoId, String id_2, DramaSeriesFragment dramaSeriesFragment, String gold) {
        this.videoId = videoId;
        this.id_2 = id_2;
        this.gold = gold;
        this.dramaSeriesFragment = dramaSeriesFragment;
    }

    /**
     * Inflates the sheet, wires every click handler, binds the price grid to moneyBeanList and
     * sizes the window. The list is empty here; setAdapterList fills it later and calls
     * notifyDataSetChanged on the same adapter.
     */
    private View getView() {
        View root = LayoutInflater.from(dramaSeriesActivity).inflate(R.layout.payment_dialog, null);
        amounts_recyclerview = root.findViewById(R.id.amounts_recyclerview);
        pm_personal_balance = root.findViewById(R.id.pm_personal_balance);
        RelativeLayout pm_topupimmediately = root.findViewById(R.id.pm_topupimmediately);

        TextView textView = root.findViewById(R.id.Unlock_this_episode);

        LinearLayout pay_wechat_select = root.findViewById(R.id.pay_wechat_select);

        LinearLayout pay_Alipay_select = root.findViewById(R.id.pay_Alipay_select);

        ImageView pay_message = root.findViewById(R.id.pay_message);


        TextView payment_dialog_czxy = root.findViewById(R.id.payment_dialog_czxy);
        payment_dialog_czxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), RechargeAgreementActivity.class);
                getContext().startActivity(intent);
            }
        });

        pay_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(getContext())
                        .hasShadowBg(true)
                        .isDarkTheme(true)
                        .asCustom(new PayMentInstructionsPopup(getContext()))
                        .show();

            }
        });


        // 微信选中
        pay_wechat_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting WeChat clears the Alipay highlight and sets payChannel to 1, the value
                // the submit handler and its response branch both read.
                isAlipaySelectPay = false;
                isWechatSelectPay = true;
                payChannel = 1;
                pay_Alipay_select.setBackground(getContext().getDrawable(R
                        .drawable.pay_unselect_s));
                // 微信支付点击事件
                if (isWechatSelectPay) {
                    // 当前未选中支付宝，将微信支付选中
                    pay_wechat_select.setBackground(getContext().getDrawable(R
                            .drawable.pay_select_s));
                } else {
                    pay_wechat_select.setBackground(getContext().getDrawable(R
                            .drawable.pay_unselect_s));
                }

            }
        });

        // 支付宝 选中
        pay_Alipay_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the WeChat handler: payChannel becomes 2 and the WeChat option loses
                // its highlight.
                isAlipaySelectPay = true;
                isWechatSelectPay = false;
                payChannel = 2;
                pay_wechat_select.setBackground(getContext().getDrawable(R
                        .drawable.pay_unselect_s));
                if (isAlipaySelectPay) {
                    pay_Alipay_select.setBackground(getContext().getDrawable(R
                            .drawable.pay_select_s));
                } else {
                    pay_Alipay_select.setBackground(getContext().getDrawable(R
                            .drawable.pay_unselect_s));
                }

            }
        });

        // A null gold leaves the layout's own text in place.
        if (gold != null) {
            textView.setText(gold);
        }

        // The adapter keeps a reference to moneyBeanList, so setJsonList can clear and refill that
        // same list without giving the adapter a new one.
        paymentAdapter = new PaymentWatchAdapter(dramaSeriesActivity, moneyBeanList);
        paymentAdapter.setSelectedId(NumberParser.parseIntSafe(moneyId));
        amounts_recyclerview.setAdapter(paymentAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(dramaSeriesActivity, 2);
        amounts_recyclerview.setLayoutManager(gridLayoutManager);
        // A tap copies the chosen option's type, id, amount and item id into the fields the submit
        // request and success handlers read, then redraws the grid so the highlight moves.
        paymentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MoneyBean moneyBean = (MoneyBean) adapter.getItem(position);
                ellatiaType = moneyBean.getEllatiaType();
                setMoneyId(moneyBean.getId() + "");
                money = moneyBean.getMoney();
                Log.e("钱", money + "");
                productItemId = (int) moneyBean.getId();
                paymentAdapter.notifyDataSetChanged();
            }
        });
        // Requests the first order token so that one is usually held before the user can press
        // submit.
        updatePayToken();

        pm_topupimmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The installed-app check applies only to WeChat; Alipay orders go through without
                // a similar check.
                if (payChannel == 1) {
                    if (!WXPayUtil.isWxAppInstalled(dramaSeriesActivity)) {
                        Log.i("是否安装微信", "没有安装");
                        new StyleableToast.Builder(dramaSeriesActivity).text("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付").cornerRadius(6).textSize(16).textColor(dramaSeriesActivity.getColor(R.color.DE_FFFFFFF)).backgroundColor(dramaSeriesActivity.getColor(R.color.color_FF2E2E2E)).show();
                        return;
                    }
                }
                // A null money means no option has been loaded or chosen, which normally follows a
                // failed template request, hence the network message.
                if (Objects.isNull(money)) {
                    Toast.makeText(dramaSeriesActivity, "当前网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request is built from the current field values at the moment of the tap, so
                // a later tap or template reload does not change an order already sent.
                EasyHttp.post(dramaSeriesActivity)
                        .api(new SubmitanorderApi(payChannel, money, rechargeTemplateId, productItemId, videoId, id_2, APayToken))
                        .request(new HttpCallbackProxy<HttpData<SubmitanorderApi.DataBean>>(dramaSeriesActivity) {
                            @Override
                            public void onHttpSuccess(HttpData<SubmitanorderApi.DataBean> result) {
                                super.onHttpSuccess(result);
                                try {
                                    if (payChannel == 1) {
                                        String a = result.getData().getappPayInfo();
                                        // The WeChat pay info is an ampersand-joined string whose
                                        // first seven parts are passed by position to toWXPay. For
                                        // example "A&B&C&D&E&F&G" gives appId A, partnerId B,
                                        // prepayId C and so on up to sign G. With fewer than seven
                                        // parts the array index throws, the catch below logs it,
                                        // and no payment starts.
                                        String[] split = a.split("&");
                                        toWXPay(split[0], split[1], split[2], split[3], split[4], split[5], split[6]);
                                    } else if (payChannel == 2) {
                                        // Stored in a field because the anonymous Runnable below
                                        // reads it from another thread.
                                        info1 = result.getData().getappPayInfo();
                                        Runnable payRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                // payV2 blocks until the user leaves the Alipay
                                                // flow, so it runs on a new thread and hands its
                                                // result map to mHandler under SDK_PAY_FLAG.
                                                PayTask alipay = new PayTask(dramaSeriesActivity);
                                                // 调用支付接口，获取支付结果
                                                Map<String, String> result = alipay.payV2(info1, true);
                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                mHandler.sendMessage(msg);
                                                dismiss();
                                            }
                                        };
                                        // 必须异步调用
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    }
                                } catch (Exception e) {
                                    Log.e("提交订单请求异常", String.valueOf(e.getMessage()));
                                }

                            }

                            @Override
                            public void onHttpFail(Exception e) {
                                super.onHttpFail(e);
                                AliHaAdapter.getInstance().addCustomInfo("提交订单异常", e.getMessage());
                                // A failed submit fetches a new token so the next attempt sends a
                                // new value.
                                updatePayToken();
                            }
                        });
            }
        });
        Window window = getWindow();
        // 设置dialog显示高和宽（即尺码大小，视具体情况设置，一般设置成全屏，即屏幕宽度，高度自适应）
        WindowManager.LayoutParams params = window.getAttributes();
        // The width set here is 22 dp narrower than the screen; show() later replaces it with the
        // full screen width.
        params.width = ScreenUtils.getScreenWidth(dramaSeriesActivity) - ScreenUtils.dpToPx(dramaSeriesActivity, 22);

        window.setGravity(Gravity.BOTTOM); // 显示在底部
        window.setWindowAnimations(R.style.dialogAnim); // 弹出动画
        // Attributes are applied after width, gravity and animation have been set so all three
        // take effect together.
        window.setAttributes(params); // 此方法要放在最后

        return root;
    }

    /**
     * 设置adapter数据
     *
     * @param videoId 作品id
     */
    private void setAdapterList(String videoId) {
        // Loads the price template for videoId and fills the grid. When isCharge is 1 the charge
        // template's JSON becomes the option list and its first entry is preselected. The discount
        // flag and template ids kept here are read later by dismiss() and the submit button.
        EasyHttp.post(dramaSeriesActivity).api(new TopUpApi(videoId))
                .request(new HttpCallbackProxy<HttpData<PaymentBean>>(PaymentWatchDialog.this) {
                    @Override
                    public void onHttpSuccess(HttpData<PaymentBean> result) {
                        super.onHttpSuccess(result);
                        try {
                            // adapterList is cleared but never refilled; the grid reads
                            // moneyBeanList, which setJsonList manages.
                            adapterList.clear();
                            if (Objects.nonNull(result.getData())) {
                                PaymentBean data = result.getData();
                                // With isCharge other than 1 the list from any earlier load stays
                                // in place.
                                if (data.getIsCharge() == 1) {
                                    setJsonList(data.getChargeTemplate().getAndroidMoneyChoose());
                                }

                                isPreferential = result.getData().getIsPreferential();
                                // rechargeTemplateId is assigned only inside this branch, so a
                                // response without a preferential template leaves the earlier
                                // value, which is null on the first load.
                                if (result.getData().getPreferentialTemplate() != null) {
                                    androidMoneyChoose = result.getData().getPreferentialTemplate().getAndroidMoneyChoose();
                                    rechargeTemplateId = result.getData().getChargeTemplate().getRechargeTemplateId();
                                    preferentialTemplateId = result.getData().getPreferentialTemplate().getPreferentialTemplateId();
                                }

                                // Skipped when any step above throws, for instance when the option
                                // JSON is empty.
                                paymentAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            Log.e("调取查询短剧广告及充值模板接口异常", String.valueOf(e.getMessage()));
                        }

                    }
                });
    }

    /**
     * 充值专享
     *
     * @param json 模板字符串
     */
    private void setJsonList(String json) {
        // The list is emptied before parsing, so a parse failure leaves the grid with no options.
        moneyBeanList.clear();
        Gson gson = new Gson();
        // Gson builds the MoneyBean list from the JSON array; an empty array makes get(0) below
        // throw, and the caller's catch logs it with moneyId, money and productItemId unchanged.
        List<MoneyBean> list = gson.fromJson(json, new TypeToken<List<MoneyBean>>() {
        }.getType());
        for (int i = 0; i < list.size(); i++) {
            Log.e("tag", list.get(i).getBottomTips());
        }
        moneyBeanList.addAll(list);
        // The first option is preselected, so a user who taps nothing submits the first price.
        setMoneyId(String.valueOf(moneyBeanList.get(0).getId()));
        ellatiaType = moneyBeanList.get(0).getEllatiaType();
        money = moneyBeanList.get(0).getMoney();
        productItemId = (int) moneyBeanList.get(0).getId();
    }

    /**
     * Set by the channel click handlers; payChannel is what the order logic actually reads.
     */
    private boolean isWechatSelectPay = false;
    private boolean isAlipaySelectPay = false;


    /**
     * Popup cached by showIndulgencePopup and closed by the Alipay success path.
     */
    private BasePopupView basePopupView;
    private IndulgencePopup indulgencePopup;
    @Override
    public void dismiss() {
        // The follow-up is posted to the main looper instead of running inline, so it starts after
        // this dismissal has been processed and reads isPaySuccess at that later moment.
        super.dismiss();
        class MyThread implements Runnable {
            @Override
            public void run() {
                // With the discount flag on, an unpaid close shows the discount popup; a paid
                // close shows nothing.
                if (isPreferential == 1) {
                    // 当前已支付则不弹出弹窗
                    if (isPaySuccess) {
                        return;
                    }
                    Log.d("是否弹起特惠弹窗·", isPreferential+"");
                    // The popup captures the template values current at its first creation.
                    showIndulgencePopup(androidMoneyChoose, rechargeTemplateId, productItemId, videoId, preferentialTemplateId, id_2).show();
                } else {
                    // Every close with the discount flag off reaches freeEpisodes(), whether or
                    // not the user paid.
                    dramaSeriesActivity.freeEpisodes();

                }


            }
        }
        // The handler is bound to the main looper explicitly, so the popup or freeEpisodes() runs
        // on the UI thread whichever thread calls dismiss().
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new MyThread());

        // Unregistering here pairs with the registration in show(); the isRegistered check keeps a
        // second dismiss from unregistering twice.
        if (EventBus.getDefault().isRegistered(PaymentWatchDialog.this)) {
            EventBus.getDefault().unregister(PaymentWatchDialog.this);
        }
    }

    // 特惠弹窗
    private BasePopupView showIndulgencePopup(String androidMoneyChoose, String rechargeTemplateId, int productItemId, String videoId, String preferentialTemplateId, String id_2) {
        // The popup is built only once; later calls return the cached view, so arguments passed on
        // later calls do not reach it.
        if (basePopupView == null) {
            indulgencePopup = new IndulgencePopup(dramaSeriesActivity, androidMoneyChoose, videoId, preferentialTemplateId, NumberParser.parseIntSafe(id_2), 0, null);
            basePopupView = new XPopup.Builder(dramaSeriesActivity)
                    .hasShadowBg(true)
                    .isDarkTheme(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(indulgencePopup);
        }
        // Returned unshown so the caller decides when to call show().
        return basePopupView;
    }

    @Override
    public void show() {
        // Each show() registers for EventBus, clears the success flag, widens the window and
        // reloads the balance and the price template, so reopening the dialog refreshes its data.
        super.show();
        if (!EventBus.getDefault().isRegistered(PaymentWatchDialog.this)) {
            EventBus.getDefault().register(PaymentWatchDialog.this);
        }
        // Cleared here so a success from an earlier opening does not suppress the discount popup
        // this time.
        isPaySuccess = false;
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        // Full screen width replaces the narrower width set in getView().
        params.width = getScreenWidth(dramaSeriesActivity);
        getWindow().setAttributes(params);
        // The balance label is filled from this response, independent of any value given through
        // setMcoinAccount.
        EasyHttp.post(dramaSeriesActivity).api(new UserinformationApi())
                .request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(dramaSeriesActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<UserinformationApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            if (Objects.nonNull(result.getData())) {
                                pm_personal_balance.setText(result.getData().getMcoinAccount() + "");
                            }
                        } catch (Exception e) {
                            Log.e("用户信息查询请求异常", String.valueOf(e.getMessage()));
                        }
                    }
                });
        // The template request runs in parallel with the balance request; neither waits on the
        // other.
        setAdapterList(videoId);
    }

    /**
     * 获取当前设备屏幕的宽度
     */
    public int getScreenWidth(Context context) {
        // Casts the context to Activity to reach its WindowManager, so it needs an Activity; the
        // callers pass dramaSeriesActivity.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }

    //  alipay 相关信息
    public static final int SDK_PAY_FLAG = 1;

    /**
     * Shorthand that shows the alert without a dismiss listener.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * Shows a message with a single positive button that has no click action, plus an optional
     * dismiss listener.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx).setMessage(info).setPositiveButton("重新支付", null).setOnDismissListener(onDismiss).show();
    }


    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the dialog and handles the Alipay result that the payment thread sends.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The result map from payV2 is wrapped so its status and result text can be
                    // read.
                    @SuppressWarnings("unchecked") AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only the status string "9000" is treated as success; any other value, or
                        // a missing one, takes the failure branch.
                        isPaySuccess = true;
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        new StyleableToast.Builder(dramaSeriesActivity).text("充值成功").cornerRadius(6).textSize(16).textColor(dramaSeriesActivity.getColor(R.color.DE_FFFFFFF)).backgroundColor(dramaSeriesActivity.getColor(R.color.color_FF2E2E2E)).show();

                        Log.e("ellatiaType", ellatiaType + "");
                        //充值成功后回调
                        if (ellatiaType == 1) {
                            // ellatiaType picks the event's third argument: 1 and 2 pass through,
                            // and any other value, such as 0, becomes 3.
                            EventBus.getDefault().post(new PaySuccessEvent(true, id_2, 1));
                        } else if (ellatiaType == 2) {
                            EventBus.getDefault().post(new PaySuccessEvent(true, id_2, 2));
                        } else {
                            EventBus.getDefault().post(new PaySuccessEvent(true,id_2,3));

                        }

                        // The discount popup may still be on screen when payment succeeds from it,
                        // so it is closed as well.
                        if (basePopupView != null) {
                            basePopupView.dismiss();
                        }

                        // isPaySuccess is already true, so the deferred check in dismiss() skips
                        // the discount popup.
                        dismiss();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (dramaSeriesActivity != null) {
                            new StyleableToast.Builder(dramaSeriesActivity).text("哦呜，充值失败~").cornerRadius(6).textSize(16).textColor(dramaSeriesActivity.getColor(R.color.DE_FFFFFFF)).backgroundColor(dramaSeriesActivity.getColor(R.color.color_FF2E2E2E)).show();
                            // A failed Alipay payment keeps the dialog open and fetches a new
                            // token for the retry.
                            updatePayToken();
                        }

                    }
                    break;
                }
            }
        }
    };

    /**
     * 收到未支付通知时关闭特惠弹窗
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePayIndulgenceEventFinish(RetentionEventBus bean) {
        // indulgencePopup is assigned only in showIndulgencePopup, so this event is handled after
        // that popup has been created.
        if ("未支付".equals(bean.getIsPay())) {
            indulgencePopup.dismiss();
        }
    }

    /**
     * @param event 微信支付成功通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatEventPay(LingPaiEvent event) {
        // The WeChat result arrives as a LingPaiEvent and is matched against one fixed success
        // text; any other text counts as not paid.
        if (event.getWechatPay().equals("充值成功")) {
            Log.i("微信充值状态", "充值成功");
            // Set before dismiss() so the deferred check there does not show the discount popup
            // after a successful payment.
            isPaySuccess = true;
            //充值成功后回调
            if (ellatiaType == 1) {
                EventBus.getDefault().post(new PaySuccessEvent(true,id_2,1));
            } else if (ellatiaType == 2){
                EventBus.getDefault().post(new PaySuccessEvent(true,id_2,2));
            } else {
                EventBus.getDefault().post(new PaySuccessEvent(true,id_2,3));
            }
            // A new token is fetched on both outcomes, since the order just sent used the current
            // one.
            updatePayToken();
            dismiss();

        } else {
            Log.i("微信充值状态", "没有充值");
            // A cancelled or failed WeChat payment also closes the sheet, which with the discount
            // flag on brings up the discount popup.
            updatePayToken();
            // 得刷新一下令牌
            dismiss();
        }

    }

    /**
     * 获取token
     */
    private void updatePayToken() {
        // 获取token
        EasyHttp.post(dramaSeriesActivity)
                .api(new SubmitTheOrderTokenApi())
                .request(new HttpCallbackProxy<HttpData<String>>(dramaSeriesActivity) {
                    // Only a non-null response replaces APayToken; failures and null data keep the
                    // previous token.
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        super.onHttpSuccess(result);
                        try {
                            if (Objects.nonNull(result.getData())) {
                                String token = result.getData();
                                APayToken = token;
                            }
                        } catch (Exception e) {
                            Log.e("获取令牌错误", String.valueOf(e.getMessage()));
                        }
                    }
                });
    }

    /**
     * Created again on each WeChat payment and read from the payment thread started in toWXPay.
     */
    private IWXAPI iwxapi;

    /**
     * 微信支付
     */
    private void toWXPay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        // The API object is created and registered with the app id before the request is sent, as
        // the WeChat SDK requires.
        iwxapi = WXAPIFactory.createWXAPI(getContext(), null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Copies the seven server-supplied fields into a PayReq unchanged; the result comes back
        // through the LingPaiEvent handled in onWechatEventPay.
        Runnable wxPayRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = appId;
                req.partnerId = partnerId;
                req.prepayId = prepayId;
                req.packageValue = packageValue;
                req.nonceStr = nonceStr;
                req.timeStamp = timeStamp;
                req.sign = sign;

                iwxapi.sendReq(req);
            }
        };
        // The request is sent from a new thread, matching the Alipay path.
        Thread wxPayThread = new Thread(wxPayRunnable);
        wxPayThread.start();
    }

}
