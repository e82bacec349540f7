/*
 * Binds drama items to rows from layout x2, loading the cover with Glide and setting the name and
 * a corner badge chosen from cornerLabel. When showRank is set, each row is numbered from its
 * layout position and given a rank image. The flag is fixed at construction, so one adapter
 * instance is either always ranked or never ranked.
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

public class DramasWatchItemAdapter extends BaseQuickAdapter<DramaWatchListApi.DramaVideoItemBean, BaseViewHolder> {

    /**
     * Read on every bind. It is final, so switching modes needs a new adapter.
     */
    public final boolean showRank;

    public DramasWatchItemAdapter(@Nullable List<DramaWatchListApi.DramaVideoItemBean> data, boolean showRank) {
        super(R.layout.x2, data);
        this.showRank = showRank;
    }

    @Override
    public void convert(BaseViewHolder helper, DramaWatchListApi.DramaVideoItemBean item) {
        CornerImageView coverImg = helper.getView(R.id.Y4);
        // J0 covers loading, failure and a null cover, so a recycled row never keeps the old
        // item's cover visible while this one loads.
        Glide.with(getContext()).load(item.cover)
                .placeholder(R.mipmap.J0)
                .error(R.mipmap.J0)
                .fallback(R.mipmap.J0)
                .into(coverImg);
        helper.setText(R.id.ag, item.name);

        setCornerImage(helper.getView(R.id.W4), item.cornerLabel);

        // Each branch sets both rank views' visibility, so a bound row never depends on how a
        // reused holder was left.
        if (!showRank) {
            helper.setGone(R.id.b5, true);
            helper.setGone(R.id.yg, true);
            return;
        } else {
            helper.setGone(R.id.b5, false);
            helper.setGone(R.id.yg, false);
        }
        // The number comes from the row's layout position, not from the item: position 0 shows "1"
        // and position 4 shows "5". A row's number changes only when that row is rebound.
        helper.setText(R.id.yg, String.valueOf(helper.getLayoutPosition() + 1));
        // Positions 0, 1 and 2 each get their own image (N0, O0, P0). Every later position shares
        // Q0.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.setImageResource(R.id.b5, R.mipmap.N0);
                break;
            case 1:
                helper.setImageResource(R.id.b5, R.mipmap.O0);
                break;
            case 2:
                helper.setImageResource(R.id.b5, R.mipmap.P0);
                break;
            default:
                helper.setImageResource(R.id.b5, R.mipmap.Q0);
                break;

        }
    }

    /**
     * Switching on a null Integer would throw, so null is handled first and hides the badge. The
     * values 1, 2, 13 and 15 show distinct drawables, and 0 or any unknown value hides the badge.
     */
    private void setCornerImage(ImageView cornerImg, Integer cornerLabel) {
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
