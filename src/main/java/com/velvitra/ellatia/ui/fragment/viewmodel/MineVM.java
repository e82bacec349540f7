/*
 * Supplies the personal-center screen. Each load method requests one piece of user data from
 * MineModel and posts it to its own LiveData. Profile, balance, browsing, chase and like results
 * are also saved as JSON in MMKV so that restoreCache can show them before the network replies. If
 * the profile fails with nothing cached, a network observer sets retryTrigger when the connection
 * returns, and the screen decides what to reload. It also fetches global config and theater
 * labels, handles the logout request, and shows the teen-mode dialog at most once per calendar
 * day.
 */
package com.velvitra.ellatia.ui.fragment.viewmodel;

import app.teenager.dialog.TeenagerOnDialog;


import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.base.utils.NetworkLiveData;
import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.http.api.BalanceApi;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.api.InquireComplainApi;
import com.velvitra.ellatia.http.api.MyLikeEllaTiaApi;
import com.velvitra.ellatia.http.api.NovelHistoryApi;
import com.velvitra.ellatia.http.api.PlayHistoryApi;
import com.velvitra.ellatia.http.api.TheaterInfoApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.bean.LabelBean;
import com.velvitra.ellatia.http.bean.TeenagerConfigBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.SystemPopupReporter;
import com.velvitra.ellatia.ui.fragment.mode.MineModel;
import com.velvitra.ellatia.utils.AppConfigCache;
import com.velvitra.ellatia.utils.DateUtils;
import com.velvitra.ellatia.utils.MmkvUtils;
import com.velvitra.ellatia.utils.JsonUtils;

/**
 * @Description 个人中心的ViewModel
 */
public class MineVM extends BaseViewModel<MineModel> {
    /**
     * True or false according to whether the global config fetch succeeded; the config data itself
     * is not kept here.
     */
    public MutableLiveData<Boolean> globalConfigState = new MutableLiveData<>();
    public MutableLiveData<UserinformationApi.Bean> userInfo = new MutableLiveData<>();
    public MutableLiveData<InquireComplainApi.Bean> inquireComplain = new MutableLiveData<>();
    public MutableLiveData<BalanceApi.Bean> balance = new MutableLiveData<>();
    public MutableLiveData<PlayHistoryApi.DataBean> browsingHistory = new MutableLiveData<>();
    public MutableLiveData<NovelHistoryApi.Bean> novelHistory = new MutableLiveData<>();
    public SingleLiveEvent<Boolean> eventMessage = new SingleLiveEvent<>();
    public MutableLiveData<PlayHistoryApi.DataBean> chaseHistory = new MutableLiveData<>();
    public MutableLiveData<MyLikeEllaTiaApi.DataBean> likeHistory = new MutableLiveData<>();
    /**
     * Set only when loadCoins succeeds; a failure leaves the previous value.
     */
    public MutableLiveData<Long> userCoins = new MutableLiveData<>();
    public MutableLiveData<Boolean> logoutResult = new MutableLiveData<>();
    /**
     * Set to true each time connectivity returns while the network observer is registered;
     * observers decide what to retry.
     */
    public MutableLiveData<Boolean> retryTrigger = new MutableLiveData<>();

    public MineVM(@NonNull Application application) {
        super(application);
        // Assigned here because the observer and loadUserInfo both rely on it.
        networkState = NetworkLiveData.getInstance(application);
    }

    @Override
    public MineModel createRepository() {
        return new MineModel();
    }

    /**
     * 加载全局配置
     */
    public void loadGlobalConfig() {
        GlobalService globalService = new GlobalService();
        // Requests the three config groups as one comma-separated key string, tied to the current
        // lifecycle owner.
        globalService.fetchGlobalConfig("GLOBAL_CONFIG,MEMBER_CONTENT,TEENAGER_CONFIG", getLifecycleOwner(), new Callback<GlobalServiceApi.Bean>() {
            @Override
            public void onSuccess(GlobalServiceApi.Bean data) {
                globalConfigState.setValue(true);
            }

            @Override
            public void onFailure(int code, String message) {
                globalConfigState.setValue(false);
            }


        });
    }

