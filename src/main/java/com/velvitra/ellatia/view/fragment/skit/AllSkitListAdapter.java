/*
 * Binds each list item to its row: a title, a chase count with a localized suffix, a rounded cover
 * image, a rank badge chosen by row position, and up to three tags cut from a comma-separated
 * theme string. BaseQuickAdapter calls convert for each bound row, and convert hands the badge to
 * rank and the tags to the static label helper. Rows are recycled, so each branch in label sets
 * all three tag visibilities and each case in rank sets the badge view. As a result, no badge or
 * tag visibility carries over from the item bound earlier.
 */
package com.velvitra.ellatia.view.fragment.skit;

import android.content.Context;
import android.view.View;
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

public class AllSkitListAdapter extends BaseQuickAdapter<SkitListApi.Bean, BaseViewHolder> {

    /**
     * Used for Glide loads and for the string resource; the activity passes itself.
     */
    private Context context;

    /**
     * Keeps the caller's list reference, the same object handed to super.
     */
    List<SkitListApi.Bean> data;

    public AllSkitListAdapter(Context context, List<SkitListApi.Bean> data) {
        super(R.layout.item_allskit_list, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SkitListApi.Bean bean) {
        ImageView image = baseViewHolder.getView(R.id.item_skit_list_image);
        TextView name = baseViewHolder.getView(R.id.item_skit_list_titles);
        TextView number = baseViewHolder.getView(R.id.item_skit_list_fire_number);
        ImageView pank = baseViewHolder.getView(R.id.item_skit_list_pank);
        TextView bkBqFirst = baseViewHolder.getView(R.id.bk_bq_first);
        TextView bkBqSecond = baseViewHolder.getView(R.id.bk_bq_second);
        TextView bkBqThird = baseViewHolder.getView(R.id.bk_bq_third);
        name.setText(bean.getName());
        // %s%s joins the count and the string with nothing between them, so a count of 120 becomes
        // 120 followed directly by the PeopleAreChasing text; a null count prints as null.
        number.setText(String.format("%s%s", bean.getChaseTotal(), context.getString(R.string.PeopleAreChasing)));
        // RoundedCorners takes its radius in pixels, so the corners are 10 px on every screen
        // density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // One image covers loading, a failed load and a null cover URL; Glide shows the fallback,
        // not the error image, when the model is null.
        Glide.with(context)
                .load(bean.getCover())
                .apply(options)
                .placeholder(R.mipmap.vertical_occupation_bitmap)
                .error(R.mipmap.vertical_occupation_bitmap)
                .fallback(R.mipmap.vertical_occupation_bitmap)
                .into(image);

        //设置排名
        rank(baseViewHolder, pank);

        //设置标签
        String themeNames = bean.getThemeNames();
        // When theme names are null, no tag is shown.
        if (Objects.nonNull(themeNames)) {
            // No trimming is done, so a value like a, b gives a second tag with a leading space.
            String[] split = themeNames.split(",");
            label(bkBqFirst, bkBqSecond, bkBqThird, split);
        } else {
            label(bkBqFirst, bkBqSecond, bkBqThird, new String[0]);
        }
    }

    //设置标签
    private static void label(TextView bkBqFirst, TextView bkBqSecond, TextView bkBqThird, String[] split) {
        // String.split drops trailing empty strings, so ",," gives length 0 and hides every tag.
        // "" gives one empty first tag, "a,b" shows two tags and hides the third, and more than
        // three names show the first three.
        if (Objects.equals(0, split.length)) {
            // Every branch sets all three visibilities, since a recycled row may still show tags
            // from the item bound before it.
            bkBqFirst.setVisibility(View.GONE);
            bkBqSecond.setVisibility(View.GONE);
            bkBqThird.setVisibility(View.GONE);
        } else if (Objects.equals(1, split.length)) {
            //显示一个
            bkBqFirst.setVisibility(View.VISIBLE);
            bkBqSecond.setVisibility(View.GONE);
            bkBqThird.setVisibility(View.GONE);
            // Hidden tags keep their old text; only visible tags are rewritten.
            bkBqFirst.setText(split[0]);
        } else if (Objects.equals(2, split.length)) {

            bkBqFirst.setVisibility(View.VISIBLE);
            bkBqSecond.setVisibility(View.VISIBLE);
            bkBqThird.setVisibility(View.GONE);
            bkBqFirst.setText(split[0]);
            bkBqSecond.setText(split[1]);

        } else if (split.length >= 3) {

            bkBqFirst.setVisibility(View.VISIBLE);
            bkBqSecond.setVisibility(View.VISIBLE);
            bkBqThird.setVisibility(View.VISIBLE);

            bkBqFirst.setText(split[0]);
            bkBqSecond.setText(split[1]);
            bkBqThird.setText(split[2]);

        }
    }

    private void rank(BaseViewHolder baseViewHolder, ImageView pank) {
        // Layout position picks one badge image per position: 0 loads pank_one, 9 loads pank_ten
        // and 19 loads pank_twenty.
        switch (baseViewHolder.getLayoutPosition()) {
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
            case 6:
                Glide.with(context).load(R.mipmap.pank_seven).into(pank);
                break;
            case 7:
                Glide.with(context).load(R.mipmap.pank_eight).into(pank);
                break;
            case 8:
                Glide.with(context).load(R.mipmap.pank_nine).into(pank);
                break;
            case 9:
                Glide.with(context).load(R.mipmap.pank_ten).into(pank);
                break;
            case 10:
                Glide.with(context).load(R.mipmap.pank_eleven).into(pank);
                break;
            case 11:
                Glide.with(context).load(R.mipmap.pank_twelve).into(pank);
                break;
            case 12:
                Glide.with(context).load(R.mipmap.pank_thirteen).into(pank);
                break;
            case 13:
                Glide.with(context).load(R.mipmap.pank_fourteen).into(pank);
                break;
            case 14:
                Glide.with(context).load(R.mipmap.pank_fifteen).into(pank);
                break;
            case 15:
                Glide.with(context).load(R.mipmap.pank_sixteen).into(pank);
                break;
            case 16:
                Glide.with(context).load(R.mipmap.pank_seventeen).into(pank);
                break;
            case 17:
                Glide.with(context).load(R.mipmap.pank_eightteen).into(pank);
                break;
            case 18:
                Glide.with(context).load(R.mipmap.pank_nineteen).into(pank);
                break;
            case 19:
                Glide.with(context).load(R.mipmap.pank_twenty).into(pank);
                break;
            default:
                // Positions 20 and beyond clear the badge, so a recycled row does not keep a rank
                // image from one of the first twenty positions.
                pank.setImageBitmap(null);
                break;
        }
    }
}
