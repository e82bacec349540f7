/*
 * Shows a bottom popup with two share rows and a close option. Both share rows run the same flow.
 * They first check that WeChat is installed, then post a ShareApi request owned by the fragment.
 * On success they pass the response's title tips to the fragment and, if an image URL came back,
 * call WxShareUtils.shareWeb and close the popup. The listeners attached in onCreate read the ids
 * and fragment stored by the constructor. The popup stays open when WeChat is missing, the request
 * fails, the data is null, the image URL is null or an unexpected exception is thrown.
 */
package com.velvitra.ellatia.wxapi;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.ShareApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.ellatia.Recommend.RecommendEllaTiaFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.github.muddz.styleabletoast.StyleableToast;

import java.net.URISyntaxException;
import com.velvitra.ellatia.utils.ToastHelper;
import app.share.WeChatChecker;

/**
 * Bottom popup with two share buttons and a "don't share" option. Both share buttons follow the
 * same path. They check for WeChat, post ShareApi for the given ellatia and recommend ids, then
 * share the returned web page. The only difference between them is the integer passed to
 * ShareUtils.shareWebPage.
 */
public class ShareRecommendEllatiaPopup extends BottomPopupView {

    /**
     * Boxed Long ids, so either may be null. They are read again on every click, so changing these
     * public fields after construction changes what later requests send.
     */
    public Long recommendId, ellatiaId;
    /**
     * Overwritten by each successful response that has data, even when the returned value is null.
     */
    public String titleTips;
    public Activity activity;
    public RecommendEllaTiaFragment fragment;
    /**
     * The ellatia and recommend ids are sent unchanged to ShareApi on every share click. The popup
     * sends requests through the fragment passed in here.
     */
    public ShareRecommendEllatiaPopup(@NonNull Activity mActivity, RecommendEllaTiaFragment mFragment,Long mEllatiaId,Long mRecommendId) {
        // super(mActivity) must come first. The fields are set only after it, and the listeners in
        // onCreate read them later.
        super(mActivity);
        this.activity = mActivity;
        this.ellatiaId = mEllatiaId;
        this.recommendId = mRecommendId;
        this.fragment = mFragment;
    }

