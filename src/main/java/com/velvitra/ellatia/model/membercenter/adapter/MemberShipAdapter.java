/*
 * Lists membership benefit rows, each showing a title and an icon, with the title tinted orange
 * when the adapter was created as checked. Either constructor can feed it: the first takes a
 * checked flag, and the second converts MemberShipApi beans into ChargePop items and always starts
 * unchecked. During binding, a non-empty icon URL is loaded; otherwise the local iconId resource
 * is loaded.
 */
package com.velvitra.ellatia.model.membercenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.MemberShipApi;
import com.velvitra.ellatia.http.bean.MemberBenefitsBean;

import java.util.List;

public class MemberShipAdapter extends BaseQuickAdapter<MemberBenefitsBean.ChargePop, BaseViewHolder> {

    public Context context;
    /**
     * Fixed at construction and applied to every row alike.
     */
    public boolean isChecked;

    public MemberShipAdapter(Context context, boolean isChecked) {
        super(R.layout.member_item_member_ship);
        this.context = context;
        this.isChecked = isChecked;
    }

    /**
     * The older member screens hand in the benefits of MemberShipApi; each one is shown as a row
     * with its name and icon, unchecked.
     */
    public MemberShipAdapter(Context context, List<MemberShipApi.Bean> benefits) {
        this(context, false);
        MemberBenefitsBean benefitsBean = new MemberBenefitsBean();
        for (MemberShipApi.Bean benefit : benefits) {
            // ChargePop is an inner class, so an enclosing MemberBenefitsBean instance is needed
            // to create it. A single throwaway instance serves the whole loop.
            MemberBenefitsBean.ChargePop item = benefitsBean.new ChargePop();
            item.title = benefit.getName();
            item.icon = benefit.getIconUrl();
            addData(item);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, MemberBenefitsBean.ChargePop item) {
        ImageView  ivIcon = holder.getView(R.id.iv_member_ship);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        tvDesc.setText(item.title);
        // Empty means null or zero length. In either case the row falls back to iconId.
        if (!TextUtils.isEmpty(item.icon)) {
            Glide.with(context)
                    .load(item.icon)
                    .into(ivIcon);
        } else {
            Glide.with(context)
                    .load(item.iconId)
                    .into(ivIcon);
        }
        // The text color is only set in the checked case; otherwise the color from the layout
        // stays.
        if (isChecked) {
            tvDesc.setTextColor(context.getColor(R.color.theme_orange));
        }
    }
}
