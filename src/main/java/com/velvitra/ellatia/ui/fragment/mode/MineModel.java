/*
 * Requests for the user's own page: complaints, balance, profile, liked items, novel and play
 * history, favourites and messages. Most methods send an EasyHttp POST with an inline
 * HttpCallbackProxy and apply the same check: only code 200 with non-null data reaches onSuccess.
 * Every other outcome reaches onFailure, with the server code or -1. loadMessage and
 * markMessagesRead instead use createPostRequest with the shared HttpResultProxy. Each call sends
 * its own request and the methods share no state.
 */
package com.velvitra.ellatia.ui.fragment.mode;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.PostRequest;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.BalanceApi;
import com.velvitra.ellatia.http.api.InquireComplainApi;
import com.velvitra.ellatia.http.api.MessageApi;
import com.velvitra.ellatia.http.api.MyCollectListApi;
import com.velvitra.ellatia.http.api.MyLikeEllaTiaApi;
import com.velvitra.ellatia.http.api.NovelHistoryApi;
import com.velvitra.ellatia.http.api.PlayHistoryApi;
import com.velvitra.ellatia.http.api.UpdateUnReadMsgApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class MineModel extends BaseRepository {

    /**
     * Result mapping, used alike by every inline callback here: code 200 with data calls
     * onSuccess(data). Code 500 calls onFailure(500, message). A null body calls onFailure(-1,
     * null). A transport exception calls onFailure(-1, exception message).
     */
    public void loadComplaint(Callback listener) {
        EasyHttp.post(getLifecycleOwner())
                .api(new InquireComplainApi())
                .request(new HttpCallbackProxy<HttpData<InquireComplainApi.Bean>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        // The code -1 marks a request that never produced a server response, which
                        // sets it apart from the codes the server returns.
                        listener.onFailure(-1, e.getMessage());
                    }

                    @Override
                    public void onHttpSuccess(HttpData<InquireComplainApi.Bean> result) {
                        super.onHttpSuccess(result);
                        if(result != null){
                            // Both conditions must hold. A 200 with null data goes to onFailure
                            // with code 200 and the server's message.
                            if(200 == result.getCode() && result.getData() != null){
                                listener.onSuccess(result.getData());
                            }else{
                                listener.onFailure(result.getCode(), result.getMessage());
                            }
                        }else{
                            listener.onFailure(-1, null);
                        }

                    }

                });
    }



       /**
        * Same mapping as loadComplaint; a successful call delivers BalanceApi.Bean.
        */
       public void  loadBalance(Callback listener ){
        EasyHttp.post(getLifecycleOwner())
                .api(new BalanceApi())
                .request(new HttpCallbackProxy<HttpData<BalanceApi.Bean>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        listener.onFailure(-1, e.getMessage());

                    }
                    @Override
                    public void onHttpSuccess(HttpData<BalanceApi.Bean> result){
                        super.onHttpSuccess(result);
                        if(result != null){
                            if(200 == result.getCode() && result.getData() != null){
                                listener.onSuccess(result.getData());
                            }else{
                                listener.onFailure(result.getCode(), result.getMessage());
                            }
                        }else{
                            listener.onFailure(-1, null);
                        }

                    }
                });
    }

    /**
     * Same mapping; a successful call delivers UserinformationApi.Bean.
     */
    public void  loadUserInfo(Callback listener ){
        EasyHttp.post(getLifecycleOwner())
                .api(new UserinformationApi())
                .request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        listener.onFailure(-1, e.getMessage());

                    }
                    @Override
                    public void onHttpSuccess(HttpData<UserinformationApi.Bean> result){
                        super.onHttpSuccess(result);
                        if(result != null){
                            if(200 == result.getCode() && result.getData() != null){
                                listener.onSuccess(result.getData());
                            }else{
                                listener.onFailure(result.getCode(), result.getMessage());
                            }
                        }else{
                            listener.onFailure(-1, null);
                        }

                    }
                });
    }

    public void  loadLikeList(Callback listener ){
        // Both constructor arguments are fixed, so every call sends the same request. The same
        // pair is used by the history and collect calls.
        EasyHttp.post(getLifecycleOwner()).api(new MyLikeEllaTiaApi(11, 0))
                .request(new HttpCallbackProxy<HttpData<MyLikeEllaTiaApi.DataBean>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        listener.onFailure(-1, e.getMessage());
                    }
                    @Override
                    public void onHttpSuccess(HttpData<MyLikeEllaTiaApi.DataBean> result){
                        super.onHttpSuccess(result);
                        if(result != null){
                            if(200 == result.getCode() && result.getData() != null){
                                listener.onSuccess(result.getData());
                            }else{
                                listener.onFailure(result.getCode(), result.getMessage());
                            }
                        }else{
                            listener.onFailure(-1, null);
                        }

                    }

                });
    }

    public void  loadNovelHistory(Callback listener ){
        // Same fixed arguments and same mapping; a successful call delivers NovelHistoryApi.Bean.
        EasyHttp.post(getLifecycleOwner()).api(new NovelHistoryApi(11, 0))
                .request(new HttpCallbackProxy<HttpData<NovelHistoryApi.Bean>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        listener.onFailure(-1, e.getMessage());
                    }
                    @Override
                    public void onHttpSuccess(HttpData<NovelHistoryApi.Bean> result){
                        super.onHttpSuccess(result);
                        if(result != null){
                            if(200 == result.getCode() && result.getData() != null){
                                listener.onSuccess(result.getData());
                            }else{
                                listener.onFailure(result.getCode(), result.getMessage());
                            }
                        }else{
                            listener.onFailure(-1, null);
                        }

                    }

                });
    }

    public void  loadPlayHistory(Callback listener ){
        // The request is held in a local PostRequest before it is sent. It is still a single POST,
        // as in the chained form used elsewhere.
        PostRequest request = EasyHttp.post(getLifecycleOwner()).api(new PlayHistoryApi(11, 0));
        request.request(new HttpCallbackProxy<HttpData<PlayHistoryApi.DataBean>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        listener.onFailure(-1, e.getMessage());
                    }
                    @Override
                    public void onHttpSuccess(HttpData<PlayHistoryApi.DataBean> result){
                        super.onHttpSuccess(result);
                        if(result != null){
                            if(200 == result.getCode() && result.getData() != null){
                                listener.onSuccess(result.getData());
                            }else{
                                listener.onFailure(result.getCode(), result.getMessage());
                            }
                        }else{
                            listener.onFailure(-1, null);
                        }

                    }

                });
    }

    /**
     * Unlike the inline methods, success and failure handling here is left to HttpResultProxy. The
     * payload is a Long.
     */
    public void loadMessage(Callback listener ){
        createPostRequest(new MessageApi())
                .request(new HttpResultProxy<HttpData<Long>, Long>(listener) {});
    }

    public void  loadCollectList(Callback listener ){
         EasyHttp.post(getLifecycleOwner())
                .api(new MyCollectListApi(11, 0))
                .request(new HttpCallbackProxy<HttpData<PlayHistoryApi.DataBean>>(null) {
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        listener.onFailure(-1, e.getMessage());
                    }
                    @Override
                    public void onHttpSuccess(HttpData<PlayHistoryApi.DataBean> result){
                        super.onHttpSuccess(result);
                        if(result != null){
                            if(200 == result.getCode() && result.getData() != null){
                                listener.onSuccess(result.getData());
                            }else{
                                listener.onFailure(result.getCode(), result.getMessage());
                            }
                        }else{
                            listener.onFailure(-1, null);
                        }

                    }
                });
    }

    /**
     * Marks messages as read. The payload is typed only as Object, and callers get whatever
     * HttpResultProxy passes on.
     */
    public void markMessagesRead(Callback listener) {
        createPostRequest(new UpdateUnReadMsgApi())
                .request(new HttpResultProxy<HttpData<Object>, Object>(listener) {});
    }
}
