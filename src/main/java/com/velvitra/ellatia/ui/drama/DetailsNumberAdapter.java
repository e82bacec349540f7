/*
 * Binds two kinds of rows in one list: type 105 rows show an episode from
 * WatchEpisodeBean.RecordsBean, and type 106 rows show a clip from DramaClipsApi.Bean. The cover
 * URL, title and current episode number are set from outside and shared by every episode row,
 * while each record supplies its lock, gift, duration and episode number. Binding episode rows
 * also records, in firstLockedPosition, the position of the first locked, gift-free row that gets
 * bound.
 */
package com.velvitra.ellatia.ui.drama;


import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.DramaClipsApi;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.ui.custom.CornerImageView;



import org.libpag.PAGImageView;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.velvitra.ellatia.utils.EmptyChecker;

public class DetailsNumberAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Used by Glide for episode rows; clip rows load through the base adapter's getContext
     * instead.
     */
    public Context context;
    /**
     * Compared with each record's episode number to pick the playing state; it stays 0 until
     * setCurrentEpisode is called.
     */
    public int currentEpisode;

    //第一个锁集的位置
    public  int firstLockedPosition = -1;

    public String coverUrl;

    public String title;

    public DetailsNumberAdapter(Context context) {
        super();
        // These type ids must match the style carried by each item; the view model in this
        // document tags every episode record with 105.
        addItemType(105, R.layout.r2);
        addItemType(106, R.layout.p2);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The view type comes from the item's multi-item type, so the casts below depend on 105
        // rows holding RecordsBean and 106 rows holding DramaClipsApi.Bean.
        int itemViewType = holder.getItemViewType();
        //判断当前是选集
        if (itemViewType == 105) {
            WatchEpisodeBean.RecordsBean recordsBean = (WatchEpisodeBean.RecordsBean) item;
            bindEpisode(holder, recordsBean);
        } else if (itemViewType == 106) {
            DramaClipsApi.Bean bean = (DramaClipsApi.Bean) item;
            bindClip(holder, bean);
        }
    }

    public int getFirstLockedPosition() {
        return firstLockedPosition;
    }

    public final void bindClip(BaseViewHolder holder, DramaClipsApi.Bean bean) {
        //封面
        CornerImageView ivCover = holder.getView(R.id.l9);
        Glide.with(getContext())
                .load(bean.getCover())
                .placeholder(R.mipmap.w1)
                .error(R.mipmap.w1)
                .fallback(R.mipmap.w1)
                .into(ivCover);

        //标题
        holder.setText(R.id.n9, bean.getTitle());

        //播放量
        holder.setText(R.id.m9, bean.getTotalPlayNum() + "");
    }

    public final void bindEpisode(BaseViewHolder holder, WatchEpisodeBean.RecordsBean bean) {
        TextView tvName = holder.getView(R.id.K);
        TextView tvEpisode = holder.getView(R.id.L);
        TextView tvDuration = holder.getView(R.id.M);
        ImageView ivCover = holder.getView(R.id.J);
        ImageView giftIv = holder.getView(R.id.b);
        //playing bar
        PAGImageView playingFalseIV = holder.getView(R.id.Y1);
        ImageView playingTrueIV = holder.getView(R.id.Z1);
        TextView viewOne =  holder.getView(R.id.I);

        // The later transform call sets centre crop followed by 12-pixel rounding, so the cover is
        // cropped to fill the view before its corners are rounded.
        RoundedCorners mode = new RoundedCorners(12);
        //封面
        Glide.with(context)
                .load(coverUrl)
                .apply(RequestOptions.bitmapTransform(mode))
                .placeholder(R.mipmap.w1)
                .error(R.mipmap.w1)
                .fallback(R.mipmap.w1)
                .transform(new CenterCrop(), mode)
                .into(ivCover);

        //名字
        if(EmptyChecker.isNotEmpty(title)){
            tvName.setText(title);
        }

        //是否上锁
        boolean isLock = bean.isLockFlag();
        //hasAddGift
        if(bean.getHasAddGift() == 1){
            giftIv.setImageResource(R.mipmap.v);
            giftIv.setVisibility(View.VISIBLE);
        }else{

            if (!isLock) {
                giftIv.setVisibility(View.GONE);
            } else {
                // Only the first locked row bound sets this, so its value follows bind order, and
                // nothing in this class resets it.
                if(firstLockedPosition == -1){
                    firstLockedPosition = holder.getPosition();
                }
                giftIv.setImageResource(R.mipmap.R0);
                giftIv.setVisibility(View.VISIBLE);
            }
        }

        // Duration is split into hours, minutes and seconds; 3725 gives 01:02:05, while 125 has
        // zero hours, so the branch below gives 02:05.
        String durationFormat = String.format("%02d:%02d:%02d", bean.getDuration() / 3600, bean.getDuration() % 3600 / 60, bean.getDuration() % 60);
        //不足1小时，只显示 分:秒
        if (bean.getDuration() / 3600 == 0) {
            durationFormat = String.format("%02d:%02d", bean.getDuration() % 3600 / 60, bean.getDuration() % 60);
        }
        tvDuration.setText(durationFormat);
        tvDuration.setText(durationFormat);
        //选集
        tvEpisode.setText("第" + bean.getEpisodeNo() + "集");

        //判断是否当前播出
        if (currentEpisode == bean.getEpisodeNo()) {
            if (bean.isLockFlag()) {
                playingTrueIV.setVisibility(View.VISIBLE);
                tvEpisode.setVisibility(View.VISIBLE);
                giftIv.setVisibility(View.GONE);
                tvDuration.setVisibility(View.GONE);
                viewOne.setVisibility(View.VISIBLE);
                //播放播放条
                playingFalseIV.setVisibility(View.VISIBLE);
                playingFalseIV.setPath("assets://pag_bewatch.pag");
                playingFalseIV.setRepeatCount(-1);
                playingFalseIV.play();
            } else {
                playingTrueIV.setVisibility(View.VISIBLE);
                //显示播放条
                playingFalseIV.setVisibility(View.VISIBLE);
                playingFalseIV.setPath("assets://pag_bewatch.pag");
                playingFalseIV.setRepeatCount(-1);
                playingFalseIV.play();
                tvEpisode.setVisibility(View.VISIBLE);
                viewOne.setVisibility(View.VISIBLE);
                tvDuration.setVisibility(View.GONE);
            }
        } else {
            // Every branch sets the visibility of all these views, so a reused row never keeps the
            // playing state of the episode it showed before.
            playingTrueIV.setVisibility(View.GONE);
            //隐身播放条
            playingFalseIV.setVisibility(View.GONE);
            tvEpisode.setVisibility(View.VISIBLE);
            viewOne.setVisibility(View.VISIBLE);
            tvDuration.setVisibility(View.VISIBLE);
        }
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCurrentEpisode(int currentEpisode) {
        this.currentEpisode = currentEpisode;
    }
}
