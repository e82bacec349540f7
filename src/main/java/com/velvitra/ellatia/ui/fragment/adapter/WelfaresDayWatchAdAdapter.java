/*
 * Renders a row of watch-ad reward cells whose look depends on the adapter-wide stage and on each
 * cell's position within a group of three. For every bound row, convert works out a watch count
 * and a column index from the adapter position. It then picks the divider visibility, icon,
 * extra-area background, label background, label colour and label text from the stage band, and
 * pushes all of them through the item's data binding. Stage is read only at bind time, so rows
 * bound earlier keep their old look until they are bound again.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemWelfaresTaskWatchAdBinding;

import java.util.List;

/**
 * Items cycle through three positions; the stage decides which of them are shown as already claimed.
 */
public class WelfaresDayWatchAdAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Progress value set by the constructor and writable from outside. Convert splits it into
     * bands: below 1, 1 to 2, 3 to 4, and 5 or more.
     */
    public int stage;

    /**
     * Divisor for the column index. With 3, positions 0, 1, 2, 3 map to indexes 0, 1, 2, 0, so a
     * fourth item would be styled like the first.
     */
    public int columns = 3;

    /**
     * The list holds the reward amounts appended to each label text, and stage sets the initial
     * band.
     */
    public WelfaresDayWatchAdAdapter(@Nullable List<Integer> data, int stage){
        // Every row uses the single watch-ad item layout, and convert only styles a row when a
        // data binding is found for it.
        super(R.layout.item_welfares_task_watch_ad, data);
        this.stage = stage;
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        // Wraps the already inflated row view to reach its generated binding. When none comes
        // back, the row is left as inflated.
        BaseDataBindingHolder holder = new BaseDataBindingHolder<>(helper.itemView);
        // Watch count is position times two plus one, so positions 0, 1 and 2 show 1, 3 and 5.
        if (holder.getDataBinding() != null) {
            ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).setWatchCount(helper.getBindingAdapterPosition() * 2 + 1);
            // Java's remainder keeps the sign, so an unbound position of -1 gives -1. That matches
            // neither 0 nor 1 and falls into the third-cell branches.
            int anInt = helper.getBindingAdapterPosition() % columns;
            ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).setStatus(anInt);
            // Each branch below assigns this, and it is passed to the binding once at the end.
            // There, executePendingBindings applies all values at once so a recycled row does not
            // keep the previous item's state.
            Drawable icon = null;
            // Stages 1 to 4 mark some cells claimed and others not. Stage 5 and above marks all
            // three claimed, and anything below 1, including 0, marks none.
            if(this.stage >= 1 &&this.stage < 5){
                // Stages 3 and 4 treat the first two cells as claimed, while stages 1 and 2 treat
                // only the first as claimed. Example: stage 3 at position 1 takes the second
                // branch below and gets the 已领 prefix.
                if(this.stage >= 3){
                    // First cell in stages 3 and 4 gets the claimed icon variant, claimed
                    // backgrounds, disabled text colour and the 已领 prefix, with its divider
                    // hidden.
                    if(anInt == 0){
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).dividerView.setVisibility(View.GONE);
                        icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_watch_ad_first_claimed);
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).extraView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_claimed));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).labelView.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_watch_ad_label_claimed));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_disabled));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).setLabel("已领" + item);
                    }else if(anInt == 1){
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).dividerView.setVisibility(View.VISIBLE);
                        // The second cell keeps the plain second icon while its label and
                        // backgrounds use the claimed style. Its divider is the only one shown in
                        // this band.
                        icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_watch_ad_second);
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).extraView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_claimed));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).labelView.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_watch_ad_label_claimed));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_disabled));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).setLabel("已领" + item);
                    }else {
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).dividerView.setVisibility(View.GONE);
                        // The third cell is still unclaimed in this band, so it takes the accent
                        // colour and the 再送 prefix.
                        icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_watch_ad_third);
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).extraView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_unclaimed));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).labelView.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_watch_ad_label_unclaimed));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_accent));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).setLabel("再送" + item);
                    }
                }else {
                    // In stages 1 and 2, only the first cell is styled as claimed and only it
                    // shows its divider. It keeps the plain first icon.
                    if (anInt == 0) {
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).dividerView.setVisibility(View.VISIBLE);
                        icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_watch_ad_first);
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).extraView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_claimed));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).labelView.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_watch_ad_label_claimed));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_disabled));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).setLabel("已领" + item);
                    } else if (anInt == 1) {
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).dividerView.setVisibility(View.GONE);
                        // Second and third cells share the unclaimed look in this band and differ
                        // only in their icon.
                        icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_watch_ad_second);
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).extraView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_unclaimed));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).labelView.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_watch_ad_label_unclaimed));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_accent));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).setLabel("再送" + item);
                    } else {
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).dividerView.setVisibility(View.GONE);
                        icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_watch_ad_third);
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).extraView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_unclaimed));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).labelView.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_watch_ad_label_unclaimed));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_accent));
                        ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).setLabel("再送" + item);
                    }
                }
            }else if(this.stage >= 5){
                ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).dividerView.setVisibility(View.GONE);
                ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).labelView.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_watch_ad_label_claimed));
                ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_disabled));
                ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).setLabel("已领" + item);
                // At stage 5 and above, the hidden divider and the claimed label settings just
                // above are shared by all cells. Only the icon picks a claimed variant per column,
                // and the extra area gets the same claimed background for all three.
                if(anInt == 0){
                    icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_watch_ad_first_claimed);
                    ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).extraView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_claimed));
                }else if(anInt == 1){
                    icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_watch_ad_second_claimed);
                    ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).extraView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_claimed));
                }else {
                    icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_watch_ad_third_claimed);
                    ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).extraView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_claimed));
                }
            }else {
                ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).dividerView.setVisibility(View.GONE);
                ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).labelView.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_watch_ad_label_unclaimed));
                ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).extraView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_watch_ad_unclaimed));
                ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_accent));
                ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).setLabel("再送" + item);
                // Below stage 1 every cell is unclaimed with its divider hidden, and the column
                // index only chooses the plain icon.
                if(anInt == 0){
                    icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_watch_ad_first);
                }else if(anInt == 1){
                    icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_watch_ad_second);
                }else {
                    icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_watch_ad_third);
                }
            }
            ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).setBackgroundDrawable(icon);
            ((ItemWelfaresTaskWatchAdBinding)holder.getDataBinding()).executePendingBindings();
        }

    }
}
