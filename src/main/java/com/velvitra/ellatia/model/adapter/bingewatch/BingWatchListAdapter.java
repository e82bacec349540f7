/*
 * Binds watch-history records into list rows with cover, update label, title and watched-episode
 * count, plus a selector shown in delete mode. Edit mode and the chosen ids live in the owning
 * BingWatchNewFragment, read through isClick and getDeleteIds on each bind. In edit mode each
 * row's content shifts right to make room for the selector. Tapping the selector toggles the row's
 * id, refreshes the fragment's select-all view and rebinds the list.
 */
package com.velvitra.ellatia.model.adapter.bingewatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.hutool.core.util.ObjectUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.BingWatchListApi;
import com.velvitra.ellatia.model.playletenum.PosterEnum;

import java.util.List;
import java.util.Objects;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.BingWatchNewFragment;

public class BingWatchListAdapter extends BaseQuickAdapter<BingWatchListApi.Bean.RecordsBean, BaseViewHolder> {

    List<BingWatchListApi.Bean.RecordsBean> data;

    private BingWatchNewFragment bingWatchNewFragment;

    private boolean isclick;


    public BingWatchListAdapter(BingWatchNewFragment bingWatchNewFragment, List<BingWatchListApi.Bean.RecordsBean> data, boolean isclick) {
        super(R.layout.item_bingwatchlist, data);
        this.bingWatchNewFragment = bingWatchNewFragment;
        this.data = data;
        this.isclick = isclick;
    }

    /**
     * Set by convert to the spacer of the row being bound, then used right after in
     * onBindViewHolder.
     */
    private LinearLayout item_bing_watch_transparent;

    /**
     * super.onBindViewHolder calls convert, which updates item_bing_watch_transparent, so the
     * spacer toggled here belongs to this row. It is visible only on the final row: with 3 items,
     * position 2 shows it.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (Objects.nonNull(item_bing_watch_transparent)) {
            if (Objects.equals(position, getItemCount() - 1)) {
                item_bing_watch_transparent.setVisibility(View.VISIBLE);
            } else {
                item_bing_watch_transparent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BingWatchListApi.Bean.RecordsBean bean) {

        ImageView item_bing_watch_image = holder.getView(R.id.item_bing_watch_image);
        TextView item_bing_watch_update = holder.getView(R.id.item_bing_watch_update);
        TextView item_bing_watch_titles = holder.getView(R.id.item_bing_watch_titles);
        TextView item_bing_watch_number = holder.getView(R.id.item_bing_watch_number);
        item_bing_watch_transparent = holder.getView(R.id.item_bing_watch_transparent);
        RelativeLayout itemBingWatchListDeleteLinearLayout = holder.getView(R.id.itemBingWatchListDeleteLinearLayout);
        LinearLayout itemBingWatchListLinearLayout = holder.getView(R.id.item_bing_watch_linearLayout);
        ImageView itemBingWatchListDeleteImage = holder.getView(R.id.itemBingWatchListDeleteImage);
        LinearLayout item_bingwatchList_ALinearLayout = holder.getView(R.id.item_bingwatchList_ALinearLayout);
        // RoundedCorners uses pixels, giving a 10 px radius at any density.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(bingWatchNewFragment).load(bean.getCover()).apply(requestOptions)
                .placeholder(R.mipmap.vertical_occupation_bitmap) // 占位图
                .error(R.mipmap.vertical_occupation_bitmap) // 请求失败的占位图
                .fallback(R.mipmap.vertical_occupation_bitmap)// 请求的url为空的占位图
                .into(item_bing_watch_image);
        // ObjectUtil.equal also accepts a null status. When the status matches neither constant,
        // the label text is cleared.
        if (ObjectUtil.equal(PosterEnum.UPDATE_TO_X_SET, bean.getUpdateStatus())) {
            item_bing_watch_update.setText("更新至" + bean.getTotalEpisode() + "集");
        } else if (ObjectUtil.equal(PosterEnum.FULL_X_SET, bean.getUpdateStatus())) {
            item_bing_watch_update.setText("全" + bean.getTotalEpisode() + "集");
        } else {
            item_bing_watch_update.setText("");
        }
        item_bing_watch_titles.setText(bean.getName());
        // A null watched episode is shown as episode 1.
        if (Objects.isNull(bean.getWatchedEpisodeNo())) {
            item_bing_watch_number.setText("观看至1集");
        } else {
            item_bing_watch_number.setText("观看至" + bean.getWatchedEpisodeNo() + "集");
        }

        // Captured for the click listener so each row toggles its own record's id.
        Long id = Long.valueOf(bean.getId());

        // Both branches set the margin and the selector visibility because rows are recycled; a
        // row bound in edit mode would otherwise keep the dp_34 offset after edit mode ends.
        if (bingWatchNewFragment.isClick()) {
            // 获取并修改 itemBingWatchListLinearLayout 的 LayoutParams
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemBingWatchListLinearLayout.getLayoutParams();
            // getDimensionPixelSize converts dp_34 to whole pixels for the current screen.
            layoutParams.leftMargin = bingWatchNewFragment.getResources().getDimensionPixelSize(R.dimen.dp_34);// 设置 leftMargin
            itemBingWatchListLinearLayout.setLayoutParams(layoutParams); // 设置回 LayoutParams

            itemBingWatchListDeleteLinearLayout.setVisibility(View.VISIBLE);
        } else {
            // 获取并修改 itemBingWatchListLinearLayout 的 LayoutParams
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemBingWatchListLinearLayout.getLayoutParams();
            layoutParams.leftMargin = bingWatchNewFragment.getResources().getDimensionPixelSize(R.dimen.dp_8);// 设置 leftMargin
            itemBingWatchListLinearLayout.setLayoutParams(layoutParams); // 设置回 LayoutParams


            itemBingWatchListDeleteLinearLayout.setVisibility(View.GONE);
        }

        // 判断该数据是否已经被选中
        if (bingWatchNewFragment.getDeleteIds().contains(id)) {
            itemBingWatchListDeleteImage.setImageResource(R.mipmap.ic_selected);

        } else {
            itemBingWatchListDeleteImage.setImageResource(R.mipmap.ic_unselected);

        }

        // 设置点击事件
        itemBingWatchListDeleteLinearLayout.setOnClickListener(v -> {
            // 根据选中状态更新图标和结果集合
            if (bingWatchNewFragment.getDeleteIds().contains(id)) {
                bingWatchNewFragment.getDeleteIds().remove(id);
            } else {
                bingWatchNewFragment.getDeleteIds().add(id);
            }

            // The fragment updates its select-all view from the new set before
            // notifyDataSetChanged redraws every row's icon.
            bingWatchNewFragment.setClickAllView();
            notifyDataSetChanged();
        });
    }
}
