/*
 * Shows an actor list with an alphabet side bar, kept in sync both ways. initView creates the
 * adapter and layout manager and installs the scroll listener, and initData then relies on that
 * adapter to load up to 200 generated entries grouped by letter. Touching the side bar jumps the
 * list to the first row of that letter through getLetterPosition. Once the user has dragged the
 * list, scrolling highlights the first visible row's letter on the side bar. The shared
 * canSyncLetter flag decides whether scroll events drive the side bar.
 */
package com.velvitra.ellatia.ui.mcn.actor;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityHotActorBinding;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.utils.FirstLetterUtil;
import com.velvitra.ellatia.view.SideBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.blankj.utilcode.util.LogUtils;

public class HotActorListActivity extends BaseVMActivity<ActivityHotActorBinding, ActorViewModel> implements SideBar.OnTouchingLetterChangedListener {
    public HotActorAdapter adapter;
    /**
     * Starts true, which makes onScrolled ignore scrolls, so jumps caused by the side bar do not
     * re-select a letter. The first drag clears it, and from then on scrolling updates the side
     * bar.
     */
    public boolean canSyncLetter = true;
    public LinearLayoutManager layoutManager;
    public RecyclerView.OnScrollListener scrollListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_actor;
    }

    @Override
    public void initData() {
        List<String> list = new ArrayList<>();
        Random random = new Random();
        int totalCount = 0;

        // 字母 A-Z
        for (char letter = 'A'; letter <= 'Z' && totalCount < 200; letter++) {
            int groupCount = 3 + random.nextInt(13); // 每个字母生成 3~15 条
            int remaining = 200 - totalCount;
            int currentGroupCount = Math.min(groupCount, remaining);

            for (int i = 0; i < currentGroupCount; i++) {
                // Each item is the letter itself, so its first letter, and hence its side-bar
                // group, is that letter.
                list.add(String.valueOf(letter));
            }
            totalCount += currentGroupCount;
        }
        // 设置空数据布局
        if (list.isEmpty()) {
            binding.rvActor.setVisibility(View.GONE);
            adapter.setEmptyView(R.layout.layout_empty);
        }
        if (adapter != null) {
            adapter.setList(list);
        }
        // Row clicks only write a debug log.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            LogUtils.d("====setOnItemClickListener:");
        });

    }

    @Override
    public void initView() {
        adapter = new HotActorAdapter();
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvActor.setLayoutManager(layoutManager);
        binding.rvActor.setAdapter(adapter);
        binding.sideBar.setOnTouchingLetterChangedListener(this);


        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle tells the side bar that scrolling stopped. Dragging switches on letter sync
                // from the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.sideBar.onScrollIdle();
                }else if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    canSyncLetter = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (canSyncLetter){
                    return;
                }
                // The top visible row decides the letter. For example, if the first visible item
                // is "C", the side bar highlights "C".
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // 校验
                if (firstVisibleItemPosition < 0 || firstVisibleItemPosition >= adapter.getItemCount()) {
                    return;
                }
                // 根据当前位置拿到其对应的 首字母
                String letter = String.valueOf(FirstLetterUtil.getFirstLetter(adapter.getItem(firstVisibleItemPosition)));
                if (TextUtils.isEmpty(letter)) {
                    return;
                }
                binding.sideBar.setChooseLetter(letter);
            }
        };
        binding.rvActor.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the anonymous listener, which holds references to this activity's binding and
        // layout manager.
        binding.rvActor.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void observeData() {


    }

    @Override
    public void onLetterChanged(String letter, float y) {
        if (TextUtils.isEmpty(letter)){
            return;
        }
        // Only the first character is used. '#' maps to row 0, and a letter with no rows gives -1,
        // which leaves the list where it is.
        int position = adapter.getLetterPosition(letter.charAt(0));
        if (position == -1) return;
        // An offset of 0 puts the target row at the top edge of the list instead of merely
        // scrolling it into view.
        layoutManager.scrollToPositionWithOffset(position, 0);

    }
}
