package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds view references for the favorites screen. Each field is final and set only in the
 * constructor.
 */
public abstract class ActivityMyFavoriteNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textSelectAll;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SmartRefreshLayout MineLikeSmartRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * ActivityMyFavoriteNewBindingImpl supplies the views by position, so this parameter order must
   * stay in step with its argument list. Four RecyclerView and five TextView parameters share
   * types, so a reorder among them compiles but binds the wrong view.
   */
  public ActivityMyFavoriteNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textCancel, TextView textDelete, TextView textEdit, TextView textSelectAll,
      RecyclerView recyclerView1, LinearLayout linearLayout, SmartRefreshLayout MineLikeSmartRefreshLayout,
      RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4,
      RelativeLayout relativeLayout1, ImageView imageView1, RelativeLayout relativeLayout2,
      RelativeLayout relativeLayout3, ImageView imageView2, TextView textView,
      RelativeLayout relativeLayout4, NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCancel = textCancel;
    this.textDelete = textDelete;
    this.textEdit = textEdit;
    this.textSelectAll = textSelectAll;
    this.recyclerView1 = recyclerView1;
    this.linearLayout = linearLayout;
    this.MineLikeSmartRefreshLayout = MineLikeSmartRefreshLayout;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.relativeLayout1 = relativeLayout1;
    this.imageView1 = imageView1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.imageView2 = imageView2;
    this.textView = textView;
    this.relativeLayout4 = relativeLayout4;
    this.nestedScrollView = nestedScrollView;
  }
}
