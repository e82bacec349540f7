/*
 * Shows the user's binge-watch shelf and switches between a no-network notice, a logged-out
 * screen, an empty shelf and a themed shelf list. onFirst chooses among these from network state
 * and the stored "isLogin" value, and runs again on every resume and on the refresh button. The
 * logged-in path goes through bingWatchTheme, which rebuilds the theme row and then calls
 * bingWatch to fill the shelf. The logged-out path requests a shelf directly and falls back to
 * loadLatelyUpdates when that comes back empty. The stored "Switch" flag is read throughout to
 * pick wording and to hide the search entries and the update grid.
 */
package com.velvitra.ellatia.model.home.bingwatch.oldbingwatch;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.utils.Initialize;
import com.velvitra.ellatia.databinding.FragmentBingewatchBinding;
import com.velvitra.ellatia.http.api.BingWatchListApi;
import com.velvitra.ellatia.http.api.BingWatchThemeApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.ui.login.LoginActivity;
import com.velvitra.ellatia.model.base.BaseFragment;
import com.velvitra.ellatia.model.discovery.api.LatelyUpdateApi;
import com.velvitra.ellatia.model.dramahomepage.DetailsActivity;
import com.velvitra.ellatia.model.home.bingwatch.arrangement.BingWatchGridAdapter;
import com.velvitra.ellatia.model.home.bingwatch.arrangement.BingWatchListAdapter;
import com.velvitra.ellatia.model.home.bingwatch.oldbingwatch.adapter.BingWatchThemeOldAdapter;
import com.velvitra.ellatia.model.home.bingwatch.oldbingwatch.adapter.BingWatchUnLoginAdapter;
import com.velvitra.ellatia.model.home.bingwatch.oldbingwatch.adapter.BingWatchUpdateAdapter;
import com.velvitra.ellatia.ui.search.SearchActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.viewmodel.fragment.BingewatchViewModel;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.ui.util.NetworkUtils;

/**
 * The fragment is its own OnHttpListener, so every HttpCallbackProxy created below can be handed
 * this as its listener.
 */
