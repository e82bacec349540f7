/*
 * Binds each catalog record to an item_film_vault row and lets the user follow or unfollow the
 * title from that row. convert fills in the name, the comma-split theme tags, the intro, the
 * follower count and a rounded cover, then uses the record's isChase flag ("0" or "1") to pick
 * which of two follow-state layouts to show. The row's follow button first checks connectivity and
 * debounces the click. For an unfollowed title it posts BingWatchApi at once; for a followed one
 * it asks for confirmation through CancelBingWatchDialog before posting UnBingWatchApi. Both
 * requests are tied to the WinnowFragment passed in, and on success the adapter refreshes that
 * fragment's theater fragment, posts IsBingWatchEvent and JuJiBingWatchEvent on the default
 * EventBus, and shows a result popup.
 */
package com.velvitra.ellatia.view.theaternew;

import android.app.Activity;
import android.content.Context;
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
import com.velvitra.ellatia.http.api.UnBingWatchApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.chasingdramas.BingWatchSuccessPopup;
import com.velvitra.ellatia.model.chasingdramas.UnBingWatchCancePopup;
import com.velvitra.ellatia.http.api.MaiMengLibraryApi;
import com.velvitra.ellatia.model.playletenum.SplitEnum;
import com.velvitra.ellatia.model.util.event.IsBingWatchEvent;
import com.velvitra.ellatia.model.util.event.JuJiBingWatchEvent;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.util2.ClickDebounce;
import app.ui.util.NetworkUtils;

/**
 * Each row is inflated from the layout given to the base constructor, and the list passed in
 * becomes the base adapter's data.
 */
public class FilmValutAdapter extends BaseQuickAdapter<MaiMengLibraryApi.Bean.RecordsBean, BaseViewHolder> {
    /**
     * Used only as the Glide context for the cover; toasts, dialogs, popups and colors go through
     * activity instead.
     */
    private Context context;
    private List<MaiMengLibraryApi.Bean.RecordsBean> data;
    /**
     * Lifecycle owner and callback target for both follow requests, and the route to the theater
     * fragment that is refreshed after a success.
     */
    private WinnowFragment winnowFragment;
    /**
     * Reassigned on every convert call, so between binds these hold the views of whichever row was
     * bound last; convert reads them only right after assigning them.
     */
    private LinearLayout item_hot_search_yes1;
    private LinearLayout item_hot_search_no1;
    private Activity activity;

