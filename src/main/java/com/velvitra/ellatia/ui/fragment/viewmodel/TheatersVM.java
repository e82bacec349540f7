/*
 * ViewModel for a theater listing screen that loads a label set and a theater list from
 * TheatersModel and hands them to the view through one-shot events, and that shows a marketing web
 * dialog. When the label request fails, it subscribes networkObserver to the shared
 * NetworkLiveData, so that a later "network available" value reloads both labels and theaters; a
 * label response that reaches onSuccess unsubscribes it again. The dialog path runs
 * checkMarketUpdate, then showMarketDialog, then updateDialogState. The dialog's show listener
 * decides between show and dismiss from dialogVisible, which the view sets beforehand.
 */
package com.velvitra.ellatia.ui.fragment.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ellatia.webdialog.WebDialog;

import com.velvitra.base.utils.NetworkLiveData;
import com.velvitra.ellatia.http.bean.LabelBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.ui.fragment.mode.TheatersModel;

import java.util.List;
import command.ActionCommand;
import com.velvitra.ellatia.ui.custom.StatusLayout;


public class TheatersVM extends BaseViewModel<TheatersModel> {

    /**
     * Current market dialog, replaced on each showMarketDialog and set back to null when
     * updateDialogState dismisses it or when the lifecycle owner is destroyed.
     */
    public WebDialog dialog;

    /**
     * Read only when the dialog's show listener reaches updateDialogState; changing it later does
     * not show or hide an existing dialog by itself.
     */
    public boolean dialogVisible = false;

    public NetworkLiveData networkLiveData;
    /**
     * Latest list from loadTheaters, kept alongside the event so the view can read it again after
     * the event has been consumed.
     */
    public List theaterList;
    /**
     * Only fires refreshEvent; the reload itself is left to whoever observes that event, and
     * loadMoreCommand below works the same way.
     */
    public ActionCommand refreshCommand = new ActionCommand(() -> {
        this.refreshEvent.call();
    });
    public ActionCommand loadMoreCommand = new ActionCommand(() -> {
        this.loadMoreEvent.call();
    });

    public MutableLiveData<Boolean> noDataLiveData = new MutableLiveData<>();
    /**
     * Attached only in loadLabels' onFailure, with the lifecycle owner, and removed after a label
     * response reaches onSuccess.
     */
    public Observer<Boolean> networkObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isNetworkAvailable) {
            handleNetworkState(isNetworkAvailable);
        }

        private void handleNetworkState(boolean isNetworkAvailable) {
            // A false value is ignored, while every true value reloads both lists for as long as
            // the observer stays attached.
            if (isNetworkAvailable) {
                loadLabels();  // 网络可用，执行相关操作
                loadTheaters();
            }
        }
    };
    public SingleLiveEvent<LabelBean> labelEvent = new SingleLiveEvent<LabelBean>();
    public SingleLiveEvent<List> theatersEvent = new SingleLiveEvent<List>();
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> loadMoreEvent = new SingleLiveEvent<>();

    public TheatersVM(@NonNull Application application) {
        super(application);
        networkLiveData = NetworkLiveData.getInstance(application);
    }


    @Override
    public TheatersModel createRepository() {
        return new TheatersModel();
    }

    /**
     * Only success is handled here, so a failed theater load leaves theaterList, the event and the
     * status type unchanged.
     */
    public void loadTheaters() {
        repository.fetchShadedWords(new Callback<List>() {
            @Override
            public void onSuccess(List result) {
                theaterList = result;
                theatersEvent.setValue(result);
            }
        });
    }


    public void loadLabels() {
        repository.fetchTheaterInfo(new Callback<LabelBean>() {
            @Override
            public void onSuccess(LabelBean result) {
                // A null or empty channel list is handled like a failure: the same STATUS_ERROR and
                // noDataLiveData set to true.
                if (result.channelList == null || result.channelList.isEmpty()) {
                    setStatusType(StatusLayout.STATUS_ERROR);
                    noDataLiveData.setValue(true);
                } else {
                    setStatusType(StatusLayout.STATUS_CONTENT);
                    labelEvent.setValue(result);
                    noDataLiveData.setValue(false);
                }
                // Runs in both branches, so an empty channel list also stops the network-driven
                // retry; only onFailure attaches the observer again.
                networkLiveData.removeObserver(networkObserver);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                setStatusType(StatusLayout.STATUS_ERROR);
                noDataLiveData.setValue(true);
                // Without a lifecycle owner no retry is registered, and the error state stays
                // until something calls loadLabels again.
                if (getLifecycleOwner() != null)
                    networkLiveData.observe(getLifecycleOwner(), networkObserver);
            }
        });
    }

    public void checkMarketUpdate(Context context) {

        // Skips the request only while a dialog is actually showing; a dialog that has been
        // created but not yet shown does not block a new fetch.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        repository.fetchMarketActivity("theater_market", new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null URL or context means no dialog is built.
                if (result != null && context != null)
                    showMarketDialog(context, result);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
            }
        });

    }

    public final void showMarketDialog(Context context, String url) {
        dialog = new WebDialog(context, true, getLifecycleOwner(), url);
        dialog.setOrigin("theater_market");
        dialog.setShowListener(() -> updateDialogState());
        // Captures this dialog so the destroy observer dismisses the one it was registered for,
        // even if the field has since been replaced; the identity check then clears the field only
        // if it still points at this dialog.
        WebDialog created = dialog;
        if (getLifecycleOwner() != null) {
            getLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    created.dismiss();
                    if (dialog == created)
                        dialog = null;
                }
            });
        }
        // The listener and destroy hook are set before create, so the show callback and the
        // cleanup are both in place when the dialog becomes ready.
        dialog.create();
    }


    public void setDialogVisible(boolean visible) {
        dialogVisible = visible;
    }

    /**
     * With dialogVisible false the dialog is dismissed and dropped rather than kept hidden, so the
     * next checkMarketUpdate fetches and builds a new one.
     */
    public final void updateDialogState() {
        if (dialog == null)
            return;
        if (dialogVisible) {
            dialog.show();
        } else {
            dialog.dismiss();
            dialog = null;
        }
    }


}
