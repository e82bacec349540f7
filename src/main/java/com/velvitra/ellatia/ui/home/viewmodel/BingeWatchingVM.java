/*
 * Backs the binge-watch grid. It loads the user's watch records page by page from
 * BingeWatchingModel, keeps them in two parallel lists, and exposes observable fields, single-shot
 * events and ActionCommands for the view to bind. loadRecords restarts at page 1 and replaces both
 * lists, while loadMoreCommand appends the next page; both recompute hasMore from the server
 * total. In edit mode the view builds selectedIds, which drives the select-all and delete labels,
 * and deleteCommand sends those ids for batch removal and then reloads page 1. When a load fails
 * with nothing shown, networkObserver is attached so that a restored connection retries, and a
 * later successful load detaches it.
 */
package com.velvitra.ellatia.ui.home.viewmodel;


import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.base.utils.NetworkLiveData;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.BathUnBingWatchApi;
import com.velvitra.ellatia.http.api.BingWatchListApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.model.home.bingwatch.arrangement.BingWatchGridAdapter;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.custom.ConfirmDialog;
import com.velvitra.ellatia.ui.play.PlayActivity;

import java.util.ArrayList;
import java.util.List;

import command.Action;
import command.ActionCommand;
import event.CollectChangeEvent;
import app.storage.CloudPrefs;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.ActivityUtils;
import com.velvitra.ellatia.ui.custom.StatusLayout;

public class BingeWatchingVM extends BaseViewModel<BingeWatchingModel> {
    /**
     * Holds record ids parsed to Long from each record's string id. The same list object is
     * returned by getSelectedItems and handed to the CollectChangeEvent posted after a deletion.
     */
    public ArrayList<Long> selectedIds = new ArrayList<Long>();
    /**
     * Holds the same records as records and is used for selection counts and emptiness checks;
     * loadRecords fills it only after the adapter has been notified about records.
     */
    public List<BingWatchListApi.Bean.RecordsBean> items = new ArrayList<>();
    public boolean editMode = false;
    /**
     * Backing list of gridAdapter, so it is cleared and filled in place rather than replaced.
     */
    public List<BingWatchListApi.Bean.RecordsBean> records = new ArrayList<>();
    /**
     * The boolean passed here is editMode's value at construction time (false); later changes to
     * the field are not carried by this argument.
     */
    public BingWatchGridAdapter gridAdapter = new BingWatchGridAdapter(this, records, editMode);

    /**
     * Number of the last page loaded; loadRecords resets it to 1, and it is incremented only when
     * a next-page request succeeds.
     */
    public int page = 1;

    public int pageSize = 18;


    /**
     * Posts whether a finished page-1 load was a pull refresh; failures post false.
     */
    public SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<Boolean>();

    public SingleLiveEvent<Void> deleteEvent = new SingleLiveEvent<Void>();

    /**
     * Tells the view whether the server total still exceeds what is loaded.
     */
    public SingleLiveEvent<Boolean> hasMoreEvent = new SingleLiveEvent<Boolean>();


    public ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    public ObservableInt contentVisibility = new ObservableInt(View.GONE);

    public ActionCommand refreshCommand = new ActionCommand(this::reloadFirstPage);
    public ActionCommand loadMoreCommand = new ActionCommand(new Action() {
        @Override
        public void call() {

            // Asks for the page after the last one loaded; with page 1 loaded this requests page 2
            // of 18 records.
            repository.fetchBingeWatchList(page + 1, pageSize, new Callback<BingWatchListApi.Bean>() {
                @Override
                public void onSuccess(BingWatchListApi.Bean result) {


                    // The page is incremented before the null check, so a null response still
                    // advances it.
                    page++;

                    if (result == null) return;
                    List<BingWatchListApi.Bean.RecordsBean> recordsBeans = result.getRecords();


                    // items.size() is read before appending, so it is the count already shown.
                    // Example: 36 loaded, 4 new and a total of 40 gives 40 >= 40, so no more pages
                    // are reported.
                    if (recordsBeans.size() + items.size() >= result.getTotal()) {
                        hasMoreEvent.setValue(false);
                    } else {
                        hasMoreEvent.setValue(true);
                    }

                    // The same condition is stored for deleteCommand's clean flag.
                    hasMore = recordsBeans.size() + items.size() < result.getTotal();
                    records.addAll(recordsBeans);
                    items.addAll(recordsBeans);

                    gridAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int code, String msg) {
                    Callback.super.onFailure(code, msg);
                    // Only shows the server message; page is unchanged, so the next attempt asks
                    // for the same page again.
                    ToastUtils.showShort(msg);
                }
            });
        }
    });

