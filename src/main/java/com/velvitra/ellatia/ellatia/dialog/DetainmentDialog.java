/*
 * Shows a bottom-anchored offer dialog with two purchase cards read from a JSON array, and turns a
 * card tap into an order request and an Alipay payment. The constructor stores its arguments and
 * builds the view at once. getView parses the JSON into detainMoneyBeans, fills both cards from
 * entries 0 and 1, and wires the click listeners. A tap posts SubmitanorderApi; on success a
 * worker thread runs PayTask.payV2 with the returned appPayInfo and hands the result map to
 * mHandler, which toasts the outcome and dismisses on status 9000. The context must be an Activity
 * that also implements OnHttpListener, and the JSON must hold at least two entries.
 */
package com.velvitra.ellatia.ellatia.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesFragment;
import com.velvitra.ellatia.ellatia.bean.DetainMoneyBean;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import com.velvitra.ellatia.utils.ScreenUtils;
import alipay.AlipayResult;

/**
 * Constructor fields are read later by the click listeners when a card is tapped, not only while
 * the view is built.
 */
public class DetainmentDialog extends Dialog {
    private Context context;
    /**
     * Filled by setJsonList; the view code indexes entries 0 and 1 directly, so a list with fewer
     * than two entries throws IndexOutOfBoundsException during construction.
     */
    private List<DetainMoneyBean> detainMoneyBeans = new ArrayList<>();
    private DramaSeriesFragment fragment;
    private String videoId,episodeId;
    private int productItemId;
    private String preferentialTemplateId,rechargeTemplateId, payInfo;
    /**
     * Raw JSON array of offers, parsed once inside getView.
     */
    private String detainMoneyJson;

    /**
     * Message.what tag that routes a payment result from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * dialog, normally the main thread, so the toasts and dismiss below run there even though
     * payment finishes on a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {//通过msg传递过来的信息进行相应的判断
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map that PayTask.payV2 returned on the pay thread.
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        new StyleableToast
                                .Builder(context)
                                .text("充值成功")
                                .cornerRadius(6)
                                .textSize(16)
                                .textColor(context.getColor(R.color.DE_FFFFFFF))
                                .backgroundColor(context.getColor(R.color.color_FF2E2E2E))
                                .show();
                        // Closes only on success; after a failure the dialog stays open so another
                        // card can be tapped.
                        dismiss();
                    } else {
                        new StyleableToast
                                .Builder(context)
                                .text("哦呜，充值失败~")
                                .cornerRadius(6)
                                .textSize(16)
                                .textColor(context.getColor(R.color.DE_FFFFFFF))
                                .backgroundColor(context.getColor(R.color.color_FF2E2E2E))
                                .show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Fields are assigned before setContentView because getView reads detainMoneyJson during
     * construction.
     */
    public DetainmentDialog(Context context, String detainMoneyJson, String rechargeTemplateId, int productItemId, String videoId, DramaSeriesFragment fragment, String preferentialTemplateId, String episodeId){
        super(context,  R.style.CustomProgressDialog);
        this.context = context;
        this.detainMoneyJson = detainMoneyJson;
        this.productItemId = productItemId;
        this.preferentialTemplateId = preferentialTemplateId;
        this.rechargeTemplateId = rechargeTemplateId;
        this.fragment = fragment;
        this.videoId = videoId;
        this.episodeId = episodeId;
        setContentView(getView());
    }

