/*
 * Shows the drama library for one tag inside the theater screen. On load it checks the network,
 * posts a library request for the tag's id and fills a vertical list with the first page of
 * records. The records list is shared state: each successful response clears and refills it and
 * builds a new adapter over it, and item clicks and chase-status updates read and change it by
 * position. EventBus subscriptions, registered in initData and removed in onDestroy, let
 * collection changes update single rows in place, and login or logout events reload the page. A
 * retry button re-runs initialization and the request after a network failure.
 */
package com.velvitra.ellatia.view.theaternew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.utils.Initialize;
import com.velvitra.ellatia.databinding.FragmentLibraryTypeBinding;
import com.velvitra.ellatia.http.api.BingWatchTagApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseFragmentVB;
import com.velvitra.ellatia.http.api.MaiMengLibraryApi;
import com.velvitra.ellatia.model.settings.UnloginEvent;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import event.CollectChangeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvitra.ellatia.ascreen.TheaterBingWatchEvent;
import app.ui.util.NetworkUtils;

public class LibraryTypeFragment extends BaseFragmentVB<FragmentLibraryTypeBinding> implements OnHttpListener {

    /**
     * Stays 1 because nothing in this class changes it, so only the first page is ever requested.
     */
    private int pageNum = 1;
    /**
     * Sent to the API as a string, so each request asks for 18 records.
     */
    private String pageSize = "18";
    /**
     * Tag whose id selects the library content; initData, the retry button and the login handler
     * all call getId on it, so it must not be null.
     */
    private BingWatchTagApi.Bean data;
    /**
     * Backing list handed to the adapter; its indexes match adapter positions, which the click
     * handler and refreshBingWatch rely on.
     */
    private List<MaiMengLibraryApi.Bean.RecordsBean> maiMengLibraryBean = new ArrayList<>();
    /**
     * Stays null until the first successful response, and is replaced on every later one.
     */
    private FilmValutsAdapter filmValutAdapter;
    private TheaterNewFragment theaterNewFragment;

    /**
     * Keeps the tag and parent only in fields; no Bundle arguments are written.
     */
    public LibraryTypeFragment(BingWatchTagApi.Bean item, TheaterNewFragment theaterNewFragment) {
        this.data = item;
        this.theaterNewFragment = theaterNewFragment;
    }

    public TheaterNewFragment getTheaterNewFragment() {
        return theaterNewFragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_library_type;
    }

