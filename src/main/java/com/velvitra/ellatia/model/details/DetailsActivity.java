/*
 * Shows the detail screen for one drama series. It first settles which series to show, taking the
 * id from a notification listener, a stored online-push flag or an intent extra. It then starts
 * the details request and the episode-list request one after the other without waiting, and the
 * header, tags, intro, like state, follow state and episode groups are filled as each response
 * arrives. Episode taps and the resume button open DramaSeriesActivity with the episode list in
 * extras, while like and follow taps call their APIs, update detailsBean and the views together,
 * and broadcast EventBus events. A resume bar slides out of view while the list flings and slides
 * back after it settles, coordinated through the shared flags isAnimating, isAnimalbottom,
 * isTouchingScreen and isDetailsCancel.
 */
package com.velvitra.ellatia.model.details;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.popup.PopupNotifyClick;
import com.alibaba.sdk.android.push.popup.PopupNotifyClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.XPopup;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.TheaterBingWatchEvent;
import com.velvitra.ellatia.ascreen.utils.Initialize;
import com.velvitra.ellatia.databinding.ActivityDetailsBinding;
import com.velvitra.ellatia.http.api.BingWatchApi;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.DetailsHistoryApi;
import com.velvitra.ellatia.http.api.LikeApi;
import com.velvitra.ellatia.http.api.RegionalBurialPointApi;
import com.velvitra.ellatia.http.api.UnBingWatchApi;
import com.velvitra.ellatia.http.api.UnLikeApi;
import com.velvitra.ellatia.http.api.WatchEpisodeApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.util.event.IsBingWatchEvent;
import com.velvitra.ellatia.model.util.event.IsLikeEvent;
import com.velvitra.ellatia.model.util.event.JuJiBingWatchEvent;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.dialog.NewPager;
import com.velvitra.ellatia.ellatia.Dramaseries.DetailsUnlockEpisodesEvent;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import com.velvitra.ellatia.ellatia.adapter.episodeFrameJAdapter;
import com.velvitra.ellatia.view.activity.MainActivity;
import com.velvitra.ellatia.view.theaternew.CancelBingWatchEvent;
import com.velvitra.ellatia.view.theaternew.CancelBingWatchPopup;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import app.util2.ClickDebounce;

/**
 * The activity is handed to every HttpCallbackProxy as its listener, and its own OnHttpListener
 * callbacks at the end of the class are empty, so each request's real handling lives in its
 * anonymous proxy.
 */
public class DetailsActivity extends BaseActivityVB<ActivityDetailsBinding> implements OnHttpListener {
    /**
     * Total episode count from the details response; fenye uses it to build the groups of ten
     * shown in the group selector.
     */
    private int totalEpisode;
    /**
     * Episode records shown by detailsNumberAdapter, which is built on this same instance, so it
     * is always cleared and refilled in place so that notifyDataSetChanged shows the new rows.
     */
    private ArrayList<WatchEpisodeBean.RecordsBean> list = new ArrayList<>();
    /**
     * Read by the scroll listener and animateView; a slide away is not started while this is true.
     */
    private boolean isTouchingScreen;
    /**
     * True once animateView has sent the resume bar away, false after bottomAnimateView brings it
     * back; the idle branch of the scroll listener only slides the bar back while this is true.
     */
    private boolean isAnimalbottom;
    /**
     * detailsVideoId is the series id used by every request here; videoId is the first episode
     * record's id, which the resume button sends.
     */
    private String detailsVideoId, videoId, viewPagerPosition, currentEpisode, videoName, videoCover, offlinePushVideoId;
    private DetailsNumberAdapter detailsNumberAdapter;
    private Handler handler;
    /**
     * Whole episode-list response, passed to DramaSeriesActivity wrapped in a one-element
     * ArrayList.
     */
    private WatchEpisodeBean data;
    //标识是否正在播放动画
    private boolean isAnimating;
    /**
     * Launch extras; initData calls getString on them without a null check, so the intent must
     * carry extras.
     */
    private Bundle extras;
    /**
     * Filled by the details response; the like and follow taps read getIsLike and getIsChase from
     * it, so those taps depend on that response having arrived.
     */
    private DetailsApi.Bean detailsBean;
    private JSONObject jsonObject;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Latest TranslateAnimation built by either slide method; each slide replaces it.
     */
    private TranslateAnimation animation;
    private episodeFrameJAdapter episodeFrameAdapter;
    /**
     * Latest Timer created by the scroll listener; it is cancelled when a slide back ends and in
     * onDestroy.
     */
    private Timer timer;
    /**
     * Raw records from the episode-list response; follow and unfollow walk this list to mark each
     * record and post one event per record.
     */
    private List<WatchEpisodeBean.RecordsBean> records;
    /**
     * Set when the user taps the resume bar's close button; from then on neither scroll branch
     * moves the bar.
     */
    private boolean isDetailsCancel;

    private boolean isExpand = false;

    /**
     * Currently chosen group of episodes: the first group after fenye, then whichever group the
     * user taps.
     */
    private NewPager newPager = null;

