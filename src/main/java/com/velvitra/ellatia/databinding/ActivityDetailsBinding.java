/*
 * Holds direct references to 116 views of one inflated screen, so code holding the binding reaches
 * them through fields. The abstract class has no behavior beyond its constructor. That constructor
 * forwards the binding component, root view and observed-field count to ViewDataBinding, then
 * stores each passed view in the final field of the same name. ActivityDetailsBindingImpl finds
 * the views by resource id and calls this constructor with them cast to the declared types, so the
 * field list, the parameter list and that call must keep the same order.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil;

import org.libpag.PAGImageView;

/**
 * Being abstract, it is created only through a subclass such as ActivityDetailsBindingImpl, which
 * does the id lookup. The fields fall into three runs: 44 fields whose names carry only a view
 * type and ordinal, then a run beginning at collapseText and one beginning at aaaaaa, each opened
 * by its own comment line. All fields are final, so the set of views is fixed once construction
 * ends.
 */
public abstract class ActivityDetailsBinding extends ViewDataBinding {
  /**
   * Names in this first run say nothing about a view's role. The view that lands here is decided
   * by the cast at the same argument position in ActivityDetailsBindingImpl, which for imageView1
   * is slot 15 of the mapped array, not slot 1.
   */
  @NonNull
  public final ImageView imageView1;

  /**
   * Filled from slot 1, the first id registered in sViewsWithIds. The CoordinatorLayout cast there
   * throws ClassCastException if the view carrying that id is of another type.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageView2;

  /**
   * One of two AppBarLayout fields; the other is detailsAppbar in the last run. Type alone cannot
   * tell them apart, only the slot each is cast from: 2 here, 80 there.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * CornerImageView comes from the app's ui.custom package. cornerPoster is the second field of
   * this type and is fed from slot 46, while this one is fed from slot 19.
   */
  @NonNull
  public final CornerImageView cornerImageView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView textView3;

  /**
   * One of nine PAGImageView fields from org.libpag; the others are pagImageView2, pagImageView3,
   * pagAnimation, pagGuide, pagLoading, detailsHistoryPag, detailsLoad and likeDh. Swapping two of
   * them at the constructor call still compiles but swaps the views.
   */
  @NonNull
  public final PAGImageView pagImageView1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final PAGImageView pagImageView2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final ImageView imageView11;

  /**
   * One of four RecyclerView fields, with recyclerEpisodes, dramaDetailsNumberRecyclerView and
   * dramaDetailsRecyclerView; this one is fed from slot 28.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final PAGImageView pagImageView3;

  /**
   * The only TabLayout in the class, cast from slot 27.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * CollapseTextViewUtil comes from the app's expandtext package. collapseText in the next run has
   * the same type and is fed from slot 45; this one is fed from slot 18.
   */
  @NonNull
  public final CollapseTextViewUtil collapseTextView;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView10;

  /**
   * Last of the 44 loosely named fields, fed from slot 32. Slot numbers in this run are in no
   * particular order, while from collapseText on they rise by one per field.
   */
  @NonNull
  public final RelativeLayout relativeLayout6;

  // Views of the older drama page (model.dramahomepage.DetailsActivity).
  @NonNull
  public final CollapseTextViewUtil collapseText;

  /**
   * Slots in this run follow field order: collapseText is 45 and cornerPoster 46. The run ends
   * with titleText at 78, which is 45 plus the 33 fields after collapseText.
   */
  @NonNull
  public final CornerImageView cornerPoster;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imageFavorite;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final PAGImageView pagAnimation;

  @NonNull
  public final PAGImageView pagGuide;

  @NonNull
  public final PAGImageView pagLoading;

  @NonNull
  public final RecyclerView recyclerEpisodes;

  @NonNull
  public final RelativeLayout relativeEpisodes;

  @NonNull
  public final RelativeLayout relativeFooter;

  @NonNull
  public final RelativeLayout relativeHeader;

  @NonNull
  public final RelativeLayout relativePlayer;

  @NonNull
  public final RelativeLayout relativeRecommend;

  @NonNull
  public final TextView textBuy;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textEpisode;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTag;

