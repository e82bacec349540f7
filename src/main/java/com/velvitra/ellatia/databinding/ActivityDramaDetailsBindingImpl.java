/*
 * Concrete binding for activity_drama_details that maps the view tree once and binds no data
 * afterwards. The constructor asks mapBindings for a 27-slot array, passes slots 1 to 26 to the
 * parent constructor in declaration order, keeps slot 0 as the root FrameLayout, and then tags the
 * root and requests a first rebind. mDirtyFlags is the only mutable state. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;

public class ActivityDramaDetailsBindingImpl extends ActivityDramaDetailsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each layout id gets its own slot from 1 to 26 in declaration order, from R.id.A at 1 to
    // R.id.z at 26. The constructor casts each slot to the type of the parameter at the same
    // position.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.A, 1);
    sViewsWithIds.put(R.id.B, 2);
    sViewsWithIds.put(R.id.C, 3);
    sViewsWithIds.put(R.id.D, 4);
    sViewsWithIds.put(R.id.a, 5);
    sViewsWithIds.put(R.id.b, 6);
    sViewsWithIds.put(R.id.c, 7);
    sViewsWithIds.put(R.id.f, 8);
    sViewsWithIds.put(R.id.g, 9);
    sViewsWithIds.put(R.id.h, 10);
    sViewsWithIds.put(R.id.i, 11);
    sViewsWithIds.put(R.id.j, 12);
    sViewsWithIds.put(R.id.k, 13);
    sViewsWithIds.put(R.id.l, 14);
    sViewsWithIds.put(R.id.m, 15);
    sViewsWithIds.put(R.id.o, 16);
    sViewsWithIds.put(R.id.p, 17);
    sViewsWithIds.put(R.id.q, 18);
    sViewsWithIds.put(R.id.r, 19);
    sViewsWithIds.put(R.id.s, 20);
    sViewsWithIds.put(R.id.t, 21);
    sViewsWithIds.put(R.id.u, 22);
    sViewsWithIds.put(R.id.v, 23);
    sViewsWithIds.put(R.id.w, 24);
    sViewsWithIds.put(R.id.x, 25);
    sViewsWithIds.put(R.id.z, 26);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public ActivityDramaDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 slots are the twenty-six mapped ids plus slot 0, which mapBindings fills with the root
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  public ActivityDramaDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the parent that no observable objects are tracked. Each cast must agree with the
    // view type in the layout; for example, slot 3 is cast to TabLayout, and a mismatch would
    // throw ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.velvitra.ellatia.ui.custom.CustomerTitle) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (org.libpag.PAGImageView) bindings[9]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.view.View) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (com.google.android.material.appbar.AppBarLayout) bindings[18]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[23]
        , (com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil) bindings[24]
        , (android.view.View) bindings[25]
        , (android.widget.ImageView) bindings[26]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's own tag before setRootTag records this binding on it, which is what later
    // bind(view) lookups read.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 1 makes hasPendingBindings report true until executeBindings resets the flags.
      // requestRebind then schedules that pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The initial value has all bits set, so even before invalidateAll runs, any check here sees
      // a pending binding.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // No variable id is handled, so every call returns false.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (the local field count is 0), so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so a rebind only clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
