/*
 * Bottom popup with a cancel button and a confirm button, inflated from popup_cancel_bing_watch.
 * The constructor keeps the title, list position and library record in public fields. onCreate
 * looks up both buttons and gives each a click handler that closes the popup and then reports the
 * tap to Sensors autotrack; the confirm handler first asks getSureClickListener for a listener.
 */
package com.velvitra.ellatia.model.theaternew;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.MaiMengLibraryApi;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CancelBingWatchPopup extends BottomPopupView {

    public int status;
    public int position;
    public String title;
    /**
     * The record of the list entry this popup was opened for, stored as passed, with no null
     * check.
     */
    public MaiMengLibraryApi.Bean.RecordsBean record;

    public CancelBingWatchPopup(@NonNull Context context, String title, int position, MaiMengLibraryApi.Bean.RecordsBean record) {
        super(context);
        this.status = status;
        this.position = position;
        this.title = title;
        this.record = record;
    }

    public interface OnSureClickListener {

    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_cancel_bing_watch;
    }
    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both ids must exist in the popup layout; a missing one leaves the variable null, and the
        // setOnClickListener call below then throws.
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView sure = findViewById(R.id.tv_sure);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses and reads none of the stored fields.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Sure queries getSureClickListener before calling dismiss(). Both buttons then report the click
        // to Sensors autotrack.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CancelBingWatchPopup.getSureClickListener(CancelBingWatchPopup.this);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public static OnSureClickListener getSureClickListener(CancelBingWatchPopup cancelBingWatchPopup) {
        return null;
    }
}