public class BingewatchFragment extends BaseFragment<FragmentBingewatchBinding, BingewatchViewModel>
        implements OnHttpListener {

    /**
     * Backs the horizontal theme row; after a non-empty theme load, index 0 holds the synthetic
     * "全部" entry with id "1", followed by the server's themes in their returned order.
     */
    private List<BingWatchThemeApi.Bean> bingWatchThemeList = new ArrayList<>();
    private BingWatchThemeOldAdapter bingeWathThemeOldAdapter;
    private BingWatchGridAdapter bingWatchGridAdapter;
    private BingWatchListAdapter bingWatchListAdapter;
    /**
     * Rows for the logged-out shelf grid; that grid's item clicks index into this list by
     * position, so it must change only together with bingWatchUnLoginAdapter.
     */
    private List<BingWatchListApi.Bean.RecordsBean> bingWatchListFirst = new ArrayList<>();
    private BingWatchUnLoginAdapter bingWatchUnLoginAdapter;


    @Override
    protected int initLayout() {
        return R.layout.fragment_bingewatch;
    }

    @Override
    protected BingewatchViewModel createViewModel() {
        return new ViewModelProvider(this).get(BingewatchViewModel.class);
    }

    /**
     * True while bwListRecyclerview shows the vertical list adapter, false while it has the layout
     * manager it started with; the bingwatchQh tap flips it.
     */
    private boolean isListMode = false;

    /**
     * Shelf rows for the logged-in view; bingWatch replaces its contents in place rather than
     * assigning a new list.
     */
    private List<BingWatchListApi.Bean.RecordsBean> bingWatchList = new ArrayList<>();
    /**
     * The selected theme: null until a non-empty theme load, reset to the "全部" entry on each such
     * load, and replaced by each theme tap.
     */
    private BingWatchThemeApi.Bean beanWatchTheme = null;
    /**
     * Sent as the fourth BingWatchListApi argument by theme taps and theme reloads; starts at 1,
     * the same value the logged-out request always uses.
     */
    private int sortType = 1;
    /**
     * Built on the first sort tap by bingWatchSortPopup and reused for every later tap.
     */
    private BasePopupView basePopupView;
    private BingWatchSortPopup bingWatchSortPopup;
    private String bwTimeSort;
    private BingWatchUpdateAdapter bingWatchUpdateAdapter;
    private List<LatelyUpdateApi.Bean> latelyUpdateList = new ArrayList<>();

    /**
     * Only stores the value and starts no request, so the new order applies from the next
     * bingWatch call, such as the next theme tap or theme reload.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Only the bwTimeSort label text changes; no data is reloaded.
     */
    public void setBwTimeSort(String bwTimeSorts) {
        dataBinding.bwTimeSort.setText(bwTimeSorts);
    }

    /**
     * Returns the selected theme bean, not the list; null before the first non-empty theme load.
     */
    public BingWatchThemeApi.Bean getBingWatchThemeList() {
        return beanWatchTheme;
    }

    /**
     * Re-checks network and login on each resume, so returning after logging in elsewhere switches
     * to the logged-in shelf.
     */
    @Override
    public void onResume() {
        super.onResume();
        onFirst();
    }

    /**
     * Sets up search, the theme row, the grid/list toggle and the sort button; the adapter and
     * both layout managers created here are kept for the life of the view.
     */
    @Override
    protected void initView() {
        dataBinding.bingWatchSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent);
            }
        });
        // The adapter is given this fragment and the shared theme list, so later clear and addAll
        // calls on bingWatchThemeList show up once it is notified.
        bingeWathThemeOldAdapter = new BingWatchThemeOldAdapter(this, bingWatchThemeList);
        dataBinding.bwThemeRecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        dataBinding.bwThemeRecycleview.setAdapter(bingeWathThemeOldAdapter);
        bingeWathThemeOldAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BingWatchThemeApi.Bean item = (BingWatchThemeApi.Bean) adapter.getItem(position);
                beanWatchTheme = item;
                // The synthetic "全部" entry (id "1") maps to a null theme id, meaning an unfiltered
                // shelf; any other chip sends its own id. Tapping index 0 calls bingWatch(1, 1000,
                // null, sortType).
                if ("1".equals(bingWatchThemeList.get(position).getId())) {
                    bingWatch(1, 1000, null, sortType);
                } else {
                    bingWatch(1, 1000, item.getId(), sortType);
                }


                // Redraws every chip after beanWatchTheme has been set to the tapped item.
                bingeWathThemeOldAdapter.notifyDataSetChanged();
            }
        });

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Read once, before any toggle, so switching back from list mode restores the layout
        // manager the view started with; neither manager is recreated on later taps.
        final RecyclerView.LayoutManager gridLayoutManager = dataBinding.bwListRecyclerview.getLayoutManager();
        dataBinding.bingwatchQh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap swaps the icon, the layout manager and the adapter together, keeping
                // isListMode in step with what is attached.
                if (!isListMode) {
                    isListMode = true;
                    Glide.with(BingewatchFragment.this).load(R.mipmap.house_scheme).into(dataBinding.bingwatchQh);
                    dataBinding.bwListRecyclerview.setLayoutManager(linearLayoutManager);
                    dataBinding.bwListRecyclerview.setAdapter(bingWatchListAdapter);
                    bingWatchListAdapter.notifyDataSetChanged();
                } else {
                    Glide.with(BingewatchFragment.this).load(R.mipmap.tabular).into(dataBinding.bingwatchQh);
                    isListMode = false;
                    dataBinding.bwListRecyclerview.setLayoutManager(gridLayoutManager);
                    dataBinding.bwListRecyclerview.setAdapter(bingWatchGridAdapter);
                    bingWatchGridAdapter.notifyDataSetChanged();
                }
            }
        });

        dataBinding.bingwatchSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must run before show, because basePopupView stays null until this call builds it
                // on the first tap.
                bingWatchSortPopup();
                basePopupView.show();
            }
        });
    }

    @Override
    protected void initData() {
        // When "Switch" is on, both search entries are hidden; onFirst and the response handlers
        // read the same flag to pick between the 收藏 and 追剧 wording.
        if (SPUtil.getSPBoolean(getContext(), "Switch")) {
            dataBinding.bingWatchSearch.setVisibility(View.GONE);
            dataBinding.bingWatchSearchAa.setVisibility(View.GONE);
        } else {
            dataBinding.bingWatchSearch.setVisibility(View.VISIBLE);
            dataBinding.bingWatchSearchAa.setVisibility(View.VISIBLE);
        }


        dataBinding.theaterNetworkRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the app's Initialize setup for EasyHttp and huoShan, then onFirst
                // retries; with the network still down, only noNetworkStatues is shown again.
                Initialize initialize = new Initialize();
                initialize.easyHttp(getActivity().getApplication(), getActivity());
                initialize.huoShan(MyApplication.context);
                onFirst();
            }
        });

        dataBinding.bwLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                getContext().startActivity(intent);
            }
        });
        // The click handler casts the host to MainActivity, so the fragment must sit in a
        // MainActivity or this tap throws ClassCastException.
        dataBinding.bwDiscover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).selectTheaterTab();
            }
        });

        onFirst();
    }


    /**
     * With no network, only noNetworkStatues is shown and no request is made; the other views keep
     * whatever state they last had.
     */
    private void onFirst() {

        if (!NetworkUtils.isNetworkAvailable(getContext())) {

            dataBinding.noNetworkStatues.setVisibility(View.VISIBLE);


        } else {
            dataBinding.noNetworkStatues.setVisibility(View.GONE);
            // Any non-empty stored value counts as logged in; a missing key gives the "" default
            // and takes the logged-out branch.
            String islogin = (String) SPUtil.get(MyApplication.context, "isLogin", "");
            if (!"".equals(islogin)) {
                bingWatchTheme();
                dataBinding.bingwatchXdSs.setVisibility(View.GONE);
                Log.e("追剧-登录状态", "已登录");
            } else {
                dataBinding.bingwatchXdSs.setVisibility(View.VISIBLE);
                // The listener is set again on each logged-out pass, replacing the previous one
                // rather than adding to it.
                dataBinding.bingWatchSearchAa.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), SearchActivity.class);
                        getActivity().startActivity(intent);
                    }
                });
                Log.e("追剧-登录状态", "未登录");
                // 根据 Switch 开关切换文案
                if (SPUtil.getSPBoolean(getContext(), "Switch")) {
                    dataBinding.bwUnloginUpdateLl.setVisibility(View.GONE);
                    dataBinding.bingwatchSwitchName.setText("Hi，开始收藏吧");
                    dataBinding.bingwatchTitles.setText("登录后即可展示正在收藏的视频");
                    dataBinding.bingwatchSwitchkqfx.setText("快去探索视频吧");
                } else {
                    dataBinding.bwUnloginUpdateLl.setVisibility(View.VISIBLE);
                    dataBinding.bingwatchSwitchName.setText("Hi，开始追剧吧");
                    dataBinding.bingwatchTitles.setText("登录后即可展示正在追的短剧");
                    dataBinding.bingwatchSwitchkqfx.setText("快去发现你的爱剧");
                }

                dataBinding.loginNozjZd.setVisibility(View.GONE);
                dataBinding.bwUnlogin.setVisibility(View.VISIBLE);
                dataBinding.okThemeRr.setVisibility(View.GONE);
                dataBinding.okBwTextLl.setVisibility(View.GONE);
                dataBinding.bwSortLl.setVisibility(View.GONE);

                dataBinding.bwUpdateRecyclerviewLl.setVisibility(View.VISIBLE);
                dataBinding.bwBlackFirst.setVisibility(View.VISIBLE);
                // 创建并配置 PostRequest
                EasyHttp.post(getActivity())// 使用 getActivity() 作为上下文
                        .api(new BingWatchListApi(1, 1000, null, 1))
                        .request(new HttpCallbackProxy<HttpData<BingWatchListApi.Bean>>(BingewatchFragment.this) {
                            // Handles the logged-out shelf request built above with page 1, limit
                            // 1000, no theme and sort 1, which ignores sortType.
                            @Override
                            public void onHttpSuccess(HttpData<BingWatchListApi.Bean> result) {
                                super.onHttpSuccess(result);
                                // A response can arrive after the view is gone; returning when
                                // dataBinding is null keeps the handler away from the views.
                                if (dataBinding == null) {
                                    return;
                                }
                                // Emptiness is tested on the records' text form, in which an empty
                                // standard list prints "[]"; any other text shows the shelf grid.
                                if (!("[]".equals(result.getData().getRecords().toString()))) {
                                    if (SPUtil.getSPBoolean(getContext(), "Switch")) {
                                        dataBinding.bwUnloginStatus.setText("正在收藏");
                                        dataBinding.bwUnloginUpdateLl.setVisibility(View.VISIBLE);
                                    } else {
                                        dataBinding.bwUnloginStatus.setText("正在追剧");
                                        dataBinding.bwUnloginUpdateLl.setVisibility(View.VISIBLE);
                                    }

                                    dataBinding.bwBingwatchRecyclerview.setVisibility(View.VISIBLE);
                                    dataBinding.bwUpdateRecyclerview.setVisibility(View.GONE);
                                    bingWatchListFirst.clear();
                                    dataBinding.bwOklogin.setVisibility(View.GONE);
                                    bingWatchListFirst.addAll(result.getData().getRecords());
                                    // A new adapter and a three-column grid are built on every
                                    // response, so the click listener below goes on the fresh
                                    // adapter each time.
                                    bingWatchUnLoginAdapter = new BingWatchUnLoginAdapter(getContext(), bingWatchListFirst);
                                    dataBinding.bwBingwatchRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                    dataBinding.bwBingwatchRecyclerview.setAdapter(bingWatchUnLoginAdapter);
                                    bingWatchUnLoginAdapter.notifyDataSetChanged();
                                    bingWatchUnLoginAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            if (bingWatchListFirst.size() != 0) {
                                                Intent intentDramaSeries = new Intent(MyApplication.context, DramaSeriesActivity.class);
                                                intentDramaSeries.putExtra("VideoId", bingWatchListFirst.get(position).getId());
                                                intentDramaSeries.putExtra("VideoName", bingWatchListFirst.get(position).getName());
                                                intentDramaSeries.putExtra("VideoCover", bingWatchListFirst.get(position).getCover());
                                                // VideoNumber falls back to episode 1 when no
                                                // episode was watched; otherwise a watched value of
                                                // 5 becomes "5" and then the int 5. For null the
                                                // string would be "null", but it is only parsed in
                                                // the non-null branch.
                                                String watchedEpisodeNo = String.valueOf(bingWatchListFirst.get(position).getWatchedEpisodeNo());
                                                if (bingWatchListFirst.get(position).getWatchedEpisodeNo() == null) {
                                                    intentDramaSeries.putExtra("VideoNumber", 1);
                                                } else {
                                                    intentDramaSeries.putExtra("VideoNumber", Integer.valueOf(watchedEpisodeNo));
                                                }
                                                // The name is also saved under "VideoName" before
                                                // the drama screen starts.
                                                SPUtil.putSPString(MyApplication.context, "VideoName", bingWatchListFirst.get(position).getName());
                                                startActivity(intentDramaSeries);
                                            }
                                        }
                                    });
                                } else {
                                    dataBinding.loginNozjZd.setVisibility(View.GONE);
                                    Log.e(TAG, "没有值");
                                    dataBinding.bwOklogin.setVisibility(View.GONE);
                                    dataBinding.bwUnloginStatus.setText("最近更新");
                                    dataBinding.bwNullLl.setVisibility(View.VISIBLE);
                                    dataBinding.bwUpdateRecyclerview.setVisibility(View.VISIBLE);
                                    dataBinding.bwBingwatchRecyclerview.setVisibility(View.GONE);
                                    // An empty logged-out shelf falls back to recently updated
                                    // titles.
                                    loadLatelyUpdates();

                                }
                            }
                        });
            }
        }

    }

    /**
     * With "Switch" on, the update grid is hidden and nothing is requested; otherwise the latest
     * titles are fetched into a three-column grid.
     */
    private void loadLatelyUpdates() {
        if (SPUtil.getSPBoolean(getContext(), "Switch")) {
            dataBinding.bwUpdateRecyclerview.setVisibility(View.GONE);
        } else {
            dataBinding.bwUpdateRecyclerview.setVisibility(View.VISIBLE);
            EasyHttp.post(getActivity()).api(new LatelyUpdateApi()).request(new HttpCallbackProxy<HttpData<List<LatelyUpdateApi.Bean>>>(this) {
                @Override
                public void onHttpSuccess(HttpData<List<LatelyUpdateApi.Bean>> result) {
                    super.onHttpSuccess(result);
                    if (dataBinding == null) {
                        return;
                    }
                    // Cleared and refilled in place, then handed to a newly built adapter on each
                    // response.
                    latelyUpdateList.clear();
                    latelyUpdateList.addAll(result.getData());
                    bingWatchUpdateAdapter = new BingWatchUpdateAdapter(getContext(), latelyUpdateList);
                    dataBinding.bwUpdateRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    dataBinding.bwUpdateRecyclerview.setAdapter(bingWatchUpdateAdapter);
                    bingWatchUpdateAdapter.notifyDataSetChanged();
                    bingWatchUpdateAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intentDetails = new Intent(MyApplication.context, DetailsActivity.class);
                            // Reads the id from the captured response list rather than
                            // latelyUpdateList; both have the same order because latelyUpdateList
                            // was just filled from it.
                            intentDetails.putExtra("detailsVideoId", result.getData().get(position).getId());
                            getContext().startActivity(intentDetails);
                        }
                    });
                }
            });
        }

    }

    /**
     * Logged-in entry point: an empty theme list shows the empty-shelf state and requests no
     * shelf; a non-empty one rebuilds the theme row and loads the unfiltered shelf.
     */
    private void bingWatchTheme() {
        EasyHttp.post(getActivity()).api(new BingWatchThemeApi()).request(new HttpCallbackProxy<HttpData<List<BingWatchThemeApi.Bean>>>(this) {
            @Override
            public void onHttpSuccess(HttpData<List<BingWatchThemeApi.Bean>> result) {
                super.onHttpSuccess(result);
                if (dataBinding == null) {
                    return;
                }

                //result.getData()为空
                if ("[]".equals(result.getData().toString()) || ObjectUtil.equal(0, result.getData().size())) {
                    // Reached when the themes print as "[]" or ObjectUtil.equal finds their size
                    // equal to a boxed 0; the search shortcut is wired only in this branch.
                    dataBinding.bingWatchSearchBb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), SearchActivity.class);
                            startActivity(intent);
                        }
                    });
                    dataBinding.loginNozjZd.setVisibility(View.VISIBLE);
                    dataBinding.bwBingwatchRecyclerview.setVisibility(View.GONE);
                    // Drops rows from an earlier logged-out pass, whose grid is hidden here.
                    bingWatchListFirst.clear();
                    if (SPUtil.getSPBoolean(getContext(), "Switch")) {
                        dataBinding.loginNozjZdText.setText("收藏");
                        dataBinding.bingWatchSearchBb.setVisibility(View.GONE);
                        dataBinding.bingwatchSwitchwsczjTitles.setText("收藏");
                        dataBinding.bwUnloginUpdateLl.setVisibility(View.GONE);
                        dataBinding.bwDiscover.setVisibility(View.GONE);
                        dataBinding.bingwatchSwitchnhmy.setText("您还没有开始收藏哦");
                        dataBinding.bingwatchSwitchkqfxa.setText("快去探索吧");
                    } else {
                        dataBinding.loginNozjZdText.setText("追剧");
                        dataBinding.bingWatchSearchBb.setVisibility(View.VISIBLE);
                        dataBinding.bingwatchSwitchwsczjTitles.setText("追剧");
                        dataBinding.bwUnloginUpdateLl.setVisibility(View.VISIBLE);
                        dataBinding.bwUnloginStatus.setText("最近更新");
                        dataBinding.bwDiscover.setVisibility(View.VISIBLE);
                        dataBinding.bingwatchSwitchnhmy.setText("您还没有开始追剧哦");
                        dataBinding.bingwatchSwitchkqfxa.setText("快去发现你的爱剧");
                    }
                    dataBinding.bwOklogin.setVisibility(View.VISIBLE);

                    dataBinding.bwUpdateRecyclerviewLl.setVisibility(View.VISIBLE);
                    dataBinding.bwBlackFirst.setVisibility(View.VISIBLE);
                    dataBinding.bwUnlogin.setVisibility(View.GONE);
                    dataBinding.okThemeRr.setVisibility(View.GONE);
                    dataBinding.bwNullLl.setVisibility(View.VISIBLE);
                    dataBinding.bwUnloginStatus.setVisibility(View.GONE);

                } else {
                    dataBinding.loginNozjZd.setVisibility(View.GONE);
                    if (dataBinding == null) {
                        return;
                    }
                    if (dataBinding.okThemeRr != null) {
                        dataBinding.okThemeRr.setVisibility(View.VISIBLE);
                    }
                    if (SPUtil.getSPBoolean(getContext(), "Switch")) {
                        dataBinding.bwRlSj.setVisibility(View.GONE);
                        dataBinding.bingwatchSwitchzjtitles.setText("收藏");
                    } else {
                        dataBinding.bwRlSj.setVisibility(View.VISIBLE);
                        dataBinding.bingwatchSwitchzjtitles.setText("追剧");
                    }

                    bingWatchListFirst.clear();
                    dataBinding.okBwTextLl.setVisibility(View.VISIBLE);
                    dataBinding.bwSortLl.setVisibility(View.VISIBLE);
                    dataBinding.bwOklogin.setVisibility(View.GONE);
                    dataBinding.bwUnloginUpdateLl.setVisibility(View.GONE);
                    dataBinding.bwUpdateRecyclerviewLl.setVisibility(View.GONE);
                    dataBinding.bwBlackFirst.setVisibility(View.GONE);
                    dataBinding.bwUnlogin.setVisibility(View.GONE);
                    // Rebuilt from scratch on each load, so server themes [A, B] yield [全部, A, B]
                    // with "全部" always at index 0.
                    bingWatchThemeList.clear();
                    BingWatchThemeApi.Bean allTheme = new BingWatchThemeApi.Bean();
                    allTheme.setId("1");
                    allTheme.setName("全部");
                    bingWatchThemeList.add(0, allTheme);
                    bingWatchThemeList.addAll(result.getData());
                    // The selection is reset to "全部" and the matching unfiltered shelf is
                    // requested, so a theme picked before a resume is not kept.
                    beanWatchTheme = bingWatchThemeList.get(0);
                    bingeWathThemeOldAdapter.notifyDataSetChanged();
                    bingWatch(1, 1000, null, sortType);
                }
            }
        });
    }

    /**
     * Every HttpCallbackProxy here is built with this fragment as its listener, and their
     * super.onHttpSuccess calls reach this empty body; all screen updates live in the anonymous
     * handlers.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    /**
     * None of the anonymous handlers overrides failure, so a failed request ends in this empty
     * body and the screen keeps its previous state.
     */
    @Override
    public void onHttpFail(Exception e) {
    }

    /**
     * themeId null asks for the unfiltered shelf and type carries the sort order; every caller
     * passes page 1 and limit 1000, so each response replaces the whole shelf rather than adding a
     * page.
     */
    public void bingWatch(int page, int limit, String themeId, int type) {
        EasyHttp.post(getActivity()).api(new BingWatchListApi(page, limit, themeId, type)).request(new HttpCallbackProxy<HttpData<BingWatchListApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<BingWatchListApi.Bean> result) {
                super.onHttpSuccess(result);
                if (dataBinding == null) {
                    return;
                }
                if (result != null) {
                    // Each load syncs the toggle flag with the adapter currently attached, so the
                    // next tap on bingwatchQh switches away from whatever is on screen at that
                    // moment.
                    isListMode = bingWatchListAdapter != null && dataBinding.bwListRecyclerview.getAdapter() == bingWatchListAdapter;
                    // clear plus addAll keeps the same list instance, so anything holding a
                    // reference to bingWatchList sees the new rows.
                    bingWatchList.clear();
                    bingWatchList.addAll(result.getData().getRecords());
                    Log.e("listSize", "" + bingWatchList.size());
                    // Both adapters are notified, not only the one attached, so either view is
                    // current when the toggle swaps it in.
                    bingWatchListAdapter.notifyDataSetChanged();
                    bingWatchGridAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds the popup and its XPopup wrapper only once, with a light theme and no shadow
     * background; later calls do nothing, so each sort tap shows the same instance, which was
     * given this fragment.
     */
    private void bingWatchSortPopup() {
        if (bingWatchSortPopup == null) {
            bingWatchSortPopup = new BingWatchSortPopup(getActivity(), this);
        }
        if (basePopupView == null) {
            basePopupView = new XPopup.Builder(getActivity())
                    .isDarkTheme(false)
                    .hasShadowBg(false)
                    .asCustom(bingWatchSortPopup);
        }
    }
}