    public FilmValutAdapter(Context context, List<MaiMengLibraryApi.Bean.RecordsBean> data, WinnowFragment winnowFragment , Activity activity) {
        super(R.layout.item_film_vault, data);
        this.context = context;
        this.data = data;
        this.winnowFragment = winnowFragment;

        this.activity = activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, final MaiMengLibraryApi.Bean.RecordsBean item) {
        ImageView itemFilmVaultImage = helper.getView(R.id.itemFilmVaultImage);
        TextView itemFilmVaultName = helper.getView(R.id.itemFilmVaultName);
        TextView itemFilmVaultTag = helper.getView(R.id.itemFilmVaultTag);

        RelativeLayout itemFilmVaultBingWatch = helper.getView(R.id.itemFilmVaultBingWatch);
        TextView itemFilmVaultIntro = helper.getView(R.id.itemFilmVaultIntro);
        RelativeLayout itemFilmVaultWatchNow = helper.getView(R.id.itemFilmVaultWatchNow);
        TextView itemFilmVaultBingWatchNumber = helper.getView(R.id.itemFilmVaultBingWatchNumber);

        item_hot_search_no1 = helper.getView(R.id.item_hot_search_no1);
        item_hot_search_yes1 = helper.getView(R.id.item_hot_search_yes1);

        itemFilmVaultName.setText(item.getName());

        // Theme names arrive as one comma-separated string; when it is null the tag view keeps
        // whatever text a recycled row already had.
        String user = item.getThemeNames();
        if(Objects.nonNull(item.getThemeNames())){
            // String.split drops trailing empty pieces, so "Drama,Love" and "Drama,Love," both
            // give two pieces; the branches compare the piece count with the SplitEnum values and
            // join that many pieces with single spaces, and a count that matches no branch leaves
            // the tag unset.
            String[] words = user.split(",");
            if(Objects.equals(SplitEnum.ONE.getNumber(), words.length)){

                itemFilmVaultTag.setText(words[0]);
            }else if(Objects.equals(SplitEnum.TWO.getNumber(), words.length)){

                itemFilmVaultTag.setText(words[0]+" "+words[1]);
            }else if(Objects.equals(SplitEnum.THREE.getNumber(), words.length)){
                itemFilmVaultTag.setText(words[0]+" "+words[1]+" "+words[2]);
            }
        }

        itemFilmVaultIntro.setText(item.getShotIntroduce());
        // Plain string concatenation, so a null total shows as "null" in front of the suffix.
        itemFilmVaultBingWatchNumber.setText(item.getChaseTotal()+"人在追");
        // The cover is rounded through CustomRoundedCorners with the four arguments shown; one
        // placeholder covers loading, a failed load and a null cover URL.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CustomRoundedCorners(10,0,10,0));
        Glide.with(context)
                .load(item.getCover())
                .apply(requestOptions)
                .placeholder(R.mipmap.vertical_occupation_bitmap)
                .error(R.mipmap.vertical_occupation_bitmap)
                .fallback(R.mipmap.vertical_occupation_bitmap)
                .into(itemFilmVaultImage);

        // Only "0" and "1" switch the two layouts; any other value, null included, leaves the
        // visibility a recycled row already had.
        String ischase = item.getIsChase();
        Log.i("ischase11",String.valueOf(ischase));
        if(Objects.equals("0",ischase)){
            item_hot_search_yes1.setVisibility(View.GONE);
            item_hot_search_no1.setVisibility(View.VISIBLE);
        }else if(Objects.equals("1",ischase)){
            item_hot_search_yes1.setVisibility(View.VISIBLE);
            item_hot_search_no1.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures this row's item and holder, so a click
        // acts on the record most recently bound here.
        itemFilmVaultBingWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An offline click stops here with a toast and never reaches the debounce check
                // below.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    new StyleableToast
                            .Builder(activity)
                            .text("当前无网络可用")
                            .cornerRadius(6)
                            .textSize(16)
                            .textColor(activity.getColor(R.color.DE_FFFFFFF))
                            .backgroundColor(activity.getColor(R.color.color_FF2E2E2E))
                            .show();
                    return;
                }
                if(ClickDebounce.isRepeatClick(itemFilmVaultBingWatch))return;
                // The branch is chosen from the item's flag at click time, and a "0" title is
                // followed with no confirmation step.
                if(Objects.equals("0",item.getIsChase())){
                    EasyHttp.post(winnowFragment)
                            .api(new BingWatchApi(item.getId()))
                            .request(new HttpCallbackProxy<HttpData<BingWatchApi.Bean>>(winnowFragment) {
                                @Override
                                public void onHttpSuccess(HttpData<BingWatchApi.Bean> result) {
                                    // Passes the result on to the fragment given to the proxy
                                    // before the adapter does its own follow-up.
                                    super.onHttpSuccess(result);
                                    try {
                                        // Marks this id as followed ("1") in the theater fragment;
                                        // one catch guards the whole block, so if any step throws,
                                        // the steps after it are skipped.
                                        winnowFragment.getTheaterNewFragment().refreshFragment(item.getId(),"1",null);

                                        IsBingWatchEvent isBingWatchEvent = new IsBingWatchEvent("追剧成功",item.getId());
                                        EventBus.getDefault().post(isBingWatchEvent);
                                        JuJiBingWatchEvent juJiBingWatchEvent = new JuJiBingWatchEvent("1");
                                        EventBus.getDefault().post(juJiBingWatchEvent);

                                        new XPopup.Builder(activity)
                                                .dismissOnTouchOutside(true)
                                                .shadowBgColor(activity.getColor(R.color.transparent))
                                                .asCustom(new BingWatchSuccessPopup(activity))
                                                .show();
                                        // Rebinds the row at the holder's current position rather
                                        // than its bind-time position, so convert recomputes the
                                        // two layouts from the item.
                                        notifyItemChanged(helper.getAdapterPosition());
                                    }catch (Exception exception){
                                        // Errors raised while handling a success are reported
                                        // through AliHaAdapter and logged; the request has already
                                        // succeeded, so nothing is sent again.
                                        AliHaAdapter.getInstance().addCustomInfo("追剧接口请求异常",exception.getMessage());
                                        Log.e("追剧接口请求异常",String.valueOf(exception.getMessage()));
                                    }
                                }
                            });
                }else if(Objects.equals("1",item.getIsChase())){
                    // Unfollowing needs confirmation: no request goes out unless the dialog's
                    // confirm callback fires.
                    CancelBingWatchDialog cancelBingWatchDialog = new CancelBingWatchDialog(activity);
                    cancelBingWatchDialog.show();
                    cancelBingWatchDialog.setClickConfirm(new CancelBingWatchDialog.ClickConfirm() {
                        @Override
                        public void confirm() {
                            EasyHttp.post(winnowFragment)
                                    .api(new UnBingWatchApi(item.getId()))
                                    .request(new HttpCallbackProxy<HttpData<UnBingWatchApi.Bean>>(winnowFragment) {
                                        @Override
                                        public void onHttpSuccess(HttpData<UnBingWatchApi.Bean> result) {
                                            super.onHttpSuccess(result);
                                            try {
                                                // Mirrors the follow path with "0"; unlike that
                                                // path, no notifyItemChanged follows, so the row's
                                                // layouts are recomputed when convert next runs for
                                                // it.
                                                winnowFragment.getTheaterNewFragment().refreshFragment(item.getId(),"0",null);

                                                IsBingWatchEvent isBingWatchEvent = new IsBingWatchEvent("取消追剧",item.getId());
                                                EventBus.getDefault().post(isBingWatchEvent);
                                                JuJiBingWatchEvent juJiBingWatchEvent = new JuJiBingWatchEvent("0");
                                                EventBus.getDefault().post(juJiBingWatchEvent);

                                                new XPopup.Builder(activity)
                                                        .dismissOnTouchOutside(true)
                                                        .shadowBgColor(activity.getColor(R.color.transparent))
                                                        .asCustom(new UnBingWatchCancePopup(activity))
                                                        .show();
                                            }catch (Exception exception){
                                                // Same reporting as the follow path, under its own
                                                // label.
                                                AliHaAdapter.getInstance().addCustomInfo("取消追剧请求异常",exception.getMessage());
                                                Log.e("取消追剧请求异常",String.valueOf(exception.getMessage()));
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
