/*
 * Wraps the task and reward endpoints: finishing normal and double-reward tasks, claiming rewards,
 * listing tasks, reading the balance, reporting a task click and fetching a market activity. Most
 * methods go through createPostRequest and an empty HttpResultProxy subclass whose second type
 * argument names the payload. fetchMarketActivity instead builds its own EasyHttp request and
 * checks the HttpData envelope by hand. clickDoTask takes no Callback at all. No state is kept
 * between calls.
 */
package com.velvitra.ellatia.ui.fragment.mode;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.PostRequest;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.BalanceApi;
import com.velvitra.ellatia.http.api.DoTaskClickApi;
import com.velvitra.ellatia.http.api.FinishDoubleTaskApi;
import com.velvitra.ellatia.http.api.FinishTaskApi;
import com.velvitra.ellatia.http.api.GetRewardApi;
import com.velvitra.ellatia.http.api.MarketActivityApi;
import com.velvitra.ellatia.http.api.TaskListApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

import java.util.List;

public class WelfaresModel extends BaseRepository {


  /**
   * 完成2倍激励任务
   */
  public void finishDoubleTask(String taskCode, String businessId, int scene, Callback callback) {
    // scene is sent along with taskCode and businessId, and the reply is parsed as
    // FinishDoubleTaskApi.Bean.
    createPostRequest(new FinishDoubleTaskApi(taskCode, businessId, scene))
        .request(new HttpResultProxy<HttpData<FinishDoubleTaskApi.Bean>, FinishDoubleTaskApi.Bean>(callback) {
        });
  }

  /**
   * 完成任务
   */
  public void finishTask(String taskCode, String businessId, Callback callback) {
    createPostRequest(new FinishTaskApi(taskCode, businessId))
        .request(new HttpResultProxy<HttpData<FinishTaskApi.Bean>, FinishTaskApi.Bean>(callback) {
        });
  }

  public void fetchReward(String taskCode, String businessId, Callback callback) {
    // Takes the same taskCode and businessId pair as finishTask and returns a GetRewardApi.Bean.
    createPostRequest(new GetRewardApi(taskCode, businessId))
        .request(new HttpResultProxy<HttpData<GetRewardApi.Bean>, GetRewardApi.Bean>(callback) {
        });
  }

  public void fetchTaskList(Callback callback) {
    createPostRequest(new TaskListApi())
        .request(new HttpResultProxy<HttpData<List<TaskListApi.Bean>>, List<TaskListApi.Bean>>(callback) {
        });
  }

  /**
   * Unlike most methods here, builds the request directly on EasyHttp with the lifecycle owner and
   * checks the envelope itself. Code 200 with non-null data goes to onSuccess, and anything else
   * goes to onFailure, with -1 when there is no server code.
   */
  public void fetchMarketActivity(String type, Callback listener) {
    PostRequest postRequest = EasyHttp.post(getLifecycleOwner())
        .api(new MarketActivityApi(type));
    postRequest.request(new HttpCallbackProxy<HttpData<String>>(null) {
      @Override
      public void onHttpFail(Exception e) {
        super.onHttpFail(e);
        listener.onFailure(-1, e.getMessage());
      }

      @Override
      public void onHttpSuccess(HttpData<String> data) {
        super.onHttpSuccess(data);
        if (data != null) {
          if (200 == data.getCode() && data.getData() != null) {
            listener.onSuccess(data.getData());
          } else {
            listener.onFailure(data.getCode(), data.getMessage());
          }
        } else {
          // A null envelope yields a null message, so listeners must handle that.
          listener.onFailure(-1, null);
        }
      }
    });
  }

  public void clickDoTask(String taskCode) {
    // The proxy has no wrapped listener and the method takes no Callback, so the caller never
    // learns whether the click was recorded.
    createPostRequest(new DoTaskClickApi(taskCode))
        .request(new HttpCallbackProxy<>(null));
  }

  public void fetchBalance(Callback callback) {
    // The payload arrives as a BalanceApi.Bean through the same HttpResultProxy path as the task
    // calls.
    createPostRequest(new BalanceApi())
        .request(new HttpResultProxy<HttpData<BalanceApi.Bean>, BalanceApi.Bean>(callback) {
        });
  }
}
