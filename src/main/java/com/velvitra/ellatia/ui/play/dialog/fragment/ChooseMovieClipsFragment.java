/*
 * Lists short clips related to the drama shown by the parent ChooseEpisodeDialog. On view setup it
 * asks the view model to load clips for the dialog's detail id and observes listLive. Each result
 * either fills the adapter or, when empty, installs a styled empty view. Clicking a clip reports
 * its position, the list size and its DramaClipsApi.Bean to the dialog's callback.
 */
package com.velvitra.ellatia.ui.play.dialog.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentChooseClipsBinding;
import com.velvitra.ellatia.http.api.DramaClipsApi;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.ui.drama.DetailsNumberAdapter;
import com.velvitra.ellatia.ui.play.dialog.ChooseEpisodeDialog;
import com.velvitra.ellatia.ui.play.viewmodel.ChooseWatchDialogVM;
import com.velvitra.ellatia.utils.EmptyChecker;

import java.util.List;

public class ChooseMovieClipsFragment extends BaseVMFragment<FragmentChooseClipsBinding, ChooseWatchDialogVM> {

    public DetailsNumberAdapter adapter;


    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.y1;
    }


    @Override
    public void initView() {
        ChooseEpisodeDialog dialog = (ChooseEpisodeDialog) requireParentFragment();
        // The request uses the id of the drama the parent dialog was opened for.
        viewModel.loadRecommendList(dialog.detail.getId());
        // Observed with the fragment as lifecycle owner, so results are delivered only while the
        // fragment is active.
        viewModel.listLive.observe(this, this::onClipsLoaded);
    }


    private void onClipsLoaded(Object data) {

        // An empty result shows the placeholder instead of clearing the list. The adapter is
        // created in initData, so that must run before listLive delivers.
        if (EmptyChecker.isEmpty((List<?>) data)) {
            showEmptyView();
            return;
        }

        adapter.setList((List) data);
    }

    private void showEmptyView() {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.q0, null);

        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.h0));

        ImageView ivEmpty = view.findViewById(R.id.d6);
        TextView tvEmpty = view.findViewById(R.id.oi);
        ivEmpty.setBackgroundResource(R.mipmap.Z);
        tvEmpty.setTextColor(ContextCompat.getColor(requireContext(), R.color.G));
        tvEmpty.setText("该剧还没有相关视频，请看看其他内容吧～");
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireContext().getResources().getDimension(R.dimen.B));

        // The adapter shows this view in place of items while its list is empty.
        adapter.setEmptyView(view);
    }

    @Override
    public void initData() {
        adapter = new DetailsNumberAdapter(requireContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));


        binding.recyclerView.setAdapter(adapter);
        // 设置Item点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // 通知Dialog剧集选择
            if (((ChooseEpisodeDialog) requireParentFragment()).callback != null) {
                ((ChooseEpisodeDialog) requireParentFragment()).callback.onEpisodeSelected(position,
                        adapter.getData().size(),
                        (DramaClipsApi.Bean) adapter.getData().get(position));
            }
        });
    }
}
