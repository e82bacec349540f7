/*
 * Shows at most eleven video cards for one actor. With eleven or more videos, the eleventh slot
 * becomes a "more" cell. Every other slot shows cover, corner icon, name, themes and follower
 * count, and setCornerIcon maps a status code to a drawable or hides the icon.
 */
package com.velvitra.ellatia.ui.fragment.adapter;


import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.VideoActorApi;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.utils.ResourceUtils;

import java.util.List;
import cn.hutool.core.util.StrUtil;

public class DialogActorVideoAdapter extends BaseQuickAdapter<VideoActorApi.VideoBean, BaseViewHolder> {
    /**
     * Caps the count at eleven. For example, 15 videos give 11 slots and 4 videos give 4, so later
     * videos are never bound.
     */
    @Override
    public int getItemCount() {
        // 返回十一和真实数据的较小值
        return Math.min(11, super.getItemCount());
    }

    public DialogActorVideoAdapter(@Nullable List<VideoActorApi.VideoBean> data) {
        super(R.layout.l2, data);
    }

    @Override
    public void convert(BaseViewHolder holder, VideoActorApi.VideoBean item) {
        CornerImageView imageView = holder.getView(R.id.vj);
        RelativeLayout moreLayout = holder.getView(R.id.Aj);
        ImageView cornerIconIv = holder.getView(R.id.Gj);
        // True only for index 10 once the cap is reached. With 11 or more videos the count is 11,
        // so the last index is 10. With 10 videos the count is 10, so no slot becomes the "more"
        // cell, and that branch ignores its item.
        if(holder.getLayoutPosition() == getItemCount() - 1 && getItemCount() > 10){
            moreLayout.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.Bj, false);
            holder.setVisible(R.id.wj, false);
        }else{
            // Both branches set visibility because a holder can be recycled between the "more"
            // slot and a normal slot.
            moreLayout.setVisibility(View.GONE);
            holder.setVisible(R.id.Bj, true);
            holder.setVisible(R.id.wj, true);
            Glide.with(getContext())
                    .load(item.getCover())
                    .placeholder(R.mipmap.w1).error(R.mipmap.w1)
                    .fallback(R.mipmap.w1).into(imageView);
            setCornerIcon(cornerIconIv, item.getCornerInfoStatus());
            holder.setText(R.id.Bj, item.getName());
            // Commas become spaces, so "a,b" shows as "a b". An empty or null value clears the
            // text, which leaves no stale themes on a recycled holder.
            if(StrUtil.isNotEmpty(item.getThemeNames())){
                holder.setText(R.id.wj, item.getThemeNames().replace(","," "));
            }else{
                holder.setText(R.id.wj, "");
            }
            holder.setText(R.id.Dj, item.getChaseTotal()+"万人在追");
        }

    }
    /**
     * Codes 1 and 14 share one drawable. Any unlisted code, 0 included, hides the icon.
     */
    public final void setCornerIcon(ImageView imageView, int cornerInfoStatus) {
        // 根据 cornerInfoStatus 设置不同的图标
        switch (cornerInfoStatus) {
            case 13:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.z0));
                break;
            case 11:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.y));
                break;
            case 3:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.z));
                break;
            case 2:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.B));
                break;
            case 1:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.C));
                break;
            case 14:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.C));
                break;
            case 15:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.A));
                break;
            default:
                imageView.setVisibility(View.GONE);
                break;
        }
    }
}
