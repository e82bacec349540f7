/*
 * Hosts a novel reader screen: the intent extras select a book and chapter, the view model loads
 * the book detail, and the reader view's callbacks drive chapter loading, unlocking and progress
 * syncing. A settings panel slides in from the bottom and lets the user step the text size and
 * pick one of four colour themes; both choices are saved under SPUtils keys and read back when the
 * view is set up. A paid-chapter event from EventBus reloads the detail and moves the reader to
 * the unlocked chapter. The activity registers with EventBus in initData and unregisters in
 * onDestroy.
 */
package com.velvitra.ellatia.ui.novel;




import reader.NovelListener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityNovelMainNewBinding;
import com.velvitra.ellatia.http.CallbackResult;
import com.velvitra.ellatia.http.api.NovelDetailApi;
import com.velvitra.ellatia.http.bean.NetDataStatus;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.ui.novel.model.ChapterInfo;
import com.velvitra.ellatia.ui.novel.viewmodel.NovelMainVM;
import com.galrario.reader.ui.animation.ReadSettingManager;
import com.galrario.reader.view.PageStyle;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.gyf.immersionbar.ImmersionBar;
import com.velvitra.ellatia.utils.JsonUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;

public class NovelMainNewActivity
        extends BaseVMActivity<ActivityNovelMainNewBinding, NovelMainVM> {
    /**
     * Stored reading size, read from "novelTxtSize"; the buttons keep it between 14 and 28, and
     * the label shows it plus two.
     */
    public int textSize = 18;
    /**
     * Selected theme, 1 to 4, where 4 uses the night colours; saved under "novelTheme" with a
     * default of 2.
     */
    public int themeStyle = 2;

    public Animation slideBottomInAnim;
    public Animation slideBottomOutAnim;
    public Animation slideTopInAnim;
    public Animation slideTopOutAnim;
    /**
     * Bound to the main looper; onDestroy removes pendingRunnable from it when both are set.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    public boolean initialized = false;
    public Runnable pendingRunnable;

    /**
     * Saves the theme first, so updateBorders reads the new value when it highlights the chosen
     * swatch. Shared colours are set before the switch and each case then overrides them. For
     * example, the top bar starts as BG_2 and the text size buttons start in the setting colour,
     * and case 4 repaints both in night colours. A value outside 1 to 4 keeps only these shared
     * settings. The panel is then hidden, so a theme tap also closes the settings.
     */
    public final void applyTheme(int themeStyle, View v) {

        this.themeStyle = themeStyle;
        SPUtils.getInstance().put("novelTheme", this.themeStyle);

        updateBorders();
        // Night mode is turned off for every theme, including 4; theme 4 gets its dark look from
        // the colours set in its case below.
        ReadSettingManager.getInstance().setNightMode(false);

        binding.tvTextSizeDown.setTextColor(getResources().getColor(R.color.novel_setting_text));
        binding.tvTextSizeUp.setTextColor(getResources().getColor(R.color.novel_setting_text));
        binding.tvTextSize.setTextColor(getResources().getColor(R.color.novel_setting_text));

        binding.layoutTopBar.setBackgroundColor(getResources().getColor(PageStyle.BG_2.getBgColor()));

        switch (themeStyle) {
            case 1:
                binding.readView.setBackgroundColor(getResources().getColor(PageStyle.BG_1.getBgColor()));
                binding.layoutSetting.setBackgroundColor(getResources().getColor(PageStyle.BG_1.getBgColor()));
                binding.layoutBottom.setBackgroundColor(getResources().getColor(PageStyle.BG_1.getBgColor()));
                binding.layoutTopBar.setBackgroundColor(getResources().getColor(PageStyle.BG_1.getBgColor()));

                binding.tvFontSizeLabel.setTextColor(getResources().getColor(R.color.novel_content_text ));
                binding.tvBackgroundLabel.setTextColor(getResources().getColor(R.color.novel_content_text ));

                binding.tvTextSizeDown.setBackgroundResource(R.drawable.shape_setting_font_size_btn_bg1);
                binding.tvTextSizeUp.setBackgroundResource(R.drawable.shape_setting_font_size_btn_bg1);

                binding.tvTitle.setTextColor(getResources().getColor(R.color.novel_theme1_title));
                binding.tvSubtitle.setTextColor(getResources().getColor(R.color.novel_theme1_title));
                binding.readView.setContentTextColor(getResources().getColor(R.color.novel_content_text));
                binding.ivBack.setImageResource(R.mipmap.ic_novel_back_theme1);

                break;
            case 2:
                binding.readView.setBackgroundColor(getResources().getColor(PageStyle.BG_2.getBgColor()));
                binding.layoutSetting.setBackgroundColor(getResources().getColor(PageStyle.BG_2.getBgColor()));
                binding.layoutBottom.setBackgroundColor(getResources().getColor(PageStyle.BG_2.getBgColor()));
                binding.layoutTopBar.setBackgroundColor(getResources().getColor(PageStyle.BG_2.getBgColor()));

                binding.tvFontSizeLabel.setTextColor(getResources().getColor(R.color.novel_content_text ));
                binding.tvBackgroundLabel.setTextColor(getResources().getColor(R.color.novel_content_text ));

                binding.tvTextSizeDown.setBackgroundResource(R.drawable.shape_setting_font_size_btn_bg2);
                binding.tvTextSizeUp.setBackgroundResource(R.drawable.shape_setting_font_size_btn_bg2);

                binding.tvTitle.setTextColor(getResources().getColor(R.color.novel_theme2_title));
                binding.tvSubtitle.setTextColor(getResources().getColor(R.color.novel_theme2_title));
                binding.readView.setContentTextColor(getResources().getColor(R.color.novel_content_text));
                binding.ivBack.setImageResource(R.mipmap.ic_novel_back_theme2);

                break;
            case 3:
                binding.readView.setBackgroundColor(getResources().getColor(PageStyle.BG_3.getBgColor()));
                binding.layoutSetting.setBackgroundColor(getResources().getColor(PageStyle.BG_3.getBgColor()));
                binding.layoutBottom.setBackgroundColor(getResources().getColor(PageStyle.BG_3.getBgColor()));
                binding.layoutTopBar.setBackgroundColor(getResources().getColor(PageStyle.BG_3.getBgColor()));

                binding.tvFontSizeLabel.setTextColor(getResources().getColor(R.color.novel_content_text));
                binding.tvBackgroundLabel.setTextColor(getResources().getColor(R.color.novel_content_text));

                binding.tvTextSizeDown.setBackgroundResource(R.drawable.shape_setting_font_size_btn_bg3);
                binding.tvTextSizeUp.setBackgroundResource(R.drawable.shape_setting_font_size_btn_bg3);

                binding.tvTitle.setTextColor(getResources().getColor(R.color.novel_theme3_title));
                binding.tvSubtitle.setTextColor(getResources().getColor(R.color.novel_theme3_title));
                binding.readView.setContentTextColor(getResources().getColor(R.color.novel_content_text));
                binding.ivBack.setImageResource(R.mipmap.ic_novel_back_theme3);

                break;

            case 4:
                binding.readView.setBackgroundColor(getResources().getColor(PageStyle.BG_4.getBgColor()));
                binding.layoutSetting.setBackgroundColor(getResources().getColor(PageStyle.BG_4.getBgColor()));
                binding.layoutBottom.setBackgroundColor(getResources().getColor(PageStyle.BG_4.getBgColor()));
                binding.layoutTopBar.setBackgroundColor(getResources().getColor(PageStyle.BG_4.getBgColor()));

                binding.tvFontSizeLabel.setTextColor(getResources().getColor(R.color.novel_night_text));
                binding.tvBackgroundLabel.setTextColor(getResources().getColor(R.color.novel_night_text));

                binding.tvTextSizeDown.setBackgroundResource(R.drawable.shape_setting_font_size_btn_night);
                binding.tvTextSizeUp.setBackgroundResource(R.drawable.shape_setting_font_size_btn_night);

                binding.tvTextSizeDown.setTextColor(getResources().getColor(R.color.novel_night_text));
                binding.tvTextSizeUp.setTextColor(getResources().getColor(R.color.novel_night_text));

                binding.tvTitle.setTextColor(getResources().getColor(R.color.novel_night_title));
                binding.tvSubtitle.setTextColor(getResources().getColor(R.color.novel_night_text));
                binding.tvTextSize.setTextColor(getResources().getColor(R.color.novel_night_text));
                binding.readView.setContentTextColor(getResources().getColor(R.color.novel_night_text));
                binding.ivBack.setImageResource(R.mipmap.ic_novel_back_night);

                break;
        }

        // slideBottomOutAnim must already be loaded here; initView calls initAnimations before the
        // posted setupDefaultTheme can run.
        binding.layoutSetting.startAnimation(slideBottomOutAnim);
        binding.layoutSetting.setVisibility(View.GONE);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Captures the theme number so the four swatches can share one applyTheme path;
     * setupDefaultTheme calls the listener directly with a null view.
     */
    public final View.OnClickListener createThemeClickListener(final int themeStyle) {
        return v -> applyTheme(themeStyle, v);
    }


    /**
     * Loads the four slide animations once; the null check on slideTopInAnim makes repeated calls
     * no-ops. Only the two "out" animations get a 200 ms duration.
     */
    public final void initAnimations() {
        if (slideTopInAnim != null) return;

        slideTopInAnim = AnimationUtils.loadAnimation(this, com.galrario.reader.R.anim.slide_top_in);
        slideTopOutAnim = AnimationUtils.loadAnimation(this, com.galrario.reader.R.anim.slide_top_out);
        slideBottomInAnim = AnimationUtils.loadAnimation(this, com.galrario.reader.R.anim.slide_bottom_in);
        slideBottomOutAnim = AnimationUtils.loadAnimation(this, com.galrario.reader.R.anim.slide_bottom_out);

        slideTopOutAnim.setDuration(200L);
        slideBottomOutAnim.setDuration(200L);
    }

    @Override
    public int getLayoutId() {
        // Makes the status bar transparent with dark icons before the layout is inflated, which is
        // why initView pushes the top bar down by the status bar height.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_novel_main_new;
    }

    @Override
    public void initData() {

        EventBus.getDefault().register(this);

        // Error-layout visibility follows every load status the view model posts, including the
        // retries from tvRetry.
        viewModel.loadStatus.observe(this, this::updateLoadingState);

        // The ids must be on the view model before loadNovelDetail below, which uses them for the
        // request; a missing extra gives null, and a missing "isMyNovelList" gives false.
        viewModel.bookId = getIntent().getStringExtra("novelId");
        viewModel.chapterId = getIntent().getStringExtra("videoParam");
        viewModel.fromHistory = getIntent().getBooleanExtra("isMyNovelList", false);

        viewModel.novelDetail.observe(this, this::onNovelDetailLoaded);

        // One callback serves both the first load and every retry, so the title, off-shelf tip and
        // scroll position are handled the same way each time.
        CallbackResult statusCallback = this::updateNovelInfo;
        viewModel.loadNovelDetail(statusCallback);
        binding.tvRetry.setOnClickListener(v -> onRetryClick(statusCallback, v));

        binding.readView.setNovelListener(new NovelListener() {
            @Override
            public void onLoadChapter(String novelId, boolean showLoading) {
                if (showLoading) {
                    showLoading();
                }
                viewModel.loadChapterAsync(novelId, chapterBean -> {
                    onChapterLoaded(chapterBean);
                });
            }

            @Override
            public void onToggleMenu() {
                toggleBottomPanel();
            }

            @Override
            public void onChapterLocked(NovelDetailApi.ChapterBean chapterBean) {
                viewModel.topUp(NovelMainNewActivity.this, chapterBean.id);
            }

            @Override
            public void onReadProgress(NovelDetailApi.ChapterBean chapterBean, int readPosition) {
                viewModel.syncHistory(chapterBean.id, readPosition);
            }

            @Override
            public void onHideMenu() {
                setMenuVisible(false);
            }

            @Override
            public void onChapterChanged(NovelDetailApi.ChapterBean bean, int position) {
                if (bean != null) {
                    binding.tvTitle.setText(bean.name);
                }
            }

            public final void onChapterLoaded(NovelDetailApi.ChapterBean bean) {
                binding.readView.onChapterLoaded(bean);
            }
        });
    }

    public final void onRetryClick(CallbackResult statusCallback, View v) {
        viewModel.loadNovelDetail(statusCallback);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Null details are ignored. The reader gets the book id and the title is set, but the chapter
     * list is passed on only when the detail has a current chapter.
     */
    public final void onNovelDetailLoaded(NovelDetailApi.NovelDetailBean bean) {
        if (bean == null) {
            return;
        }

        binding.readView.bookId = bean.id;
        binding.tvTitle.setText(bean.name);

        if (bean.currentChapter == null) return;

        binding.readView.updateChapters(bean.chapterList);
    }

    /**
     * Showing slides the panel in, but hiding is immediate, unlike toggleBottomPanel, which
     * animates out.
     */
    public final void setMenuVisible(boolean isVisible) {
        if (isVisible) {
            binding.layoutSetting.setVisibility(View.VISIBLE);
            binding.layoutSetting.startAnimation(slideBottomInAnim);
        } else {
            binding.layoutSetting.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // The reader's handler is released and the pending runnable removed so that no queued work
        // runs against a destroyed activity; unregistering stops further pay events.
        super.onDestroy();

        binding.readView.releaseHandler();

        if (uiHandler != null && pendingRunnable != null) {
            uiHandler.removeCallbacks(pendingRunnable);
        }
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void initView() {

        // Assumes the top bar sits in a RelativeLayout; the cast fails otherwise.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.layoutTopBar.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight();
        binding.layoutTopBar.setLayoutParams(params);

        binding.ivBack.setOnClickListener(this::onBackClick);

        // The saved size is read before the label is filled, so a saved 16 shows "18" and the
        // default 18 shows "20".
        textSize = SPUtils.getInstance().getInt("novelTxtSize", 18);
        binding.tvTextSizeDown.setOnClickListener(this::decreaseTextSize);

        binding.tvTextSizeUp.setOnClickListener(this::increaseTextSize);
        binding.themeOption1.setOnClickListener(createThemeClickListener(1));
        binding.themeOption2.setOnClickListener(createThemeClickListener(2));
        binding.themeOption3.setOnClickListener(createThemeClickListener(3));
        binding.themeOption4.setOnClickListener(createThemeClickListener(4));
        // Posting delays applying the saved theme until themeOption4 is attached, and until after
        // initAnimations below, whose animations applyTheme uses.
        binding.themeOption4.post(this::setupDefaultTheme);
        // the displayed size is the stored size plus two
        binding.tvTextSize.setText(String.valueOf(textSize + 2));

        updateBorders();
        initAnimations();

    }

    public final void setupDefaultTheme() {
        createThemeClickListener(SPUtils.getInstance().getInt("novelTheme", 2)).onClick(null);
    }

    /**
     * Clears every border and resets swatch 4's border colour first, then marks only the current
     * theme. Swatch 4 alone switches to the night border colour, which needs the reset when the
     * user moves to another theme.
     */
    public final void updateBorders() {
        binding.themeOption1.setShowBorder(false);
        binding.themeOption2.setShowBorder(false);
        binding.themeOption3.setShowBorder(false);
        binding.themeOption4.setShowBorder(false);

        binding.themeOption4.setBorderColor(getResources().getColor(R.color.novel_setting_text));

        switch (themeStyle) {
            case 1:
                binding.themeOption1.setShowBorder(true);
                break;
            case 2:
                binding.themeOption2.setShowBorder(true);
                break;
            case 3:
                binding.themeOption3.setShowBorder(true);
                break;
            case 4:
                binding.themeOption4.setShowBorder(true);
                binding.themeOption4.setBorderColor(getResources().getColor(R.color.novel_night_border));
                break;
        }
    }

    /**
     * Returns the new visibility, true when the panel has just been shown; the reader's menu
     * callback ignores the result.
     */
    public final boolean toggleBottomPanel() {
        if (binding.layoutSetting.getVisibility() == View.VISIBLE) {
            binding.layoutSetting.startAnimation(slideBottomOutAnim);
            binding.layoutSetting.setVisibility(View.GONE);
            return false;
        } else {
            binding.layoutSetting.setVisibility(View.VISIBLE);
            binding.layoutSetting.startAnimation(slideBottomInAnim);
            return true;
        }
    }

    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Stops at a stored 14, shown as 16. Each step updates the label, the reader and SPUtils
     * together, so the next start restores the same size.
     */
    private void decreaseTextSize(View v) {
        if (textSize == 14) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        textSize--;
        binding.tvTextSize.setText(String.valueOf(textSize + 2));
        binding.readView.setTextSize(textSize);
        SPUtils.getInstance().put("novelTxtSize", textSize);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Stops at a stored 28, shown as 30; otherwise it mirrors decreaseTextSize one step up.
     */
    private void increaseTextSize(View v) {
        if (textSize == 28) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        textSize++;
        binding.tvTextSize.setText(String.valueOf(textSize + 2));
        binding.readView.setTextSize(textSize);
        SPUtils.getInstance().put("novelTxtSize", textSize);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Both launchers put the same id extras; only this one sets "isMyNovelList", which initData
     * reads into fromHistory.
     */
    public static void startMyNovelList(String novelId, String videoSourceId, boolean isMyNovelList) {
        Bundle bundle = new Bundle();
        bundle.putString("novelId", novelId);
        bundle.putString("videoParam", videoSourceId);
        bundle.putBoolean("isMyNovelList", isMyNovelList);
        ActivityUtils.startActivity(bundle, NovelMainNewActivity.class);
    }

    /**
     * Without "isMyNovelList" the view model's fromHistory becomes false.
     */
    public static void start(String novelId, String videoSourceId) {
        Bundle bundle = new Bundle();
        bundle.putString("novelId", novelId);
        bundle.putString("videoParam", videoSourceId);
        ActivityUtils.startActivity(bundle, NovelMainNewActivity.class);
    }

    /**
     * Runs on the main thread because the handler touches views. Events with unlocked false are
     * logged and dropped. Otherwise the detail is reloaded first, so that ChapterUpdateTask reads
     * a current chapter that reflects the purchase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaySuccessEvent(ChapterInfo chapterInfo) {
        boolean isUnlocked = chapterInfo.unlocked;
        Log.i("MyNovel", "PaySuccessEvent--" + JsonUtils.toJson(chapterInfo));

        if (!isUnlocked) return;
        showLoading();
        viewModel.loadNovelDetail(loaded -> loadPaidChapter(chapterInfo, loaded));
    }

    public final void loadPaidChapter(ChapterInfo chapterInfo, boolean loaded) {
        // chapterInfo.bookId is passed both as the id to load here and as the id ChapterUpdateTask
        // looks up in the reader.
        viewModel.loadChapter(chapterInfo.bookId, new ChapterUpdateTask(this, chapterInfo));
    }

    /**
     * Only Success and Failure change the error layout; any other status leaves it as it was.
     */
    public final void updateLoadingState(NetDataStatus status) {
        switch (status) {
            case Success:
                binding.layoutNetError.setVisibility(View.GONE);
                break;
            case Failure:
                binding.layoutNetError.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until the detail has loaded. A false flag shows the off-shelf tip and skips
     * positioning. Otherwise the history is synced with the current chapter's stored position
     * before the reader scrolls there; with no current chapter only the title is set.
     */
    public final void updateNovelInfo(boolean isOnShelf) {
        if (viewModel.novelDetail.getValue() == null) return;
        binding.tvTitle.setText(viewModel.novelDetail.getValue().name);

        if (!isOnShelf) {
            binding.tvOffShelfTip.setVisibility(View.VISIBLE);
            binding.tvOffShelfTip.setText("本书可能已下架，请阅读其他书籍吧");
            return;
        }

        binding.tvOffShelfTip.setVisibility(View.GONE);
        NovelDetailApi.ChapterBean chapterBean = viewModel.novelDetail.getValue().currentChapter;
        if (chapterBean == null) return;
        viewModel.syncHistory(chapterBean.id, chapterBean.position);
        binding.readView.scrollToChapter(chapterBean);
    }

    @Override
    public void onBackPressed() {
        if (binding.layoutSetting.getVisibility() == View.VISIBLE) {
            binding.layoutSetting.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Static, so it keeps only the explicit activity reference it is given; it runs once the view
     * model has loaded the paid chapter.
     */
    static class ChapterUpdateTask implements Runnable {
        private final NovelMainNewActivity activity;
        private final ChapterInfo chapterInfo;

        public ChapterUpdateTask(NovelMainNewActivity activity, ChapterInfo chapterInfo) {
            this.activity = activity;
            this.chapterInfo = chapterInfo;
        }

        @Override
        public void run() {
            // Does nothing unless both the reader and the book detail are available. It first
            // reloads the detail's current chapter into the reader, then scrolls to the chapter
            // whose id matches chapterInfo.bookId.
            if (activity.binding.readView != null && activity.viewModel.novelDetail.getValue() != null) {
                NovelDetailApi.ChapterBean chapterBean = activity.viewModel.novelDetail.getValue().currentChapter;
                if (chapterBean != null) activity.binding.readView.onChapterLoaded(chapterBean);
                NovelDetailApi.ChapterBean paidChapter = activity.binding.readView.findChapterById(chapterInfo.bookId);
                activity.binding.readView.scrollToChapter(paidChapter);
            }
        }


    }
}
