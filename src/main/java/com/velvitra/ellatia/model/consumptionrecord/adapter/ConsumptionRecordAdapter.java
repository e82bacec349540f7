/*
 * Binds each consumption record to a list row showing the coin amount spent, the video name, the
 * unlocked episode and the creation time. The base adapter owns the list and calls convert once
 * for each row it binds.
 */
package com.velvitra.ellatia.model.consumptionrecord.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.ConsumptionRecordApi;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ConsumptionRecordAdapter extends BaseQuickAdapter<ConsumptionRecordApi.Bean.DataListBean, BaseViewHolder> {
    private Context context;
    List<ConsumptionRecordApi.Bean.DataListBean> data;
    public ConsumptionRecordAdapter(Context context, List<ConsumptionRecordApi.Bean.DataListBean> data){
        // The row layout and the list are handed to the base adapter; the extra data field points
        // to the same list object, so changes made through either reference are seen by both.
        super(R.layout.item_consumptionrecord, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, ConsumptionRecordApi.Bean.DataListBean dataListBean) {
        TextView tvcoin = holder.getView(R.id.item_cp_accountAfter);
        TextView tvname = holder.getView(R.id.item_cp_name);
        TextView tvunlouk = holder.getView(R.id.item_cp_unlouk);
        TextView tvtime = holder.getView(R.id.item_cp_time);
        // The coin value is always shown with a leading minus sign, so a spend of 30 displays as
        // "-30".
        tvcoin.setText("-"+dataListBean.getMcoin());
        tvname.setText(dataListBean.getVideoName());
        // The episode number is wrapped in the Chinese ordinal pattern, so episode 5 reads "第5集".
        tvunlouk.setText("第"+dataListBean.getEpisodeNo()+"集");
        tvtime.setText(dataListBean.getCreateTime());
    }
}
