/*
 * Plays one episode of a series inside a pager page and handles the buttons laid over it. Each
 * instance builds its own TTVideoEngine from the episode record's vid and play token and renders
 * it into a SurfaceView. A 1-second Timer moves the slider and the time labels. A 500 ms Timer
 * reports watch history to the server at two points: when playback passes the stored record
 * position, and when watched time reaches 75% of the duration. The like, chase, share,
 * episode-selection and close buttons send EasyHttp requests, change the shared record beans and
 * post EventBus events. Playback starts only when the activity's pager shows this page, and
 * onDestroy cancels both timers and releases the engine.
 */
package com.velvitra.ellatia.ellatia.Dramaseries;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.AppLog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.litao.slider.NiftySlider;
import com.litao.slider.effect.AnimationEffect;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.BingWatchApi;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.LikeApi;
import com.velvitra.ellatia.http.api.PlaybackBurialPointApi;
import com.velvitra.ellatia.http.api.PlayHistoryApi;
import com.velvitra.ellatia.http.api.SimulcastHistoryApi;
import com.velvitra.ellatia.http.api.UnBingWatchApi;
import com.velvitra.ellatia.http.api.UnLikeApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.chasingdramas.BingWatchSuccessPopup;
import com.velvitra.ellatia.model.chasingdramas.ChaseTheDramaToRetainPopup;
import com.velvitra.ellatia.model.chasingdramas.UnBingWatchCancePopup;
import com.velvitra.ellatia.model.dramahomepage.DetailsActivity;
import com.velvitra.ellatia.model.dramahomepage.DetailsEvent;
import com.velvitra.ellatia.model.util.TTVideoEngineSingleton;
import com.velvitra.ellatia.model.util.event.IsBingWatchEvent;
import com.velvitra.ellatia.model.util.event.JuJiBingWatchEvent;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.dialog.SelectionWatchDialog;
import com.velvitra.ellatia.view.activity.MainActivity;
import com.velvitra.ellatia.view.theaternew.CancelBingWatchPopup;
import com.velvitra.ellatia.http.api.ShareApi;
import com.velvitra.ellatia.wxapi.SharePopup;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.VideoEngineInfoListener;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;
import com.ss.ttvideoengine.strategy.source.StrategySource;

import io.github.muddz.styleabletoast.StyleableToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGImageView;
import com.velvitra.ellatia.ascreen.TheaterBingWatchEvent;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import app.util2.ClickDebounce;
import app.ui.util.NetworkUtils;

/**
 * desc   : 视频播放Fragment
 */
public class DramaSeriesFragment extends Fragment implements OnHttpListener<Object> {
    /**
     * Host activity that supplies the pager, the shared selection dialog, the record list and the
     * retention genre. Only the argument constructor sets it.
     */
    private DramaSeriesActivity activity;
    public SelectionWatchDialog searchDialog;
    public volatile boolean isFirst;
    public ImageView watch_close;
    /**
     * Guards the 10-second play-point report in seekBarRefresh. It is volatile because the Timer
     * thread and the HTTP callbacks both write it. onViewCreated and the STOPPED playback state
     * clear it so that a later play can report again.
     */
    public volatile boolean ismd = false;
    /**
     * Filled by initViewData from the record and the bean, then passed to the episode selection
     * dialog by selectNum.
     */
    public int episodeNo;
    public int total;
    public String videoName;
    private RelativeLayout watch_gd_rr;
    private RelativeLayout rl_watch_first;
    private TextView watch_gdName, watchSharetext, watchNumber;
    private LinearLayout wc_seek_ll;
    private ImageView ll_like_image,ll_watch1_image;
    /**
     * Auto-hide timer for the overlay controls, created by countDownEvent.
     */
    private CountDownTimer countDownTimer;
    private RelativeLayout watch_video_anthology,wvl_null,watch_kj;
    private TextView wv_name,wv_intro,watch_running_number;
    /**
     * Its value is in whole seconds, and its upper bound is set to duration / 1000 when the engine
     * reports PLAYING or STOPPED.
     */
    private NiftySlider tv_seekBar;
    private ImageView watch_fm;
    private boolean isunzj = true;
    private TextView watch_like_number;
    private TextView watch_end_time,watch_start_time;
    private SurfaceView surfaceView;
    private LinearLayout watchShare;
    private ImageView video_play,video_pause;
    private String VideoName;
    /**
     * Each fragment creates its own engine in initTTVideoEnginePlay. onDestroy may set it to null,
     * so the timer tasks check it for null on every run.
     */
    private TTVideoEngine ttVideoEngine;
    /**
     * Static, so every instance shares this one field, and each call to initTTVideoEnginePlay
     * overwrites it with that page's source.
     */
    private static StrategySource strategySource;
    /**
     * Drives the slider and the elapsed-time label every second. onDestroy cancels it.
     */
    private Timer timer;
    /**
     * Drives the history uploads every 500 ms. onDestroy cancels it.
     */
    private Timer progressTimer;
    /**
     * Total length in milliseconds, read from the engine on PLAYING and STOPPED. While it is 0 the
     * slider ignores user drags, because no seek target can be computed.
     */
    private int duration;
    /**
     * Seek target in milliseconds, derived from the slider value. setSeekBarText formats this
     * value, not the live position.
     */
    private int newduration;
    private String formattedTime;
    private LinearLayout ll_like, ll_like_jj ,ll_bingWatch;
    /**
     * A value of -1 turns off the cover hiding that onViewCreated does for episode 1 on the first
     * pager page.
     */
    private int recommend;
    private boolean isSubscriberTelegram=false;
    /**
     * Lets the host stop onResume from auto-playing. When set to true, onResume skips play().
     */
    public  void setGoAhead(boolean goAhead) {
        isGoAhead = goAhead;
    }

