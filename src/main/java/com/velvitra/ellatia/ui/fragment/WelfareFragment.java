/*
 * Runs the welfare page for M points, the points balance this page shows, where the user checks
 * in, sees new-user and daily tasks, exchanges points for membership and watches reward videos. On
 * each resume it starts three independent requests: global config (switches, the membership
 * exchange list and sign-in settings), the check-in list and the task list. A successful check-in
 * list response then loads the user's point balance. A reward video sets the shared rewardPending
 * flag, and the next task-list load reads it to decide whether to show the reward popup once. The
 * fromMainTab flag decides whether the back button shows and whether an ended activity closes the
 * host activity.
 */
package com.velvitra.ellatia.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ad.TTRewardVideo;
import com.velvitra.ellatia.databinding.FragmentWelfareBinding;
import com.velvitra.ellatia.ascreen.utils.Initialize;
import com.velvitra.ellatia.http.api.CheckInListApi;
import com.velvitra.ellatia.http.api.GDTAdvertisingApi;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.api.SignInApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.api.WelfareTaskListApi;
import com.velvitra.ellatia.http.bean.MemberConvertsBeans;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.base.BaseFragmentVB;
import com.velvitra.ellatia.model.welfare.MpointRecordActivity;
import com.velvitra.ellatia.model.welfare.WelfareRulesActivity;
import com.velvitra.ellatia.model.welfare.adapter.WelfareExchangeCenterAdapter;
import com.velvitra.ellatia.model.welfare.adapter.WelfareSignInAdapter;
import com.velvitra.ellatia.model.welfare.adapter.WelfareTaskListAdapter;
import com.velvitra.ellatia.model.welfare.popup.WelfareAdvertisingPopup;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.mine.like.MyLikeListActivity;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import report.ErrorReporter;
import com.lxj.xpopup.XPopup;
import app.storage.CloudPrefs;
import toast.ActivityToast;
import app.ui.util.NetworkUtils;

/**
 * Fragment whose views come from FragmentWelfareBinding; its item-selection callbacks only forward
 * to analytics tracking.
 */
public class WelfareFragment extends BaseFragmentVB<FragmentWelfareBinding> implements AdapterView.OnItemSelectedListener {

    /**
     * The same list instance is handed to WelfareSignInAdapter and is refilled in place by each
     * check-in list response.
     */
    public List signDataList = new ArrayList<>();//用于解析签到信息
    /**
     * Refilled from the MPOINT_MEMBER config and handed to WelfareExchangeCenterAdapter; a failed
     * parse leaves the previous contents or an emptied list.
     */
    public List memberConvertList = new ArrayList<>();//用于解析M点会员兑换列表
    public List newTaskList = new ArrayList<>();//用于解析新手任务列表
    public List dayTaskList = new ArrayList<>();//用于解析日任务列表
    /**
     * Set true once a reward video grants its reward; loadWelfareTasks reads it to show the reward
     * popup for an unfinished ad task, and clears it after showing or when that task is already
     * complete.
     */
    public boolean rewardPending  =  false;
    public boolean adLoading =  false;

    public String signType;//签到类型
    public String signDayConfig;//连续签到天数
    public boolean fromMainTab; // 为 true 时显示返回按钮，活动结束时关闭所在页面
    /**
     * Ad position id of the last reward video started, reused by the reward popup so it refers to
     * the same ad slot.
     */
    public String rewardPosId;

    /**
     * Use this constructor when the back button should show; the no-argument one below lets the
     * framework recreate the fragment, and onCreate then restores the flag from the arguments.
     */
    public WelfareFragment(boolean fromMainTab) {
        this.fromMainTab = fromMainTab;
        // Kept in the arguments too, so a fragment the framework recreates gets it back in
        // onCreate.
        Bundle args = new Bundle();
        args.putBoolean("fromMainTab", fromMainTab);
        setArguments(args);
    }

