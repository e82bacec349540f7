/*
 * Shows, in a bottom sheet, the actors related to one skit record and scrolls to the actor named
 * at construction. initView sets the view model's actorId from the record's first free episode;
 * initData observes viewModel.actorList and, on each emission, finds the matching actor's index
 * and rebuilds the adapter. onStart sizes the sheet, captures its BottomSheetBehavior and installs
 * the list touch listener, so dragging is gated by the list's scroll position. Tapping an item's
 * works or info view, or a play start reported by the adapter, dismisses the dialog.
 */
package com.velvitra.ellatia.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogActorBinding;
import com.velvitra.ellatia.http.api.PageuerySkitsApi;
import com.velvitra.ellatia.http.api.VideoActorApi;
import com.velvitra.ellatia.mvvm.base.BaseBottomSheetDialogFragment;
import com.velvitra.ellatia.sensors.ButtonClickTracker;
import com.velvitra.ellatia.ui.fragment.adapter.DialogActorAdapter;
import com.velvitra.ellatia.ui.fragment.viewmodel.DialogActorVM;
import com.velvitra.ellatia.ui.mcn.actor.ActorActivity;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util2.ClickDebounce;

import java.util.List;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

@SuppressLint("ClickableViewAccessibility")
public class ActorDialog extends BaseBottomSheetDialogFragment<DialogActorBinding, DialogActorVM> {

    /**
     * Assigned in onStart only when the dialog is a BottomSheetDialog with a design_bottom_sheet
     * view; while null, onListTouch changes nothing.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    public DialogActorAdapter adapter;

    public String actorName;

    /**
     * Scroll target: index of the first actor whose name equals actorName. If no name matches, it
     * keeps its previous value, 0 on first load.
     */
    public int position;

    /**
     * Skit record whose first free episode supplies the lookup id, and whose id, name and
     * tempEpisodeNo feed tracking and the adapter.
     */
    public PageuerySkitsApi.Bean.RecordsBean record;

    public ActorDialog(String actorName, PageuerySkitsApi.Bean.RecordsBean beanRecords) {
        this.actorName = actorName;
        this.record = beanRecords;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_actor;
    }

    @Override
    public void initData() {
        viewModel.actorList.observe(this, new Observer<List<VideoActorApi.Bean>>() {
            @Override
            public void onChanged(List<VideoActorApi.Bean> actors) {

                // First match wins: for names [A, B, B] and actorName B, position becomes 1.
                for (int i = 0; i < actors.size(); i++) {
                    if (actorName.equals(actors.get(i).getActor().getName())) {
                        position = i;
                        break;
                    }
                }

                // Every emission builds a new adapter and replaces the previous one.
                setupAdapter(actors);

            }
        });
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initView() {

        // Precondition: the free episode list must hold at least one entry, since get(0) throws on
        // an empty list.
        viewModel.actorId = record.getFreeEpisodeList().get(0).getVideoId();

        binding.imageView.setOnClickListener(this::onCloseClick);

        viewModel.setupStatusView(binding.recyclerView);

    }

    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void setupAdapter(List<VideoActorApi.Bean> list) {
        DialogActorAdapter actorAdapter = new DialogActorAdapter(list);
        adapter = actorAdapter;
        actorAdapter.addChildClickViewIds(R.id.actor_works, R.id.actor_info);
        actorAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //双击限制
                if (ClickDebounce.isRepeatClick(view)) {
                    return;
                }

                // Only the works view reports tracking, with a 1-based rank (the third row reports
                // 3). Both views still open ActorActivity.
                if (view.getId() == R.id.actor_works) {

                    ButtonClickTracker.reportAllWorksClick("首页", "相关演员浮窗", list.get(position).getActor().getName(), "推荐", record.getId(), record.getName(), position + 1);
                }

                // Here position is the clicked row index passed to the callback, not the field.
                ActorActivity.launch(list.get(position).getActor().getId());
                dismiss();
            }
        });
        actorAdapter.setListener(new DialogActorAdapter.OnPlayStartedListener() {
            @Override
            public void onPlayStarted() {
                dismiss();
            }
        });
        // Passes tempEpisodeNo + 1 to the adapter, so tempEpisodeNo 0 gives 1.
        actorAdapter.setPosition(record.tempEpisodeNo + 1);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(actorAdapter);
        binding.recyclerView.scrollToPosition(position);
    }

    @Override
    public void showNow(FragmentManager fragmentManager, String tag) {
        super.showNow(fragmentManager, tag);
    }

    @Override
    public DialogActorVM createViewModel() {
        return new DialogActorVM(MyApplication.getInstance());
    }


    /**
     * Always returns false, so the RecyclerView still receives and scrolls with every event. This
     * method only toggles whether the sheet may be dragged.
     */
    public final boolean onListTouch(View v, MotionEvent event) {

        if (bottomSheetBehavior == null) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                if (!binding.recyclerView.canScrollVertically(-1)) {
                    // 对于顶部滑动，允许拖动面板下滑
                    bottomSheetBehavior.setDraggable(true);
                } else {
                    // 对于非顶部滑动，阻止拖动面板下滑
                    bottomSheetBehavior.setDraggable(false);
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing or cancelling restores dragging, so a gesture that started mid-list
                // cannot leave the sheet locked.
                bottomSheetBehavior.setDraggable(true);
                break;
        }
        return false;
    }

    public final void bindTouchListener() {
        binding.recyclerView.setOnTouchListener((v, event) -> {

            return onListTouch(v, event);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            View bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                int screenHeight = ScreenUtils.getScreenHeight(requireContext());
                // Sheet height is 52% of the screen: a 2400 px screen gives 1248 px.
                int desiredHeight = (int) (screenHeight * 0.52);

                layoutParams.height = desiredHeight;
                bottomSheet.setLayoutParams(layoutParams);

                // 获取 BottomSheetBehavior
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                // Peek equals full height. Together with STATE_EXPANDED and skipCollapsed, the
                // sheet opens fully and a downward drag hides it instead of collapsing it.
                bottomSheetBehavior.setPeekHeight(layoutParams.height); // 设置 PeekHeight
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setSkipCollapsed(true);
                bottomSheetBehavior.setHideable(true);
            }
        }

        // Runs after the behavior lookup so the listener sees it. Each onStart replaces the
        // previous listener.
        bindTouchListener();
    }
}
