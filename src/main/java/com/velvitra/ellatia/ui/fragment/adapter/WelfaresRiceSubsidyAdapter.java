/*
 * Fills each rice-subsidy child row through its data binding with a checked flag, the item, a
 * background drawable, a label text and a text colour. The adapter-wide selected flag overrides
 * the item's status and gives every row the highlight style with the item's title. When it is off,
 * the status code chooses the style and sometimes a fixed label.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ItemWelfaresRiceSubsidyChildBinding;
import com.velvitra.ellatia.http.api.TaskListApi;

import java.util.List;

public class WelfaresRiceSubsidyAdapter extends BaseQuickAdapter<TaskListApi.Bean.TaskListBean.ItemListBean, BaseViewHolder> {
    /**
     * Read only during binding. setSelected changes it without refreshing, so rows already on
     * screen keep their look until they are bound again.
     */
    public boolean selected;

    public WelfaresRiceSubsidyAdapter(@Nullable List<TaskListApi.Bean.TaskListBean.ItemListBean> data) {
        super(R.layout.item_welfares_rice_subsidy_child, data);
        // Taps on the action view inside a row go to the adapter's child click listener rather
        // than to the row click.
        addChildClickViewIds(R.id.tv_rice_subsidy_action);
    }

    @Override
    public void convert(BaseViewHolder helper, TaskListApi.Bean.TaskListBean.ItemListBean item) {
        BaseDataBindingHolder holder = new BaseDataBindingHolder<>(helper.itemView);
        if (holder.getDataBinding() != null) {
            boolean checked = false;
            Drawable icon = null;
            String text = item.getTitle();
            // Despite its name, this holds a resolved colour int and is handed to the binding's
            // count variable.
            int count = 0;
            if(selected){
                count = ContextCompat.getColor(getContext(), R.color.rice_subsidy_text_highlight);
                icon = ContextCompat.getDrawable(getContext(), R.drawable.bg_rice_subsidy_highlight);
            }else {
                // Status 2 keeps the title with the highlight background, and 6 swaps in a fixed
                // watch-video make-up label. Status 1 shows the pending label on the claimable
                // background and is the only case that sets checked. Any other code uses the
                // normal colour and background.
                if(item.getStatus() == 2){
                    icon = ContextCompat.getDrawable(getContext(), R.drawable.bg_rice_subsidy_highlight);
                    count = ContextCompat.getColor(getContext(), R.color.rice_subsidy_text_highlight);
                }else if(item.getStatus() == 6){
                    count = ContextCompat.getColor(getContext(), R.color.rice_subsidy_text_highlight);
                    icon = ContextCompat.getDrawable(getContext(), R.drawable.bg_rice_subsidy_claimable);
                    text = "看视频补领";
                }else if(item.getStatus() == 1){
                    icon = ContextCompat.getDrawable(getContext(), R.drawable.bg_rice_subsidy_claimable);
                    count = ContextCompat.getColor(getContext(), R.color.rice_subsidy_text_highlight);
                    text = "待领取";
                    checked = true;
                }else {
                    text = item.getTitle();
                    count = ContextCompat.getColor(getContext(), R.color.rice_subsidy_text_normal);
                    icon = ContextCompat.getDrawable(getContext(), R.drawable.bg_rice_subsidy_normal);
                }
            }
            ((ItemWelfaresRiceSubsidyChildBinding) holder.getDataBinding()).setChecked(checked);
            ((ItemWelfaresRiceSubsidyChildBinding) holder.getDataBinding()).setItem(item);
            ((ItemWelfaresRiceSubsidyChildBinding) holder.getDataBinding()).setIcon(icon);
            ((ItemWelfaresRiceSubsidyChildBinding) holder.getDataBinding()).setText(text);
            ((ItemWelfaresRiceSubsidyChildBinding) holder.getDataBinding()).setCount(count);
            ((ItemWelfaresRiceSubsidyChildBinding) holder.getDataBinding()).executePendingBindings();
        }
    }

    /**
     * Only stores the flag, so the adapter has to be notified before visible rows pick it up.
     */
    public void setSelected(boolean value) {
        this.selected = value;
    }
}
