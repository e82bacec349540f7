/*
 * Declares the three views and the two bound values of a day cell: iconView, statusView and
 * pointView are fixed at construction. The signData bean and the claimable flag are public fields;
 * the abstract setters are where an implementation stores them and schedules a rebind.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.http.api.CheckInListApi;

public abstract class ItemWelfaresSignChildBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView statusView;

  public final TextView pointView;

  public CheckInListApi.Bean.SignDataListBean signData;

  /**
   * Combined with the day bean's sign state, this decides which background, text and colour the
   * cell shows.
   */
  public boolean claimable;

  public ItemWelfaresSignChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView statusView, TextView pointView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.statusView = statusView;
    this.pointView = pointView;
  }

  public abstract void setSignData(CheckInListApi.Bean.SignDataListBean signData);

  public abstract void setClaimable(boolean claimable);
}
