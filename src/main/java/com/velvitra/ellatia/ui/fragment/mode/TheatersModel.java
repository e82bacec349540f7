/*
 * Issues three independent POST requests, for a market activity by type, for shaded words and for
 * theater info, each bound to the repository's lifecycle owner. Each method builds its own
 * anonymous HttpCallbackProxy with no wrapped listener and turns the HttpData envelope into one
 * call on the caller's Callback: onSuccess with the payload, or onFailure with a code and message.
 * The methods share no state and can be called in any order.
 */
package com.velvitra.ellatia.ui.fragment.mode;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.PostRequest;
import com.velvitra.ellatia.http.api.MarketActivityApi;
import com.velvitra.ellatia.http.api.ShadedWordApi;
import com.velvitra.ellatia.http.api.TheaterInfoApi;
import com.velvitra.ellatia.http.bean.LabelBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

import java.util.List;

public class TheatersModel extends BaseRepository {
  /**
   * type is passed straight to MarketActivityApi, and the payload is read as a plain String.
   */
  public void fetchMarketActivity(String type, Callback listener) {
    PostRequest postRequest = EasyHttp.post(getLifecycleOwner())
        .api(new MarketActivityApi(type));
    postRequest.request(new HttpCallbackProxy<HttpData<String>>(null) {
      @Override
      public void onHttpFail(Exception e) {
        super.onHttpFail(e);
        // -1 marks a failure with no server response code; the message can be null.
        listener.onFailure(-1, e.getMessage());
      }

      @Override
      public void onHttpSuccess(HttpData<String> data) {
        super.onHttpSuccess(data);
        if (data != null) {
          // Success needs both code 200 and a non-null payload; for example code 500 gives
          // onFailure(500, message), and code 200 with null data gives onFailure(200, message).
          if (200 == data.getCode() && data.getData() != null) {
            listener.onSuccess(data.getData());
          } else {
            listener.onFailure(data.getCode(), data.getMessage());
          }
        } else {
          // A null envelope is reported as onFailure(-1, null), so the listener must accept a null
          // message.
          listener.onFailure(-1, null);
        }
      }
    });
  }

  /**
   * The payload is a list of ShadedWordApi.Bean; an empty list still counts as success, since only
   * null is rejected.
   */
  public void fetchShadedWords(Callback listener) {
    PostRequest postRequest = EasyHttp.post(getLifecycleOwner())
        .api(new ShadedWordApi());
    postRequest.request(new HttpCallbackProxy<HttpData<List<ShadedWordApi.Bean>>>(null) {
      @Override
      public void onHttpFail(Exception e) {
        super.onHttpFail(e);
        listener.onFailure(-1, e.getMessage());
      }

      @Override
      public void onHttpSuccess(HttpData<List<ShadedWordApi.Bean>> data) {
        super.onHttpSuccess(data);
        if (data != null) {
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

  /**
   * The payload is a single LabelBean, checked by the same code and null rules as the other two
   * requests.
   */
  public void fetchTheaterInfo(Callback listener) {
    PostRequest postRequest = EasyHttp.post(getLifecycleOwner())
        .api(new TheaterInfoApi());
    postRequest.request(new HttpCallbackProxy<HttpData<LabelBean>>(null) {
      @Override
      public void onHttpFail(Exception e) {
        super.onHttpFail(e);
        listener.onFailure(-1, e.getMessage());
      }

      @Override
      public void onHttpSuccess(HttpData<LabelBean> data) {
        super.onHttpSuccess(data);
        if (data != null) {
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
