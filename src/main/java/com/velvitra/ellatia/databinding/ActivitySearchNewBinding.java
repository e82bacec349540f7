/*
 * Holds references to the root and 35 views of one inflated layout. Among them are an EditText,
 * five RecyclerViews, a SmartRefreshLayout, a NestedScrollView, a HorizontalScrollView and a
 * PAGImageView. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding, then stores the root and each view argument in its final field, so the set of
 * views is fixed once construction ends.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.libpag.PAGImageView;

public abstract class ActivitySearchNewBinding extends ViewDataBinding {
  /**
   * Not looked up by id: it is the _root argument stored as is, the same view handed to
   * ViewDataBinding, and it has no matching constructor parameter.
   */
  @NonNull
  public final View root;

  public final TextView textCancel;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final TextView textHistoryTitle;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  /**
   * The only SmartRefreshLayout, from the com.scwang smart refresh library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ImageView imageView5;

  /**
   * The only EditText among the fields.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textResultTitle;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final ImageView imageView8;

  /**
   * The only PAGImageView, from org.libpag.
   */
  @NonNull
  public final PAGImageView pagImageView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final RecyclerView recyclerView5;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final TextView textSearch;

  /**
   * Takes 35 view parameters after the three base arguments, matched by position in field order.
   * Runs of RelativeLayout, ImageView and RecyclerView mean a misplaced argument compiles but
   * stores the wrong view. There is no parameter for root, which comes from _root.
   */
  public ActivitySearchNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textCancel, RelativeLayout relativeLayout1, ImageView imageView1,
      RelativeLayout relativeLayout2, TextView textFooter, RelativeLayout relativeLayout3,
      ImageView imageView2, RelativeLayout relativeLayout4, TextView textHistoryTitle,
      RelativeLayout relativeLayout5, ImageView imageView3, RelativeLayout relativeLayout6,
      RelativeLayout relativeLayout7, SmartRefreshLayout refreshLayout,
      HorizontalScrollView horizontalScrollView, ImageView imageView4, LinearLayout linearLayout1,
      ImageView imageView5, EditText editText, TextView textResultTitle, ImageView imageView6,
      RecyclerView recyclerView1, RelativeLayout relativeLayout8, ImageView imageView7,
      RecyclerView recyclerView2, RecyclerView recyclerView3, ImageView imageView8,
      PAGImageView pagImageView, LinearLayout linearLayout2, NestedScrollView nestedScrollView,
      ImageView imageView9, RecyclerView recyclerView4, RecyclerView recyclerView5,
      RelativeLayout relativeLayout9, TextView textSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    // root is set from _root rather than from a view parameter, so it is the same object the base
    // constructor has just received.
    this.root = _root;
    this.textCancel = textCancel;
    this.relativeLayout1 = relativeLayout1;
    this.imageView1 = imageView1;
    this.relativeLayout2 = relativeLayout2;
    this.textFooter = textFooter;
    this.relativeLayout3 = relativeLayout3;
    this.imageView2 = imageView2;
    this.relativeLayout4 = relativeLayout4;
    this.textHistoryTitle = textHistoryTitle;
    this.relativeLayout5 = relativeLayout5;
    this.imageView3 = imageView3;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.refreshLayout = refreshLayout;
    this.horizontalScrollView = horizontalScrollView;
    this.imageView4 = imageView4;
    this.linearLayout1 = linearLayout1;
    this.imageView5 = imageView5;
    this.editText = editText;
    this.textResultTitle = textResultTitle;
    this.imageView6 = imageView6;
    this.recyclerView1 = recyclerView1;
    this.relativeLayout8 = relativeLayout8;
    this.imageView7 = imageView7;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.imageView8 = imageView8;
    this.pagImageView = pagImageView;
    this.linearLayout2 = linearLayout2;
    this.nestedScrollView = nestedScrollView;
    this.imageView9 = imageView9;
    this.recyclerView4 = recyclerView4;
    this.recyclerView5 = recyclerView5;
    this.relativeLayout9 = relativeLayout9;
    this.textSearch = textSearch;
  }
}
