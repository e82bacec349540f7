/*
 * Binds ranking-list video beans into rows. Each row shows the cover, the name, a heat count text
 * and a rank badge chosen by the row's position. Up to three theme tags come from a
 * comma-separated theme string. Every branch sets all three tag views and the badge, because
 * recycled rows would otherwise keep an earlier item's state.
 */
package com.velvitra.ellatia.model.discovery.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.hutool.core.util.ObjectUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.discovery.api.SkitListApi;

import java.util.List;
import java.util.Objects;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SkitListAdapter extends BaseQuickAdapter<SkitListApi.Bean, BaseViewHolder> {

    List<SkitListApi.Bean> data;
    private Context context;

    public SkitListAdapter(Context context,List<SkitListApi.Bean> data) {
        super(R.layout.item_skit_list,data);
        this.context = context;
        this.data =data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SkitListApi.Bean item) {
        ImageView image = helper.getView(R.id.itemSkitListImage);
        TextView name = helper.getView(R.id.itemSkitListName);
        TextView fireNumber = helper.getView(R.id.item_skit_list_fire_number);
        // This view shows the rank badge.
        ImageView pank = helper.getView(R.id.itemSkitListPank);
        TextView tagFirst = helper.getView(R.id.itemSkitListTagFirst);
        TextView tagSecond = helper.getView(R.id.itemSkitListTagSecond);
        TextView tagThird = helper.getView(R.id.bk_bq_third);

        //名称
        name.setText(item.getName());
        //热度
        fireNumber.setText(item.getLikeTotal());
        // The 10-pixel rounded-corner transform and the placeholder match the other video lists.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).load(item.getCover()).apply(requestOptions)
                .placeholder(R.mipmap.vertical_occupation_bitmap)
                .error(R.mipmap.vertical_occupation_bitmap)
                .fallback(R.mipmap.vertical_occupation_bitmap)
                .into(image);

        // The badge follows the row's current layout position rather than anything in the bean, so
        // the list order must already be the ranking order.
        rank(helper, pank);

        //标签
       String str =  item.getThemeNames();
        // A null theme string skips this whole block, and all the tag views are hidden instead.
        if (Objects.nonNull(str)){
            // String.split drops trailing empty parts, so "a,b," gives two tags, an empty string
            // gives one empty tag, and ",," gives zero parts.
            String[] split = str.split(",");
            // Logs the part count under the tag "split".
            Log.i("split",""+split.length);
            // A zero-length result occurs only when the string is nothing but commas, and then
            // every tag view is hidden.
            if (ObjectUtil.equal(0,split.length)) {
                tagFirst.setVisibility(View.GONE);
                tagSecond.setVisibility(View.GONE);
                tagThird.setVisibility(View.GONE);

                tagFirst.setVisibility(View.GONE);
                tagSecond.setVisibility(View.GONE);
                tagThird.setVisibility(View.GONE);
            }

            // The length checks cannot both match, so exactly one branch runs for any non-null
            // string.
            if (ObjectUtil.equal(1,split.length)){
                tagFirst.setVisibility(View.VISIBLE);
                tagSecond.setVisibility(View.GONE);
                tagThird.setVisibility(View.GONE);

                tagFirst.setText(split[0]);

                tagFirst.setVisibility(View.VISIBLE);
                tagSecond.setVisibility(View.GONE);
                tagThird.setVisibility(View.GONE);
            }

            // For example, "Romance,Revenge" shows two tags and hides the third.
            if (ObjectUtil.equal(2,split.length)){
                tagFirst.setVisibility(View.VISIBLE);
                tagSecond.setVisibility(View.VISIBLE);
                tagThird.setVisibility(View.GONE);

                tagFirst.setText(split[0]);
                tagSecond.setText(split[1]);

                tagFirst.setVisibility(View.VISIBLE);
                tagSecond.setVisibility(View.VISIBLE);
                tagThird.setVisibility(View.GONE);
            }

            // Three or more parts show the first three as tags.
            if (split.length >= 3){
                tagFirst.setVisibility(View.VISIBLE);
                tagSecond.setVisibility(View.VISIBLE);
                tagThird.setVisibility(View.VISIBLE);

                tagFirst.setText(split[0]);
                tagSecond.setText(split[1]);
                tagThird.setText(split[2]);

                tagFirst.setVisibility(View.VISIBLE);
                tagSecond.setVisibility(View.VISIBLE);
                tagThird.setVisibility(View.VISIBLE);
            }


        } else {
            tagFirst.setVisibility(View.GONE);
            tagSecond.setVisibility(View.GONE);
            tagThird.setVisibility(View.GONE);
        }

    }

    /**
     * Only positions 0 to 5 get a badge image; later positions have the badge view cleared.
     */
    private void rank(@NonNull BaseViewHolder helper, ImageView pank) {
        // getLayoutPosition reflects the row's position at bind time, so 0 through 5 map to badges
        // one through six.
        switch (helper.getLayoutPosition()) {
            case 0: {
                Glide.with(context).load(R.mipmap.pank_one).into(pank);
                break;
            }
            case 1:{
                Glide.with(context).load(R.mipmap.pank_two).into(pank);
                break;
            }
            case 2:{
                Glide.with(context).load(R.mipmap.pank_three).into(pank);
                break;
            }
            case 3:{
                Glide.with(context).load(R.mipmap.pank_four).into(pank);
                break;
            }
            case 4:{
                Glide.with(context).load(R.mipmap.pank_five).into(pank);
                break;
            }
            case 5:{
                Glide.with(context).load(R.mipmap.pank_six).into(pank);
                break;
            }
            default: {
                // Clearing through Glide cancels any badge load still pending for this recycled
                // view, so a late load from an earlier position cannot fill it after the image is
                // nulled.
                Glide.with(context).clear(pank);
                pank.setImageDrawable(null);
                break;
            }

        }
    }

}