    /**
     * 获取用户个人信息
     */
    public void loadUserInfo() {
        // On success the profile is published, cached under "userInfo", and the reconnect watch is
        // dropped. On failure the watch is started only if no profile is shown yet, which includes
        // one restored from cache, and only if a lifecycle owner exists.
        repository.loadUserInfo(new Callback<UserinformationApi.Bean>() {
            @Override
            public void onSuccess(UserinformationApi.Bean data) {
                userInfo.setValue(data);
                saveToStorage("userInfo", JsonUtils.toJson(data));
                networkState.removeObserver(networkObserver);
            }

            @Override
            public void onFailure(int code, String message) {
                if (userInfo.getValue() == null && null != getLifecycleOwner()) {
                    networkState.observe(getLifecycleOwner(), networkObserver);
                }
            }
        });
    }

    /**
     * Failures are ignored and the last value stays visible.
     */
    public void loadInquireComplain() {
        repository.loadComplaint(new Callback<InquireComplainApi.Bean>() {
            @Override
            public void onSuccess(InquireComplainApi.Bean data) {
                inquireComplain.setValue(data);
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * Cached under "userBalance" for restoreCache; a failure leaves the last balance in place.
     */
    public void loadBalance() {
        repository.loadBalance(new Callback<BalanceApi.Bean>() {
            @Override
            public void onSuccess(BalanceApi.Bean data) {
                balance.setValue(data);
                saveToStorage("userBalance", JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * Unlike balance, a failure clears the value to null, so observers must handle a null list.
     */
    public void loadBrowsingHistory() {
        repository.loadPlayHistory(new Callback<PlayHistoryApi.DataBean>() {
            @Override
            public void onSuccess(PlayHistoryApi.DataBean data) {
                browsingHistory.setValue(data);
                saveToStorage("browsing_history", JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int code, String message) {
                browsingHistory.setValue(null);
            }
        });
    }

    public void loadNovelHistory() {
        repository.loadNovelHistory(new Callback<NovelHistoryApi.Bean>() {
            @Override
            public void onSuccess(NovelHistoryApi.Bean data) {
                novelHistory.setValue(data);
                // Not cached: restoreCache does not restore novel history.
            }

            @Override
            public void onFailure(int code, String message) {
                novelHistory.setValue(null);
            }
        });
    }

    /**
     * Cached under "like_history"; on failure it is set to null in the same way as the other
     * histories.
     */
    public void loadLikeHistory() {
        repository.loadLikeList(new Callback<MyLikeEllaTiaApi.DataBean>() {
            @Override
            public void onSuccess(MyLikeEllaTiaApi.DataBean data) {
                likeHistory.setValue(data);
                saveToStorage("like_history", JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int code, String message) {
                likeHistory.setValue(null);
            }
        });
    }

    /**
     * Reads the collect list but reuses the play-history bean type, and caches it under
     * "chase_history".
     */
    public void loadChaseHistory() {
        repository.loadCollectList(new Callback<PlayHistoryApi.DataBean>() {
            @Override
            public void onSuccess(PlayHistoryApi.DataBean data) {
                chaseHistory.setValue(data);
                saveToStorage("chase_history", JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int code, String message) {
                chaseHistory.setValue(null);
            }
        });
    }

    /**
     * Only onSuccess is overridden, so failures fall to the Callback interface's default
     * onFailure.
     */
    public void loadCoins() {

        repository.loadMessage(new Callback<Long>() {
            @Override
            public void onSuccess(Long data) {
                userCoins.setValue(data);
            }
        });
    }


    public NetworkLiveData networkState;

    public Observer networkObserver = new Observer() {

        @Override
        public void onChanged(Object o) {
            handleNetworkChange((Boolean) o);
        }

        private void handleNetworkChange(Boolean isConnected) {
            // Disconnect notices are ignored; only a reconnect triggers a retry.
            if (!isConnected) {
                return;
            }
            retryTrigger.setValue(true);
        }
    };

    /**
     * Final so that every cached value goes through the same MMKV string write; the keys used must
     * match those read in restoreCache.
     */
    public final void saveToStorage(String key, String json) {
        MmkvUtils.putString(key, json);
    }

    /**
     * Reads the five keys that the load methods write and publishes them synchronously. It should
     * run before the network loads so that fresher results overwrite the cached ones.
     */
    public void restoreCache() {
        String userInfoCache = MmkvUtils.getString("userInfo", "");
        String userBalanceCache = MmkvUtils.getString("userBalance", "");
        String browsingHistoryCache = MmkvUtils.getString("browsing_history", "");
        String chaseHistoryCache = MmkvUtils.getString("chase_history", "");
        String likeHistoryCache = MmkvUtils.getString("like_history", "");

        userInfo.setValue(JsonUtils.fromJson(userInfoCache, UserinformationApi.Bean.class));
        balance.setValue(JsonUtils.fromJson(userBalanceCache, BalanceApi.Bean.class));
        browsingHistory.setValue(JsonUtils.fromJson(browsingHistoryCache, PlayHistoryApi.DataBean.class));
        chaseHistory.setValue(JsonUtils.fromJson(chaseHistoryCache, PlayHistoryApi.DataBean.class));
        likeHistory.setValue(JsonUtils.fromJson(likeHistoryCache, MyLikeEllaTiaApi.DataBean.class));

    }

    /**
     * Bypasses the repository and posts the labels request directly with EasyHttp, mapping the
     * reply onto the caller's Callback.
     */
    public void loadTheaterLabels(Callback<LabelBean> listener) {
        EasyHttp.post(getLifecycleOwner())
                .api(new TheaterInfoApi())
                .request(new HttpCallbackProxy<HttpData<LabelBean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<LabelBean> result) {
                        super.onHttpSuccess(result);
                        if (result != null) {
                            // Success requires code 200 and non-null data; any other code, or 200
                            // with null data, is reported with the server's code and message.
                            if (200 == result.getCode() && result.getData() != null) {
                                listener.onSuccess(result.getData());
                            } else {
                                listener.onFailure(result.getCode(), result.getMessage());
                            }
                        } else {
                            // A null envelope and a transport exception both use code -1; only the
                            // exception supplies a message.
                            listener.onFailure(-1, null);
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        listener.onFailure(-1, e.getMessage());
                    }
                });
    }

    /**
     * logoutResult reflects only whether the repository's markMessagesRead request succeeded.
     */
    public void logout() {
        repository.markMessagesRead(new Callback<>() {
            @Override
            public void onSuccess(Object data) {
                logoutResult.setValue(true);
            }

            @Override
            public void onFailure(int code, String message) {
                logoutResult.setValue(false);
            }
        });
    }

    public void showTeenagerDialog(FragmentActivity activity) {

        // With no stored time, the default lies a day and ten seconds (86,410,000 ms) before now,
        // which falls on an earlier day, so the dialog can show on first use.
        long lastTeenagerTime = MmkvUtils.getLong("lastTeenagerTime", System.currentTimeMillis() - 24 * 60 * 60 * 1000L - 10 * 1000);
        if (DateUtils.isSameDay(lastTeenagerTime)) {
            return;
        }
        TeenagerConfigBean teenagerConfigBean = AppConfigCache.getTeenagerConfig();
        // Only an explicit popSwitch of 0 suppresses the dialog; a missing config still lets it
        // show.
        if (teenagerConfigBean != null && teenagerConfigBean.getPopSwitch() == 0) {
            return;
        }
        TeenagerOnDialog teenagerOnDialog = new TeenagerOnDialog(activity);
        teenagerOnDialog.show();
        SystemPopupReporter.reportTeenModeExposure();
        // Callbacks are attached after show(); the open choice also dismisses the dialog, while
        // the other two only report the click.
        teenagerOnDialog.setCallbacks(
                (open) -> onTeenagerOpen(teenagerOnDialog, open),
                (ignored) -> onTeenagerKnown(ignored),
                (ignored) -> onTeenagerClose(ignored)
        );

        // The time is stored as soon as the dialog appears, whatever the user picks, which limits
        // the dialog to once per day.
        MmkvUtils.putLong("lastTeenagerTime", System.currentTimeMillis());
    }

    /**
     * The boolean argument is ignored; the dialog is dismissed and the open click is reported.
     */
    private static void onTeenagerOpen(TeenagerOnDialog teenagerOnDialog, boolean aBoolean) {
        teenagerOnDialog.dismiss();
        SensorEventReporter.trackPopupElementClick("青少年模式弹窗", "点击进入", "开启青少年模式");

    }

    /**
     * Reports the acknowledge button click; the dialog is not dismissed here.
     */
    private static void onTeenagerKnown(boolean aBoolean) {
        SensorEventReporter.trackPopupElementClick("青少年模式弹窗", "我知道了", "我知道了");
    }

    /**
     * Reports the close click; the dialog is not dismissed here.
     */
    private static void onTeenagerClose(boolean aBoolean) {
        SensorEventReporter.trackPopupElementClick("青少年模式弹窗", "关闭", "关闭");
    }

}
