/*
 * Binds ranking-list drama cards: rounded cover, chase count, a rank badge chosen by the row's
 * layout position, up to two theme tags and the name. Each bind reads only its own item and
 * position, and nothing is shared between rows except the context used for Glide.
 */
package com.velvitra.ellatia.view.theaternew;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.discovery.api.SkitListApi;

import java.util.List;
import java.util.Objects;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WinnowSkitListAdapter extends BaseQuickAdapter<SkitListApi.Bean, BaseViewHolder> {
    /**
     * This is the same list reference given to super.
     */
    List<SkitListApi.Bean>  data;
    private Context context;

    public WinnowSkitListAdapter(Context context, List<SkitListApi.Bean> data) {
        super(R.layout.item_winnow_ranking, data);
        this.context = context;
        this.data=data;
    }



    @Override
    protected void convert(BaseViewHolder holder, SkitListApi.Bean item) {
        // 数据绑定
        ImageView itemWinnowRankingImage = holder.getView(R.id.itemWinnowRankingImage);
        TextView itemWinnowRankingBingWatch = holder.getView(R.id.itemWinnowRankingBingWatch);
        ImageView itemWinnowRankingCornerMark = holder.getView(R.id.itemWinnowRankingCornerMark);
        TextView itemWinnowRankingName = holder.getView(R.id.itemWinnowRankingName);
        TextView itemWinnowRankingTitles = holder.getView(R.id.itemWinnowRankingTitles);
        //圆角
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));

        // Glide is keyed to the constructor's context, which is also used for the badge loads
        // below.
        Glide.with(context)
                .load(item.getCover())
                .apply(options)
                .placeholder(R.mipmap.vertical_occupation_bitmap)
                .error(R.mipmap.vertical_occupation_bitmap)
                .fallback(R.mipmap.vertical_occupation_bitmap)
                .into(itemWinnowRankingImage);

        // A chaseTotal of 45 shows "45人在追".
        itemWinnowRankingBingWatch.setText(item.getChaseTotal()+"人在追");

        // Only positions 0 to 5 get a badge. Later positions have the badge view cleared.
        switch (holder.getLayoutPosition()) {
            case 0:
                Glide.with(context).load(R.mipmap.pank_one).into(itemWinnowRankingCornerMark);
                break;
            case 1:
                Glide.with(context).load(R.mipmap.pank_two).into(itemWinnowRankingCornerMark);
                break;
            case 2:
                Glide.with(context).load(R.mipmap.pank_three).into(itemWinnowRankingCornerMark);
                break;
            case 3:
                Glide.with(context).load(R.mipmap.pank_four).into(itemWinnowRankingCornerMark);
                break;
            case 4:
                Glide.with(context).load(R.mipmap.pank_five).into(itemWinnowRankingCornerMark);
                break;
            case 5:
                Glide.with(context).load(R.mipmap.pank_six).into(itemWinnowRankingCornerMark);
                break;
            default:
                // Clearing here stops a recycled view from keeping a badge loaded for an earlier
                // position.
                Glide.with(context).clear(itemWinnowRankingCornerMark);
                break;
        }

        String themeNames = item.getThemeNames();
        if (Objects.nonNull(themeNames)) {
            String[] split = themeNames.split(",");
            // Splits on commas and keeps at most two parts: "A,B,C" shows "A B", while a single
            // part such as "A" shows "A".
            if(split.length>=2){
                itemWinnowRankingTitles.setText(split[0]+" "+split[1]);
            }else {
                itemWinnowRankingTitles.setText(split[0]);
            }
        } else {
            // A null themeNames clears the text, so a recycled row does not keep the previous
            // item's tags.
            itemWinnowRankingTitles.setText("");
        }
        itemWinnowRankingName.setText(item.getName());
    }
}
