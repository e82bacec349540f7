/*
 * Feeds a ViewPager2 with pages that seem endless. getItemCount reports Integer.MAX_VALUE whenever
 * there is data, and getItem and getItemViewType fold each position back into the real list with a
 * modulo. convert fills the details view's cover and name, the controller's thumbnail and the
 * width-limited intro. The ViewHolder looks up its child views once and keeps them in fields.
 */
package com.velvitra.ellatia.ui.adolescent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.PremiumApi;

import xyz.doikki.videoplayer.ui.VideoPlayControllerView;
import xyz.doikki.videoplayer.ui.teenager.TeenagerDetailsView;
import xyz.doikki.videoplayer.ui.teenager.TeenagerProgressView;

public class TeenagerPlayAdapter extends BaseQuickAdapter<PremiumApi.DataDTO.RecordsDTO, TeenagerPlayAdapter.ViewHolder> {

    public Context context;

    public TeenagerPlayAdapter(Context context, ViewPager2 viewPager) {
        super(R.layout.j3);
        this.context = context;
    }

    @Override
    public void convert(TeenagerPlayAdapter.ViewHolder helper, PremiumApi.DataDTO.RecordsDTO item) {
        // 保存当前位置
        helper.position = helper.getLayoutPosition();
        helper.detailsView.setCover(item.getCover());
        helper.detailsView.setVideoName(item.getName());
        Glide.with(context).load(item.getCover())
                .into(helper.controllerView.getThumb());
        bindDetails(helper.detailsView,item.getShotIntroduce());
    }
    @Override
    public PremiumApi.DataDTO.RecordsDTO getItem(int position) {
        // Wraps the virtual position, e.g. with 3 records position 7 maps to index 1.
        return getData().get(position % getData().size());
    }

    public final void bindDetails(TeenagerDetailsView detailsView, String intro) {
        // The intro width is the screen width minus a dimension resource, e.g. 1080 - 64 = 1016
        // px.
        int screenW = context.getResources().getDisplayMetrics().widthPixels
                - (int) context.getResources().getDimension(R.dimen.v);
        detailsView.setIntroWidth(screenW);
        detailsView.setItroduce(intro);
    }

    @Override
    public int getItemCount() {
        // An empty or null list reports zero items, so no position is requested and the modulo in
        // getItem never divides by zero.
        if (getData() == null || getData().isEmpty()) return 0;
        return Integer.MAX_VALUE; // 虚拟无限
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the wrapped position so the base adapter's type lookup stays within the real list.
        return super.getItemViewType(position % getData().size());
    }

    public static class ViewHolder extends BaseViewHolder {
        public FrameLayout container;
        public VideoPlayControllerView controllerView;
        public TeenagerProgressView progressView;
        public TeenagerDetailsView detailsView;
        public int position; // 记录当前 VH 对应位置

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.L1);
            controllerView = itemView.findViewById(R.id.Ej);
            progressView = itemView.findViewById(R.id.Fj);
            detailsView = itemView.findViewById(R.id.xj);
            // Storing the holder as the item view's tag lets code that only has the view get back
            // to its cached child views.
            itemView.setTag(this);
        }
    }
}
