/*
 * Shows a bottom-sheet popup that offers membership packages while a drama series is playing.
 * onCreate binds the views, turns the bracketed agreement names in the consent text into links,
 * and picks the titles and bottom action from type. Each time the popup is shown, onShow requests
 * the packages from MemberCenterApi, parses them in setJsonList, fills a horizontal list and, when
 * payType is 3, starts a countdown. Item clicks overwrite the selected-package fields (mealBean,
 * money, id_2, discountCouponMoney), and the pay button reads them into the intent for
 * RetentionPayActivity. onDismiss cancels the countdown.
 */
package com.velvitra.ellatia.ellatia.popup;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.MemberCenterApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.home.bingwatch.event.BingWatchGoToLookEventBus;
import com.velvitra.ellatia.model.home.event.RecommendationPageEvent;
import com.velvitra.ellatia.model.membercenter.agreement.MemberServiceAgreementActivity;
import com.velvitra.ellatia.model.membercenter.agreement.RechargeAgreementActivity;
import com.velvitra.ellatia.model.membercenter.bean.MemberSetMealBean;
import com.velvitra.ellatia.model.settings.privacypolicy.PrivacyPolicyActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesFragment;
import com.velvitra.ellatia.ellatia.Dramaseries.RetentionPayActivity;
import com.velvitra.ellatia.model.membercenter.adapter.MemberSetMealAdapter;
import com.velvitra.ellatia.view.activity.MainActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;

/**
 * Implementing OnHttpListener lets the popup pass itself to EasyHttp.post and to
 * HttpCallbackProxy, so request failures reach onHttpFail below.
 */
public class MemberPopup extends BottomPopupView implements OnHttpListener {
    private String videoId;

    /**
     * Packages parsed from the server; setJsonList clears and refills this same list object, and
     * the same reference is handed to the adapter in onShow.
     */
    private List<MemberSetMealBean> list = new ArrayList<>();
    /**
     * The selected package: setJsonList sets it to the first package and an item click replaces
     * it; the public accessors let code holding the popup read or replace the choice.
     */
    private MemberSetMealBean mealBean = null;

    public MemberSetMealBean getMealBean() {
        return mealBean;
    }

    public void setMealBean(MemberSetMealBean mealBean) {
        this.mealBean = mealBean;
    }

    private Context context;

    /**
     * A value of 1 gives the membership layout, where the cancel icon is visible and the bottom
     * text resumes playback; any other value hides the cancel icon and makes the bottom text leave
     * for MainActivity.
     */
    private int type;

    private TextView itemMemberPopupseconds;
    private TextView itemMemberPopupminutes;
    private TextView itemMemberPopupHours;

    private RecyclerView memberPopupRecycleView;
    private TextView memberPopupCommitTextView;
    private ImageView memberPopupBackground;

    /**
     * Only created when the response has payType 3 and a timestamp; onDismiss cancels it if it
     * exists.
     */
    private CountDownTimer countDownTimer;//倒计时类

    /**
     * Taken from the server response before setJsonList runs. 2 shows the regular price on the
     * commit text, and 3 shows the discounted price and the countdown; with 3 the pay button also
     * sends the discounted amount.
     */
    private int payType;
    private LinearLayout memberPopupTitleTwo;
    private LinearLayout memberPopupTimeLinearLayout;
    private TextView memberPopupDistanceend;

    /**
     * The episode item must not be null, because the pay button reads its video id and id. The
     * fragment is resumed through playVideo when the popup closes without paying.
     */
    public MemberPopup(@NonNull Context context, int type, WatchEpisodeBean.RecordsBean item, DramaSeriesFragment dramaSeriesFragment) {
        super(context);
        this.context = context;
        this.type = type;
        this.videoId = videoId;
        this.item = item;
        this.dramaSeriesFragment = dramaSeriesFragment;
    }

    private DramaSeriesFragment dramaSeriesFragment;

    @Override
    protected int getImplLayoutId() {
        return R.layout.member_popup;
    }

    private WatchEpisodeBean.RecordsBean item;

    private String rechargeTemplateId;
    /**
     * rechargeTemplateId1 is filled once the packages load and is sent to the payment screen as
     * preferentialTemplateId.
     */
    private String rechargeTemplateId1;//模板id