    private boolean isGoAhead = false;
    private boolean iszd;
    private int gold;
    private PAGImageView like_dh, watch_dh;
    /**
     * The second popup reference is built once by showBingWatchChaseTheDrama. While it is
     * non-null, the same retention popup is reused.
     */
    private BasePopupView basePopupView, basePopupViewChaseTheDropToRetain;
    private ChaseTheDramaToRetainPopup chaseTheDropToRetain;
    /**
     * Result of bingWatchBack. It is false only when the retention popup was just shown.
     */
    private boolean systemBackBingWatch;
    private RelativeLayout FWdramaHomepage;
    /**
     * Remaining auto-hide time. countDownEvent resets it to 8000 ms before each start.
     */
    private long timeLeftInMillis = 8000; // 倒计时时间（毫秒）
    /**
     * True from the start of a countdown until onFinish. countDownEvent uses it to cancel a
     * countdown that is still running before it starts a new one.
     */
    private boolean timerRunning = false; // 是否正在进行倒计时
    /**
     * Updated from the engine's playback state callback. dataViewVisible uses it to choose between
     * the play icon and the pause icon.
     */
    private boolean isPlaying = true;//播放状态
    /**
     * Current playback position in whole seconds, written by the progress timer.
     */
    private int time;//播放到当前时间的总秒数
    /**
     * Makes the upload for passing the record position go out once. It is set before the request
     * is sent, and onResume clears it so that each return to the page can upload again.
     */
    private boolean synPlayHistory = false;
    /**
     * Set when the 75% upload goes out and cleared if it fails, so only a failed upload is sent
     * again.
     */
    private boolean synPlayHistorySeven = false;
    private Handler mHandler = new Handler();
    /**
     * Whether the overlay controls are showing. A tap on the video toggles it, and the countdown's
     * onTick reads it.
     */
    private boolean isShowView = false;
    int threadNum = 0;
    /**
     * The episode this page plays. The like and chase handlers change its flags in place, and
     * other screens read them through the getter.
     */
    private WatchEpisodeBean.RecordsBean recordsBean;
    /**
     * Episode list handed over by the activity. It may be null. It provides the videoId for the
     * DetailsApi fallback and receives the chase flag updates.
     */
    private List<WatchEpisodeBean.RecordsBean> records;
    public TTVideoEngine getTtVideoEngine() {
        return ttVideoEngine;
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor. This one sets
     * none of the fields that the argument constructor fills in.
     */
    public DramaSeriesFragment() {
    }

    /**
     * detailsPosition is this page's index in the activity pager, and play and upload decisions
     * compare it with the pager's current item. An episodeNo of -1 selects the retention-aware
     * close button. tPlaybackTime is a resume point in milliseconds, or -1 to start from the
     * beginning. The record must be non-null, because its name is logged here.
     */
    @SuppressLint({"ValidFragment", "LongLogTag"})
    public DramaSeriesFragment(int detailsPosition, WatchEpisodeBean.RecordsBean record, WatchEpisodeBean bean,
                               String videoCover, DramaSeriesActivity activity, int episodeNo, String videoName,
                               List<WatchEpisodeBean.RecordsBean> records, int tPlaybackTime, int episodesNumber, int recommend) {
        this.position = detailsPosition;
        this.recordsBean = record;
        this.videoCover = videoCover;
        this.activity = activity;
        this.playEpisode = episodeNo;
        Log.e("Tag", recordsBean.getName());
        this.videoName = videoName;
        this.bean = bean;
        this.records = records;
        this.tPlaybackTime = tPlaybackTime;
        this.videoEpisodeNo = episodesNumber;
        this.recommend = recommend;
    }
    /**
     * Page data for the whole series. Its record count bounds auto-advance and its total feeds the
     * episode label.
     */
    private WatchEpisodeBean bean;
    private int position;
    /**
     * Resume point in milliseconds, or -1.
     */
    private int tPlaybackTime;
    private int playEpisode;
    private int videoEpisodeNo;
    /**
     * Cover URL for the small poster and the retention popup. initViewData may replace it from
     * DetailsApi.
     */
    private String videoCover;
    /**
     * Returns null until showBingWatchChaseTheDrama has built the popup.
     */
    public ChaseTheDramaToRetainPopup getChaseTheDramaToRetainPopup() {
        return chaseTheDropToRetain;
    }
    private ImageView watch_cover;
    /**
     * When true, onResume does not auto-play, just like isGoAhead.
     */
    public boolean isSubscriberTelegram() {
        return isSubscriberTelegram;
    }

    public void setSubscriberTelegram(boolean subscriberTelegram) {
        isSubscriberTelegram = subscriberTelegram;
    }

    public WatchEpisodeBean.RecordsBean getRecordsBean() {
        return recordsBean;
    }

    /**
     * The cover stays visible over locked episodes and is hidden at the first rendered frame of
     * unlocked ones.
     */
    public ImageView getWatch_cover() {
        return watch_cover;
    }

    /**
     * Only inflates the layout and binds the views. The engine and the listeners are wired in
     * onViewCreated, which needs these fields to be set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_watch, container, false);
        surfaceView = view.findViewById(R.id.sfView);
        watch_kj = view.findViewById(R.id.watch_kj);

        wvl_null = view.findViewById(R.id.wvl_null);
        video_play = view.findViewById(R.id.video_play);
        video_pause = view.findViewById(R.id.video_pause);
        watch_video_anthology = view.findViewById(R.id.watch_video_anthology);
        wv_name = view.findViewById(R.id.wv_name);
        wv_intro = view.findViewById(R.id.wv_intro);
        watch_fm = view.findViewById(R.id.watch_fm);
        watch_like_number = view.findViewById(R.id.watch_like_number);
        watch_running_number = view.findViewById(R.id.watch_running_number);
        watch_cover = view.findViewById(R.id.watch_cover);//封面
        tv_seekBar = view.findViewById(R.id.nifty_slider);
        watch_end_time = view.findViewById(R.id.watch_end_time);
        watch_start_time = view.findViewById(R.id.watch_start_time);
        watch_close = view.findViewById(R.id.watch_close);
        ll_like_jj = view.findViewById(R.id.ll_like_jj);
        like_dh = view.findViewById(R.id.like_dh);
        ll_like_image = view.findViewById(R.id.deatilsLikeImage);

        ll_bingWatch = view.findViewById(R.id.ll_BingWatch);
        ll_watch1_image = view.findViewById(R.id.ll_watch1_image);

        watch_dh = view.findViewById(R.id.watch_dh);
        FWdramaHomepage = view.findViewById(R.id.fw_DramaHomepage);
        rl_watch_first = view.findViewById(R.id.rl_watch_first);
        watch_gd_rr = view.findViewById(R.id.watch_gd_rr);
        wc_seek_ll = view.findViewById(R.id.wc_seek_ll);
        watch_gdName = view.findViewById(R.id.watch_gdName);
        watchShare = view.findViewById(R.id.watchShare);
        watchSharetext = view.findViewById(R.id.watchSharetext);
        watchNumber = view.findViewById(R.id.watchNumber);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of the whole host window, not just
        // this fragment's views.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // onResume registers as well, and EventBus throws when the same subscriber registers
        // twice, so each call checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Cleared so that a re-created view can send its own 10-second play-point report.
        ismd = false;
        String videoCover = recordsBean.getCover();
        // The cover stays over the surface until onRenderStart hides it at the first frame.
        Glide.with(this).load(videoCover).into(watch_cover);
        //精选剧集封面不显示处理
        if ("1".equals(recordsBean.getPublishStatus())) {
            watch_cover.setVisibility(View.GONE);
        }
        // Unless recommend is -1, the first pager page hides the cover at once when it holds
        // episode 1.
        if (recommend != -1) {
            if (activity.vPager.getCurrentItem()==0&&recordsBean.getEpisodeNo()==1){
                watch_cover.setVisibility(View.GONE);
            }
        }
        // The engine must exist before the calls that follow. initViewData binds its display mode,
        // and the timers and callbacks all dereference ttVideoEngine. initClick comes last, once
        // the views and data are in place.
        initTTVideoEnginePlay();
        initViewData();
        setPlaybackProgress();
        ttVideoEngineCallback();
        videoEngineInfoListener();
        seekBarRefresh();
        initClick();
    }

    /**
     * Logs the cache-hit size that the engine reports under the mdlhitcachesize key.
     * initTTVideoEnginePlay installs a listener with the same body earlier, and this call runs
     * later in onViewCreated.
     */
    private void videoEngineInfoListener() {
        ttVideoEngine.setVideoEngineInfoListener(new VideoEngineInfoListener() {
            @Override
            public void onVideoEngineInfos(VideoEngineInfos videoEngineInfos) {
                if (videoEngineInfos == null) {
                    return;
                }
                if (videoEngineInfos.getKey().equals("mdlhitcachesize")) {
                    videoEngineInfos.getUsingMDLPlayTaskKey();
                    int usingMdlHitCacheSize = videoEngineInfos.getUsingMDLHitCacheSize();
                    Log.d("是否命中缓存",usingMdlHitCacheSize+"");
                }
            }
        });
    }

    /**
     * Despite its name, it only sets the chased icon on the chase button, without animation.
     */
    private void setLikeAnimation() {
        setUnLikeAnimation(ll_watch1_image, R.mipmap.collect_on_32px);
    }

    /**
     * Starts a 1-second timer with no initial delay that mirrors the engine position into the
     * label and the slider, and attaches the drag handler that seeks. Example: a position of
     * 3725000 ms gives 3725 s, split into hours 1, minutes 2 and seconds 5, which is shown as
     * "01:02:05".
     */
    private void seekBarRefresh() {
        // Timer tasks run on the Timer's own background thread, so every view update below is
        // posted through runOnUiThread.
        timer = new Timer("定時器綫程數");
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (ttVideoEngine == null) {
                    return;
                }
                // Once 10 000 ms have been watched, the play point is reported. The flag is set
                // when the request goes out and cleared if it fails, so only a failed report is sent again.
                if (ttVideoEngine.getWatchedDuration() >= 10000&&!ismd ) {
                    ismd = true;
                    PostRequest postRequest = EasyHttp.post(getActivity());
                    PlaybackBurialPointApi api = new PlaybackBurialPointApi(recordsBean.getVideoId(),
                            "1", recordsBean.getId(), recordsBean.getEpisodeNo());
                    postRequest.api(api).request(new HttpCallbackProxy<HttpData<PlayHistoryApi.DataBean>>(activity) {
                        @Override
                        public void onHttpSuccess(HttpData<PlayHistoryApi.DataBean> result) {
                            super.onHttpSuccess(result);
                            ismd = true;
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            super.onHttpFail(e);
                            ismd = false;
                        }
                    });
                }
                // Computed on the timer thread. The Runnable captures the split values as
                // effectively final locals.
                int currentDuration = ttVideoEngine.getCurrentPlaybackTime();
                int currentDurationS = currentDuration / 1000;
                int hours = currentDurationS / 3600;
                int minutes = (currentDurationS % 3600) / 60;
                int seconds = currentDurationS % 60;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Under an hour the format is mm:ss, so 125 s becomes "02:05".
                        if (hours >= 1) {
                            formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                        } else {
                            formattedTime = String.format("%02d:%02d", minutes, seconds);
                        }
                        watch_start_time.setText(formattedTime);
                        tv_seekBar.setValue(currentDurationS, false);
                    }
                });
            }
        }, 0L, 1000L); // 每隔1000毫秒 执行 timerTask
        // newduration is still 0 at this point, so the label starts at "00:00".
        setSeekBarText();
        tv_seekBar.setOnValueChangeListener(new NiftySlider.OnValueChangeListener() {
            @Override
            public void onValueChange(NiftySlider view, float value, boolean fromUser) {
                // fromUser filters out the timer's own setValue calls, which would otherwise
                // trigger a seek every second. The value maps linearly onto the duration. Example:
                // with a duration of 120000 ms the bound is 120, and dragging to 30 seeks to
                // 120000 * 30 / 120 = 30000 ms.
                if (fromUser && duration != 0) {
                    newduration = (int) (duration * value / tv_seekBar.getValueTo());
                    ttVideoEngine.seekTo(newduration, new SeekCompletionListener() {
                        @Override
                        public void onCompletion(boolean success) {
                        }
                    });
                    ttVideoEngine.setVideoEngineInfoListener(new VideoEngineInfoListener() {
                        @Override
                        public void onVideoEngineInfos(VideoEngineInfos videoEngineInfos) {
                            TextUtils.equals(videoEngineInfos.getKey(), "renderSeekComplete");
                        }
                    });
                    // Shows the seek target right away instead of waiting for the next timer tick.
                    setSeekBarText();

                }
            }
        });

    }
    /**
     * Formats newduration, the last seek target, as mm:ss below an hour and hh:mm:ss from an hour
     * up. Examples: 59000 gives "00:59", 3599000 gives "59:59" and 3600000 gives "01:00:00".
     */
    private void setSeekBarText() {
        int currentTime = newduration / 1000;
        if (currentTime <= 0) {
            watch_start_time.setText("00:00");
        } else if (currentTime < 60) {
            String seconds = String.format("%02d", currentTime);
            watch_start_time.setText("00:" + seconds);
        } else if (currentTime < 3600) {
            String minutes = String.format("%02d", (currentTime % 3600) / 60);
            String seconds = String.format("%02d", currentTime % 60);
            watch_start_time.setText(minutes + ":" + seconds);
        } else {
            String hours = String.format("%02d", currentTime / 3600);
            String minutes = String.format("%02d", (currentTime % 3600) / 60);
            String seconds = String.format("%02d", currentTime % 60);
            watch_start_time.setText(hours + ":" + minutes + ":" + seconds);
        }
    }

    /**
     * 播放状态回调方法
     */
    private void ttVideoEngineCallback() {
        // Tracks the play state for the icons, sets the slider range and the end label once a
        // duration is known, and moves to the next page when an episode stops exactly at its end.
        ttVideoEngine.setVideoEngineCallback(new VideoEngineCallback() {
            @Override
            public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
                VideoEngineCallback.super.onPlaybackStateChanged(engine, playbackState);
                switch (playbackState) {
                    // Refreshes the slider bound, because the duration may only be known now.
                    case TTVideoEngine.PLAYBACK_STATE_STOPPED: {//播放停止，播完时自动切到下一集
                        isPlaying = false;
                        duration = ttVideoEngine.getDuration();
                        if (duration != 0) {
                            tv_seekBar.setValueTo(duration / 1000);
                        }
                        // When position + 1 equals the record count this is the last page, and
                        // there is no next page to move to.
                        if ((position + 1) != bean.getRecords().size()) {
                            duration = ttVideoEngine.getDuration();
                            Log.d("视频总时长", duration + "----" + ttVideoEngine.getCurrentPlaybackTime());
                            // The pager advances only when the current time equals the duration
                            // exactly. Example: at page 4 of 6, a stop at 59000 of 60000 ms leaves
                            // the page where it is. setCurrentItem with false switches pages
                            // without a smooth scroll.
                            if (duration == ttVideoEngine.getCurrentPlaybackTime()) {
                                activity.vPager.setCurrentItem(position + 1,false);
                            }
                        }
                        Log.i("播放状态", "停止");
                        // Replaces the resume point taken from tPlaybackTime, so a replay starts
                        // from 0.
                        ttVideoEngine.setStartTime(0);
                        ismd = false;
                        break;
                    }
                    // Example: a duration of 95000 ms gives 95 s, which is shown as "01:35" and
                    // becomes the slider bound.
                    case TTVideoEngine.PLAYBACK_STATE_PLAYING: {//播放开始
                        Log.i("播放状态", "开始");
                        isPlaying = true;
                        duration = ttVideoEngine.getDuration();
                        if (duration != 0) {
                            tv_seekBar.setValueTo(duration / 1000);
                        }
                        // Total length in whole seconds. The branches below use the same format as
                        // setSeekBarText.
                        int currentDurationS = duration / 1000;
                        if (currentDurationS <= 0) {
                            watch_end_time.setText("00:00");
                        } else if (currentDurationS < 60) {
                            String seconds = String.format("%02d", currentDurationS);
                            watch_end_time.setText("00:" + seconds);
                        } else if (currentDurationS < 3600) {
                            String minutes = String.format("%02d", (currentDurationS % 3600) / 60);
                            String seconds = String.format("%02d", currentDurationS % 60);
                            watch_end_time.setText(minutes + ":" + seconds);
                        } else {
                            String hours = String.format("%02d", currentDurationS / 3600);
                            String minutes = String.format("%02d", (currentDurationS % 3600) / 60);
                            String seconds = String.format("%02d", currentDurationS % 60);
                            watch_end_time.setText(hours + ":" + minutes + ":" + seconds);
                        }
                        break;
                    }
                    case TTVideoEngine.PLAYBACK_STATE_PAUSED: {//播放暂停
                        isPlaying = false;
                        Log.i("播放状态", "暂停");
                        break;
                    }
                    case TTVideoEngine.PLAYBACK_STATE_ERROR: {//播放出错
                        isPlaying = false;
                        Log.e("视频播放失败", "-----------");
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }

            @Override
            public void onLoadStateChanged(TTVideoEngine engine, int state) {
                Log.v("VideoPlay", "onLoadStateChanged " + engine + " " + state);
                // Load errors are only logged, together with AppLog's device id.
                if (state == TTVideoEngine.LOAD_STATE_ERROR) {//加载出错
                    Log.e("视频播放失败", "111");
                    Log.e("applog ID", AppLog.getDid());
                }
            }
            // Locked episodes keep the cover over the surface. Unlocked ones drop it once the
            // first frame is drawn.
            @Override
            public void onRenderStart(TTVideoEngine engine) {
                Log.v("VideoPlay", "onRenderStart " + engine);
                if (!recordsBean.isLockFlag()){
                    watch_cover.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(com.ss.ttvideoengine.utils.Error error) {
                VideoEngineCallback.super.onError(error);
                Log.e("播放失败", ""+error);
            }

            @Override
            public void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int playbackTime) {
                VideoEngineCallback.super.onCurrentPlaybackTimeUpdate(engine, playbackTime);

            }
        });
    }

    /**
     * 点击事件
     */
    private void initClick() {
        // Share requires a network connection. Without one it shows a styled toast and sends no
        // request.
        watchShare.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getContext())){
                    new StyleableToast.Builder(activity).text("当前无网络可用")
                            .cornerRadius(6)
                            .textSize(16)
                            .textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF))
                            .backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E ))
                            .show();
                    return;
                };
                // Both ids must be decimal strings, because Long.parseLong throws on anything
                // else, and these calls sit outside the try block below.
                Long videoId= Long.parseLong(recordsBean.getVideoId());
                Long episodeId=Long.parseLong(recordsBean.getId());
                //分享接口(分享)
                PostRequest postRequest = EasyHttp.post(getActivity());
                ShareApi settingApi = new ShareApi(videoId, episodeId);
                postRequest.api(settingApi).request(new HttpCallbackProxy<HttpData<ShareApi.Bean>>(activity){
                    @Override
                    public void onHttpSuccess(HttpData<ShareApi.Bean> data) {
                        super.onHttpSuccess(data);
                        try {
                            // The share popup opens only when the response and its data are
                            // non-null. Exceptions while it is built are logged to AliHaAdapter
                            // custom info and to Log.
                            if (Objects.nonNull(data)&& Objects.nonNull(data.getData())){
                                String Title = data.getData().getTitle();
                                String ImgUrl = data.getData().getImgUrl();
                                String Description = data.getData().getDescription();
                                String WebPageUrl = data.getData().getWebPageUrl();
                                XPopup.Builder builder = new XPopup.Builder(getActivity())
                                        .hasShadowBg(false);
                                BasePopupView popupView = builder.asCustom(new SharePopup(getActivity(), Title, ImgUrl, Description, WebPageUrl));
                                popupView.show();
                            }
                        }catch (Exception e){
                            // 请求过程中抛出的异常信息
                            AliHaAdapter.getInstance().addCustomInfo("分享请求异常", e.getMessage());
                            Log.e("分享接口请求异常",String.valueOf(e.getMessage()));
                        }
                    }
                });
            }
        });
        // Toggles the overlay. While the controls show, a tap hides them and brings back the
        // bottom bar. Otherwise the tap shows the controls, starts the 8-second auto-hide and
        // hides the bar.
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowView) {
                    dataViewGone();
                    watch_gd_rr.setVisibility(View.VISIBLE);
                } else {
                    dataViewVisible();
                    watch_gd_rr.setVisibility(View.GONE);
                }
            }
        });
        // Same toggle for the placeholder view, which replaces the video when publishStatus is
        // "1".
        wvl_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowView) {
                    dataViewGone();
                    watch_gd_rr.setVisibility(View.VISIBLE);
                } else {
                    dataViewVisible();
                    watch_gd_rr.setVisibility(View.GONE);
                }
            }
        });
        // Swaps the icons right away. isPlaying itself changes only when the engine reports the
        // paused state.
        video_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ttVideoEngine.pause();
                video_play.setVisibility(View.VISIBLE);
                video_pause.setVisibility(View.GONE);
            }
        });
        // A locked episode is paused instead of played, but the icons swap in either case.
        video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!recordsBean.isLockFlag()){
                    ttVideoEngine.play();
                }else {
                    ttVideoEngine.pause();
                }
                video_pause.setVisibility(View.VISIBLE);
                video_play.setVisibility(View.GONE);
            }
        });
        // A real episode number sends the close button straight back to MainActivity. The value -1
        // uses the chase-retention check below.
        if (playEpisode != -1) {//根据推荐字段区分
            watch_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyApplication.context, MainActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
            });
        } else {
            watch_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //未追剧
                    if ("0".equals(recordsBean.getIsChase())) {
                        // The retention popup appears only when all of these hold: the stored
                        // enable flag is 1, the stored entry-page string contains the genre number
                        // as a substring, the "Switch" flag is false, and the stored toast rule is
                        // at most the 1-based page number. Example: a rule of 3 at page index 2
                        // gives 3 <= 3, so the popup shows. Any other case finishes the activity.
                        int chaseTheDropToRetainGenr = activity.getChaseTheDramaRetentionGenr();
                        String ChaseTheDramaToRetainEntryPage = SPUtil.getSPString(MyApplication.context, "ChaseTheDramaToRetainEntryPage");
                        int ChaseTheDramaToRetainIsEnable = SPUtil.getSPInt(MyApplication.context, "ChaseTheDramaToRetainIsEnable");
                        int ChaseTheDramaToRetainToastRule = SPUtil.getSPInt(MyApplication.context, "ChaseTheDramaToRetainToastRule");
                        String genr = String.valueOf(chaseTheDropToRetainGenr);
                        //判断是不是有值且不为空
                        if (Objects.nonNull(ChaseTheDramaToRetainIsEnable)) {
                            if (Objects.equals(1, ChaseTheDramaToRetainIsEnable)) {
                                if (ChaseTheDramaToRetainEntryPage.contains(genr)) {
                                    if (!SPUtil.getSPBoolean(MyApplication.context, "Switch")) {
                                        if (ChaseTheDramaToRetainToastRule <= activity.vPager.getCurrentItem() + 1) {
                                            showBingWatchChaseTheDrama(recordsBean, videoCover, videoName, DramaSeriesFragment.this, chaseTheDropToRetainGenr);
                                            // Pauses before the popup appears, so the video does
                                            // not keep playing behind it.
                                            ttVideoEngine.pause();
                                            chaseTheDropToRetain.show();

                                        } else {
                                            getActivity().finish();
                                        }
                                    } else {
                                        getActivity().finish();
                                    }
                                } else {
                                    getActivity().finish();
                                }
                            } else {
                                getActivity().finish();
                            }
                        } else {
                            getActivity().finish();
                        }
                    } else {
                        getActivity().finish();
                    }
                }
            });
        }
        // In "Switch" mode the episode header ignores taps. Otherwise a tap opens episode
        // selection.
        if (SPUtil.getSPBoolean(MyApplication.context, "Switch")) {
            rl_watch_first.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            rl_watch_first.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectNum();
                }
            });

        }
        //点赞点击事件
        ll_like_jj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickDebounce.isRepeatClick(ll_like_jj))
                    return;
                like_dh.setVisibility(View.VISIBLE);
                ll_like_image.setVisibility(View.GONE);
                // The current flag picks between LikeApi and UnLikeApi. Any isLike value other
                // than 0 or 1 leaves the animation view showing and sends no request.
                if (recordsBean.getIsLike()==0){
                    PostRequest postRequest = EasyHttp.post(getActivity());
                    LikeApi likeApi = new LikeApi(2, recordsBean.getId());
                    postRequest.api(likeApi).request(new HttpCallbackProxy<HttpData<LikeApi.Bean>>(DramaSeriesFragment.this){

                        @Override
                        public void onHttpSuccess(HttpData<LikeApi.Bean> result) {
                            super.onHttpSuccess(result);
                            Log.i("点赞接口", "成功");
                            try {
                                int code = result.getCode();
                                // Only body code 200 sets the like flag and plays the like
                                // animation. Any other code restores the static icon unchanged.
                                if (Objects.equals(200, code)) {
                                    ll_like_jj.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                                    recordsBean.setIsLike(1);
                                    //点赞
                                    like_dh.setPath("assets://pag_like.pag");
                                    like_dh.setRepeatCount(1);
                                    like_dh.play();
                                    // The listener removes itself when the animation ends, so
                                    // repeated likes do not pile up listeners on the same view.
                                    like_dh.addListener(new PAGImageView.PAGImageViewListener() {
                                        @Override
                                        public void onAnimationStart(PAGImageView pagImageView) {
                                        }

                                        @Override
                                        public void onAnimationEnd(PAGImageView pagImageView) {
                                            like_dh.clearAnimation();
                                            like_dh.setVisibility(View.GONE);
                                            ll_like_image.setVisibility(View.VISIBLE);
                                            setUnLikeAnimation(ll_like_image,R.mipmap.like_liang);
                                            like_dh.removeListener(this);
                                        }

                                        @Override
                                        public void onAnimationCancel(PAGImageView pagImageView) {
                                        }

                                        @Override
                                        public void onAnimationRepeat(PAGImageView pagImageView) {
                                        }

                                        @Override
                                        public void onAnimationUpdate(PAGImageView pagImageView) {

                                        }
                                    });
                                } else {
                                    like_dh.setVisibility(View.GONE);
                                    ll_like_image.setVisibility(View.VISIBLE);
                                }
                            }catch (Exception e){
                                AliHaAdapter.getInstance().addCustomInfo("点赞异常", e.getMessage());
                                Log.e("点赞接口请求异常",String.valueOf(e.getMessage()));
                            }
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            super.onHttpFail(e);
                            // Network failure restores the static icon, and isLike stays as it
                            // was.
                            like_dh.setVisibility(View.GONE);
                            ll_like_image.setVisibility(View.VISIBLE);
                        }
                    });


                }else if (recordsBean.getIsLike()==1){
                    //取消点赞
                    PostRequest postRequest = EasyHttp.post(getActivity());
                    UnLikeApi unLikeApi = new UnLikeApi(2, recordsBean.getId());
                    postRequest.api(unLikeApi).request(new HttpCallbackProxy<HttpData<UnLikeApi.Bean>>(DramaSeriesFragment.this){

                        @Override
                        public void onHttpSuccess(HttpData<UnLikeApi.Bean> result) {
                            super.onHttpSuccess(result);
                            // Unlike takes effect on any successful HTTP response, without
                            // checking the body code.
                            try {
                                Log.i("取消点赞接口","成功");
                                recordsBean.setIsLike(0);
                                //取消点赞
                                like_dh.setPath("assets://pag_unwatch.pag");
                                like_dh.setRepeatCount(1);
                                like_dh.play();
                                like_dh.addListener(new PAGImageView.PAGImageViewListener() {
                                    @Override
                                    public void onAnimationStart(PAGImageView pagImageView) {
                                    }

                                    @Override
                                    public void onAnimationEnd(PAGImageView pagImageView) {
                                        like_dh.clearAnimation();
                                        like_dh.setVisibility(View.GONE);
                                        ll_like_image.setVisibility(View.VISIBLE);
                                        setUnLikeAnimation(ll_like_image,R.mipmap.like_32px);
                                        like_dh.removeListener(this);
                                    }

                                    @Override
                                    public void onAnimationCancel(PAGImageView pagImageView) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(PAGImageView pagImageView) {
                                    }

                                    @Override
                                    public void onAnimationUpdate(PAGImageView pagImageView) {

                                    }
                                });
                            }catch (Exception e){
                                AliHaAdapter.getInstance().addCustomInfo("取消点赞异常", e.getMessage());
                                Log.e("取消点赞接口请求异常",String.valueOf(e.getMessage()));
                            }
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            super.onHttpFail(e);
                            like_dh.setVisibility(View.GONE);
                            ll_like_image.setVisibility(View.VISIBLE);
                        }
                    });

                }

            }
        });
        //追剧点击事件
        ll_bingWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounced. Unchased shows are chased at once, while chased shows first open
                // CancelBingWatchPopup with this fragment.
                if (ClickDebounce.isRepeatClick(ll_bingWatch))//判断点击频繁
                    return;
                if ("0".equals(recordsBean.getIsChase())) {//未收藏的点击操作
                    bingWatchVideo();
                } else {//取消收藏的点击
                    XPopup.Builder builder = new XPopup.Builder(getActivity())
                            .dismissOnTouchOutside(true);
                    BasePopupView popupView = builder.asCustom(new CancelBingWatchPopup(getActivity(), 4, DramaSeriesFragment.this, null, 0, null));
                    popupView.show();
                }
            }
        });
    }

    /**
     * description:拦截返回键后去调弹窗
     */
    public boolean bingWatchBack() {
        //未追剧
        if ("0".equals(recordsBean.getIsChase())) {
            int chaseTheDropToRetainGenr = activity.getChaseTheDramaRetentionGenr();
            String ChaseTheDramaToRetainEntryPage = SPUtil.getSPString(MyApplication.context, "ChaseTheDramaToRetainEntryPage");
            int ChaseTheDramaToRetainIsEnable = SPUtil.getSPInt(MyApplication.context, "ChaseTheDramaToRetainIsEnable");
            int ChaseTheDramaToRetainToastRule = SPUtil.getSPInt(MyApplication.context, "ChaseTheDramaToRetainToastRule");
            String genr = String.valueOf(chaseTheDropToRetainGenr);
            //判断是不是有值且不为空
            if (Objects.nonNull(ChaseTheDramaToRetainIsEnable)) {
                if (Objects.equals(1, ChaseTheDramaToRetainIsEnable)) {
                    if (ChaseTheDramaToRetainEntryPage.contains(genr)) {
                        if (!SPUtil.getSPBoolean(MyApplication.context, "Switch")) {
                            if (ChaseTheDramaToRetainToastRule <= activity.vPager.getCurrentItem() + 1) {
                                showBingWatchChaseTheDrama(recordsBean, videoCover, videoName, DramaSeriesFragment.this, chaseTheDropToRetainGenr);
                                ttVideoEngine.pause();
                                chaseTheDropToRetain.show();
                                systemBackBingWatch = false;
                            } else {
                                systemBackBingWatch = true;
                            }
                        } else {
                            systemBackBingWatch = true;
                        }
                    } else {
                        systemBackBingWatch = true;
                    }
                } else {
                    systemBackBingWatch = true;
                }
            } else {
                systemBackBingWatch = true;
            }
        } else {
            systemBackBingWatch = true;
        }
        return systemBackBingWatch;
    }

    /**
     * descriptions:追剧接口
     */
    public void bingWatchVideo() {
        PostRequest postRequest = EasyHttp.post(getActivity());
        BingWatchApi bingWatchApi = new BingWatchApi(recordsBean.getVideoId());
        postRequest.api(bingWatchApi).request(new HttpCallbackProxy<HttpData<BingWatchApi.Bean>>(DramaSeriesFragment.this) {

            @Override
            public void onHttpSuccess(HttpData<BingWatchApi.Bean> result) {
                super.onHttpSuccess(result);
                try {
                    int code = result.getCode();
                    if (Objects.equals(200, code)) {
                        ll_watch1_image.setVisibility(View.GONE);
                        watch_dh.setVisibility(View.VISIBLE);
                        ll_bingWatch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        XPopup.Builder builder = new XPopup.Builder(activity)
                                .dismissOnTouchOutside(true).
                                shadowBgColor(activity.getColor(R.color.transparent));
                        BasePopupView popupView = builder.asCustom(new BingWatchSuccessPopup(activity));
                        popupView.show();
                        watch_dh.setPath("assets://pag_watch.pag");
                        watch_dh.setRepeatCount(1);
                        watch_dh.play();
                        // Marks every page of this series as chased, so the other fragments in the
                        // pager see the new state.
                        for (WatchEpisodeBean.RecordsBean bean1:bean.getRecords()) {
                            bean1.setIsChase("1");
                        }
                        if (records!=null) {
                            for (WatchEpisodeBean.RecordsBean bean1 : records) {
                                bean1.setIsChase("1");
                                // The event is posted inside the loop, so it goes out once for
                                // every element, each time carrying the whole list.
                                EventBus.getDefault().post(new DetailsUnlockEpisodesEvent(records));
                            }
                        }
                        EventBus.getDefault().post(new TheaterBingWatchEvent(recordsBean.getVideoId(), "1"));
                        // position + 1 is the 1-based episode number of this page.
                        EventBus.getDefault().post(new DetailsEvent(position+1,recordsBean.getIsChase()));

                        EventBus.getDefault().post(new IsBingWatchEvent("追剧成功",recordsBean.getVideoId()));
                        // The listener is added after play() has started. When the animation ends
                        // it restores the static chased icon and removes itself.
                        watch_dh.addListener(new PAGImageView.PAGImageViewListener() {
                            @Override
                            public void onAnimationStart(PAGImageView pagImageView) {

                            }

                            @Override
                            public void onAnimationEnd(PAGImageView pagImageView) {
                                watch_dh.clearAnimation();
                                watch_dh.setVisibility(View.GONE);
                                ll_watch1_image.setVisibility(View.VISIBLE);
                                setLikeAnimation();
                                watch_dh.removeListener(this);

                            }

                            @Override
                            public void onAnimationCancel(PAGImageView pagImageView) {

                            }

                            @Override
                            public void onAnimationRepeat(PAGImageView pagImageView) {

                            }

                            @Override
                            public void onAnimationUpdate(PAGImageView pagImageView) {

                            }
                        });

                    }
                } catch (Exception e) {
                    // 请求过程中抛出的异常信息
                    AliHaAdapter.getInstance().addCustomInfo("追剧异常", e.getMessage());
                    Log.e("追剧接口请求异常", String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /**
     * description:取消追剧接口
     */
    public void cancelBingWatch() {
        // Unchases the show. Nothing changes unless the response code is 200; then it clears the
        // flags, shows the popup, posts the events and plays the animation.
        PostRequest postRequest = EasyHttp.post(getActivity());
        UnBingWatchApi unBingWatchApi = new UnBingWatchApi(recordsBean.getVideoId());
        postRequest.api(unBingWatchApi).request(new HttpCallbackProxy<HttpData<UnBingWatchApi.Bean>>(DramaSeriesFragment.this) {
            @Override
            public void onHttpSuccess(HttpData<UnBingWatchApi.Bean> result) {
                super.onHttpSuccess(result);
                try {
                    int Code = result.getCode();
                    if (!Objects.equals(200, Code)) {
                        return;
                    }
                    ll_watch1_image.setVisibility(View.GONE);
                    watch_dh.setVisibility(View.VISIBLE);
                    // Clears the chase flag on every page of the series, mirroring what
                    // bingWatchVideo does on success.
                    for (WatchEpisodeBean.RecordsBean bean1:bean.getRecords()) {
                        bean1.setIsChase("0");
                    }
                    if (records!=null) {
                        for (WatchEpisodeBean.RecordsBean bean1 : records) {
                            bean1.setIsChase("0");
                            EventBus.getDefault().post(new DetailsUnlockEpisodesEvent(records));
                        }
                    }
                    XPopup.Builder builder = new XPopup.Builder(getActivity())
                            .dismissOnTouchOutside(true).shadowBgColor(getActivity().getColor(R.color.transparent));
                    BasePopupView popupView = builder.asCustom(new UnBingWatchCancePopup(getActivity()));
                    popupView.show();
                    EventBus.getDefault().post(new TheaterBingWatchEvent(recordsBean.getVideoId(), "0"));
                    EventBus.getDefault().post(new DetailsEvent(position+1,recordsBean.getIsChase()));
                    EventBus.getDefault().post(new IsBingWatchEvent("取消追剧",recordsBean.getVideoId()));
                    // Plays the un-chase animation, whose end listener sets the unchased icon.
                    watch_dh.setPath("assets://pag_unlike.pag");
                    watch_dh.setRepeatCount(1);
                    watch_dh.play();
                    watch_dh.addListener(new PAGImageView.PAGImageViewListener() {
                        @Override
                        public void onAnimationStart(PAGImageView pagImageView) {

                        }

                        @Override
                        public void onAnimationEnd(PAGImageView pagImageView) {
                            watch_dh.clearAnimation();
                            watch_dh.setVisibility(View.GONE);
                            ll_watch1_image.setVisibility(View.VISIBLE);
                            setUnLikeAnimation(ll_watch1_image,R.mipmap.collect_32px);
                            watch_dh.removeListener(this);
                        }

                        @Override
                        public void onAnimationCancel(PAGImageView pagImageView) {

                        }

                        @Override
                        public void onAnimationRepeat(PAGImageView pagImageView) {

                        }

                        @Override
                        public void onAnimationUpdate(PAGImageView pagImageView) {

                        }
                    });

                }catch (Exception e){
                    // 请求过程中抛出的异常信息
                    AliHaAdapter.getInstance().addCustomInfo("取消追剧异常", e.getMessage());
                    Log.e("取消追剧接口请求异常",String.valueOf(e.getMessage()));
                }
            }
        });
    }
    /**
     * 初始化视图数据
     */
    @SuppressLint("ResourceType")
    private void initViewData() {
        //背景灰度
        int colorId = MyApplication.context.getColor(R.color.color_A6DDDDDD);
        // 221 of 255 is about 87% opacity. compo1 lays that translucent grey over black, which
        // gives an opaque thumb color. The inactive track uses an alpha of 100.
        int compo = ColorUtils.setAlphaComponent(colorId, 221);
        int compo1 = ColorUtils.compositeColors(compo, Color.BLACK);
        int compo2 = ColorUtils.setAlphaComponent(Color.WHITE, 221);
        int inactiveTrackColor = ColorUtils.setAlphaComponent(MyApplication.context.getColor(R.color.color_2E2E2E), 100);
        // The effect animates the slider from the source values (track 14, no thumb) to the target
        // values (track 30, thumb 20 by 40, radius 8) with the given interpolator.
        AnimationEffect effect = new AnimationEffect(tv_seekBar);
        effect.setSrcTrackHeight(14);
        effect.setSrcThumbHeight(0);
        effect.setSrcThumbWidth(0);
        effect.setSrcThumbRadius(0);
        effect.setSrcThumbColor(compo1);
        effect.setSrcTrackColor(compo2);
        effect.setSrcInactiveTrackColor(inactiveTrackColor);
        effect.setTargetTrackHeight(30);
        effect.setTargetThumbHeight(40);
        effect.setTargetThumbWidth(20);
        effect.setTargetThumbRadius(8);
        effect.setTargetThumbColor(Color.WHITE);
        effect.setTargetTrackColor(ColorUtils.setAlphaComponent(Color.WHITE, 221));
        effect.setTargetInactiveTrackColor(ColorUtils.setAlphaComponent(MyApplication.context.getColor(R.color.color_2E2E2E), 221));
        effect.setInterpolator(new FastOutLinearInInterpolator());
        tv_seekBar.setEffect(effect);
        // The static tints repeat the source colors of the effect.
        tv_seekBar.setTrackTintList(ColorStateList.valueOf(compo2));
        tv_seekBar.setTrackInactiveTintList(ColorStateList.valueOf(inactiveTrackColor));
        tv_seekBar.setThumbTintList(ColorStateList.valueOf(compo1));
        tv_seekBar.setThumbElevation(0f);
        ttVideoEngine.setDisplayMode(surfaceView, 2);
        // When the constructor already supplied the name, the cover comes from the constructor as
        // well. Otherwise both are fetched from DetailsApi with the first record's videoId.
        if (videoName != null) {
            wv_name.setText(videoName);
            watch_gdName.setText(videoName);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));//设置圆角图片
            Glide.with(getContext()).load(videoCover).apply(requestOptions).into(watch_fm);
        } else {
            // When records is null the method returns early. That skips the counts, the episode
            // label, the "Switch" handling and the like and chase icon refresh below.
            if (Objects.isNull(records)) {
                AliHaAdapter.getInstance().addCustomInfo("剧详情records异常", "records为空");
                Toast.makeText(activity,"当前网络繁忙，请稍后再试",Toast.LENGTH_SHORT).show();
                return;
            }else {
                PostRequest postRequest = EasyHttp.post(getActivity());
                DetailsApi detailsApi = new DetailsApi(records.get(0).getVideoId());
                postRequest.api(detailsApi).request(new HttpCallbackProxy<HttpData<DetailsApi.Bean>>(DramaSeriesFragment.this) {

                    @Override
                    public void onHttpSuccess(HttpData<DetailsApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            if (Objects.nonNull(result.getData())) {
                                // Writes the fields as well as the views, so a later selectNum
                                // passes the fetched name.
                                videoCover = result.getData().getCover();
                                videoName = result.getData().getName();
                                Log.i("名字2",videoName);
                                wv_name.setText(videoName);
                                watch_gdName.setText(videoName);
                                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));//设置圆角图片
                                Glide.with(getContext()).load(videoCover).apply(requestOptions).into(watch_fm);
                            }
                        }catch (Exception e){
                            // 请求过程中抛出的异常信息
                            AliHaAdapter.getInstance().addCustomInfo("剧详情异常", e.getMessage());
                            Log.e("剧详情接口请求异常",String.valueOf(e.getMessage()));
                        }
                    }
                });
            }
        }
        // The counts are strings from the record and are shown exactly as received.
        watchNumber.setText(recordsBean.getChaseTotal());
        watchSharetext.setText(recordsBean.getShareTotal());
        String name = recordsBean.getName();
        wv_intro.setText(name);
        String likeTotal = recordsBean.getLikeTotalV2();
        watch_like_number.setText(likeTotal);
        episodeNo = recordsBean.getEpisodeNo();
        total = bean.getTotal();
        // "Switch" mode hides the like, chase, share and episode-list controls and shows a plain
        // label. Otherwise the label reads, for example, "正在播放第3集 · 共20集" for episode 3 of 20.
        if (SPUtil.getSPBoolean(getContext(), "Switch")) {
            watch_running_number.setText("正在播放");
            watch_video_anthology.setVisibility(View.GONE);
            ll_like_jj.setVisibility(View.GONE);
            ll_bingWatch.setVisibility(View.GONE);
            watchShare.setVisibility(View.GONE);
        } else {
            ll_like_jj.setVisibility(View.VISIBLE);
            ll_bingWatch.setVisibility(View.VISIBLE);
            watch_running_number.setText("正在播放第" + episodeNo + "集 · 共" + bean.getTotal() + "集");
            watch_video_anthology.setVisibility(View.VISIBLE);
            watchShare.setVisibility(View.VISIBLE);
            // Both targets open DetailsActivity with the pager's current 1-based page, not this
            // fragment's position, and store that page under "tongbuplay". Example: page index 4
            // is passed as "5".
            FWdramaHomepage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position= activity.vPager.getCurrentItem() ;
                    Log.i("集数",""+(position+1));
                    Intent intent  = new Intent(MyApplication.context, DetailsActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("viewPagerPosition", (position+1) + "");
                    SPUtil.putSPString(MyApplication.context, "tongbuplay", activity.vPager.getCurrentItem() + 1+"");
                    bundle.putString("CurrentEpisode", (position+1) + "");
                    bundle.putString("detailsVideoId", recordsBean.getVideoId());
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            });
            watch_gd_rr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position= activity.vPager.getCurrentItem() ;
                    Log.i("集数",""+(position+1));
                    Intent intent  = new Intent(MyApplication.context, DetailsActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("viewPagerPosition", (position+1) + "");
                    SPUtil.putSPString(MyApplication.context, "tongbuplay", activity.vPager.getCurrentItem() + 1+"");
                    bundle.putString("CurrentEpisode", (position+1) + "");
                    bundle.putString("detailsVideoId", recordsBean.getVideoId());
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            });
        }
        gold = recordsBean.getGold();
        // Fills both icons from the record flags, so the first frame already shows the right
        // state.
        setIsLike();
        setIsChase();
    }

    /**
     * 视频是否追剧后调用该方法
     */
    public void setIsChase() {
        String isChase;
        isChase = recordsBean.getIsChase();
        if (ll_watch1_image != null) {
            if ("1".equals(isChase)) {
                setLikeAnimation();
            } else if ("0".equals(isChase)) {
                setUnLikeAnimation(ll_watch1_image,R.mipmap.collect_32px);
            }
        }
    }

    /**
     * Only swaps the image resource, without any animation. It is used for both the like icon and
     * the chase icon.
     */
    private void setUnLikeAnimation(ImageView view ,int resId) {
        view.setImageResource(resId);
    }

    /**
     * 设置追剧状态
     */
    public void setChaseState(String isChase) {
        recordsBean.setIsChase(isChase);
        if ("1".equals(isChase)) {
            EventBus.getDefault().post(new IsBingWatchEvent("追剧成功",recordsBean.getVideoId()));
        }else if ("0".equals(isChase)){
            EventBus.getDefault().post(new IsBingWatchEvent("取消追剧",recordsBean.getVideoId()));
        }
        for (WatchEpisodeBean.RecordsBean records : activity.records) {
            records.setIsChase(isChase);
        }
    }

    /**
     * description:是否点赞
     */
    public void setIsLike() {
        int isChase;

        isChase = recordsBean.getIsLike();
        if (isChase == 1){
            setUnLikeAnimation(ll_like_image,R.mipmap.like_liang);
        }else if (isChase == 0){
            setUnLikeAnimation(ll_like_image,R.mipmap.like_32px);
        }
    }



    /**
     * ttVideoEngine视频播放
     */
    private void initTTVideoEnginePlay() {
        ttVideoEngine = TTVideoEngineSingleton.getInstance(activity);
        // The engine assigned here belongs to this fragment alone, and onDestroy releases it.
        ttVideoEngine = new TTVideoEngine(getContext(), 0);
        ttVideoEngine.setSurfaceHolder(surfaceView.getHolder());
        ttVideoEngine.setIntOption(21, 1);
        // Unpublished episodes with status "1" show the placeholder, and no video source is
        // configured for them.
        if ("1".equals(recordsBean.getPublishStatus())) {
            wvl_null.setVisibility(View.VISIBLE);
        } else {
            surfaceView.setVisibility(View.VISIBLE);
            wvl_null.setVisibility(View.GONE);
            activity.vPager.setVisibility(View.VISIBLE);
            // Built from the record's vid and play token with the h264 codec at the SuperHigh
            // resolution. It replaces the shared static source.
            strategySource = new VidPlayAuthTokenSource.Builder()
                    .setVid(recordsBean.getVid())
                    .setPlayAuthToken(recordsBean.getPlayAuthToken())
                    .setEncodeType("h264")
                    .setResolution(Resolution.SuperHigh)
                    .build();
            ttVideoEngine.setStrategySource(strategySource);
            Log.d("aaa",recordsBean.getVid());
            //播放数据源同preRender时保持一致，即playAuthToken/vid字符串完全相同
            TTVideoEngine preRenderEngine = TTVideoEngine.getPreRenderEngine(strategySource);
            // When an engine already pre-rendered this exact source, that engine is told to play.
            if (preRenderEngine != null) {
                preRenderEngine.play();
                Log.d("preRenderEngine不为空",preRenderEngine+"");
            } else {
                Log.d("preRenderEngine为空",preRenderEngine+"");
            }
            ttVideoEngine.setVideoEngineInfoListener(new VideoEngineInfoListener() {
                @Override
                public void onVideoEngineInfos(VideoEngineInfos videoEngineInfos) {
                    if (videoEngineInfos == null) {
                        return;
                    }
                    if (videoEngineInfos.getKey().equals("mdlhitcachesize")) {
                        videoEngineInfos.getUsingMDLPlayTaskKey();
                        int usingMdlHitCacheSize = videoEngineInfos.getUsingMDLHitCacheSize();
                        Log.d("是否命中缓存",usingMdlHitCacheSize+"");
                    }
                }
            });
        }
        // Keeps the display awake while the surface stays attached.
        surfaceView.setKeepScreenOn(true);
        Log.i("状态", isFirst + "");
        Log.i("播放进度", tPlaybackTime + "");
        // Starts one second before the saved point. Example: a resume point of 65000 ms starts at
        // 64000 ms.
        if (tPlaybackTime != -1) {
            ttVideoEngine.setStartTime(tPlaybackTime - 1000);
        }
    }

    /**
     * 播放进度上报
     */
    private void setPlaybackProgress() {
        Long videoId = Long.parseLong(recordsBean.getVideoId());
        Long isChase = Long.parseLong(String.valueOf((recordsBean.getIsChase())));
        Long seconds = TimeUnit.MILLISECONDS.toSeconds(time);
        long episodeId = Long.parseLong(recordsBean.getId());
        // Stores the 1-based page number under "tongbuplay". A successful history upload clears it
        // to an empty string.
        SPUtil.putSPString(MyApplication.context, "tongbuplay", activity.vPager.getCurrentItem() + 1+"");
        progressTimer = new Timer();
        // Runs every 500 ms from the start, on the Timer's background thread.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (ttVideoEngine == null) {
                    return;
                }
                time = ttVideoEngine.getCurrentPlaybackTime();
                time = time / 1000;
                // Only the page currently shown uploads. The stored record duration is parsed as a
                // BigDecimal and truncated to whole seconds, so "12.7" becomes 12. The upload
                // fires once time reaches 13.
                if (position == activity.vPager.getCurrentItem()) {
                    int recordDuration = new BigDecimal(recordsBean.getRecordDuration()).intValue();
                    if (time > recordDuration) {
                        Log.i("历史记录", recordDuration + "---" + time);
                        if (!synPlayHistory) {
                            synPlayHistory = true;
                            //搜索播放历史上传
                            PostRequest postRequest = EasyHttp.post(getActivity());
                            SimulcastHistoryApi isPlayHistory = new SimulcastHistoryApi(episodeId, videoId, isChase);
                            postRequest.api(isPlayHistory).request(new HttpCallbackProxy<HttpData<SimulcastHistoryApi.Bean>>(activity) {
                                @Override
                                public void onHttpSuccess(HttpData<SimulcastHistoryApi.Bean> result) {
                                    super.onHttpSuccess(result);
                                    synPlayHistory = true;
                                    SPUtil.putSPString(MyApplication.context, "tongbuplay","");
                                }
                            });
                        }
                    }
                }


                // Percentage of watched time against total length. Example: 45000 of 60000 ms is
                // 75.0, which triggers the upload with 45 seconds. Before loading, both values are
                // 0 and 0/0 gives NaN, and NaN >= 75 is false.
                long sd = ttVideoEngine.getDuration();
                long pbpd = ttVideoEngine.getWatchedDuration();
                double aDouble = ((double) pbpd / sd) * 100;
                if (aDouble >= 75 && !synPlayHistorySeven) {
                    synPlayHistorySeven = true;
                    PostRequest postRequest = EasyHttp.post(getActivity());
                    // The extra argument is the watched time in whole seconds.
                    SimulcastHistoryApi isPlayHistory = new SimulcastHistoryApi(episodeId, videoId, isChase,(int) (pbpd / 1000));
                    postRequest.api(isPlayHistory).request(new HttpCallbackProxy<HttpData<SimulcastHistoryApi.Bean>>(activity) {
                        @Override
                        public void onHttpSuccess(HttpData<SimulcastHistoryApi.Bean> result) {
                            super.onHttpSuccess(result);
                            synPlayHistorySeven = true;
                            Log.i("到达百分之75", "111");

                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            super.onHttpFail(e);
                            synPlayHistorySeven = false;
                        }
                    });

                }
            }
        }, 0, 500);
    }

    /**
     * Delivered on the main thread, and only while the fragment is registered, which lasts from
     * onViewCreated or onResume until onPause. Values other than "1" and "0" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJuJiBingWatchEvent(JuJiBingWatchEvent event) {
        if ("1".equals(event.getIsShouChang())) {
            setChaseState("1");
        } else if ("0".equals(event.getIsShouChang())) {
            setChaseState("0");
        }
    }

    /**
     * Restarts the 8-second auto-hide, cancelling a countdown that is still running first. onTick
     * cancels the countdown when the overlay was already hidden by a tap. onFinish then never
     * runs, so timerRunning stays true and the next start just cancels again.
     */
    private void countDownEvent() {
        if (timerRunning)
        {
            countDownTimer.cancel();
        }
        timeLeftInMillis = 8000;//倒计时时间（毫秒）
        timerRunning = true;
        countDownTimer = new CountDownTimer(timeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isShowView) {
                    countDownTimer.cancel();
                }
                timeLeftInMillis = millisUntilFinished;
                Log.i("倒计时时间", millisUntilFinished + "");
            }

            @Override
            public void onFinish() {
                timerRunning = false;
                dataViewGone(); //倒计时结束时控制隐藏视图
                watch_gd_rr.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Hides the seek row, the detail link and both play icons.
     */
    private void dataViewGone() {
        isShowView = false;
        wc_seek_ll.setVisibility(View.GONE);
        FWdramaHomepage.setVisibility(View.GONE);
        video_play.setVisibility(View.GONE);
        video_pause.setVisibility(View.GONE);
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise, then starts the auto-hide
     * countdown.
     */
    private void dataViewVisible() {
        isShowView = true;
        wc_seek_ll.setVisibility(View.VISIBLE);
        FWdramaHomepage.setVisibility(View.VISIBLE);
        if (isPlaying) {
            video_pause.setVisibility(View.VISIBLE);
            video_play.setVisibility(View.GONE);
        } else {
            video_pause.setVisibility(View.GONE);
            video_play.setVisibility(View.VISIBLE);
        }
        countDownEvent();
    }

    /**
     * Plays only when this page is the pager's current item and its publishStatus is not "1". Any
     * other page is paused.
     */
    public void playVideo() {
        if (ttVideoEngine != null) {
            if (activity.vPager.getCurrentItem() == position) {
                if (!"1".equals(recordsBean.getPublishStatus())) {
                    ttVideoEngine.play();
                }
            } else {
                ttVideoEngine.pause();
            }
        }
    }


    /**
     * Stops pages that are not current. The current page is stopped only when its publishStatus is
     * not "1".
     */
    public void stopVideo() {
        if (ttVideoEngine != null) {
            if (activity.vPager.getCurrentItem()==position) {
                if (!"1".equals(recordsBean.getPublishStatus())) {
                    ttVideoEngine.stop();
                }
            } else {
                ttVideoEngine.stop();
            }
        }
    }

    /**
     * Reuses the activity's single dialog instance and loads it with this page's series data and
     * this fragment.
     */
    private void selectNum() {
        searchDialog = activity.searchDialog;
        searchDialog.setInitData(videoName, episodeNo, total, this, records, activity);
        searchDialog.show();
    }


    /**
     * Registers again, because onPause unregisters. It also re-arms the record-position upload and
     * reattaches the surface. Unlocked episodes wait 200 ms and then act only if this page is
     * current: they refresh and close the selection dialog and play, unless the page is
     * unpublished or one of the two hold flags is set. Locked episodes show the cover and pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        synPlayHistory = false;
        ttVideoEngine.setSurfaceHolder(surfaceView.getHolder());
        if (!recordsBean.isLockFlag()) {
            watch_cover.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i("position",""+activity.vPager.getCurrentItem());
                    Log.i("position2",""+position);
                    if (activity.vPager.getCurrentItem() == position) {
                        if (searchDialog != null) {
                            if (searchDialog.anthologyAdapter!=null){
                                searchDialog.anthologyAdapter.notifyDataSetChanged();
                                searchDialog.dismiss();}
                        }
                        //精选剧集未发布不播放视频逻辑处理
                        if (!"1".equals(recordsBean.getPublishStatus())) {
                            Log.i("播放集数", videoEpisodeNo + "");
                            if (!isGoAhead && !isSubscriberTelegram) {
                                ttVideoEngine.play();
                                // Playback starts, but pauses again at once when the retention
                                // popup is showing.
                                if (Objects.nonNull(chaseTheDropToRetain)) {
                                    if (chaseTheDropToRetain.isShow()) {
                                        ttVideoEngine.pause();
                                    }
                                }
                            }
                        }
                    }
                }
            }, 200);
        } else {
            watch_cover.setVisibility(View.VISIBLE);
            if (ttVideoEngine.isReleased()) {
            } else {
                ttVideoEngine.pause();
            }
        }
        // Refreshes the icons, since the flags may have changed on another screen while this page
        // was away.
        setIsLike();
        setIsChase();

        Log.i("视频生命周期走向立即观看外层Fragment", "onResume");
    }


    /**
     * description: 弹窗
     */
    public BasePopupView showBingWatchChaseTheDrama(WatchEpisodeBean.RecordsBean records,
                                                    String videoCover, String videoName,
                                                    DramaSeriesFragment fragment, int genr) {
        if (basePopupViewChaseTheDropToRetain == null) {
            chaseTheDropToRetain = new ChaseTheDramaToRetainPopup(activity, records, activity, videoCover, videoName, fragment, genr);
            basePopupViewChaseTheDropToRetain = new XPopup.Builder(activity)
                    .hasShadowBg(true)
                    .isDarkTheme(true)
                    .enableDrag(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(chaseTheDropToRetain);
            // Pauses while the popup is first built, before the caller shows it.
            ttVideoEngine.pause();


        }
        return chaseTheDropToRetain;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("视频生命周期走向立即观看外层Fragment推荐页", "onStart");
    }


    /**
     * Pauses, hides the play icon and unregisters, so EventBus events reach this page only while
     * it is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        ttVideoEngine.pause();
        video_play.setVisibility(View.GONE);
        Log.i("视频生命周期走向立即观看外层Fragment", "onPause");
        EventBus.getDefault().unregister(this);


    }

    /**
     * Pauses again, covering the case where the page is stopped without having passed through
     * onPause's pause first.
     */
    @Override
    public void onStop() {
        super.onStop();
        ttVideoEngine.pause();
        Log.i("视频生命周期走向立即观看外层Fragment", "onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("视频生命周期走向立即观看外层Fragment", "onDestroyView");
    }


    /**
     * Cancels the history timer, then releases the engine asynchronously. The reference becomes
     * null only when isReleased is still false right after the async call. The slider timer is
     * cancelled last, and both timer tasks return early once the reference is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        ttVideoEngine.releaseAsync();
        if (!ttVideoEngine.isReleased()){
            ttVideoEngine = null;
        }
        Log.i("视频生命周期走向立即观看外层Fragment", "onDestroy");
        timer.cancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i("视频生命周期走向立即观看外层Fragment", "onDetach");
    }

    /**
     * Empty implementations required by OnHttpListener<Object>. The fragment itself is passed to
     * HttpCallbackProxy in the like, chase and detail requests above.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }
}
