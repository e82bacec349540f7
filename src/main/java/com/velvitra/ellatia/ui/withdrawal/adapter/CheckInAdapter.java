/*
 * Binds check-in items into a two-row grid, picking each cell's background from its column and
 * from whether it and the next item are claimed (isGet). It also sets the icon from isMore and
 * fills the reward and title texts.
 */
package com.velvitra.ellatia.ui.withdrawal.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.TaskListApi;

import java.util.List;

public class CheckInAdapter extends BaseQuickAdapter<TaskListApi.Bean.TaskListBean.ItemListBean, BaseViewHolder> {
    public CheckInAdapter(@Nullable List<TaskListApi.Bean.TaskListBean.ItemListBean> data) {
        super(R.layout.n2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TaskListApi.Bean.TaskListBean.ItemListBean bean) {
        int position = getItemPosition(bean);
        // Items are laid out in two rows
        int spanCount = (int) Math.ceil(getItemCount() / 2.0);
        int row = position / spanCount;
        int column = position % spanCount;
        if (row == 0) {
            int lastColumn = spanCount - 1;
        }
        int itemCount = getItemCount();
        boolean isClaimed = bean.isGet();
        int res;
        if (column == 0) {
            if (isClaimed) {
                // The size test covers a first-column cell with no next item, as in a one-item
                // list where every cell is column 0.
                if (position + 1 < getData().size() && getData().get(position+1).isGet()) {
                    res = R.drawable.j0;
                } else {
                    res = R.drawable.c0;
                }
            } else {
                res = R.drawable.e0;
            }
        } else if (column == spanCount - 1 || position == getItemCount() - 1) {
            // 最后一列
            if (isClaimed) {
                res = R.drawable.h0;
            } else {
                res = R.drawable.g0;
            }
        } else {
            // 中间列
            if (isClaimed) {
                // A middle cell is in neither the last column nor the final position, so position
                // + 1 always exists here.
                if (getData().get(position+1).isGet()) {
                    res = R.drawable.i0;
                } else {
                    res = R.drawable.d0;
                }
            } else {
                res = R.drawable.f0;
            }
        }
        helper.setBackgroundResource(R.id.X7, res);
        helper.setImageResource(R.id.J8, bean.isMore()? R.mipmap.q :R.mipmap.t);
        helper.setText(R.id.x3, ""+bean.getReward());
        helper.setText(R.id.b8, ""+bean.getTitle());

    }
}
