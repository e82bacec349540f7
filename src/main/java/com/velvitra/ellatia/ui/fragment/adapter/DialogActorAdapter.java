/*
 * Shows each actor in a dialog list as a row with head picture, name and role, plus a nested
 * horizontal list of that actor's videos. A click on a video cell is debounced. The cell at index
 * 10 opens the actor page; any other cell launches playback with a tracking bean, then notifies
 * the optional OnPlayStartedListener. The bean's channel position comes from setPosition. Position
 * and listener are both read at click time, so they must be set before clicks happen.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.VideoActorApi;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.ui.mcn.actor.ActorActivity;
import com.velvitra.ellatia.ui.play.PlayActivity;

import app.util2.ClickDebounce;

import java.util.List;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;

public class DialogActorAdapter extends BaseQuickAdapter<VideoActorApi.Bean, BaseViewHolder> {
    /**
     * Channel position copied into the play tracking bean. It is read when a video is clicked, not
     * at bind time, so the latest setPosition value applies.
     */
    public int position;
    public DialogActorAdapter(@Nullable List<VideoActorApi.Bean> data) {
        super(R.layout.k2, data);
    }

    @Override
    public void convert(BaseViewHolder holder, VideoActorApi.Bean item) {
        ImageFilterView imageView = holder.getView(R.id.l);
        // The same drawable is shown while loading, when loading fails and when the head picture
        // URL is null.
        Glide.with(getContext())
                .load(item.getActor().getHeadPic())
                .placeholder(R.mipmap.u1).error(R.mipmap.u1)
                .fallback(R.mipmap.u1).into(imageView);
        holder.setText(R.id.m, item.getActor().getName());
        holder.setText(R.id.j, "饰 " + item.getActor().getPlay());

        // Every bind creates a new nested adapter and click listener, which replace those of the
        // recycled row.
        BaseQuickAdapter userPlaletAdapter = new DialogActorVideoAdapter(item.getVideoList());
        RecyclerView videoRv = holder.getView(R.id.p);
        videoRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        videoRv.setAdapter(userPlaletAdapter);
        videoRv.setNestedScrollingEnabled(false);
        userPlaletAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickDebounce.isRepeatClick(view)) {
                    return;
                }
                // Index 10 is the eleventh cell, which DialogActorVideoAdapter turns into its
                // "more" cell once an actor has at least eleven videos. For example, 14 videos
                // show cells 0–9 plus the "more" cell.
                if(position == 10) {
                    ActorActivity.launch(item.getActor().getId());
                }
                else {

                    VideoPlaySensorBean playInfo = new VideoPlaySensorBean(PlaySource.Home, null, EventSource.HomeRecommendActorCard,null);
                    playInfo.channelInfo.channelName = "推荐";
                    // Qualified with the outer class because the click parameter named position
                    // hides this field.
                    playInfo.channelInfo.channelPos = DialogActorAdapter.this.position;
                    playInfo.channelInfo.columnName = "相关演员_卡片";
                    playInfo.channelInfo.isNeedContentType = false;
                    if (item.getVideoList().get(position) != null) {
                        playInfo.channelInfo.bookId = item.getVideoList().get(position).getId();
                        playInfo.channelInfo.bookName = item.getVideoList().get(position).getName();
                    }
                    PlayActivity.launchWithVideoParam(item.getVideoList().get(position).getId(),item.getVideoList().get(position).getVideoParam(), playInfo);
                    if (listener != null) listener.onPlayStarted();
                }
            }
        });
    }

    public void setPosition(int position) {
        this.position = position;
    }
    public OnPlayStartedListener listener;

    public void setListener(OnPlayStartedListener listener) {
        this.listener = listener;
    }
    public interface OnPlayStartedListener {
        void onPlayStarted();
    }
}
