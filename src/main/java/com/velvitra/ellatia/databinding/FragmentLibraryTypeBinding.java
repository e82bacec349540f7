/*
 * Gives typed access to four views of the fragment_library_type layout, each held in a final field
 * that the constructor sets once. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_library_type.
 * Those calls build a concrete subclass that finds the views and passes them to the protected
 * constructor. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so both routes reach the same code.
 */
package com.velvitra.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.R;

/**
 * Abstract; instances come from the factories below, which return a concrete subclass.
 */
public abstract class FragmentLibraryTypeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout libraryTypeNetNow;

  @NonNull
  public final TextView libraryTypeNetNowRefresh;

  @NonNull
  public final RecyclerView libraryTypeRecyclerView;

  @NonNull
  public final ImageView noNetworkImage;

  /**
   * Stores each view reference as passed; _localFieldCount sizes the observable-field tracking
   * kept by ViewDataBinding.
   */
  protected FragmentLibraryTypeBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, RelativeLayout libraryTypeNetNow, TextView libraryTypeNetNowRefresh,
      RecyclerView libraryTypeRecyclerView, ImageView noNetworkImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.libraryTypeNetNow = libraryTypeNetNow;
    this.libraryTypeNetNowRefresh = libraryTypeNetNowRefresh;
    this.libraryTypeRecyclerView = libraryTypeRecyclerView;
    this.noNetworkImage = noNetworkImage;
  }

  /**
   * When attachToParent is true the inflated root is added to parent; when it is false, parent
   * only supplies layout params for the root.
   */
  @NonNull
  public static FragmentLibraryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly, and component may be null; the type argument on
   * inflateInternal sets the returned binding type.
   */
  @Deprecated
  @NonNull
  public static FragmentLibraryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLibraryTypeBinding>inflateInternal(inflater, R.layout.fragment_library_type, parent, attachToParent, component);
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentLibraryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLibraryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLibraryTypeBinding>inflateInternal(inflater, R.layout.fragment_library_type, null, false, component);
  }

  /**
   * Use this for a view already inflated from fragment_library_type; it goes through
   * DataBindingUtil's lookup instead of inflating again.
   */
  @NonNull
  public static FragmentLibraryTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLibraryTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLibraryTypeBinding)bind(component, view, R.layout.fragment_library_type);
  }
}
