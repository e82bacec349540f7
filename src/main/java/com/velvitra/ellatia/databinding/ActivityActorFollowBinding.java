/*
 * Abstract data-binding base for an actor-follow screen holding a list, a title bar, a
 * pull-to-refresh layout and a content container, plus a bindable view model.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.ui.custom.CustomerTitle;
import com.velvitra.ellatia.ui.mcn.follow.ActorFollowViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityActorFollowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomerTitle titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The constructor never sets this, so it stays null until something assigns it.
   */
  @Bindable
  public ActorFollowViewModel mViewModel;

  public ActivityActorFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CustomerTitle titleBar, SmartRefreshLayout refreshLayout,
      LinearLayout contentLayout) {
    // The four view fields are final and set only here, so each binding keeps the views it was
    // built with.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
  }
}
