/*
 * Concrete binding for activity_customer_service: it finds the root FrameLayout and the twelve
 * views with ids in one pass, hands them to the parent class in field order, and keeps a dirty
 * flag that only records whether a rebind is pending, since the layout has no variables.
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

public class ActivityCustomerServiceBindingImpl extends ActivityCustomerServiceBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 12 follow the parent's parameter order, so bindings[11] is the webContent
    // WebView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backLayout, 1);
    sViewsWithIds.put(R.id.customerServiceBack, 2);
    sViewsWithIds.put(R.id.customerServiceCopy, 3);
    sViewsWithIds.put(R.id.customerServiceHead, 4);
    sViewsWithIds.put(R.id.firstIcon, 5);
    sViewsWithIds.put(R.id.firstLayout, 6);
    sViewsWithIds.put(R.id.footerText, 7);
    sViewsWithIds.put(R.id.rightText, 8);
    sViewsWithIds.put(R.id.secondIcon, 9);
    sViewsWithIds.put(R.id.secondLayout, 10);
    sViewsWithIds.put(R.id.webContent, 11);
    sViewsWithIds.put(R.id.wechatNumber, 12);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public ActivityCustomerServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root at 0 plus the twelve mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ActivityCustomerServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.webkit.WebView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later lookup of the binding for that view returns
    // this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written under this object's lock, so a call from another thread and
    // executeBindings see the same value.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still pending; the field starts with all bits set and
      // executeBindings clears it.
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
    // No observable fields are watched, so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
