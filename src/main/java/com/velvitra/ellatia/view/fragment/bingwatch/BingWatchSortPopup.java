/*
 * A bottom popup offering two sort orders for the BingewatchFragment passed in. Each choice
 * highlights its own row, clears the other row's check mark, then calls the fragment to set a
 * label, reload through bingWatch(1, 1000, null, type) and record the type (1 or 2) before
 * dismissing. The views are looked up in onCreate, so the layout from getImplLayoutId must contain
 * every id used there.
 */
package com.velvitra.ellatia.view.fragment.bingwatch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.home.bingwatch.oldbingwatch.BingewatchFragment;

public class BingWatchSortPopup extends BottomPopupView {


    /**
     * Kept for the colour lookups in the click handlers.
     */
    private Context  context;
    private BingewatchFragment bingewatchFragment;

    public BingWatchSortPopup(Context context,BingewatchFragment bingewatchFragment) {
        super(context);

        this.context = context;
        this.bingewatchFragment = bingewatchFragment;


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bingwatchsort_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        // Cancel only dismisses and leaves the fragment's sort unchanged.
        TextView cancel = findViewById(R.id.bws_cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


         // The highlight state lives only in this popup's views, so a new popup shows what the
         // layout declares rather than the fragment's current sort type.
         RelativeLayout bws_gx = findViewById(R.id.bws_gx);

        RelativeLayout bws_zj = findViewById(R.id.bws_zj);

         ImageView bws_zj_ok = findViewById(R.id.bws_zj_ok);
         TextView bws_zj_title = findViewById(R.id.bws_zj_title);

         ImageView bws_gx_ok = findViewById(R.id.bws_gx_ok);
         TextView bws_gx_title = findViewById(R.id.bws_gx_title);


        // Sort type 1: the same value goes to bingWatch's last argument and to setSortType.
        bws_zj.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bws_zj_title.setTextColor(context.getColor(R.color.color_FF58DEE3));
                bws_zj_ok.setVisibility(View.VISIBLE);

                bws_gx_title.setTextColor(context.getColor(R.color.color_A6FFFFFF));
                bws_gx_ok.setVisibility(View.GONE);
                bingewatchFragment.setBwTimeSort("按追剧时间排序");
                bingewatchFragment.bingWatch(1,1000,null,1);
                bingewatchFragment.setSortType(1);
                dismiss();
            }
        });

        // Mirror of the handler above with sort type 2 and the other label, highlighting this row
        // instead.
        bws_gx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bws_zj_title.setTextColor(context.getColor(R.color.color_A6FFFFFF));
                bws_zj_ok.setVisibility(View.GONE);

                bws_gx_title.setTextColor(context.getColor(R.color.color_FF58DEE3));
                bws_gx_ok.setVisibility(View.VISIBLE);
                bingewatchFragment.setBwTimeSort("按更新时间排序");
                bingewatchFragment.bingWatch(1,1000,null,2);
                bingewatchFragment.setSortType(2);
                dismiss();

            }
        });


    }


    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }
}
