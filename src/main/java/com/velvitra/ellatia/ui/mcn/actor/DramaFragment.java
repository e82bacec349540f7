/*
 * Shows an actor's short dramas in a three-column grid and opens the player when one is tapped.
 * initData builds the adapter and click handler once. initView either starts a load or, when
 * needsLoad is false, just shows the empty layout. It then observes dramaLoadState to fill the
 * grid, to show an empty view for a successful empty result, or to offer a retry view on failure.
 * Tapping a drama fills a VideoPlaySensorBean with the actor and position, closes any open
 * PlayActivity and relaunches it for that drama.
 */
package com.velvitra.ellatia.ui.mcn.actor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentDramaBinding;
import com.velvitra.ellatia.http.api.ShortDramaApi;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.utils.ActivityStack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DramaFragment extends BaseVMFragment<FragmentDramaBinding, ActorViewModel> {
    public String actorId;
    public String actorName;


    public boolean needsLoad;

    public ActorDramaAdapter adapter;

    public DramaFragment(String actorId, String actorName, boolean needsLoad) {
        this.actorId = actorId;
        this.actorName = actorName;
        this.needsLoad = needsLoad;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return R.layout.fragment_drama;
    }

    @Override
    public void initView() {
        if (needsLoad){
            viewModel.loadDramas(actorId);
        }else{
            adapter.setEmptyView(R.layout.layout_empty);
        }

        viewModel.dramaLoadState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    // The empty view is set before setList, so an empty result shows layout_empty
                    // instead of a blank grid.
                    if (viewModel.dramas.isEmpty()){
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                    adapter.setList(viewModel.dramas);
                }else{
                    setupEmptyView();
                }
            }
        });
    }

    private void setupEmptyView() {
        // A fresh error view is inflated on each failure, with its own retry listener for the same
        // actorId. A successful retry then goes through the observer above.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_load_error,null);
        TextView tv = emptyView.findViewById(R.id.tv_retry);
        tv.setOnClickListener(v -> {
            viewModel.loadDramas(actorId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void initData() {

        // The null check keeps the adapter, listener and layout manager from being rebuilt if
        // initData runs again on the same instance.
        if (adapter == null){
            adapter = new ActorDramaAdapter();

            adapter.setOnItemClickListener((adapter1, view, position) -> {

                ShortDramaApi.Bean item = adapter.getData().get(position);

                VideoPlaySensorBean bean = new VideoPlaySensorBean(EventSource.ActorHomeDynamicDrama.formatSourceName(actorName), PlaySource.ActorPage, item.getVideoParam());
                bean.channelInfo.channelName = actorName;
                // contentPos is 1-based: the first cell, at position 0, reports 1.
                bean.channelInfo.contentPos = position + 1;
                bean.channelInfo.columnName = "参演短剧";
                bean.channelInfo.actorName = actorName;
                bean.channelInfo.actorId = actorId;
                bean.channelInfo.bookId = item.getId();
                bean.channelInfo.bookName = item.getName();

                // Any PlayActivity still in the stack is finished before the new launch, so only
                // one player instance remains.
                ActivityStack.getInstance().finishActivitiesOf(PlayActivity.class);

                PlayActivity.launchReload(item.getId(),bean,item.getVideoParam());
                getActivity().overridePendingTransition(R.anim.play_enter, R.anim.play_exit);
            });

            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
            binding.recyclerView.setAdapter(adapter);
        }
    }
}
