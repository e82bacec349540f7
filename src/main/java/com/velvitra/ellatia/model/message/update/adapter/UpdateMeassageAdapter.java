/*
 * Binds each update entry of a message list into a row of the item_update_message layout. The base
 * adapter inflates the row and calls convert for each bound position, which fills the time, title,
 * video name and episode-update text and loads the cover with Glide. The list passed in is handed
 * to the base adapter and also kept in a field, so both refer to the same list object.
 */
package com.velvitra.ellatia.model.message.update.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.http.api.MessageListApi;

public class UpdateMeassageAdapter extends BaseQuickAdapter<MessageListApi.UpdateBean.DataListBean, BaseViewHolder> {

    private Context context;

    private List<MessageListApi.UpdateBean.DataListBean> data;

    public UpdateMeassageAdapter(Context context, List<MessageListApi.UpdateBean.DataListBean> data) {
        super(R.layout.item_update_message,data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageListApi.UpdateBean.DataListBean bean) {
        TextView tv_time = holder.getView(R.id.item_um_time);
        TextView tv_name = holder.getView(R.id.item_um_name);
        ImageView iv_image = holder.getView(R.id.item_um_image);
        TextView tv_videoName = holder.getView(R.id.item_um_videoname);
        TextView tv_number = holder.getView(R.id.item_um_updatenumber);

        tv_time.setText(bean.getFormatTime());
        tv_name.setText(bean.getTitle());

        // Corner radius is 10 pixels, applied as a bitmap transform on the decoded cover.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // One placeholder covers three cases: while loading, when the load fails, and when
        // getVideoCover returns null.
        Glide.with(context).load(bean.getVideoCover())
                .apply(options)
                .placeholder(R.mipmap.banner_placeholder_map)
                .error(R.mipmap.banner_placeholder_map)
                .fallback(R.mipmap.banner_placeholder_map).into(iv_image);

        tv_videoName.setText(bean.getVideoName());

        tv_number.setText(bean.getEpisodeUpdate());

    }

}