    public WelfareFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the no-argument constructor was used directly, in which case
        // fromMainTab keeps its field default of false.
        if (getArguments() != null) {
            fromMainTab = getArguments().getBoolean("fromMainTab", fromMainTab);
        }
    }

    /**
     * Sizes the sign-in card and the member exchange block to the screen width and wires the click
     * and scroll listeners; onResume shows the data, not this method.
     */
    @Override
    public void initView() {
      
        /**
         * 适配不同尺寸的手机屏幕
         */
        if (binding != null) {
            // 留出左右边距（单位 dp），可按需求调整
            int gapDp = 26;
            int gapPx = ScreenUtils.dpToPx(MyApplication.context, gapDp);
            int screenWidth = ScreenUtils.getScreenWidth(MyApplication.context);
            // Screen width minus the 26 dp side gap gives the width both cards share, so they keep
            // a fixed aspect ratio on any screen.
            int containerWidth = screenWidth - gapPx;

            ViewGroup.LayoutParams signInParams = binding.signInCard.getLayoutParams();
            signInParams.width = containerWidth;
            // Integer arithmetic keeps a 380:320 ratio; a containerWidth of 1000 px gives 1000 *
            // 320 / 380 = 842 px, since the remainder is dropped.
            signInParams.height = containerWidth * 320 / 380;
            binding.signInCard.setLayoutParams(signInParams);

            ViewGroup.LayoutParams exchangeParams = binding.memberExchangeLayout.getLayoutParams();
            exchangeParams.width = containerWidth;
            // Same width, 380:247 ratio; 1000 px wide gives 247000 / 380 = 650 px high.
            exchangeParams.height = containerWidth * 247 / 380;
            binding.memberExchangeLayout.setLayoutParams(exchangeParams);
        }
        
        /**
         * 今日签到按钮
         */
        //签到
        binding.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the signType field, which nothing in this class assigns, so it is
                // whatever other code has set or null.
                signIn(signType);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        
        /**
         * 跳转M点记录
         */
        binding.mpointRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MpointRecordActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        
        /**
         * 跳转至福利规则
         */
        binding.rulesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WelfareRulesActivity.class);
                // Unlike the record button above, this starts the activity through the host
                // activity, so it needs the fragment attached.
                getActivity().startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        /**
         * 关闭当前页面
         */
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        
        /**
         * 监听滑动切换M点图
         */
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 400 px of vertical scroll the collapsed title with the compact balance
                // replaces the large point header; below it the header returns, so the two balance
                // texts never show together.
                if (scrollY >= 400) {
                    //修改相关布局的显隐
                    binding.collapsedTitleLayout.setVisibility(View.VISIBLE);
                    binding.topMpointText.setVisibility(View.VISIBLE);
                    binding.mpointHeaderLayout.setVisibility(View.GONE);
                } else {
                    //修改相关布局的显隐
                    binding.collapsedTitleLayout.setVisibility(View.GONE);
                    binding.topMpointText.setVisibility(View.GONE);
                    binding.mpointHeaderLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        
        /**
         * 点击刷新按钮
         */
        binding.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries network setup and reloads the page, or keeps the no-network layout if
                // still offline.
                reloadIfNetworkAvailable();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    public void initData() {
        /**
         * 防止点击穿透
         */
        binding.signInCard.setOnClickListener(new View.OnClickListener() {
            // The card consumes its own taps so they do not reach views behind it; only the click
            // is reported to tracking.
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * 无网刷新
     */
    public final void reloadIfNetworkAvailable() {
        // Offline, only the no-network layout is shown and nothing is requested.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            binding.noNetworkLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noNetworkLayout.setVisibility(View.GONE);

            // Re-runs the app's HTTP and SDK setup from Initialize before reloading, so requests
            // work after connectivity returns.
            Initialize initialize = new Initialize();
            initialize.easyHttp(getActivity().getApplication(),getActivity());
            initialize.huoShan(MyApplication.context);

            // Calls onResume directly to reuse its visibility and loading steps rather than
            // duplicating them.
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        SensorSingle.getInstance().setCurrentPage(2);
        //有网络或需显示返回按钮时隐藏无网布局并加载数据
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(getContext());
        // When fromMainTab is true the data is requested even with no network, so that page never
        // shows the no-network layout from here.
        if (isNetworkAvailable || fromMainTab ) {
            binding.noNetworkLayout.setVisibility(View.GONE);
            if (null != binding) {
                if (fromMainTab){
                    binding.backButton.setVisibility(View.VISIBLE);
                } else{
                    binding.backButton.setVisibility(View.GONE);
                }
            }

            // The three requests run independently and each updates its own views in its callback,
            // so their responses may arrive in any order; the user balance is loaded later by
            // loadCheckInList.
            loadGlobalConfig();
            loadCheckInList();
            loadWelfareTasks();

        } else {
            binding.noNetworkLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Only reports the selection to tracking; no page state changes.
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * 获取全局配置列表
     */
    private void loadGlobalConfig() {
        // 请求参数
        GlobalServiceApi globalServiceApi = new GlobalServiceApi("MPOINT_ACTIVITY,MPOINT_MEMBER,MPOINT_SIGN");
        // 发起请求
        EasyHttp.post(this)
                .api(globalServiceApi)
                .request(new HttpCallbackProxy<HttpData<GlobalServiceApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<GlobalServiceApi.Bean> result) {
                        super.onHttpSuccess(result);
                        // Each of the three entries is handled separately, so one missing or badly
                        // formed entry does not stop the others from applying.
                        if (result.getData().getConfigMap() != null) {
                            if (result.getData().getConfigMap().getMPOINT_MEMBER() != null) {
                                try {
                                    // Parses before clearing, so a parse failure leaves the old
                                    // list and adapter untouched; a null getMemberConverts result
                                    // fails in addAll after the clear and leaves the list empty.
                                    MemberConvertsBeans member = JsonUtils.fromJson(result.getData().getConfigMap().getMPOINT_MEMBER(), MemberConvertsBeans.class);
                                    memberConvertList.clear();
                                    memberConvertList.addAll(member.getMemberConverts());
                                    // A new adapter and layout manager are set on every response
                                    // instead of updating the existing adapter.
                                    RecyclerView.Adapter<BaseViewHolder> adapter =  new WelfareExchangeCenterAdapter(WelfareFragment.this, memberConvertList);
                                    binding.memberExchangeRecycler.setAdapter(adapter);
                                    binding.memberExchangeRecycler.setLayoutManager(new LinearLayoutManager(WelfareFragment.this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    Log.e("GlobalServiceApi-M点活动会员兑换解析失败", String.valueOf(e.getMessage()));
                                }
                            }
                            if (result.getData().getConfigMap().getMPOINT_ACTIVITY() != null) {
                                // The raw activity JSON is stored before parsing, so it is saved
                                // under MPointActivities even if the parsing below fails.
                                CloudPrefs.putString(MyApplication.context, "MPointActivities", result.getData().getConfigMap().getMPOINT_ACTIVITY());

                                String mpointActivity = result.getData().getConfigMap().getMPOINT_ACTIVITY();
                                try {
                                    JSONObject mp = new JSONObject(mpointActivity);
                                    //总开关
                                    String baseSwitch = mp.getString("baseSwitch");
                                    if (baseSwitch != null) {
                                        // Any value other than "1" means the activity has ended: a
                                        // toast shows in both cases, and only when fromMainTab is
                                        // true is the host activity finished.
                                        if (!"1".equals(baseSwitch)) {
                                            if (! fromMainTab) {
                                                showToast( "当前活动已结束");
                                                MainActivity activity =(MainActivity) getActivity();
                                            }
                                            else {
                                                showToast("当前活动已结束");
                                                getActivity().finish();
                                            }
                                        }

                                    }

                                    //"recordSwitch":"1",//M点记录开关
                                    String recordSwitch = mp.getString("recordSwitch");
                                    if (recordSwitch != null) {
                                        // Only the exact value "1" shows the record button; any
                                        // other value hides it.
                                        if ("1".equals(recordSwitch)) {
                                            binding.mpointRecordButton.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.mpointRecordButton.setVisibility(View.GONE);
                                        }
                                    } else {
                                        binding.mpointRecordButton.setVisibility(View.GONE);
                                    }

                                    //"episodeSwitch":"1",//M点集数显示开关
                                    String episodeSwitch = mp.getString("episodeSwitch");
                                    if (episodeSwitch != null) {
                                        // Shows the expected-unlock text only for "1"; its content
                                        // is set in loadUserInfo.
                                        if ("1".equals(episodeSwitch)) {
                                            binding.unlockEpisodeText.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.unlockEpisodeText.setVisibility(View.GONE);
                                        }
                                    } else {
                                        binding.unlockEpisodeText.setVisibility(View.GONE);
                                    }

                                    //会员兑换模块可见性开关
                                    String useList = mp.getString("useList");
                                    if (useList != null) {
                                        // A substring match, so a list such as "member,task" also
                                        // shows the exchange module.
                                        if (useList.contains("member")) {
                                            binding.memberExchangeLayout.setVisibility(View.VISIBLE);
                                            binding.memberExchangeTitle.setVisibility(View.VISIBLE);
                                            ViewGroup.MarginLayoutParams params =
                                                    (ViewGroup.MarginLayoutParams) binding.dailyTaskLayout.getLayoutParams();
                                            // The daily task block's bottom margin changes with
                                            // the exchange module, so the layout spacing follows
                                            // whichever block ends the page.
                                            params.bottomMargin = WelfareFragment.this.getResources()
                                                    .getDimensionPixelSize(R.dimen.welfare_task_bottom_margin_with_member);
                                            binding.dailyTaskLayout.setLayoutParams(params);
                                        } else {
                                            binding.memberExchangeLayout.setVisibility(View.GONE);
                                            binding.memberExchangeTitle.setVisibility(View.GONE);
                                            ViewGroup.MarginLayoutParams params =
                                                    (ViewGroup.MarginLayoutParams) binding.dailyTaskLayout.getLayoutParams();
                                            params.bottomMargin = WelfareFragment.this.getResources()
                                                    .getDimensionPixelSize(R.dimen.welfare_task_bottom_margin);
                                            binding.dailyTaskLayout.setLayoutParams(params);
                                        }
                                    } else {
                                        binding.memberExchangeLayout.setVisibility(View.GONE);
                                        binding.memberExchangeTitle.setVisibility(View.GONE);
                                    }


                                } catch (JSONException e) {
                                    Log.e("GlobalServiceApi-M点活动全局配置解析失败", String.valueOf(e.getMessage()));
                                }
                            }

                            if (result.getData().getConfigMap().getMPOINT_SIGN() != null) {
                                try {
                                    JSONObject mp = new JSONObject(result.getData().getConfigMap().getMPOINT_SIGN());
                                    String signName = mp.getString("signName");
                                    // The title keeps its layout text unless the config supplies a
                                    // name.
                                    if (signName != null)
                                        binding.signTitleText.setText(signName);

                                    //"keepSignSwitch":"1",//保持连续签到天数开关
                                    String keepSignSwitch = mp.getString("keepSignSwitch");
                                    if (keepSignSwitch != null) {
                                        // When the switch is absent or not "1" the streak text is
                                        // hidden; its content is set by loadCheckInList.
                                        if ("1".equals(keepSignSwitch)) {
                                            binding.keepSignText.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.keepSignText.setVisibility(View.GONE);
                                        }
                                    }
                                    //连续签到天数
                                    signDayConfig = mp.getString("signDayConfig");


                                } catch (JSONException e) {
                                    Log.e("GlobalServiceApi-M点签到配置解析失败", String.valueOf(e.getMessage()));
                                }

                            }
                        }
                    }
                });
    }

    /**
     *
     * 签到
     */
    public final void signIn(String signType) {
        // 请求参数
        SignInApi signIn = new SignInApi();

        // 发起请求
        EasyHttp.post(this)
                .api(signIn)
                .request(new HttpCallbackProxy<HttpData<String>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        super.onHttpSuccess(result);
                        // Shows the server's returned data in a reward toast along with the fixed
                        // success text.
                        ActivityToast.showRewardToast(WelfareFragment.this.getActivity(),result.getData(),"签到成功");
                        // Reloading the check-in list refreshes the button state and, through its
                        // chained loadUserInfo, the point balance.
                        loadCheckInList();
                    }
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        // The failure message from the HTTP layer is shown as a toast.
                        showToast(e.getMessage());
                    }
                });
    }


    /**
     * Reports a granted reward video to the server with the "activity" scene; showRewardVideo
     * calls it with rewardType 1, and success is only logged.
     */
    public final void reportAdReward(String adId, String codeId, int rewardType) {
        GDTAdvertisingApi gdtAdvertisingApi = new GDTAdvertisingApi(adId, codeId, rewardType, "activity");
        // 发起请求
        EasyHttp.post(this)
                .api(gdtAdvertisingApi)
                .request(new HttpCallbackProxy<HttpData<GDTAdvertisingApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<GDTAdvertisingApi.Bean> result) {
                        super.onHttpSuccess(result);
                        Log.i("福利页广告联调" , "获得奖励-请求接口回传");
                    }
                });
    }

    /**
     * 加载激励任务
     */
    public final void loadWelfareTasks() {
        // 请求参数
        WelfareTaskListApi taskListApi = new WelfareTaskListApi();
        // 发起请求
        EasyHttp.post(this)
                .api(taskListApi)
                .request(new HttpCallbackProxy<HttpData<List<WelfareTaskListApi.Bean>>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<List<WelfareTaskListApi.Bean>> result) {
                        super.onHttpSuccess(result);
                        // Groups are matched by taskGroup: "NEW" fills the new-user list, "DAY"
                        // the daily list, and any other group is ignored.
                        if (result.getData() != null) {
                            for (WelfareTaskListApi.Bean beans : result.getData()) {
                                if (beans != null) {
                                    if ("NEW".equals(beans.getTaskGroup())) {
                                        // When every new-user task is done the whole block is
                                        // hidden and its list is not refreshed.
                                        if (beans.isAllComplete()) {
                                            binding.newTaskLayout.setVisibility(View.GONE);
                                        } else {
                                            binding.newTaskLayout.setVisibility(View.VISIBLE);
                                            newTaskList.clear();
                                            newTaskList.addAll(beans.getTaskList());
                                            RecyclerView.Adapter<BaseViewHolder> adapter = new WelfareTaskListAdapter(MyApplication.context, WelfareFragment.this, newTaskList, "NEW", fromMainTab);
                                            binding.newTaskRecycler.setAdapter(adapter);
                                            binding.newTaskRecycler.setLayoutManager(new LinearLayoutManager(MyApplication.context, LinearLayoutManager.VERTICAL, false));
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else if ("DAY".equals(beans.getTaskGroup())) {
                                        // Only daily tasks with a non-null, non-zero Android ad id
                                        // take part in the reward popup check; others just go into
                                        // the list.
                                        for (WelfareTaskListApi.Bean.TaskListBean taskBean : beans.getTaskList()) {
                                            if (taskBean.getExtraInfo().getAndroidAdId() != null && !Integer.valueOf(0).equals(taskBean.getExtraInfo().getAndroidAdId())) {

                                                Log.i("福利页广告联调", "关闭-获得奖励" + rewardPending);
                                                // A completed ad task clears the flag, so a reward
                                                // already paid out never triggers the popup.
                                                if (taskBean.isComplete()) {
                                                    rewardPending = false;
                                                } else {
                                                    if (rewardPending) {// 弹出奖励弹窗
                                                        Log.i("福利页广告联调", "关闭-获得奖励" + rewardPending);
                                                        // The popup cannot be dismissed by tapping outside
                                                        // or dragging, and uses rewardPosId from the last
                                                        // showRewardVideo call.
                                                        new XPopup.Builder(getActivity())
                                                                .dismissOnTouchOutside(Boolean.FALSE)
                                                                .enableDrag(false)
                                                                .asCustom(new WelfareAdvertisingPopup(getActivity(), WelfareFragment.this, rewardPosId))

                                                                .show();
                                                        // Cleared right after showing, so with several
                                                        // unfinished ad tasks the popup shows only once per
                                                        // granted reward.
                                                        rewardPending = false;
                                                    }
                                                }
                                            }

                                        }

                                        // An empty daily task list hides the whole daily block.
                                        if (!Integer.valueOf(0).equals(beans.getTaskList().size())) {
                                            binding.dailyTaskLayout.setVisibility(View.VISIBLE);

                                            // The adapter gets the dayTaskList instance before it
                                            // is refilled; the refill below changes that same
                                            // list, so the adapter sees the new tasks.
                                            RecyclerView.Adapter<BaseViewHolder> adapter = new WelfareTaskListAdapter(MyApplication.context, WelfareFragment.this, dayTaskList, "DAY", fromMainTab);
                                            dayTaskList.clear();
                                            dayTaskList.addAll(beans.getTaskList());
                                            binding.dailyTaskRecycler.setAdapter(adapter);
                                            binding.dailyTaskRecycler.setLayoutManager(new LinearLayoutManager(MyApplication.context, LinearLayoutManager.VERTICAL, false));
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            binding.dailyTaskLayout.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }

                    }
                });

    }

    /**
     * 加载签到列表
     */
    public final void loadCheckInList() {
        // 请求参数
        CheckInListApi checkIn = new CheckInListApi();
        // 发起请求
        EasyHttp.post(this)
                .api(checkIn)
                .request(new HttpCallbackProxy<HttpData<CheckInListApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<CheckInListApi.Bean> result) {
                        super.onHttpSuccess(result);
                        if (null != result.getData()) {
                            //解析连续签到天数
                            int keepSignCount = result.getData().getKeepSignCount();
                            // The label text is six characters before the number, which is why the
                            // colour span starts at index 6.
                            binding.keepSignText.setText("已连续签到 " + keepSignCount + " 天");
                            SpannableStringBuilder spBuilder = new SpannableStringBuilder(binding.keepSignText.getText());
                            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFEA462B"));

                            // The span covers just the digits: a count of 12 has two digits, so it
                            // spans indices 6 to 8 and colours only "12".
                            spBuilder.setSpan(span, 6, String.valueOf(keepSignCount).length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            binding.keepSignText.setText(spBuilder);
                            //todaySign是否已签到
                            boolean todaySign = result.getData().isTodaySign();
                            //获取当天M点数量
                            result.getData().getTodayGive();
                            // Chooses the done or not-done background; the button text comes from
                            // the server either way.
                            if (Boolean.TRUE.equals(todaySign)) {
                                if (!fromMainTab) {
                                    MainActivity activity = (MainActivity) getActivity();
                                }
                                binding.signInButton.setBackgroundResource(R.mipmap.bg_sign_in_done);

                            } else {
                                binding.signInButton.setBackgroundResource(R.mipmap.bg_sign_in);

                            }
                            binding.signInButton.setText(result.getData().getTodayBtnName());
                            List<CheckInListApi.Bean.SignDataListBean> signInList = result.getData().getSignDataList();
                            signDataList.clear();
                            // addAll on a null list from the server throws inside this callback
                            // and stops the steps below it.
                            signDataList.addAll(signInList);

                            RecyclerView.Adapter<BaseViewHolder> adapter = new WelfareSignInAdapter(getContext(), signDataList, result.getData().getTodayDate());
                            binding.signInRecycler.setAdapter(adapter);
                            // A seven-column grid, so fourteen sign-in entries fill two rows.
                            binding.signInRecycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
                            adapter.notifyDataSetChanged();
                            // Chained here, so the balance is fetched only after a check-in list
                            // response with data.
                            loadUserInfo();
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        // 请求参数
        UserinformationApi userInfoApi = new UserinformationApi();
        // 发起请求
        EasyHttp.post(this)
                .api(userInfoApi)
                .request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(null) {

                    @Override
                    public void onHttpSuccess(HttpData<UserinformationApi.Bean> result) {
                        super.onHttpSuccess(result);
                        if (result.getData() != null) {
                            //获取当前M点账户
                            int userMpoint = result.getData().getMpointAccount();
                            // Both the large header and the collapsed top text get the same value,
                            // so whichever the scroll listener shows is current.
                            binding.mpointBalanceText.setText("" + userMpoint);
                            binding.topMpointText.setText("" + userMpoint);

                            //预计解锁集数
                            int unlockNumber = result.getData().getMpointUnlock();
                            // Sets the text even when the episode switch hides it, so turning the
                            // switch on later shows a current value.
                            binding.unlockEpisodeText.setText("预计可解锁" + unlockNumber + "集");
                        }
                    }
                });
    }

    /**
     * 跳转至主界面
     */
    public void openMainPage() {
        // Assumes the host is MainActivity, which throws ClassCastException for any other host; a
        // null activity, such as after detaching, is skipped.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.selectHomeTab();
        }
    }

    /**
     * 播放广告
     */
    public void showRewardVideo(String adPosId) {
        // Stored first so a later reward popup uses this same ad position id.
        this.rewardPosId = adPosId;
        // The loading animation stays until the ad is shown or fails.
        setLoadingVisible(true);

        TTRewardVideo ttRewardVideo = new TTRewardVideo(getActivity(), this.rewardPosId);

        ttRewardVideo.setCallback(new TTRewardVideo.RewardStateCallback() {
            @Override
            public void onRewardGranted(String adId, String codeId) {
                // The flag is set before the server report, so the next task-list load can show
                // the popup even if the report fails.
                WelfareFragment.this.rewardPending = true;
                reportAdReward(adId, codeId, 1);// 请求发放奖励
            }

            @Override
            public void onRewardShown(String adId, String title) {
                setLoadingVisible(false);
            }

            @Override
            public void onRewardClosed(boolean isComplete) {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On a load or display error the loading view is hidden and the error is reported;
                // rewardPending is left unchanged.
                setLoadingVisible(false);

                ErrorReporter.report("<穿山甲>-广告类型:激励视频 异常情况:广告加载或展示过程中出错:" + errorMsg + "Code:" + errorCode);
            }
        });
        // Starts loading the ad; the callbacks above fire later, so nothing after this line can
        // rely on the ad having loaded.
        ttRewardVideo.loadUnlockAd();
    }

    public final void setLoadingVisible(boolean show) {
        if (show) {
            binding.loadingView.setVisibility(View.VISIBLE);                //显示容器
            // The animation file is read from the app's assets on each show.
            binding.loadingView.setPath("assets://load.pag");// 设置素材加载路径，assets目录
            binding.loadingView.setRepeatCount(-1);// 设置无限循环播放
            binding.loadingView.play(); // 开始播放
        } else {
            binding.loadingView.setVisibility(View.GONE);                   //隐藏容器
            // Pausing instead of stopping keeps the animation's state, and it restarts from play()
            // on the next show.
            binding.loadingView.pause(); // 使用 pause() 停止动画
        }
    }

    /**
     * Public setter so code holding this fragment can set or clear the flag that loadWelfareTasks
     * reads.
     */
    public void setRewardPendingFlag(boolean flag) {
        this.rewardPending = flag;
    }

    /** Opens the my-like list, where a welfare task of page type "2" leads. */
    public void jumpToMyLike() {
        // Uses the fragment's startActivity, so the fragment must be attached when this is called.
        startActivity(new Intent(getActivity(), MyLikeListActivity.class));
    }
    
}
