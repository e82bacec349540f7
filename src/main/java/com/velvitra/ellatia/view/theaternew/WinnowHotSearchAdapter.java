/*
 * Binds hot-search drama cards and handles the follow (追剧) and unfollow button on each card. The
 * constructor trims the given list down to one randomly chosen entry, so the adapter shows a
 * single card. convert fills that card's text, cover and follow-state views from the bean. The
 * button's click path runs in order: network check, repeat-click check, then a branch on the
 * item's isChase value. Each branch sends an EasyHttp request tied to winnowFragment and, on
 * success, asks the theater fragment to refresh, posts two EventBus events and shows a result
 * popup.
 */
package com.velvitra.ellatia.view.theaternew;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.lxj.xpopup.XPopup;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.BingWatchApi;
import com.velvitra.ellatia.http.api.SearchHotApi;
import com.velvitra.ellatia.http.api.UnBingWatchApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.chasingdramas.BingWatchSuccessPopup;
import com.velvitra.ellatia.model.chasingdramas.UnBingWatchCancePopup;
import com.velvitra.ellatia.model.playletenum.SplitEnum;
import com.velvitra.ellatia.model.util.event.IsBingWatchEvent;
import com.velvitra.ellatia.model.util.event.JuJiBingWatchEvent;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.util2.ClickDebounce;
import app.ui.util.NetworkUtils;

/**
 * Each row is a SearchHotApi.Bean bound into the item_hotsearch layout.
 */
public class WinnowHotSearchAdapter extends BaseQuickAdapter<SearchHotApi.Bean, BaseViewHolder> {

    /**
     * Used three ways: as the Glide lifecycle owner, as the EasyHttp request owner, and to reach
     * getTheaterNewFragment() for the refresh after a follow change.
     */
    private WinnowFragment winnowFragment;
    /**
     * Reassigned on every convert call, so these fields hold the views of the most recently bound
     * row; convert sets their visibility straight after assigning them.
     */
    private LinearLayout itemHotSearchYes;
    private LinearLayout itemHotSearchNo;
    /**
     * This is the same list reference handed to super, so selectRandomItem's in-place edits also
     * shrink the list the caller passed in.
     */
    private List<SearchHotApi.Bean> data;

    private Activity activity;

    public WinnowHotSearchAdapter(WinnowFragment winnowFragment, List<SearchHotApi.Bean> data, Activity activity) {
        super(R.layout.item_hotsearch, data);

        this.winnowFragment = winnowFragment;
        this.data=data;
        this.activity = activity;
        // Running this in the constructor means the adapter holds at most one row from the moment
        // it is built.
        selectRandomItem();
    }

