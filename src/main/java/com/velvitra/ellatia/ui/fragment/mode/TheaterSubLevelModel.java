/*
 * Fetches theater entries from the server for a type, channel, second level, province and city,
 * and reports the outcome to a Callback. The request is bound to the repository's lifecycle owner,
 * and the anonymous proxy turns each response into either an onSuccess or an onFailure call on the
 * listener.
 */
package com.velvitra.ellatia.ui.fragment.mode;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.PostRequest;
import com.velvitra.ellatia.http.api.TheaterApi;
import com.velvitra.ellatia.http.bean.TheaterBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

import java.util.List;

public class TheaterSubLevelModel extends BaseRepository {
  /**
   * All five arguments go unchanged into TheaterApi; the method returns at once and the listener
   * is called later from the HTTP callback.
   */
  public void loadTheaters(int type, String channelCode, String secondLevel, String province, String city, Callback listener) {
    PostRequest postRequest = EasyHttp.post(getLifecycleOwner())
        .api(new TheaterApi(type, channelCode, secondLevel, province, city));
    postRequest.request(new HttpCallbackProxy<HttpData<List<TheaterBean>>>(null) {
      @Override
      public void onHttpFail(Exception e) {
        super.onHttpFail(e);
        // A transport error has no server code, so -1 is used; the message may be null if the
        // exception carries none.
        listener.onFailure(-1, e.getMessage());
      }

      @Override
      public void onHttpSuccess(HttpData<List<TheaterBean>> data) {
        super.onHttpSuccess(data);
        if (data != null) {
          // A 200 code alone is not enough: code 200 with null data falls to the else branch and
          // gives onFailure(200, message).
          if (200 == data.getCode() && data.getData() != null) {
            listener.onSuccess(data.getData());
          } else {
            listener.onFailure(data.getCode(), data.getMessage());
          }
        } else {
          listener.onFailure(-1, null);
        }
      }
    });
  }
}