    @Override
    protected void initData() {
        /**
         * 通过EventBus注册当前Fragment，监听订阅模式的通信方式
         */
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard matters because EventBus throws if the same subscriber
            // registers twice, for example if initData runs again.
            EventBus.getDefault().register(this);
        }
        // With no network nothing is requested; the list stays empty until the retry button or a
        // login event triggers filmVault.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            //没网显示网络异常
            dataBinding.libraryTypeNetNow.setVisibility(View.VISIBLE);
        } else {
            dataBinding.libraryTypeNetNow.setVisibility(View.GONE);
            filmVault(data.getId());
        }
        dataBinding.libraryTypeNetNowRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    dataBinding.libraryTypeNetNow.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.libraryTypeNetNow.setVisibility(View.GONE);
                    String id = data.getId();
                    // Re-runs the Initialize setup steps before the request, so a retry after
                    // startup without a network has HTTP configured first.
                    Initialize initialize = new Initialize();
                    // 网络初始化
                    initialize.easyHttp(getActivity().getApplication(), getActivity());
                    // 火山initialize
                    initialize.huoShan(MyApplication.context);
                    filmVault(id);
                }
            }
        });
    }

    @Override
    protected void initView() {

    }

    private void filmVault(String id) {
        // Posts the tag id with pageNum and pageSize and null for the other two filters; the super
        // call in the callback also passes the result to this fragment's empty onHttpSuccess.
        EasyHttp.post(getActivity())
                .api(new MaiMengLibraryApi(id, pageNum, pageSize, null, null))
                .request(new HttpCallbackProxy<HttpData<MaiMengLibraryApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<MaiMengLibraryApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            // A response can arrive after the view is gone; returning here keeps
                            // the handler from touching a released binding.
                            if (Objects.isNull(dataBinding)) {
                                return;
                            }
                            // Null data leaves the current rows and adapter as they were.
                            if (Objects.nonNull(result.getData())) {
                                // Clearing before addAll makes a reload, such as one after login,
                                // replace the rows instead of appending to them.
                                maiMengLibraryBean.clear();
                                Context context = getContext();
                                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context);
                                dataBinding.libraryTypeRecyclerView.setLayoutManager(gridLayoutManager);

                                MaiMengLibraryApi.Bean data = result.getData();
                                List<MaiMengLibraryApi.Bean.RecordsBean> records = data.getRecords();
                                maiMengLibraryBean.addAll(records);

                                // A fresh adapter is built on each response, so the click listener
                                // below has to be attached again each time.
                                filmValutAdapter = new FilmValutsAdapter(getContext(), maiMengLibraryBean, LibraryTypeFragment.this, getActivity());
                                dataBinding.libraryTypeRecyclerView.setAdapter(filmValutAdapter);

                                filmValutAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Connectivity is checked at click time, not reused from
                                        // when the list loaded.
                                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                                            showToast("当前无网络可用");
                                        } else {
                                            Intent intent = new Intent(getActivity(), DramaSeriesActivity.class);
                                            Bundle bundle = new Bundle();
                                            intent.putExtras(bundle);
                                            // Opens the series screen with mode 2 and the clicked
                                            // record's id; the Bundle added above is empty and
                                            // adds no extras.
                                            intent.putExtra("ChaseTheDramaRetentionGenr", 2);
                                            intent.putExtra("VideoId", maiMengLibraryBean.get(position).getId());
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any exception in the handler is caught here; String.valueOf is
                            // needed because Log.e rejects a null message.
                            AliHaAdapter.getInstance().addCustomInfo("麦萌片库接口请求异常", e.getMessage());
                            Log.e("麦萌片库接口请求异常", String.valueOf(e.getMessage()));
                        }
                    }
                });
    }


    /**
     * EventBus picks between these two overloads by event type; this one forwards the event's id
     * list as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWinnowHotSearchEvent(CollectChangeEvent event) {
        if (Objects.nonNull(event)) {
            refreshBingWatch(event.getId(), event.getStatus(), event.getIds());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWinnowHotSearchEvent(TheaterBingWatchEvent event) {
        if (Objects.nonNull(event)) {
            // Passes null for ids, so this event only works through the single-id path.
            refreshBingWatch(event.getId(), event.getStatus(), null);
        }
    }

    /**
     * With a non-empty id, the first row whose id matches gets the new status and is redrawn, and
     * the method returns. With an empty id, each Long in ids is turned into a string and matched
     * against the rows. For example, ids [12, 40] with rows "40" and "7" update row 0 only. A null
     * id takes the first path and matches nothing.
     */
    public void refreshBingWatch(String id, String status, List<Long> ids) {
        if (!"".equals(id)) {
            for (int i = 0; i < maiMengLibraryBean.size(); i++) {
                if (maiMengLibraryBean.get(i).getId().equals(id)) {
                    maiMengLibraryBean.get(i).setIsChase(status);
                    filmValutAdapter.notifyItemChanged(i);
                    return;
                }
            }
        } else {
            for (int i = 0; i < ids.size(); i++) {
                String listedId = String.valueOf(ids.get(i));
                for (int j = 0; j < maiMengLibraryBean.size(); j++) {
                    if (maiMengLibraryBean.get(j).getId().equals(listedId)) {
                        maiMengLibraryBean.get(j).setIsChase(status);
                        filmValutAdapter.notifyItemChanged(j);
                        break;
                    }
                }
            }
        }
    }


    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 登录/退出登录后重新加载片库
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEventUnloginEvent(UnloginEvent event) {
        // Only these two exact strings trigger a reload, and both reload the same first page; any
        // other value is ignored.
        if ("退出登录".equals(event.getIsLogin())) {
            Log.i("LibraryTypeFragment 登录回调", "退出登录");
            filmVault(data.getId());
        } else if ("登录成功".equals(event.getIsLogin())) {
            Log.i("LibraryTypeFragment 登录回调", "登录成功");
            filmVault(data.getId());
        }
    }

    //销毁方法
    @Override
    public void onDestroy() {
        // Pairs with the register call in initData; without it EventBus would keep holding the
        // destroyed fragment and delivering events to it.
        super.onDestroy();
        //移除监听
        EventBus.getDefault().unregister(this);
    }
}
