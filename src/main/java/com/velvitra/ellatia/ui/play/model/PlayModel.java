/*
 * Repository behind the playback screen. Most methods wrap one POST request, built from their
 * arguments, in an HttpResultProxy that reports to the caller's Callback, and many attach string
 * tags so EasyHttp.cancel can stop them in groups. Task and all-unlock status are also loaded as a
 * pair: createTasksObservable and createUnlockObservable store cold RxJava observables in public
 * fields, combinedTasks zips them into a MergeTaskAndUnlockBean, and refreshTasks subscribes and
 * delivers it. The two create methods must run before combinedTasks, and each subscription issues
 * the requests again. toDays, toAdConfigBean and filterEpisodes reshape data without any request.
 */
package com.velvitra.ellatia.ui.play.model;

import ad.config.AdPosition;

import android.util.Log;

import com.hjq.http.EasyHttp;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.ADViewingUnlockApi;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.api.AllUnlockDetainmentReportApi;
import com.velvitra.ellatia.http.api.AllUnlockRetryApi;
import com.velvitra.ellatia.http.api.AllUnlockStatusApi;
import com.velvitra.ellatia.http.api.AppStoreScoreApi;
import com.velvitra.ellatia.http.api.BingWatchApi;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.ExplanatoryEpisodeApi;
import com.velvitra.ellatia.http.api.FreeAdApi;
import com.velvitra.ellatia.http.api.GetAddUpdateGiftApi;
import com.velvitra.ellatia.http.api.GetSignInTaskApi;
import com.velvitra.ellatia.http.api.MpointUnLockApi;
import com.velvitra.ellatia.http.api.QueryActivityApi;
import com.velvitra.ellatia.http.api.ReportExtraGiftApi;
import com.velvitra.ellatia.http.api.ReportTaskProgressApi;
import com.velvitra.ellatia.http.api.SimulcastHistoryApi;
import com.velvitra.ellatia.http.api.TaskListApi;
import com.velvitra.ellatia.http.api.TopUpApi;
import com.velvitra.ellatia.http.api.UnBingWatchApi;
import com.velvitra.ellatia.http.api.UnlockProgressApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.api.WatchEpisodeApi;
import com.velvitra.ellatia.http.bean.MergeTaskAndUnlockBean;
import com.velvitra.ellatia.http.bean.PaymentBean;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.sensors.bean.AdInfo;
import com.velvitra.ellatia.utils.EmptyChecker;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the two observable fields an instance holds only fixed tag literals, so requests from
 * different instances share the same tag names.
 */
public class PlayModel extends BaseRepository {


    // 请求的作用域名称
    public final String topUpTag = "topUp";
    /**
     * In this class topUp uses topUpTag and queryActivity uses this one; cancelAllRequests cancels
     * both.
     */
    public final String topUpActivityTag = "topUpActivity";
    public final String pointUnlockTag = "pointUnlock";
    public final String coinsUnlockTag = "coinsUnlock";
    /**
     * The detail, episodeList, collect and cancelCollect tags (loadDetails, loadWatchEpisodes,
     * bindWatch, unbindWatch) are not among those cancelAllRequests cancels.
     */
    public final String detailTag = "detail";
    public final String episodeListTag = "episodeList";
    /**
     * Marks loadWatchEpisodesByList; because it differs from episodeListTag, cancelling it in
     * cancelAllRequests leaves loadWatchEpisodes running.
     */
    public final String episodeList1Tag = "episodeList1";
    public final String adUnlockTag = "adUnlock";
    public final String collectTag = "collect";
    public final String cancelCollectTag = "cancelCollect";
    /**
     * tasksTag and allUnlockTag mark the requests made inside the two zipped observables;
     * combinedTasks cancels both before building a new zip.
     */
    public final String tasksTag = "tasks";
    public final String allUnlockTag = "all_unlock";

    public final String userAccountTag = "userAccount";


