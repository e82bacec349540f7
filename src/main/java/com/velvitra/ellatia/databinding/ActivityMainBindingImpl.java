/*
 * Concrete binding for activity_main: it walks the inflated tree once, collects the root
 * FrameLayout and thirteen id-carrying views into an array, and hands them to the parent
 * constructor. The layout has no variables and no observed fields. The dirty flag therefore only
 * records that a first pass is pending: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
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

public class ActivityMainBindingImpl extends ActivityMainBinding {
  /**
   * No included layouts need their own bindings.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
    // root, so ids start at 1, and the size 14 passed below is the highest slot plus one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blurview, 1);
    sViewsWithIds.put(R.id.bottomNavigation, 2);
    sViewsWithIds.put(R.id.bottomNavigationBarSplit, 3);
    sViewsWithIds.put(R.id.dividerView, 4);
    sViewsWithIds.put(R.id.llTab, 5);
    sViewsWithIds.put(R.id.mainTabLlFirst, 6);
    sViewsWithIds.put(R.id.mainTabLlSecond, 7);
    sViewsWithIds.put(R.id.mainTabLlThird, 8);
    sViewsWithIds.put(R.id.mainTabOne, 9);
    sViewsWithIds.put(R.id.mainTabThree, 10);
    sViewsWithIds.put(R.id.mainTabTwo, 11);
    sViewsWithIds.put(R.id.mainViewpager, 12);
    sViewsWithIds.put(R.id.viewPager, 13);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans root once, putting the root in slot 0 and each listed view in its mapped
    // slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's class in the layout or a ClassCastException is thrown here;
    // the 0 is the observed-field count.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.velvitra.ellatia.ui.custom.bottomNavigation.BottomNavigationView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (androidx.viewpager2.widget.ViewPager2) bindings[12]
        , (androidx.viewpager2.widget.ViewPager2) bindings[13]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag, then setRootTag ties this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, so executeBindings runs at least once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag bit, because there are no variable bits to track.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view values to write; clearing the flag is what makes hasPendingBindings turn false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
