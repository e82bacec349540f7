/*
 * Binds each binge-watch record to a row showing a rounded cover loaded with Glide, the title, an
 * episode badge and a watch-progress line. A boolean stored under "Switch" in shared preferences
 * hides both the badge and the progress line on every row. The badge text comes from comparing the
 * record's update status with two PosterEnum indices, and the progress line falls back to episode
 * 1 when no watched episode is recorded.
 */
package com.velvitra.ellatia.model.home.bingwatch.oldbingwatch.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

    public BingWatchUnLoginAdapter(Context context, List<BingWatchListApi.Bean.RecordsBean> data) {
        super(R.layout.item_bingwatch_unlogin_list, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BingWatchListApi.Bean.RecordsBean bean) {

        ImageView image = baseViewHolder.getView(R.id.itemBingWatchUnLoginImage);
        TextView name = baseViewHolder.getView(R.id.itemBingWatchUnLoginName);
        TextView content = baseViewHolder.getView(R.id.itemBingWatchUnLoginContent);
        TextView imageContent = baseViewHolder.getView(R.id.itemBingWatchImageContent);


        // RoundedCorners takes its radius in pixels, so 10 looks smaller on dense screens. The
        // same placeholder image covers loading, failed loads and a null cover.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context)
                .load(bean.getCover())
                .apply(requestOptions)
                .placeholder(R.mipmap.vertical_occupation_bitmap) // 加载中显示的占位图
                .error(R.mipmap.vertical_occupation_bitmap) // 加载失败显示的错误图
                .fallback(R.mipmap.vertical_occupation_bitmap) // 空路径或 null
                .into(image);

        name.setText(bean.getName());
        // Read on every bind, so a changed preference takes effect as rows rebind. Both branches
        // set visibility because a recycled row keeps whatever state it had before.
        if (SPUtil.getSPBoolean(context, "Switch")) {
            imageContent.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
        } else {
            imageContent.setVisibility(View.VISIBLE);
            content.setVisibility(View.VISIBLE);
        }
        // ObjectUtil.equal handles null, so a null status matches neither branch. Any status other
        // than these two clears the text.
        if (ObjectUtil.equal(PosterEnum.UPDATE_TO_X_SET.getIndex(), bean.getUpdateStatus())) {
            // For a total of 24 the badge reads 更新至24集; the full-set branch below gives 全24集.
            imageContent.setText("更新至" + bean.getTotalEpisode() + "集");
        } else if (ObjectUtil.equal(PosterEnum.FULL_X_SET.getIndex(), bean.getUpdateStatus())) {
            imageContent.setText("全" + bean.getTotalEpisode() + "集");
        } else {
            imageContent.setText("");
        }

        // A missing watched episode shows the same text as having watched episode 1.
        if (Objects.isNull(bean.getWatchedEpisodeNo())) {
            content.setText("观看至1集");
        } else {
            content.setText("观看至" + bean.getWatchedEpisodeNo() + "集");
        }
    }
}