    /**
     * 返回自定义弹窗的布局
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.B1;
    }
    //布局的最大高度
    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }
    //布局的最大宽度
    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // These casts must match the view types in the layout; a mismatch throws
        // ClassCastException when the popup is created.
        RelativeLayout share_wx = (RelativeLayout) findViewById(R.id.Bc);
        RelativeLayout share_wx_friends = (RelativeLayout) findViewById(R.id.Ac);
        TextView no_share = (TextView) findViewById(R.id.da);

        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When WeChat is missing, only the toast appears: no request is sent and the popup
                // stays open.
                if (!WeChatChecker.isWeChatInstalled(MyApplication.context)) {
                    Log.i("是否安装微信","没有安装");
                    new StyleableToast.Builder(MyApplication.context)
                            .text("您未安装微信，请安装后再分享")
                            .cornerRadius(6)
                            .textSize(16.0F)
                            .textColor(MyApplication.context.getColor(R.color.a))
                            .backgroundColor(MyApplication.context.getColor(R.color.O))
                            .show();
                }else{
                    // The fragment, not the popup, is passed to post() as the request's owner.
                    EasyHttp.post(fragment)
                            .api(new ShareApi(ellatiaId,recommendId))
                            .request(new HttpCallbackProxy<HttpData<ShareApi.Bean>>(null) {
                                @Override
                                public void onHttpFail(Exception e) {
                                    super.onHttpFail(e);
                                    // String.valueOf turns a null exception message into the text
                                    // "null", so the log call always gets a non-null string.
                                    Log.e("分享接口请求异常",String.valueOf(e.getMessage()));
                                    ToastHelper.showShortToastRes(R.string.D);
                                }

                                @Override
                                public void onHttpSuccess(HttpData<ShareApi.Bean> result) {
                                    super.onHttpSuccess(result);
                                    try {
                                        // If the result or its data is null, the success path does
                                        // nothing visible: no share, no dismiss and no message.
                                        if (result != null) {
                                            if(result.getData() != null){
                                                titleTips = result.getData().getTitleTips();
                                                // The fragment receives titleTips before the image
                                                // URL is checked, so it is updated even when no
                                                // share follows, and the value passed may be null.
                                                fragment.setShareTitle(titleTips);
                                                String mtitle = result.getData().getTitle();
                                                String imgUrl = result.getData().getImgUrl();
                                                String web = result.getData().getDescription();
                                                // Only imgUrl is checked for null below; the title,
                                                // description and page URL are passed to shareWeb
                                                // exactly as they came back.
                                                String shareUrl = result.getData().getWebPageUrl();
                                                // A response without an image URL shares nothing,
                                                // skips dismiss() and shows no message. The share title
                                                // has already been handed to the fragment by this
                                                // point.
                                                if (imgUrl != null) {
                                                    try {
                                                        // This row passes 2 as the third argument to
                                                        // shareWeb, while the other row passes 1 in an
                                                        // otherwise identical call.
                                                        WxShareUtils.shareWeb(getActivity(), shareUrl, 2,mtitle,web,imgUrl);
                                                    } catch (URISyntaxException | InterruptedException e) {
                                                        Log.e("分享异常",String.valueOf(e.getMessage()));
                                                    }
                                                    // dismiss() runs whether shareWebPage returned normally or
                                                    // threw one of the caught checked exceptions. It
                                                    // does not run if some other exception escapes,
                                                    // because the outer catch takes it.
                                                    dismiss();
                                                }
                                            }
                                        }
                                    }catch (Exception e){
                                        // Any unchecked exception in the success path ends here
                                        // and leaves the popup open, for example one thrown by
                                        // setShareTitle or escaping from shareWeb.
                                        Log.e("分享接口请求异常",String.valueOf(e.getMessage()));
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
                // Tracking runs on both branches, right after the request call or the toast.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
           });
        share_wx_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!WeChatChecker.isWeChatInstalled(MyApplication.context)) {
                    Log.i("是否安装微信","没有安装");
                    new StyleableToast.Builder(MyApplication.context)
                            .text("您未安装微信，请安装后再分享")
                            .cornerRadius(6)
                            .textSize(16.0F)
                            .textColor(MyApplication.context.getColor(R.color.a))
                            .backgroundColor(MyApplication.context.getColor(R.color.O))
                            .show();
                }else{
                    // Same flow as the first row. The differences are the value 1 given to
                    // shareWeb and an outer catch that logs the message without printing the stack
                    // trace.
                    EasyHttp.post(fragment)
                            .api(new ShareApi(ellatiaId,recommendId))
                            .request(new HttpCallbackProxy<HttpData<ShareApi.Bean>>(null) {
                                @Override
                                public void onHttpFail(Exception e) {
                                    super.onHttpFail(e);
                                    Log.e("分享接口请求异常",String.valueOf(e.getMessage()));
                                    ToastHelper.showShortToastRes(R.string.D);
                                }

                                @Override
                                public void onHttpSuccess(HttpData<ShareApi.Bean> result) {
                                    super.onHttpSuccess(result);
                                    try {
                                        if (result != null) {
                                            if(result.getData() != null){
                                                titleTips = result.getData().getTitleTips();
                                                fragment.setShareTitle(titleTips);
                                                String mtitle = result.getData().getTitle();
                                                String imgUrl = result.getData().getImgUrl();
                                                String web = result.getData().getDescription();
                                                String shareUrl = result.getData().getWebPageUrl();
                                                if (imgUrl != null) {
                                                    try {
                                                        WxShareUtils.shareWeb(getActivity(), shareUrl, 1,mtitle,web,imgUrl);

                                                    } catch (URISyntaxException | InterruptedException e) {
                                                        Log.e("分享异常",String.valueOf(e.getMessage()));
                                                    }
                                                    dismiss();
                                                }
                                        }
                                    }
                                }catch (Exception e){
                                    // Unlike the first row, no stack trace is printed, so only the
                                    // message text reaches the log.
                                    Log.e("分享接口请求异常",String.valueOf(e.getMessage()));
                                }
                                }
                            });

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //不分享
        no_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() runs here without any request or WeChat check.
                dismiss();
                // The click is tracked after dismiss() returns, using the clicked view.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
