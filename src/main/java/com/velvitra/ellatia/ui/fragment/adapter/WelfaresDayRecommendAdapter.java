/*
 * Binds recommended video cells: the video bean goes to the data-bound layout, then a corner badge
 * is set on the image view according to the numeric corner label.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemWelfaresDayRecommendChildBinding;
import com.velvitra.ellatia.http.api.TaskListApi;
import com.velvitra.ellatia.utils.ResourceUtils;

import java.util.List;

public class WelfaresDayRecommendAdapter extends BaseQuickAdapter<TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean, BaseViewHolder> {


    public WelfaresDayRecommendAdapter(@Nullable List<TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean> data) {
        super(R.layout.item_welfares_day_recommend_child, data);
    }

    /**
     * Maps labels 1, 2, 13 and 15 to their badge images and hides the badge for any other value;
     * every branch sets visibility, so a recycled cell never keeps a previous video's badge.
     */
    private void setCornerImage(ImageView corner, int cornerLabel) {
        switch (cornerLabel) {
            case 1:
                corner.setVisibility(View.VISIBLE);
                corner.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_corner_label_1));
                break;
            case 2:
                corner.setVisibility(View.VISIBLE);
                corner.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_corner_label_2));
                break;
            case 13:
                corner.setVisibility(View.VISIBLE);
                corner.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_corner_label_13));
                break;
            case 15:
                corner.setVisibility(View.VISIBLE);
                corner.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_corner_label_15));
                break;
            default:
                corner.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean video) {
        BaseDataBindingHolder<ItemWelfaresDayRecommendChildBinding> baseDataBindingHolder = new BaseDataBindingHolder<>(baseViewHolder.itemView);
        ItemWelfaresDayRecommendChildBinding binding = baseDataBindingHolder.getDataBinding();
        if (binding != null) {
            binding.setVideo(video);
            binding.executePendingBindings();
            // 设置角标
            setCornerImage(binding.imageIcon, video.getCornerLabel());
        }

    }


}
