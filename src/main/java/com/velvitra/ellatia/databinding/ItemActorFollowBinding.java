/*
 * Holds seven views, among them a PAGImageView and four TextViews, plus the
 * MyCareApi.DataBean.DataListBean they display. The abstract setDataListBean is the entry point a
 * subclass implements to store the bean and schedule a rebind.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.http.api.MyCareApi;
import com.velvitra.ellatia.ui.custom.CornerImageView;

import org.libpag.PAGImageView;

public abstract class ItemActorFollowBinding extends ViewDataBinding {
  public final CornerImageView avatarImage;

  public final ConstraintLayout itemLayout;

  public final PAGImageView pagView;

  public final TextView followStatusText;

  public final TextView unfollowStatusText;

  public final TextView nameText;

  public final TextView profileText;

  /**
   * Read by the subclass's executeBindings on each pass; a null value is allowed and produces
   * default view states.
   */
  public MyCareApi.DataBean.DataListBean mDataListBean;

  public ItemActorFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerImageView avatarImage, ConstraintLayout itemLayout, PAGImageView pagView,
      TextView followStatusText, TextView unfollowStatusText, TextView nameText,
      TextView profileText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.itemLayout = itemLayout;
    this.pagView = pagView;
    this.followStatusText = followStatusText;
    this.unfollowStatusText = unfollowStatusText;
    this.nameText = nameText;
    this.profileText = profileText;
  }

  /**
   * Callers go through this method rather than the field so that the subclass can mark the bean
   * dirty and request a rebind.
   */
  public abstract void setDataListBean(MyCareApi.DataBean.DataListBean dataListBean);
}
