/*
 * Gives typed access to the RecyclerView and TabLayout of fragment_choose_episode, with static
 * factories that inflate the layout or bind a view tree already inflated from it. Each factory
 * ends in a ViewDataBinding helper keyed by R.layout.fragment_choose_episode. The forms without a
 * component argument pass DataBindingUtil's default component.
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.velvitra.ellatia.R;

public abstract class FragmentChooseEpisodeBinding extends ViewDataBinding {
  /**
   * Both view fields are final and assigned only in the constructor, without null checks.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * Views arrive in the order recyclerView, then tabLayout; a subclass must pass them in that
   * order, and a swap would not compile because the types differ.
   */
  protected FragmentChooseEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentChooseEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentChooseEpisodeBinding>inflateInternal(inflater, R.layout.fragment_choose_episode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the root's layout parameters are not resolved.
    return ViewDataBinding.<FragmentChooseEpisodeBinding>inflateInternal(inflater, R.layout.fragment_choose_episode, null, false, component);
  }

  public static FragmentChooseEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type.
    return (FragmentChooseEpisodeBinding)bind(component, view, R.layout.fragment_choose_episode);
  }
}