  /**
   * titleText ends the second run at slot 78; the next field, aaaaaa, takes 79.
   */
  @NonNull
  public final TextView titleText;


  // Views of the third drama page copy (model.details.DetailsActivity).
  @NonNull
  public final RelativeLayout aaaaaa;

  /**
   * Slots keep rising by one from aaaaaa at 79, so detailsAppbar is 80 and the final field,
   * wvlNull, is 116, the highest slot the subclass maps.
   */
  @NonNull
  public final AppBarLayout detailsAppbar;

  @NonNull
  public final ImageView detailsBack;

  @NonNull
  public final RelativeLayout detailsBackRe;

  @NonNull
  public final ImageView detailsFMImage;

  @NonNull
  public final LinearLayout detailsFirst;

  @NonNull
  public final TextView detailsFirstTitles;

  @NonNull
  public final ImageView detailsHeadImage;

  @NonNull
  public final TextView detailsHistoryBottonText;

  @NonNull
  public final ImageView detailsHistoryCancel;

  @NonNull
  public final TextView detailsHistoryLjgk;

  @NonNull
  public final TextView detailsHistoryName;

  @NonNull
  public final PAGImageView detailsHistoryPag;

  @NonNull
  public final RelativeLayout detailsHistoryRr;

  @NonNull
  public final TextView detailsHistoryText;

  @NonNull
  public final TextView detailsLikeNumber;

  @NonNull
  public final PAGImageView detailsLoad;

  @NonNull
  public final LinearLayout detailsLoadLl;

  @NonNull
  public final TextView detailsNameRe;

  @NonNull
  public final TextView detailsOutA;

  @NonNull
  public final LinearLayout detailsSecond;

  @NonNull
  public final TextView detailsSecondTitles;

  @NonNull
  public final LinearLayout detailsShare;

  @NonNull
  public final LinearLayout detailsThird;

  @NonNull
  public final TextView detailsThirdTitles;

  @NonNull
  public final LinearLayout detailsZj;

  @NonNull
  public final LinearLayout detailsZj2;

  @NonNull
  public final RelativeLayout detailsZjButton;

  @NonNull
  public final LinearLayout detailsZjOk;

  @NonNull
  public final LinearLayout detailsZjOk2;

  @NonNull
  public final RecyclerView dramaDetailsNumberRecyclerView;

  @NonNull
  public final RecyclerView dramaDetailsRecyclerView;

  @NonNull
  public final TextView dramadetailsIntroText;

  @NonNull
  public final LinearLayout dramadetailsLikeLinearlayout;

  @NonNull
  public final TextView dramadetailsName;

  @NonNull
  public final PAGImageView likeDh;

  @NonNull
  public final ImageView llLikeImage;

  /**
   * The last field and last parameter. A view added after it would need slot 117 and an array size
   * of 118 in ActivityDetailsBindingImpl.
   */
  @NonNull
  public final LinearLayout wvlNull;


