/*
 * Shows a bottom sheet from the charge_reminder_popup layout, with an acknowledge button and a
 * checkbox row. Pressing the button closes this popup, writes the ChargeReminder value through
 * SPUtil, then closes the SelectionWatchDialog passed in, if there is one. Tapping the checkbox
 * row flips isSelect, swaps the icon and writes matching values under zdkfSwicth and isSelect.
 */
package com.velvitra.ellatia.ellatia.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.dialog.SelectionWatchDialog;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;

public class ChargeReminderPopup extends BottomPopupView {

    private SelectionWatchDialog selectionWatchDialog;

    private WatchEpisodeBean.RecordsBean item;

    /**
     * Starts false in each new popup, so the first tap always checks the box, whatever was saved
     * earlier under zdkfSwicth.
     */
    private boolean isSelect = false;

    private Context context;

    DramaSeriesActivity dramaSeriesActivity;

    /**
     * Stores context and activity directly, but routes the dialog and item through setInitData,
     * which can also replace them later.
     */
    public ChargeReminderPopup(Context context, SelectionWatchDialog selectionWatchDialog, DramaSeriesActivity dramaSeriesActivity, WatchEpisodeBean.RecordsBean item) {
        super(context);
        this.context = context;
        this.dramaSeriesActivity = dramaSeriesActivity;
        this.setInitData(selectionWatchDialog , item);
    }

    /**
     * A null dialog is accepted, because the acknowledge handler checks for null before dismissing
     * it.
     */
    public void setInitData(SelectionWatchDialog selectionWatchDialog, WatchEpisodeBean.RecordsBean item) {
        this.selectionWatchDialog = selectionWatchDialog;
        this.item = item;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.charge_reminder_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView cr_know = findViewById(R.id.cr_know);

        cr_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Written after dismiss() is requested and through getActivity(), while the
                // checkbox handler writes through the stored context.
                SPUtil.putSPString(getActivity() , "ChargeReminder" ,"已知晓");
                if (selectionWatchDialog != null){
                    selectionWatchDialog.dismiss();
                }
            }
        });

        //充值提醒的选择
        RelativeLayout charge_reminder_xz_rr = findViewById(R.id.charge_reminder_xz_rr);
        ImageView charge_reminder_xz = findViewById(R.id.charge_reminder_xz);
        charge_reminder_xz_rr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch keeps four things in step: the flag, the icon and the two stored
                // values. For example, the first tap gives true, checkbox_active_16px, true and
                // "√"; a second tap gives false, fee_deduction_wx, false and an empty string.
                if (!isSelect){
                    isSelect = true;
                    charge_reminder_xz.setImageResource(R.mipmap.checkbox_active_16px);
                    SPUtil.putSPBoolean(context ,"zdkfSwicth" , true);
                    SPUtil.putSPString(context , "isSelect" , "√");
                }else{
                    isSelect = false;
                    charge_reminder_xz.setImageResource(R.mipmap.fee_deduction_wx);
                    SPUtil.putSPBoolean(context ,"zdkfSwicth" , false);
                    SPUtil.putSPString(context , "isSelect" , "");
                }
            }
        });

    }

    /**
     * Both this override and dismiss() only call super, so width and dismissal behave as in
     * BottomPopupView.
     */
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
