/*
 * Shows one drama series' detail screen. initView sends the details request and the episode-list
 * request back to back, so their callbacks may arrive in either order. Details fill the header,
 * theme labels, like and chase icons, and build tabs of ten episodes that follow a vertical
 * episode list. scrollToEpisode runs from both callbacks and only acts on data that is already
 * present. Like and chase taps post to the server, then update detailInfo and the episode records
 * and broadcast EventBus events, while subscribers apply chase and episode changes made elsewhere.
 * A continue-watching bar slides away while the list settles and returns a second after scrolling
 * stops; tapping it or an episode opens PlayActivity.
 */
package com.velvitra.ellatia.model.dramahomepage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityDetailsBinding;
import com.velvitra.ellatia.http.api.BingWatchApi;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.LikeApi;
import com.velvitra.ellatia.http.api.UnBingWatchApi;
import com.velvitra.ellatia.http.api.UnLikeApi;
import com.velvitra.ellatia.http.api.WatchEpisodeApi;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.utils.ActivityStack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import dialog.ChaseDialogs;
import event.ChaseChangedEvent;
import event.ChaseStateEvent;
import event.EpisodeSyncEvent;
import notice.ChaseNoticeEvent;
import notice.LikeNoticeEvent;
import range.EpisodeRange;
import collect.ChaseEvent;
import com.velvitra.ellatia.ellatia.Dramaseries.DetailsUnlockEpisodesEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import chase.ChaseStatusEvent;
import app.util2.ClickDebounce;
import app.storage.CloudPrefs;

/**
 * 剧集详情页
 */

public class DetailsActivity extends BaseActivityVB<ActivityDetailsBinding> {

    /**
     * Vertical manager for the episode list, created in initView; the scroll listener reads the
     * first fully visible row from it to pick a tab.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Adapter over episodes, also told which episode number to highlight; its item click listener
     * is set only after the episode list loads.
     */
    public DetailsNumberAdapter episodeAdapter;

    public String videoParam;

    /**
     * Series id from the detailsVideoId extra; both requests are keyed by it, and it decides
     * whether the continue-watching labels are filled in. onNewIntent replaces it, with an empty
     * string when the extra is absent.
     */
    public String videoId;

    /**
     * Filled in place and never reassigned; each refill is followed by notifyDataSetChanged on
     * episodeAdapter.
     */
    public ArrayList<WatchEpisodeBean.RecordsBean> episodes = new ArrayList<>();

    public boolean pendingLoad = false;

    /**
     * Most recent slide started on the player bar; each animate call replaces it with a new
     * instance.
     */
    public TranslateAnimation slideAnimation;

    /**
     * Timer that brings the bar back after scrolling goes idle; animatePlayerOut cancels and
     * clears it when the return slide ends, and onDestroy cancels it.
     */
    public Timer hideTimer;

    /**
     * Video id taken from the first episode record and sent as videoId to PlayActivity from both
     * the bar and episode taps; null until the episode list loads.
     */
    public String playVideoId;

    public String titleName;

    /**
     * Set to the first range when the tabs are built.
     */
    public EpisodeRange currentRange = null;

    /**
     * One range per tab, with tab i built from index i; addAll appends to whatever is already
     * here.
     */
    public List<EpisodeRange> episodeRanges = new ArrayList<>();

    /**
     * Episode number, not list position, to highlight and scroll to; read from the currentEpisode
     * extra with default 1, and scrollToEpisode maps it to a position.
     */
    public int currentEpisode;


    /**
     * True once animatePlayerIn has slid the bar away, false again from animatePlayerOut; the
     * scroll handlers check it so each direction runs once per cycle.
     */
    public boolean playerHidden;


    /**
     * Set once the VIP image is tapped; after that neither the settling nor the idle branch of the
     * scroll listener moves the bar.
     */
    public boolean playerRequested;


    /**
     * True between a slide's start and end callbacks; the settling branch starts no new slide
     * while it is set.
     */
    public boolean animating;

    /**
     * Written by the item touch listener in initListener; while true, settling-driven slides are
     * skipped and animatePlayerIn does not start its animation.
     */
    public boolean userTouching;

    /**
     * Records from the episode response as received; null until loadEpisodes succeeds, and chase
     * changes update it together with episodes.
     */
    public List<WatchEpisodeBean.RecordsBean> episodeRecords;

    /**
     * Details response; null until it arrives. Click handlers and subscribers read it and flip its
     * like and chase flags after successful calls.
     */
    public DetailsApi.Bean detailInfo;

    public WatchEpisodeBean episodeInfo;

    /**
     * Extras of the launching intent; initView reads them without a null check, so the screen must
     * be opened with extras.
     */
    public Bundle intentExtras;

    public boolean isPlaying = false;

    public String coverUrl;

