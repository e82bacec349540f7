/*
 * Binds each MemberPackages item to one package card in a list. It fills the ribbon, the title
 * line, the price pair and the button text, then styles the card as selected or not. Selection is
 * read from the activity's getCurrentPackage() during each bind, so a new selection only shows
 * once the affected rows are bound again. Views are recycled, so any property a branch leaves
 * unset keeps whatever the previous item put there.
 */
package com.velvitra.ellatia.ui.member.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.MemberPackages;
import com.velvitra.ellatia.ui.member.MemberCenterActivity;

public class MemberCenterAdapter extends BaseQuickAdapter<MemberPackages, BaseViewHolder> {
    public int position;
    /**
     * Used both to look up the current selection and as the Context for drawables and colors.
     */
    public MemberCenterActivity activity;
    public MemberCenterAdapter(MemberCenterActivity activity) {
        super(R.layout.F2);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, MemberPackages item) {
        TextView topRibbon = holder.getView(R.id.N3);
        TextView tvTitleTop = holder.getView(R.id.S3);
        TextView tvTitle = holder.getView(R.id.R3);
        TextView tvPriceCurrent = holder.getView(R.id.O3);
        TextView tvPriceOri = holder.getView(R.id.fc);
        RelativeLayout cardContainer = holder.getView(R.id.P3);
        TextView btnVip = holder.getView(R.id.Q3);
        // Comparing through Integer.valueOf avoids unboxing a null hornSwitch; a null or any value
        // other than 0 or 1 leaves the ribbon as the recycled view had it.
        if (Integer.valueOf(0).equals(item.hornSwitch)) {
            topRibbon.setVisibility(View.GONE);
        } else if ( Integer.valueOf(1).equals(item.hornSwitch)) {
            topRibbon.setVisibility(View.VISIBLE);
            topRibbon.setText(item.hornTips);
        }
        // A ellatiaType other than 1, 2 or 3 leaves the title text from a previous binding.
        if(item.ellatiaType==1){
            tvTitleTop.setText(item.topTips);
        }else if(item.ellatiaType==2){
            tvTitleTop.setText("整剧免费观看");
        }else if(item.ellatiaType==3){
            // Built from value and extraValue, followed by a fixed coin suffix.
            tvTitleTop.setText(item.value+item.extraValue+"M币");
        }
        btnVip.setText(item.bottomTips);

        // With a discount, the current price shows discountMoney and the original money is shown
        // with a currency sign and struck through.
        if (item.isDiscount == 1) {
            tvPriceCurrent.setText(item.discountMoney);
            tvPriceOri.setText("￥"+item.money);
            tvPriceOri.setVisibility(View.VISIBLE);
            // setFlags replaces every paint flag, which clears anti-aliasing, so the next line
            // turns it back on.
            tvPriceOri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvPriceOri.getPaint().setAntiAlias(true);
        } else {
            tvPriceCurrent.setText(item.money);
            // The strike-through flag is not cleared here; hiding the view is what keeps it from
            // showing.
            tvPriceOri.setVisibility(View.GONE);
        }
        // Reference identity, not equals: an equal package from a reloaded list is styled as
        // unselected until getCurrentPackage returns that same instance.
        if (activity.getCurrentPackage() == item) {
            // 选中时的样式
            cardContainer.setBackground(activity.getDrawable(R.drawable.y0));
            tvTitleTop.setTextColor(ContextCompat.getColor(activity, R.color.v));
            tvPriceCurrent.setTextColor(ContextCompat.getColor(activity, R.color.v));
            tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.v));
            btnVip.setTextColor(ContextCompat.getColor(activity, R.color.y));
        } else {
            // 未选中时的样式
            cardContainer.setBackground(activity.getDrawable(R.drawable.z0));
            tvTitleTop.setTextColor(ContextCompat.getColor(activity, R.color.i0));
            tvPriceCurrent.setTextColor(ContextCompat.getColor(activity, R.color.i0));
            tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.i0));
            btnVip.setTextColor(ContextCompat.getColor(activity, R.color.a0));
        }
    }
}
