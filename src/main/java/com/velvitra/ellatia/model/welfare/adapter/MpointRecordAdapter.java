/*
 * Binds each M-point record bean into an item_mpoint_record row. convert sets the title and time,
 * then uses the record type to decide whether the two subtitle rows show and which sign goes
 * before the point number. The two bind helpers split a subtitle at its full-width colon into a
 * key view and a value view.
 */
package com.velvitra.ellatia.model.welfare.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.MpointRecordApi;

public class MpointRecordAdapter extends BaseQuickAdapter<MpointRecordApi.Bean.DataListBean, BaseViewHolder> {
    public MpointRecordAdapter() {
        super(R.layout.item_mpoint_record);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MpointRecordApi.Bean.DataListBean bean) {
        TextView mainTitle = baseViewHolder.getView(R.id.tv_main_title);
        TextView pointNum = baseViewHolder.getView(R.id.tv_point_num);
        TextView subTitleOneKey = baseViewHolder.getView(R.id.tv_sub_title_one_key);
        TextView subTitleOneValue = baseViewHolder.getView(R.id.tv_sub_title_one_value);
        LinearLayout subTitleOne = baseViewHolder.getView(R.id.ll_sub_title_one);
        TextView subTitleTwoKey = baseViewHolder.getView(R.id.tv_sub_title_two_key);
        TextView subTitleTwoValue = baseViewHolder.getView(R.id.tv_sub_title_two_value);
        LinearLayout subTitleTwo = baseViewHolder.getView(R.id.ll_sub_title_two);
        TextView createTime = baseViewHolder.getView(R.id.tv_create_time);

        mainTitle.setText(bean.getMainTitle());
        createTime.setText(bean.getCreateTime());

        // Any other type leaves the rows' visibility and the point text as set by the view's
        // previous binding.
        int type = bean.getRecordType();
        // Type 1 shows both subtitle rows and adds a plus, so 20 becomes "+20"; the boxed equals
        // compares values, so type 1 matches.
        if(Integer.valueOf(1).equals(type)){
            subTitleOne.setVisibility(View.VISIBLE);
            subTitleTwo.setVisibility(View.VISIBLE);
            bindSubTitleOne(subTitleOneKey,subTitleOneValue,bean.getSubTitleOne());
            bindSubTitleTwo(subTitleTwoKey,subTitleTwoValue,bean.getSubTitleTwo());
            pointNum.setText("+"+bean.getPointNum());
        }else if(Integer.valueOf(2).equals(type)){
            subTitleOne.setVisibility(View.VISIBLE);
            subTitleTwo.setVisibility(View.VISIBLE);
            bindSubTitleOne(subTitleOneKey,subTitleOneValue,bean.getSubTitleOne());
            bindSubTitleTwo(subTitleTwoKey,subTitleTwoValue,bean.getSubTitleTwo());
            // Type 2 prints the number with no prefix, so any sign comes from the value itself.
            pointNum.setText(""+bean.getPointNum());
        }else if(Integer.valueOf(3).equals(type)){
            subTitleOne.setVisibility(View.GONE);
            subTitleTwo.setVisibility(View.GONE);
            // Type 3 hides both subtitle rows and adds a minus, so 20 becomes "-20".
            pointNum.setText("-"+bean.getPointNum());
        }

    }

    /**
     * Splits at the full-width colon: "a：1" gives key "a：" and value "1". With limit -1, "a："
     * yields an empty value, and for "a：b：c" the value is only "b". A null subtitle leaves both
     * views unchanged.
     */
    public final void bindSubTitleOne(TextView subKey,TextView subValue,String subTitle){
        if(subTitle !=null){
            if (subTitle.contains("：")) {
                String[] parts = subTitle.split("：", -1);
                String first = parts[0];
                String second = parts[1];
                subKey.setText(first+"：");
                subValue.setText(second);
            } else {
                // 处理没有冒号的情况
                subKey.setText(subTitle);
                // Cleared so that text from a recycled row does not linger in the value view.
                subValue.setText("");
            }
        }
    }

    /**
     * Same splitting rules as bindSubTitleOne, applied to the second subtitle row.
     */
    public final void bindSubTitleTwo(TextView subKey,TextView subValue,String subTitle){
        if(subTitle !=null){
            if (subTitle.contains("：")) {
                String[] parts = subTitle.split("：", -1);
                String first = parts[0];
                String second = parts[1];
                subKey.setText(first+"：");
                subValue.setText(second);
            } else {
                // 处理没有冒号的情况
                subKey.setText(subTitle);
                subValue.setText("");
            }
        }
    }
}
