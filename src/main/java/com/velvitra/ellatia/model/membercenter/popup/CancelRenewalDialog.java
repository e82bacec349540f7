/*
 * Asks the user to confirm cancelling membership auto-renewal while showing recommended dramas in
 * a three-column grid. Close and cancel simply dismiss the dialog. Confirm posts
 * MemberCancelRenewalApi, and only on success dismisses the dialog and notifies the listener set
 * through setCallback. Tapping a drama first checks the network, then opens PlayActivity with a
 * MinePage source, dismisses the dialog and finishes the host MemberManageActivity. The dialog is
 * bound to that activity type because item clicks finish it.
 */
package com.velvitra.ellatia.model.membercenter.popup;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.MaiMengLibraryApi;
import com.velvitra.ellatia.http.api.MemberCancelRenewalApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.membercenter.MemberManageActivity;
import com.velvitra.ellatia.model.membercenter.adapter.MemberRecommendDramaAdapter;
import com.velvitra.ellatia.model.util.slidingconflict.MyRecycleView;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.velvitra.ellatia.utils.ToastHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import java.util.ArrayList;
import java.util.List;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import app.ui.util.NetworkUtils;

public class CancelRenewalDialog extends Dialog {
    public MemberManageActivity activity;
    /**
     * The constructor replaces this initial list with its argument, which may be null.
     */
    public List<MaiMengLibraryApi.Bean.RecordsBean> records = new ArrayList<>();

    public interface OnRenewalCancelledListener {
        void onRenewalCancelled();
    }

    /**
     * Optional. When it is null, a successful cancellation only dismisses the dialog.
     */
    public OnRenewalCancelledListener callback;
    public MyRecycleView recycleView;
    public MemberRecommendDramaAdapter adapter;

    public CancelRenewalDialog(@NonNull MemberManageActivity activity, List<MaiMengLibraryApi.Bean.RecordsBean> records) {
        super(activity, R.style.CancelRenewalDialogStyle);
        this.activity = activity;
        this.records = records;

        // The content view has to be set before the findViewById calls below, or they would find
        // nothing.
        setContentView(R.layout.dialog_cancel_renewal);

        recycleView = findViewById(R.id.recycle_view);
        ImageView btnClose = findViewById(R.id.iv_close);
        Button btnCancel = findViewById(R.id.btn_cancel);
        TextView btnConfirm = findViewById(R.id.btn_confirm_cancel);

        btnClose.setOnClickListener(this::onCloseClick);
        btnCancel.setOnClickListener(this::onDismissClick);
        btnConfirm.setOnClickListener(this::onConfirmClick);

        adapter = new MemberRecommendDramaAdapter(activity);
        // Three columns, to match the adapter's cover height, which it derives from a third of the
        // screen width.
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycleView.setAdapter(adapter);

        // With null records the grid stays empty and no item click listener is attached.
        if (this.records != null) {
            adapter.setList(this.records);
            adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(activity, adapter, view, position));
        }
    }

    /**
     * On failure only the proxy's default handling runs, and the dialog stays open so the user can
     * retry.
     */
    public final void requestCancelRenewal() {
        EasyHttp.post(activity)
                .api(new MemberCancelRenewalApi())
                .request(new HttpCallbackProxy<HttpData<MemberCancelRenewalApi.Bean>>(null) {

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                    }

                    @Override
                    public void onHttpSuccess(HttpData<MemberCancelRenewalApi.Bean> result) {
                        super.onHttpSuccess(result);
                        // The dialog is dismissed before the callback, so a listener that shows a
                        // follow-up popup does not stack it on top of this dialog.
                        dismiss();
                        if (callback != null) {
                            callback.onRenewalCancelled();
                        }
                    }
                });
    }

    public final void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onDismissClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onConfirmClick(View view) {
        requestCancelRenewal();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onItemClick(MemberManageActivity activity,BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // Without a network connection the method shows a toast and returns before anything is
        // launched.
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(activity);
        if (!networkAvailable) {
            showToast("当前无网络可用");
            return;
        }
        // The adapter is typed with wildcards, so the element is cast back to the record type that
        // was given to setList.
        MaiMengLibraryApi.Bean.RecordsBean item = (MaiMengLibraryApi.Bean.RecordsBean) adapter.getData().get(position);
        PlayActivity.launchWithVideoParam(item.getId(), "",new VideoPlaySensorBean(PlaySource.MinePage,null,null));
        dismiss();
        // The member management screen is finished too, so that returning from playback does not
        // land on it.
        activity.finish();
    }

    public void setCallback(OnRenewalCancelledListener callback) {
        this.callback = callback;
    }

    public void showToast(String message) {
        ToastHelper.showLongToast(message);
    }
}
