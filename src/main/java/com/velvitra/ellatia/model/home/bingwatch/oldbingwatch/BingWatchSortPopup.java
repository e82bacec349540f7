/*
 * Bottom sheet that lets the user pick one of two sort orders for the fragment's binge-watch list.
 * Each option's click handler highlights its own row and dims the other, then passes the sort
 * label to the fragment, reloads the list through bingWatch with the matching sort code, stores
 * that code with setSortType and closes the sheet. The popup keeps no selection of its own; the
 * fragment passed in holds the label and code. onCreate sets no initial highlight, so until a tap
 * the rows look however the layout defines them.
 */
package com.velvitra.ellatia.model.home.bingwatch.oldbingwatch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;

/**
 * 追剧排序
 */
public class BingWatchSortPopup extends BottomPopupView {
    private Context context;

    /**
     * Target of every sort choice; the popup only calls into it and never reads from it.
     */
    private BingewatchFragment bingewatchFragment;

    public BingWatchSortPopup(Context context, BingewatchFragment bingewatchFragment) {
        super(context);
        this.context = context;
        this.bingewatchFragment = bingewatchFragment;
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

        TextView cancel = findViewById(R.id.bingWatchSortCancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the sheet; the fragment's current sort is left as it was.
                dismiss();
            }
        });
        RelativeLayout updateTimeRelativeLayout = findViewById(R.id.bingWatchSortUpdateTimeRelativeLayout);
        RelativeLayout bingWatchSortTimeRelativeLayout = findViewById(R.id.bingWatchSortTimeRelativeLayoutPopup);

        ImageView bingWatchSortBingWatchTitleSelect = findViewById(R.id.bingWatchSortBingWatchTitleSelect);
        TextView bingWatchSortBingWatchTitle = findViewById(R.id.bingWatchSortBingWatchTitle);
        ImageView bingWatchSortUpdateTimeSelect = findViewById(R.id.bingWatchSortUpdateTimeSelect);
        TextView bingWatchSortUpdateTimeTitle = findViewById(R.id.bingWatchSortUpdateTimeTitle);
        // Sort code 1 orders by binge-watch time. The code reaches bingWatch as its last argument,
        // with 1, 1000 and null before it, and setSortType stores it only after that request is
        // made.
        bingWatchSortTimeRelativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                bingWatchSortBingWatchTitle.setTextColor(context.getColor(R.color.color_FF58DEE3));
                bingWatchSortBingWatchTitleSelect.setVisibility(View.VISIBLE);
                bingWatchSortUpdateTimeTitle.setTextColor(context.getColor(R.color.color_A6FFFFFF));
                bingWatchSortUpdateTimeSelect.setVisibility(View.GONE);
                bingewatchFragment.setBwTimeSort("按追剧时间排序");
                bingewatchFragment.bingWatch(1, 1000, null, 1);
                bingewatchFragment.setSortType(1);
                dismiss();
            }
        });
        // Mirror of the handler above with sort code 2 for update-time order; keep both handlers
        // in the same call order so the fragment's label, list and stored code stay in step.
        updateTimeRelativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                bingWatchSortBingWatchTitle.setTextColor(context.getColor(R.color.color_A6FFFFFF));
                bingWatchSortBingWatchTitleSelect.setVisibility(View.GONE);
                bingWatchSortUpdateTimeTitle.setTextColor(context.getColor(R.color.color_FF58DEE3));
                bingWatchSortUpdateTimeSelect.setVisibility(View.VISIBLE);
                bingewatchFragment.setBwTimeSort("按更新时间排序");
                bingewatchFragment.bingWatch(1, 1000, null, 2);
                bingewatchFragment.setSortType(2);
                dismiss();
            }
        });
    }
}
