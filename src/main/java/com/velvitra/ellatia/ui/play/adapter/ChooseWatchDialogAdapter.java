/*
 * Binds watch-episode records into data-binding rows for an episode chooser. Every row gets the
 * same selected episode, highlight, lock and progress values from the adapter, along with its own
 * record. The row whose episode number equals the selected episode also plays a looping animation
 * from a bundled PAG asset. setSelectedEpisode and setHighlighted rebind all rows at once, while
 * setLocked and setProgress only store their value until rows are next bound.
 */
package com.velvitra.ellatia.ui.play.adapter;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemChooseWatchBinding;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;

import java.util.List;

import org.libpag.PAGImageView;

public class ChooseWatchDialogAdapter extends BaseQuickAdapter<WatchEpisodeBean.RecordsBean, BaseViewHolder> {

    /**
     * Compared with each record's episode number in convert. With the default of 0, no row gets
     * the animation unless a record's episode number is 0.
     */
    public int selectedEpisode = 0;
    public boolean locked = false;
    public boolean highlighted;
    public int progress;

    /**
     * Holds the same list reference that the constructor hands to the base adapter.
     */
    public List records;

    public ChooseWatchDialogAdapter(int layoutResId, @Nullable List<WatchEpisodeBean.RecordsBean> data) {
        super(layoutResId, data);
        this.records = data;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, WatchEpisodeBean.RecordsBean dramaBean) {
        BaseDataBindingHolder<ViewDataBinding> holder = new BaseDataBindingHolder<>(baseViewHolder.itemView);
        // A row whose view has no data binding is left unbound and gets no animation.
        if (holder.getDataBinding() == null) {
            return;
        }

        ((ItemChooseWatchBinding) holder.getDataBinding()).setRecord(dramaBean);
        ((ItemChooseWatchBinding) holder.getDataBinding()).setEpisodeIndex(selectedEpisode);
        ((ItemChooseWatchBinding) holder.getDataBinding()).setSelected(highlighted);
        ((ItemChooseWatchBinding) holder.getDataBinding()).setLocked(locked);
        ((ItemChooseWatchBinding) holder.getDataBinding()).setPlayState(progress);
        ((ItemChooseWatchBinding) holder.getDataBinding()).executePendingBindings();

        // Only the current episode's row starts the animation here. Other rows are not touched by
        // this branch.
        if (selectedEpisode == dramaBean.getEpisodeNo()) {
            PAGImageView pagImageView = baseViewHolder.getView(R.id.p6);
            pagImageView.setPath("assets://pag_bewatch.pag");
            // 无限循环播放
            pagImageView.setRepeatCount(-1);
            pagImageView.play();
        }
    }

    public void setSelectedEpisode(int episode) {
        this.selectedEpisode = episode;
        notifyDataSetChanged();
    }

    /**
     * Stores the flag without notifying, so visible rows change only after the caller triggers a
     * rebind.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Stores the value without notifying; it reaches rows as their play state on the next bind.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        notifyDataSetChanged();
    }

}
