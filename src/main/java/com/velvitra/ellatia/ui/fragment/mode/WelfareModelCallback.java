/*
 * Adapts an HttpData<String> response into calls on a Callback and still forwards each event to
 * the OnHttpListener given to the superclass. Only code 200 with non-null data counts as success.
 */
package com.velvitra.ellatia.ui.fragment.mode;

import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;

class WelfareModelCallback extends HttpCallbackProxy<HttpData<String>> {

  final WelfareModel model;
  final Callback callback;

  /**
   * @param listener {@link OnHttpListener} 实现类
   */
  public WelfareModelCallback(WelfareModel model, OnHttpListener listener, Callback callback) {
    super(listener);
    this.model = model;
    // The callback field holds the Callback argument, not the OnHttpListener given to super.
    this.callback = callback;
  }

  @Override
  public void onHttpFail(Exception e) {
    // The super call runs first, so the wrapped listener sees the failure before the Callback
    // does.
    super.onHttpFail(e);
    callback.onFailure(-1, e.getMessage());
  }

  @Override
  public void onHttpSuccess(HttpData<String> data) {
    super.onHttpSuccess(data);
    if (data != null) {
      if (200 == data.getCode() && data.getData() != null) {
        callback.onSuccess(data.getData());
      } else {
        callback.onFailure(data.getCode(), data.getMessage());
      }
    } else {
      // A null envelope has no code or message, so -1 and null are reported.
      callback.onFailure(-1, null);
    }
  }
}
