/*
 * Binds recommended-video cards. Each card shows a cover loaded by Glide, a name, a follower count
 * and an optional corner badge. A corner code is mapped to a badge image, or to no badge. The
 * card's right margin depends on whether it is last, so that cards get spacing except at the end
 * of the row.
 */
package com.velvitra.ellatia.ui.play.adapter;


import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.VideoDetainmentBean;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.utils.ResourceUtils;

import java.util.List;
import com.blankj.utilcode.util.SizeUtils;

public class VideoDetainmentItemAdapter extends BaseQuickAdapter<VideoDetainmentBean, BaseViewHolder> {
    public VideoDetainmentItemAdapter(@Nullable List<VideoDetainmentBean> data) {
        super(R.layout.s3,data);
    }

    /**
     * A null code, or any code other than 15, 13, 1 or 2, hides the badge. Each of those four
     * codes shows its own mipmap.
     */
    private void setCornerLabel(ImageView cornerLabelImg, Integer cornerLabel) {
        if (cornerLabel == null) {
            cornerLabelImg.setVisibility(View.GONE);
            return;
        }

        switch (cornerLabel) {
            case 15:
                cornerLabelImg.setVisibility(View.VISIBLE);
                cornerLabelImg.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.A));
                break;
            case 13:
                cornerLabelImg.setVisibility(View.VISIBLE);
                cornerLabelImg.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.z0));
                break;
            case 1:
                cornerLabelImg.setVisibility(View.VISIBLE);
                cornerLabelImg.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.C));
                break;
            case 2:
                cornerLabelImg.setVisibility(View.VISIBLE);
                cornerLabelImg.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.B));
                break;
            default:
                cornerLabelImg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, VideoDetainmentBean item) {

        CornerImageView cover = holder.getView(R.id.Y4);

        // The same J0 image is used while loading, on load error and when cover is null.
        Glide.with(getContext())
                .load(item.cover)
                .placeholder(R.mipmap.J0)
                .error(R.mipmap.J0)
                .fallback(R.mipmap.J0).into(cover);
        holder.setText(R.id.ag,item.name);
        // The count is shown with a fixed suffix, for example 1200 becomes "1200人在追".
        holder.setText(R.id.yg,item.chaseTotal + "人在追");

        ImageView cornerLabelImg = holder.getView(R.id.W4);

        setCornerLabel(cornerLabelImg,item.cornerLabel);

        ConstraintLayout rootContainer = holder.getView(R.id.G0);

        // The cast assumes the G0 container is the item's root view, so its params come from the
        // RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootContainer.getLayoutParams();

        // The params object is changed in place. The last card gets a 0 right margin and every
        // other card gets 6dp converted to pixels, so with 5 items only index 4 has no gap.
        if(holder.getLayoutPosition() == getData().size()-1){
            layoutParams.rightMargin = 0;
        }else {
            layoutParams.rightMargin = SizeUtils.dp2px(6.0F);
        }

    }
}
