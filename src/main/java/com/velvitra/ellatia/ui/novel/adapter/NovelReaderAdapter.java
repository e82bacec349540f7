/*
 * Shows each chapter as one list row with its name and text, using the font size and colour held
 * in public fields, and decides per row how a locked chapter appears. Only the first locked
 * chapter in the list gets a visible lock area. adjustContentHeight sizes that area after layout
 * to fill the row, and its unlock tap goes to the ChapterClickListener. Later locked chapters have
 * their views hidden. setTextSize and setThemeColor change the shared fields and rebind every row,
 * and taps on the text view go to the View.OnClickListener passed to the constructor.
 */
package com.velvitra.ellatia.ui.novel.adapter;


import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.NovelDetailApi;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * @Description: 小说阅读正文adapter
 */
public class NovelReaderAdapter extends BaseQuickAdapter<NovelDetailApi.ChapterBean, BaseViewHolder> {
    public ChapterClickListener chapterClickListener;
    public int textSize = 18;
    public View.OnClickListener itemClickListener;
    public int contentColor = 0xFF1A1A1A;
    public int titleSize = 18;
    public int titleColor = 0xFF000000;



    public NovelReaderAdapter(ChapterClickListener clickStatisticsHandler, @Nullable ArrayList<NovelDetailApi.ChapterBean> data, View.OnClickListener onClickListener) {
        super(R.layout.Y2, data);
        this.chapterClickListener = clickStatisticsHandler;
        this.itemClickListener = onClickListener;
        // The stored novelTxtSize preference replaces the default content size of 18, but
        // titleSize stays 18 until setTextSize is called.
        textSize = SPUtils.getInstance().getInt("novelTxtSize", 18);
    }

    @Override
    public void convert(BaseViewHolder holder, NovelDetailApi.ChapterBean data) {

        holder.setText(R.id.ug, data.name);
        TextView tvTitle = holder.getView(R.id.ug);

        tvTitle.setTextSize(titleSize);
        tvTitle.setTextColor(titleColor);

        holder.setText(R.id.tg, data.fileContent);
        TextView tvContent = holder.getView(R.id.tg);
        tvContent.setTextSize(textSize);
        tvContent.setTextColor(contentColor);

        View vLock = holder.getView(R.id.Z6);
        // isLock 1 marks a locked chapter, and only the locked chapter with no locked chapter
        // before it shows the lock area. For example, with locks at positions 2 and 3, row 2 shows
        // the lock and row 3 hides its views.
        if (data.isLock == 1) {
            boolean firstLockedInItem = isFirstLocked(holder.getLayoutPosition());
            if (firstLockedInItem) {
                holder.getView(R.id.l0).setOnClickListener(v -> onUnlockClick(data, v));
                // Posted so it runs after the row is laid out. Before that, getHeight returns 0
                // for the row, the parent and the title, and the lock area would always fall back
                // to the 200dp minimum.
                holder.itemView.post(() -> {
                    adjustContentHeight(vLock, holder, tvTitle);
                });
                vLock.setVisibility(View.VISIBLE);

                // Each branch sets all three views explicitly because a recycled row may still
                // have them hidden from an earlier bind.
                holder.setGone(R.id.ug, false);
                holder.setGone(R.id.tg, false);
                holder.setGone(R.id.Nj, false);
            } else {
                vLock.setVisibility(View.GONE);
                holder.setGone(R.id.ug, true);
                holder.setGone(R.id.Nj, true);
                holder.setGone(R.id.tg, true);
            }
        } else {
            vLock.setVisibility(View.GONE);
            holder.setGone(R.id.ug, false);
            holder.setGone(R.id.tg, false);
            holder.setGone(R.id.Nj, false);
        }
        // Set on every bind, so a recycled row's listener is replaced, not added to.
        holder.getView(R.id.tg).setOnClickListener(this::onItemClick);
    }

    // 调整解锁区域高度，使其填满条目剩余空间
    public static void adjustContentHeight(View vLock, BaseViewHolder holder, TextView tvTitle) {
        ViewGroup.LayoutParams layoutParams = vLock.getLayoutParams();
        // The cast assumes vLock sits inside a LinearLayout; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;

        int totalHeight = holder.itemView.getHeight();

        View vAd = (View) holder.getView(R.id.tg).getParent();
        int adHeight = vAd.getHeight();
        int contentHeight = tvTitle.getHeight();

        int paddingVertical = holder.itemView.getPaddingTop() + holder.itemView.getPaddingBottom();

        int usedHeight = contentHeight + adHeight + paddingVertical;
        int remainingHeight = totalHeight - usedHeight;

        // Remaining space is the row height minus the title height, the height of the content
        // view's parent and the vertical padding, with a floor of 200dp. For example, 2000 - (100
        // + 1500 + 40) = 360 px, and at a density of 3 the 600 px floor wins.
        params.height = Math.max(SizeUtils.dp2px(200.0F), remainingHeight);
        vLock.setLayoutParams(params);
        vLock.setVisibility(View.VISIBLE);
    }

    // 判断该位置之前是否没有加锁章节
    public final boolean isFirstLocked(int position) {
        // Checks every earlier position, so each bind costs time in proportion to its position.
        // Position 0 always returns true, and indices past the data size are skipped.
        for (int i = 0; i < position; i++) {
            if (i < getData().size() && getData().get(i).isLock == 1) {
                return false;
            }
        }
        return true;
    }

    private void onItemClick(View view) {
        // Called without a null check, so the constructor must be given a non-null listener.
        itemClickListener.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onUnlockClick(NovelDetailApi.ChapterBean data, View v) {
        if (chapterClickListener != null) {
            chapterClickListener.onChapterClick(data);
        }
        // The tracking call runs even when no chapter listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 设置文字颜色（同时改变标题和内容颜色）
    public void setThemeColor(int textColor) {
        this.contentColor = textColor;
        this.titleColor = textColor;
        // convert reads these fields only while binding, so every row is rebound to apply the new
        // colour.
        notifyDataSetChanged();
    }

    // 设置文字大小（标题比内容大3sp）
    public void setTextSize(int contentSize) {
        this.textSize = contentSize;
        // For example, a content size of 16 gives a title size of 19. The new size is not written
        // back to the novelTxtSize preference here.
        this.titleSize = contentSize + 3;
        notifyDataSetChanged();
    }

    public interface ChapterClickListener {
        void onChapterClick(NovelDetailApi.ChapterBean data);
    }
}
