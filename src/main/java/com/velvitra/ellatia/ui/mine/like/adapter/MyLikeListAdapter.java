/*
 * Fills each grid cell with one liked item: a cover and an actor avatar loaded by Glide with
 * fallback images, formatted play and like counts, a like icon chosen by the liked flag, the title
 * and the actor name. The list passed to the constructor goes both to the base adapter and to
 * dataList, so both refer to the caller's list.
 */
package com.velvitra.ellatia.ui.mine.like.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.MyLikeEllaTiaApi;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.ui.mine.like.MyLikeListActivity;
import com.velvitra.ellatia.utils.CountFormatter;

import java.util.List;

public class MyLikeListAdapter extends BaseQuickAdapter<MyLikeEllaTiaApi.DataBean.DataListBean, BaseViewHolder> {
    public List dataList;

    public MyLikeListAdapter(MyLikeListActivity activity, @Nullable List<MyLikeEllaTiaApi.DataBean.DataListBean> data) {
        // R.layout.M2 is the cell layout, and the given list becomes the adapter's data as it is.
        super(R.layout.M2, data);
        this.dataList = data;
    }

    @Override
    public void convert(BaseViewHolder holder, MyLikeEllaTiaApi.DataBean.DataListBean bean) {
        CornerImageView coverImg = holder.getView(R.id.m3);
        CornerImageView avatar = holder.getView(R.id.P4);
        TextView playText = holder.getView(R.id.vc);
        TextView likeText = holder.getView(R.id.P6);
        TextView titleText = holder.getView(R.id.mg);
        TextView actorText = holder.getView(R.id.ng);

        // A null bean returns before anything is bound, so a recycled cell keeps whatever it
        // showed last.
        if (bean == null) return;
        // Any exception is logged, and the rest of this row stays unbound. A non-numeric play
        // count is shown as empty, and a null actor info shows the fallback avatar and no name.
        try {
            Glide.with(holder.itemView.getContext())
                    .load(bean.getCover())
                    .placeholder(R.mipmap.w1)
                    .error(R.mipmap.w1)
                    .fallback(R.mipmap.w1)
                    .into(coverImg);
            Glide.with(holder.itemView.getContext())
                    .load(bean.getActorInfo() == null ? null : bean.getActorInfo().getHeadPic())
                    .placeholder(R.mipmap.u1)
                    .error(R.mipmap.u1)
                    .fallback(R.mipmap.u1)
                    .into(avatar);
            try {
                // The play count arrives as a string and is parsed to a long before formatting.
                // For example, "12345" parses to 12345L, and that value goes to CountFormatter.
                playText.setText(CountFormatter.formatCount(Long.parseLong(bean.getTotalPlayNum())));
            } catch (NumberFormatException e) {
                playText.setText("");
            }
            Drawable drawable = null;
            // A liked value of 0 picks icon W and 1 picks icon T. setCompoundDrawables draws using
            // the drawable's bounds, which is why the bounds are set to the intrinsic size before
            // the call.
            if (bean.getLiked() == 0){
                // 获取图标资源
                drawable = ContextCompat.getDrawable(holder.itemView.getContext(),
                        R.mipmap.W);
            }else if (bean.getLiked() == 1){
                // 获取图标资源
                drawable = ContextCompat.getDrawable(holder.itemView.getContext(),
                        R.mipmap.T);
            }
// 设置图标大小
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
// 将图标设置到 TextView 的左侧
            likeText.setCompoundDrawables(drawable, null, null, null);
            // The like count is passed straight to the formatter, unlike the play count, which
            // needs parsing first.
            likeText.setText(CountFormatter.formatCount(bean.getTotalLikeNum()));
            titleText.setText(bean.getTitle());
            actorText.setText(bean.getActorInfo() == null ? "" : bean.getActorInfo().getName());
        }catch (Exception e){
            // The exception is printed and not rethrown, so one bad item does not stop the binding
            // of other rows.
            e.printStackTrace();
        }
    }
}