    /**
     * Picks one index uniformly at random and rebuilds the list around it. For example, with 5
     * items, nextInt(5) returns 0 to 4; if it returns 3, the list becomes just the fourth item. A
     * null or empty list is left untouched.
     */
    private void selectRandomItem() {
        if (data != null && data.size() > 0) {
            // 生成随机索引
            Random random = new Random();
            int randomIndex = random.nextInt(data.size());

            // 选择随机项
            SearchHotApi.Bean randomItem = data.get(randomIndex);

            // 从数据中删除除了随机项之外的其他项
            data.clear();
            data.add(randomItem);

            // 更新适配器
            notifyDataSetChanged();
        }
    }
    /**
     * Called per bound row. It fills the name, tags, chase count, intro and cover, sets the
     * followed/unfollowed layouts, and attaches the click listener for that row's item.
     */
    @Override
    protected void convert(BaseViewHolder holder, SearchHotApi.Bean item) {
        // 数据绑定
        ImageView itemFilmVaultImage = holder.getView(R.id.itemFilmVaultImage);
        TextView itemFilmVaultName = holder.getView(R.id.itemFilmVaultName);
        TextView itemFilmVaultTag = holder.getView(R.id.itemFilmVaultTag);
        TextView itemFilmVaultBingWatchNumber = holder.getView(R.id.itemFilmVaultBingWatchNumber);
        TextView itemFilmVaultIntro = holder.getView(R.id.itemFilmVaultIntro);
        RelativeLayout itemFilmVaultWatchNow = holder.getView(R.id.itemFilmVaultWatchNow);
        LinearLayout itemFilmVaultBingWatch = holder.getView(R.id.itemFilmVaultBingWatch);
        itemHotSearchYes = holder.getView(R.id.item_hot_search_yes);
        itemHotSearchNo = holder.getView(R.id.item_hot_search_no);
        itemFilmVaultName.setText(item.getName());
        // When themeNames is null the tag view keeps whatever text it already had.
        String themeNames = item.getThemeNames();
        if (Objects.nonNull(themeNames)) {
            Log.e("themeNames111111", themeNames);
            String[] split = themeNames.split(",");
            // One, two or three parts are shown joined with a single space, so "A,B" shows "A B";
            // more than three show the first three.
            if(Objects.equals(SplitEnum.ONE.getNumber(),split.length)){
                itemFilmVaultTag.setText(split[0]);
            }else {
                if(Objects.equals(SplitEnum.TWO.getNumber(),split.length)){
                    itemFilmVaultTag.setText(split[0]+" "+split[1]);
                }else {
                    if(split.length >= SplitEnum.THREE.getNumber()){
                        itemFilmVaultTag.setText(split[0]+" "+split[1]+" "+split[2]);

                    }
                }
            }
        }
        // The count is concatenated straight onto the suffix, so a chaseTotal of 120 shows
        // "120人在追".
        itemFilmVaultBingWatchNumber.setText(item.getChaseTotal()+"人在追");
        itemFilmVaultIntro.setText(item.getShotIntroduce());
        //圆角
        RequestOptions options = RequestOptions.bitmapTransform(new CustomRoundedCorners(10, 0, 10, 0));

        // The same drawable is used for placeholder, error and fallback, so a null cover URL and a
        // failed load look identical.
        Glide.with(winnowFragment)
                .load(item.getCover())
                .apply(options)
                .placeholder(R.mipmap.vertical_occupation_bitmap)
                .error(R.mipmap.vertical_occupation_bitmap)
                .fallback(R.mipmap.vertical_occupation_bitmap)
                .into(itemFilmVaultImage);

        //是否追剧  0为未追 1为已追
        String isChase = item.getIsChase();
        Log.i("ischase11",String.valueOf(isChase));
        // "0" shows the not-followed layout and "1" shows the followed one; any other value leaves
        // both layouts' visibility as it was.
        if (Objects.equals("0",isChase)){
            itemHotSearchYes.setVisibility(View.GONE);
            itemHotSearchNo.setVisibility(View.VISIBLE);
        }else {
            if (Objects.equals("1",isChase)){
                itemHotSearchYes.setVisibility(View.VISIBLE);
                itemHotSearchNo.setVisibility(View.GONE);
            }
        }
        // 追剧/取消追剧
        itemFilmVaultBingWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("当前追剧状态",String.valueOf(item.getIsChase()));

                // Offline taps show a toast and return before the repeat-click check is reached.
                if (!NetworkUtils.isNetworkAvailable( activity)) {
                    Log.i("当前无网络可用","11111");

                    new StyleableToast.Builder( activity)
                            .text( "当前无网络可用")
                            .cornerRadius(6)
                            .textSize(16)
                            .textColor( activity.getColor(R.color.DE_FFFFFFF))
                            .backgroundColor( activity.getColor(R.color.color_FF2E2E2E))
                            .show();
                    return;
                }
                // A tap that ClickDebounce reports as a repeat is dropped, so fast double taps do
                // not send two requests.
                if (ClickDebounce.isRepeatClick(itemFilmVaultBingWatch)) {
                    return;
                }
                //未追 0
                if (Objects.equals("0",item.getIsChase())){
                    // 追剧
                    EasyHttp.post(winnowFragment)
                            .api(new BingWatchApi(item.getId()))
                            .request(new HttpCallbackProxy<HttpData<BingWatchApi.Bean>>(winnowFragment) {
                                @Override
                                public void onHttpSuccess(HttpData<BingWatchApi.Bean> result) {
                                    super.onHttpSuccess(result);
                                    try {

                                        // Only the refresh call is guarded by the null check; the
                                        // events and popup below still run when winnowFragment is
                                        // null. This adapter never changes item's isChase itself,
                                        // so the new state "1" is passed to refreshFragment
                                        // instead.
                                        if (winnowFragment !=null ){
                                            //调用刷新方法
                                            winnowFragment.getTheaterNewFragment().refreshFragment(item.getId(), "1",null);
                                        }

                                        // The first event carries the item id and the second
                                        // carries the new state "1".
                                        EventBus.getDefault().post(new IsBingWatchEvent("追剧成功",item.getId()));
                                        EventBus.getDefault().post(new JuJiBingWatchEvent("1"));
                                        new XPopup.Builder( activity)
                                                .dismissOnTouchOutside(true)
                                                .shadowBgColor( activity.getColor(R.color.transparent))
                                                .asCustom(new BingWatchSuccessPopup( activity))
                                                .show();
                                    }catch (Exception e){
                                        // Any exception thrown by the refresh, events or popup is
                                        // recorded with AliHaAdapter and logged, so the success
                                        // callback never rethrows.
                                        AliHaAdapter.getInstance().addCustomInfo("追剧接口请求异常",e.getMessage());
                                        Log.e("追剧接口请求异常",String.valueOf(e.getMessage()));
                                    }
                                }
                            });
                }else if (Objects.equals("1",item.getIsChase())){
                    //取消追剧
                    CancelBingWatchDialog cancelBingWatchDialog=new CancelBingWatchDialog( activity);
                    // The dialog is shown first and the confirm listener is attached afterwards;
                    // the unfollow request is sent only when confirm() fires.
                    cancelBingWatchDialog.show();
                    cancelBingWatchDialog.setClickConfirm(new CancelBingWatchDialog.ClickConfirm() {
                        @Override
                        public void confirm() {
                            //取消追剧
                            EasyHttp.post(winnowFragment)
                                    .api(new UnBingWatchApi(item.getId()))
                                    .request(new HttpCallbackProxy<HttpData<UnBingWatchApi.Bean>>(winnowFragment) {
                                        @Override
                                        public void onHttpSuccess(HttpData<UnBingWatchApi.Bean> result) {
                                            super.onHttpSuccess(result);
                                            try {
                                                // This mirrors the follow branch but passes state
                                                // "0" to the refresh and the JuJiBingWatchEvent.
                                                if (winnowFragment !=null ){
                                                    //调用刷新方法
                                                    winnowFragment.getTheaterNewFragment().refreshFragment(item.getId(), "0",null);
                                                }

                                                EventBus.getDefault().post(new IsBingWatchEvent("取消追剧",item.getId()));
                                                EventBus.getDefault().post(new JuJiBingWatchEvent("0"));
                                                new XPopup.Builder( activity)
                                                        .dismissOnTouchOutside(true)
                                                        .shadowBgColor( activity.getColor(R.color.transparent))
                                                        .asCustom(new UnBingWatchCancePopup( activity))
                                                        .show();
                                            }catch (Exception e){
                                                AliHaAdapter.getInstance().addCustomInfo("取消追剧接口请求异常",e.getMessage());
                                                Log.e("取消追剧接口请求异常",String.valueOf(e.getMessage()));
                                            }
                                        }
                                    });
                        }
                    });
                }
            }
        });
    }
}
