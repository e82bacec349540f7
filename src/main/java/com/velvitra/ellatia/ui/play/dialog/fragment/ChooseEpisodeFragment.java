/*
 * Shows a drama's episodes as a six-column grid inside the parent ChooseEpisodeDialog, with one
 * tab for each block of 30 episodes. The host dialog supplies the episode list, the current
 * position and the detail flags, and receives clicks through its callback. The tabs and the grid
 * keep each other in step. Choosing a tab scrolls the grid to that block, and scrolling the grid
 * selects the tab of the first fully visible episode. A one-time layout pass sizes the grid to
 * exactly one block of rows.
 */
package com.velvitra.ellatia.ui.play.dialog.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentChooseEpisodeBinding;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.ui.play.adapter.ChooseWatchDialogAdapter;
import com.velvitra.ellatia.ui.play.dialog.ChooseEpisodeDialog;
import com.velvitra.ellatia.ui.play.viewmodel.ChooseWatchDialogVM;
import com.velvitra.ellatia.utils.TextGradientUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvitra.ellatia.utils.ScreenUtils;


public class ChooseEpisodeFragment extends BaseVMFragment<FragmentChooseEpisodeBinding, ChooseWatchDialogVM> {

    /**
     * Parent dialog that owns the episode list and the callback; it is set from
     * requireParentFragment, so this fragment works only as a child of ChooseEpisodeDialog.
     */
    public ChooseEpisodeDialog dialog;

    public ChooseWatchDialogAdapter adapter;


    /**
     * Episodes per tab; syncTabWithScroll and scrollGridToTab use the literal 30, which must stay
     * equal to this value.
     */
    public final int pageSize = 30;

    /**
     * True while the grid is being dragged or is settling; scrollGridToTab checks it so that tab
     * changes made by syncTabWithScroll do not scroll the grid again.
     */
    public boolean scrolling = false;

    public List episodes;

    public static ChooseEpisodeFragment newInstance() {
        return new ChooseEpisodeFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.z1;
    }

