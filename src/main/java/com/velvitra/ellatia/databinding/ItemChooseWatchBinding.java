/*
 * Declares the binding for an episode choice row: it keeps six views fixed at construction and
 * five bound variables, each set by a subclass through its matching abstract setter.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.http.bean.WatchEpisodeBean;

import org.libpag.PAGImageView;

public abstract class ItemChooseWatchBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageFilterView coverImage;

  public final TextView titleText;

  public final ImageFilterView lockIcon;

  public final ImageFilterView vipIcon;

  /**
   * Animation view from the libpag library.
   */
  public final PAGImageView animationView;

  public boolean mLocked;

  public int mPlayState;

  public boolean mSelected;

  public WatchEpisodeBean.RecordsBean mRecord;

  public int mEpisodeIndex;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then stores each
   * view reference; the fields are final, so these views cannot be replaced later.
   */
  public ItemChooseWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageFilterView coverImage, TextView titleText,
      ImageFilterView lockIcon, ImageFilterView vipIcon, PAGImageView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.lockIcon = lockIcon;
    this.vipIcon = vipIcon;
    this.animationView = animationView;
  }

  /**
   * Each abstract setter stores one variable for the subclass to bind into these views.
   */
  public abstract void setPlayState(int playState);

  public abstract void setLocked(boolean locked);

  public abstract void setSelected(boolean selected);

  public abstract void setRecord(WatchEpisodeBean.RecordsBean record);

  public abstract void setEpisodeIndex(int episodeIndex);
}