    /**
     * Total episode count from the details response; it decides how many tabs loadEpisodeRanges
     * builds.
     */
    public int totalEpisode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    public void initListener() {
        // Feeds userTouching. Returning false from onInterceptTouchEvent leaves every event to the
        // list and its rows.
        binding.recyclerEpisodes.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                userTouching = true;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                userTouching = false;

            }
        });

        // Checked once, while listeners are being set up: the scroll listener is attached only if
        // the player bar is visible and no slide is running at that moment.
        if (binding.relativePlayer.getVisibility() == View.VISIBLE && !animating) {
            binding.recyclerEpisodes.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {

                        int position;
                        // Can be -1 (RecyclerView.NO_POSITION) when no row is fully visible; -1 /
                        // 10 is 0 in Java integer division, so that case maps to the first tab.
                        position = layoutManager.findFirstCompletelyVisibleItemPosition();
                        // At the bottom of the list the last tab is selected whatever the
                        // position, so the final range is highlighted even when its first row
                        // never becomes the first fully visible one.
                        if (!recyclerView.canScrollVertically(1)) {
                            int lastTabIndex = binding.tabLayout.getTabCount() - 1;
                            Objects.requireNonNull(binding.tabLayout.getTabAt(lastTabIndex)).select();
                        } else {
                            // Each tab covers ten episodes, so a tab index is the item position
                            // divided by ten. For example, position 23 falls in tab 2, which
                            // starts at position 20. This must match the group size passed to
                            // EpisodeRange.buildRanges in loadEpisodeRanges.
                            int tabIndex = position / 10;
                            // Selecting only on change keeps every scrolled pixel from reselecting
                            // the same tab.
                            if (binding.tabLayout.getSelectedTabPosition() != tabIndex) {
                                Objects.requireNonNull(binding.tabLayout.getTabAt(tabIndex)).select();
                            }
                        }
                    } catch (Exception e) {
                        // getTabAt returns null before the tabs are built; requireNonNull then
                        // throws, so scrolling before the details arrive only prints a stack
                        // trace.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);


                    // A new Timer is made on every scroll state change and stored in hideTimer;
                    // only the idle branch schedules work on it.
                    hideTimer = new Timer();
                    // Slide the player bar away while the list settles, bring it back a second after scrolling stops
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING && !userTouching && !animating) {
                        // A bar already hidden, or one the VIP tap has taken over, is left alone.
                        if (!playerRequested && !playerHidden) {
                            if (binding != null && binding.relativePlayer != null) {

                                // Moves the bar from offset 0 to three times its height below,
                                // e.g. a 60 px bar ends 180 px down after one second.
                                animatePlayerIn(binding.relativePlayer, 0, binding.relativePlayer.getHeight() * 3, 1000);
                            }
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        if (!playerRequested) {
                            // The task runs on the Timer's own thread, so the view work is posted
                            // to the UI thread. playerHidden is checked again there, because the
                            // bar may already be back or may never have left.
                            hideTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    runOnUiThread(() -> {
                                        if (playerHidden && binding != null && binding.relativePlayer != null) {
                                            // Reverse slide from three heights below back to
                                            // offset 0, over one second.
                                            animatePlayerOut(binding.relativePlayer, binding.relativePlayer.getHeight() * 3, 0, 1000);
                                        }
                                    });
                                }
                            }, 1000);
                        }
                    }
                }
            });
        }

        binding.layoutPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A repeated tap inside the debounce window is dropped but still reported to the
                // click tracker.
                if (ClickDebounce.isRepeatClick(binding.layoutPay)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // Like flag 0 sends LikeApi, any other value sends UnLikeApi; detailInfo must
                // already be loaded, as it is read here without a null check.
                if (detailInfo.getIsLike() == 0) {
                    EasyHttp.post(DetailsActivity.this).api(new LikeApi(1, detailInfo.getId())).request(new HttpCallbackProxy<HttpData<String>>(null) {
                        @Override
                        public void onHttpSuccess(HttpData<String> stringHttpData) {
                            super.onHttpSuccess(stringHttpData);
                            try {
                                // Only code 200 changes local state; other codes leave the flag
                                // and icon as they were. Comparing through
                                // Integer.valueOf(200).equals also copes with a null code without
                                // unboxing it.
                                if (Integer.valueOf(200).equals(stringHttpData.getCode())) {
                                    if (stringHttpData.getData() != null) {
                                        ChaseDialogs.showLikeToast(DetailsActivity.this, stringHttpData.getData(), "点赞成功");
                                    }
                                    // Flipping the local flag sends the next tap down the unlike
                                    // path without reloading the details.
                                    detailInfo.setIsLike(1);

                                    binding.pagGuide.setPath("assets://pag_like.pag");
                                    binding.pagGuide.setRepeatCount(1);
                                    binding.pagGuide.play();
                                    binding.imageTop.setImageResource(R.mipmap.ic_liked);
                                    // Broadcasts the like with the series id for any EventBus
                                    // subscriber.
                                    EventBus.getDefault().post(new LikeNoticeEvent("点赞", detailInfo.getId()));
                                }

                            } catch (Exception e) {
                                Log.e("点赞接口请求异常", String.valueOf(e.getMessage()));
                            }
                        }
                    });
                } else {
                    EasyHttp.post(DetailsActivity.this).api(new UnLikeApi(1, detailInfo.getId())).request(new HttpCallbackProxy<HttpData<UnLikeApi.Bean>>(null) {
                        @Override
                        public void onHttpSuccess(HttpData<UnLikeApi.Bean> beanHttpData) {
                            super.onHttpSuccess(beanHttpData);
                            try {
                                if (Integer.valueOf(200).equals(beanHttpData.getCode())) {
                                    // Cleared locally so the next tap sends LikeApi again.
                                    detailInfo.setIsLike(0);

                                    binding.pagGuide.setPath("assets://pag_unwatch.pag");
                                    binding.pagGuide.setRepeatCount(1);
                                    binding.pagGuide.play();
                                    binding.imageTop.setImageResource(R.mipmap.ic_unliked);

                                    EventBus.getDefault().post(new LikeNoticeEvent("取消点赞", detailInfo.getId()));
                                }

                            } catch (Exception e) {
                                Log.e("取消点赞接口请求异常", String.valueOf(e.getMessage()));
                            }
                        }
                    });
                }
                // Normal path reports the click to the tracker after the request has been sent;
                // the reply comes later.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.relativeRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickDebounce.isRepeatClick(binding.relativeRecommend)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }


                // The analytics call and the return below both depend on detailInfo, so a tap
                // before the details arrive only reaches the click tracker.
                if (detailInfo != null) {
                    SensorEventReporter.trackDetailButtonClick("剧集详情页：追剧", "追剧", "追剧", detailInfo.getId(), detailInfo.getName());
                }

                // Details not loaded yet
                if (detailInfo == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // Chase flag 0 means not chased and sends BingWatchApi; any other value goes to
                // cancelChase.
                if (detailInfo.getIsChase() == 0) {

                    BingWatchApi Watch = new BingWatchApi(detailInfo.getId());

                    EasyHttp.post(DetailsActivity.this).api(Watch).request(new HttpCallbackProxy<HttpData<String>>(null) {
                        @Override
                        public void onHttpSuccess(HttpData<String> stringHttpData) {
                            super.onHttpSuccess(stringHttpData);
                            try {
                                if (Integer.valueOf(200).equals(stringHttpData.getCode())) {
                                    detailInfo.setIsChase(1);

                                    // episodeRecords is null until the episode list has loaded; a
                                    // chase success before then throws here, the catch logs it,
                                    // and the rest of this block, icons and events included, is
                                    // skipped.
                                    for (WatchEpisodeBean.RecordsBean episode : episodeRecords) {
                                        episode.setIsChase("1");
                                    }

                                    EventBus.getDefault().post(new ChaseStateEvent(detailInfo.getId(), "1"));


                                    EventBus.getDefault().post(new ChaseChangedEvent(detailInfo.getId(), 1));

                                    // episodes can hold other record objects after an unlock event
                                    // refilled it, so it is updated in its own loop.
                                    for (WatchEpisodeBean.RecordsBean episodeBean : episodes) {
                                        episodeBean.setIsChase("1");

                                    }

                                    // Close icon shown and more icon hidden is the chased look,
                                    // the same as updateChaseButtons(1).
                                    binding.imageClose.setVisibility(View.VISIBLE);
                                    binding.imageMore.setVisibility(View.GONE);


                                    EventBus.getDefault().post(new ChaseNoticeEvent("追剧成功", detailInfo.getId()));
                                    EventBus.getDefault().post(new ChaseStatusEvent("1"));

                                    // Server data, when present, is shown in a dialog; otherwise a
                                    // plain toast confirms the chase.
                                    if (stringHttpData.getData() != null) {
                                        ChaseDialogs.showChaseDialog(DetailsActivity.this, stringHttpData.getData());
                                    } else {
                                        ChaseDialogs.showChaseToast(DetailsActivity.this);
                                    }
                                }

                            } catch (Exception e) {
                                Log.e("追剧接口请求异常", String.valueOf(e.getMessage()));
                            }
                        }
                    });
                } else {

                    // cancelChase sends the request and updates state on success; the analytics
                    // call below runs straight away, before any reply.
                    cancelChase();

                    if (detailInfo != null) {
                        SensorEventReporter.trackDetailButtonClick("剧集详情页：追剧", "取消追剧", "追剧", detailInfo.getId(), detailInfo.getName());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DetailsUnlockEpisodesEvent(DetailsUnlockEpisodesEvent event) {
        // Replaces the shown list with the unlocked records and takes the chase flag from the
        // first record; expects a non-empty list, a non-null isChase on that record, and
        // detailInfo already loaded.
        if (event.getRecords() != null) {
            List<WatchEpisodeBean.RecordsBean> records = event.getRecords();
            episodes.clear();
            episodes.addAll(records);
            // "1" gives 1 and any other string gives 0.
            int isChase = records.get(0).getIsChase().equals("1") == true ? 1 : 0;


            if (isChase == 1) {

                detailInfo.setIsChase(1);
            } else {
                detailInfo.setIsChase(0);

            }

            // Only the list is refreshed; the chase icons are not changed here.
            episodeAdapter.notifyDataSetChanged();
        }
    }

    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChaseTheDramaToRetain(ChaseEvent retainEvent) {
        // Only successful chase results whose source equals "home" show anything here;
        // Objects.equals also accepts a null source without throwing.
        if (retainEvent != null && retainEvent.isSuccess() && Objects.equals(retainEvent.getSource(), "home")) {
            if (retainEvent.getData() != null) {
                ChaseDialogs.showChaseDialog(this, retainEvent.getData());
            } else {
                ChaseDialogs.showChaseToast(this);
            }
        }
    }

    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEventUnloginEvent(EpisodeSyncEvent messageEvent) {

        // Events for other series are ignored. Type 1 carries a chase flag and type 2 an episode
        // number; any other type does nothing.
        if (detailInfo != null && messageEvent != null && detailInfo.getId().equals(messageEvent.getVideoId())) {
            if (messageEvent.getType() == 1) {
                detailInfo.setIsChase(messageEvent.getIsChase());
                updateChaseButtons(messageEvent.getIsChase());
            } else if (messageEvent.getType() == 2) {
                // The highlight moves to the synced episode, and textDesc gets the same number,
                // which the continue bar's click handler parses.
                episodeAdapter.setSelectedEpisodeNo(messageEvent.getEpisodeNo());
                episodeAdapter.notifyDataSetChanged();
                binding.textDesc.setText("" + messageEvent.getEpisodeNo());
            }
        }
    }

    
    /**
     * Close icon for chased (1), more icon for not chased (0); any other value leaves both icons
     * as they are.
     */
    public final void updateChaseButtons(int isChase) {
        if (1 == isChase) {
            binding.imageClose.setVisibility(View.VISIBLE);
            binding.imageMore.setVisibility(View.GONE);
        } else if (isChase == 0) {
            binding.imageClose.setVisibility(View.GONE);
            binding.imageMore.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initView() {
        // Registered here and removed in onDestroy.
        ActivityStack.getInstance().add(this);

        // Taps on the bar container itself only reach the click tracker.
        binding.relativePlayer.setOnClickListener(view -> SensorsDataAutoTrackHelper.trackViewOnClick(view));

        binding.pagAnimation.setPath("assets://pag_bewatch.pag");
        binding.pagAnimation.setRepeatCount(-1);
        binding.pagAnimation.play();

        binding.imageVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Marks the VIP tap, which stops scroll-driven slides from then on, then slides
                // the bar down in 500 ms, half the scroll duration.
                playerRequested = true;

                animatePlayerIn(binding.relativePlayer, 0, binding.relativePlayer.getHeight() * 3, 500);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        try {
            // Blocks the calling thread for 200 ms before registering; an interrupt is rethrown as
            // an unchecked exception.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeat
        // initView from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The compact header shows once the app bar has scrolled 800 px or more, e.g.
                // offset -850 shows it and -400 hides it.
                if (verticalOffset <= -800) {
                    binding.relativeHeader.setVisibility(View.VISIBLE);
                } else {
                    binding.relativeHeader.setVisibility(View.GONE);
                }
            }
        });


        // episodes is passed in here and later refilled in place.
        episodeAdapter = new DetailsNumberAdapter(getBaseContext(), episodes, DetailsActivity.this);

        // Runs before currentEpisode is read from the intent, when the field still holds 0; the
        // call further down applies the real value.
        episodeAdapter.setSelectedEpisodeNo(currentEpisode);

        layoutManager = new LinearLayoutManager(this);
        binding.recyclerEpisodes.setLayoutManager(layoutManager);

        binding.recyclerEpisodes.setAdapter(episodeAdapter);


        intentExtras = getIntent().getExtras();
        // getExtras can return null, and these reads assume it does not.
        videoParam = intentExtras.getString("videoParam");
        videoId = intentExtras.getString("detailsVideoId");
        // Defaults to episode 1 when the extra is missing.
        currentEpisode = intentExtras.getInt("currentEpisode", 1);
        // The tongbuplay preference is cleared every time this screen is set up.
        CloudPrefs.putString(MyApplication.context, "tongbuplay", "");

        // The continue-watching labels are set only when a series id was passed; textDesc then
        // holds the number the bar will launch.
        if (videoId != null) {

            binding.textDesc.setText("" + currentEpisode);

            binding.textName.setText("继续观看");

            binding.textEpisode.setText("观看至第");
        }

        binding.relativeEpisodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (detailInfo != null) {
                    SensorEventReporter.trackDetailButtonClick("剧集详情页：剧", "继续观看", "继续观看", detailInfo.getId(), detailInfo.getName());
                }

                // textDesc must hold a plain integer, as written by initView, episode taps and
                // type-2 sync events; any other text makes parseInt throw.
                int selectedEpisodeNo = Integer.parseInt(binding.textDesc.getText().toString());

                Bundle intent = new Bundle();
                // playVideoId is null until the episode list has loaded.
                intent.putString("videoId", playVideoId);

                intent.putInt("PlayEpisode", selectedEpisodeNo);
                intent.putLong("playbackTime", 0);
                // true for the continue bar, while episode taps send false.
                intent.putBoolean("continuePlaying", true);

                PlayActivity.launch(intent);

                overridePendingTransition(R.anim.play_enter, R.anim.play_exit);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Applies currentEpisode now that it has been read from the intent.
        episodeAdapter.setSelectedEpisodeNo(currentEpisode);

        binding.pagLoading.setPath("assets://load.pag");
        binding.pagLoading.setRepeatCount(-1);
        binding.pagLoading.play();

        // The like button is hidden, although initListener still gives it a click handler.
        binding.layoutPay.setVisibility(View.GONE);

        // In both branches the share, arrow and back controls each close the screen with finish(),
        // whether or not the JuLiang extra is present.
        if (getIntent().getStringExtra("JuLiang") == null) {
            binding.imageShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            binding.imageArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            binding.imageBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        } else {

            binding.imageShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            binding.imageBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            binding.imageArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }


        // Details request for the series; its callbacks fill the header and build the tabs.
        EasyHttp.post(this).api(new DetailsApi(videoId)).request(new HttpCallbackProxy<HttpData<DetailsApi.Bean>>(null) {

            @Override
            public void onHttpFail(Exception e) {
                // Failure stops the loading animation, shows the footer and hides the player bar.
                super.onHttpFail(e);
                binding.layoutTags.setVisibility(View.GONE);

                binding.pagLoading.pause();

                binding.relativeFooter.setVisibility(View.VISIBLE);

                binding.relativePlayer.setVisibility(View.GONE);

            }

            @Override
            public void onHttpSuccess(HttpData<DetailsApi.Bean> beanHttpData) {
                super.onHttpSuccess(beanHttpData);


                try {
                    // Returns early if the binding has already been released.
                    if (binding == null) {

                        return;
                    }
                    // Null data returns before the loading animation is paused, so it keeps
                    // playing.
                    if (beanHttpData.getData() == null) {

                        return;
                    }

                    binding.layoutTags.setVisibility(View.GONE);

                    binding.layoutTags.setVisibility(View.GONE);

                    binding.pagLoading.pause();


                    coverUrl = beanHttpData.getData().getCover();
                    titleName = beanHttpData.getData().getName();
                    // Stored before the tabs are built, so like, chase and analytics handlers see
                    // it from now on.
                    detailInfo = beanHttpData.getData();

                    Glide.with(DetailsActivity.this).load(beanHttpData.getData().getCover()).placeholder(R.mipmap.cover_placeholder).error(R.mipmap.cover_placeholder).fallback(R.mipmap.cover_placeholder).into(binding.imageFavorite);

                    Glide.with(DetailsActivity.this).load(beanHttpData.getData().getCover()).placeholder(R.mipmap.cover_placeholder).error(R.mipmap.cover_placeholder).fallback(R.mipmap.cover_placeholder).into(binding.cornerPoster);

                    // Corner status 1, 2 and 11 each show their own badge; any other value hides
                    // it.
                    switch (beanHttpData.getData().getCornerInfoStatus()) {
                        case 1:
                            binding.imageCover.setVisibility(View.VISIBLE);
                            binding.imageCover.setImageDrawable(getDrawable(R.mipmap.ic_corner_status_1));
                            break;
                        case 2:
                            binding.imageCover.setVisibility(View.VISIBLE);
                            binding.imageCover.setImageDrawable(getDrawable(R.mipmap.ic_corner_status_2));
                            break;
                        case 11:
                            binding.imageCover.setVisibility(View.VISIBLE);
                            binding.imageCover.setImageDrawable(getDrawable(R.mipmap.ic_corner_status_11));
                            break;
                        default:
                            binding.imageCover.setVisibility(View.GONE);
                            break;
                    }

                    binding.textBuy.setText(beanHttpData.getData().getName());

                    binding.textCount.setText(beanHttpData.getData().getName());

                    String themeNames = beanHttpData.getData().getThemeNames();
                    if (themeNames != null) {
                        // split drops trailing empty strings: "a,b," gives two labels, "" gives
                        // one empty label, and "," gives none. Lengths 1 to 3 show that many label
                        // slots; 4 shows the first three; 5 or more change nothing.
                        String[] themeNamesArray = themeNames.split(",");
                        for (String name : themeNamesArray) {
                        }
                        if (themeNamesArray.length == 0) {
                            binding.layoutCollect.setVisibility(View.GONE);
                            binding.layoutBottom.setVisibility(View.GONE);
                            binding.layoutShare.setVisibility(View.GONE);
                        } else if (themeNamesArray.length == 1) {
                            binding.layoutCollect.setVisibility(View.VISIBLE);
                            binding.layoutBottom.setVisibility(View.GONE);
                            binding.layoutShare.setVisibility(View.GONE);
                            binding.titleText.setText(themeNamesArray[0]);

                        } else if (themeNamesArray.length == 2) {
                            binding.layoutCollect.setVisibility(View.VISIBLE);
                            binding.layoutBottom.setVisibility(View.VISIBLE);
                            binding.layoutShare.setVisibility(View.GONE);
                            binding.titleText.setText(themeNamesArray[0]);
                            binding.textPrice.setText(themeNamesArray[1]);

                        } else if (themeNamesArray.length == 3) {
                            binding.layoutCollect.setVisibility(View.VISIBLE);
                            binding.layoutBottom.setVisibility(View.VISIBLE);
                            binding.layoutShare.setVisibility(View.VISIBLE);
                            binding.titleText.setText(themeNamesArray[0]);
                            binding.textPrice.setText(themeNamesArray[1]);
                            binding.textComment.setText(themeNamesArray[2]);
                        } else if (themeNamesArray.length == 4) {
                            binding.layoutCollect.setVisibility(View.VISIBLE);
                            binding.layoutBottom.setVisibility(View.VISIBLE);
                            binding.layoutShare.setVisibility(View.VISIBLE);
                            binding.titleText.setText(themeNamesArray[0]);
                            binding.textPrice.setText(themeNamesArray[1]);
                            binding.textComment.setText(themeNamesArray[2]);
                        }
                    }

                    String foldText = beanHttpData.getData().getShotIntroduce();

                    // Short introduction shown as collapsible text.
                    binding.collapseText.setFoldText(foldText);

                    binding.textTag.setText(beanHttpData.getData().getLikeTotalV2());

                    totalEpisode = beanHttpData.getData().getTotalEpisode();
                    // Tabs can only be built once the total is known, so they come from this
                    // callback.
                    loadEpisodeRanges(totalEpisode);

                    // Like flag 1 shows the filled icon and 0 the empty one; other values leave
                    // the icon unchanged.
                    if (beanHttpData.getData().getIsLike() == 1) {
                        binding.imageTop.setImageResource(R.mipmap.ic_liked);

                    } else if (beanHttpData.getData().getIsLike() == 0) {
                        binding.imageTop.setImageResource(R.mipmap.ic_unliked);

                    }

                    // Chase icons follow the server flag; updateChaseButtons ignores values other
                    // than 0 and 1.
                    int isChase = beanHttpData.getData().getIsChase();

                    updateChaseButtons(isChase);

                } catch (Exception e) {
                    Log.e("剧详情接口1请求异常", String.valueOf(e.getMessage()));
                }

            }
        });

        // Started right after the details request without waiting for it, so the two responses may
        // arrive in either order.
        loadEpisodes();
    }

    
    /**
     * Attached to the parent of every tab view; that parent carries its tab index as an Integer
     * tag set in loadEpisodeRanges.
     */
    public View.OnTouchListener tabTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int tabPosition = (int) v.getTag();


            // Acts only on ACTION_UP, but returns true for every action, so the tab view's own
            // touch handling does not run and selection happens here.
            if (event.getAction() == MotionEvent.ACTION_UP) {

                TabLayout.Tab selectedTab = binding.tabLayout.getTabAt(tabPosition);
                if (selectedTab != null) {
                    selectedTab.select();
                }

                // If any part of the app bar still shows (bottom above 0) it is collapsed,
                // otherwise expanded, animated either way.
                boolean isDown = binding.appBarLayout.getBottom() > 0;
                binding.appBarLayout.setExpanded(!isDown, true);


                // First list position of the tab's range, e.g. tab 3 starts at position 30; tab 0
                // gives 0 either way.
                int startIndex = (tabPosition == 0) ? 0 : tabPosition * 10;


                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerEpisodes.getLayoutManager();
                if (layoutManager != null) {


                    // Offset 0 puts the range's first row at the top of the list.
                    layoutManager.scrollToPositionWithOffset(startIndex, 0);

                }
            }

            return true;
        }
    };

    
    /**
     * Builds one tab per range of ten, labelled "start - end" from each range's bounds; get(0)
     * needs at least one range.
     */
    public final void loadEpisodeRanges(int totalEpisodes) {
        episodeRanges.addAll(EpisodeRange.buildRanges(totalEpisodes, 10));


        currentRange = episodeRanges.get(0);
        for (int i = 0; i < episodeRanges.size(); i++) {


            // Inflated with no parent, so the tab becomes its parent once it is set as the custom
            // view.
            TextView tabView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_episode_tab, null);

            EpisodeRange range = episodeRanges.get(i);

            tabView.setText((range.getStart()) + " - " + (range.getEnd()));

            TabLayout.Tab tab = binding.tabLayout.newTab().setCustomView(tabView);

            if (tab.getCustomView() != null) {
                View parent = (View) tab.getCustomView().getParent();
                // Tag i matches the tab index only if the TabLayout had no tabs before this loop,
                // because tabs are appended in order.
                parent.setTag(i);
                parent.setOnTouchListener(tabTouchListener);
            }


            // The same padding is set on every pass of the loop.
            binding.tabLayout.setPadding(12,0,12,0);
            binding.tabLayout.addTab(tab);
        }
        // The episode list may have come first, when there were no tabs to select yet.
        scrollToEpisode();
    }

    
    public final void loadEpisodes() {
        // Fetches the series' episode records in one request; success replaces the list and
        // installs the episode click handler.
        EasyHttp.post(this).api(new WatchEpisodeApi(videoId, 1, 1000)).request(new HttpCallbackProxy<HttpData<WatchEpisodeBean>>(null) {
            @Override
            public void onHttpFail(Exception e) {
                // Same failure handling as the details request: loading stops, the footer shows,
                // and the bar is hidden.
                super.onHttpFail(e);
                binding.layoutTags.setVisibility(View.GONE);

                binding.pagLoading.pause();

                binding.relativeFooter.setVisibility(View.VISIBLE);

                binding.relativePlayer.setVisibility(View.GONE);
            }

            @Override
            public void onHttpSuccess(HttpData<WatchEpisodeBean> beanHttpData) {
                super.onHttpSuccess(beanHttpData);
                try {
                    // Null data leaves the footer and list as they were.
                    if (beanHttpData.getData() != null) {

                        binding.relativeFooter.setVisibility(View.GONE);
                        episodeRecords = beanHttpData.getData().getRecords();

                        episodes.clear();

                        episodes.addAll(episodeRecords);

                        // This runs before notifyDataSetChanged. It relies only on the data in the
                        // list, and it selects the tab for currentEpisode once the detail response
                        // has made the tabs (loadEpisodeRanges selects it when they come later).
                        scrollToEpisode();

                        // An empty records list throws here after episodes was already refilled,
                        // so the catch logs it and the adapter refresh and click listener are
                        // never set.
                        playVideoId = beanHttpData.getData().getRecords().get(0).getVideoId();
                        episodeInfo = beanHttpData.getData();
                        episodeAdapter.notifyDataSetChanged();
                        // Positions are looked up in this response's records, the same order
                        // episodes was filled in.
                        episodeAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                            if (detailInfo != null) {
                                SensorEventReporter.trackDetailButtonClick("剧集详情页：剧", beanHttpData.getData().getRecords().get(i).getName(), "选集", detailInfo.getId(), detailInfo.getName());
                            }
                            // The tapped episode becomes the highlight and, when a series id was
                            // passed, the number the continue bar launches.
                            episodeAdapter.setSelectedEpisodeNo(beanHttpData.getData().getRecords().get(i).getEpisodeNo());
                            episodeAdapter.notifyDataSetChanged();
                            if (videoId != null) {

                                binding.textDesc.setText(beanHttpData.getData().getRecords().get(i).getEpisodeNo() + "");

                                binding.textName.setText("继续观看");

                                binding.textEpisode.setText("观看至第");
                            }

                            Bundle intent = new Bundle();
                            intent.putString("videoId", playVideoId);
                            intent.putInt("PlayEpisode", beanHttpData.getData().getRecords().get(i).getEpisodeNo());
                            intent.putLong("playbackTime", 0);
                            // false here, unlike the continue bar, which sends true.
                            intent.putBoolean("continuePlaying", false);

                            PlayActivity.launch(intent);

                            overridePendingTransition(R.anim.play_enter, R.anim.play_exit);
                        });
                    }

                } catch (Exception e) {
                    Log.e("观看剧集分页查询接口请求异常", String.valueOf(e.getMessage()));
                }
            }
        });
    }

    
    public void cancelChase() {
        // Reached only from the chase click after detailInfo has been checked for null.
        EasyHttp.post(this).api(new UnBingWatchApi(detailInfo.getId())).request(new HttpCallbackProxy<HttpData<UnBingWatchApi.Bean>>(null) {
            @Override
            public void onHttpSuccess(HttpData<UnBingWatchApi.Bean> beanHttpData) {
                super.onHttpSuccess(beanHttpData);
                try {
                    if (Integer.valueOf(200).equals(beanHttpData.getCode())) {
                        detailInfo.setIsChase(0);
                        // Same null-episodeRecords rule as the chase path: a throw here skips the
                        // rest of this block.
                        for (WatchEpisodeBean.RecordsBean episode : episodeRecords) {
                            episode.setIsChase("0");
                        }

                        for (WatchEpisodeBean.RecordsBean episodeBean : episodes) {
                            episodeBean.setIsChase("0");
                        }
                        // Same events as the chase path, with "0" and 0 in place of "1" and 1.
                        EventBus.getDefault().post(new ChaseStateEvent(detailInfo.getId(), "0"));


                        EventBus.getDefault().post(new ChaseChangedEvent(detailInfo.getId(), 0));

                        binding.imageClose.setVisibility(View.GONE);
                        binding.imageMore.setVisibility(View.VISIBLE);

                        EventBus.getDefault().post(new ChaseNoticeEvent("取消追剧", detailInfo.getId()));
                        EventBus.getDefault().post(new ChaseStatusEvent("0"));

                        LinearLayout toastLayout = new LinearLayout(DetailsActivity.this);
                        toastLayout.setOrientation(LinearLayout.HORIZONTAL);


                        // Confirms the cancel with a toast.
                        ChaseDialogs.showUnchaseToast(DetailsActivity.this);
                    }
                } catch (Exception e) {
                    Log.e("取消追剧接口请求异常", String.valueOf(e.getMessage()));
                }
            }
        });
    }

    
    /**
     * Linear search for the first record whose episode number equals currentEpisode, e.g. numbers
     * 1 to 40 with currentEpisode 23 match at position 22, selecting tab 2. With no match or an
     * empty list nothing moves.
     */
    public void scrollToEpisode() {


        for (int i = 0; i < episodes.size(); i++) {
            if (currentEpisode == episodes.get(i).getEpisodeNo()) {

                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerEpisodes.getLayoutManager();
                if (layoutManager != null) {


                    // scrollToPosition only brings the row into view; unlike the tab handler it
                    // does not pin it to the top.
                    layoutManager.scrollToPosition(i);


                }
                int index = i / 10;
                // Before the tabs exist getTabAt is null, so only the list scrolls;
                // loadEpisodeRanges calls this again once tabs are added.
                if (binding.tabLayout.getSelectedTabPosition() != index && binding.tabLayout.getTabAt(index) != null) {
                    binding.tabLayout.getTabAt(index).select();
                }
                break;

            }
        }
    }

    
    /**
     * Sets playerHidden at once, even when userTouching keeps the animation from starting; despite
     * the name, it moves the bar away from its place.
     */
    public final void animatePlayerIn(View view, int startY, int endY, int duration) {
        playerHidden = true;
        slideAnimation = new TranslateAnimation(0, 0, startY, endY);
        slideAnimation.setDuration(duration);
        // fillAfter keeps the bar drawn at the end offset. A view animation moves only the
        // drawing, not the view's bounds.
        slideAnimation.setFillAfter(true);


        slideAnimation.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationStart(Animation animation) {
                Log.i("动画", "开始");
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.i("动画", "结束");
                animating = false;
                // The bar's real bounds would still take taps, so clickable and focusable are
                // turned off while it is drawn away.
                binding.relativePlayer.setClickable(false);
                binding.relativePlayer.setFocusable(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.i("动画", "重复");
                animating = true;

            }
        });
        if (!userTouching) {


            view.startAnimation(slideAnimation);
        }
    }

    
    /**
     * Slides the bar back in; playerHidden is cleared at the start, and unlike animatePlayerIn
     * this always starts the animation.
     */
    public final void animatePlayerOut(View view, int startY, int endY, int duration) {
        playerHidden = false;
        slideAnimation = new TranslateAnimation(0, 0, startY, endY);
        slideAnimation.setDuration(duration);
        slideAnimation.setFillAfter(true);

        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.i("动画", "开始");
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.i("动画", "结束");
                animating = false;
                // Taps are accepted again once the bar is back in place.
                binding.relativePlayer.setClickable(true);
                binding.relativePlayer.setFocusable(true);
                // Cancels the timer that scheduled this return and drops it.
                if (hideTimer != null) {
                    hideTimer.cancel();
                    hideTimer = null;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.i("动画", "重复");
                animating = true;
            }
        });
        view.startAnimation(slideAnimation);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        // Undoes the registrations made in initView.
        ActivityStack.getInstance().remove(this);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Cancels any timer still pending so its task cannot touch the views after destruction.
        if (hideTimer != null) {
            hideTimer.cancel();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null && intent.getExtras() != null) {
            Bundle intentExtras = intent.getExtras();

            // Missing extras give episode 0 and an empty id; only these two fields change, and no
            // request or view refresh starts here.
            int newCurrentEpisode = intentExtras.getInt("currentEpisode");
            String newVideoId = intentExtras.getString("detailsVideoId", "");

            currentEpisode = newCurrentEpisode;
            videoId = newVideoId;
        }
    }

}
