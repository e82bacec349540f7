/*
 * Holds the drama details screen's state as LiveData and fills it through DramaDetailsModel
 * requests. loadAll requests details and episodes, while clips load on their own through
 * loadClips. Each load publishes its data on success along with a loaded flag or a status type,
 * and bind and unbind publish 1 or 0. onPlayClick registers two callbacks: one receives a
 * foreground flag and, once details are present, prepares a continue-watching notification, and
 * the other cancels it.
 */
package com.velvitra.ellatia.ui.drama;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.http.api.BingWatchApi;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.DramaClipsApi;
import com.velvitra.ellatia.http.api.UnBingWatchApi;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.service.notify.VideoContinueNotifyService;
import com.velvitra.ellatia.utils.AppForegroundWatcher;

import java.util.List;
import com.blankj.utilcode.util.NotificationUtils;

public class DramaDetailsViewModel extends BaseViewModel<DramaDetailsModel> {

    /**
     * Set only by loadDetails on success; showNotificationIfNeeded reads it, so nothing is
     * prepared until details have loaded.
     */
    public final MutableLiveData<DetailsApi.Bean> detailLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<WatchEpisodeBean.RecordsBean>> episodesLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<DramaClipsApi.Bean>> clipsLiveData = new MutableLiveData<>();

    //bind state
    public final MutableLiveData<Integer> bindStateLiveData = new MutableLiveData<>();

    /**
     * true after a successful episode request, false after a failed one; it is set on each
     * attempt.
     */
    public final MutableLiveData<Boolean> episodesLoadedLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> clipsLoadedLiveData = new MutableLiveData<>();

    public DramaDetailsViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Does nothing when the activity is finishing or NotificationUtils.areNotificationsEnabled() returns false.
     */
    public static void showContinueNotification(DramaDetailsActivity activity,DetailsApi.Bean bean,Intent intent) {
        if (activity.isFinishing() || !NotificationUtils.areNotificationsEnabled()) {
            return;
        }
        // Hands the details, the activity's episode field and the given Intent to the singleton
        // service with the DetailVideo jump type.
        VideoContinueNotifyService.getInstance().prepareDramaIntent(
                bean, activity.episode, intent,
                VideoContinueNotifyService.JumpType.DetailVideo);
    }

    /**
     * The boolean argument is ignored and the notification is always cancelled; the method only
     * has to fit the callback shape used in onPlayClick.
     */
    private static void cancelNotification(boolean isEnterBackground) {
        VideoContinueNotifyService.getInstance().cancelNotification();
    }

    public void onPlayClick(DramaDetailsActivity activity,Intent intent, View boundView) {
        AppForegroundWatcher.registerForegroundCallbacks(
                activity,
                foreground -> showNotificationIfNeeded(boundView, activity,intent, foreground),
                DramaDetailsViewModel::cancelNotification);
    }

    public final void showNotificationIfNeeded(View boundView,DramaDetailsActivity activity,Intent intent, boolean isForeground) {
        DetailsApi.Bean detailsBean = detailLiveData.getValue();
        if (detailsBean == null || !isForeground) return;
        // The details are captured before posting, so a later change to detailLiveData does not
        // affect this post, which runs 20 ms later on the view's message queue.
        boundView.postDelayed(() ->
                showContinueNotification(activity,detailsBean,intent), 20);
    }


    /**
     * Clips are not included here, and nothing assumes an order between the two results.
     */
    public void loadAll(String dramaId) {
        loadDetails(dramaId);
        loadEpisodes(dramaId);
    }

    @Override
    public DramaDetailsModel createRepository() {
        return new DramaDetailsModel();
    }

    public void bindWatch(String id) {
        repository.bindWatch(id, new Callback<BingWatchApi.Bean>() {
            @Override
            public void onSuccess(BingWatchApi.Bean data) {
                // setValue rather than postValue, so this callback must arrive on the main thread;
                // a failure leaves the bind state unchanged.
                bindStateLiveData.setValue(1);
            }
        });
    }
    public void unbindWatch(String id) {
        repository.unbindWatch(id, new Callback<UnBingWatchApi.Bean>() {
            @Override
            public void onSuccess(UnBingWatchApi.Bean data) {
                bindStateLiveData.setValue(0);
            }
        });
    }

    public void loadClips(String dramaId){
        repository.getClips(dramaId,new Callback<List<DramaClipsApi.Bean>>(){
            @Override
            public void onSuccess(List<DramaClipsApi.Bean> data) {
                clipsLiveData.setValue(data);
                clipsLoadedLiveData.setValue(true);
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure clipsLiveData keeps its previous value, and only the flag changes.
                clipsLoadedLiveData.setValue(false);
            }
        });
    }

    public void loadEpisodes(String dramaId) {
        repository.getWatchEpisodes(dramaId, new Callback<WatchEpisodeBean>() {
            @Override
            public void onSuccess(WatchEpisodeBean data) {
                // The loaded flag is published before the list, and every record is tagged with
                // style 105 so DetailsNumberAdapter binds it as an episode row.
                episodesLoadedLiveData.setValue(true);
                data.getRecords().forEach(e -> e.setStyle(105));
                episodesLiveData.setValue(data.getRecords());
            }

            @Override
            public void onFailure(int code, String message) {
                episodesLoadedLiveData.setValue(false);
            }
        });
    }

    public void loadDetails(String dramaId) {
        repository.getDetails(dramaId, new Callback<DetailsApi.Bean>() {
            @Override
            public void onSuccess(DetailsApi.Bean data) {
                // The status type is set before the details are published, so an observer of the
                // status runs before detailLiveData changes.
                setStatusType(4);
                detailLiveData.setValue(data);
            }

            @Override
            public void onFailure(int code, String message) {
                setStatusType(2);
            }
        });
    }

}
