/*
 * Binds each file from InquireComplainApi into the image view of its row, through
 * BaseQuickAdapter's convert callback. Paths ending in ".mp4" load as a video frame, and all other
 * paths load as an image. Both branches apply center crop with 20-pixel rounded corners. Both show
 * the same drawable while loading, on error and for a null path.
 */
package com.velvitra.ellatia.model.complain;


import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.InquireComplainApi;


import java.util.List;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;

public class ComplainRepliedImageVideoAdapter extends BaseQuickAdapter<InquireComplainApi.Bean.BmsAppFilesBean, BaseViewHolder> {
    public Context context;
    /**
     * This is the same list object the constructor passes to BaseQuickAdapter.
     */
    public List beanList;
    public ComplainRepliedImageVideoAdapter(Context context, @Nullable List<InquireComplainApi.Bean.BmsAppFilesBean> data) {
        super(R.layout.i2, data);
        this.context = context;
        beanList = data;
    }

    @Override
    public void convert(BaseViewHolder helper, InquireComplainApi.Bean.BmsAppFilesBean item) {
        ImageView imageView = helper.getView(R.id.z4);
        MultiTransformation roundedCrop = new MultiTransformation(new CenterCrop(), new RoundedCorners(20));
        RequestOptions roundedOptions = (RequestOptions) new RequestOptions().transform(roundedCrop);
        // The check is case-sensitive, so a path ending in ".MP4" takes the image branch.
        if (item.getFilePath().endsWith(".mp4")) {
            // 加载视频，显示第一帧缩略图
            Glide.with(context)
                            .load(item.getFilePath())
                            .apply(new RequestOptions().frame(0L).centerCrop())
                            .apply(roundedOptions)
                    .placeholder(R.drawable.n0)
                    .error(R.drawable.n0)
                    .fallback(R.drawable.n0)
                    .into(imageView);
        }else {
            Glide.with(context)
                    .load(item.getFilePath())
                    .apply(roundedOptions).placeholder(R.drawable.n0)
                    .error(R.drawable.n0)
                    .fallback(R.drawable.n0)
                    .into(imageView);

        }

    }
}
