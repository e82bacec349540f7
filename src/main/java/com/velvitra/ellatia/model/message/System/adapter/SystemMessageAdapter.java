/*
 * Fills one item_system_message row per message entry, putting the entry's formatted time, title
 * and content into the row's time, title and intro text views.
 */
package com.velvitra.ellatia.model.message.System.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;

import java.util.List;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.http.api.MessageListApi;

public class SystemMessageAdapter extends BaseQuickAdapter<MessageListApi.Bean.DataListBean, BaseViewHolder> {
   private Context context;
   private List<MessageListApi.Bean.DataListBean> data;
   private TextView item_system_message_jj;


    /**
     * The row layout and the caller's list go to BaseQuickAdapter, which inflates that layout for
     * each row and calls convert with the entry at that position.
     */
    public SystemMessageAdapter(Context context, List<MessageListApi.Bean.DataListBean> data) {
        super(R.layout.item_system_message, data);
        this.context = context;
        this.data = data;
    }

    /**
     * Runs for each bound row; the three views are looked up by id inside the holder each time, so
     * a recycled row always shows the current entry's text.
     */
    @Override
    protected void convert(BaseViewHolder holder, MessageListApi.Bean.DataListBean item) {
        TextView item_system_message_top_time = holder.getView(R.id.itemSystemMessageTopTime); //时间
        TextView item_system_message_titles = holder.getView(R.id.itemSystemMessageTitles);//标题
        TextView item_system_message_jj = holder.getView(R.id.itemSystemMessageIntro);//简介

        item_system_message_top_time.setText(item.getFormatTime());
        item_system_message_titles.setText(item.getTitle());
        item_system_message_jj.setText(item.getContent());

    }
}
