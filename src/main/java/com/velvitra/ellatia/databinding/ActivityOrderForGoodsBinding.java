/*
 * Holds typed references to the goods order screen's views: a back image, a refresh layout with
 * its footer, a sliding list, a content layout and a bottom bar. Subclasses pass the views in
 * already found, and the constructor stores them once ViewDataBinding is set up.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.custom.SlideRecyclerView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityOrderForGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SlideRecyclerView goodsList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout bottomBar;

  /**
   * Arguments are matched by position, so a subclass must pass the views in exactly this order;
   * two views of the same type in the wrong order would not fail, they would be stored in the
   * wrong fields.
   */
  public ActivityOrderForGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ClassicsFooter footer, LinearLayout contentLayout,
      SlideRecyclerView goodsList, SmartRefreshLayout refreshLayout, RelativeLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.footer = footer;
    this.contentLayout = contentLayout;
    this.goodsList = goodsList;
    this.refreshLayout = refreshLayout;
    this.bottomBar = bottomBar;
  }
}
