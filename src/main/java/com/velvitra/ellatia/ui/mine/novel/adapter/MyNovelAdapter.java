/*
 * Binds each NovelInfoBean into an item_my_novel row, showing its cover, name and intro. The rows
 * come from the list passed at construction, which MyNovelListActivity supplies as the view
 * model's novelList. Glide loads the cover and shows the same placeholder image while loading, on
 * error, and when the URL is null.
 */
package com.velvitra.ellatia.ui.mine.novel.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.NovelHistoryApi;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.ui.mine.novel.MyNovelListActivity;
import com.velvitra.ellatia.utils.ResourceUtils;

import java.util.List;

public class MyNovelAdapter  extends BaseQuickAdapter<NovelHistoryApi.NovelInfoBean, BaseViewHolder> {

    /**
     * Holds the same list reference that is passed to the superclass as the adapter's data.
     */
    public List data;
    public MyNovelListActivity activity;


    public MyNovelAdapter(MyNovelListActivity activity, @Nullable List<NovelHistoryApi.NovelInfoBean> dataList) {
        super(R.layout.item_my_novel, dataList);
        this.data = dataList;
        this.activity = activity;
    }


    @Override
    public void convert(BaseViewHolder holder, NovelHistoryApi.NovelInfoBean bean) {

        CornerImageView ivIcon = holder.getView(R.id.iv_novel_cover);
        // The corner radius is applied before the null check, so even a null bean gets the rounded
        // top corners.
        ivIcon.setRadiusTop(ResourceUtils.getDimenPixelSize(R.dimen.novel_cover_radius));
        TextView tvName = holder.getView(R.id.tv_novel_name);
        TextView tvContent = holder.getView(R.id.tv_novel_intro);

        // On a null bean the text and image are not reset, so they keep whatever this recycled
        // holder last showed.
        if (bean == null) {
            return;
        }
        tvContent.setText(bean.bookIntro);
        tvContent.setMaxLines(2);

        // placeholder covers loading, error covers a failed load, and fallback covers a null
        // bookCover, all with the same image.
        Glide.with(holder.itemView.getContext()).load(bean.bookCover).placeholder(R.mipmap.novel_cover_placeholder)
                .error(R.mipmap.novel_cover_placeholder)
                .fallback(R.mipmap.novel_cover_placeholder)
                .into(ivIcon);
        tvName.setText(bean.bookName);

    }

}
