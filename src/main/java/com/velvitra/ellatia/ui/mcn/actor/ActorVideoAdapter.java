/*
 * Binds each actor clip into an item_actor_video cell. Glide loads the cover, using one
 * placeholder for the loading, error and null-URL cases. Two text views show the title and the
 * play count.
 */
package com.velvitra.ellatia.ui.mcn.actor;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.ActorClipsApi;
import com.velvitra.ellatia.ui.custom.CornerImageView;

public class ActorVideoAdapter extends BaseQuickAdapter<ActorClipsApi.Bean, BaseViewHolder> {

    public ActorVideoAdapter() {
        super(R.layout.item_actor_video);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ActorClipsApi.Bean bean) {

        CornerImageView cover = baseViewHolder.getView(R.id.iv_video_cover);

        Glide.with(getContext())
                .load(bean.getCover())
                .placeholder(R.mipmap.ic_cover_placeholder)
                .error(R.mipmap.ic_cover_placeholder)
                .fallback(R.mipmap.ic_cover_placeholder)
                .into(cover);


        baseViewHolder.setText(R.id.tv_video_title, bean.getTitle());
        // Appending an empty string turns the play count into its decimal text, so 1500 shows as
        // "1500" with no formatting. Passing a bare int to setText would select the
        // string-resource overload instead.
        baseViewHolder.setText(R.id.tv_video_play_num, bean.getTotalPlayNum() + "");
    }
}
