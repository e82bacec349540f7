/*
 * Bottom popup that lets the user pick how the followed-show list in BingWatchNewFragment is
 * ordered. Each of the two options recolours its own title, shows its own tick and hides the
 * other's. It then updates the fragment's sort label, reloads the list through bingWatch with its
 * sort code, records that code with setSortType, and closes the popup. Cancel closes it without
 * touching the fragment.
 */
package com.velvitra.ellatia.model.home.bingwatch.newbingwatch.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.home.bingwatch.newbingwatch.BingWatchNewFragment;

import java.util.Objects;

public class BingWatchSortNewPopup extends BottomPopupView {

    private Context context;
    private BingWatchNewFragment bingWatchNewFragment;

    public BingWatchSortNewPopup(Context context, BingWatchNewFragment bingWatchNewFragment) {
        super(context);
        this.context = context;
        this.bingWatchNewFragment = bingWatchNewFragment;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bingwatch_sort_popup;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Cancel only dismisses; the fragment's sort order and list stay as they were.
        TextView bingWatchSortCancel = findViewById(R.id.bingWatchSortCancel);
        bingWatchSortCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BingWatchSortNewPopup.this.dismiss();
            }
        });

        RelativeLayout bingWatchSortUpdateTimeRelativeLayout = findViewById(R.id.bingWatchSortUpdateTimeRelativeLayout);
        RelativeLayout bingWatchSortTimeRelativeLayoutPopup = findViewById(R.id.bingWatchSortTimeRelativeLayoutPopup);

        // bws_zj_ok and bws_zj_title are marked as chosen by the chase-time option, and bws_gx_ok
        // and bws_gx_title by the update-time option. Each click sets both pairs, so only one
        // shows as chosen. Until a click, the layout's own defaults are shown.
        ImageView bws_zj_ok = findViewById(R.id.bingWatchSortBingWatchTitleSelect);
        TextView bws_zj_title = findViewById(R.id.bingWatchSortBingWatchTitle);

        ImageView bws_gx_ok = findViewById(R.id.bingWatchSortUpdateTimeSelect);
        TextView bws_gx_title = findViewById(R.id.bingWatchSortUpdateTimeTitle);

        bingWatchSortTimeRelativeLayoutPopup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bws_zj_title.setTextColor(context.getColor(R.color.color_FF58DEE3));
                bws_zj_ok.setVisibility(View.VISIBLE);
                bws_gx_title.setTextColor(context.getColor(R.color.color_A6FFFFFF));
                bws_gx_ok.setVisibility(View.GONE);
                bingWatchNewFragment.setNewBingWatchSortTextView("按追剧时间排序");
                // setLoad(false) comes before the reload. The theme id is passed only when
                // isNoAll() is true and an item is set; otherwise null is passed. For example,
                // with isNoAll() true and an item whose id is 7, this calls bingWatch(1, 1000, 7,
                // 1).
                bingWatchNewFragment.setLoad(false);
                if (!bingWatchNewFragment.isNoAll()) {
                    bingWatchNewFragment.bingWatch(1, 1000, null, 1);
                } else {
                    if (Objects.nonNull(bingWatchNewFragment.getItem())) {
                        bingWatchNewFragment.bingWatch(1, 1000, bingWatchNewFragment.getItem().getId(), 1);
                    } else {
                        bingWatchNewFragment.bingWatch(1, 1000, null, 1);
                    }
                }
                // Sort code 1 is recorded after the reload has already been started with that same
                // code as its argument.
                bingWatchNewFragment.setSortType(1);
                BingWatchSortNewPopup.this.dismiss();

            }
        });
        bingWatchSortUpdateTimeRelativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bws_zj_title.setTextColor(context.getColor(R.color.color_A6FFFFFF));
                bws_zj_ok.setVisibility(View.GONE);
                bws_gx_title.setTextColor(context.getColor(R.color.color_FF58DEE3));
                bws_gx_ok.setVisibility(View.VISIBLE);
                // Same steps as the chase-time option with sort code 2, except that the label is
                // set after setLoad(false).
                bingWatchNewFragment.setLoad(false);
                bingWatchNewFragment.setNewBingWatchSortTextView("按更新时间排序");
                if (!bingWatchNewFragment.isNoAll()) {
                    bingWatchNewFragment.bingWatch(1, 1000, null, 2);
                } else {
                    if (Objects.nonNull(bingWatchNewFragment.getItem())) {
                        bingWatchNewFragment.bingWatch(1, 1000, bingWatchNewFragment.getItem().getId(), 2);
                    } else {
                        bingWatchNewFragment.bingWatch(1, 1000, null, 2);
                    }
                }
                bingWatchNewFragment.setSortType(2);
                BingWatchSortNewPopup.this.dismiss();
            }
        });

    }
}
