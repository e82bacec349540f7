/*
 * Shows an actor's clips in a three-column grid and opens the clip player on tap. Unlike the drama
 * tab, it always loads in initView and then observes clipsLoadState. Success fills the grid, with
 * an empty layout when there are no clips. Failure shows a retry view that reloads the clips.
 * initData creates the adapter and its click handler only once.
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
import com.velvitra.ellatia.databinding.FragmentVideoBinding;
import com.velvitra.ellatia.mvvm.base.BaseVMFragment;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.ui.play.ClipsPlayActivity;
import com.velvitra.ellatia.utils.ActivityStack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class VideoFragment extends BaseVMFragment<FragmentVideoBinding, ActorViewModel> {
    public ActorVideoAdapter adapter;

    public String actorId;

    public VideoFragment(String actorId) {
        this.actorId = actorId;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return R.layout.fragment_video;
    }

    @Override
    public void initView() {
        viewModel.loadActorClips(actorId);

        viewModel.clipsLoadState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    if (viewModel.clips.isEmpty()){
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                    adapter.setList(viewModel.clips);
                }else{
                    setupEmptyView();
                }
            }
        });

    }

    private void setupEmptyView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_load_error,null);
        TextView tv = emptyView.findViewById(R.id.tv_retry);
        tv.setOnClickListener(v -> {
            viewModel.loadActorClips(actorId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void initData() {

        if (adapter == null){
            adapter = new ActorVideoAdapter();
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Closes any ClipsPlayActivity already open before launching a new one.
                ActivityStack.getInstance().finishActivitiesOf(ClipsPlayActivity.class);

                // The player gets the tapped index and the total count of loaded clips. With 9
                // clips, a tap on the third cell passes 2 and 9. The remaining arguments, the
                // actor page source name, actorId, a null and the clip id, are passed through
                // unchanged.
                ClipsPlayActivity.launchClips(position,adapter.getData().size(), 2,PlaySource.ActorPage.getOriginName(),actorId,null,adapter.getData().get(position).getId());


                getActivity().overridePendingTransition(R.anim.play_enter, R.anim.play_exit);
            });
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
            binding.recyclerView.setAdapter(adapter);
        }
    }
}
