/*
 * Binds each consumption record into one list row. The row shows the coin amount with a leading
 * minus sign, the video name, the episode number wrapped in 第…集 text, and the creation time. The
 * list it shows is the one the activity fills.
 */
package com.velvitra.ellatia.model.consumptionrecord;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.ConsumptionRecordApi;

import java.util.List;

/**
 * 消费记录适配器
 */
public class ConsumptionRecordAdapter extends BaseQuickAdapter<ConsumptionRecordApi.Bean.DataListBean, BaseViewHolder> {

    public List dataList;
    public Context context;

    public ConsumptionRecordAdapter(Context context,@Nullable List<ConsumptionRecordApi.Bean.DataListBean> data) {
        super(R.layout.j2, data);
        this.context=context;
        this.dataList=data;
    }

    @Override
    public void convert(BaseViewHolder holder, ConsumptionRecordApi.Bean.DataListBean bean) {

        TextView coin =holder.getView(R.id.C3);
        TextView videoName= holder.getView(R.id.D3);
        TextView episodeNo= holder.getView(R.id.F3);
        TextView time= holder.getView(R.id.E3);

        // A null bean leaves the recycled row's views with whatever text they held from an earlier
        // bind.
        if(bean!=null){
            // For example, an mcoin value of 30 shows as "-30".
            coin.setText("-"+bean.getMcoin());
            videoName.setText(bean.getVideoName());
            episodeNo.setText("第"+ bean.getEpisodeNo() +"集");
            time.setText(bean.getCreateTime());
        }

    }
}