    /**
     * Builds the whole content view once: it binds both offer cards, wires the two order cards and
     * the close button, and sizes the window.
     */
    private View getView(){
        // Inflated with a null parent, so the root's layout params are dropped; the width is set
        // on the window further down instead.
        View view = LayoutInflater.from(context).inflate(R.layout.detainment_dialog, null);
        //价格
        TextView detainmentFlash_f = view.findViewById(R.id.detainmentFlashfirst);
        TextView detainmentFlash_s = view.findViewById(R.id.detainmentFlashsecond);
        TextView detainmentMNumberF = view.findViewById(R.id.detainmentMNumber_first);
        TextView detainmentMNumberS = view.findViewById(R.id.detainmentMNumber_second);
        TextView dm_jb_f = view.findViewById(R.id.dm_jb_first);
        TextView dm_jb_s = view.findViewById(R.id.dm_jb_second);
        TextView dm_m_numer_f = view.findViewById(R.id.dm_m_numer_first);
        TextView dm_m_numer_s = view.findViewById(R.id.dm_m_numer_second);
        //bg
        RelativeLayout dm_first = view.findViewById(R.id.dm_first);
        RelativeLayout dm_second = view.findViewById(R.id.dm_second);

        // Has to run before the bindings below, which index into the parsed list.
        setJsonList(detainMoneyJson);
        Log.e("特惠弹窗",detainMoneyJson);
        dm_jb_f.setText(detainMoneyBeans.get(0).getHornTips());
        dm_jb_s.setText(detainMoneyBeans.get(1).getHornTips());



        //第一候选
        int LlayoutMenuType = detainMoneyBeans.get(0).getEllatiaType();
        // ellatiaType 1 is trial membership, 2 is the whole series free and 3 is a coin recharge.
        // Any other value leaves the layout's text untouched.
        if (LlayoutMenuType==1){
            // Membership offers hide the secondary number view.
            dm_m_numer_f.setVisibility(View.GONE);
            //会员期限
            int validtime = detainMoneyBeans.get(0).getValidTime();
            // A validTime outside 1 to 4 keeps the label's layout text and size.
            if (validtime==1){
                detainmentMNumberF.setText("包享一周");//试用会员期限(1-一周 2-一个月 3-三个月 4-12个月)
                detainmentMNumberF.setTextSize(24);
            }else if (validtime==2){
                detainmentMNumberF.setText("包享一个月");
                detainmentMNumberF.setTextSize(24);
            }else if (validtime==3){
                detainmentMNumberF.setText("包享三个月");
                detainmentMNumberF.setTextSize(24);
            }else if (validtime==4){
                detainmentMNumberF.setText("包享十二个月");
                detainmentMNumberF.setTextSize(24);
            }
        }else if (LlayoutMenuType==2){
            dm_m_numer_f.setVisibility(View.GONE);
            // Unlike the membership branch, this branch keeps the layout's text size.
            detainmentMNumberF.setText("本剧全集免费观看");
        }else if (LlayoutMenuType==3){
            // Only the coin branch shows the secondary number view; a value of 600 reads as 600M币.
            dm_m_numer_f.setVisibility(View.VISIBLE);
            //充值面额
            detainmentMNumberF.setText(detainMoneyBeans.get(0).getValue() + "M币");
        }
        //第二候选
        int RlayoutMenuType = detainMoneyBeans.get(1).getEllatiaType();
        // The second card follows the same type and validTime rules, using entry 1.
        if (RlayoutMenuType == 1){
            dm_m_numer_s.setVisibility(View.GONE);
            //会员期限
            int validtime = detainMoneyBeans.get(1).getValidTime();
            if (validtime==1){
                detainmentMNumberS.setText("包享一周");
                detainmentMNumberS.setTextSize(24);
            }else if (validtime==2){
                detainmentMNumberS.setText("包享一个月");
                detainmentMNumberS.setTextSize(24);
            }else if (validtime==3){
                detainmentMNumberS.setText("包享三个月");
                detainmentMNumberS.setTextSize(24);
            }else if (validtime==4){
                detainmentMNumberS.setText("包享十二个月");
                detainmentMNumberS.setTextSize(24);
            }
        }else if (RlayoutMenuType==2){
            dm_m_numer_s.setVisibility(View.GONE);
            detainmentMNumberS.setText("本剧全集免费观看");
        }else if (RlayoutMenuType==3){
            dm_m_numer_s.setVisibility(View.VISIBLE);
            detainmentMNumberS.setText(detainMoneyBeans.get(1).getValue() + "M币");
        }

        //价格
        detainmentFlash_f.setText("￥"+detainMoneyBeans.get(0).getMoney());
        // Money strings are shown as they are after the yuan sign, so "9.9" renders as ￥9.9.
        detainmentFlash_s.setText("￥"+detainMoneyBeans.get(1).getMoney());

        new Thread(new Runnable(){
            @Override
            public void run() {
                Looper.prepare();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Looper.myLooper().quit();

                    }
                });
                Looper.loop();
            }
        }).start();

        // Tapping the first card orders offer 0. Its money string doubles as the order's amount
        // argument, and a null money shows a network-error toast instead of sending a request.
        dm_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String detainMoneyId = detainMoneyBeans.get(0).getMoney();
                // The offer id goes to the order along with preferentialTemplateId, videoId and
                // episodeId; the leading 2 is the same for both cards.
                int id = detainMoneyBeans.get(0).getId();
                if (Objects.isNull(detainMoneyId)){
                    Toast.makeText(context,"当前网络异常，请稍后再试",Toast.LENGTH_SHORT).show();
                }else {

                    ////生成订单获取appPayInfo
                    EasyHttp.post(fragment.getActivity())
                            .api(new SubmitanorderApi(2,detainMoneyId,preferentialTemplateId,id,videoId,episodeId,null))
                            .request(new HttpCallbackProxy<HttpData<SubmitanorderApi.DataBean>>((OnHttpListener) context) {
                                // context is cast to OnHttpListener for the proxy, so a context
                                // that does not implement it makes this tap throw
                                // ClassCastException.
                                @Override
                                public void onHttpSuccess(HttpData<SubmitanorderApi.DataBean> searchType) {
                                    super.onHttpSuccess(searchType);
                                    // Stored in a field; the pay thread started just below
                                    // reads its own copy.
                                    payInfo = searchType.getData().getappPayInfo();
                                    final String orderPayInfo = payInfo;
                                    //支付
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            // payV2 blocks until the Alipay flow ends, which is
                                            // why it runs on payThread rather than the UI thread;
                                            // the true argument asks the SDK to show its loading
                                            // indicator.
                                            PayTask alipay = new PayTask(fragment.getActivity());
                                            Map<String, String> result = alipay.payV2(orderPayInfo, true);
                                            // The result map goes to mHandler, which reads the
                                            // status on the dialog's thread.
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }

                                // Order failures are recorded as custom info on the AliHa adapter
                                // under a fixed key; nothing is retried and the dialog stays open.
                                @Override
                                public void onHttpFail(Exception e) {
                                    super.onHttpFail(e);
                                    AliHaAdapter.getInstance().addCustomInfo("提交订单异常",e.getMessage());
                                }
                            });
                }
            }
        });

        // Same order and payment flow as the first card, built from entry 1.
        dm_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String detainMoneyId = detainMoneyBeans.get(1).getMoney();
                int id = detainMoneyBeans.get(1).getId();
                if (Objects.isNull(detainMoneyId)){
                    Toast.makeText(context,"当前网络异常，请稍后再试",Toast.LENGTH_SHORT).show();
                }else {

                    ////生成订单获取appPayInfo
                    EasyHttp.post(fragment.getActivity())
                            .api(new SubmitanorderApi(2,detainMoneyId,preferentialTemplateId,id,videoId,episodeId,null))
                            .request(new HttpCallbackProxy<HttpData<SubmitanorderApi.DataBean>>((OnHttpListener) context) {
                                @Override
                                public void onHttpSuccess(HttpData<SubmitanorderApi.DataBean> searchType) {
                                    super.onHttpSuccess(searchType);
                                    payInfo = searchType.getData().getappPayInfo();
                                    final String orderPayInfo = payInfo;
                                    //支付
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(fragment.getActivity());
                                            Map<String, String> result = alipay.payV2(orderPayInfo, true);
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }

                                @Override
                                public void onHttpFail(Exception e) {
                                    super.onHttpFail(e);
                                    AliHaAdapter.getInstance().addCustomInfo("提交订单异常",e.getMessage());
                                }
                            });
                }

            }
        });


        // The close button dismisses without placing an order.
        ImageView dm_out = view.findViewById(R.id.dm_out);
        dm_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // The width is the screen width minus the padding, e.g. 1080 - 66 = 1014 pixels if the
        // padding comes to 66, and the dialog is pinned to the bottom. show() later replaces this
        // width with the full display width.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int padding = ScreenUtils.dpToPx(context, 22);
        lp.width = ScreenUtils.getScreenWidth(context) - padding;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        getWindow().setAttributes(lp);
        return view;
    }

    @Override
    public void show() {
        // Sets the width after super.show(), which overrides the narrower width set in getView.
        super.show();
        Log.e("aaa","aaa1");
        //修改窗口的宽
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();  //获取对话框当前的参数值
        params.width =  getScreenWidth(context); //设置宽度

        getWindow().setAttributes(params);
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth(Context context) {
        // Casts context to Activity to reach its window manager, so the dialog must be built with
        // an Activity context; the result is the default display's width in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Only delegates to Dialog; the success branch of mHandler and the close button both call it.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 将json串转化为java对象
     * @param jsonData
     */
    private void setJsonList(String jsonData) {
        //清空集合
        detainMoneyBeans.clear();

        // fromJson returns null for null input, and the check below turns that into an empty list;
        // malformed JSON throws JsonSyntaxException out of the constructor.
        Gson gson = new Gson();
        List<DetainMoneyBean> mlist = gson.fromJson(jsonData,  new TypeToken<List<DetainMoneyBean>>(){}.getType());
        if (mlist!=null)        detainMoneyBeans.addAll(mlist);

    }

}
