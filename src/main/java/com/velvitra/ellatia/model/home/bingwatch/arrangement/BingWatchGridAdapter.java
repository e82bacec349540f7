/*
 * Binds each binge-watch record to a grid cell showing its cover, title, episode status, watched
 * progress and a selection toggle used in edit mode. Edit mode and the selected ids live in the
 * view model, so every cell reads the same shared state. Tapping a toggle updates that state,
 * notifies the view model and rebinds the whole grid so all check icons agree.
 */
package com.velvitra.ellatia.model.home.bingwatch.arrangement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.BingWatchListApi;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.ui.home.viewmodel.BingeWatchingVM;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class BingWatchGridAdapter extends BaseQuickAdapter<BingWatchListApi.Bean.RecordsBean, BaseViewHolder> {
    public  List list;
    public boolean editable;
    /**
     * Owns edit mode and the selected-id collection that every bound cell reads and changes.
     */
    public BingeWatchingVM viewModel;


    public BingWatchGridAdapter(BingeWatchingVM scoreManagerVM,@Nullable List<BingWatchListApi.Bean.RecordsBean> list, boolean editable) {
        super(R.layout.a2, list);
        this.viewModel = scoreManagerVM;
        this.list = list;
        this.editable = editable;
    }

    @Override
    public void convert(BaseViewHolder holder, BingWatchListApi.Bean.RecordsBean item) {
        CornerImageView mCivItemHead = holder.getView(R.id.u3);
        TextView tvTitle = holder.getView(R.id.w3);
        TextView tvDateSum = holder.getView(R.id.v3);
        TextView tvSolidityCount = holder.getView(R.id.r3);
        RelativeLayout isSelected = holder.getView(R.id.t3);
        ImageView isSelectImg = holder.getView(R.id.s3);
        ImageView isRecharge = holder.getView(R.id.q3);
        // The same placeholder image is used while loading, when loading fails, and when the cover
        // value is null.
        Glide.with(getContext()).load(item.getCover()).placeholder(R.mipmap.w1).error(R.mipmap.w1).fallback(R.mipmap.w1).into(mCivItemHead);
        isRecharge.setVisibility(View.GONE);

        // Status 1 shows "updated to N episodes" and status 2 shows "all N episodes". Any other
        // status clears the text.
        if (item.getUpdateStatus() == 1){
            tvDateSum.setText("更新至" + item.getTotalEpisode() + "集");
        }else if (item.getUpdateStatus() == 2){
            tvDateSum.setText("全" + item.getTotalEpisode() + "集");
        }else {
            tvDateSum.setText("");
        }
        tvTitle.setText(item.getName());

        // With no recorded progress the cell shows episode 1 rather than leaving the text blank.
        if (item.getWatchedEpisodeNo() == null){
            tvSolidityCount.setText("观看至1集");
        }else {
            tvSolidityCount.setText("观看至" + item.getWatchedEpisodeNo() + "集");
        }
        // The record id boxed as a Long, which the click listener captures; because it is an
        // object, remove(id) removes by value even if the selection is a List, rather than
        // treating it as an index.
        Long id = Long.valueOf(item.getId());
        //处于编辑模式
        if (viewModel.isEditMode()) {
            isSelected.setVisibility(View.VISIBLE);
        } else {
            isSelected.setVisibility(View.GONE);
        }

        // Rebinding rereads this membership, which is how a toggled cell's icon flips after
        // notifyDataSetChanged.
        if (viewModel.getSelectedItems().contains(id)) {
            isSelectImg.setImageResource(R.mipmap.l0);
        } else {
            isSelectImg.setImageResource(R.mipmap.y0);
        }

        isSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.getSelectedItems().contains(id)) {
                    viewModel.getSelectedItems().remove(id);
                } else {
                    viewModel.getSelectedItems().add(id);
                }
                viewModel.onSelectionChanged(id);
                // A full refresh rather than a single-item change, so every visible cell reapplies
                // edit-mode visibility and its check icon from the shared state.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

}