    public void loadSimulcastHistory(long seasonId, long episodePartId, long simulcastId, long simulcastChapterId, String episodeName, int positionMs, boolean isFinish, int durationMs, Callback callback) {

        createPostRequest(new SimulcastHistoryApi(seasonId, episodePartId, simulcastId, simulcastChapterId, episodeName, positionMs, isFinish, durationMs))
                .request(new HttpResultProxy<HttpData<String>, String>(callback){

                });

    }

    //应用商店好评
    public void loadAppStoreScore(Callback callback) {

        createPostRequest(new AppStoreScoreApi())
                .request(new HttpResultProxy<HttpData<Boolean>, Boolean>(callback){

                });

    }



    // 合并任务和已解锁
    public Observable tasksObservable;
    /**
     * Both fields stay null until createTasksObservable and createUnlockObservable assign them.
     * Each is cold: every subscription runs its create lambda again and sends a new request.
     */
    public Observable unlockObservable;

    public void topUp(String rechargeMoneyId, Callback callback) {

        // Tagged topUpTag, so cancelAllRequests stops a top-up that is still in flight.
        createPostRequest(new TopUpApi(rechargeMoneyId))
                .tag(topUpTag)
                .request(new HttpResultProxy<HttpData<PaymentBean>, PaymentBean>(callback) {

                });

    }

    public void loadUnlockProgress(String adId, String dramaId, Callback callback) {

        // The payload is typed as AllUnlockStatusApi.Bean, as in loadAllUnlockStatus and
        // retryAllUnlock, so callers of all three get the same Bean type.
        createPostRequest(new UnlockProgressApi(adId, dramaId)).request(new HttpResultProxy<HttpData<AllUnlockStatusApi.Bean>, AllUnlockStatusApi.Bean>(callback) {

        });

    }

    public void reportExtraGift(String dramaId, int favoritesType, String episodeNo, int action, Callback callback) {

        // The payload is typed GetAddUpdateGiftApi.Bean, the same type addUpdateGift returns.
        createPostRequest(new ReportExtraGiftApi(dramaId, favoritesType, episodeNo, action))
                .request(new HttpResultProxy<HttpData<GetAddUpdateGiftApi.Bean>, GetAddUpdateGiftApi.Bean>(callback){

                });

    }

    public void loadUserInfo(Callback callback) {

        // Tagged userAccountTag, so cancelAllRequests can stop this request, unlike the untagged
        // loadUserInfo in the dialog repositories.
        createPostRequest(new UserinformationApi())
                .tag(userAccountTag)
                .request(new HttpResultProxy<HttpData<UserinformationApi.Bean>, UserinformationApi.Bean>(callback){

                });

    }

    public Observable combinedTasks() {

        // Cancelling happens when this method is called, before anything subscribes, and stops
        // earlier task and unlock requests still running under these tags.
        EasyHttp.cancel(tasksTag);
        EasyHttp.cancel(allUnlockTag);
        // zip pairs the first item from each source. Every callback branch of both sources emits
        // one item and completes, so the merged observable emits one MergeTaskAndUnlockBean. A
        // null field, left because its create method was not called, makes zip throw
        // NullPointerException.
        return Observable.zip(tasksObservable, unlockObservable, (BiFunction<List<TaskListApi.Bean>, AllUnlockStatusApi.Bean, MergeTaskAndUnlockBean>) (tasks, unlock) -> new MergeTaskAndUnlockBean(tasks, unlock));

    }


    public void loadAdViewingUnlock(int supportIncludingEpisodes, String dramaId, String episodeNo, String adId, String adFromToken, Callback callback) {

        // Long.parseLong runs before the request is built, so a dramaId that is not a decimal long
        // throws NumberFormatException and nothing is sent.
        createPostRequest(new ADViewingUnlockApi(Long.parseLong(dramaId), supportIncludingEpisodes, episodeNo, adId, adFromToken))
                .tag(adUnlockTag)
                .request(new HttpResultProxy<HttpData<List<ADViewingUnlockApi.Bean>>, List<ADViewingUnlockApi.Bean>>(callback) {

                });

    }

