/*
 * Binds recommended drama records into grid cells: each cell gets a cover image, scaled to about a
 * third of the screen width, and a corner badge chosen by the record's status code. The adapter is
 * built with a Context that is used both for measuring the screen and for loading badge drawables.
 * Glide loads each cover and falls back to one shared placeholder image while it loads, on failure
 * and when the URL is null.
 */
package com.velvitra.ellatia.model.membercenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.MaiMengLibraryApi;
import com.velvitra.ellatia.ui.custom.CornerImageView;

import com.velvitra.ellatia.utils.ScreenUtils;

public class MemberRecommendDramaAdapter extends BaseQuickAdapter<MaiMengLibraryApi.Bean.RecordsBean, BaseViewHolder> {

    public Context context;
    /**
     * Reassigned on every convert call, so it only ever points at the badge view of the row bound
     * most recently.
     */
    public ImageView cornerIcon;

    public MemberRecommendDramaAdapter(Context context) {
        super(R.layout.member_item_recommend_drama);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, MaiMengLibraryApi.Bean.RecordsBean item) {
        CornerImageView ivCover = holder.getView(R.id.iv_cover);
        cornerIcon = holder.getView(R.id.iv_corner);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int height;
        // The integer division runs before the scaling. For a 1080-pixel-wide screen, 1080 / 3 =
        // 360, minus 80 gives 280, times 1.33 gives 372.4, and the cast truncates that to 372
        // pixels.
        height = (int) ((screenWidth / 3 - 80) * 1.33);
        ivCover.getLayoutParams().height = height;
        Glide.with(getContext())
                .load(item.getCover())
                // 设置加载中的占位图（可选）
                .placeholder(R.mipmap.latest_list_on_failure)
                // 设置加载失败的图片（可选）
                .error(R.mipmap.latest_list_on_failure)
                // 设置加载 URL 为空时的图片（可选）
                .fallback(R.mipmap.latest_list_on_failure)
                .into(ivCover);

        // Rows are recycled, so every branch sets visibility explicitly. Status codes 1, 2, 3 and
        // 11 show a badge, and any other value hides the badge left over from an earlier binding.
        switch (item.getCornerInfoStatus()) {
            case 1://即将上线
                cornerIcon.setVisibility(View.VISIBLE);
                cornerIcon.setImageDrawable(context.getDrawable(R.mipmap.coming_soon));
                break;
            case 2://更新至xx集（已上架）
                cornerIcon.setVisibility(View.VISIBLE);
                cornerIcon.setImageDrawable(context.getDrawable(R.mipmap.updated_to));
                break;
            case 3://全xx集（已上架、完结）
                cornerIcon.setVisibility(View.VISIBLE);
                cornerIcon.setImageDrawable(context.getDrawable(R.mipmap.full));
                break;
            case 11://已下架
                cornerIcon.setVisibility(View.VISIBLE);
                cornerIcon.setImageDrawable(context.getDrawable(R.mipmap.offline));
                break;
            default:
                cornerIcon.setVisibility(View.GONE);
                break;
        }

    }
}
