/*
 * Binds watch-history records into grid cells showing cover, title, update label and
 * watched-episode label, plus a selector used when deleting. Selection state lives in the owning
 * BingWatchNewFragment: isClick says whether edit mode is on, and getDeleteIds holds the chosen
 * record ids. A tap on a selector changes that id set, lets the fragment refresh its select-all
 * view, then rebinds every cell so the icons match the set.
 */
package com.velvitra.ellatia.model.adapter.bingewatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.BingWatchListApi;
import com.velvitra.ellatia.model.util.sp.SPUtil;

import java.util.List;
import java.util.Objects;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.BingWatchNewFragment;

public class BingWatchGraidAdapter extends BaseQuickAdapter<BingWatchListApi.Bean.RecordsBean, BaseViewHolder> {

    List<BingWatchListApi.Bean.RecordsBean> data;
    /**
     * Holds the spacer view of whichever cell convert bound most recently; onBindViewHolder relies
     * on it pointing at the cell being bound.
     */
    private LinearLayout item_bing_watch_transparent;

    private BingWatchNewFragment bingWatchNewFragment;
    private boolean isclick;

    public BingWatchGraidAdapter(BingWatchNewFragment bingWatchNewFragment, List<BingWatchListApi.Bean.RecordsBean> data,boolean isclick) {
        super(R.layout.item_bingwatch_graid, data);
        this.bingWatchNewFragment = bingWatchNewFragment;
        this.data = data;
        this.isclick= isclick;
    }


    /**
     * super.onBindViewHolder runs convert first, which points item_bing_watch_transparent at this
     * holder's spacer, so the check below toggles the current cell. The spacer shows only on the
     * last cell: with 5 items, position 4 shows it and positions 0 to 3 hide it.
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
        ImageView item_bing_watch_graid_image = holder.getView(R.id.item_bing_watch_graid_image);
        TextView item_bing_watch_graid_Gtitles = holder.getView(R.id.item_bing_watch_graid_Gtitles);
        TextView item_bing_watch_Gupdate = holder.getView(R.id.item_bing_watch_Gupdate);
        TextView item_bing_watch_graid_Gupdate = holder.getView(R.id.item_bing_watch_graid_Gupdate);
        item_bing_watch_transparent = holder.getView(R.id.item_bing_watch_transparent);
        RelativeLayout itemBingWatchGraidDeleteLinearLayout = holder.getView(R.id.itemBingWatchGraidDeleteRelativelaout);
        ImageView itemBingWatchGraidDeleteImage =holder.getView(R.id.itemBingWatchGraidDeleteImage);
        // RoundedCorners takes pixels, so covers get a 10 px corner radius whatever the screen
        // density.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // Loading through Glide.with the fragment ties the request to that fragment's lifecycle.
        Glide.with(bingWatchNewFragment).load(bean.getCover()).apply(requestOptions)
                .placeholder(R.mipmap.vertical_occupation_bitmap) // 占位图
                .error(R.mipmap.vertical_occupation_bitmap) // 请求失败的占位图
                .fallback(R.mipmap.vertical_occupation_bitmap)// 请求的url为空的占位图
                .into(item_bing_watch_graid_image);
        // When the stored Switch flag is true, both episode labels are hidden. Each bind sets
        // visibility in both branches so recycled cells do not keep a stale state.
        boolean switchOn = SPUtil.getSPBoolean(bingWatchNewFragment.getContext(), "Switch");
        if (switchOn) {
                item_bing_watch_Gupdate.setVisibility(View.GONE); // 隐藏
                item_bing_watch_graid_Gupdate.setVisibility(View.GONE); // 隐藏
            } else {
                item_bing_watch_graid_Gupdate.setVisibility(View.VISIBLE);// 显示
                item_bing_watch_Gupdate.setVisibility(View.VISIBLE);// 显示
        }
        // Status 1 gives "更新至N集" and status 2 gives "全N集", for example 1 with 30 episodes gives
        // "更新至30集". Other values clear the text.
        if (bean.getUpdateStatus() == 1) {
            item_bing_watch_Gupdate.setText("更新至" + bean.getTotalEpisode() + "集");
        } else if (bean.getUpdateStatus() == 2) {
            item_bing_watch_Gupdate.setText("全" + bean.getTotalEpisode() + "集");
        } else {
            item_bing_watch_Gupdate.setText("");
        }
        item_bing_watch_graid_Gtitles.setText(bean.getName());
        // A record with no watched episode is shown as watched to episode 1.
        if (Objects.isNull(bean.getWatchedEpisodeNo())) {
            item_bing_watch_graid_Gupdate.setText("观看至1集");
        } else {
            item_bing_watch_graid_Gupdate.setText("观看至" + bean.getWatchedEpisodeNo() + "集");
        }

        // The id is captured here for the click listener, so each cell toggles its own record's
        // id.
        Long id = Long.valueOf(bean.getId());

        // Edit mode is read from the fragment on each bind, so a notifyDataSetChanged after
        // toggling it shows or hides every selector.
        if (bingWatchNewFragment.isClick()) {

            itemBingWatchGraidDeleteLinearLayout.setVisibility(View.VISIBLE);
        } else {
            itemBingWatchGraidDeleteLinearLayout.setVisibility(View.GONE);
        }

        // 判断该数据是否已经被选中
        if (bingWatchNewFragment.getDeleteIds().contains(id)) {
            itemBingWatchGraidDeleteImage.setImageResource(R.mipmap.ic_selected);

        } else {
            itemBingWatchGraidDeleteImage.setImageResource(R.mipmap.ic_unselected);

        }

        // 设置点击事件
        itemBingWatchGraidDeleteLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 根据选中状态更新图标和结果集合
                if (bingWatchNewFragment.getDeleteIds().contains(id)) {

                    bingWatchNewFragment.getDeleteIds().remove(id);
                } else {

                    bingWatchNewFragment.getDeleteIds().add(id);
                }

                // setClickAllView runs before the rebind so the fragment's select-all view
                // reflects the new set; notifyDataSetChanged then redraws every cell's icon from
                // getDeleteIds.
                bingWatchNewFragment.setClickAllView();
                notifyDataSetChanged();
            }
        });
    }
}
