/*
 * Binds watch records into list rows for the logged-out state: cover, name, update label and
 * watched-episode label, with no selection or delete handling. A stored Switch flag hides both
 * episode labels, and the update label depends on the record's status compared with PosterEnum
 * constants.
 */
package com.velvitra.ellatia.model.adapter.bingewatch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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
import com.velvitra.ellatia.model.util.sp.SPUtil;

import java.util.List;
import java.util.Objects;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BingWatchUnLoginAdapter extends BaseQuickAdapter<BingWatchListApi.Bean.RecordsBean, BaseViewHolder> {

    List<BingWatchListApi.Bean.RecordsBean> data;

    private Context context;


    /**
     * Keeps the context for Glide and for reading the Switch preference in convert.
     */
    public BingWatchUnLoginAdapter(Context context, List<BingWatchListApi.Bean.RecordsBean> data) {
        super(R.layout.item_bingwatchunloginlist, data);
        this.context = context;
        this.data = data;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, BingWatchListApi.Bean.RecordsBean bean) {

        ImageView item_bw_update_image = holder.getView(R.id.item_bw_update_image);
        TextView item_bw_update_name = holder.getView(R.id.item_bw_update_name);
        TextView item_bw_update_titles = holder.getView(R.id.item_bw_update_titles);
        TextView item_bing_watch_update = holder.getView(R.id.item_bing_watch_update);

        // The RoundedCorners radius is in pixels, so 10 is 10 px on every screen.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // Glide is bound to the Context passed in, so the request follows that context's lifetime
        // rather than a fragment's.
        Glide.with(context).load(bean.getCover()).apply(requestOptions)
                .placeholder(R.mipmap.vertical_occupation_bitmap) // 占位图
                .error(R.mipmap.vertical_occupation_bitmap) // 请求失败的占位图
                .fallback(R.mipmap.vertical_occupation_bitmap)// 请求的url为空的占位图
                .into(item_bw_update_image);
        item_bw_update_name.setText(bean.getName());

        bean.getUpdateStatus();
        // Visibility is set in both branches because rows are recycled; without the else branch,
        // labels would stay hidden on rows rebound after the flag changes.
        boolean switchOn = SPUtil.getSPBoolean(context, "Switch");
        if (switchOn) {
            item_bing_watch_update.setVisibility(View.GONE); // 隐藏
            item_bw_update_titles.setVisibility(View.GONE); // 隐藏

        } else {
            item_bing_watch_update.setVisibility(View.VISIBLE); // 显示
            item_bw_update_titles.setVisibility(View.VISIBLE); // 显示
        }
        // Only the UPDATE_TO_X_SET and FULL_X_SET statuses set text; others clear it. ObjectUtil.equal tolerates a
        // null status.
        if (ObjectUtil.equal(PosterEnum.UPDATE_TO_X_SET, bean.getUpdateStatus())) {
            // For example, a total of 24 episodes with UPDATE_TO_X_SET gives 更新至24集.
            item_bing_watch_update.setText("更新至" + bean.getTotalEpisode() + "集");
        } else if (ObjectUtil.equal(PosterEnum.FULL_X_SET, bean.getUpdateStatus())) {
            item_bing_watch_update.setText("全" + bean.getTotalEpisode() + "集");

        } else {
            item_bing_watch_update.setText("");
        }
        // A null watched episode falls back to showing episode 1.
        if (Objects.isNull(bean.getWatchedEpisodeNo())) {
            item_bw_update_titles.setText("观看至1集");
        } else {
            item_bw_update_titles.setText("观看至" + bean.getWatchedEpisodeNo() + "集");
        }

    }
}
