/*
 * Fills each row of the item_myfavorite layout from a liked-item bean. Convert is called by the
 * base adapter for each bound position; it loads the rounded cover through Glide, tied to the
 * owning activity, and sets the name, like total and an episode label.
 */
package com.velvitra.ellatia.model.mylike;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyFavoriteAdapter extends BaseQuickAdapter<MyLikeApi.DataBean.DataListBean, BaseViewHolder> {

    List<MyLikeApi.DataBean.DataListBean> data;

    private MyFavoriteNewActivity activity;

    public MyFavoriteAdapter(MyFavoriteNewActivity activity, List<MyLikeApi.DataBean.DataListBean> data){
        super(R.layout.item_myfavorite,data);
        this.activity = activity;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLikeApi.DataBean.DataListBean item) {
        ImageView iv_image = helper.getView(R.id.itemMyFavoriteImage);
        TextView tv_imageContent = helper.getView(R.id.itemMyFavoriteImageContent);
        TextView tv_name = helper.getView(R.id.itemMyFavoriteName);
        TextView tv_number = helper.getView(R.id.itemMyFavoriteNumber);

        // Radius is 20 pixels; the vertical placeholder stands in while loading, on failure and
        // for a null cover.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(activity).load(item.getCover())
                .apply(options)
                .placeholder(R.mipmap.vertical_occupation_bitmap)
                .error(R.mipmap.vertical_occupation_bitmap)
                .fallback(R.mipmap.vertical_occupation_bitmap).into(iv_image);
        tv_name.setText(item.getName());
        tv_imageContent.setText(item.getLikeTotalV2());

        // Status 1 shows the latest episode, so totalEpisode 30 gives "更新至30集"; status 2 shows the
        // full count, "全30集"; any other status, including 0, uses the item's own episode number,
        // so episodeNo 5 gives "第5集".
        if (item.getUpdateStatus() == 1){
            tv_number.setText("更新至"+item.getTotalEpisode()+"集");
        }else if (item.getUpdateStatus() == 2){
            tv_number.setText("全"+item.getTotalEpisode()+"集");
        } else {
            tv_number.setText("第"+ item.getEpisodeNo() +"集");
        }

    }
}