    public NewPager getNewPager() {
        return newPager;
    }

    /**
     * Episode groups built by fenye, shown by episodeFrameAdapter, which holds this same list
     * instance.
     */
    private List<NewPager> videoSection = new ArrayList<>();
    /**
     * Set only by the notification listener; when true the back controls open MainActivity before
     * finishing.
     */
    private boolean fromOfflinePush = false;

    @Override
    public int initLayout() {
        return R.layout.activity_details;
    }

    @Override
    protected void initData() {

        // Setting any click listener makes the bar clickable, so taps on it are consumed here
        // instead of reaching the list underneath.
        dataBinding.detailsHistoryRr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dataBinding.detailsHistoryPag.setPath("assets://pag_bewatch.pag");
        dataBinding.detailsHistoryPag.setRepeatCount(-1);
        dataBinding.detailsHistoryPag.play();

        dataBinding.detailsHistoryCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the slide so that later scroll events leave the dismissed
                // bar alone; the bar moves down by three times its height, for example 360 px for
                // a 120 px bar, over 500 ms.
                isDetailsCancel = true;
                animateView(dataBinding.detailsHistoryRr, 0, dataBinding.detailsHistoryRr.getHeight() * 3, 500);
            }
        });

        // Reads push notification extras from the intent; the map must contain "videoId", or the
        // JSONException is rethrown unchecked. When it runs, the pushed id becomes detailsVideoId
        // unless the checks below replace it, and fromOfflinePush sends the back buttons to MainActivity.
        new PopupNotifyClick(new PopupNotifyClickListener() {
            @Override
            public void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
                // new JSONObject(Map) copies the string map as keys and values; getString throws
                // JSONException when "videoId" is absent, and that exception is rethrown
                // unchecked.
                jsonObject = new JSONObject(extraMap);
                    try {
                        offlinePushVideoId = jsonObject.getString("videoId");
                        detailsVideoId = offlinePushVideoId;
                        // Runs Initialize's easyHttp and huoShan setup on the application context
                        // on this notification path.
                        Initialize initialize = new Initialize();
                        initialize.easyHttp(getApplication(), MyApplication.context);
                        initialize.huoShan(MyApplication.context);
                        fromOfflinePush = true;
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
        }).onCreate(this,getIntent());

        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        // EventBus throws when the same subscriber registers twice, hence the check; onDestroy
        // undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        dataBinding.detailsAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when fully expanded and grows more negative as the bar
                // collapses, for example -150 shows aaaaaa and -40 hides it.
                if (verticalOffset <= -100) {
                    dataBinding.aaaaaa.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.aaaaaa.setVisibility(View.GONE);
                }
            }
        });
        dataBinding.detailsShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event 12 is reported on every tap, even before any series id is known.
                burialPoint(12);
                if (Objects.isNull(detailsVideoId)) {
                    return;
                }
                Long.parseLong(detailsVideoId);

            }
        });
        // Binds the episode rows to the vertical list; xuanji and the unlock event refill the list
        // instance this adapter holds.
        detailsNumberAdapter = new DetailsNumberAdapter(getBaseContext(), list, this, currentEpisode);
        detailsNumberAdapter.setViewPagerPosition(viewPagerPosition);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        dataBinding.dramaDetailsRecyclerView.setLayoutManager(manager);
        dataBinding.dramaDetailsRecyclerView.setAdapter(detailsNumberAdapter);
        // Group selector over videoSection, which stays empty until fenye fills it from the
        // details response.
        episodeFrameAdapter = new episodeFrameJAdapter(this, videoSection);
        dataBinding.dramaDetailsNumberRecyclerView.setAdapter(episodeFrameAdapter);
        episodeFrameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override

            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                NewPager item = (NewPager) adapter.getItem(position);
                newPager = item;
                Log.e("postion", position + "");
                // getBottom() > 0 means part of the app bar is still on screen, so a tap collapses
                // it; otherwise the tap expands it.
                boolean isExpanded = dataBinding.detailsAppbar.getBottom() > 0;
                dataBinding.detailsAppbar.setExpanded(!isExpanded, true);
                // Each group spans ten rows, so group 2 jumps to row 20 and group 0 to row 0;
                // position * 10 would give the same result for 0.
                int scrollPosition = (position == 0) ? 0 : (position * 10);
                LinearLayoutManager layoutManager = (LinearLayoutManager) dataBinding.dramaDetailsRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                }
                // Redraws every group cell after newPager changes.
                adapter.notifyDataSetChanged();
                Log.e("position", item.getStart() + "---" + item.getEnd());

            }
        });
        extras = getIntent().getExtras();
            // Priority order: a non-empty stored PushOnline flag wins and is cleared so the next
            // open does not reuse it, then the intent's detailsVideoId; if neither applies, the
            // value set by the notification listener or null remains.
            if (!SPUtil.getSPString(MyApplication.context,"PushOnline").equals("")) {

                String onlinevideoid = SPUtil.getSPString(MyApplication.context, "PushOnlineVideoId");
                Log.i("在线推送", onlinevideoid);
                detailsVideoId = onlinevideoid;
                SPUtil.putSPString(MyApplication.context,"PushOnline","");
            } else if (extras.getString("detailsVideoId") != null) {
                detailsVideoId = extras.getString("detailsVideoId");
                Log.i("没有推送", detailsVideoId);
            }
        SPUtil.putSPString(MyApplication.context, "tongbuplay", "");
        // A non-numeric id makes Long.parseLong throw NumberFormatException here.
        if (Objects.nonNull(detailsVideoId)) {
            long parsedVideoId = Long.parseLong(detailsVideoId);
            if (SPUtil.getSPString(MyApplication.context, "tongbuplay").equals("")) {
                String itemNumber = SPUtil.getSPString(MyApplication.context, "tongbuplay");
                dataBinding.detailsHistoryName.setText("" + itemNumber);
            } else {
                detailsHistory(parsedVideoId);
            }
        }
        // Resume button: it reopens the player at the number shown in detailsHistoryName, so that
        // text must parse as an integer, for example "7" set by detailsHistory; other text throws
        // NumberFormatException.
        dataBinding.detailsHistoryLjgk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailsActivity.this, DramaSeriesActivity.class);
                intent.putExtra("VideoId", videoId);
                intent.putExtra("VideoName", videoName);
                intent.putExtra("VideoCover", videoCover);
                intent.putExtra("DetailsActivity", "Details");
                intent.putExtra("DetailsVideoList", list);
                intent.putExtra("Detailsfcok", "ok");
                // DramaSeriesActivity receives the whole episode-list response wrapped in a
                // single-element list.
                ArrayList<WatchEpisodeBean> mList = new ArrayList<>();
                mList.add(data);
                intent.putExtra("WatchEpisodeBean", mList);
                intent.putExtra("VideoNumber", Integer.parseInt(dataBinding.detailsHistoryName.getText().toString()));
                // The series name is also stored in shared preferences under "VideoName" before
                // the player starts.
                SPUtil.putSPString(DetailsActivity.this, "VideoName", videoName);
                startActivity(intent);

                burialPoint(9);
            }
        });
        // The position is passed to the adapter again only when the extra is present, overriding
        // the earlier call made before extras were read.
        viewPagerPosition = (String) extras.getString("viewPagerPosition");
        if (viewPagerPosition != null) {
            detailsNumberAdapter.setViewPagerPosition(viewPagerPosition);
        }
        // CurrentEpisode is only logged here.
        currentEpisode = (String) extras.getString("CurrentEpisode");
        if (currentEpisode != null) {
            Log.d("currentEpisode", currentEpisode);
        }
        //加载动画
        dataBinding.detailsLoad.setPath("assets://load.pag");
        dataBinding.detailsLoad.setRepeatCount(-1);
        dataBinding.detailsLoad.play();
        // The like row starts hidden.
        dataBinding.dramadetailsLikeLinearlayout.setVisibility(View.GONE);