    /**
     * Views are bound here, once; the package data arrives later, in onShow.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        memberPopupRecycleView = findViewById(R.id.memberPopupRecycleView);
        itemMemberPopupseconds = findViewById(R.id.itemMemberPopupseconds);
        itemMemberPopupminutes = findViewById(R.id.itemMemberPopupminutes);
        itemMemberPopupHours = findViewById(R.id.itemMemberPopupHours);
        memberPopupBackground = findViewById(R.id.memberPopupBackground);
        RelativeLayout memberPopupRelativeLayout = findViewById(R.id.memberPopupRelativeLayout);
        ImageView memberPopupCancel = findViewById(R.id.memberPopupCancel);
        ImageView memberPopupExpression = findViewById(R.id.memberPopupExpression);
        ImageView memberPopupTitle = findViewById(R.id.memberPopupTitle);
        TextView memberPopupFTitle = findViewById(R.id.memberPopupFTitle);
        TextView memberPopupBottomTitle = findViewById(R.id.memberPopupBottomTitle);
        memberPopupCommitTextView = findViewById(R.id.memberPopupCommitTextView);
        RelativeLayout memberPopupButton = findViewById(R.id.memberPopupButton);
        ImageView memberPopupUnSelect = findViewById(R.id.memberPopupUnSelect);

        TextView agree = findViewById(R.id.member_agree_text);
        memberPopupTitleTwo = findViewById(R.id.memberPopupTitleTwo);
        memberPopupTimeLinearLayout = findViewById(R.id.memberPopupTimeLinearLayout);
        memberPopupDistanceend = findViewById(R.id.memberPopupDistanceend);

        SpannableStringBuilder builder;
        // The builder copies the same string the matcher scans, so match indices can be used
        // directly as span positions.
        builder = new SpannableStringBuilder(agree.getText().toString());
        String regex = "《(会员服务协议|充值协议|隐私协议)》"; // 匹配中文书名号之间的内容
        // 创建 Pattern 对象
        Pattern pattern = Pattern.compile(regex);
        // 创建 Matcher 对象
        Matcher matcher = pattern.matcher(agree.getText().toString());

        // Each span covers the whole match, brackets included: in "同意《隐私协议》", group 0 runs from
        // index 2 to 8, so all six characters become the link.
        while (matcher.find()) {
            final String match = matcher.group(1); // 获取第一个捕获组的内容（即《》之内的文本）
            final int startIndex = matcher.start(); // 获取匹配内容的起始索引
            final int endIndex = matcher.end(); // 获取匹配内容的结束索引
            // 为匹配到的文本创建点击事件

            ClickableSpan clickableSpan = new ClickableSpan() {
                // The captured group text decides which agreement screen to open; a match never
                // falls outside the three names in the regex.
                @Override
                public void onClick(@NonNull View widget) { // 点击效果
                    // 处理匹配到的文本的点击事件
                    // 如果点击的文本是《会员服务协议》，则跳转到《会员服务协议》的Activity
                    if ("会员服务协议".equals(match)) {
                        Intent intent1 = new Intent(getActivity(), MemberServiceAgreementActivity.class);
                        getActivity().startActivity(intent1);
                    }
                    // 如果点击的文本是《隐私协议》，则跳转到《隐私协议》的Activity
                    else if ("隐私协议".equals(match)) {
                        Intent intent2 = new Intent(getActivity(), PrivacyPolicyActivity.class);
                        getActivity().startActivity(intent2);
                    }
                    // 如果点击的文本是《充值协议》，则跳转到《充值协议》的Activity
                    else if ("充值协议".equals(match)) {
                        Intent intent3 = new Intent(getActivity(), RechargeAgreementActivity.class);
                        getActivity().startActivity(intent3);
                    }

                }

                // Links are drawn without an underline, and their colour follows the
                // "AndroidLightMode" preference.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) { // 设置样式
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    if (SPUtil.getSPBoolean(context, "AndroidLightMode")) {
                        ds.setColor(getActivity().getColor(R.color.color_DEFCD27A));
                    } else {
                        ds.setColor(getActivity().getColor(R.color.F757575_color));
                    }
                }
            };
            builder.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod the spans would still be coloured, but taps would not reach
        // ClickableSpan.onClick.
        agree.setMovementMethod(LinkMovementMethod.getInstance());
        agree.setText(builder);

        // Closing resumes the fragment's video before the popup goes away.
        memberPopupCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dramaSeriesFragment.playVideo();
                dismiss();
            }
        });

        // For type 1 this works like cancel. Otherwise it posts the two events, opens MainActivity
        // and finishes the host activity.
        memberPopupBottomTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    dramaSeriesFragment.playVideo();
                    dismiss();
                } else {
                    //去追剧
                    EventBus.getDefault().post(new BingWatchGoToLookEventBus(true));
                    EventBus.getDefault().post(new RecommendationPageEvent(true));
                    Intent intent1 = new Intent(getActivity(), MainActivity.class);
                    getActivity().startActivity(intent1);
                    getActivity().finish();
                }
            }
        });
        //会员
        if (type == 1) {
            RelativeLayout.LayoutParams layoutParamsTitle = (RelativeLayout.LayoutParams) memberPopupRelativeLayout.getLayoutParams();
            layoutParamsTitle.setMargins(0, 0, 0  //设置间距
                    , 0);
            memberPopupRelativeLayout.setLayoutParams(layoutParamsTitle);
            memberPopupCancel.setVisibility(View.VISIBLE);
            memberPopupExpression.setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.advertising_opportunity_yes).into(memberPopupTitle);
            memberPopupFTitle.setText("立享新用户限时优惠");
            memberPopupBottomTitle.setText("我再想想");
        } else {
            RelativeLayout.LayoutParams layoutParamsTitle = (RelativeLayout.LayoutParams) memberPopupRelativeLayout.getLayoutParams();
            layoutParamsTitle.setMargins(0, 100, 0  //设置间距
                    , 0);
            memberPopupRelativeLayout.setLayoutParams(layoutParamsTitle);
            memberPopupCancel.setVisibility(View.GONE);
            memberPopupExpression.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.advertising_opportunity_no).into(memberPopupTitle);
            memberPopupFTitle.setText("充值会员提前解锁全剧");
            memberPopupBottomTitle.setText("明天看结局，再选一部新剧");
        }
        // Reads whatever package fields the last load or item click left behind and forwards them
        // to the payment screen, then closes the popup.
        memberPopupButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.isEmpty()) {
                    return;
                }
                memberPopupUnSelect.setImageResource(R.mipmap.member_popup_select);
                Intent intent = new Intent(context, RetentionPayActivity.class);
                // With payType 3 the discounted price of the selected package is sent, and with
                // any other payType its regular price.
                if (payType == 3) {
                    intent.putExtra("money", discountCouponMoney);
                } else {
                    intent.putExtra("money", money);
                }
                intent.putExtra("preferentialTemplateId", rechargeTemplateId1);
                intent.putExtra("id", id_2);
                intent.putExtra("videoId", item.getVideoId());
                intent.putExtra("id1", item.getId());
                // The play type always comes from the first package, whatever package is selected.
                // The button does nothing until onShow's response has loaded the packages.
                intent.putExtra("EllatiaType", list.get(0).getEllatiaType());
                intent.putExtra("MemberPopup", "ok");
                intent.putExtra("MemberCenterMark", "ok");
                context.startActivity(intent);
                dismiss();
            }
        });
    }

    /**
     * money, id_2 and discountCouponMoney start as the first package's values and are overwritten
     * on every item click.
     */
    private String money;
    private int id_2;
    private String discountCouponMoney;

