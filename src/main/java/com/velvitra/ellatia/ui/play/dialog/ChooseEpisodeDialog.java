/*
 * Bottom-sheet dialog with two tabs backed by a ViewPager2 and ChooseEpisodeAdapter: episode
 * selection, and clips. It also has a follow/unfollow button. The caller must first use
 * initData(detail, position, record, isFree, source) and setCallback, because the framework's
 * initData() and the click handlers read detail, currentRecord, episodes and callback. A follow or
 * unfollow click asks the view model to load; the observed HttpData then updates the first
 * episode's and the current record's chase flag. It posts WatchEpisodeList and ChaseStatusEvent on
 * EventBus and tells the callback. Tab selection switches text size and a bold gradient style and
 * reports a named click.
 */
package com.velvitra.ellatia.ui.play.dialog;


import android.app.Dialog;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.databinding.ChooseEpisodeDialogBinding;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.DramaClipsApi;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.mvvm.base.BaseBottomSheetDialogFragment;
import com.velvitra.ellatia.sensors.ButtonClickTracker;
import com.velvitra.ellatia.ui.play.adapter.ChooseEpisodeAdapter;
import com.velvitra.ellatia.ui.play.viewmodel.ChooseWatchDialogVM;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.velvitra.ellatia.utils.TextGradientUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import app.ellatia.records.WatchEpisodeList;


import collection.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import chase.ChaseStatusEvent;

public class ChooseEpisodeDialog extends BaseBottomSheetDialogFragment<ChooseEpisodeDialogBinding, ChooseWatchDialogVM> {

    /**
     * Created in initView and used as the ViewPager2 adapter. It receives this dialog so pages can
     * read the dialog's fields.
     */
    public ChooseEpisodeAdapter episodeAdapter;
    /**
     * Titles indexed by tab position, so the adapter must provide exactly two pages.
     */
    public String[] tabTitles = {"选集","片花花絮"};
    public Callback2 callback;
    public DetailsApi.Bean detail;
    public int position;
    public boolean isFree = false;
    /**
     * The episode whose videoId is sent by the follow/unfollow requests and whose chase flag is
     * updated on success.
     */
    public WatchEpisodeBean.RecordsBean currentRecord;
    /**
     * Given at construction. Index 0 carries the chase flag sent in WatchEpisodeList events.
     */
    public List<WatchEpisodeBean.RecordsBean> episodes;
    public String source;
    public ChooseEpisodeDialog(List<WatchEpisodeBean.RecordsBean> episodes) {
        this.episodes = episodes;
    }

    @Override
    public int getLayoutId() {
        return com.velvitra.ellatia.R.layout.k0;
    }

    /**
     * The fixed binding variable id used by the base class to attach the view model.
     */
    @Override
    public int getVariableId() {
        return 31;
    }

    /**
     * setChaseFlag runs first so stateLive reflects source before the observers attach. isFree is
     * kept separately, while the visible flag here comes from detail.getFree() == 1.
     */
    @Override
    public void initData() {
        setChaseFlag(source);
        viewModel.setTitle(detail.getName());
        viewModel.setVisible(detail.getFree() == 1);
        viewModel.watchDataLive.observe(getViewLifecycleOwner(), this::onChaseResult);
        // An unfollow succeeds only on code 200. The order matters: the "0" flag is set on the
        // first episode before the list is posted, and currentRecord is changed after its event is
        // posted. onDataLoaded gets null in place of the result.
        viewModel.unwatchDataLive.observe(getViewLifecycleOwner(), data -> {
            try {
                if(Integer.valueOf(200).equals(data.getCode())){
                    episodes.get(0).setIsChase("0");
                    EventBus.getDefault().post(new WatchEpisodeList(episodes));
                    EventBus.getDefault().post(new ChaseStatusEvent(currentRecord.getVideoId(),"0"));
                    currentRecord.setIsChase("0");
                    callback.onDataLoaded(null);
                    ToastHelper.showLongToast("已取消追剧");
                }
            }catch (Exception e){
                Log.e("取消追剧请求异常" , String.valueOf(e.getMessage()));
            }
        });

    }

    @Override
    public void initView() {
        binding.contentLayout.setOnClickListener(this::onChaseClick);
        binding.icon.setOnClickListener(this::onCloseClick);

        episodeAdapter = new ChooseEpisodeAdapter(this);

        // 2. 设置适配器
        binding.viewPager.setUserInputEnabled(false);
        // With state saving off, the pager does not restore pages or scroll position when the view
        // is recreated.
        binding.viewPager.setSaveEnabled(false);
        binding.viewPager.setAdapter(episodeAdapter);

        // 4. 关联TabLayout和ViewPager
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::configureTab).attach();