//判断是否从聚量跳转

        if (getIntent().getStringExtra("JuLiang") == null) {
            dataBinding.detailsBackRe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    burialPoint(8);
                    if (fromOfflinePush){
                        // On the notification path, MainActivity is started with the LixianPush
                        // extra before this screen finishes.
                        Intent intent = new Intent(DetailsActivity.this, MainActivity.class);
                        intent.putExtra("LixianPush","离线推送初始化");
                        startActivity(intent);
                        finish();
                    }else {
                        finish();
                    }

                }
            });
            dataBinding.detailsOutA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    burialPoint(8);
                    if (fromOfflinePush){
                        Intent intent = new Intent(DetailsActivity.this, MainActivity.class);
                        intent.putExtra("LixianPush","离线推送初始化");
                        startActivity(intent);
                        finish();
                    }else {
                        finish();
                    }
                }
            });
            dataBinding.detailsBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    burialPoint(8);
                    if (fromOfflinePush){
                        Intent intent = new Intent(DetailsActivity.this, MainActivity.class);
                        intent.putExtra("LixianPush","离线推送初始化");
                        startActivity(intent);
                        finish();
                    }else {
                        finish();
                    }
                }
            });
        } else {
            // In this branch all three back controls behave the same: open MainActivity with the
            // LixianPush extra, then finish.
            dataBinding.detailsBackRe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DetailsActivity.this, MainActivity.class);
                    intent.putExtra("LixianPush","离线推送初始化");
                    startActivity(intent);
                    finish();
                }
            });
            dataBinding.detailsBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DetailsActivity.this, MainActivity.class);
                    intent.putExtra("LixianPush","离线推送初始化");
                    startActivity(intent);
                    finish();
                }
            });
            dataBinding.detailsOutA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DetailsActivity.this, MainActivity.class);
                    intent.putExtra("LixianPush","离线推送初始化");
                    startActivity(intent);
                    finish();
                }
            });
        }

        // The request uses whatever detailsVideoId the sources above settled on; xuanji starts
        // right after without waiting, so the two responses can arrive in either order.
        EasyHttp.post(this).api(new DetailsApi(detailsVideoId)).request(new HttpCallbackProxy<HttpData<DetailsApi.Bean>>(this) {

            @Override
            public void onHttpSuccess(HttpData<DetailsApi.Bean> result) {
                super.onHttpSuccess(result);
                // Returns before touching any view when the binding is null.
                if (dataBinding == null) return;

                dataBinding.detailsLoadLl.setVisibility(View.GONE);

                dataBinding.detailsLoadLl.setVisibility(View.GONE);
                // Hides the loader and pauses its animation once data is available.
                dataBinding.detailsLoad.pause();

                videoCover = result.getData().getCover();
                videoName = result.getData().getName();
                detailsBean = result.getData();
                // RoundedCorners takes its radius in pixels, so the header image gets 10 px
                // corners.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));//图片圆角
                // The same cover is loaded twice, unrounded into detailsFMImage and rounded into
                // detailsHeadImage; the placeholder image is shown while loading, on error, and
                // when the URL is null.
                Glide.with(DetailsActivity.this)
                        .load(result.getData().getCover())
                        .placeholder(R.mipmap.vertical_occupation_bitmap)
                        .error(R.mipmap.vertical_occupation_bitmap)
                        .fallback(R.mipmap.vertical_occupation_bitmap)
                        .into(dataBinding.detailsFMImage);
                Glide.with(DetailsActivity.this)
                        .load(result.getData().getCover())
                        .apply(options)
                        .placeholder(R.mipmap.vertical_occupation_bitmap)
                        .error(R.mipmap.vertical_occupation_bitmap)
                        .fallback(R.mipmap.vertical_occupation_bitmap)
                        .into(dataBinding.detailsHeadImage);
                dataBinding.dramadetailsName.setText(result.getData().getName());
                dataBinding.detailsNameRe.setText(result.getData().getName());

                String themeNames = result.getData().getThemeNames();
                // Up to three comma-separated tags are shown, for example "a,b" shows two tags and
                // hides the third; an empty string splits into one empty label, and four or more
                // labels match no branch, so the tag views keep their current visibility.
                String[] labels = themeNames.split(",");

                for (String num : labels) {
                }

                if (labels.length == 0){
                    dataBinding.detailsFirst.setVisibility(View.GONE);
                    dataBinding.detailsSecond.setVisibility(View.GONE);
                    dataBinding.detailsThird.setVisibility(View.GONE);
                } else if (labels.length == 1) {
                    dataBinding.detailsFirst.setVisibility(View.VISIBLE);
                    dataBinding.detailsSecond.setVisibility(View.GONE);
                    dataBinding.detailsThird.setVisibility(View.GONE);
                    dataBinding.detailsFirstTitles.setText(labels[0]);

                } else if (labels.length == 2) {
                    dataBinding.detailsFirst.setVisibility(View.VISIBLE);
                    dataBinding.detailsSecond.setVisibility(View.VISIBLE);
                    dataBinding.detailsThird.setVisibility(View.GONE);
                    dataBinding.detailsFirstTitles.setText(labels[0]);
                    dataBinding.detailsSecondTitles.setText(labels[1]);
                } else if (labels.length == 3) {
                    dataBinding.detailsFirst.setVisibility(View.VISIBLE);
                    dataBinding.detailsSecond.setVisibility(View.VISIBLE);
                    dataBinding.detailsThird.setVisibility(View.VISIBLE);
                    dataBinding.detailsFirstTitles.setText(labels[0]);
                    dataBinding.detailsSecondTitles.setText(labels[1]);
                    dataBinding.detailsThirdTitles.setText(labels[2]);
                }
                // The pattern removes every whitespace character, including spaces between words,
                // so "A  B\nC" becomes "ABC".
                String introText = result.getData().getShotIntroduce().replaceAll("\\s*", "");

                //创建ExpandTextView对象

                ExpandTextView expandTextView = new ExpandTextView(MyApplication.context);

                // The intro is drawn by ExpandTextView into dramadetailsIntroText, limited to
                // three lines with an expand label.
                expandTextView.setMaxLine(3);

                // 使用setMargin方法来设置Margin
                expandTextView.setMargin(R.dimen.dp_36);
                expandTextView.setColorStr("#A6FFFFFF");
                expandTextView.setExpandStr("展开").show(dataBinding.dramadetailsIntroText, introText);
                dataBinding.detailsLikeNumber.setText(result.getData().getLikeTotalV2());
                totalEpisode = result.getData().getTotalEpisode();

                // Builds the episode groups from the total count; this is the only call, so
                // videoSection is filled once per successful details response.
                fenye(totalEpisode);

                // A value of 1 shows the lit icon and 0 the plain one; any other value leaves the
                // icon unchanged.
                if (result.getData().getIsLike() == 1) {
                    dataBinding.llLikeImage.setImageResource(R.mipmap.like_liang);
                } else if (result.getData().getIsLike() == 0) {
                    dataBinding.llLikeImage.setImageResource(R.mipmap.like_32px);
                }

                int isChase = result.getData().getIsChase();

                // Passed as a string because isBingWatch also receives string flags from events
                // and episode records.
                isBingWatch(isChase + "");

            }

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                //加载动画
                dataBinding.detailsLoadLl.setVisibility(View.GONE);
                dataBinding.detailsLoad.pause();
                dataBinding.wvlNull.setVisibility(View.VISIBLE);
                dataBinding.detailsHistoryRr.setVisibility(View.GONE);//这里还要隐藏继续观
            }
        });

        // Loads the episode list that fills list, records, videoId and data.
        xuanji();
    }

    private void finishMain() {
    }

    /**
     * Fetches the user's watch history for the series: a watched series shows its last episode
     * number, an unwatched one shows 1. The resume button later parses that number as VideoNumber.
     * A null response or null data leaves the texts unchanged.
     */
    private void detailsHistory(Long detailsHistoryVideoId) {
        EasyHttp.post(this).api(new DetailsHistoryApi(detailsHistoryVideoId)).request(new HttpCallbackProxy<HttpData<DetailsHistoryApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<DetailsHistoryApi.Bean> result) {
                super.onHttpSuccess(result);

                if (Objects.nonNull(result) && Objects.nonNull(result.getData())) {
                    if (result.getData().getIsWatched() == 1) {
                        dataBinding.detailsHistoryName.setText(result.getData().getWatchedEpisodeNo() + "");
                        dataBinding.detailsHistoryBottonText.setText("继续观看");
                        dataBinding.detailsHistoryText.setText("观看至第");
                    } else {
                        dataBinding.detailsHistoryName.setText("1");
                        dataBinding.detailsHistoryBottonText.setText("立即观看");
                        dataBinding.detailsHistoryText.setText("播放第");
                    }
                }
            }
        });
    }

    /**
     * Toggles two pairs of follow views together: "1" shows the followed state, "0" the unfollowed
     * state. Any other value, including null (safe because of "1".equals), leaves both pairs as
     * they are.
     */
    private void isBingWatch(String isChase) {
        if ("1".equals(isChase)) {//追剧
            dataBinding.detailsZjOk.setVisibility(View.VISIBLE);
            dataBinding.detailsZj.setVisibility(View.GONE);
        } else if ("0".equals(isChase)) {
            dataBinding.detailsZjOk.setVisibility(View.GONE);
            dataBinding.detailsZj.setVisibility(View.VISIBLE);
        }
        if ("1".equals(isChase)) {//追剧2
            dataBinding.detailsZjOk2.setVisibility(View.VISIBLE);
            dataBinding.detailsZj2.setVisibility(View.GONE);
        } else if ("0".equals(isChase)) {
            dataBinding.detailsZjOk2.setVisibility(View.GONE);
            dataBinding.detailsZj2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        dataBinding.dramaDetailsRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                isTouchingScreen = true;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                isTouchingScreen = false;
            }
        });
        // The scroll listener is attached only if the resume bar is visible and no slide is
        // running when initView executes; otherwise scrolling never moves the bar.
        if (dataBinding.detailsHistoryRr.getVisibility() == View.VISIBLE) {//隐藏继续观看
            if (isAnimating == false) {
                dataBinding.dramaDetailsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // The field holds the latest Timer so that the end of a slide back and
                        // onDestroy can cancel it.
                        timer = new Timer();
                        // SETTLING is the fling phase after the finger lifts; if no slide is
                        // running, the bar was not closed and it is still in place, the bar slides
                        // down three times its height over 1000 ms.
                        if (newState == RecyclerView.SCROLL_STATE_SETTLING && isTouchingScreen == false&&isAnimating==false) {
                            if (!isDetailsCancel) {
                                if (isAnimalbottom == false) {
                                    int move = 0;
                                    if (Objects.nonNull(dataBinding)&&Objects.nonNull(dataBinding.detailsHistoryRr)) {
                                        animateView(dataBinding.detailsHistoryRr, move, dataBinding.detailsHistoryRr.getHeight() * 3, 1000);
                                    }
                                }
                            }
                        } else {
                            // When scrolling stops, a one-second timer task is scheduled. It runs
                            // on a timer thread, so it posts to the UI thread, and if the bar is
                            // away it slides it back from three times its height to 0. For
                            // example, after a fling the bar leaves and returns one second after
                            // the list comes to rest.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (!isDetailsCancel) {
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(() -> {
                                                if (isAnimalbottom) {
                                                    // The check runs a second after scheduling, so the
                                                    // binding and the bar are re-checked before use.
                                                    if (Objects.nonNull(dataBinding)&&Objects.nonNull(dataBinding.detailsHistoryRr)) {
                                                        bottomAnimateView(dataBinding.detailsHistoryRr, dataBinding.detailsHistoryRr.getHeight() * 3, 0, 1000);
                                                    }
                                                }
                                            });
                                        }
                                    }, 1000);
                                }
                            }
                        }
                    }
                });
            }
        }
        dataBinding.dramadetailsLikeLinearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event 11 is reported before the debounce check, so rapid repeat taps are each
                // reported even though ClickDebounce drops them.
                burialPoint(11);
                if (ClickDebounce.isRepeatClick(dataBinding.dramadetailsLikeLinearlayout)) {
                    return;
                }
                // Reads the like state from detailsBean, so the details response must have
                // arrived, and the toggle follows that field rather than the icon.
                if (detailsBean.getIsLike() == 0) {
                    LikeApi api = new LikeApi(1, detailsBean.getId());
                    EasyHttp.post(DetailsActivity.this).api(api).request(new HttpCallbackProxy<HttpData<LikeApi.Bean>>(DetailsActivity.this) {

                        @Override
                        public void onHttpSuccess(HttpData<LikeApi.Bean> result) {
                            super.onHttpSuccess(result);
                            // Codes 200 and 500 are both treated as liked; the unlike branch below
                            // updates state on any success without checking the code.
                            if (result.getCode() == 200 || result.getCode() == 500) {
                                detailsBean.setIsLike(1);
                                dataBinding.likeDh.setPath("assets://pag_like.pag");
                                dataBinding.likeDh.setRepeatCount(1);
                                dataBinding.likeDh.play();
                                dataBinding.llLikeImage.setImageResource(R.mipmap.like_liang);
                                // Tells other subscribers that this series was liked, keyed by its
                                // id.
                                EventBus.getDefault().post(new IsLikeEvent("点赞", detailsBean.getId()));
                            }
                        }
                    });
                } else {
                    UnLikeApi api = new UnLikeApi(1, detailsBean.getId());
                    EasyHttp.post(DetailsActivity.this).api(api).request(new HttpCallbackProxy<HttpData<UnLikeApi.Bean>>(DetailsActivity.this) {
                        @Override
                        public void onHttpSuccess(HttpData<UnLikeApi.Bean> result) {
                            super.onHttpSuccess(result);
                            detailsBean.setIsLike(0);
                            dataBinding.likeDh.setPath("assets://pag_unwatch.pag");
                            dataBinding.likeDh.setRepeatCount(1);
                            dataBinding.likeDh.play();
                            dataBinding.llLikeImage.setImageResource(R.mipmap.like_32px);
                            EventBus.getDefault().post(new IsLikeEvent("取消点赞", detailsBean.getId()));
                        }
                    });
                }
            }
        });
        dataBinding.detailsZjButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event 10 is reported before the debounce check, as with the like button.
                burialPoint(10);
                if (ClickDebounce.isRepeatClick(dataBinding.detailsZjButton)) {
                    return;
                }
                // Not followed: calls the follow API. Followed: shows CancelBingWatchPopup with
                // status 2, the same status that onCancelBingWatchEvent requires before it calls
                // cancelBingWatch.
                if (detailsBean.getIsChase() == 0) {
                    BingWatchApi api = new BingWatchApi(detailsBean.getId());
                    EasyHttp.post(DetailsActivity.this).api(api).request(new HttpCallbackProxy<HttpData<BingWatchApi.Bean>>(DetailsActivity.this) {
                        @Override
                        public void onHttpSuccess(HttpData<BingWatchApi.Bean> result) {
                            super.onHttpSuccess(result);
                            if (result.getCode() == 200 || result.getCode() == 500) {
                                detailsBean.setIsChase(1);
                                // records must already be set by xuanji. One TheaterBingWatchEvent
                                // is posted per record with its videoId, so a 30-episode series
                                // posts 30 events; list is also marked so extras passed later
                                // carry the new flag.
                                for (WatchEpisodeBean.RecordsBean record : records) {
                                    record.setIsChase("1");
                                    EventBus.getDefault().post(new TheaterBingWatchEvent(record.getVideoId(), "1"));
                                }
                                for (WatchEpisodeBean.RecordsBean recordsBean : list) {
                                    recordsBean.setIsChase("1");
                                }
                                dataBinding.detailsZjOk.setVisibility(View.VISIBLE);
                                dataBinding.detailsZj.setVisibility(View.GONE);
                                dataBinding.detailsZjOk2.setVisibility(View.VISIBLE);
                                dataBinding.detailsZj2.setVisibility(View.GONE);
                                EventBus.getDefault().post(new IsBingWatchEvent("追剧成功", detailsBean.getId()));
                                EventBus.getDefault().post(new JuJiBingWatchEvent("1"));
                                // Confirms the follow with a popup over a transparent shadow.
                                new XPopup.Builder(DetailsActivity.this)
                                        .dismissOnTouchOutside(true)
                                        .shadowBgColor(getColor(R.color.transparent)).asCustom(new BingWatchSuccessPopup(DetailsActivity.this)).show();
                            }
                        }
                    });
                } else {
                    new XPopup.Builder(DetailsActivity.this)
                            .dismissOnTouchOutside(true)
                            .asCustom(new CancelBingWatchPopup(DetailsActivity.this, 2, null, null, 0, null)).show();
                }
            }
        });
    }

    /**
     * Unfollows the series after the cancel popup is confirmed. It mirrors the follow success path
     * with "0": it marks detailsBean, records and list, swaps both view pairs, posts the same
     * events, and shows a toast. It acts on any success callback without checking the code, and it
     * needs detailsBean and records to be set.
     */
    public void cancelBingWatch() {

        EasyHttp.post(this).api(new UnBingWatchApi(detailsBean.getId())).request(new HttpCallbackProxy<HttpData<UnBingWatchApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<UnBingWatchApi.Bean> result) {
                super.onHttpSuccess(result);
                detailsBean.setIsChase(0);
                for (WatchEpisodeBean.RecordsBean record : records) {
                    record.setIsChase("0");
                    EventBus.getDefault().post(new TheaterBingWatchEvent(record.getVideoId(), "0"));
                }
                for (WatchEpisodeBean.RecordsBean recordsBean : list) {
                    recordsBean.setIsChase("0");
                }
                dataBinding.detailsZjOk.setVisibility(View.GONE);
                dataBinding.detailsZj.setVisibility(View.VISIBLE);
                dataBinding.detailsZjOk2.setVisibility(View.GONE);
                dataBinding.detailsZj2.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new IsBingWatchEvent("取消追剧", detailsBean.getId()));
                EventBus.getDefault().post(new JuJiBingWatchEvent("0"));
                LinearLayout toastlayout = new LinearLayout(DetailsActivity.this);
                toastlayout.setOrientation(LinearLayout.HORIZONTAL);

                // Built on the application context with text, icon, 6-unit corners and size-16
                // text.
                new StyleableToast.Builder(MyApplication.context)
                        .text("已取消追剧")
                        .iconStart(R.mipmap.bingwatchcancel)
                        .cornerRadius(6)
                        .textSize(16)
                        .textColor(MyApplication.context.getColor(R.color.DE_FFFFFFF))
                        .backgroundColor(MyApplication.context.getColor(R.color.color_FF2E2E2E)).show();
            }
        });
    }


    /**
     * 播放动画
     */
    private void animateView(View view, int startX, int endX, int duration) {
        // TranslateAnimation takes (fromX, toX, fromY, toY), so startX and endX drive a vertical
        // move despite their names. setFillAfter keeps the view drawn at the end offset.
        isAnimalbottom = true;
        animation = new TranslateAnimation(0, 0, startX, endX);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 动画开始时的操作
                Log.i("动画", "开始");
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束时的操作
                Log.i("动画", "结束");
                isAnimating = false;
                // A view animation only moves the drawing and leaves the view's real bounds in
                // place, so the hidden bar is made unclickable to stop taps where it used to be.
                dataBinding.detailsHistoryRr.setClickable(false);
                dataBinding.detailsHistoryRr.setFocusable(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // 动画重复时的操作
                Log.i("动画", "重复");
                isAnimating = true;
            }
        });
        // The animation is not started while isTouchingScreen is true, although isAnimalbottom was
        // already set above.
        if (isTouchingScreen == false) {
            view.startAnimation(animation);
        }
    }

    /**
     * 播放动画
     */
    private void bottomAnimateView(View view, int startX, int endX, int duration) {
        // The reverse of animateView: it clears isAnimalbottom at once, and on end makes the bar
        // clickable again and drops the timer that scheduled this slide.
        isAnimalbottom = false;
        animation = new TranslateAnimation(0, 0, startX, endX);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 动画开始时的操作
                Log.i("动画", "开始");
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束时的操作
                Log.i("动画", "结束");
                isAnimating = false;
                dataBinding.detailsHistoryRr.setClickable(true);
                dataBinding.detailsHistoryRr.setFocusable(true);
                if (timer != null) {
                    timer.cancel(); // 取消定时器
                    timer = null;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // 动画重复时的操作
                Log.i("动画", "重复");
                isAnimating = true;
            }
        });
        view.startAnimation(animation);
    }

    private void xuanji() {
        // Requests the episode list for detailsVideoId. The response replaces list and records,
        // sets videoId from the first record, and installs the row click handler.
        EasyHttp.post(this).api(new WatchEpisodeApi(detailsVideoId, 1, 1000)).request(new HttpCallbackProxy<HttpData<WatchEpisodeBean>>(this) {

            @Override
            public void onHttpSuccess(HttpData<WatchEpisodeBean> result) {
                super.onHttpSuccess(result);
                // Returns before touching any view when the binding is null.
                if (dataBinding == null) return;
                dataBinding.wvlNull.setVisibility(View.GONE);//这里还要隐藏遮罩

                records = result.getData().getRecords();
                list.clear();
                list.addAll(records);
                // The first record must exist; an empty record list throws
                // IndexOutOfBoundsException here.
                videoId = result.getData().getRecords().get(0).getVideoId();
                data = result.getData();
                detailsNumberAdapter.notifyDataSetChanged();
                // The click handler indexes this response's records, not list, so an episode tap
                // always uses the records from the latest episode-list response.
                detailsNumberAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(DetailsActivity.this, DramaSeriesActivity.class);
                        Log.e("VideoId1",result.getData().getRecords().get(position).getVideoId());
                        intent.putExtra("VideoId", result.getData().getRecords().get(position).getVideoId());
                        intent.putExtra("VideoName", videoName);
                        intent.putExtra("VideoCover", videoCover);
                        intent.putExtra("DetailsActivity", "Details");
                        intent.putExtra("DetailsVideoList", list);
                        WatchEpisodeBean mList = result.getData();
                        ArrayList<WatchEpisodeBean> arrayList = new ArrayList<>();
                        arrayList.add(mList);
                        intent.putExtra("WatchEpisodeBean", arrayList);
                        // The episode number comes from the tapped record, unlike the resume
                        // button, which parses the displayed text.
                        intent.putExtra("VideoNumber", result.getData().getRecords().get(position).getEpisodeNo());
                        SPUtil.putSPString(DetailsActivity.this, "VideoName", videoName);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                //加载动画
                dataBinding.detailsLoadLl.setVisibility(View.GONE);
                dataBinding.detailsLoad.pause();
                dataBinding.wvlNull.setVisibility(View.VISIBLE);
                dataBinding.detailsHistoryRr.setVisibility(View.GONE);//这里还要隐藏继续观
            }
        });
    }

    /**
     * Appends groups of ten episodes for the total count to videoSection and selects the first.
     * requireNonNull throws if NewPager returns null, and get(0) needs at least one group. Because
     * it appends, a second call would duplicate the groups.
     */
    private void fenye(int totalEpisode) {

        videoSection.addAll(Objects.requireNonNull(NewPager.getVideoSection(totalEpisode, 10)));
        newPager = videoSection.get(0);//默认选择第一集观影
        episodeFrameAdapter.notifyDataSetChanged();
        linearLayoutManager = new LinearLayoutManager(MyApplication.context);
        // Replaces the layout manager set in initData with a new one on the application context.
        dataBinding.dramaDetailsRecyclerView.setLayoutManager(linearLayoutManager);

    }

    /**
     * Applies a DetailsEvent: it highlights row number via the adapter and sets the follow views
     * and detailsBean from the event's flag. Integer.valueOf throws on a non-numeric flag, and
     * detailsBean must already be set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEventUnloginEvent(DetailsEvent info) {
        String position = String.valueOf(info.getNumber());
        detailsNumberAdapter.setViewPagerPosition(position);
        detailsNumberAdapter.notifyDataSetChanged();
        isBingWatch(info.getIsBingWatch());
        Integer isChase = Integer.valueOf(info.getIsBingWatch());
        detailsBean.setIsChase(isChase);
    }

    /**
     * Only status 2, the value passed when this screen opens the cancel popup, with a confirmed
     * cancel triggers cancelBingWatch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelBingWatchEvent(CancelBingWatchEvent info) {
        if (info.getStatues() == 2) {
            if (info.isCancel()) {
                cancelBingWatch();
            }
        }
    }

    /**
     * Replaces the shown episodes with the event's records and takes the follow state from the
     * first record, so the list must be non-empty and its first isChase non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DetailsUnlockEpisodesEvent(DetailsUnlockEpisodesEvent info) {
        List<WatchEpisodeBean.RecordsBean> unlockedRecords = info.getRecords();
        list.clear();
        list.addAll(unlockedRecords);
        if(unlockedRecords.get(0).getIsChase().equals("1")){
            detailsBean.setIsChase(1);
        }else {
            detailsBean.setIsChase(0);
        }

        isBingWatch(unlockedRecords.get(0).getIsChase());
        detailsNumberAdapter.notifyDataSetChanged();
    }


    /**
     * Reports a numeric event id and ignores the response beyond the proxy. The ids used here are
     * 8 for back, 9 for resume, 10 for follow, 11 for like and 12 for share.
     */
    private void burialPoint(int ItemId) {
        EasyHttp.post(this).api(new RegionalBurialPointApi(ItemId)).request(new HttpCallbackProxy<HttpData<RegionalBurialPointApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<RegionalBurialPointApi.Bean> result) {
                super.onHttpSuccess(result);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String itemNumber;
        if (Objects.nonNull(detailsVideoId)) {
            long parsedVideoId = Long.parseLong(detailsVideoId);
            if (SPUtil.getSPString(MyApplication.context, "tongbuplay").equals("")) {
                detailsHistory(parsedVideoId);
            } else {
                itemNumber = SPUtil.getSPString(MyApplication.context, "tongbuplay");
                dataBinding.detailsHistoryName.setText("" + itemNumber);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the guarded register in initData so no event reaches a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 确保在离开界面时取消定时器，避免内存泄漏
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The activity's own OnHttpListener callbacks do nothing; each request's handling lives in its
     * HttpCallbackProxy.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }
}
