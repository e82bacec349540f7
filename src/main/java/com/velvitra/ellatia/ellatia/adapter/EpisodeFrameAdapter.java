/*
 * Binds episode-range items into the list of a SelectionWatchDialog and prints each range as
 * "start - end". A stored AndroidLightMode flag picks one of two colour pairs. Within that pair,
 * the item the dialog currently holds as its NewPager gets the highlight colour, and every other
 * item gets the dimmer one.
 */
package com.velvitra.ellatia.ellatia.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.dialog.NewPager;
import com.velvitra.ellatia.ellatia.dialog.SelectionWatchDialog;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EpisodeFrameAdapter extends BaseQuickAdapter<NewPager, BaseViewHolder> {

    public List<NewPager> data;
    private SelectionWatchDialog context;
    public EpisodeFrameAdapter(SelectionWatchDialog context,List<NewPager> data) {
        super(R.layout.item_episode, data);
        this.context = context;
        this.data = data;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewPager item) {
        TextView tv_number = helper.getView(R.id.item_episode_number);
        tv_number.setText(item.getStart()+" - "+item.getEnd());
        // The flag is read again on every bind, so a change shows only after items are rebound.
        if (SPUtil.getSPBoolean(context.getContext(),"AndroidLightMode")){
            // This is a reference comparison, so only the exact object the dialog holds is
            // highlighted, not an equal range built elsewhere.
            if (context.getNewPager()==item){
                tv_number.setTextColor(context.getContext().getColor(R.color.DE_FFFFFFF));
            }else {
                tv_number.setTextColor(context.getContext().getColor(R.color.F_61FFFFFF));
            }
            
        }else {
            if (context.getNewPager()==item){
                tv_number.setTextColor(context.getContext().getColor(R.color.FF1C1E1F_color));
            }else {
                tv_number.setTextColor(context.getContext().getColor(R.color.FF9FA1A1_color));
            }
        }

    }

}
