/*
 * Shows a bottom sheet reminder about charging, built from the charge_reminder_popup layout. Its
 * only button closes the sheet, stores an acknowledgement in shared preferences under the key
 * ChargeReminder, and closes the selection dialog if one was passed in.
 */
package com.velvitra.ellatia.advertisement.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.dialog.SelectionWatchDialog;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;

public class ChargeReminderPopup extends BottomPopupView {

    private SelectionWatchDialog selectionWatchDialog;
    private Context context;
    DramaSeriesActivity dramaSeriesActivity;
    private WatchEpisodeBean.RecordsBean item;

    /**
     * The activity is kept for callers. The dialog and the episode go through setInitData, which
     * can also be called again later to reuse the popup.
     */
    public ChargeReminderPopup(Context context, SelectionWatchDialog selectionWatchDialog, DramaSeriesActivity dramaSeriesActivity, WatchEpisodeBean.RecordsBean item) {
        super(context);
        this.context=context;
        this.dramaSeriesActivity=dramaSeriesActivity;
        setInitData(selectionWatchDialog,item);
    }
    public void setInitData(SelectionWatchDialog selectionWatchDialog,WatchEpisodeBean.RecordsBean item){
        this.selectionWatchDialog=selectionWatchDialog;
        this.item=item;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.charge_reminder_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView cr_know=findViewById(R.id.cr_know);
        cr_know.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed first, and the preference is written afterwards. The
                // selection dialog is closed only when one was supplied, so this works with a null
                // dialog too.
                dismiss();
                // Stores the reminder as acknowledged under the key ChargeReminder, using the
                // popup's host activity as the context.
                SPUtil.putSPString(getActivity(),"ChargeReminder","已知晓");
                if(selectionWatchDialog!=null) selectionWatchDialog.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }
}
