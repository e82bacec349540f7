/*
 * Binds each followed-show record into a list row: cover, episode status, name, watched progress,
 * and an edit-mode selector. The hosting BingWatchNewFragment holds the shared state. Its
 * isClick() flag switches every row between the normal and edit layouts. Its getDeleteIds()
 * collection holds the ids the user has ticked. Tapping a row's selector toggles that id in the
 * collection, calls back into the fragment, and rebinds the whole list so all rows and the footer
 * match the new selection.
 */
package com.velvitra.ellatia.model.home.bingwatch.arrangement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.BingWatchListApi;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.BingWatchNewFragment;
import com.velvitra.ellatia.model.playletenum.PosterEnum;

import java.util.List;
import java.util.Objects;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BingWatchListAdapter extends BaseQuickAdapter<BingWatchListApi.Bean.RecordsBean, BaseViewHolder> {

    private BingWatchNewFragment bingWatchNewFragment;

    List<BingWatchListApi.Bean.RecordsBean> data;

    /**
     * Footer view from whichever row was bound most recently; convert overwrites it on each bind,
     * and onBindViewHolder reads it right after.
     */
    private LinearLayout itemBingWatchLastLinearLayout;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The super call runs convert for this position, so the footer field points at this
        // holder's view before its visibility is set below.
        super.onBindViewHolder(holder, position);
        if (Objects.nonNull(itemBingWatchLastLinearLayout)) {
            // Only the last row shows its footer: with 5 items, position 4 matches getItemCount()
            // - 1 and every other position hides it. Both values box to Integer and compare by
            // value.
            if (Objects.equals(position, getItemCount() - 1)) {
                itemBingWatchLastLinearLayout.setVisibility(View.VISIBLE);
            } else {
                itemBingWatchLastLinearLayout.setVisibility(View.GONE);
            }
        }
    }


    private boolean isclick;

    public BingWatchListAdapter(BingWatchNewFragment bingWatchNewFragment, List<BingWatchListApi.Bean.RecordsBean> data,boolean isclick) {
        super(R.layout.item_bingwatch_list, data);
        this.bingWatchNewFragment = bingWatchNewFragment;
        this.data = data;
        this.isclick=isclick;
    }

    @Override
    protected void convert(BaseViewHolder holder, BingWatchListApi.Bean.RecordsBean item) {
        ImageView itemBingWatchListImage = holder.getView(R.id.itemBingWatchListImage);
        TextView itemBingWatchImageContent = holder.getView(R.id.itemBingWatchImageContent);
        TextView itemBingWatchListName = holder.getView(R.id.itemBingWatchListName);
        TextView itemBingWatchListContent = holder.getView(R.id.itemBingWatchListContent);
        itemBingWatchLastLinearLayout = holder.getView(R.id.itemBingWatchLastLinearLayout);
        RelativeLayout itemBingWatchListDeleteLinearLayout = holder.getView(R.id.itemBingWatchListDeleteLinearLayout);
        LinearLayout itemBingWatchLinearLayout=holder.getView(R.id.itemBingWatchLinearLayout);
        ImageView itemBingWatchListDeleteImage = holder.getView(R.id.itemBingWatchListDeleteImage);
        LinearLayout itemBingWatchListClickLinearLayout = holder.getView(R.id.itemBingWatchListClickLinearLayout);

        // Corners are rounded by 10 pixels, and the same placeholder image covers loading, a
        // failed load and a null cover alike.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(bingWatchNewFragment)
                .load(item.getCover())
                .apply(options)
                .placeholder(R.mipmap.vertical_occupation_bitmap)
                .error(R.mipmap.vertical_occupation_bitmap)
                .fallback(R.mipmap.vertical_occupation_bitmap)
                .into(itemBingWatchListImage);
        // Status label: an ongoing show reads as updated to N episodes and a finished one as N
        // episodes in all. Any other status clears the text, so a recycled row keeps no old label.
        if (ObjectUtil.equal(PosterEnum.UPDATE_TO_X_SET.getIndex(), item.getUpdateStatus())) {
            itemBingWatchImageContent.setText("更新至" + item.getTotalEpisode() + "集");
        } else if (ObjectUtil.equal(PosterEnum.FULL_X_SET.getIndex(), item.getUpdateStatus())) {
            itemBingWatchImageContent.setText("全" + item.getTotalEpisode() + "集");
        } else {
            itemBingWatchImageContent.setText("");
        }
        itemBingWatchListName.setText(item.getName());
        // With no watched episode recorded, progress is shown as episode 1.
        if (Objects.isNull(item.getWatchedEpisodeNo())) {
            itemBingWatchListContent.setText("观看至1集");
        } else {
            itemBingWatchListContent.setText("观看至" + item.getWatchedEpisodeNo() + "集");
        }

        // Boxed Long so it compares by value with the ids held by the fragment, and so remove(id)
        // removes that element rather than treating it as an index when the collection is a List.
        Long id = Long.valueOf(item.getId());

        // Both branches set the margin and the selector visibility because recycled rows may carry
        // either state; in edit mode the card shifts right to make room for the selector.
        if (bingWatchNewFragment.isClick()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemBingWatchLinearLayout.getLayoutParams();
            layoutParams.leftMargin = bingWatchNewFragment.getResources().getDimensionPixelSize(R.dimen.dp_34);
            itemBingWatchLinearLayout.setLayoutParams(layoutParams);
            itemBingWatchListDeleteLinearLayout.setVisibility(View.VISIBLE);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemBingWatchLinearLayout.getLayoutParams();
            layoutParams.leftMargin = bingWatchNewFragment.getResources().getDimensionPixelSize(R.dimen.dp_8);
            itemBingWatchLinearLayout.setLayoutParams(layoutParams);

            itemBingWatchListDeleteLinearLayout.setVisibility(View.GONE);
        }
        // The selection icon follows membership in the fragment's delete ids, so it stays correct
        // across scrolling and rebinds.
        if (bingWatchNewFragment.getDeleteIds().contains(id)) {
            itemBingWatchListDeleteImage.setImageResource(R.mipmap.ic_selected);
        } else {
            itemBingWatchListDeleteImage.setImageResource(R.mipmap.ic_unselected);
        }

        itemBingWatchListDeleteLinearLayout.setOnClickListener(l -> {
            if (bingWatchNewFragment.getDeleteIds().contains(id)) {
                bingWatchNewFragment.getDeleteIds().remove(id);
            } else {
                bingWatchNewFragment.getDeleteIds().add(id);
            }
            // After toggling, the fragment is called through setClickAllView. The whole list is
            // then rebound so this row's icon and the footer placement are redrawn.
            bingWatchNewFragment.setClickAllView();
            notifyDataSetChanged();
        });

    }
}
