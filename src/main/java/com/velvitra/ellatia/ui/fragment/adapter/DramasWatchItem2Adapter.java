/*
 * Binds each DramaWatchListApi.DramaVideoItemBean to a row built from layout y2. convert loads the
 * cover through Glide, sets the name and a follower-count label, then passes the item's
 * cornerLabel to setCornerImage, which shows or hides a badge. The adapter keeps no state of its
 * own beyond the list handed to the base adapter.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.DramaWatchListApi;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.utils.ResourceUtils;

import java.util.List;

public class DramasWatchItem2Adapter extends BaseQuickAdapter<DramaWatchListApi.DramaVideoItemBean, BaseViewHolder> {

    public DramasWatchItem2Adapter(@Nullable List<DramaWatchListApi.DramaVideoItemBean> data) {
        super(R.layout.y2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DramaWatchListApi.DramaVideoItemBean item) {
        CornerImageView coverImg = helper.getView(R.id.Y4);
        // The same J0 image is used while loading, when the load fails and when item.cover is
        // null, so a reused row does not go on showing the previous item's cover while this one
        // loads.
        Glide.with(getContext()).load(item.cover)
                .placeholder(R.mipmap.J0)
                .error(R.mipmap.J0)
                .fallback(R.mipmap.J0)
                .into(coverImg);
        helper.setText(R.id.ag, item.name);
        // chaseTotal is concatenated unscaled in front of a fixed suffix, so a value of 12 is
        // shown as "12万人在追".
        helper.setText(R.id.Zf, item.chaseTotal + "万人在追");

        setCornerImage(helper.getView(R.id.W4), item.cornerLabel);
    }

    /**
     * Every path sets visibility explicitly, because a reused row keeps whatever the previous item
     * left. The null check must come first, since switching on a null Integer throws
     * NullPointerException. The values 1, 2, 13 and 15 each show their own drawable, while 0 and
     * any other value hide the badge.
     */
    public final void setCornerImage(ImageView cornerImg, Integer cornerLabel) {
        if (cornerLabel == null) {
            cornerImg.setVisibility(View.GONE);
            return;
        }

        switch (cornerLabel) {
            case 1:
                cornerImg.setVisibility(View.VISIBLE);
                cornerImg.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.C));
                break;
            case 2:
                cornerImg.setVisibility(View.VISIBLE);
                cornerImg.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.B));
                break;
            case 13:
                cornerImg.setVisibility(View.VISIBLE);
                cornerImg.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.z0));
                break;
            case 15:
                cornerImg.setVisibility(View.VISIBLE);
                cornerImg.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.A));
                break;
            case 0:
            default:
                cornerImg.setVisibility(View.GONE);
                break;
        }

    }
}
