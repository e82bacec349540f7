/*
 * Shows one page of a vertically paged recommendation feed. The page is either the first free
 * episode of a record, played in its own video engine with like, chase, share and watch controls,
 * or a full-screen draw-feed ad when the record is missing or has no id. The host
 * RecommendFragment and TheaterFragment come in through the constructor or setters. They supply
 * the shared records list, the pager positions, swipe locking and an update-in-progress flag.
 * onActivityCreated does all setup in order: createVideoEngine picks freeEpisodeListBean and
 * starts or holds playback, then texts, click handlers, the engine callback, a once-per-second
 * progress timer and the slider listeners are wired. The lifecycle methods choose play or pause by
 * comparing pager positions; onDestroyView cancels the timers and onDestroy releases the engine.
 */
package com.velvitra.ellatia.ellatia.Recommend;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.litao.slider.NiftySlider;
import com.litao.slider.effect.AnimationEffect;
import com.lxj.xpopup.XPopup;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.utils.ViewUtils;
import com.velvitra.ellatia.http.api.BingWatchApi;
import com.velvitra.ellatia.http.api.LikeApi;
import com.velvitra.ellatia.http.api.PageuerySkitsApi;
import com.velvitra.ellatia.http.api.PlaybackBurialPointApi;
import com.velvitra.ellatia.http.api.PlayHistoryApi;
import com.velvitra.ellatia.http.api.UnBingWatchApi;
import com.velvitra.ellatia.http.api.UnLikeApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.chasingdramas.BingWatchSuccessPopup;
import com.velvitra.ellatia.model.chasingdramas.UnBingWatchCancePopup;
import com.velvitra.ellatia.model.home.TheaterFragment;
import com.velvitra.ellatia.model.util.TTVideoEngineSingleton;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import com.velvitra.ellatia.ellatia.popup.ADViewingUnlockApi;
import com.velvitra.ellatia.view.activity.MainActivity;
import com.velvitra.ellatia.view.theaternew.CancelBingWatchEvent;
import com.velvitra.ellatia.view.theaternew.CancelBingWatchPopup;
import com.velvitra.ellatia.view.theaternew.FeedAdUtils;
import com.velvitra.ellatia.http.api.ShareApi;
import com.velvitra.ellatia.wxapi.SharePopup;
import com.qq.e.ads.cfg.VideoOption;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.PreloaderVidItem;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.VideoEngineInfoListener;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;
import com.ss.ttvideoengine.strategy.source.StrategySource;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGImageView;
import com.velvitra.ellatia.ascreen.TheaterBingWatchEvent;
import app.util2.ClickDebounce;
import app.ui.util.NetworkUtils;

/**
 * Implements OnHttpListener only so it can be passed to HttpCallbackProxy as the listener for the
 * like, unlike, chase and unchase requests. The two interface methods at the end are empty, so
 * every reply is handled in the anonymous overrides.
 */
public class RecommendEllaTiaFragment extends Fragment implements OnHttpListener {
    /**
     * The feed record this page shows. A null record or a null id sends onActivityCreated down the
     * ad path. Otherwise its first free episode supplies the video source, the cover, the share
     * ids and the ids used to find matching entries in recommendFragment.records.
     */
    private PageuerySkitsApi.Bean.RecordsBean recordsBean;
    /**
     * Outer host. It locks and unlocks user swipes during the beginner guide and reports the
     * theater pager position read in onStart and onResume. It also serves as the listener for the
     * 75% request. After the no-argument constructor it is null, and onStart and onResume then
     * return before their pager checks.
     */
    private TheaterFragment theaterFragment;
    /**
     * Inner host whose vPagerWatch pages these fragments. It supplies the shared records list, the
     * update-app flag and setPageNum. Much of the code dereferences it without a null check, so it
     * has to be set before onActivityCreated runs.
     */
    private RecommendFragment recommendFragment;

    public TheaterFragment getTheaterFragment() {
        return theaterFragment;
    }

    public void setTheaterFragment(TheaterFragment theaterFragment) {
        this.theaterFragment = theaterFragment;
    }

    public RecommendFragment getRecommendFragment() {
        return recommendFragment;
    }

    public void setRecommendFragment(RecommendFragment recommendFragment) {
        this.recommendFragment = recommendFragment;
    }

    /**
     * No-argument constructor for framework re-creation of the fragment. With it every field
     * starts unset, so recordsBean is null and onActivityCreated takes the ad branch unless
     * setRecordsBean and the host setters run first.
     */
    public RecommendEllaTiaFragment() {
    }

    /**
     * position is this page's index in recommendFragment.vPagerWatch. The lifecycle methods play
     * only when the pager's current item equals it, and NoviceGuide shows the guide only at
     * position 0.
     */
    public RecommendEllaTiaFragment(int position, PageuerySkitsApi.Bean.RecordsBean recordsBean, TheaterFragment theaterFragment, RecommendFragment recommendFragment) {
        this.position = position;
        this.recordsBean = recordsBean;
        this.theaterFragment = theaterFragment;
        this.recommendFragment = recommendFragment;
    }

    /**
     * Only takes full effect before onActivityCreated. A later call changes what isLike,
     * setIsChase and the click handlers read, but the engine keeps playing the old source.
     */
    public void setRecordsBean(PageuerySkitsApi.Bean.RecordsBean recordsBean) {
        this.recordsBean = recordsBean;
    }


    public PageuerySkitsApi.Bean.RecordsBean getRecordsBean() {
        return recordsBean;
    }

    /**
     * Render target for the engine. It is handed over in createVideoEngine and again in onResume,
     * and its click listener is replaced on each PLAYING or PAUSED state so that a tap toggles
     * playback.
     */
    private SurfaceView surfaceView;
    private String likeTotal;
    private SeekBar tv_seekBar;
    private TextView total_time;
    private LinearLayout seekbar_time;
    private TextView start_seekbar_time;
    private TextView tv_title;
    private TextView tv_intro;
    private TextView tv_number_of_episode;
    private TextView bk_bq_first;
    private TextView bk_bq_second;
    private TextView bk_bq_third;
    private ImageView video_cover;
    private ImageView video_play;
    private LinearLayout tv_watchvideo;
    private LinearLayout video_two;
    private RelativeLayout video_stause;
    /**
     * Length last reported by the engine, in milliseconds, refreshed on the STOPPED and PLAYING
     * states. It stays 0 until then, and the slider listener ignores drags while it is 0.
     */
    private int duration;
    /**
     * Length captured on PLAYING. It is compared in whole seconds with the playback time to detect
     * the last second of the clip, both in the time callback and in onResume.
     */
    private int duration1;
    private int videoDuration;
    private TextView tv_like;
    /**
     * duration1 minus 5000 ms, the point from which the auto-play toast shows. For example, a
     * 62000 ms clip gives 57000, so the toast appears from second 57. It is 0 before the first
     * PLAYING state, and the time callback treats 0 as a reset.
     */
    private int fiveDuration;
    private Timer timer;
    /**
     * Timer that ticks every 1000 ms to move the slider and fire the 10-second and 75% reports. It
     * is cancelled in onDestroyView.
     */
    private Timer progressTimer;
    private int currentPostion;
    private int newduration;
    private LinearLayout ll_like;
    private PAGImageView like_dh;
    private LinearLayout ll_bingWatch;
    private ImageView ll_like_image;
    private PAGImageView watch_dh;
    private ImageView ll_watch1_image;
    /**
     * Per-page player built in createVideoEngine and released asynchronously in onDestroy. It
     * stays null on ad pages because onActivityCreated returns before createVideoEngine.
     */
    private TTVideoEngine ttVideoEngine;
    private LinearLayout rpSwicthgxk;
    private TextView rpSwicthzjName;
    private RelativeLayout noviceGuideFirst_rr;
    private PAGImageView beginner_slide_up_video_dh;
    private LinearLayout recommendShareClick;
    private FrameLayout mFeedContainer;
    private FrameLayout recommendEllatiaDraw;

    private TextView recommendshareNumber;
    private TextView recommendplaylet_button_text;

    private RelativeLayout recommendEllaTiaLoadPAG_relative;
    private PAGImageView recommendEllaTiaLoadPAG;
    private Integer drawSwitchCount = 4;

    /**
     * Exposes isplay, which the engine callback sets true only in the PLAYING state and which
     * onStopTrackingTouch also sets after resuming.
     */
    public boolean isIsplay() {
        return isplay;
    }

    private NiftySlider niftySlider;

    private MyApplication myApplication;
    private Integer integer;

    public ImageView getVideo_play() {
        return video_play;
    }

    /**
     * Source for the first free episode, built in createVideoEngine. It stays null when the record
     * has no such episode.
     */
    private VidPlayAuthTokenSource playSource;

    private StrategySource strategySource;

    /**
     * Static, so one flag is shared by every instance of this fragment. It is set once the
     * end-of-clip jump to DramaSeriesActivity has fired. It is cleared when fiveDuration is 0 or
     * when onResume finds playback away from the end.
     */
    private static volatile boolean isIntent = false;


    /**
     * Also static and shared. It is set once the auto-play toast has shown, so later time updates
     * return early instead of showing it again. It is cleared together with isIntent.
     */
    private static volatile boolean isToast = false;
    /**
     * Set once the 10-second play report succeeds and reset in onActivityCreated, so each new view
     * of the page reports again.
     */
    public volatile boolean ismd = false;

    /**
     * Set once the 75% watched request succeeds and reset in onActivityCreated.
     */
    private volatile boolean isseven = false;


    public TTVideoEngine getTtVideoEngine() {
        return ttVideoEngine;
    }

    /**
     * Snapshot of the "Switch" preference taken in onActivityCreated and again in
     * createVideoEngine. When true, the guide, watch button and share entry are hidden, the
     * end-of-clip jump and toasts are skipped, and the lifecycle checks compare different theater
     * tabs.
     */
    private boolean aSwitch;
    private boolean isUpdateApp = false;