    /**
     * Parses a JSON array through a Gson TypeToken and preselects the first package. payType must
     * already be set, because the commit text depends on it; onShow assigns it before calling. An
     * empty array makes list.get(0) throw IndexOutOfBoundsException, which the catch in onShow
     * logs.
     */
    private void setJsonList(String json, String rechargeTemplateId) {
        list.clear();
        // 创建 Gson 实例
        Gson gson = new Gson();
        // 将 JSON 字符串反序列化为 List<MemberSetMealBean>
        Type type = new TypeToken<List<MemberSetMealBean>>() {
        }.getType();
        List<MemberSetMealBean> memberSetMealDTOS = gson.fromJson(json, type);
        list.addAll(memberSetMealDTOS);
        if (Objects.nonNull(list)) {
            mealBean = list.get(0);
            money = list.get(0).getMoney();
            id_2 = list.get(0).getId();
            discountCouponMoney = list.get(0).getDiscountCouponMoney();
            this.rechargeTemplateId = rechargeTemplateId;
            // The commit text changes only for payType 2 or 3; other values leave the layout's own
            // text.
            if (payType == 2) {
                memberPopupCommitTextView.setText("确认协议并立即以" + list.get(0).getMoney() + "元开通");
            } else if (payType == 3) {
                memberPopupCommitTextView.setText("确认协议并立即以" + list.get(0).getDiscountCouponMoney() + "元开通");
            }


        }
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    /**
     * 设置最大高度
     */
    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    /**
     * Runs on every show, so each appearance sends a fresh request and rebuilds the adapter.
     */
    @Override
    protected void onShow() {
        super.onShow();
        SPUtil.getSPString(context, "PreferentialPaymentCompleted");
        Log.i("是否充值过特惠", "否");
        // 请求会员套餐
        EasyHttp.post(this)
                .api(new MemberCenterApi())
                .request(new HttpCallbackProxy<HttpData<MemberCenterApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<MemberCenterApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            // Any exception while parsing or updating views is caught below and
                            // only logged, so the popup stays open with whatever was loaded.
                            if (Objects.nonNull(result)) {
                                payType = result.getData().getPayType();
                                setJsonList(result.getData().getAndroidMoneyChoose(), result.getData().getRechargeTemplateId());
                                // The adapter receives the list, the pay type and the popup
                                // itself.
                                MemberSetMealAdapter memberPopupAdapter = new MemberSetMealAdapter(context, list, result.getData().getPayType(), MemberPopup.this);
                                memberPopupRecycleView.setAdapter(memberPopupAdapter);
                                memberPopupRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                                memberPopupAdapter.notifyDataSetChanged();
                                // Only payType 3 shows the second title and the timer row.
                                if (payType == 3) {
                                    memberPopupTitleTwo.setVisibility(View.VISIBLE);
                                    memberPopupTimeLinearLayout.setVisibility(View.VISIBLE);
                                    memberPopupDistanceend.setText("优惠倒计时");
                                    // Without a timestamp, the digits keep their layout text and
                                    // no timer is created.
                                    if (Objects.nonNull(result.getData().getTimestamp())) {
                                        // The server timestamp is the offer's end (epoch
                                        // milliseconds); the timer runs for what is left of it,
                                        // with one tick per second.
                                        countDownTimer = new CountDownTimer(result.getData().getTimestamp() - System.currentTimeMillis(), 1000L) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                Log.e("时间戳", "" + result.getData().getTimestamp());
                                                Log.e("millisUntilFinished", millisUntilFinished + "=====" + System.currentTimeMillis());
                                                // %02d pads to at least two digits and hours are not
                                                // capped. For example, 3,725,400 ms gives 3725 s,
                                                // shown as "01", "02" and "05" (3725 % 3600 = 125,
                                                // and 125 / 60 = 2), while 90,000 s shows 25 hours.
                                                long seconds = millisUntilFinished / 1000L;
                                                Log.e("seconds", "" + seconds);
                                                String hour = String.format("%02d", seconds / 3600L);
                                                String minute = String.format("%02d", seconds % 3600L / 60L);
                                                String second = String.format("%02d", seconds % 60L);
                                                Log.e("hour", hour + "===" + minute + "===" + second);
                                                itemMemberPopupHours.setText(hour);
                                                itemMemberPopupminutes.setText(minute);
                                                itemMemberPopupseconds.setText(second);
                                            }

                                            @Override
                                            public void onFinish() {
                                                // This is also reached immediately when the end time
                                                // has already passed, since CountDownTimer finishes
                                                // at once for a non-positive duration.
                                                itemMemberPopupHours.setText("00");
                                                itemMemberPopupminutes.setText("00");
                                                itemMemberPopupseconds.setText("00");
                                            }
                                        }.start();
                                    }
                                } else {
                                    // When payType is not 3, single "0" digits and the ended label
                                    // are shown instead of a countdown.
                                    itemMemberPopupHours.setText("0");
                                    itemMemberPopupminutes.setText("0");
                                    itemMemberPopupseconds.setText("0");
                                    memberPopupDistanceend.setText("已结束");
                                }
                                rechargeTemplateId1 = result.getData().getRechargeTemplateId();
                                // Registered after each load; a click stores the tapped package as
                                // the selection and refreshes the adapter so it can redraw.
                                memberPopupAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        discountCouponMoney = list.get(position).getDiscountCouponMoney();
                                        MemberSetMealBean item = (MemberSetMealBean) adapter.getItem(position);
                                        mealBean = item;
                                        memberPopupAdapter.notifyDataSetChanged();
                                        money = item.getMoney();
                                        id_2 = item.getId();
                                        rechargeTemplateId = result.getData().getRechargeTemplateId();
                                        // Reads the pay type from the response, which holds the
                                        // same value already stored in payType.
                                        if (result.getData().getPayType() == 2) {
                                            memberPopupCommitTextView.setText("确认协议并立即以" + list.get(position).getMoney() + "元开通");
                                        } else if (result.getData().getPayType() == 3) {
                                            memberPopupCommitTextView.setText("确认协议并立即以" + list.get(position).getDiscountCouponMoney() + "元开通");
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // String.valueOf turns a null exception message into the text "null".
                            Log.e("会员套餐接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }
                });
    }


    /**
     * Receives results the proxy forwards to the popup as its listener; the real handling is in
     * the anonymous callback in onShow.
     */
    @Override
    public void onHttpSuccess(Object result) {
    }

    /**
     * A failed package request only shows its message as a toast; the list stays empty, so the pay
     * button does nothing.
     */
    @Override
    public void onHttpFail(Exception e) {
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * The timer is cancelled so its ticks stop updating the popup's views after dismissal; it is
     * null when no countdown was started.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
