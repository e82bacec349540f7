/*
 * Binds each actor record to one row of the hot-actor list. The row shows the name, shows the
 * profile only when it has text, and loads the head picture through Glide with the same
 * placeholder image for loading, for errors and for a null URL.
 */
package com.velvitra.ellatia.ui.mcn.hot;


import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.ActorInfoApi;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.utils.EmptyChecker;

public class HotActorAdapter extends BaseQuickAdapter<ActorInfoApi.Bean, BaseViewHolder> {

    public HotActorAdapter() {
        super(R.layout.item_hot_actor);
    }

    @Override
    public void convert(BaseViewHolder helper, ActorInfoApi.Bean item) {
        CornerImageView imageView = helper.getView(R.id.iv_actor_head);
        TextView tvName = helper.getView(R.id.tv_actor_name);
        TextView tvSign = helper.getView(R.id.tv_actor_profile);
        // A null profile is shown as an empty string. An empty profile hides the view with GONE,
        // so the row takes no space for it.
        tvSign.setText(item.getProfile()!=null?item.getProfile():"");
        tvSign.setVisibility(EmptyChecker.isEmpty(item.getProfile()) ? View.GONE:View.VISIBLE);
        tvName.setText(item.getName());

        Glide.with(helper.itemView.getContext())
                .load(item.getHeadPic())
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder)
                .fallback(R.mipmap.ic_placeholder)
                .into(imageView);
    }
}
