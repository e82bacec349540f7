/*
 * Binds each short-drama item from the actor's list into an item_actor_drama cell. Glide loads the
 * cover, and a corner badge is picked from the item's status code. Text views show the follower
 * count, the name and the themes. setCornerIcon is called from convert on every bind, so a
 * recycled cell gets its badge set or hidden again rather than keeping the previous item's badge.
 */
package com.velvitra.ellatia.ui.mcn.actor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.ShortDramaApi;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.utils.ResourceUtils;

public class ActorDramaAdapter extends BaseQuickAdapter<ShortDramaApi.Bean, BaseViewHolder> {

    public ActorDramaAdapter() {
        super(R.layout.item_actor_drama);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ShortDramaApi.Bean bean) {

        CornerImageView cover = baseViewHolder.getView(R.id.iv_drama_cover);
        ImageView iv_corner_icon = baseViewHolder.getView(R.id.iv_drama_corner);

        // The same placeholder covers three Glide cases: while the image loads, when the load
        // fails, and when getCover returns null (the fallback case).
        Glide.with(getContext())
                .load(bean.getCover())
                .placeholder(R.mipmap.ic_cover_placeholder)
                .error(R.mipmap.ic_cover_placeholder)
                .fallback(R.mipmap.ic_cover_placeholder)
                .into(cover);


        setCornerIcon(iv_corner_icon, bean.getCornerInfoStatus());

        // The count is appended as-is before the suffix, so a value of 12 renders as "12万人在追". No
        // unit conversion happens here.
        baseViewHolder.setText(R.id.tv_drama_chase_total, bean.getChaseTotal() + "万人在追");
        baseViewHolder.setText(R.id.tv_drama_name, bean.getName());
        // Comma-separated theme names become space-separated, so "A,B,C" shows as "A B C".
        baseViewHolder.setText(R.id.tv_drama_themes, bean.getThemeNames().replace(",", " "));
    }

    // Shows the badge that belongs to the corner status, hides the view for any other status.
    private void setCornerIcon(ImageView iv_corner_icon, int cornerInfoStatus) {
        // Every branch sets visibility because cells are recycled. A cell that showed a badge for
        // one item must be hidden when the next item's status matches no case.
        switch (cornerInfoStatus) {
            case 1:
                iv_corner_icon.setVisibility(View.VISIBLE);
                iv_corner_icon.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_corner_status_1));
                break;
            case 2:
                iv_corner_icon.setVisibility(View.VISIBLE);
                iv_corner_icon.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_corner_status_2));
                break;
            case 3:
                iv_corner_icon.setVisibility(View.VISIBLE);
                iv_corner_icon.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_corner_status_3));
                break;
            case 11:
                iv_corner_icon.setVisibility(View.VISIBLE);
                iv_corner_icon.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_corner_status_11));
                break;
            case 13:
                iv_corner_icon.setVisibility(View.VISIBLE);
                iv_corner_icon.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_corner_status_13));
                break;
            case 14:
                iv_corner_icon.setVisibility(View.VISIBLE);
                iv_corner_icon.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_corner_status_1));
                break;
            case 15:
                iv_corner_icon.setVisibility(View.VISIBLE);
                iv_corner_icon.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_corner_status_15));
                break;
            default:
                iv_corner_icon.setVisibility(View.GONE);
                break;
        }
    }
}