    public void reportAllUnlockDetainment(String id, Callback callback) {

        createPostRequest(new AllUnlockDetainmentReportApi(id))
                .request(new HttpResultProxy<HttpData<Object>, Object>(callback){

                });

    }

    public void retryAllUnlock(String id, String dramaId, int adCount, String adFrom, Callback callback) {

        createPostRequest(new AllUnlockRetryApi(id, dramaId,adCount, adFrom))
                .request(new HttpResultProxy<HttpData<AllUnlockStatusApi.Bean>, AllUnlockStatusApi.Bean>(callback){

                });

    }

    public void unbindWatch(String id, Callback callback) {

        createPostRequest(new UnBingWatchApi(id))
                .tag(cancelCollectTag)
                .request(new HttpResultProxy<HttpData<UnBingWatchApi.Bean>, UnBingWatchApi.Bean>(callback){

                });

    }


    /**
     * Cancels requests under seven tags: userAccount, topUp, topUpActivity, pointUnlock,
     * coinsUnlock, episodeList1 and adUnlock. The task and unlock tags are cancelled by
     * combinedTasks instead.
     */
    public void cancelAllRequests() {
        EasyHttp.cancel(userAccountTag);
        EasyHttp.cancel(topUpTag);
        EasyHttp.cancel(topUpActivityTag);
        EasyHttp.cancel(pointUnlockTag);
        EasyHttp.cancel(coinsUnlockTag);
        EasyHttp.cancel(episodeList1Tag);
        EasyHttp.cancel(adUnlockTag);
    }

    public void loadAllUnlockStatus(String dramaId, Callback callback) {

        // Sends the same AllUnlockStatusApi request as createUnlockObservable, but untagged and
        // straight to the Callback, without swapping in a default Bean.
        createPostRequest(new AllUnlockStatusApi(AdPosition.AD_POSITION_ALL_UNLOCK.getCode(),dramaId)).request(new HttpResultProxy<HttpData<AllUnlockStatusApi.Bean>, AllUnlockStatusApi.Bean>(callback) {

        });

    }

    public void bindWatch(String id, Callback callback) {

        createPostRequest(new BingWatchApi(id))
                .tag(collectTag)
                .request(new HttpResultProxy<HttpData<String>, String>(callback){

                });

    }

    /**
     * Values up to 24 come back unchanged; larger values are divided by 24 with integer
     * truncation, e.g. 20 returns 20 and 50 returns 2.
     */
    public int toDays(int expiryDays) {

        if (expiryDays <= 24) {

            return expiryDays;

        }

        // 超过 24 时除以 24
        int hours = expiryDays / 24;


        return hours;
    }


    public void loadDetails(String id, String activityId, List bookId, Callback callback) {

        createPostRequest(new DetailsApi(id,activityId,bookId))
                .tag(detailTag)
                .request(new HttpResultProxy<HttpData<DetailsApi.Bean>, DetailsApi.Bean>(callback) {

                });

    }

    public void loadWatchEpisodes(String dramaId, int limit, Callback callback) {

        // Shares the fixed arguments 1 and 1000 with loadWatchEpisodesByList; the two differ only
        // in the int limit versus a list of episode numbers, and in their tags.
        createPostRequest(new WatchEpisodeApi(dramaId, 1, 1000, limit))
                .tag(episodeListTag)
                .request(new HttpResultProxy<HttpData<WatchEpisodeBean>, WatchEpisodeBean>(callback) {

                });

    }

    public void loadWatchEpisodesByList(String dramaId, ArrayList episodeNos, Callback callback) {

        createPostRequest(new WatchEpisodeApi(dramaId, 1, 1000, episodeNos))
                .tag(episodeList1Tag)
                .request(new HttpResultProxy<HttpData<WatchEpisodeBean>, WatchEpisodeBean>(callback) {

                });

    }

