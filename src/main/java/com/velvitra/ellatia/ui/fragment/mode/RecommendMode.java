/*
 * Requests for the recommend page, plus a merge of the sign-task and home-popup requests.
 * prepareSignTask and prepareHomePagePop must both run before loadMergedSignAndHome, because
 * mergeSources zips the two fields they set. Each prepared Observable emits exactly one bean and
 * completes, whether the request succeeds or fails, so the zip always yields one
 * MergeSignAndHomePageBean. That bean reaches the listener on the main thread. The other methods
 * are single POSTs whose payloads HttpResultProxy unwraps into the caller's callback.
 */
package com.velvitra.ellatia.ui.fragment.mode;

import android.util.Log;

import com.hjq.http.EasyHttp;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.BingWatchApi;
import com.velvitra.ellatia.http.api.GetSignInTaskApi;
import com.velvitra.ellatia.http.api.HomePagePopApi;
import com.velvitra.ellatia.http.api.PageuerySkitsApi;
import com.velvitra.ellatia.http.api.ShowSignTaskApi;
import com.velvitra.ellatia.http.api.UnBingWatchApi;
import com.velvitra.ellatia.http.bean.MergeSignAndHomePageBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.velvitra.ellatia.utils.EmptyChecker;

public class RecommendMode extends BaseRepository {

    /**
     * Both fields stay null until their prepare method runs, and each prepare call replaces the
     * previous Observable.
     */
    public Observable<ShowSignTaskApi.Bean> signTaskObservable;
    public Observable<HomePagePopApi.Bean> homePagePopObservable;

    public void loadSkits(int pageNo, String channel, Callback listener) {
        createPostRequest(new PageuerySkitsApi(pageNo, channel))
                .request(new HttpResultProxy<HttpData<PageuerySkitsApi.Bean>, PageuerySkitsApi.Bean>(listener) {});
    }

    public void bindWatch(String activationCode, Callback listener) {
        createPostRequest(new BingWatchApi(activationCode))
                .request(new HttpResultProxy<HttpData<String>, String>(listener) {});
    }

    public void unbindWatch(String unbindCode, Callback listener) {
        createPostRequest(new UnBingWatchApi(unbindCode))
                .request(new HttpResultProxy<HttpData<UnBingWatchApi.Bean>, UnBingWatchApi.Bean>(listener) {});
    }

    /**
     * Observable.create defers the work, so nothing is sent here. Each subscription runs subscribe
     * and sends a new request. With checkStatus false, it emits a blank Bean without any network
     * call.
     */
    public void prepareSignTask(boolean checkStatus) {
        signTaskObservable = Observable.create(new ObservableOnSubscribe<ShowSignTaskApi.Bean>() {
            @Override
            public void subscribe(ObservableEmitter<ShowSignTaskApi.Bean> emitter){
                if (!checkStatus) {

                    emitter.onNext(new ShowSignTaskApi.Bean());
                    emitter.onComplete();

                    return;
                }


                // The getSignTask tag matches the cancel at the start of mergeSources.
                createPostRequest(new ShowSignTaskApi())
                        .tag("getSignTask")
                        .request(new HttpResultProxy<HttpData<ShowSignTaskApi.Bean>, ShowSignTaskApi.Bean>(new Callback() {
                            @Override
                            public void onSuccess(Object result) {
                                ShowSignTaskApi.Bean bean = (ShowSignTaskApi.Bean) result;
                                // A bean that EmptyChecker.isEmpty judges empty is replaced by a
                                // new Bean, so zip never gets null. Every path emits exactly once
                                // and then completes.
                                emitter.onNext(EmptyChecker.isEmpty(bean) ? new ShowSignTaskApi.Bean() : bean);
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                // A failure emits a blank Bean rather than calling onError, so the
                                // zip still completes. The failure code and message are dropped.
                                emitter.onNext(new ShowSignTaskApi.Bean());
                                emitter.onComplete();
                            }
                        }) {});
            }
        });
    }

    /**
     * Same pattern as prepareSignTask for the home-page popup, tagged getHomePagePop.
     */
    public void prepareHomePagePop(boolean checkStatus) {
        homePagePopObservable = Observable.create(new ObservableOnSubscribe<HomePagePopApi.Bean>() {
            @Override
            public void subscribe(ObservableEmitter<HomePagePopApi.Bean> emitter) {
                if (!checkStatus) {
                    emitter.onNext(new HomePagePopApi.Bean());
                    emitter.onComplete();
                    return;
                }


                createPostRequest(new HomePagePopApi())
                        .tag("getHomePagePop")
                        .request(new HttpResultProxy<HttpData<HomePagePopApi.Bean>, HomePagePopApi.Bean>(new Callback() {
                            @Override
                            public void onSuccess(Object result) {
                                HomePagePopApi.Bean bean = (HomePagePopApi.Bean) result;
                                // Empty beans are replaced exactly as in the sign-task success
                                // path.
                                emitter.onNext(EmptyChecker.isEmpty(bean) ? new HomePagePopApi.Bean() : bean);
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                emitter.onNext(new HomePagePopApi.Bean());
                                emitter.onComplete();
                            }
                        }){});
            }
        });
    }

    public void loadMergedSignAndHome(Callback<MergeSignAndHomePageBean> listener) {

        // Only onNext reaches the caller. onError only logs, so the listener gets no failure call.
        Observer<MergeSignAndHomePageBean> merger = new Observer<MergeSignAndHomePageBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MergeSignAndHomePageBean mergeSignAndHomePageBean) {

                listener.onSuccess(mergeSignAndHomePageBean);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("接口合并失败", " " + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };


        // subscribeOn(io) runs both subscribe bodies, and so starts both requests, off the main
        // thread. observeOn moves the merged result back to the main thread.
        mergeSources()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(merger);
    }


    public Observable mergeSources() {

        // Cancels requests still pending under these tags before the new zip is built. New
        // requests are created only later, on subscription, so this cancel does not touch them.
        EasyHttp.cancel("getHomePagePop");
        EasyHttp.cancel("getSignTask");
        // zip waits for one item from each source. If the sign task fails and the popup succeeds,
        // the listener gets (blank sign bean, popup bean). RxJava rejects null sources here, so
        // both prepare calls must come first.
        return Observable.zip(
                signTaskObservable,
                homePagePopObservable,
                (showSignTaskApiBean, homePageBean) -> {

                    return new MergeSignAndHomePageBean(showSignTaskApiBean, homePageBean);
                }
        );
    }

    /**
     * A single POST whose GetSignInTaskApi.Bean payload HttpResultProxy unwraps into the callback.
     */
    public void loadSignInTask(Callback listener) {
        createPostRequest(new GetSignInTaskApi())
                .request(new HttpResultProxy<HttpData<GetSignInTaskApi.Bean>, GetSignInTaskApi.Bean>(listener) {});
    }
}
