/*
 * Fills the ranking list rows. BaseQuickAdapter calls convert for each shown row with the
 * SkitListApi.Bean at that position. convert sets the name and the like total, then loads the
 * cover. Next, rank picks a badge from the row's layout position. Last, the comma-separated theme
 * names are split and handed to showThemeTags, which shows up to three tag views.
 */
package com.velvitra.ellatia.model.adapter.discover.skitlist;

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
import com.velvitra.ellatia.model.playletenum.SplitEnum;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 内容平台榜单adapter
 */
public class SkitListAdapter extends BaseQuickAdapter<SkitListApi.Bean, BaseViewHolder> {
    /**
     * Used only by Glide.with, so both cover and badge loads follow this context's lifecycle.
     */
    private Context context;
    List<SkitListApi.Bean> data;

    public SkitListAdapter(Context context, List<SkitListApi.Bean> data){
        super(R.layout.item_skit_list,data);
        this.context = context;
        this.data = data;
    }
    @Override
    protected void convert(BaseViewHolder holder, SkitListApi.Bean item) {
        ImageView urls = holder.getView(R.id.item_skit_list_image);
        TextView titles = holder.getView(R.id.item_skit_list_titles);
        TextView number = holder.getView(R.id.item_skit_list_fire_number);
        ImageView pank = holder.getView(R.id.item_skit_list_pank);
        TextView firstBtn = holder.getView(R.id.bk_bq_first);
        TextView secondBtn = holder.getView(R.id.bk_bq_second);
        TextView thirdBtn = holder.getView(R.id.bk_bq_third);
        titles.setText(item.getName());
        // likeTotal is a String in the response, so it is shown exactly as the server sent it,
        // with no formatting.
        number.setText(item.getLikeTotal());
        // Corner radius 10 pixels. One mipmap covers loading, load error and a null cover URL.
        RequestOptions requestOptions=RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context)
                .load(item.getCover())
                .apply(requestOptions)
                .placeholder(R.mipmap.vertical_occupation_bitmap)
                .error(R.mipmap.vertical_occupation_bitmap)
                .fallback(R.mipmap.vertical_occupation_bitmap)
                .into(urls);
        // The badge depends on where the row sits in the list, not on any field of item. Moving or
        // inserting items therefore changes which record gets each badge.
        rank(holder, pank);
        String s = item.getThemeNames();
        // The split is on a plain comma, so "甜宠,逆袭" gives two names. A comma followed by a space
        // would leave the space in the second name. Trailing empty parts are dropped, so "a,b,"
        // still gives two names, while "" gives one empty name.
        String[] split = s.split(",");
        for (String s1 : split){
        }
        // Each row sets the visibility of all three tag views on every bind. Because rows are
        // recycled, a view left untouched would keep the state from an earlier item.
        showThemeTags(firstBtn, secondBtn, thirdBtn, split);
    }

    /**
     * Shows one tag view per name, left to right, and hides the rest. A count above three shows the
     * first three names.
     */
    private static void showThemeTags(TextView firstBtn, TextView secondBtn, TextView thirdBtn, String[] split) {
        // Branches compare the count against SplitEnum values. A count that matches none of them
        // leaves all three views in whatever state they were in before.
        if (ObjectUtil.equal(SplitEnum.ZEON.getNumber(), split.length)){
            firstBtn.setVisibility(View.GONE);
            secondBtn.setVisibility(View.GONE);
            thirdBtn.setVisibility(View.GONE);
            firstBtn.setVisibility(View.GONE);
            secondBtn.setVisibility(View.GONE);
            thirdBtn.setVisibility(View.GONE);
        } else if (ObjectUtil.equal(SplitEnum.ONE.getNumber(), split.length)) {
            firstBtn.setVisibility(View.VISIBLE);
            secondBtn.setVisibility(View.GONE);
            thirdBtn.setVisibility(View.GONE);
            firstBtn.setText(split[0]);
            firstBtn.setVisibility(View.VISIBLE);
            secondBtn.setVisibility(View.GONE);
            thirdBtn.setVisibility(View.GONE);
        } else if (ObjectUtil.equal(SplitEnum.TWO.getNumber(), split.length)) {
            firstBtn.setVisibility(View.VISIBLE);
            secondBtn.setVisibility(View.VISIBLE);
            thirdBtn.setVisibility(View.GONE);
            firstBtn.setText(split[0]);
            secondBtn.setText(split[1]);
            firstBtn.setVisibility(View.VISIBLE);
            secondBtn.setVisibility(View.VISIBLE);
            thirdBtn.setVisibility(View.GONE);
        } else if (split.length >= SplitEnum.THREE.getNumber()) {
            firstBtn.setVisibility(View.VISIBLE);
            secondBtn.setVisibility(View.VISIBLE);
            thirdBtn.setVisibility(View.VISIBLE);
            firstBtn.setText(split[0]);
            secondBtn.setText(split[1]);
            thirdBtn.setText(split[2]);
            firstBtn.setVisibility(View.VISIBLE);
            secondBtn.setVisibility(View.VISIBLE);
            thirdBtn.setVisibility(View.VISIBLE);
        }
    }

    //0 1 2 代表1 2 3 从0开始* 加1后对应需要的值
    private void rank(BaseViewHolder holder, ImageView pank) {
        // Position 0 gets pank_one and 5 gets pank_six. Later positions clear pank.
        switch (holder.getLayoutPosition()){
            case 0:
                Glide.with(context).load(R.mipmap.pank_one).into(pank);
                break;
            case 1:
                Glide.with(context).load(R.mipmap.pank_two).into(pank);
                break;
            case 2:
                Glide.with(context).load(R.mipmap.pank_three).into(pank);
                break;
            case 3:
                Glide.with(context).load(R.mipmap.pank_four).into(pank);
                break;
            case 4:
                Glide.with(context).load(R.mipmap.pank_five).into(pank);
                break;
            case 5:
                Glide.with(context).load(R.mipmap.pank_six).into(pank);
                break;
            // Clearing matters because rows are reused. Without it, a row scrolled past the badged
            // positions could still show a badge from an earlier binding.
            default:
                Glide.with(context).clear(pank);
                break;
        }
    }
}