    /**
     * Labels and icons bound by the layout; updateSelectAllState and updateDeleteButton keep them
     * in step with selectedIds.
     */
    public ObservableField<String> selectAllText = new ObservableField<>("全选");
    public ObservableField<String> deleteText = new ObservableField<>("删除");
    public ObservableInt deleteTextColor = new ObservableInt(MyApplication.context.getColor(R.color.h));
    public ObservableInt selectAllIcon = new ObservableInt(R.mipmap.x0);
    public ObservableInt  deleteIcon  = new ObservableInt(R.drawable.E0);

    public NetworkLiveData networkLiveData;


    public BingeWatchingVM(@NonNull Application application) {
        super(application);
        networkLiveData = NetworkLiveData.getInstance(application);

    }

    public LiveData getNetworkLiveData() {
        return networkLiveData;

    }

    public boolean isEditMode() {
        return editMode;
    }

    private void reloadFirstPage() {
        loadRecords(true);
    }

    @Override
    public BingeWatchingModel createRepository() {
        return new BingeWatchingModel();
    }

    /**
     * Flips editMode and redraws every row; selectedIds is left as it is.
     */
    public void toggleEditMode() {

        if (editMode) {
            editMode = false;

        } else {

            editMode = true;
        }


        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Attached only after a failed load left the list empty; any true value reloads page 1, and
     * the next successful load removes it.
     */
    public Observer<Boolean> networkObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isNetworkAvailable) {
            Log.e("wyyyy", "isNetworkAvailable=" + isNetworkAvailable);

            if (isNetworkAvailable) {
                loadRecords(true);
            }
        }
    };


    /**
     * Posted true after each successful page-1 load, twice when the page is empty.
     */
    public SingleLiveEvent<Boolean> loadStateEvent = new SingleLiveEvent<Boolean>();
    /**
     * Posted only for an empty first page while the CloudPrefs "Switch" value is false.
     */
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<Void>();

    public boolean allSelected = false;

    /**
     * True while the server total exceeds the loaded count; deleteCommand reads it.
     */
    private boolean hasMore = false;


    /**
     * The adapter position indexes records directly; contentPos is 1-based, so position 0 reports
     * 1.
     */
    public final void onRecordClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

        VideoPlaySensorBean videoPlaySensorBean = new VideoPlaySensorBean(
                PlaySource.Home,
                this.records.get(position).getVideoParam(),
                EventSource.HomeCollect, null
        );
        if (videoPlaySensorBean.channelInfo != null) {
            videoPlaySensorBean.channelInfo.contentPos = position + 1;
        }
        PlayActivity.launchWithVideoParam(this.records.get(position).getId(), this.records.get(position).getVideoParam(), videoPlaySensorBean);

    }


    /**
     * Always fetches page 1 and, on success, replaces records and items; isRefresh only decides
     * what refreshEvent reports.
     */
    public void loadRecords(boolean isRefresh) {

        this.page = 1;
        repository.fetchBingeWatchList(1, pageSize, new Callback<BingWatchListApi.Bean>() {
            @Override
            public void onSuccess(BingWatchListApi.Bean result) {

                setStatusType(StatusLayout.STATUS_CONTENT);

                // page is still 1 here unless a load-more reply has incremented it in the
                // meantime.
                if (page == 1) {
                    refreshEvent.setValue(isRefresh);
                }

                if (result == null) return;
                List<BingWatchListApi.Bean.RecordsBean> recordsBeans = result.getRecords();

                 // Drops the selection so that no ids survive from the records being replaced.
                 if (page ==1){
                     selectedIds.clear();
                 }

                records.clear();
                items.clear();


                // items was just cleared, so only the first page is compared with the total: 18
                // records of 40 gives more pages, 7 of 7 gives none.
                if (recordsBeans.size() + items.size() >= result.getTotal()) {
                    hasMoreEvent.setValue(false);
                } else {
                    hasMoreEvent.setValue(true);
                }

                hasMore = recordsBeans.size() + items.size() < result.getTotal();
                records.addAll(recordsBeans);
                gridAdapter.notifyDataSetChanged();


                // An empty first page switches to the empty view; loadStateEvent is posted here
                // and again below.
                if (recordsBeans.isEmpty()) {

                    loadStateEvent.setValue(true);
                    // 检查设置开关的状态
                    if (!CloudPrefs.getBoolean2(ActivityUtils.getTopActivity(), "Switch")) {
                        // Switch为false时，发送emptyEvent
                        emptyEvent.setValue(null);
                    }

                    emptyVisibility.set(View.VISIBLE);
                    contentVisibility.set(View.GONE);
                } else {
                    contentVisibility.set(View.VISIBLE);
                    emptyVisibility.set(View.GONE);
                }

                loadStateEvent.setValue(true);

                // items is filled after the first notify, so the adapter is notified again once
                // both lists hold the page.
                items.addAll(recordsBeans);
                gridAdapter.notifyDataSetChanged();
                // Data is shown again, so the retry-on-reconnect observer is no longer needed.
                getNetworkLiveData().removeObserver(networkObserver);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Ends a pull-to-refresh that this reload answers.
                refreshEvent.setValue(false);
                // A failure switches to the error layout and waits for the network only when
                // nothing is on screen; otherwise the old records stay.
                if (items.isEmpty()) {
                    setStatusType(StatusLayout.STATUS_ERROR);
                    getNetworkLiveData().observe(getLifecycleOwner(), networkObserver);
                }

            }
        });
    }

    public void clearSelection() {
        selectedIds.clear();
    }

    /**
     * The all-selected label appears only when the selection size equals the items size and is
     * non-zero; empty and partial selections share the other label.
     */
    public void updateSelectAllState() {

        if (selectedIds.isEmpty()) {
            selectAllIcon.set(R.mipmap.y0);
            selectAllText.set(MyApplication.context.getString(R.string.v0));
        } else if (selectedIds.size() == items.size()) {
            selectAllText.set(MyApplication.context.getString(R.string.m));
            selectAllIcon.set(R.mipmap.l0);

        } else {
            selectAllIcon.set(R.mipmap.y0);
            selectAllText.set(MyApplication.context.getString(R.string.v0));
        }

        updateDeleteButton();
    }


    public void toggleSelectAll() {
        // 防止空数据引发异常
        if (items == null || items.isEmpty()) return;

        // With a selection, allSelected is recomputed from the counts; with none, the stored flag
        // decides.
        if (!selectedIds.isEmpty()) {
            allSelected = selectedIds.size() == (items.size());
        }


        if (allSelected) {
            allSelected = false;

            selectedIds.clear();
        } else {

            allSelected = true;
            selectedIds.clear();
            // Rebuilds the selection from items. Non-numeric ids are logged and skipped, and
            // duplicates are added once, so the selection can end up smaller than items.
            for (BingWatchListApi.Bean.RecordsBean item : items) {
                try {

                    Long id = Long.parseLong(item.getId());

                    if (selectedIds.contains(id)){

                    }else{
                        selectedIds.add(id);
                    }


                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // Redraws the rows so their check state matches, then refreshes the labels and the delete
        // button.
        gridAdapter.notifyDataSetChanged();
        updateSelectAllState();
    }

    /**
     * 当单个item选择状态变化时调用
     */
    public void onSelectionChanged(Long id) {


        // The id argument is not read; only the flag and the labels are recomputed from
        // selectedIds.
        allSelected = false;
        updateSelectAllState();
    }

    /**
     * Returns the live selection list, not a copy.
     */
    public List getSelectedItems() {
        return selectedIds;
    }

    public final void  updateDeleteButton(){
        // Example: three selected ids give the label 删除(3) with the active icon and colour; an
        // empty selection restores the plain label.
        if (selectedIds.size()==0){
            deleteIcon.set(R.drawable.E0);
            deleteTextColor.set(MyApplication.context.getColor(R.color.h));
            deleteText.set("删除");
        }else{
            deleteIcon.set(R.drawable.D0);
            deleteText.set(String.format("%s%s%s","删除(",selectedIds.size(),")"));
            deleteTextColor.set(MyApplication.context.getColor(R.color.i0));
        }
    }

    /**
     * Switches the first MainActivity found in the list from ActivityUtils.getActivityList() to its theater tab. Does
     * nothing when no MainActivity is present.
     */
    public static void backToHome(){
        int mainActivityIndex = -1;
        List<Activity> allActivities = ActivityUtils.getActivityList();
        for (int i = 0; i < allActivities.size(); i++) { // 直接遍历 List
            Activity activity = allActivities.get(i);
            if (activity.getClass().equals(MainActivity.class)) {
                mainActivityIndex = i;
                break;
            }
        }

        if (mainActivityIndex == -1) {
            // 没有找到 MainActivity
            return;
        }

        // Calls ActivityUtils.getActivityList() a second time and reuses the index found above, so the list must not
        // change between the two calls.
        MainActivity mainActivity = (MainActivity) ActivityUtils.getActivityList().get(mainActivityIndex);

        if (mainActivity == null) {
            return;
        }



        // Switches the tab first, then reports the click through SensorEventReporter.
        mainActivity.selectTheaterTab();
        SensorEventReporter.trackHomeItemClickWhenReady("首页-追剧：去剧场","去剧场","追剧",null,null,null);
    }



    /**
     * Refers to a static method, so the command does not depend on this view model's state.
     */
    public  ActionCommand backHomeCommand  = new ActionCommand(BingeWatchingVM::backToHome);
    public  ActionCommand  selectAllCommand = new ActionCommand(new Action() {
        @Override
        public void call() {
            toggleSelectAll();
        }
    });

    public  ActionCommand  deleteCommand  =  new ActionCommand(new Action() {
        @Override
        public void call() {

            BathUnBingWatchApi api = new BathUnBingWatchApi();

            // With a selection, allSelected is recomputed from the counts; with none, the last
            // stored value is sent.
            if (selectedIds.size()!=0){
                if (selectedIds.size() == items.size()) {
                    allSelected = true;
                } else {
                    allSelected = false;
                }
            }





            // Clean is requested only when every loaded record is selected and no further page
            // exists, so the selection covers the whole list. Example: all 18 loaded records
            // selected with a total of 40 sends false and just the 18 ids.
            api.setClean(allSelected && !hasMore);

            api.setVideoIds(selectedIds);

            repository.batchUnbind(api, new Callback<BathUnBingWatchApi.Bean>() {
                @Override
                public void onSuccess(BathUnBingWatchApi.Bean result) {

                    try {




                        // Posted before selectedIds is cleared; the event receives this same list
                        // object.
                        EventBus.getDefault().post(new CollectChangeEvent("", "0", selectedIds));
                        selectedIds.clear();
                        // Toggled on here and off again by deleteEvent: the fragment's
                        // resetToMain posts CollectSwitchEvent, whose handler toggles edit mode.
                        editMode = false;
                        toggleEditMode();
                        deleteEvent.setValue(null);
                        updateSelectAllState();
                        // Reloads page 1 with isRefresh false, so refreshEvent reports false.
                        loadRecords(false);
                        updateDeleteButton();

                        allSelected=false;
                        selectAllText.set(MyApplication.context.getString(R.string.v0));
                        selectAllIcon.set(R.mipmap.y0);
                    }catch (Exception e){
                        e.getMessage();
                    }
                }
            });
        }
    });


    public ActionCommand confirmDeleteCommand=new ActionCommand(new Action() {
        @Override
        public void call() {
            // With nothing selected, no dialog is shown and no request is sent.
            if (selectedIds.size() == 0) {
                return;
            }

            ConfirmDialog dialog = new ConfirmDialog(ActivityUtils.getTopActivity());
            dialog.show();
            // Confirming in the dialog runs deleteCommand; setContent is called after show().
            dialog.setContent(MyApplication.context.getString(R.string.u), MyApplication.context.getString(R.string.y), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCommand.execute();
                }
            });


        }
    });

    @Override
    public void onCreate() {
        super.onCreate();

        // Taps on grid items open the player through onRecordClick.
        gridAdapter.setOnItemClickListener(this::onRecordClick);
    }

}