    public void loadFreeAd(String id, Callback callback) {

        createPostRequest(new FreeAdApi(id))
                .request(new HttpResultProxy<HttpData<AdConfigApi.AdConfigBean>, AdConfigApi.AdConfigBean>(callback) {

                });

    }

    public void addUpdateGift(String id, Callback callback) {

        createPostRequest(new GetAddUpdateGiftApi(id))
                .request(new HttpResultProxy<HttpData<GetAddUpdateGiftApi.Bean>, GetAddUpdateGiftApi.Bean>(callback){

                });

    }


    /**
     * Always returns a new bean, never null; a null adInfo yields a bean with no fields set.
     */
    public AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean toAdConfigBean(AdInfo adInfo) {


        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean configBean = new AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean();

        if (adInfo != null) {

            configBean.setGroupId(adInfo.e_tactics_group_id);//投放策略id（广告分组id）
            configBean.setGroupName(adInfo.e_tactics_group_name);//投放策略分组名称
            configBean.setStrategyId(adInfo.e_tactics_id);//投放策略id
            configBean.setStrategyName(adInfo.e_tactics_name);//投放策略名称
            configBean.setAdPositionId(adInfo.e_otype_id);//广告位id
            configBean.setAdPositionName(adInfo.e_otype_name);//广告位名称
            configBean.setE_ad_id(adInfo.e_ad_id);//广告id
            configBean.setE_ad_name(adInfo.e_ad_name);//广告名称
            configBean.setE_book_id(adInfo.e_book_id);//关联内容id
            configBean.setE_book_name(adInfo.e_book_name);//关联内容name
            configBean.setE_otype_pos(adInfo.e_otype_pos);//广告位位置

        }


        return configBean;
    }

    public void loadSignInTask(Callback callback) {

        createPostRequest(new GetSignInTaskApi())
                .request(new HttpResultProxy<HttpData<GetSignInTaskApi.Bean>, GetSignInTaskApi.Bean>(callback){

                });

    }