    @Override
    public void initView() {
        // The host dialog and its episodes are needed here already, before initData.
        dialog = (ChooseEpisodeDialog) requireParentFragment();
        episodes = dialog.episodes;
        // 初始化剧集适配器
        adapter = new ChooseWatchDialogAdapter(R.layout.c2, episodes);
        // Six columns, so a 30-episode block fills five rows; adjustGridHeight relies on this.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // 设置当前剧集的默认选中和观看进度
        adapter.setSelectedEpisode(dialog.position);
        adapter.setHighlighted(dialog.isFree);
        adapter.setLocked(dialog.detail.getFree() == 1);
        adapter.setProgress(dialog.detail.getPayEpisode());

        binding.recyclerView.setAdapter(adapter);
        // 设置剧集点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The adapter holds the whole episode list, so the clicked position is the
                // episode's index in dialog.episodes.
                ChooseEpisodeFragment.this.dialog.callback.onPositionChanged(position);
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                syncTabWithScroll(recyclerView);
            }
        });


        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so that it runs once; otherwise the height change
                // it makes would start another layout pass and call it again.
                binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adjustGridHeight(gridLayoutManager);
            }
        });

        // 选项卡切换监听器
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Does nothing if the selection came from a user scroll, because scrolling is
                // still true then.
                scrollGridToTab(tab);


                TextView textView = tab.getCustomView().findViewById(R.id.af);
                dialog.applyBoldTabStyle(textView);

                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.af);
                    // Undoes the selected styling: normal weight and no text gradient.
                    textView.setTypeface(null, Typeface.NORMAL);
                    TextGradientUtils.clearGradient(textView);
                }
            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
        dialog = (ChooseEpisodeDialog) requireParentFragment();
        createTabs();
    }


    public final void createTabs() {
        episodes = dialog.episodes;
        int totalEpisodes = episodes.size();
        // Rounds up so that a partial last block still gets a tab, e.g. 65 episodes give 3 tabs:
        // "1-30", "31-60", "61-65".
        int tabCount = (int) Math.ceil((double) totalEpisodes / pageSize);

        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.d2, null);

            TextView tabText = view.findViewById(R.id.af);
            View tabLine = view.findViewById(R.id.Ve);

            int start = i * pageSize + 1;
            int end = Math.min((i + 1) * pageSize, totalEpisodes);
            tabText.setText(start + "-" + end);


            // The divider line is hidden only on the last tab.
            if (i == tabCount - 1) {
                tabLine.setVisibility(View.INVISIBLE);
            }

            tab.setCustomView(view);
            binding.tabLayout.addTab(tab);

            if (i == 0) {
                // Posted so that the first tab is styled after its view has been added to the
                // TabLayout, not during inflation.
                tabText.post(() -> highlightTab(tabText));
            }
        }
    }

    public final void highlightTab(TextView textView) {
        ChooseEpisodeDialog dialogChoose = (ChooseEpisodeDialog) requireParentFragment();
        dialogChoose.applyBoldTabStyle(textView);
    }

    public final void adjustGridHeightDeferred(GridLayoutManager layoutManager) {
        adjustGridHeight(layoutManager);
    }


    /**
     * Fixes the grid height to one block of rows. For example, with a 100 px item and 6 dp of
     * spacing taken as 18 px, the height is (100 + 18) × (30 / 6) = 590 px. If item 0 has not been
     * laid out yet, findViewByPosition returns null, and the method posts itself to retry after
     * the next layout.
     */
    public final void adjustGridHeight(GridLayoutManager layoutManager) {
        if (adapter.getItemCount() > 0) {
            View firstItem = layoutManager.findViewByPosition(0);

            if (firstItem != null) {
                int itemHeight = firstItem.getMeasuredHeight() + ScreenUtils.dpToPx(getContext(), 6.0F);
                int itemsPerPage = pageSize;
                int spanCount = layoutManager.getSpanCount();
                int rowsNeeded = itemsPerPage / spanCount;
                int recyclerHeight = itemHeight * rowsNeeded;

                ViewGroup.LayoutParams params = binding.recyclerView.getLayoutParams();
                params.height = recyclerHeight;
                binding.recyclerView.setLayoutParams(params);
            } else {

                binding.recyclerView.post(() -> adjustGridHeightDeferred(layoutManager));
            }
        }

        // Runs even when the adapter is empty, resetting the grid to the first episode.
        if (binding.recyclerView.getLayoutManager() != null) {
            ((GridLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }


    /**
     * Picks the tab whose block contains the first fully visible episode. It returns early while
     * no item is fully visible.
     */
    public final void syncTabWithScroll(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (gridLayoutManager != null) {
            int firstVisible = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisible = gridLayoutManager.findLastCompletelyVisibleItemPosition();
            if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) {
                return;
            }
            int tabIndex = firstVisible / 30;


            // The last block may be too short to reach the top of the grid. Once the final episode
            // is visible, the last tab is chosen directly. For example, with 65 episodes and last
            // visible index 64, the tab is 64 / 30 = 2.
            if (lastVisible == episodes.size() - 1) {
                tabIndex = (episodes.size() - 1) / 30;
            }

            if (binding.tabLayout.getSelectedTabPosition() != tabIndex) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(tabIndex);
                if (tab != null) {
                    tab.select();
                }
            }
        }
    }


    public final void scrollGridToTab(TabLayout.Tab tab) {
        if (scrolling) {
            return;
        }
        int tabIndex = tab.getPosition();
        //跳转到对应的剧集
        int targetPosition = tabIndex * 30;
        GridLayoutManager gridLayoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
        if (gridLayoutManager != null) {
            gridLayoutManager.scrollToPositionWithOffset(targetPosition, 0);
        }
    }
}
