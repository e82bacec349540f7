/*
 * Renders one cell per sign-in day from GetSignInTaskApi.SignConfig and picks one of four looks.
 * The first look is done. For days not done, the look depends on whether startTime falls today,
 * before now or later, and the last cell in the list gets its own background, text colour and
 * animation file. Today's cell plays a looping PAG animation, and a one-time listener hides that
 * animation when it ends.
 */
package com.velvitra.ellatia.ui.play.adapter;


import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.GetSignInTaskApi;

import org.libpag.PAGImageView;
import com.blankj.utilcode.util.TimeUtils;

public class SignAdapter extends BaseQuickAdapter<GetSignInTaskApi.SignConfig, BaseViewHolder> {

    /**
     * Each cell inflates the fixed layout R.layout.T2.
     */
    public SignAdapter() {
        super(R.layout.T2);
    }

    @Override
    public void convert(BaseViewHolder holder, GetSignInTaskApi.SignConfig item) {
        // The reward label shows one fixed text when memberDay is 0. Otherwise it shows the day
        // count followed by a suffix, for example 7 gives "7天会员".
        holder.setText(R.id.Y5,item.getMemberDay() == 0 ? "立即领取" : item.getMemberDay() + "天会员");
        // Recycled views may carry state from another item, so the label, the secondary text and
        // the animation are reset before the branches below set them again.
        holder.setGone(R.id.Y5,false);
        holder.setText(R.id.Z5,"");
        PAGImageView mPAGImageView = holder.getView(R.id.hc);
        mPAGImageView.pause();
        mPAGImageView.setVisibility(View.GONE);
        // A finished day shows the a6 view, hides both status texts and uses the O background.
        if (item.getDone()) {
            holder.setGone(R.id.a6,false);
            holder.setGone(R.id.Yh,true);
            holder.setGone(R.id.Zh,true);
            holder.setBackgroundResource(R.id.X5,R.mipmap.O);

        }else {
            holder.setGone(R.id.a6,true);

            // The last cell is the one at index size()-1. It is used both to choose the animation
            // file and, for future days, to choose a background.
            boolean isLastItem = holder.getLayoutPosition() == getData().size()-1;
            // A day starting today swaps the reward label from Y5 to Z5, shows the "claimable
            // today" text and starts the animation.
            if(TimeUtils.isToday(item.getStartTime())){
                holder.setGone(R.id.Yh,true);
                holder.setGone(R.id.Zh,false);
                holder.setText(R.id.Zh,"今日可领");
                holder.setGone(R.id.Y5,true);
                holder.setGone(R.id.Z5,false);
                holder.setText(R.id.Z5,item.getMemberDay() == 0 ? "立即领取" : item.getMemberDay() + "天会员");
                playPagAnimation(mPAGImageView, isLastItem);


            }else if(TimeUtils.string2Date(item.getStartTime()).before(TimeUtils.getNowDate())){
                holder.setBackgroundResource(R.id.X5,R.mipmap.Q);
                holder.setGone(R.id.Zh,true);
                holder.setGone(R.id.Yh,false);
                holder.setText(R.id.Yh,"已过期");
            }else {
                // Future days show "第N天" in Yh. The last of them uses background P and a brown
                // text colour, and the others use background R.
                if(holder.getLayoutPosition() == getData().size()-1){
                    holder.setBackgroundResource(R.id.X5,R.mipmap.P);
                    holder.setGone(R.id.Zh,true);
                    holder.setGone(R.id.Yh,false);
                    holder.setText(R.id.Yh,"第" + item.getDay() + "天");
                    holder.setTextColor(R.id.Yh,Color.parseColor("#603513"));
                    holder.setTextColor(R.id.Y5,Color.parseColor("#603513"));

                }else{
                    holder.setBackgroundResource(R.id.X5,R.mipmap.R);
                    holder.setGone(R.id.Zh,true);
                    holder.setGone(R.id.Yh,false);
                    holder.setText(R.id.Yh,"第" + item.getDay() + "天");
                }
            }
        }
    }

    /**
     * Makes the view visible, then loads sign_end.pag for the last cell or sign_today.pag
     * otherwise, sets a repeat count of -1 and starts playback.
     */
    private void playPagAnimation(PAGImageView mPAGImageView, boolean isLastItem) {
        mPAGImageView.setVisibility(View.VISIBLE);
        mPAGImageView.setPath(isLastItem ? "assets://sign_end.pag" : "assets://sign_today.pag");
        mPAGImageView.setRepeatCount(-1);
        mPAGImageView.play();
        
        // The tag keyed by R.id.hc marks a view that already has the listener. Because cells are
        // recycled and convert runs many times, this keeps the same view from getting one listener
        // per bind.
        if (mPAGImageView.getTag(R.id.hc) == null) {
        mPAGImageView.setTag(R.id.hc, Boolean.TRUE);
        mPAGImageView.addListener(new PAGImageView.PAGImageViewListener() {
            @Override
            public void onAnimationEnd(PAGImageView pagImageView) {
                pagImageView.clearAnimation();
                pagImageView.setVisibility(View.GONE);
            }


            @Override
            public void onAnimationStart(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationCancel(PAGImageView pagImageView) {

            }




            @Override
            public void onAnimationUpdate(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationRepeat(PAGImageView pagImageView) {

            }
        });
        }
    }
}
