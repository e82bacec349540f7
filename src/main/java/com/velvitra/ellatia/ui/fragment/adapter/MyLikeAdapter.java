/*
 * Binds liked items to rows from layout D2 with a rounded cover, title, total play count, and the
 * actor's head image and name. When there are more than 10 items, the last row becomes a footer
 * with its extra layout shown and its texts cleared. Each image is either loaded or explicitly
 * cleared, so a reused row does not keep a previous item's picture.
 */
package com.velvitra.ellatia.ui.fragment.adapter;



import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.MyLikeEllaTiaApi;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import cn.hutool.core.util.StrUtil;


public class MyLikeAdapter extends BaseQuickAdapter<MyLikeEllaTiaApi.DataBean.DataListBean, BaseViewHolder> {
    public Context context;

    public MyLikeAdapter(Context context) {
        super(R.layout.D2);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, MyLikeEllaTiaApi.DataBean.DataListBean item) {
        ImageView iv = helper.getView(R.id.r5);
        ImageFilterView headIv = helper.getView(R.id.N5);
        TextView title = helper.getView(R.id.Gi);
        TextView actorNameTv = helper.getView(R.id.Pg);
        RelativeLayout relativeLayout = helper.getView(R.id.D6);

        // A 25-pixel corner radius is applied to the cover as a bitmap transform.
        RoundedCorners transformation = new RoundedCorners(25);
        RequestOptions options = RequestOptions.bitmapTransform(transformation);
        // With 15 items, position 14 is the footer: its title and actor name are cleared and the
        // head image is GONE. The normal path uses INVISIBLE instead, so only the footer gives up
        // the head image's space.
        if(helper.getLayoutPosition() == this.getItemCount() -1 && this.getItemCount()>10){
            relativeLayout.setVisibility(View.VISIBLE);
            title.setText("");
            actorNameTv.setText("");
            headIv.setVisibility(View.GONE);
        }else {
            relativeLayout.setVisibility(View.GONE);
            title.setText(item.getTitle());
            // Glide loads only a non-empty cover; otherwise the placeholder is shown.
            if (StrUtil.isNotEmpty(item.getCover())) {
                Glide
                        .with(context)
                        .load(item.getCover())
                        .apply(options)
                        .placeholder(R.mipmap.w1)
                        .error(R.mipmap.w1)
                        .fallback(R.mipmap.w1)
                        .into(iv);
            } else {
                // Clearing cancels any pending load into this view before the placeholder is set,
                // so a late result from an earlier bind cannot overwrite it.
                Glide.with(context).clear(iv);
                iv.setImageResource(R.mipmap.w1);
            }

            // The play count is passed to the view exactly as the item returns it.
            helper.setText(R.id.ui, item.getTotalPlayNum());

            // Without actor info, the head image is hidden and the actor name is cleared.
            if (item.getActorInfo() != null) {
                // With an actor but an empty head picture, the view is only made INVISIBLE, so it
                // keeps its layout space. The actor name is still filled.
                if (StrUtil.isNotEmpty(item.getActorInfo().getHeadPic())) {
                    headIv.setVisibility(View.VISIBLE);
                    Glide
                            .with(context)
                            .load(item.getActorInfo().getHeadPic())
                            .placeholder(R.mipmap.u1)
                            .error(R.mipmap.u1)
                            .fallback(R.mipmap.u1)
                            .into(headIv);
                } else {
                    headIv.setVisibility(View.INVISIBLE);
                }
                helper.setText(R.id.Pg,item.getActorInfo().getName());
            } else {
                Glide.with(context).clear(headIv);
                headIv.setVisibility(View.INVISIBLE);
                actorNameTv.setText("");
            }
        }
    }
}