  /**
   * Parameters are matched by position, not by name: the three base arguments come first, then 116
   * views in field order. Many neighbours share a type, such as runs of ImageView, TextView and
   * LinearLayout, so moving one argument in the subclass call compiles yet binds the wrong view.
   * ActivityDetailsBindingImpl passes 0 for _localFieldCount, since it observes no fields.
   */
  public ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, CoordinatorLayout coordinatorLayout, ImageView imageView2,
      AppBarLayout appBarLayout, ImageView imageView3, ImageView imageView4, ImageView imageView5,
      TextView textView1, RelativeLayout relativeLayout1, CornerImageView cornerImageView,
      TextView textView2, ImageView imageView6, ImageView imageView7, LinearLayout linearLayout1,
      TextView textView3, PAGImageView pagImageView1, RelativeLayout relativeLayout2,
      TextView textView4, TextView textView5, PAGImageView pagImageView2, LinearLayout linearLayout2,
      TextView textView6, ImageView imageView8, LinearLayout linearLayout3, TextView textView7,
      ImageView imageView9, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView8,
      RelativeLayout relativeLayout3, ImageView imageView10, RelativeLayout relativeLayout4,
      ImageView imageView11, RecyclerView recyclerView, RelativeLayout relativeLayout5,
      LinearLayout linearLayout6, TextView textView9, PAGImageView pagImageView3, TabLayout tabLayout,
      CollapseTextViewUtil collapseTextView, LinearLayout linearLayout7, ImageView imageView12,
      TextView textView10, RelativeLayout relativeLayout6,
      CollapseTextViewUtil collapseText,
      CornerImageView cornerPoster,
      ImageView imageArrow,
      ImageView imageBack,
      ImageView imageClose,
      ImageView imageCover,
      ImageView imageFavorite,
      ImageView imageMore,
      ImageView imageShare,
      ImageView imageTop,
      ImageView imageVip,
      LinearLayout layoutBottom,
      LinearLayout layoutCollect,
      LinearLayout layoutPay,
      LinearLayout layoutShare,
      LinearLayout layoutTags,
      PAGImageView pagAnimation,
      PAGImageView pagGuide,
      PAGImageView pagLoading,
      RecyclerView recyclerEpisodes,
      RelativeLayout relativeEpisodes,
      RelativeLayout relativeFooter,
      RelativeLayout relativeHeader,
      RelativeLayout relativePlayer,
      RelativeLayout relativeRecommend,
      TextView textBuy,
      TextView textComment,
      TextView textCount,
      TextView textDesc,
      TextView textEpisode,
      TextView textName,
      TextView textPrice,
      TextView textTag,
      TextView titleText,
      RelativeLayout aaaaaa,
      AppBarLayout detailsAppbar,
      ImageView detailsBack,
      RelativeLayout detailsBackRe,
      ImageView detailsFMImage,
      LinearLayout detailsFirst,
      TextView detailsFirstTitles,
      ImageView detailsHeadImage,
      TextView detailsHistoryBottonText,
      ImageView detailsHistoryCancel,
      TextView detailsHistoryLjgk,
      TextView detailsHistoryName,
      PAGImageView detailsHistoryPag,
      RelativeLayout detailsHistoryRr,
      TextView detailsHistoryText,
      TextView detailsLikeNumber,
      PAGImageView detailsLoad,
      LinearLayout detailsLoadLl,
      TextView detailsNameRe,
      TextView detailsOutA,
      LinearLayout detailsSecond,
      TextView detailsSecondTitles,
      LinearLayout detailsShare,
      LinearLayout detailsThird,
      TextView detailsThirdTitles,
      LinearLayout detailsZj,
      LinearLayout detailsZj2,
      RelativeLayout detailsZjButton,
      LinearLayout detailsZjOk,
      LinearLayout detailsZjOk2,
      RecyclerView dramaDetailsNumberRecyclerView,
      RecyclerView dramaDetailsRecyclerView,
      TextView dramadetailsIntroText,
      LinearLayout dramadetailsLikeLinearlayout,
      TextView dramadetailsName,
      PAGImageView likeDh,
      ImageView llLikeImage,
      LinearLayout wvlNull) {
    // Runs before any field is set, as Java requires. ViewDataBinding keeps the root and component
    // and takes _localFieldCount as the number of observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once in this block. A field added above without an
    // assignment here is a compile error, which keeps the field list and this block in step.
    this.imageView1 = imageView1;
    this.coordinatorLayout = coordinatorLayout;
    this.imageView2 = imageView2;
    this.appBarLayout = appBarLayout;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.textView1 = textView1;
    this.relativeLayout1 = relativeLayout1;
    this.cornerImageView = cornerImageView;
    this.textView2 = textView2;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.linearLayout1 = linearLayout1;
    this.textView3 = textView3;
    this.pagImageView1 = pagImageView1;
    this.relativeLayout2 = relativeLayout2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.pagImageView2 = pagImageView2;
    this.linearLayout2 = linearLayout2;
    this.textView6 = textView6;
    this.imageView8 = imageView8;
    this.linearLayout3 = linearLayout3;
    this.textView7 = textView7;
    this.imageView9 = imageView9;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.textView8 = textView8;
    this.relativeLayout3 = relativeLayout3;
    this.imageView10 = imageView10;
    this.relativeLayout4 = relativeLayout4;
    this.imageView11 = imageView11;
    this.recyclerView = recyclerView;
    this.relativeLayout5 = relativeLayout5;
    this.linearLayout6 = linearLayout6;
    this.textView9 = textView9;
    this.pagImageView3 = pagImageView3;
    this.tabLayout = tabLayout;
    this.collapseTextView = collapseTextView;
    this.linearLayout7 = linearLayout7;
    this.imageView12 = imageView12;
    this.textView10 = textView10;
    this.relativeLayout6 = relativeLayout6;
    // Start of the second run's assignments, fed by slots 45 to 78.
    this.collapseText = collapseText;
    this.cornerPoster = cornerPoster;
    this.imageArrow = imageArrow;
    this.imageBack = imageBack;
    this.imageClose = imageClose;
    this.imageCover = imageCover;
    this.imageFavorite = imageFavorite;
    this.imageMore = imageMore;
    this.imageShare = imageShare;
    this.imageTop = imageTop;
    this.imageVip = imageVip;
    this.layoutBottom = layoutBottom;
    this.layoutCollect = layoutCollect;
    this.layoutPay = layoutPay;
    this.layoutShare = layoutShare;
    this.layoutTags = layoutTags;
    this.pagAnimation = pagAnimation;
    this.pagGuide = pagGuide;
    this.pagLoading = pagLoading;
    this.recyclerEpisodes = recyclerEpisodes;
    this.relativeEpisodes = relativeEpisodes;
    this.relativeFooter = relativeFooter;
    this.relativeHeader = relativeHeader;
    this.relativePlayer = relativePlayer;
    this.relativeRecommend = relativeRecommend;
    this.textBuy = textBuy;
    this.textComment = textComment;
    this.textCount = textCount;
    this.textDesc = textDesc;
    this.textEpisode = textEpisode;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textTag = textTag;
    this.titleText = titleText;
    // Start of the third run's assignments, fed by slots 79 to 116.
    this.aaaaaa = aaaaaa;
    this.detailsAppbar = detailsAppbar;
    this.detailsBack = detailsBack;
    this.detailsBackRe = detailsBackRe;
    this.detailsFMImage = detailsFMImage;
    this.detailsFirst = detailsFirst;
    this.detailsFirstTitles = detailsFirstTitles;
    this.detailsHeadImage = detailsHeadImage;
    this.detailsHistoryBottonText = detailsHistoryBottonText;
    this.detailsHistoryCancel = detailsHistoryCancel;
    this.detailsHistoryLjgk = detailsHistoryLjgk;
    this.detailsHistoryName = detailsHistoryName;
    this.detailsHistoryPag = detailsHistoryPag;
    this.detailsHistoryRr = detailsHistoryRr;
    this.detailsHistoryText = detailsHistoryText;
    this.detailsLikeNumber = detailsLikeNumber;
    this.detailsLoad = detailsLoad;
    this.detailsLoadLl = detailsLoadLl;
    this.detailsNameRe = detailsNameRe;
    this.detailsOutA = detailsOutA;
    this.detailsSecond = detailsSecond;
    this.detailsSecondTitles = detailsSecondTitles;
    this.detailsShare = detailsShare;
    this.detailsThird = detailsThird;
    this.detailsThirdTitles = detailsThirdTitles;
    this.detailsZj = detailsZj;
    this.detailsZj2 = detailsZj2;
    this.detailsZjButton = detailsZjButton;
    this.detailsZjOk = detailsZjOk;
    this.detailsZjOk2 = detailsZjOk2;
    this.dramaDetailsNumberRecyclerView = dramaDetailsNumberRecyclerView;
    this.dramaDetailsRecyclerView = dramaDetailsRecyclerView;
    this.dramadetailsIntroText = dramadetailsIntroText;
    this.dramadetailsLikeLinearlayout = dramadetailsLikeLinearlayout;
    this.dramadetailsName = dramadetailsName;
    this.likeDh = likeDh;
    this.llLikeImage = llLikeImage;
    this.wvlNull = wvlNull;
  }
}
