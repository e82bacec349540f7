/*
 * Binds ranked drama items to rows from layout s2. Each row gets a Glide-loaded cover,
 * episode-count text, name, popularity text, theme names, a short introduction and a corner badge
 * chosen from cornerLabel. Each bind rewrites every view it touches, so recycled rows carry
 * nothing over from their previous item.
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

public class DramasWatchRankAdapter extends BaseQuickAdapter<DramaWatchListApi.DramaVideoItemBean, BaseViewHolder> {

    public DramasWatchRankAdapter(@Nullable List<DramaWatchListApi.DramaVideoItemBean> data) {
        super(R.layout.s2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DramaWatchListApi.DramaVideoItemBean item) {
        CornerImageView coverImg = helper.getView(R.id.Y4);
        // The same J0 image stands in while loading, on error and for a null cover URL.
        Glide.with(getContext()).load(item.cover)
                .placeholder(R.mipmap.J0)
                .error(R.mipmap.J0)
                .fallback(R.mipmap.J0)
                .into(coverImg);
        // The episode count is wrapped in fixed text on both sides, so a totalEpisode of 80 gives
        // "全80集".
        helper.setText(R.id.eg, "全" + item.totalEpisode + "集");
        helper.setText(R.id.gg, item.name);
        // popularityValue is shown unscaled with one fixed unit character appended, so 35 becomes
        // "35万".
        helper.setText(R.id.cg, item.popularityValue + "万");
        // themeNames and shotIntroduce are passed to the views exactly as received.
        helper.setText(R.id.fg, item.themeNames);
        helper.setText(R.id.dg, item.shotIntroduce);

        setCornerImage(helper.getView(R.id.W4), item.cornerLabel);
    }

    /**
     * The null check precedes the switch because unboxing a null Integer there throws
     * NullPointerException. The values 1, 2, 13 and 15 make the badge visible with their own
     * drawable, and 0 or any other value hides it.
     */
    private void setCornerImage(ImageView cornerImg, Integer cornerLabel) {
        if (cornerLabel==null) {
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