        // 5. 监听Tab选择事件，设置选中状态
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The selected tab gets the D text size and the bold gradient. It is then reported as
            // clips when at position 1 and as episode viewing otherwise.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tabText = tab.getCustomView().findViewById(com.velvitra.ellatia.R.id.af);
                    applyTabTextSize(ChooseEpisodeDialog.this, tabText, com.velvitra.ellatia.R.dimen.D);
                    applyBoldTabStyle(tabText);
                    ButtonClickTracker.reportNamedClick(
                            "二级播放器",
                            tab.getPosition() == 1 ? "片花花絮" : "选集观看",
                            tabText.getText().toString(),
                            detail.getId(),
                            detail.getName()
                    );
                }
                // Passes the selection to the analytics SDK's tab-selection tracking.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverses the selected style: B text size, normal weight and no gradient.
                if (tab.getCustomView() != null) {
                    TextView tabText = tab.getCustomView().findViewById(com.velvitra.ellatia.R.id.af);
                    applyTabTextSize(ChooseEpisodeDialog.this, tabText, com.velvitra.ellatia.R.dimen.B);
                    tabText.setTypeface(null, Typeface.NORMAL);
                    TextGradientUtils.clearGradient(tabText);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {}
        });
    }

    @Override
    public void dismiss() {
        // The callback's onClose runs after the dialog is dismissed, on both the close icon and
        // any other dismiss call.
        super.dismiss();
        if (callback != null) {
            callback.onClose();
        }
    }

    @Override
    public ChooseWatchDialogVM createViewModel() {
        return new ChooseWatchDialogVM(MyApplication.getInstance());
    }

    /**
     * detail's chase flag is read through string concatenation, so a value equal to "0" sends a
     * follow request. Any other value, including null, sends an unfollow. The success handlers
     * update episodes and currentRecord, not detail.
     */
    private void onChaseClick(View v) {
        if("0".equals(""+detail.getIsChase())){
            viewModel.loadWatchState(currentRecord.getVideoId());
        }else{
            viewModel.loadUnwatchState(currentRecord.getVideoId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Acts only when the code is 200 and episodes is not empty. It then sets "1" on the first
     * episode and on currentRecord, posts both events and passes the result to the callback.
     */
    public final void onChaseResult(HttpData result) {
        try {
            if(Integer.valueOf(200).equals(result.getCode())){
                if(CollectionUtils.isNotEmpty(episodes)){
                    episodes.get(0).setIsChase("1");
                    EventBus.getDefault().post(new WatchEpisodeList(episodes));
                    EventBus.getDefault().post(new ChaseStatusEvent(currentRecord.getVideoId(),"1"));
                    currentRecord.setIsChase("1");
                    callback.onDataLoaded(result);
                }
            }
        }catch (Exception e){
            Log.e("请求接口失败" , String.valueOf(e.getMessage()));
        }

    }

    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 配置单个Tab项
     */
    public final void configureTab(TabLayout.Tab tab, int position) {
        View customView = LayoutInflater.from(getContext()).inflate(com.velvitra.ellatia.R.layout.d2, null);
        TextView tabText = customView.findViewById(com.velvitra.ellatia.R.id.af);
        View redDot = customView.findViewById(com.velvitra.ellatia.R.id.Ve);
        redDot.setVisibility(View.GONE);

        // 设置标题文本
        tabText.setText(tabTitles[position]);
        tab.setCustomView(customView);

        // 初始状态：第一个Tab为选中状态
        if (position == 0) {
            // Only the first tab is styled at setup, and its text size is left unchanged. post
            // defers the styling to a later main-thread message, after the view has been attached.
            tabText.post(()->postTabHighlight(tabText));
        }
    }

    /**
     * 将选中样式应用到Tab文字
     */
    public final void postTabHighlight(TextView tabText) {
        applyBoldTabStyle(tabText);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            View bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheetInternal != null) {
                ViewGroup.LayoutParams layoutParams = bottomSheetInternal.getLayoutParams();
                layoutParams.height = (int) (ScreenUtils.getScreenWidth(getContext()) * 1.33);
                bottomSheetInternal.setLayoutParams(layoutParams);
            }
        }
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * Within this class, only onDataLoaded and onClose are called. The other methods are there for
     * collaborators such as the adapter.
     */
    public interface Callback2 {
        void onEpisodeSelected(int position, int episodePosition,DramaClipsApi.Bean bean);
        void onDataLoaded(HttpData<String> data);
        void onPositionChanged(int position);
        void onClose();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Must be called before the dialog is shown, since initData() and the click handlers use these
     * values.
     */
    public void initData(DetailsApi.Bean detail, int position,WatchEpisodeBean.RecordsBean currentRecord,boolean isFree,String source) {
        this.detail = detail;
        this.position = position;
        this.currentRecord = currentRecord;
        this.isFree = isFree;
        this.source = source;
    }

    /**
     * A source of "1" sets state 1. Any other value, including null, sets 0.
     */
    public final void setChaseFlag(String source) {
        viewModel.stateLive.setValue("1".equals(source) ? 1 : 0 );
    }

    /**
     * Does nothing when the fragment is detached. Otherwise it applies bold weight and a
     * three-stop gradient at 0, 0.5 and 1.0, so colors and positions must stay the same length.
     */
    public void applyBoldTabStyle(TextView textView) {
        if(getContext() == null) {
            return;
        }
        textView.setTypeface(null, Typeface.BOLD);

        int[] colors = new int[]{
                ContextCompat.getColor(getContext(), com.velvitra.ellatia.R.color.q),    // 0%
                ContextCompat.getColor(getContext(), com.velvitra.ellatia.R.color.p),  // 50%
                ContextCompat.getColor(getContext(), com.velvitra.ellatia.R.color.F)     // 100%
        };
        float[] positions = {0.0f, 0.5f, 1.0f};

        TextGradientUtils.applyGradient(textView, colors, positions);
    }

    /**
     * Static entry used from the anonymous tab listener. It delegates to the private
     * dimension-based setter.
     */
    public static void applyTabTextSize(ChooseEpisodeDialog dialog, TextView textView, int dimenResId) {
        dialog.setTabTextSizeFromDimen(textView, dimenResId);
    }

    private void setTabTextSizeFromDimen(TextView textView, int dimenResId) {
        if(getContext() == null) {
            return;
        }
        // getDimension returns pixels already scaled for the screen density, so the size is
        // applied in COMPLEX_UNIT_PX to avoid scaling it twice.
        float textSizePx = getContext().getResources().getDimension(dimenResId);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }
}
