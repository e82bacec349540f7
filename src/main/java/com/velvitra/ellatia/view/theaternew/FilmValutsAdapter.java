/*
 * Binds catalog records to item_film_vault rows for a LibraryTypeFragment and handles following or
 * unfollowing a title from its row. convert sets the name, the space-joined theme tags, the intro,
 * the follower count and a rounded cover. It shows one of two follow-state layouts from isChase
 * and reveals the item_film_valut_dll block only on the final row. After a connectivity check and
 * a debounce, the follow button posts BingWatchApi for an unfollowed title, or posts
 * UnBingWatchApi for a followed one once CancelBingWatchDialog is confirmed. On success it
 * refreshes the fragment's theater fragment, posts IsBingWatchEvent and JuJiBingWatchEvent on the
 * default EventBus, and shows a result popup.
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
 * Rows come from the layout given to the base constructor, and the list passed in becomes the base
 * adapter's data.
 */
public class FilmValutsAdapter extends BaseQuickAdapter<MaiMengLibraryApi.Bean.RecordsBean, BaseViewHolder> {
    private Context context;
    private List<MaiMengLibraryApi.Bean.RecordsBean> data;
    /**
     * Lifecycle owner and callback target for both follow requests, and the way to reach the
     * theater fragment that is refreshed after a success.
     */
    private LibraryTypeFragment libraryTypeFragment;
    /**
     * Overwritten on every bind, so outside convert these point at the views of the row bound
     * last.
     */
    private LinearLayout item_hot_search_yes1;
    private LinearLayout item_hot_search_no1;
    /**
     * Assigned on each bind like the fields above, but the footer toggle looks the view up again
     * through the holder.
     */
    private LinearLayout item_film_valut_dll;
    private Activity activity;

    public FilmValutsAdapter(Context context, List<MaiMengLibraryApi.Bean.RecordsBean> data, LibraryTypeFragment libraryTypeFragment , Activity activity) {
        super(R.layout.item_film_vault, data);
        this.context = context;
        this.data = data;
        this.libraryTypeFragment = libraryTypeFragment;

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
        item_film_valut_dll = helper.getView(R.id.item_film_valut_dll);

        itemFilmVaultName.setText(item.getName());
        // A null theme string skips tagging, so a recycled row keeps its previous tag text.
        String user = item.getThemeNames();
        if(Objects.nonNull(user)){
            // "Action,Love," splits into two pieces because trailing empty strings are dropped; a
            // branch whose SplitEnum value equals the count joins that many pieces with spaces,
            // and any other count sets no tag.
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
        // Concatenation, so a null total is shown as "null" ahead of the suffix.
        itemFilmVaultBingWatchNumber.setText(item.getChaseTotal()+"人在追");
        // The same placeholder stands in while loading, after a failed load and for a null cover
        // URL.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CustomRoundedCorners(10,0,10,0));
        Glide.with(context)
                .load(item.getCover())
                .apply(requestOptions)
                .placeholder(R.mipmap.vertical_occupation_bitmap)
                .error(R.mipmap.vertical_occupation_bitmap)
                .fallback(R.mipmap.vertical_occupation_bitmap)
                .into(itemFilmVaultImage);

        // Values other than "0" and "1", including null, leave both layouts as the recycled row
        // had them.
        String ischase = item.getIsChase();
        Log.i("ischase11",String.valueOf(ischase));
        if(Objects.equals("0",ischase)){
            item_hot_search_yes1.setVisibility(View.GONE);
            item_hot_search_no1.setVisibility(View.VISIBLE);
        }else if(Objects.equals("1",ischase)){
            item_hot_search_yes1.setVisibility(View.VISIBLE);
            item_hot_search_no1.setVisibility(View.GONE);
        }

        // Show the bottom footer only on the last item
        if(helper.getAdapterPosition() == getItemCount() - 1){
            // The footer is made visible here and hidden on every row that is not last.
            helper.getView(R.id.item_film_valut_dll).setVisibility(View.VISIBLE);
        }else{
            // With five rows and no headers, positions 0 to 3 land here and only position 4 shows
            // the block.
            helper.getView(R.id.item_film_valut_dll).setVisibility(View.GONE);
        }


        // Each bind installs a new listener that captures this row's item, so a click uses the
        // record most recently bound to the row.
        itemFilmVaultBingWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An offline click ends with a toast before the debounce check counts it.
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
                // The flag is read at click time; a "0" title is followed straight away, with no
                // dialog.
                if(Objects.equals("0",item.getIsChase())){
                    EasyHttp.post(libraryTypeFragment)
                            .api(new BingWatchApi(item.getId()))
                            .request(new HttpCallbackProxy<HttpData<BingWatchApi.Bean>>(libraryTypeFragment) {
                                @Override
                                public void onHttpSuccess(HttpData<BingWatchApi.Bean> result) {
                                    // Forwards the result to the fragment handed to the proxy,
                                    // then continues with the adapter's follow-up.
                                    super.onHttpSuccess(result);
                                    try {
                                        // Marks the id as followed ("1"); one catch guards the
                                        // block, so a throw here skips the events and the popup.
                                        libraryTypeFragment.getTheaterNewFragment().refreshFragment(item.getId(),"1",null);

                                        IsBingWatchEvent isBingWatchEvent = new IsBingWatchEvent("追剧成功",item.getId());
                                        EventBus.getDefault().post(isBingWatchEvent);
                                        JuJiBingWatchEvent juJiBingWatchEvent = new JuJiBingWatchEvent("1");
                                        EventBus.getDefault().post(juJiBingWatchEvent);

                                        new XPopup.Builder(activity)
                                                .dismissOnTouchOutside(true)
                                                .shadowBgColor(activity.getColor(R.color.transparent))
                                                .asCustom(new BingWatchSuccessPopup(activity))
                                                .show();
                                    }catch (Exception exception){
                                        // Only logged; the request already succeeded, and this
                                        // path does not call notifyItemChanged, so the row's
                                        // layouts change when it is next bound.
                                        Log.e("追剧接口请求异常",String.valueOf(exception.getMessage()));
                                    }
                                }
                            });
                }else if(Objects.equals("1",item.getIsChase())){
                    // No request goes out unless the user confirms in this dialog.
                    CancelBingWatchDialog cancelBingWatchDialog = new CancelBingWatchDialog(activity);
                    cancelBingWatchDialog.show();
                    cancelBingWatchDialog.setClickConfirm(new CancelBingWatchDialog.ClickConfirm() {
                        @Override
                        public void confirm() {
                            EasyHttp.post(libraryTypeFragment)
                                    .api(new UnBingWatchApi(item.getId()))
                                    .request(new HttpCallbackProxy<HttpData<UnBingWatchApi.Bean>>(libraryTypeFragment) {
                                        @Override
                                        public void onHttpSuccess(HttpData<UnBingWatchApi.Bean> result) {
                                            super.onHttpSuccess(result);
                                            try {
                                                // Marks the id as unfollowed ("0") before the events
                                                // and popup, inside the same catch as they are.
                                                libraryTypeFragment.getTheaterNewFragment().refreshFragment(item.getId(),"0",null);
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
                                                // Logged under its own label; nothing is sent again.
                                                Log.e("取消追剧接口请求异常",String.valueOf(exception.getMessage()));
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
