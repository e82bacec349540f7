/*
 * Binds one card per RemoteAgainUnlockIncentiveVideoVo. Each card loads a status image picked from
 * the shared statusImageVo by the item's completed and ongoing flags. Its margins and background
 * drawables depend on whether the card is first, last or in between, and on the total item count.
 * Backgrounds also look at the next item's completion, so a card's look depends on its neighbour
 * as well as itself.
 */
package com.velvitra.ellatia.ui.unlock;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.RemoteAdvertiseConfigBean;
import com.velvitra.ellatia.utils.ScreenUtils;

import java.util.List;

/**
 * 再次解锁
 */
public class AgainAllUnLockAdapter extends BaseQuickAdapter<RemoteAdvertiseConfigBean.RemoteAgainUnlockIncentiveVideoVo, BaseViewHolder> {

    /**
     * Holds the completed, ongoing and opening image URLs that every card reads. convert
     * dereferences it on each bind, so it must be set before any item is bound.
     */
    public  RemoteAdvertiseConfigBean.RemoteTaskCardStatusImageVo statusImageVo ; //动态配置的图片

    public AgainAllUnLockAdapter(@Nullable List<RemoteAdvertiseConfigBean.RemoteAgainUnlockIncentiveVideoVo> dataList, RemoteAdvertiseConfigBean.RemoteTaskCardStatusImageVo statusImageVo) {
        super(R.layout.Y1, dataList);
        this.statusImageVo = statusImageVo;
    }

    @Override
    public void convert(BaseViewHolder holder, RemoteAdvertiseConfigBean.RemoteAgainUnlockIncentiveVideoVo item) {
        int position = holder.getLayoutPosition(); // 当前item的位置
        RelativeLayout layoutBg = holder.getView(R.id.xd);
        LinearLayout layout = holder.getView(R.id.h7);
        View leftOrRightMargin = holder.getView(R.id.sj);
        ImageView statusView = holder.getView(R.id.T5);


       //长度设置
        if ( getItemCount() == 2 ){
            // Width rules depend only on the item count. Exactly two items make the status image
            // fill its parent, more than two make the card background wrap its content, and a
            // single item changes neither.
            statusView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;// 需要修改的宽度
            statusView.setLayoutParams(statusView.getLayoutParams());
        }else if (getItemCount() > 2){
            layoutBg.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;// 需要修改的宽度
            layoutBg.setLayoutParams(layoutBg.getLayoutParams());
        }

        //状态动态图片
        String statusImagUrl = item.getIsComplete()?statusImageVo.getCompleted()://已完成
                item.isOngoing()?statusImageVo.getOngoing()://进行中
                        statusImageVo.getWithOpening();

        // The URL above prefers completion over ongoing. A completed item shows the completed
        // image even if it is also ongoing, and an item that is neither shows the opening image.
        Glide.with(getContext()).
                load(statusImagUrl).
                into(statusView);

         // 获取RelativeLayout的布局参数
         ViewGroup.MarginLayoutParams constraintParams = (ViewGroup.MarginLayoutParams) layoutBg.getLayoutParams();

// 获取LinearLayout的布局参数，转换为ViewGroup.MarginLayoutParams类型以便设置边距
         ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();

// 获取leftOrRightMargin视图的布局参数
         ViewGroup.MarginLayoutParams leftOrRightMarginParams = (ViewGroup.MarginLayoutParams) leftOrRightMargin.getLayoutParams();

        // With more than three items, every card after the first starts at -9dp so neighbours
        // overlap. With four items, for example, cards 1 to 3 start at -9dp, and the last keeps
        // that start while also gaining a 9dp end margin below.
        if (position > 0 && getItemCount() > 3) {
            constraintParams.setMarginStart(-ScreenUtils.dpToPx(getContext(), 9));
        }

        // Only the first card gets a 15dp spacer start and only the last a 15dp spacer end. Middle
        // cards zero the spacer and end margins, because a recycled view keeps the params set for
        // the card it last showed.
        if (position==0){
            linearParams.setMarginStart(ScreenUtils.dpToPx(getContext(), 9));
            linearParams.setMarginEnd( ScreenUtils.dpToPx(getContext(),9));
            layout.setLayoutParams(linearParams);
            leftOrRightMarginParams.setMarginStart(ScreenUtils.dpToPx(getContext(),15));
            leftOrRightMargin.setLayoutParams(leftOrRightMarginParams);
            constraintParams.setMarginStart(ScreenUtils.dpToPx(getContext(), 9));
        }else if (position == getItemCount() -1){
            linearParams.setMarginStart(ScreenUtils.dpToPx(getContext(), 9));
            linearParams.setMarginEnd( ScreenUtils.dpToPx(getContext(),9));
            layout.setLayoutParams(linearParams);
            leftOrRightMarginParams.setMarginEnd(ScreenUtils.dpToPx(getContext(),15));
            leftOrRightMargin.setLayoutParams(leftOrRightMarginParams);
            constraintParams.setMarginEnd(ScreenUtils.dpToPx(getContext(), 9));
        }else {
            linearParams.setMarginStart(ScreenUtils.dpToPx(getContext(), 9));
            linearParams.setMarginEnd( ScreenUtils.dpToPx(getContext(),9));
            layout.setLayoutParams(linearParams);
            leftOrRightMarginParams.setMarginStart(0);
            leftOrRightMarginParams.setMarginEnd(0);
            leftOrRightMargin.setLayoutParams(leftOrRightMarginParams);
            constraintParams.setMarginEnd(0);
            // With three or fewer items, middle cards start at 0 instead of overlapping, for
            // example the middle card of three.
            if (getItemCount() <= 3) {
                constraintParams.setMarginStart(0);
            }
        }


// 应用修改后的布局参数
        layoutBg.setLayoutParams(constraintParams);

        holder.setBackgroundResource(R.id.U5, item.getIsComplete() ?
                R.drawable.K:R.drawable.J);
        // bg picks the inner layout's drawable from the card's position, its completion and, for
        // non-last cards, the next item's completion.
        int bg =  0;


        // First card: completed with a completed next item gives r0, completed with an incomplete
        // or missing next item gives w0, and not completed gives r0. Middle cards follow the same
        // pattern with s0 and v0.
        if (position == 0) {
            if (item.getIsComplete()){
                bg = position + 1 < getData().size() && getData().get(position +1 ).getIsComplete() ? R.drawable.r0 : R.drawable.w0;

            }else {
                bg = R.drawable.r0;

            }
        }else if (position == getItemCount() -1){
            bg =  item.getIsComplete() ? R.drawable.u0 : R.drawable.t0;
        }else {
            if (item.getIsComplete()){
                  bg  =  getData().get(position +1 ).getIsComplete() ? R.drawable.s0 : R.drawable.v0;
          }else {
                bg = R.drawable.s0;

            }
        }

        holder.setBackgroundResource(R.id.h7,bg);


        holder
                .setText(R.id.Uh, item.getCardMainTitle())
                .setText(R.id.Vh, item.getIsComplete() ? "已领取": item.getCardSubTitle());

        // Both text views are recoloured on every bind in both branches, so a recycled card never
        // keeps the other state's colour.
        if (item.getIsComplete()){
            holder.setTextColor(R.id.Uh, Color.parseColor("#96A2BD"));
            holder.setTextColor(R.id.Vh, Color.parseColor("#96A2BD"));
        }else {
            holder.setTextColor(R.id.Uh, Color.parseColor("#334242"));
            holder.setTextColor(R.id.Vh, Color.parseColor("#334242"));
        }
    }
}
