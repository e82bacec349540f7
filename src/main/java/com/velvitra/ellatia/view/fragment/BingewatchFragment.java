/*
 * Drives a followed-series screen that changes with login state: onResume reads the stored
 * "isLogin" string, and when it is empty shows a logged-out section filled from a one-page list
 * request, falling back to a recently-updated list when that page has no records. When the string
 * is non-empty it loads theme tags, puts a synthetic "全部" tag with id "1" in front, and requests
 * the followed list, which a button swaps between a vertical list and a three-column grid. Most
 * adapters are built once in initView over a field list, and responses clear and refill those same
 * lists before notifying. The followed list is the exception: its adapter is rebuilt on each load
 * and each toggle. Item taps open DramaSeriesActivity with id, name and cover extras and also
 * store the name under "VideoName" in shared preferences.
 */
package com.velvitra.ellatia.view.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.FragmentBingewatchBinding;
import com.velvitra.ellatia.http.api.BingWatchListApi;
import com.velvitra.ellatia.http.api.BingWatchThemeApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.login.LoginActivity;
import com.velvitra.ellatia.model.adapter.bingewatch.BingWatchGraidAdapter;
import com.velvitra.ellatia.model.adapter.bingewatch.BingWatchListAdapter;
import com.velvitra.ellatia.model.adapter.bingewatch.BingWatchUnLoginAdapter;
import com.velvitra.ellatia.model.adapter.bingewatch.BingWatchUpdateAdapter;
import com.velvitra.ellatia.model.adapter.bingewatch.BingeWathThemeAdapter;
import com.velvitra.ellatia.model.adapter.discover.latelyupdate.LatelyUpdateApi;
import com.velvitra.ellatia.model.base.BaseFragment;
import com.velvitra.ellatia.model.bean.bingwatch.BingWatchBean;
import com.velvitra.ellatia.model.bean.bingwatch.BingeWatchTagBean;
import com.velvitra.ellatia.ui.search.SearchActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import com.velvitra.ellatia.view.activity.MainActivity;
import com.velvitra.ellatia.viewmodel.fragment.BingewatchViewModel;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Implements OnHttpListener so the fragment itself can be handed to every HttpCallbackProxy
 * created below.
 */
public class BingewatchFragment extends BaseFragment<FragmentBingewatchBinding,BingewatchViewModel> implements OnHttpListener {
    private BingWatchUnLoginAdapter bingWatchUnLoginAdapter;
    private BingWatchUpdateAdapter bingWatchUpdateAdapter;
    private BingWatchListAdapter bingWatchListAdapter;
    private BingWatchGraidAdapter bingWatchGraidAdapter;
    /**
     * Last followed-list response. The toggle's item clicks index its records, which line up with
     * bingWatchList because bingWatch fills both from the same response. It stays null until the
     * first logged-in load, so taps before then do nothing.
     */
    private BingWatchListApi.Bean bingWatchdata;
    private BingeWathThemeAdapter bingeWathThemeAdapter;
    private TextView testText;
    /**
     * True while the followed list shows as a vertical list and false for the grid. bingWatch sets
     * it to true because it always installs the list layout.
     */
    private boolean isqh=false;


    /**
     * Theme tags for the horizontal strip; after each load, index 0 is the synthetic all entry.
     */
    private List<BingWatchThemeApi.Bean> bingWatchThemeList=new ArrayList<>();
    /**
     * Records for the logged-out grid. They are refilled in place, so bingWatchUnLoginAdapter,
     * which holds this list, sees each change after a notify.
     */
    private List<BingWatchListApi.Bean.RecordsBean> bingWatchListFirst=new ArrayList<>();

    /**
     * Records for the followed list. The list adapter and the grid adapter are both built over
     * this same instance, so toggling needs no new request.
     */
    private List<BingWatchListApi.Bean.RecordsBean> bingWatchList=new ArrayList<>();

    /**
     * Returns the selected theme tag rather than the tag list. The theme adapter is constructed
     * with this fragment.
     */
    public BingWatchThemeApi.Bean getBingWatchThemeList() {
        return beanWatchTheme;
    }

    /**
     * Selected theme. It is set on theme taps and reset to the all entry whenever tags reload.
     */
    private BingWatchThemeApi.Bean beanWatchTheme=null;

