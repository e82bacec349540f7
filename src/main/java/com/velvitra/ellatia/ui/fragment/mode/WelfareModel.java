/*
 * Wraps the welfare endpoints: daily task activation, task completion, global service settings,
 * the check-in list, signing in and the welfare task list. Each method builds its request with the
 * inherited createPostRequest and hands the Callback to an empty anonymous HttpResultProxy
 * subclass. The subclass's second type argument names the payload type that the caller receives.
 * The methods keep no state of their own.
 */
package com.velvitra.ellatia.ui.fragment.mode;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.ActivateDailyTasksApi;
import com.velvitra.ellatia.http.api.CheckInListApi;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.api.SignInApi;
import com.velvitra.ellatia.http.api.TaskFinishApi;
import com.velvitra.ellatia.http.api.WelfareTaskListApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

import java.util.List;

public class WelfareModel extends BaseRepository {

  public void activateDailyTasks(int taskType, String boundTaskCode, Callback callback) {
    // The trailing braces create an anonymous subclass, so the type arguments HttpData<Boolean>
    // and Boolean stay recoverable through reflection on its generic superclass.
    createPostRequest(new ActivateDailyTasksApi(taskType, boundTaskCode))
        .request(new HttpResultProxy<HttpData<Boolean>, Boolean>(callback) {
        });
  }

  /**
   * 任务完成
   */
  public void finishTask(String boundTaskCode, int scene, Callback callback) {
    createPostRequest(new TaskFinishApi(boundTaskCode, scene))
        .request(new HttpResultProxy<HttpData<String>, String>(callback) {
        });
  }

  public void fetchGlobalService(Callback callback) {
    // Both service codes are sent as one comma-separated string, so a single request covers both.
    createPostRequest(new GlobalServiceApi("MPOINT_ACTIVITY,MPOINT_SIGN"))
        .request(new HttpResultProxy<HttpData<GlobalServiceApi.Bean>, GlobalServiceApi.Bean>(callback) {
        });
  }

  /**
   * 获取签到列表
   */
  public void fetchCheckInList(Callback callback) {
    createPostRequest(new CheckInListApi())
        .request(new HttpResultProxy<HttpData<CheckInListApi.Bean>, CheckInListApi.Bean>(callback) {
        });
  }

  /**
   * 签到
   */
  public void signIn(Callback callback) {
    // Takes no arguments and expects a String payload.
    createPostRequest(new SignInApi())
        .request(new HttpResultProxy<HttpData<String>, String>(callback) {
        });
  }

  /**
   * 福利任务列表
   */
  public void fetchWelfareTaskList(Callback callback) {
    createPostRequest(new WelfareTaskListApi())
        .request(new HttpResultProxy<HttpData<List<WelfareTaskListApi.Bean>>, List<WelfareTaskListApi.Bean>>(callback) {
        });
  }
}