    /**
     * First entry of recordsBean's free episode list, set in createVideoEngine. Its video kind
     * drives the button text, the intent extras and the 75% request; the code comments call kind 1
     * a single drama and kind 2 a collection. A null value makes the watch and chase clicks stop
     * early.
     */
    private PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean freeEpisodeListBean;
    /**
     * Ad callbacks created by initListeners. adSlot passes the load listener to the SDK, and
     * showFeedAd uses the two interaction listeners.
     */
    private TTAdNative.DrawFeedAdListener mDrawFeedAdListener;
    private TTFeedAd mTTFeedAd;
    private MediationExpressRenderListener mExpressAdInteractionListener;
    private TTNativeAd.AdInteractionListener mAdInteractionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Read by onStopTrackingTouch: when it is false, releasing the slider resumes playback.
     */
    private boolean isplay = false;//是否播放

    /**
     * Only inflates the layout and binds views. All state and listeners are set up in
     * onActivityCreated, which relies on every field bound here being non-null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_recommendplaylet, container, false);
        surfaceView = inflate.findViewById(R.id.sfView);
        tv_title = inflate.findViewById(R.id.tv_title);
        tv_intro = inflate.findViewById(R.id.tv_intro);
        video_cover = inflate.findViewById(R.id.video_cover);
        video_play = inflate.findViewById(R.id.video_play);
        tv_watchvideo = inflate.findViewById(R.id.tv_watchvideo);
        video_stause = inflate.findViewById(R.id.video_stause);
        seekbar_time = inflate.findViewById(R.id.seekbar_time);
        total_time = inflate.findViewById(R.id.Total_time);
        start_seekbar_time = inflate.findViewById(R.id.start_seekbar_time);
        tv_like = inflate.findViewById(R.id.tv_like);
        ll_like = inflate.findViewById(R.id.ll_like);
        like_dh = inflate.findViewById(R.id.like_dh);
        ll_bingWatch = inflate.findViewById(R.id.ll_BingWatch);
        ll_like_image = inflate.findViewById(R.id.deatilsLikeImage);
        watch_dh = inflate.findViewById(R.id.watch_dh);
        ll_watch1_image = inflate.findViewById(R.id.ll_watch1_image);
        tv_intro = inflate.findViewById(R.id.tv_intro);
        niftySlider = inflate.findViewById(R.id.nifty_slider);
        noviceGuideFirst_rr = inflate.findViewById(R.id.noviceGuideFirst_rr);
        rpSwicthzjName = inflate.findViewById(R.id.rpSwicthzjName);
        beginner_slide_up_video_dh = inflate.findViewById(R.id.beginner_slide_up_video_dh);
        recommendShareClick = inflate.findViewById(R.id.recommendShareClick);
        // mFeedContainer and recommendEllatiaDraw are bound to the same view id, so the express
        // and non-express ad paths fill the same container.
        mFeedContainer = inflate.findViewById(R.id.recommendEllatiaDraw);
        recommendEllatiaDraw = inflate.findViewById(R.id.recommendEllatiaDraw);


        recommendshareNumber = inflate.findViewById(R.id.recommendshareNumber);

        recommendplaylet_button_text = inflate.findViewById(R.id.recommendplaylet_button_text);

        recommendEllaTiaLoadPAG_relative = inflate.findViewById(R.id.recommendEllaTiaLoadPAG_Relative);
        recommendEllaTiaLoadPAG = inflate.findViewById(R.id.recommendEllaTiaLoadPAG);


        return inflate;

    }

    private int position;


    /**
     * Builds the whole page. A missing record or id turns the page into an ad slot and returns
     * before any engine, timer or listener exists. Otherwise it registers for EventBus, loads the
     * cover, creates the engine, fills the texts, wires the share, like, chase and watch clicks,
     * styles the slider, installs the engine callback, starts the progress timer and wires the
     * slider listeners.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Objects.isNull(recordsBean) || recordsBean.getId() == null) {

            adSlot();
            // The controls overlay is hidden on ad pages.
            video_stause.setVisibility(View.GONE);
            return;
        }
        // Reset the report flags so that a recreated view sends the 10-second and 75% reports
        // again.
        isseven = false;
        ismd = false;
        // Guarded because onResume also registers, and EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //封面加载
        if (Objects.nonNull(recordsBean) && Objects.nonNull(recordsBean.getFreeEpisodeList()) && recordsBean.getFreeEpisodeList().size() != 0) {
            // The cover is loaded with Glide bound to recommendFragment's lifecycle rather than
            // this page's.
            if (Objects.nonNull(recordsBean.getFreeEpisodeList().get(0))) {
                String cover = recordsBean.getFreeEpisodeList().get(0).getCover();
                Glide.with(recommendFragment).load(cover).into(video_cover);
            }
        }
        aSwitch = SPUtil.getSPBoolean(MyApplication.context, "Switch");
        createVideoEngine();


        rpSwicthzjName.setText(recordsBean.getChaseTotal());
        recommendshareNumber.setText(recordsBean.getShareTotal());

        // Switch mode hides the guide overlay, the watch button and the share entry. NoviceGuide
        // does not run in this mode, so nothing shows the overlay again.
        if (aSwitch) {
            noviceGuideFirst_rr.setVisibility(View.GONE);
            tv_watchvideo.setVisibility(View.GONE);
            recommendShareClick.setVisibility(View.GONE);

        } else {
            tv_watchvideo.setVisibility(View.VISIBLE);
            recommendShareClick.setVisibility(View.VISIBLE);
        }
        // Runs after createVideoEngine because the button text depends on freeEpisodeListBean,
        // which is set there.
        showRecordTexts();
        // Like count text. isLike refreshes it on each resume.
        tv_like.setText(recordsBean.getLikeTotalV2());

        // Sharing needs network and a first free episode. The server replies with a title, image,
        // description and page URL, which fill SharePopup.
        recommendShareClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断网络
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    noInternetToast();
                    return;
                }


                // get(0) needs a non-empty list, so a null or empty list skips the share.
                if (Objects.nonNull(recordsBean.getFreeEpisodeList()) && !recordsBean.getFreeEpisodeList().isEmpty() && Objects.nonNull(recordsBean.getFreeEpisodeList().get(0))) {
                    // The first episode's id and videoId become the two ShareApi ids.
                    // Long.parseLong throws NumberFormatException unless videoId is a numeric
                    // string.
                    Long id = Long.valueOf(recordsBean.getFreeEpisodeList().get(0).getId());
                    long videoId = Long.parseLong(recordsBean.getFreeEpisodeList().get(0).getVideoId());
                    EasyHttp.post(getActivity())
                            .api(new ShareApi(videoId, id))
                            .request(new HttpCallbackProxy<HttpData<ShareApi.Bean>>(recommendFragment) {
                                @Override
                                public void onHttpSuccess(HttpData<ShareApi.Bean> data) {
                                    super.onHttpSuccess(data);
                                    try {
                                        // A null reply or null data simply shows no popup.
                                        // Exceptions while building the popup are sent to the
                                        // crash reporting adapter and logged instead of being
                                        // thrown.
                                        if (Objects.nonNull(data) && Objects.nonNull(data.getData())) {
                                            String title = data.getData().getTitle();
                                            String imgUrl = data.getData().getImgUrl();
                                            String description = data.getData().getDescription();
                                            String webPageUrl = data.getData().getWebPageUrl();
                                            new XPopup.Builder(getActivity())
                                                    .hasShadowBg(false)
                                                    .asCustom(new SharePopup(getActivity(), title, imgUrl, description, webPageUrl))
                                                    .show();
                                        }

                                    } catch (Exception e) {
                                        AliHaAdapter.getInstance().addCustomInfo("分享接口请求异常", e.getMessage());
                                        Log.e("分享接口请求异常", String.valueOf(e.getMessage()));
                                    }
                                }
                            });

                }


            }

        });

        // Like toggle. It needs network and must pass a debounce check on ll_like, and the
        // record's current isLike value chooses the request.
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断网络
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    noInternetToast();
                    return;
                }

                if (ClickDebounce.isRepeatClick(ll_like)) {
                    return;
                }

                Log.d("是否点赞点击", recordsBean.getIsLike() + "当前用户是否对剧点赞 0-否 1-是");

                // The animation view is shown before the request so the reply can play into it. An
                // isLike value other than 0 or 1 leaves it visible and sends no request.
                like_dh.setVisibility(View.VISIBLE);


                switch (recordsBean.getIsLike()) {
                    case 1:
                        clickunLike();
                        break;
                    case 0:
                        clickLike();
                        break;
                }
            }

            // Posts LikeApi with type 1 and the record id. On code 200 it gives haptic feedback,
            // plays the like animation once, marks matching entries in recommendFragment.records
            // as liked, and swaps in the lit icon when the animation ends.
            private void clickLike() {
                EasyHttp.post(getActivity())
                        .api(new LikeApi(1, recordsBean.getId() + ""))
                        .request(new HttpCallbackProxy<HttpData<LikeApi.Bean>>(RecommendEllaTiaFragment.this) {
                            @Override
                            public void onHttpSuccess(HttpData<LikeApi.Bean> data) {
                                super.onHttpSuccess(data);
                                try {

                                    if (Objects.equals(200, data.getCode())) {

                                        ll_like.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);


                                        like_dh.setPath("assets://pag_like.pag");
                                        like_dh.setRepeatCount(1);
                                        like_dh.play();
                                        // An entry matches when its first free episode's videoId
                                        // equals recordsBean.getId(); entries with an empty list
                                        // or an empty videoId are skipped. recordsBean itself
                                        // changes only if it is one of these entries, and isLike
                                        // reads it on resume.
                                        List<PageuerySkitsApi.Bean.RecordsBean> records = recommendFragment.records;
                                        for (PageuerySkitsApi.Bean.RecordsBean div : records) {
                                            List<PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean> list = div.getFreeEpisodeList();
                                            if (CollectionUtil.isNotEmpty(list)) {
                                                PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean listBean = list.get(0);
                                                if (StrUtil.isNotEmpty(listBean.getVideoId()) && StrUtil.equals(listBean.getVideoId(), recordsBean.getId())) {
                                                    div.setIsLike(1);
                                                }
                                            }
                                        }
                                        // The listener removes itself at the end of the animation,
                                        // so later animations on like_dh do not run this icon swap
                                        // again.
                                        like_dh.addListener(new PAGImageView.PAGImageViewListener() {
                                            @Override
                                            public void onAnimationStart(PAGImageView view) {

                                            }

                                            @Override
                                            public void onAnimationEnd(PAGImageView view) {
                                                like_dh.pause();
                                                ll_like_image.setVisibility(View.VISIBLE);
                                                ll_like_image.setImageResource(R.mipmap.like_liang);
                                                like_dh.removeListener(this);
                                            }

                                            @Override
                                            public void onAnimationCancel(PAGImageView view) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(PAGImageView view) {

                                            }

                                            @Override
                                            public void onAnimationUpdate(PAGImageView view) {

                                            }
                                        });

                                    }
                                } catch (Exception e) {
                                    AliHaAdapter.getInstance().addCustomInfo("点赞接口异常", e.getMessage());
                                    Log.e("点赞接口异常", String.valueOf(e.getMessage()));
                                }


                            }
                        });
            }

            // Mirror of clickLike using UnLikeApi. It clears isLike on matching entries, hides the
            // static icon during the unlike animation and shows the plain icon when the animation
            // ends. No haptic feedback is given on this path.
            private void clickunLike() {
                EasyHttp.post(getActivity())
                        .api(new UnLikeApi(1, recordsBean.getId() + ""))
                        .request(new HttpCallbackProxy<HttpData<UnLikeApi.Bean>>(RecommendEllaTiaFragment.this) {
                            @Override
                            public void onHttpSuccess(HttpData<UnLikeApi.Bean> data) {
                                super.onHttpSuccess(data);
                                try {
                                    if (Objects.equals(200, data.getCode())) {


                                        List<PageuerySkitsApi.Bean.RecordsBean> records = recommendFragment.records;
                                        for (PageuerySkitsApi.Bean.RecordsBean div : records) {
                                            List<PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean> list = div.getFreeEpisodeList();
                                            if (CollectionUtil.isNotEmpty(list)) {
                                                PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean listBean = list.get(0);
                                                if (StrUtil.isNotEmpty(listBean.getVideoId()) && StrUtil.equals(listBean.getVideoId(), recordsBean.getId())) {
                                                    div.setIsLike(0);
                                                }
                                            }
                                        }
                                        Log.d("是否点赞--取消点赞接口--读取",recordsBean.getIsLike()+"");

                                        Log.i("取消点赞接口", "成功");
                                        like_dh.setPath("assets://pag_unwatch.pag");
                                        like_dh.setRepeatCount(1);
                                        like_dh.play();
                                        // Hidden so only the animation shows until onAnimationEnd
                                        // restores the icon.
                                        ll_like_image.setVisibility(View.GONE);
                                        like_dh.addListener(new PAGImageView.PAGImageViewListener() {
                                            @Override
                                            public void onAnimationStart(PAGImageView view) {

                                            }

                                            @Override
                                            public void onAnimationEnd(PAGImageView view) {
                                                like_dh.pause();
                                                ll_like_image.setVisibility(View.VISIBLE);
                                                ll_like_image.setImageResource(R.mipmap.like_32px);
                                                like_dh.removeListener(this);
                                            }

                                            @Override
                                            public void onAnimationCancel(PAGImageView view) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(PAGImageView view) {

                                            }

                                            @Override
                                            public void onAnimationUpdate(PAGImageView view) {

                                            }
                                        });


                                    }
                                } catch (Exception e) {
                                    AliHaAdapter.getInstance().addCustomInfo("取消点赞接口请求异常", e.getMessage());
                                    Log.e("取消点赞接口请求异常", String.valueOf(e.getMessage()));

                                }


                            }
                        });
            }
        });

        // Draws the chase icon from recordsBean before the click handler is wired.
        setIsChase();

        // Chase toggle. When isChase is "0", the icon is swapped for the animation view and
        // clickBingWatch adds the chase. Otherwise Switch mode removes the chase at once, while
        // the normal mode opens CancelBingWatchPopup created with 1, the same status that
        // onCancelBingWatchEvent accepts before it calls clickUnBingWatch.
        ll_bingWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    noInternetToast();
                    return;
                }

                if (ClickDebounce.isRepeatClick(ll_bingWatch)) {
                    return;
                }

                if ("0".equals(recordsBean.getIsChase())) {
                    watch_dh.setVisibility(View.VISIBLE);
                    ll_watch1_image.setVisibility(View.GONE);
                    clickBingWatch();
                } else {


                    // The preference is read again at click time instead of using aSwitch.
                    if (SPUtil.getSPBoolean(MyApplication.context, "Switch")) {
                        clickUnBingWatch();
                    } else {
                        //取消追更
                        XPopup.Builder builder = new XPopup.Builder(getActivity());
                        builder.dismissOnTouchOutside(true);
                        builder.asCustom(new CancelBingWatchPopup(getActivity(), 1, null, null, 0
                                , null)).show();
                    }

                }

            }

            // Without freeEpisodeListBean there is no video id to send. The icon is redrawn from
            // the record, which undoes the swap to the animation view, and no request is made.
            private void clickBingWatch() {
                if (Objects.isNull(freeEpisodeListBean)) {
                    setIsChase();
                    return;
                }
                BingWatchApi bingWatchApi = new BingWatchApi(freeEpisodeListBean.getVideoId());
                //根据模式决定是否更新界面
                EasyHttp.post(getActivity())
                        .api(bingWatchApi)
                        .request(new HttpCallbackProxy<HttpData<BingWatchApi.Bean>>(RecommendEllaTiaFragment.this) {
                            @Override
                            public void onHttpSuccess(HttpData<BingWatchApi.Bean> data) {
                                super.onHttpSuccess(data);
                                try {


                                    // The success message depends on the mode: a toast in Switch
                                    // mode, BingWatchSuccessPopup otherwise. It is shown for every
                                    // success callback, before the code check below.
                                    if (SPUtil.getSPBoolean(MyApplication.context, "Switch")) {
                                        new StyleableToast
                                                .Builder(getActivity())
                                                .text("收藏成功")
                                                .cornerRadius(6)
                                                .textSize(16)
                                                .textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF))
                                                .backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E))
                                                .show();

                                    } else {
                                        new XPopup.Builder(getActivity())
                                                .dismissOnTouchOutside(true)
                                                .shadowBgColor(getActivity().getColor(R.color.transparent))
                                                .asCustom(new BingWatchSuccessPopup(getActivity()))
                                                .show();
                                    }
                                    // Only code 200 changes shared state. Matching entries get
                                    // isChase "1", a TheaterBingWatchEvent with the record id and
                                    // "1" is posted for each match, haptic feedback runs and the
                                    // chase animation plays once.
                                    if (Objects.equals(200, data.getCode())) {

                                        List<PageuerySkitsApi.Bean.RecordsBean> records = recommendFragment.records;
                                        for (PageuerySkitsApi.Bean.RecordsBean div : records) {
                                            List<PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean> list = div.getFreeEpisodeList();
                                            if (CollectionUtil.isNotEmpty(list)) {
                                                PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean listBean = list.get(0);
                                                if (StrUtil.isNotEmpty(listBean.getVideoId()) && StrUtil.equals(listBean.getVideoId(), recordsBean.getId())) {
                                                    EventBus.getDefault().post(new TheaterBingWatchEvent(recordsBean.getId(), "1"));
                                                    div.setIsChase("1");
                                                }
                                            }
                                        }




                                        ll_bingWatch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                                        watch_dh.setPath("assets://pag_watch.pag");
                                        watch_dh.setRepeatCount(1);
                                        watch_dh.play();


                                        // Removes itself when the animation ends, after putting
                                        // the chased icon back in view.
                                        watch_dh.addListener(new PAGImageView.PAGImageViewListener() {
                                            @Override
                                            public void onAnimationStart(PAGImageView view) {

                                            }

                                            @Override
                                            public void onAnimationEnd(PAGImageView view) {
                                                watch_dh.pause();
                                                ll_watch1_image.setVisibility(View.VISIBLE);
                                                ll_watch1_image.setImageResource(R.mipmap.collect_on_32px);
                                                watch_dh.removeListener(this);
                                            }

                                            @Override
                                            public void onAnimationCancel(PAGImageView view) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(PAGImageView view) {

                                            }

                                            @Override
                                            public void onAnimationUpdate(PAGImageView view) {

                                            }
                                        });

                                    }

                                } catch (Exception e) {

                                    AliHaAdapter.getInstance().addCustomInfo("追剧接口请求异常", e.getMessage());
                                    Log.e("追剧接口请求异常", String.valueOf(e.getMessage()));
                                }
                            }

                            // On a transport failure the plain icon comes back, undoing the swap
                            // to the animation view made by the click.
                            @Override
                            public void onHttpFail(Exception e) {
                                super.onHttpFail(e);
                                ll_watch1_image.setVisibility(View.VISIBLE);
                                ll_watch1_image.setImageResource(R.mipmap.collect_32px);
                            }
                        });
            }
        });

        // Thumb colour: the grey resource with alpha 221 (0xDD) composited over opaque black.
        // Compositing over an opaque base gives an opaque result.
        int temp1 = ColorUtils.setAlphaComponent(MyApplication.context.getColor(R.color.color_A6DDDDDD), 221);//滑块颜色
        int temp2 = 0xFF000000; // 黑色背景
        int compositeColors = ColorUtils.compositeColors(temp1, temp2);
        // Played part of the track: white with alpha 221, which is 0xDDFFFFFF. Unplayed part: the
        // dark resource with alpha 100 (0x64).
        int setAlphaComponent = ColorUtils.setAlphaComponent(0xFFFFFFFF, 221);//激活的color 白色
        int setAlphaComponent1 = ColorUtils.setAlphaComponent(MyApplication.context.getColor(R.color.color_2E2E2E), 100);//未激活的color //黑色
        // The effect animates from the resting look (track 14, thumb of size 0) to the touched
        // look (track 40, thumb 50 by 20 with radius 8) using FastOutLinearIn easing. The tint
        // lists below reuse the resting colours.
        AnimationEffect effect = new AnimationEffect(niftySlider);//动画
        effect.setSrcTrackHeight(14);
        effect.setSrcThumbHeight(0);
        effect.setSrcThumbWidth(0);
        effect.setSrcThumbRadius(0);
        effect.setSrcThumbColor(compositeColors);//设置滑块颜色

        effect.setSrcTrackColor(setAlphaComponent);
        effect.setSrcInactiveTrackColor(setAlphaComponent1);


        //效果 ：滑块动画状态
        effect.setTargetTrackHeight(40);
        effect.setTargetThumbHeight(50);
        effect.setTargetThumbWidth(20);
        effect.setTargetThumbRadius(8);
        effect.setTargetThumbColor(0xFFFFFFFF); // 白色滑块颜色
        effect.setTargetTrackColor(ColorUtils.setAlphaComponent(0xFFFFFFFF, 221));//激活的color
        effect.setTargetInactiveTrackColor(ColorUtils.setAlphaComponent(MyApplication.context.getColor(R.color.color_2E2E2E), 221));//未激活的color
        effect.setInterpolator(new FastOutLinearInInterpolator());
        niftySlider.setEffect(effect);


        niftySlider.setTrackTintList(ColorStateList.valueOf(setAlphaComponent));//设置轨道颜色
        niftySlider.setTrackInactiveTintList(ColorStateList.valueOf(setAlphaComponent1));
        niftySlider.setThumbTintList(ColorStateList.valueOf(compositeColors));
        niftySlider.setThumbElevation(0);

        // Engine state callback. It loops the clip, swaps the tap action between pause and play,
        // sets the slider range and writes the total time label.
        ttVideoEngine.setVideoEngineCallback(new VideoEngineCallback() {
            @Override
            public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
                VideoEngineCallback.super.onPlaybackStateChanged(engine, playbackState);
                //播放状态：0停止 1播放 2暂停
                switch (playbackState) {
                    // On stop the engine is told to play again from 0, so a finished clip loops
                    // instead of staying stopped. The slider range is also refreshed from the
                    // reported length.
                    case TTVideoEngine.PLAYBACK_STATE_STOPPED:
                        isplay = false;

                        ttVideoEngine.play();
                        ttVideoEngine.setStartTime(0);

                        Log.i("播放状态", "播放停止");
                        duration = ttVideoEngine.getDuration();
                        Log.d("视频总时长", duration + "");
                        if (duration != 0) {
                            niftySlider.setValueTo(duration / 1000);
                        }
                        break;
                    case TTVideoEngine.PLAYBACK_STATE_PLAYING:


                        //网络判断
                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                            ttVideoEngine.stop();
                            return;
                        }

                        // duration1 and fiveDuration are refreshed on every PLAYING state, so the
                        // end-of-clip checks always use the latest reported length.
                        duration1 = ttVideoEngine.getDuration();
                        fiveDuration = duration1 - 5000;
                        isplay = true;
                        // While playing, a tap on the video pauses it and shows the play icon. The
                        // PAUSED branch replaces this listener with one that resumes.
                        surfaceView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ttVideoEngine.pause();
                                video_play.setVisibility(View.VISIBLE);
                            }
                        });
                        duration = ttVideoEngine.getDuration();
                        Log.d("视频总时长", duration + "");
                        if (duration != 0) {

                            // The slider works in whole seconds. For example, a 62500 ms clip
                            // gives a range of 0 to 62.
                            int maxValue = duration / 1000;
                            niftySlider.setValueTo(maxValue);
                        }
                        // Total time label: under 60 s it reads 00:ss, under an hour mm:ss,
                        // otherwise hh:mm:ss. For example, 125 s gives 02:05 and 3725 s gives
                        // 01:02:05. A value of 0 or less shows 00:00.
                        int i = duration / 1000;
                        if (i <= 0) {
                            total_time.setText("00:00");
                        } else if (i < 60) {
                            String s = String.format("%02d", i);
                            total_time.setText("00:" + s);
                        } else if (i < 3600) {
                            String minutes = String.format("%02d", i % 3600 / 60);
                            String seconds = String.format("%02d", i % 60);
                            total_time.setText(minutes + ":" + seconds);
                        } else {
                            String hours = String.format("%02d", i / 3600);
                            String minutes = String.format("%02d", i % 3600 / 60);
                            String seconds = String.format("%02d", i % 60);
                            total_time.setText(hours + ":" + minutes + ":" + seconds);
                        }
                        break;
                    case TTVideoEngine.PLAYBACK_STATE_PAUSED:
                        Log.i("播放状态", "播放暂停");
                        isplay = false;
                        surfaceView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ttVideoEngine.play();
                                video_play.setVisibility(View.GONE);
                            }
                        });
                        break;
                    // An error only clears isplay; nothing here retries.
                    case TTVideoEngine.PLAYBACK_STATE_ERROR:
                        isplay = false;
                        break;

                    default:
                        break;
                }
            }

            // Hides the cover once the first frame renders. The change is posted through
            // ThreadUtils so it runs on the main thread whichever thread delivers the callback.
            @Override
            public void onRenderStart(TTVideoEngine engine) {
                Log.v("VideoPlay", "onRenderStart " + engine);
                ThreadUtils.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                video_cover.setVisibility(View.GONE);
                            }
                        }
                );
            }


            // Handles the end-of-clip hand-off, in non-Switch mode only. fiveDuration is 0 before
            // the first PLAYING state (or for a clip of exactly 5000 ms), and then both shared
            // flags are cleared. Otherwise DramaSeriesActivity opens once during the last second
            // (guarded by isIntent), and from five seconds before the end a toast announces the
            // next playback once (guarded by isToast).
            @Override
            public void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int time) {
                VideoEngineCallback.super.onCurrentPlaybackTimeUpdate(engine, time);
                if (!aSwitch) {
                    if (Objects.equals(0, fiveDuration)) {
                        isToast = false;
                        isIntent = false;
                    } else {
                        // Whole seconds are compared, not milliseconds: a duration of 62400 and a
                        // time of 62100 both give 62. The start time is reset to 0 so a later play
                        // begins from the start.
                        if (!isIntent && duration1 / 1000 == time / 1000) {
                            ttVideoEngine.setStartTime(0);
                            if (MyApplication.context.getPackageName() != null) {
                                // freeEpisodeListBean has to be non-null here. Any kind other than
                                // 1 or 2 opens nothing and leaves isIntent false, so the check
                                // repeats on each update during that second.
                                if (Objects.equals(2, freeEpisodeListBean.getVideoKind())) {
                                    // Extras: the first episode's videoId, the record name and
                                    // cover, a retention flag of 1 and Recommend 1. The name is
                                    // also saved under "VideoName" in preferences.
                                    Intent intent = new Intent(getContext(), DramaSeriesActivity.class);
                                    intent.putExtra("VideoId", recordsBean.getFreeEpisodeList().get(0).getVideoId());
                                    intent.putExtra("VideoName", recordsBean.getName());
                                    intent.putExtra("VideoCover", recordsBean.getCover());
                                    intent.putExtra("ChaseTheDramaRetentionGenr", 1);
                                    SPUtil.putSPString(getActivity(), "VideoName", recordsBean.getName());

                                    Log.i("当前播放时长", ttVideoEngine.getDuration() + "");
                                    Log.i("当前播放进度", ttVideoEngine.getCurrentPlaybackTime() + "");
                                    intent.putExtra("Recommend", 1);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.ljbf, 0);
                                    isIntent = true;

                                } else if (Objects.equals(1, freeEpisodeListBean.getVideoKind())) {
                                    Intent intent = new Intent(getActivity(), DramaSeriesActivity.class);
                                    intent.putExtra("VideoId", recordsBean.getFreeEpisodeList().get(0).getVideoId());
                                    intent.putExtra("VideoName", recordsBean.getName());
                                    intent.putExtra("VideoCover", recordsBean.getCover());
                                    intent.putExtra("ChaseTheDramaRetentionGenr", 1);
                                    SPUtil.putSPString(getActivity(), "VideoName", recordsBean.getName());
                                    // The single-drama kind continues at the following episode:
                                    // EpisodeNo 3 sends VideoNumber 4. PosterNull "no" is added
                                    // only on this path.
                                    intent.putExtra("VideoNumber", freeEpisodeListBean.getEpisodeNo() + 1);
                                    intent.putExtra("PosterNull", "no");
                                    intent.putExtra("Recommend", 1);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.ljbf, 0);
                                    isIntent = true;
                                }
                            }

                        }
                        // Once the toast has shown, the rest of this callback is skipped. The jump
                        // check above runs first, so it still fires.
                        if (isToast) {
                            return;
                        }
                        // Toast window: with fiveDuration 57000, a time of 57300 gives 57 <= 57,
                        // so the toast shows from that update. Kind 2 announces that the first
                        // episode will auto-play; every other kind announces the next episode.
                        if (fiveDuration / 1000 <= time / 1000) {
                            if (Objects.nonNull(freeEpisodeListBean)) {
                                if (Objects.equals(2, freeEpisodeListBean.getVideoKind())) {
                                    new StyleableToast
                                            .Builder(getActivity())
                                            .text("即将为您自动播放第一集")
                                            .gravity(Gravity.CENTER)
                                            .length(2000)
                                            .cornerRadius(6)
                                            .textSize(16)
                                            .textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF))
                                            .backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E))
                                            .show();
                                    isToast = true;
                                } else {
                                    new StyleableToast
                                            .Builder(getActivity())
                                            .text("即将为您自动播放下一集")
                                            .gravity(Gravity.CENTER)
                                            .length(2000)
                                            .cornerRadius(6)
                                            .textSize(16)
                                            .textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF))
                                            .backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E))
                                            .show();
                                    isToast = true;
                                }
                            }
                        }
                    }
                }


            }
        });

//监听 进度条
        progressTimer = new Timer();
        // Runs every 1000 ms from a delay of 0 on the Timer's own thread. The engine reads and the
        // report requests happen on that thread, so only the slider update is posted to the main
        // thread.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Returns without doing anything while no engine is set.
                if (ttVideoEngine == null) {
                    return;
                } else {
                    int progress = ttVideoEngine.getCurrentPlaybackTime();
                    int progresspd = ttVideoEngine.getWatchedDuration();
                    // Percentage of the clip actually watched, taken from watched time rather than
                    // position. For example, 45000 ms watched of 60000 gives 75.0, which triggers
                    // the request while isseven is still false.
                    double watchedPercent = (double) progresspd / ttVideoEngine.getDuration() * 100;
                    if (watchedPercent >= 75 && !isseven) {
                        Log.i("到达75%", "1111");
                        // The 75% request is sent only for kind 2, and freeEpisodeListBean must
                        // already be set. A true reply resets recommendFragment's page number to
                        // 0.
                        if (freeEpisodeListBean.getVideoKind() == 2) {
                            EasyHttp.post(getActivity())
                                    .api(new PreferenceApi(recordsBean.getId()))
                                    .request(new HttpCallbackProxy<HttpData<Boolean>>(theaterFragment) {
                                        @Override
                                        public void onHttpSuccess(HttpData<Boolean> data) {
                                            super.onHttpSuccess(data);
                                            try {


                                                isseven = true;
                                                if (data.getData()) {
                                                    recommendFragment.setPageNum(0);
                                                }
                                            } catch (Exception e) {
                                                AliHaAdapter.getInstance().addCustomInfo("75%播放进度请求异常", e.getMessage());
                                                Log.e("75%播放进度请求异常", String.valueOf(e.getMessage()));
                                            }
                                        }
                                    });

                        }
                    }
                    // The play-count report fires while watched time is in its tenth second, 10000
                    // to 10999 ms. ismd stops repeats once a reply succeeds.
                    int i = progresspd / 1000;
                    if (i == 10 && !ismd) {
                        EasyHttp.post(getActivity())
                                .api(new PlaybackBurialPointApi(recordsBean.getId(), freeEpisodeListBean.getVideoKind() + "", freeEpisodeListBean.getId() + ""))
                                .request(new HttpCallbackProxy<HttpData<PlayHistoryApi.DataBean>>(recommendFragment) {
                                    @Override
                                    public void onHttpSuccess(HttpData<PlayHistoryApi.DataBean> data) {
                                        super.onHttpSuccess(data);
                                        Log.i("播放量数据埋点", "111");
                                        ismd = true;
                                    }
                                });

                    }

                    //轨滑
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The slider value is set in whole seconds, matching the range set
                            // from duration / 1000.
                            niftySlider.setValue(progress / 1000, false);
                        }
                    });
                }
            }
        }, 0, 1000);
        //设置监听器
        niftySlider.setOnValueChangeListener(new NiftySlider.OnValueChangeListener() {
            @Override
            public void onValueChange(NiftySlider slider, float value, boolean fromUser) {
                if (fromUser) {
                    // A duration of 0 means no length is known yet, so a drag cannot be mapped to
                    // a time.
                    if (duration == 0) {
                        return;
                    }
                    // For example, duration 60000, valueTo 60 and value 30 give 60000 * 30 / 60 =
                    // 30000 ms. The product is a float because value is a float, so it does not
                    // wrap the way an int product would.
                    newduration = (int) ((duration * value) / niftySlider.getValueTo());
                    ttVideoEngine.seekTo(newduration, new SeekCompletionListener() {
                        @Override
                        public void onCompletion(boolean success) {
                            Log.e("seek", success + "");
                        }
                    });
                    ttVideoEngine.setVideoEngineInfoListener(new VideoEngineInfoListener() {
                        @Override
                        public void onVideoEngineInfos(VideoEngineInfos specificInfos) {
                            String key = specificInfos.getKey();
                            if (TextUtils.equals(key, "renderSeekComplete")) {

                            }
                        }
                    });
                    // Same format as the total time label: 30000 ms is 30 s, shown as 00:30.
                    int i = newduration / 1000;
                    if (i <= 0) {
                        start_seekbar_time.setText("00:00");
                    } else if (i < 60) {
                        String s = String.format("%02d", i);
                        start_seekbar_time.setText("00:" + s);
                    } else if (i < 3600) {
                        String minutes = String.format("%02d", i % 3600 / 60);
                        String seconds = String.format("%02d", i % 60);
                        start_seekbar_time.setText(minutes + ":" + seconds);
                    } else {
                        String hours = String.format("%02d", i / 3600);
                        String minutes = String.format("%02d", i % 3600 / 60);
                        String seconds = String.format("%02d", i % 60);
                        start_seekbar_time.setText(hours + ":" + minutes + ":" + seconds);
                    }

                }
            }
        });

//拖动停止
        niftySlider.setOnSliderTouchListener(new NiftySlider.OnSliderTouchListener() {
            // While dragging, the controls overlay is hidden and the current-time label is shown.
            // Releasing reverses this and resumes playback if it was not playing.
            @Override
            public void onStartTrackingTouch(NiftySlider slider) {
                video_stause.setVisibility(View.GONE);
                seekbar_time.setVisibility(View.VISIBLE);

            }

            @Override
            public void onStopTrackingTouch(NiftySlider slider) {
                video_stause.setVisibility(View.VISIBLE);
                seekbar_time.setVisibility(View.GONE);
                if (!isplay) {
                    ttVideoEngine.play();
                    video_play.setVisibility(View.GONE);
                    isplay = true;
                }
            }
        });

//立即观看
        tv_watchvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断网络
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    noInternetToast();
                    return;
                }


                if (Objects.isNull(freeEpisodeListBean)) {
                    return;
                }
                Log.i("视频类型", freeEpisodeListBean.getVideoKind() + "");
                //单集
                if (Objects.equals(1, freeEpisodeListBean.getVideoKind())) {
                    Intent intent = new Intent(getActivity(), DramaSeriesActivity.class);
                    intent.putExtra("VideoId", recordsBean.getFreeEpisodeList().get(0).getVideoId());
                    intent.putExtra("VideoName", recordsBean.getName());
                    intent.putExtra("VideoCover", recordsBean.getCover());
                    intent.putExtra("ChaseTheDramaRetentionGenr", 1);
                    SPUtil.putSPString(getActivity(), "VideoName", recordsBean.getName());
                    intent.putExtra("tPlaybackTime", ttVideoEngine.getCurrentPlaybackTime());
                    intent.putExtra("VideoNumber", freeEpisodeListBean.getEpisodeNo());
                    intent.putExtra("VideoLock", "yes");
                    intent.putExtra("Recommend", 1);

                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.ljbf, 0);

                }
//-------------------------------------------合集视频-----------------------------
                else if (Objects.equals(2, freeEpisodeListBean.getVideoKind())) {
                    Intent intent = new Intent(getContext(), DramaSeriesActivity.class);
                    intent.putExtra("VideoId", recordsBean.getFreeEpisodeList().get(0).getVideoId());
                    intent.putExtra("VideoName", recordsBean.getName());
                    intent.putExtra("VideoCover", recordsBean.getCover());
                    intent.putExtra("ChaseTheDramaRetentionGenr", 1);
                    SPUtil.putSPString(getActivity(), "VideoName", recordsBean.getName());
                    //不是单集，则传0
                    intent.putExtra("VideoNumber", 0);

                    Log.i("当前播放时长", ttVideoEngine.getDuration() + "");
                    Log.i("当前播放进度", ttVideoEngine.getCurrentPlaybackTime() + "");
                    intent.putExtra("Recommend", 1);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.ljbf, 0);


                }
            }
        });

        ttVideoEngine.setDisplayMode(surfaceView, 2);
        ttVideoEngine.setVideoEngineInfoListener(new VideoEngineInfoListener() {
            @Override
            public void onVideoEngineInfos(VideoEngineInfos specificInfos) {
                if (specificInfos == null) return;
                // Logs the cache-hit size for the "mdlhitcachesize" key and ignores every other
                // key.
                if (specificInfos.getKey().equals("mdlhitcachesize")) {//表示MDL命中缓存
                    specificInfos.getUsingMDLPlayTaskKey();
                    Log.d("是否命中缓存", "" + specificInfos.getUsingMDLHitCacheSize());
                }
            }
        });

        timer = new Timer();


        currentPostion = ttVideoEngine.getCurrentPlaybackTime();

    }

    /**
     * No-network toast shared by the share, like, chase and watch clicks. It is built on the
     * current activity.
     */
    private void noInternetToast() {
        new StyleableToast
                .Builder(getActivity())
                .text("当前无网络可用")
                .cornerRadius(6)
                .textSize(16)
                .textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF))
                .backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E))
                .show();
    }

    /**
     * Fills the title and intro from recordsBean and hides the intro in Switch mode. The button
     * reads "next episode" for kind 1 and "watch now" for kind 2. It keeps its layout text for a
     * null bean, a null kind or any other kind.
     */
    private void showRecordTexts() {

        tv_title.setText(recordsBean.getName());
        recordsBean.getTotalEpisode();

        if (SPUtil.getSPBoolean(MyApplication.context, "Switch")) {
            tv_intro.setVisibility(View.GONE);
        } else {
            tv_intro.setVisibility(View.VISIBLE);
        }
        tv_intro.setText(recordsBean.getShowText());

        if (Objects.nonNull(freeEpisodeListBean) && Objects.nonNull(freeEpisodeListBean.getVideoKind())) {
            //单剧--其他剧
            if (freeEpisodeListBean.getVideoKind() == 1) {
                recommendplaylet_button_text.setText("下一集");
            } else if (freeEpisodeListBean.getVideoKind() == 2) {
                //合集剧
                recommendplaylet_button_text.setText("立即观看");

            }


        }
    }

    /**
     * Creates this page's engine bound to surfaceView's holder and picks the first free episode as
     * freeEpisodeListBean. It preloads that episode, sets it as the strategy source and shows the
     * beginner guide when needed. It then plays unless the guide is visible or recommendFragment
     * reports an update in progress. It must run after onCreateView has bound surfaceView and
     * noviceGuideFirst_rr.
     */
    private void createVideoEngine() {
        //初始化走向单例
        ttVideoEngine = TTVideoEngineSingleton.getInstance(MyApplication.context);
        //新设置播放器
        ttVideoEngine = new TTVideoEngine(getContext(), 0);
        ttVideoEngine.setSurfaceHolder(surfaceView.getHolder());
        ttVideoEngine.setIntOption(21, 1);


        //获取视频相关的信息，包括已有视频资源、想要播放的视频资源等
        if (Objects.nonNull(recordsBean) && Objects.nonNull(recordsBean.getFreeEpisodeList()) && recordsBean.getFreeEpisodeList().size() != 0) {
            if (Objects.nonNull(recordsBean.getFreeEpisodeList().get(0))) {
                freeEpisodeListBean = recordsBean.getFreeEpisodeList().get(0);
                // The preload is queued before the source is handed to the engine; both use the
                // same vid and token.
                preloadVidSource(recordsBean.getFreeEpisodeList().get(0).getVid(), recordsBean.getFreeEpisodeList().get(0).getPlayAuthToken());
                // The playing source asks for h264 at SuperHigh, while the preload source sets
                // only SuperHigh.
                playSource = new VidPlayAuthTokenSource.Builder().setVid(recordsBean.getFreeEpisodeList().get(0).getVid()).setPlayAuthToken(recordsBean.getFreeEpisodeList().get(0).getPlayAuthToken()).setEncodeType("h264").setResolution(Resolution.SuperHigh).build();
            }
        }


        // playSource stays null when the record has no first free episode.
        ttVideoEngine.setStrategySource(playSource);
        Log.d("预渲染strategySource1", playSource + "");


        aSwitch = SPUtil.getSPBoolean(MyApplication.context, "Switch");

        //切换至播放状态


        if (!aSwitch) {
            // NoviceGuide may show the overlay, and the visibility check below reads it to keep
            // the engine paused.
            NoviceGuide();
        }
        if (noviceGuideFirst_rr.getVisibility() == View.VISIBLE) {
            ttVideoEngine.pause();

        } else {
            // While recommendFragment's update flag is set, which isNoUpdatePlay does, the new
            // engine stays paused.
            if (recommendFragment.isUpdateApp()) {
                ttVideoEngine.pause();
            } else {
                ttVideoEngine.play();
            }
        }
        ttVideoEngine.setIntOption(602, 200);

        TTVideoEngine preRenderEngine = TTVideoEngine.getPreRenderEngine(strategySource);
        if (preRenderEngine != null) {
            preRenderEngine.play();
            Log.d("preRenderEngine不为空", preRenderEngine + "");

        } else {
            Log.d("preRenderEngine为空", preRenderEngine + "");

        }
        // Same cache-hit logger as the one onActivityCreated installs later.
        ttVideoEngine.setVideoEngineInfoListener(new VideoEngineInfoListener() {
            @Override
            public void onVideoEngineInfos(VideoEngineInfos specificInfos) {
                if (specificInfos == null) return;
                if (specificInfos.getKey().equals("mdlhitcachesize")) {//表示MDL命中缓存
                    specificInfos.getUsingMDLPlayTaskKey();
                    Log.d("是否命中缓存", "" + specificInfos.getUsingMDLHitCacheSize());
                }
            }

        });
        //保持设备唤醒状态
        surfaceView.setKeepScreenOn(true);

    }

    /**
     * Shows the swipe-up guide on the first page. Four conditions must all hold: non-Switch mode,
     * position 0, an attached activity, and an empty "GuidePage" preference. Showing it locks both
     * pagers, loops the animation and pauses the engine. A tap on the overlay saves a marker,
     * hides the overlay, unlocks both pagers and plays. When the marker is present, the overlay is
     * hidden and swiping is unlocked.
     */
    public void NoviceGuide() {
        if (!SPUtil.getSPBoolean(MyApplication.context, "Switch")) {
            if (position == 0 && getActivity() != null) {
                String spString = SPUtil.getSPString(getActivity(), "GuidePage");
                // Only an exactly empty stored value shows the guide; any other value hides it.
                if (Objects.equals("", spString)) {
                    recommendFragment.vPagerWatch.setUserInputEnabled(false);//禁止滑动
                    theaterFragment.disableUserSwipe();
                    beginner_slide_up_video_dh.setPath("assets://up_video.pag");
                    beginner_slide_up_video_dh.setRepeatCount(-1);
                    beginner_slide_up_video_dh.play();
                    noviceGuideFirst_rr.setVisibility(View.VISIBLE);
                    if (ttVideoEngine != null) {
                        ttVideoEngine.pause();
                    }
                } else {
                    TheaterFragment theaterFragment = this.theaterFragment;
                    recommendFragment.vPagerWatch.setUserInputEnabled(true);//允许滑动
                    if (theaterFragment != null) {
                        this.theaterFragment.enableUserSwipe();
                    }
                    beginner_slide_up_video_dh.pause();
                    noviceGuideFirst_rr.setVisibility(View.GONE);
                }
            }

            // The tap listener is attached on every non-Switch call, at any position, even when
            // the guide stays hidden.
            if (noviceGuideFirst_rr != null) {
                noviceGuideFirst_rr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any non-empty marker keeps the guide hidden on later visits, since the
                        // check above compares against the empty string only.
                        SPUtil.putSPString(getActivity(), "GuidePage", "已学会2");
                        noviceGuideFirst_rr.setVisibility(View.GONE);
                        recommendFragment.vPagerWatch.setUserInputEnabled(true);//允许滑动
                        theaterFragment.enableUserSwipe();
                        if (Objects.nonNull(ttVideoEngine)) {
                            ttVideoEngine.play();
                        }
                    }
                });
            }
        }

    }


    /**
     * Turns the page into a draw-feed ad. It builds a slot with the code id stored under
     * "DrawScreen", a screen-sized image size and a request for 3 ads. An extra video option turns
     * off muted autoplay. It then starts the load and shows a looping loading animation until a
     * result arrives.
     */
    public void adSlot() {
        String drawScreenId = SPUtil.getSPString(MyApplication.context, "DrawScreen");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(drawScreenId)
                .setImageAcceptedSize(ViewUtils.getScreenWidth(getActivity()), ViewUtils.getScreenHeight(getActivity()))
                .setAdCount(3)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        //GDT 设置声音开启
                        .setExtraObject("key_gdt_video_option", new VideoOption.Builder()
                                .setAutoPlayMuted(false)
                                .setAutoPlayPolicy(1)
                                .build())
                        .build())
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        // initListeners must run before loadDrawFeedAd, because the call passes the current value
        // of mDrawFeedAdListener. Without it the SDK would receive null.
        initListeners();
        mTTAdNative.loadDrawFeedAd(adSlot, mDrawFeedAdListener);
        recommendEllaTiaLoadPAG_relative.setVisibility(View.VISIBLE);
        recommendEllaTiaLoadPAG.setPath("assets://load.pag");
        recommendEllaTiaLoadPAG.setRepeatCount(-1);
        recommendEllaTiaLoadPAG.play();
    }

    /**
     * Shows the first loaded ad. Express ads render through mExpressAdInteractionListener, whose
     * success callback adds the ad view. Non-express ads are turned into a view by FeedAdUtils and
     * added directly. Either way the view is detached from any old parent and the container is
     * cleared first, so the container holds one ad view. A null mediation manager shows nothing.
     */
    private void showFeedAd() {
        if (mTTFeedAd == null) {
            Log.i("穿山甲", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        MediationNativeManager mediationManager = mTTFeedAd.getMediationManager();

        if (mediationManager != null) {
            if (mediationManager.isExpress()) {
                mTTFeedAd.setExpressRenderListener(mExpressAdInteractionListener);
                mTTFeedAd.render();
            } else {
                if (recommendFragment == null) {
                    return;
                }
                View realFeedView = FeedAdUtils.getFeedAdFromFeedInfo(mTTFeedAd, recommendFragment.getActivity(), null, mAdInteractionListener);
                if (realFeedView != null) {
                    ViewUtils.removeFromParent(realFeedView);
                    mFeedContainer.removeAllViews();
                    mFeedContainer.addView(realFeedView);
                }
            }
        }
    }

    /**
     * Cancels the chase for the first free episode; a null or empty list only shows a toast.
     */
    public void clickUnBingWatch() {
        if (Objects.isNull(recordsBean.getFreeEpisodeList()) || recordsBean.getFreeEpisodeList().isEmpty()) {
            showToast("当前网络繁忙，请稍后再试");
            return;
        }
        // In Switch mode a success only shows a toast. The normal mode clears isChase on matching
        // entries in recommendFragment.records, posts a TheaterBingWatchEvent with "0" for each
        // match and shows UnBingWatchCancePopup. Both modes then play the unchase animation and
        // end on the plain icon.
        EasyHttp.post(getActivity())
                .api(new UnBingWatchApi(recordsBean.getFreeEpisodeList().get(0).getVideoId()))
                .request(new HttpCallbackProxy<HttpData<UnBingWatchApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<UnBingWatchApi.Bean> data) {
                        super.onHttpSuccess(data);
                        try {

                            //根据模式决定是否更新界面
                            if (SPUtil.getSPBoolean(MyApplication.context, "Switch")) {
                                new StyleableToast
                                        .Builder(getActivity())
                                        .text("取消收藏")
                                        .cornerRadius(6)
                                        .textSize(16)
                                        .iconStart(R.mipmap.bingwatchcancel)
                                        .textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF))
                                        .backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E))
                                        .gravity(Gravity.BOTTOM)
                                        .show();
                            } else {
                                List<PageuerySkitsApi.Bean.RecordsBean> records = recommendFragment.records;
                                for (PageuerySkitsApi.Bean.RecordsBean div : records) {
                                    List<PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean> list = div.getFreeEpisodeList();
                                    if (CollectionUtil.isNotEmpty(list)) {
                                        PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean listBean = list.get(0);
                                        if (StrUtil.isNotEmpty(listBean.getVideoId()) && StrUtil.equals(listBean.getVideoId(), recordsBean.getId())) {
                                            EventBus.getDefault().post(new TheaterBingWatchEvent(recordsBean.getId(), "0"));
                                            div.setIsChase("0");
                                        }
                                    }
                                }
                                new XPopup.Builder(getActivity())
                                        .dismissOnTouchOutside(true)
                                        .shadowBgColor(getActivity().getColor(R.color.transparent))
                                        .asCustom(new UnBingWatchCancePopup(getActivity()))
                                        .show();
                            }
                            watch_dh.setPath("assets://pag_unlike.pag");
                            watch_dh.setRepeatCount(1);
                            watch_dh.play();

                            watch_dh.addListener(new PAGImageView.PAGImageViewListener() {
                                @Override
                                public void onAnimationStart(PAGImageView view) {

                                }

                                @Override
                                public void onAnimationEnd(PAGImageView view) {
                                    watch_dh.pause();
                                    ll_watch1_image.setVisibility(View.VISIBLE);
                                    ll_watch1_image.setImageResource(R.mipmap.collect_32px);
                                    watch_dh.removeListener(this);
                                }

                                @Override
                                public void onAnimationCancel(PAGImageView view) {

                                }

                                @Override
                                public void onAnimationRepeat(PAGImageView view) {

                                }

                                @Override
                                public void onAnimationUpdate(PAGImageView view) {

                                }
                            });


                        } catch (Exception e) {
                            AliHaAdapter.getInstance().addCustomInfo("取消追剧接口请求异常", e.getMessage());
                            Log.e("取消追剧接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }

                    // On a failure the chased icon comes back, matching the unchanged record.
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        ll_watch1_image.setVisibility(View.VISIBLE);
                        ll_watch1_image.setImageResource(R.mipmap.collect_on_32px);
                    }
                });
    }


    /**
     * Creates the three ad callbacks kept in fields; adSlot must call it before loading.
     */
    private void initListeners() {
        //draw回调
        mDrawFeedAdListener = new TTAdNative.DrawFeedAdListener() {
            // On a load failure the pager moves to the next page without animation, passing over
            // this ad page.
            @Override
            public void onError(int errCode, String errMsg) {
                Log.d("穿山甲", "draw load fail, errCode: " + errCode + ", errMsg: " + errMsg);
                int currentItem = recommendFragment.vPagerWatch.getCurrentItem();//获取当前的item位置
                recommendFragment.vPagerWatch.setCurrentItem(currentItem + 1, false);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                // Only the first ad is used, even though 3 were requested. After it is shown,
                // ADViewingUnlockApi(2) reports the view, and its reply only logs.
                if (ads != null && ads.size() > 0) {
                    Log.d("穿山甲", "draw load success");
                    mTTFeedAd = ads.get(0);
                    recommendEllaTiaLoadPAG.pause();
                    recommendEllaTiaLoadPAG_relative.setVisibility(View.GONE);
                    showFeedAd();

                    EasyHttp.post(recommendFragment)
                            .api(new ADViewingUnlockApi(2))
                            .request(new HttpCallbackProxy<HttpData<ADViewingUnlockApi.Bean>>(recommendFragment) {
                                @Override
                                public void onHttpSuccess(HttpData<ADViewingUnlockApi.Bean> data) {
                                    super.onHttpSuccess(data);
                                    Log.i("Draw广告展示完成", "ok");
                                }
                            });


                } else {
                    Log.d("穿山甲", "draw load success, but list is null");
                    int currentItem = recommendFragment.vPagerWatch.getCurrentItem();//获取当前的item位置
                    recommendFragment.vPagerWatch.setCurrentItem(currentItem + 1, false);
                }
            }
        };

        mExpressAdInteractionListener = new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("穿山甲", "draw express render fail, errCode: " + code + ", errMsg: " + msg);
            }

            @Override
            public void onAdClick() {
                Log.d("穿山甲", "draw express click");
            }

            @Override
            public void onAdShow() {
                Log.d("穿山甲", "draw express show");
            }

            // Adds mTTFeedAd's express view to recommendEllatiaDraw after detaching it from any
            // previous parent.
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                Log.d("穿山甲", "draw express render success");
                if (mTTFeedAd != null) {
                    View realView = mTTFeedAd.getAdView();
                    ViewUtils.removeFromParent(realView);
                    recommendEllatiaDraw.removeAllViews();
                    recommendEllatiaDraw.addView(realView);
                }
            }
        };

        // The non-express interaction callbacks only log.
        mAdInteractionListener = new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Log.d("穿山甲", "draw click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Log.d("穿山甲", "draw creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Log.d("穿山甲", "draw show");
            }
        };
    }

    /**
     * Redraws the like icon and count from recordsBean on each resume: isLike 1 shows the lit
     * icon, anything else the plain one, and the animation view is hidden. It returns early before
     * the views are bound.
     */
    public void isLike() {
        if (Objects.nonNull(recordsBean)) {
            Log.d("是否点赞进入页面", recordsBean.getIsLike() + "");
            if (ll_like_image == null) {
                return;
            }
            ll_like_image.setVisibility(View.VISIBLE);
            like_dh.setVisibility(View.GONE);
            if (recordsBean.getIsLike() == 1) {
                ll_like_image.setImageResource(R.mipmap.like_liang);
            } else {
                ll_like_image.setImageResource(R.mipmap.like_32px);
            }
            tv_like.setText(recordsBean.getLikeTotalV2());
            Log.e("执行like", recordsBean.getIsLike() + "");


        }

    }


    /**
     * Resumes playback for the host. ttVideoEngine must exist, which ad pages and pages before
     * onActivityCreated do not have.
     */
    public void isUpdatePlay() {

        ttVideoEngine.play();

    }

    /**
     * Stops the engine and sets recommendFragment's update flag. createVideoEngine, onStart and
     * onResume then pause instead of play. Does nothing when there is no engine.
     */
    public void isNoUpdatePlay() {

        if (Objects.nonNull(ttVideoEngine)) {
            ttVideoEngine.stop();
            recommendFragment.setUpdateApp(true);
        }

    }

    /**
     * Redraws the chase icon from recordsBean: "1" shows the chased icon, and any other value,
     * including null, shows the plain one. The animation view is hidden. It is called during
     * setup, on resume and when clickBingWatch has no episode.
     */
    public void setIsChase() {
        if (Objects.nonNull(recordsBean)) {
            if (ll_watch1_image == null) {
                return;
            }
            ll_watch1_image.setVisibility(View.VISIBLE);
            watch_dh.setVisibility(View.GONE);
            if ("1".equals(recordsBean.getIsChase())) {
                ll_watch1_image.setImageResource(R.mipmap.collect_on_32px);
            } else {
                ll_watch1_image.setImageResource(R.mipmap.collect_32px);
            }
        }

    }

    /**
     * Main-thread handler that acts only on status 1 with cancel set: it swaps in the animation
     * view and calls clickUnBingWatch. onPause unregisters, so only pages that are resumed at that
     * moment receive the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelBingWatchEvent(CancelBingWatchEvent event) {
        if (event.getStatues() == 1 && event.isCancel()) {
            watch_dh.setVisibility(View.VISIBLE);
            ll_watch1_image.setVisibility(View.GONE);
            Log.i("取消追剧", "推荐页");
            clickUnBingWatch();
        }
    }

    /**
     * Decides play or pause when the page starts. The host activity must be MainActivity for the
     * cast. In Switch mode it plays only when the main pager is on item 0, the theater pager is on
     * item 0, vPagerWatch is on this position and no update is in progress. In normal mode the
     * theater pager must be on item 1, and a visible guide pauses. Every other combination pauses,
     * except that a hidden guide in normal mode leaves the engine as it is for onResume.
     */
    @Override
    public void onStart() {
        super.onStart();
        //生命周期
        if (theaterFragment == null) {
            return;
        }

        if (Objects.nonNull(theaterFragment.getTheaterViewPager())) {
            int currentItem = ((MainActivity) (theaterFragment.getActivity())).mainViewpager.getCurrentItem();
            if (currentItem == 0) {
                if (aSwitch) {
                    if (theaterFragment.getTheaterViewPager().getCurrentItem() == 0) {
                        if (recommendFragment.vPagerWatch.getCurrentItem() == position) {
                            if (Objects.nonNull(ttVideoEngine)) {
                                if (recommendFragment.isUpdateApp()) {
                                    ttVideoEngine.pause();
                                } else {
                                    ttVideoEngine.play();
                                }
                            }

                        } else {
                            if (Objects.nonNull(ttVideoEngine)) {
                                ttVideoEngine.pause();
                            }
                        }
                    } else {
                        if (Objects.nonNull(ttVideoEngine)) {
                            ttVideoEngine.pause();
                        }
                    }
                } else {
                    if (theaterFragment.getTheaterViewPager().getCurrentItem() == 1) {
                        if (recommendFragment.vPagerWatch.getCurrentItem() == position) {
                            Log.i("声音1", position + "===" + recommendFragment.vPagerWatch.getCurrentItem());
                            if (noviceGuideFirst_rr.getVisibility() == View.VISIBLE) {
                                if (Objects.nonNull(ttVideoEngine)) {
                                    ttVideoEngine.pause();
                                }
                            } else {
                                if (Objects.nonNull(ttVideoEngine)) {
                                }
                            }
                        } else {
                            Log.i("声音2", position + "不是");
                            if (Objects.nonNull(ttVideoEngine)) {
                                ttVideoEngine.pause();
                            }
                        }
                    } else {
                        if (Objects.nonNull(ttVideoEngine)) {
                            ttVideoEngine.pause();
                        }
                    }
                }
            } else {
                if (Objects.nonNull(ttVideoEngine)) {
                    ttVideoEngine.pause();
                }
            }
        }








        Log.i("推荐视频生命周期走向", "onStart");
    }

    /**
     * Registers for events again, re-attaches the surface and handles a clip that ended while
     * away. It then applies play or pause rules like onStart's, and redraws the like and chase
     * state.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (Objects.nonNull(ttVideoEngine)) {
            // The surface holder is handed over again each time the page returns.
            ttVideoEngine.setSurfaceHolder(surfaceView.getHolder());
        }


        //已播放到结尾时重置起播位置
        if (Objects.nonNull(ttVideoEngine)) {
            // At the end, meaning the same second as duration1, the start time resets to 0 and
            // isIntent is set so the time callback does not jump again; off-page the engine also
            // pauses. Before the first PLAYING state duration1 is 0, so a position under 1000 ms
            // also counts as the end. Otherwise both shared flags are cleared so the next end can
            // jump and toast again.
            if (duration1 / 1000 == ttVideoEngine.getCurrentPlaybackTime() / 1000) {
                if (recommendFragment.vPagerWatch.getCurrentItem() == position) {
                    Log.i("声音3", position + "===" + recommendFragment.vPagerWatch.getCurrentItem());

                    if (noviceGuideFirst_rr.getVisibility() == View.VISIBLE) {
                        ttVideoEngine.pause();
                    }
                } else {
                    ttVideoEngine.pause();
                    Log.i("声音4", position + "不是");
                }
                ttVideoEngine.setStartTime(0);
                isIntent = true;
            } else {
                isIntent = false;
                isToast = false;
            }
        }


        if (theaterFragment == null) {
            return;
        }


        if (Objects.nonNull(theaterFragment.getTheaterViewPager())) {
            int currentItem = ((MainActivity) (theaterFragment.getActivity())).mainViewpager.getCurrentItem();
            if (currentItem == 0) {
                if (aSwitch) {
                    if (theaterFragment.getTheaterViewPager().getCurrentItem() == 1) {
                        if (recommendFragment.vPagerWatch.getCurrentItem() == position) {
                            if (Objects.nonNull(ttVideoEngine)) {

                                if (recommendFragment.isUpdateApp()) {
                                    ttVideoEngine.pause();
                                } else {
                                    ttVideoEngine.play();
                                }
                            }

                        } else {
                            if (Objects.nonNull(ttVideoEngine)) {
                                ttVideoEngine.pause();
                            }
                        }
                    } else {
                        if (Objects.nonNull(ttVideoEngine)) {
                            ttVideoEngine.pause();
                        }
                    }
                } else {
                    if (theaterFragment.getTheaterViewPager().getCurrentItem() == 1) {
                        if (recommendFragment.vPagerWatch.getCurrentItem() == position) {
                            if (noviceGuideFirst_rr.getVisibility() == View.VISIBLE) {
                                if (Objects.nonNull(ttVideoEngine)) {
                                    ttVideoEngine.pause();
                                }
                            } else {
                                if (Objects.nonNull(ttVideoEngine)) {
                                    // In normal mode a visible guide keeps the engine paused, and
                                    // a pending update pauses it as well.
                                    if (recommendFragment.isUpdateApp()) {
                                        ttVideoEngine.pause();
                                    } else {
                                        ttVideoEngine.play();
                                    }
                                }
                            }

                        } else {
                            if (Objects.nonNull(ttVideoEngine)) {
                                ttVideoEngine.pause();
                            }

                        }
                    } else {
                        if (Objects.nonNull(ttVideoEngine)) {
                            ttVideoEngine.pause();
                        }
                    }
                }
            } else {
                if (Objects.nonNull(ttVideoEngine)) {
                    ttVideoEngine.pause();
                }
            }
        }
        // Redraws from recordsBean, which likes and chases may have changed through the shared
        // records list.
        isLike();
        setIsChase();

        Log.i("推荐视频生命周期走向", "onResume");
    }

    /**
     * Pauses, hides the play icon and unregisters from EventBus; onResume registers again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Objects.nonNull(ttVideoEngine)) {
            ttVideoEngine.pause();
            video_play.setVisibility(View.GONE);
        }
        Log.i("推荐视频生命周期走向", "onPause");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only pauses; the engine is kept until onDestroy.
     */
    @Override
    public void onStop() {
        super.onStop();
        //不释放播放器
        if (Objects.nonNull(ttVideoEngine)) {
            ttVideoEngine.pause();
        }
        Log.i("推荐视频生命周期走向", "onStop");
    }

    /**
     * Cancels both timers so the once-per-second task stops reading the engine and posting slider
     * updates. The engine itself survives until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }

        Log.i("推荐视频生命周期走向", "onDestroyView");
    }

    /**
     * Releases the engine asynchronously. The field is cleared only if isReleased still returns
     * false right after the call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放player
        if (Objects.nonNull(ttVideoEngine)) {
            ttVideoEngine.releaseAsync();
            if (!ttVideoEngine.isReleased()) {
                ttVideoEngine = null;
            }
        }
        Log.i("推荐视频生命周期走向", "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i("推荐视频生命周期走向", "onDetach");
    }


    /**
     * Built on the application context rather than the activity, unlike noInternetToast.
     */
    private void showToast(String Str) {
        new StyleableToast
                .Builder(MyApplication.context)
                .text(Str)
                .cornerRadius(6)
                .textSize(16)
                .textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF))
                .backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E))
                .show();
    }

    /**
     * Static, so it needs only a vid and a token. It adds a preload task for one video to the
     * engine's shared task list, with a size of 800 * 1024 = 819200, and logs the progress
     * callbacks.
     */
    public static void preloadVidSource(String vid, String token) {

        final VidPlayAuthTokenSource source = new VidPlayAuthTokenSource.Builder()
                .setVid(vid)
                .setPlayAuthToken(token)
                .setResolution(Resolution.SuperHigh)
                .build();
        long preloadSize = 800L * 1024;
        PreloaderVidItem mediaItem = new PreloaderVidItem(source, preloadSize);

        mediaItem.setCallBackListener(new IPreLoaderItemCallBackListener() {
            @Override
            public void preloadItemInfo(PreLoaderItemCallBackInfo callBackInfo) {
                if (callBackInfo == null) {
                    return;
                }

                // Handled keys, per the comments on each case: 4 after the video model is fetched,
                // which logs the supported resolutions; 3 on failure; 5 on cancel; and 2 with
                // download progress details. Case 2 then reaches default, which does nothing.
                switch (callBackInfo.getKey()) {
                    case 4: {//fetch 成功之后的处理
                        VideoModel videoModel = callBackInfo.fetchVideoModel;
                        if (videoModel == null) {
                            return;
                        }
                        Log.d("VideoPlay", "[preload] preloadItemInfo videoModel fetched. vid = " + source.vid() +
                                ", resolution = " + source.resolution() +
                                ", all = " + Arrays.toString(videoModel.getSupportResolutions()));
                        Log.d("预加载", "获取到接口信息");
                    }
                    break;
                    case 3: {//预加载失败
                        Log.d("VideoPlay", "[preload] result failed. error = "
                                + callBackInfo.preloadError);
                        Log.d("预加载", "失败");
                    }
                    break;
                    case 5: {//预加载取消
                        Log.d("VideoPlay", "[preload] result canceled.");
                    }
                    break;
                    case 2: {
                        //用于接收预加载过程中的各项数据信息
                        DataLoaderHelper.DataLoaderTaskProgressInfo downloadInfo = callBackInfo.preloadDataInfo;
                        if (downloadInfo != null) {
                            String vid = downloadInfo.mVideoId;
                            Resolution resolution = downloadInfo.mResolution;
                            String cacheKey = downloadInfo.mKey;
                            String path = downloadInfo.mLocalFilePath;
                            long mediaSize = downloadInfo.mMediaSize;
                            long cachedSize = downloadInfo.mCacheSizeFromZero;
                            Log.d("VideoPlay", "[preload] result success. vid = " + vid +
                                    ", resolution = " + resolution +
                                    ", cacheKey = " + cacheKey +
                                    ", mediaSize = " + mediaSize +
                                    ", cachedSize = " + cachedSize);
                        }
                        Log.d("预加载", "成功");
                    }
                    default:
                        break;
                }
            }
        });
        TTVideoEngine.addTask(mediaItem);
        TTVideoEngine.setIntValue(11, 1);
    }

    /**
     * OnHttpListener hooks for requests proxied to this fragment. They are empty, so those
     * requests are handled only by their own overrides.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }

}
