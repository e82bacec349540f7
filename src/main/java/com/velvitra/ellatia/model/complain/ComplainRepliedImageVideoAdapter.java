package com.velvitra.ellatia.model.complain;

import P0.g_2;
import Y0.G_2;
import Y0.k_2;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.InquireComplainApi;

import g1.i_2;

import java.util.List;

/**
 * Read-only grid of files attached to a replied complaint. Video files show a still frame instead
 * of playing.
 */
public class ComplainRepliedImageVideoAdapter extends BaseQuickAdapter<InquireComplainApi.Bean.BmsAppFilesBean, BaseViewHolder> {
    public Context context;
    public List beanList;
    public ComplainRepliedImageVideoAdapter(Context context, @Nullable List<InquireComplainApi.Bean.BmsAppFilesBean> data) {
        super(R.layout.i2, data);
        this.context = context;
        beanList = data;
    }

    @Override
    public void convert(BaseViewHolder helper, InquireComplainApi.Bean.BmsAppFilesBean item) {
        ImageView imageView = helper.getView(R.id.z4);
        // The same request options are built on every bind and used in both branches.
        g_2 dd = new g_2(new k_2(), new G_2(20));
        i_2 des = (i_2) new i_2().l0(dd);
        // Only a lowercase ".mp4" suffix takes the video branch, so other files, including ".MP4",
        // load as images. filePath must not be null here.
        if (item.getFilePath().endsWith(".mp4")) {
            // 加载视频，显示第一帧缩略图
            ((RequestBuilder)((RequestBuilder)((RequestBuilder) Glide.with(context)
                            .y((i_2) ((i_2) new i_2().k(0L)).c())
                            .load(item.getFilePath())
                            .apply(des)
                    .Z(R.drawable.n0))
                    .h(R.drawable.n0))
                    .i(R.drawable.n0))
                    .into(imageView);
        }else {
            ((RequestBuilder)((RequestBuilder)((RequestBuilder) Glide.with(context)
                    .load(item.getFilePath())
                    .apply(des).Z(R.drawable.n0))
                    .h(R.drawable.n0))
                    .i(R.drawable.n0))
                    .into(imageView);

        }

    }
}