    /**
     * Returns at most limit records, starting at the one whose episode number equals
     * startEpisodeNo. For episodes 1 to 10 with startEpisodeNo 4 and limit 3, it returns episodes
     * 4, 5 and 6. It returns an empty list when no episode matches or when limit is zero or less.
     * A null records list throws NullPointerException.
     */
    public ArrayList filterEpisodes(int limit, int startEpisodeNo, List<WatchEpisodeBean.RecordsBean> records) {

        //筛选
        ArrayList recordList = new ArrayList<>();
        int anchorIndex = -1;
        // The loop does not stop at a match, so if episode numbers repeat, the last matching index
        // becomes the anchor.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getEpisodeNo() == startEpisodeNo) {
                anchorIndex = i;
            }
        }
        if (anchorIndex != -1) {//获取当前选中的集
            // Clamps at the end of the list: anchor 8 with limit 10 in a list of 10 gives end 10,
            // so only indices 8 and 9 are copied.
            int end = Math.min(anchorIndex + limit, records.size());
            for (int i = anchorIndex; i < end; i++) {
                recordList.add(records.get(i));
            }
        }

        return recordList;
    }

    /**
     * The two flags are captured when the observable is created, not at subscription. Only when
     * both are true does subscribing send a tagged TaskListApi request; otherwise it emits an
     * empty list at once.
     */
    public void createTasksObservable( boolean isNewbieTask, boolean isTopUpActivity) {


        this.tasksObservable = Observable.create(emitter -> {

            // 如果所有需要的条件均为true
            if (isNewbieTask && isTopUpActivity) {

                createPostRequest(new TaskListApi())
                        .tag(tasksTag)
                        .request(new HttpResultProxy<HttpData<List<TaskListApi.Bean>>, List<TaskListApi.Bean>>(new Callback<List<TaskListApi.Bean>>() {
                            @Override
                            public void onSuccess(List<TaskListApi.Bean> data) {

                                emitter.onNext(data);
                                emitter.onComplete();

                            }

                            @Override
                            public void onFailure(int code, String message) {

                                // A failure becomes an empty list rather than an error, so the zip
                                // in combinedTasks still emits.
                                List<TaskListApi.Bean> list = new ArrayList<>();
                                emitter.onNext(list);
                                emitter.onComplete();

                            }
                        }){

                        });
            } else {

                List<TaskListApi.Bean> emptyTaskList = new ArrayList<>();
                emitter.onNext(emptyTaskList);
                emitter.onComplete();

            }
        });

    }





    public void loadExplanatoryEpisode(String dramaId, String episodeId, int action, Callback callback) {


        // Tagged coinsUnlockTag, so cancelAllRequests stops it.
        createPostRequest(new ExplanatoryEpisodeApi(dramaId, episodeId, action)).tag(coinsUnlockTag).request(new HttpResultProxy<HttpData<ExplanatoryEpisodeApi.Bean>, ExplanatoryEpisodeApi.Bean>(callback) {

        });


    }

    public void mpointUnlock(String episodeId, String dramaId, int adCount, Callback callback) {

        // Tagged pointUnlockTag, so cancelAllRequests stops it.
        createPostRequest(new MpointUnLockApi(episodeId, dramaId, adCount)).tag(pointUnlockTag).request(new HttpResultProxy<HttpData<String>, String>(callback) {

        });

    }


    public void refreshTasks(Callback callback) {

        // The zip subscribes to both sources on an io thread, so the requests are set up there;
        // the merged result is delivered on the Android main thread.
        combinedTasks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MergeTaskAndUnlockBean>() {




                    // The Disposable is not kept, so this subscription cannot be disposed from
                    // here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MergeTaskAndUnlockBean mergeTaskAndUnlockBean) {
                        callback.onSuccess(mergeTaskAndUnlockBean);

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors are only logged; the caller's Callback is not told about them.
                        Log.e("任务刷新失败", " " + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void queryActivity(String packageId,Callback callback) {

        // Tagged topUpActivityTag, so cancelAllRequests stops it.
        createPostRequest(new QueryActivityApi(packageId))
                .tag(topUpActivityTag)
                .request(new HttpResultProxy<HttpData<QueryActivityApi.Bean>, QueryActivityApi.Bean>(callback){

                });

    }

    public void createUnlockObservable(String id) {

        // Unlike the tasks observable, no condition guards this one: every subscription sends the
        // tagged AllUnlockStatusApi request for the id given here.
        unlockObservable = Observable.create(emitter -> {

            createPostRequest(new AllUnlockStatusApi(AdPosition.AD_POSITION_ALL_UNLOCK.getCode(), id))
                    .tag(allUnlockTag)
                    .request(new HttpResultProxy<HttpData<AllUnlockStatusApi.Bean>, AllUnlockStatusApi.Bean>(new Callback<AllUnlockStatusApi.Bean>() {


                        @Override
                        public void onSuccess(AllUnlockStatusApi.Bean data) {

                            // When EmptyChecker.isEmpty2 flags the data, a new Bean is emitted
                            // instead, so the zip still gets one value; failures below do the
                            // same.
                            emitter.onNext(EmptyChecker.isEmpty2(data) ? new AllUnlockStatusApi.Bean() : data);
                            emitter.onComplete();

                        }

                        @Override
                        public void onFailure(int code, String message) {

                            AllUnlockStatusApi.Bean newBean = new AllUnlockStatusApi.Bean();

                            emitter.onNext(newBean);
                            emitter.onComplete();

                        }

                    }){

                    });

        });

    }

    public void reportTaskProgress(String id, String extra, Callback callback) {

        // The id and extra values are forwarded as received, with no tag, so no method here
        // cancels this request.
        createPostRequest(new ReportTaskProgressApi(id, extra))
                .request(new HttpResultProxy<HttpData<ReportTaskProgressApi.Bean>, ReportTaskProgressApi.Bean>(callback){

                });

    }
}
