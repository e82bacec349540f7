/*
 * Binds followed-actor rows through data binding and loads each avatar with Glide. A follow change
 * takes a partial path: updateFollowState finds the row by actor id and notifies it with the new
 * state as an Integer payload. onBindViewHolder then rebinds only the data, so the avatar is not
 * reloaded. showLoading plays or hides a row's PAG loading animation.
 */
package com.velvitra.ellatia.ui.mcn.follow;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemActorFollowBinding;
import com.velvitra.ellatia.http.api.MyCareApi;
import com.velvitra.ellatia.ui.custom.CornerImageView;

import java.util.List;

import org.libpag.PAGImageView;

public class MyFollowListAdapter extends BaseQuickAdapter<MyCareApi.DataBean.DataListBean, BaseViewHolder> {
    /**
     * The same list object the adapter was built with, which ActorFollowActivity passes as
     * viewModel.dataList.
     */
    public List<MyCareApi.DataBean.DataListBean> followList;
    public MyFollowListAdapter(ActorFollowActivity context, @Nullable List<MyCareApi.DataBean.DataListBean> dataList) {
        super(R.layout.item_actor_follow, dataList);
        // The three registered ids are the follow, unfollow and avatar views whose taps reach the
        // activity's child click listener.
        this.followList = dataList;
        // 设置 adapter 对应的点击事件
        this.addChildClickViewIds(R.id.Nf);
        // 设置 adapter 对应的点击事件
        this.addChildClickViewIds(R.id.Kf);
        // 设置 adapter 对应的点击事件
        this.addChildClickViewIds(R.id.P4);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, MyCareApi.DataBean.DataListBean dataListBean) {
        //获取头像
        CornerImageView coverIv = baseViewHolder.getView(R.id.P4);
        // Returns the binding already on the item view or creates one. A null item or binding
        // leaves the row unbound.
        ItemActorFollowBinding itemActorFollowBinding = DataBindingUtil.bind(baseViewHolder.itemView);

        if (dataListBean == null || itemActorFollowBinding ==null){
            return;
        }
        //绑定数据并加载头像
        try {
            // Binding or image errors are only printed, and the row is left as far as it got.
            itemActorFollowBinding.setDataListBean(dataListBean);

            Glide.with(baseViewHolder.itemView.getContext())
                    .load(dataListBean.getHeadPic())
                    .placeholder(R.mipmap.w1)  // 加载中
                    .error(R.mipmap.w1)        // 加载失败
                    .fallback(R.mipmap.w1)     // url 为空时
                    .into(coverIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateFollowState(String actorId, int followState) {
        for (int i = 0; i < followList.size(); i++) {
            MyCareApi.DataBean.DataListBean item = followList.get(i);
            // Stops at the first row with that actor id. An id not in the list changes nothing.
            if (item.getActorId().equals(actorId)) {
                item.setIsFollow(followState);
                // The Integer payload routes the change to the partial branch of onBindViewHolder;
                // for example, notifyItemChanged(3, 1) rebinds row 3 with state 1.
                notifyItemChanged(i, followState);
                break;
            }
        }
    }




    public void showLoading(PAGImageView pagImageView, boolean show) {
        // 条目已不可见时拿不到视图
        if (pagImageView == null) {
            return;
        }
        if (show) {
            pagImageView.setVisibility(View.VISIBLE);
            pagImageView.setPath("assets://actor_follow_loading.pag");
            pagImageView.setRepeatCount(-1);
            pagImageView.play();
        } else {
            pagImageView.clearAnimation();
            pagImageView.setVisibility(View.GONE);
        }
    }

    @Override

    public void onBindViewHolder(BaseViewHolder holder, int position, @Nullable List<Object> payloads) {
        // Without a payload the full bind runs, including the Glide load in convert.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        // Only the first payload is read, and a non-Integer payload falls back to the full bind.
        Object payload = payloads.get(0);
        if (payload instanceof Integer) {
            int state = (int) payload;

            MyCareApi.DataBean.DataListBean item = getItem(position);

            if (item != null) {
                item.setIsFollow(state);

                // 拿到 item 的 binding（关键）
                ItemActorFollowBinding binding = DataBindingUtil.bind(holder.itemView);
                if (binding != null) {
                    // 刷新
                    binding.setDataListBean(item);
                    // Applies the new state now instead of waiting for the next frame.
                    binding.executePendingBindings();  // 立即执行
                }
            }

        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }


}