    /**
     * Recently updated items shown when there is nothing being followed; refilled in place by
     * update().
     */
    private List<LatelyUpdateApi.Bean> latelyUpdateList=new ArrayList<>();

    private List<BingWatchBean> list=new ArrayList<>();
    private List<BingeWatchTagBean> list2=new ArrayList<>();
    @Override
    protected int initLayout() {
        return R.layout.fragment_bingewatch;
    }

    @Override
    protected BingewatchViewModel createViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment and not the
        // activity.
        return new ViewModelProvider(this).get(BingewatchViewModel.class);
    }

    @Override
    protected void initView() {
        dataBinding.bingwatchSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MyApplication.context, SearchActivity.class);
                startActivity(intent);
            }
        });
        // Each adapter receives the field list object itself, so a later clear/addAll plus
        // notifyDataSetChanged updates the screen without creating new adapters.
        bingWatchUnLoginAdapter =new BingWatchUnLoginAdapter(getContext(),bingWatchListFirst);
        dataBinding.bwBingwatchRecyclerview.setLayoutManager(new GridLayoutManager(getContext(),3));
        dataBinding.bwBingwatchRecyclerview.setAdapter(bingWatchUnLoginAdapter);
        // Unlike the other adapters, this one receives the fragment rather than a context.
        bingeWathThemeAdapter =new BingeWathThemeAdapter(this,bingWatchThemeList);
        dataBinding.bwThemeRecycleview.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        dataBinding.bwThemeRecycleview.setAdapter(bingeWathThemeAdapter);
        bingWatchUpdateAdapter =new BingWatchUpdateAdapter(getContext(),latelyUpdateList);
        dataBinding.bwUpdateRecyclerview.setLayoutManager(new GridLayoutManager(getContext(),3));
        dataBinding.bwUpdateRecyclerview.setAdapter(bingWatchUpdateAdapter);

        // Toggles the followed list between list and grid layout
        dataBinding.bingwatchQh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("切换状态",""+isqh);
                // Flips layouts on each tap. From false it installs a vertical list and sets true;
                // from true it installs a three-column grid and sets false. Both branches reuse
                // bingWatchList, so the loaded records carry over.
                if(!isqh){
                    Glide.with(BingewatchFragment.this).load(R.mipmap.house_scheme).into(dataBinding.bingwatchQh);
                    // A fresh adapter is created on every switch, so the click listener must be
                    // attached again below; the listener on the previous adapter goes away with
                    // it.
                    bingWatchListAdapter =new BingWatchListAdapter(getContext(),bingWatchList);
                    dataBinding.bwListRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
                    dataBinding.bwListRecyclerview.setAdapter(bingWatchListAdapter);
                    bingWatchListAdapter.notifyDataSetChanged();
                    isqh=true;
                    bingWatchListAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                            // Reads the tapped record from bingWatchdata at the same position as
                            // the row, which works because bingWatchList was copied from those
                            // records in the same order.
                            if (bingWatchdata!=null){
                                Intent intent1=new Intent(MyApplication.context,DramaSeriesActivity.class);
                                intent1.putExtra("VideoId",bingWatchdata.getRecords().get(position).getId());
                                intent1.putExtra("VideoName",bingWatchdata.getRecords().get(position).getName());
                                intent1.putExtra("VideoCover",bingWatchdata.getRecords().get(position).getCover());
                                SPUtil.putSPString(MyApplication.context,"VideoName",bingWatchdata.getRecords().get(position).getName());
                                startActivity(intent1);
                            }
                        }
                    });
                }else {
                    Glide.with(BingewatchFragment.this).load(R.mipmap.tabular).into(dataBinding.bingwatchQh);
                    // Same list and same click behaviour as the list branch; only the adapter type
                    // and the three-column layout differ.
                    bingWatchGraidAdapter =new BingWatchGraidAdapter(getContext(),bingWatchList);
                    GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),3);
                    dataBinding.bwListRecyclerview.setLayoutManager(gridLayoutManager);
                    dataBinding.bwListRecyclerview.setAdapter(bingWatchGraidAdapter);
                    bingWatchGraidAdapter.notifyDataSetChanged();
                    isqh=false;

                    if (bingWatchGraidAdapter!=null){
                         bingWatchGraidAdapter.setOnItemClickListener(new OnItemClickListener() {
                             @Override
                             public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                 if (bingWatchdata!=null){
                                     Intent intent1=new Intent(MyApplication.context,DramaSeriesActivity.class);
                                     intent1.putExtra("VideoId",bingWatchdata.getRecords().get(position).getId());
                                     intent1.putExtra("VideoName",bingWatchdata.getRecords().get(position).getName());
                                     intent1.putExtra("VideoCover",bingWatchdata.getRecords().get(position).getCover());
                                     SPUtil.putSPString(MyApplication.context,"VideoName",bingWatchdata.getRecords().get(position).getName());
                                     startActivity(intent1);
                                 }

                             }
                         });
                     }

                }
            }
        });
        bingeWathThemeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The tapped tag becomes the selection before the request, so the selection is
                // already updated by the time the adapter redraws.
                BingWatchThemeApi.Bean bean= (BingWatchThemeApi.Bean) adapter.getItem(position);
                beanWatchTheme=bean;
                // Id "1" marks the synthetic all entry put at index 0. For it, the filter argument
                // is null; any other tag sends its id.
                if (bingWatchThemeList.get(position).getId().equals("1")){
                    // Example: with two tags from the server, the strip holds three entries.
                    // Tapping position 0 requests page 1, 9 rows, filter null and type 1. Tapping
                    // position 2 sends that tag's id instead.
                    bingWatch(1,9,null,1);
                }else {
                    bingWatch(1,9,bean.getId(),1);
                }
                // Redraws the strip so the change in selection shows.
                bingeWathThemeAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void initData() {
        // Attaches the login entry click before the search and discover listeners.
        unlogin();
        // setOnClickListener keeps only the last listener. Whichever of initView or initData runs
        // later decides how SearchActivity is started.
        dataBinding.bingwatchSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), SearchActivity.class);
                getContext().startActivity(intent);
            }
        });
        dataBinding.bwDiscover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host activity to be MainActivity; any other host throws
                // ClassCastException on tap.
                MainActivity mainActivity=(MainActivity) getActivity();
                mainActivity.switchToSecondViewPager();

            }
        });



    }



    @Override
    public void onResume() {
        super.onResume();
        // Any non-empty stored "isLogin" string counts as logged in. The default "" covers a value
        // that was never saved.
        boolean isLoging = !((String) SPUtil.get(MyApplication.context, "isLogin", "")).equals("");
        if (isLoging){
            // Runs on every resume, so tags and the followed list reload each time the screen
            // returns to the foreground.
            bingWatchTheme();
            Log.e("追剧-登录状态","已登录");
        }else {
            Log.e("追剧-登录状态","未登录");
            // Logged-out layout: hides the theme strip, the followed header and the sort row, and
            // shows the logged-out and recent-update blocks.
            dataBinding.bwUnloginUpdateLl.setVisibility(View.VISIBLE);
            dataBinding.bwUnlogin.setVisibility(View.VISIBLE);
            dataBinding.okThemeRr.setVisibility(View.GONE);
            dataBinding.okBwTextLl.setVisibility(View.GONE);
            dataBinding.bwSortLl.setVisibility(View.GONE);
            dataBinding.bwUpdateRecyclerviewLl.setVisibility(View.VISIBLE);
            dataBinding.bwBlackFirst.setVisibility(View.VISIBLE);
            // Requests page 1 with 9 rows, no filter and type 1. Those nine items fill three rows
            // of the three-column grid.
            EasyHttp.get(getActivity())
                    .api(new BingWatchListApi(1,9,null,1))
                    .request(new HttpCallbackProxy<HttpData<BingWatchListApi.Bean>>(this) {
                        @Override
                        public void onHttpSuccess(HttpData<BingWatchListApi.Bean> result) {
                            super.onHttpSuccess(result);
                            // The response can arrive when the binding is null; returning early
                            // keeps it from touching views.
                            if (dataBinding == null) {
                                return;
                            }
                            // An empty records list prints as "[]" through the standard collection
                            // toString, so this branch runs only when at least one record came
                            // back.
                            if (!result.getData().getRecords().toString().equals("[]")){
                                dataBinding.bwBingwatchRecyclerview.setVisibility(View.VISIBLE);
                                dataBinding.bwUpdateRecyclerview.setVisibility(View.GONE);
                                bingWatchListFirst.clear();
                                bingWatchListFirst.addAll(result.getData().getRecords());
                                bingWatchUnLoginAdapter.notifyDataSetChanged();
                                Log.e(TAG,"有值");
                                dataBinding.bwUnloginStatus.setText("正在追剧");
                                // The listener captures this response. Each resume replaces it
                                // with one bound to the newest records, keeping positions matched
                                // to what the adapter shows.
                                bingWatchUnLoginAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                        Intent intent=new Intent(MyApplication.context,DramaSeriesActivity.class);
                                        intent.putExtra("VideoId",result.getData().getRecords().get(position).getId());
                                        intent.putExtra("VideoName",result.getData().getRecords().get(position).getName());
                                        intent.putExtra("VideoCover",result.getData().getRecords().get(position).getCover());
                                        SPUtil.putSPString(MyApplication.context,"VideoName",result.getData().getRecords().get(position).getName());
                                        startActivity(intent);
                                    }
                                });
                            }else {
                                // With nothing being followed, the header text changes, the
                                // logged-out grid is swapped for the update grid, and update()
                                // fills it.
                                dataBinding.bwUnloginStatus.setText("最近更新");
                                Log.e(TAG,"没有值");
                                dataBinding.bwUpdateRecyclerview.setVisibility(View.VISIBLE);
                                dataBinding.bwBingwatchRecyclerview.setVisibility(View.GONE);
                                update();
                            }
                        }
                    });

        }
    }
    /**
     * Fetches recently updated series into latelyUpdateList. Both the logged-out and the logged-in
     * branches call it when there is nothing to follow.
     */
    private  void update(){
        EasyHttp.get(getActivity())
                .api(new LatelyUpdateApi())
                .request(new HttpCallbackProxy<HttpData<List<LatelyUpdateApi.Bean>>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<List<LatelyUpdateApi.Bean>> result) {
                        super.onHttpSuccess(result);
                        Log.e(TAG,"没有值 走 最近更新 列表");
                        // Clears before adding, so repeated resumes do not stack duplicate
                        // entries.
                        latelyUpdateList.clear();
                        latelyUpdateList.addAll(result.getData());
                        bingWatchUpdateAdapter.notifyDataSetChanged();
                        // Clicks index the captured response list, whose order matches
                        // latelyUpdateList because it was copied from it above.
                        bingWatchUpdateAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                Intent intent= new Intent(MyApplication.context,DramaSeriesActivity.class);
                                intent.putExtra("VideoId",result.getData().get(position).getId());
                                intent.putExtra("VideoName",result.getData().get(position).getName());
                                intent.putExtra("VideoCover",result.getData().get(position).getCover());
                                SPUtil.putSPString(MyApplication.context,"VideoName",result.getData().get(position).getName());
                                startActivity(intent);
                            }
                        });
                    }
                });
    }
    /**
     * Loads theme tags. A non-empty result means the user follows something, so the followed
     * layout is shown and the list is requested. An empty result shows the recent-update layout
     * instead.
     */
    private  void bingWatchTheme(){
        EasyHttp.get(getActivity())
                .api(new BingWatchThemeApi())
                .request(new HttpCallbackProxy<HttpData<List<BingWatchThemeApi.Bean>>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<List<BingWatchThemeApi.Bean>> data) {
                        super.onHttpSuccess(data);
                        // Same "[]" emptiness test as the list response, applied to the tag list
                        // itself.
                        if (!data.getData().toString().equals("[]")){
                            Log.i("追剧 是否 追了","追了");
                            if (dataBinding == null) {
                                return;
                            }
                            if (dataBinding.okThemeRr!=null){
                                dataBinding.okThemeRr.setVisibility(View.VISIBLE);
                            }
                            dataBinding.okBwTextLl.setVisibility(View.VISIBLE);
                            dataBinding.bwSortLl.setVisibility(View.VISIBLE);
                            dataBinding.bwOklogin.setVisibility(View.GONE);
                            dataBinding.bwUnloginUpdateLl.setVisibility(View.GONE);
                            dataBinding.bwUpdateRecyclerviewLl.setVisibility(View.GONE);
                            dataBinding.bwBlackFirst.setVisibility(View.GONE);
                            dataBinding.bwUnlogin.setVisibility(View.GONE);
                            // Cleared first, so every reload rebuilds the strip from scratch with
                            // exactly one synthetic entry at the front.
                            bingWatchThemeList.clear();
                            // The synthetic "全部" tag with id "1" is the value the theme click
                            // handler tests for to send no filter.
                            BingWatchThemeApi.Bean bean=new BingWatchThemeApi.Bean();
                            bean.setId("1");
                            bean.setName("全部");
                            bingWatchThemeList.add(0,bean);
                            bingWatchThemeList.addAll(data.getData());
                            Log.i("标签list",bingWatchThemeList.get(0).getName());
                            // Resets the selection to the all entry, matching the unfiltered
                            // request made just below.
                            beanWatchTheme=bingWatchThemeList.get(0);
                            bingeWathThemeAdapter.notifyDataSetChanged();
                            // Initial load with no filter. It is the same request the all tag
                            // sends when tapped.
                            bingWatch(1,9,null,1);
                        }else {
                            Log.i("追剧 是否 追了","没数据");
                            if (dataBinding == null) {
                                return;
                            }
                            // With no tags, the recent-update block is shown and the theme strip
                            // is hidden, while the logged-out entry stays hidden because the user
                            // is logged in.
                            dataBinding.bwOklogin.setVisibility(View.VISIBLE);
                            dataBinding.bwUnloginUpdateLl.setVisibility(View.VISIBLE);
                            dataBinding.bwUpdateRecyclerviewLl.setVisibility(View.VISIBLE);
                            dataBinding.bwBlackFirst.setVisibility(View.VISIBLE);
                            dataBinding.bwUnlogin.setVisibility(View.GONE);
                            dataBinding.okThemeRr.setVisibility(View.GONE);
                            update();
                        }
                    }
                });
    }



    /**
     * Loads one page of the followed list and always shows it as a vertical list. The third
     * argument is a tag id or null; callers pass page 1, 9 rows and type 1.
     */
    private  void bingWatch(int page, int row, String name,int type){
        EasyHttp.get(getActivity())
                .api(new BingWatchListApi(page,row,name,type))
                .request(new HttpCallbackProxy<HttpData<BingWatchListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<BingWatchListApi.Bean> result) {
                        super.onHttpSuccess(result);
                        if (dataBinding == null) {
                            return;
                        }
                        // On success, the response's records replace bingWatchList, and
                        // bingWatchdata is kept for the toggle's click handlers.
                        if (result!=null){
                            bingWatchdata=result.getData();
                            bingWatchList.clear();
                            bingWatchList.addAll(result.getData().getRecords());
                            // Rebuilds the list adapter and layout even if the grid was showing.
                            // The toggle state is set to true so the next tap goes to the grid.
                            bingWatchListAdapter =new BingWatchListAdapter(getContext(),bingWatchList);
                            dataBinding.bwListRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
                            dataBinding.bwListRecyclerview.setAdapter(bingWatchListAdapter);
                            bingWatchListAdapter.notifyDataSetChanged();
                            isqh=true;
                            bingWatchListAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    // Uses the captured response, whose records are the ones just
                                    // copied into bingWatchList, so the tapped position matches.
                                    Intent intent=new Intent(MyApplication.context,DramaSeriesActivity.class);
                                    intent.putExtra("VideoId",result.getData().getRecords().get(position).getId());
                                    intent.putExtra("VideoName",result.getData().getRecords().get(position).getName());
                                    intent.putExtra("VideoCover",result.getData().getRecords().get(position).getCover());
                                    SPUtil.putSPString(MyApplication.context,"VideoName",result.getData().getRecords().get(position).getName());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Every proxy in this class is built with this fragment as its listener. This body, and the
     * failure one below, are empty, so a result or failure reaching the fragment as listener does
     * nothing further and leaves the views as they were.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }


    /**
     * Sends the logged-out entry to LoginActivity. After login, the next onResume sees "isLogin"
     * and takes the logged-in branch.
     */
    private void unlogin() {
        dataBinding.bwUnloginLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), LoginActivity.class);
                getContext().startActivity(intent);
            }
        });
                LatelyUpdate();
    }
    private void LatelyUpdate() {

    }

    private void getListData() {
    }

}
