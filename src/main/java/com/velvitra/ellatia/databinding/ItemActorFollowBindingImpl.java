/*
 * Shows a MyCareApi.DataBean.DataListBean in seven views. setDataListBean stores the bean, marks
 * bit 0x1 and requests a rebind. executeBindings then reads isFollow, profile and name, and from
 * them picks the itemLayout background, which of two status texts is visible, and whether
 * profileText shows. Bits 0x1 (bean set) and 0x2 (full invalidation) are the only bits kept
 * between calls, and either one refreshes all six bound views. The lock on this instance guards
 * mDirtyFlags between setter threads and the binding pass.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.velvitra.ellatia.R;

public class ItemActorFollowBindingImpl extends ItemActorFollowBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only two views are found by ID: the CornerImageView in slot 6 and the PAGImageView in
        // slot 7. Slots 1 to 5 are the views that executeBindings writes to, and mapBindings
        // reaches them through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.P4, 6);
        sViewsWithIds.put(R.id.gc, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemActorFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemActorFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velvitra.ellatia.ui.custom.CornerImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (org.libpag.PAGImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags of the views that mapBindings found by tag, meaning the five written
        // views and the outer view; the two ID-mapped views need no reset.
        this.itemLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.followStatusText.setTag(null);
        this.unfollowStatusText.setTag(null);
        this.nameText.setTag(null);
        this.profileText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, the same id that setDataListBean reports through
        // notifyPropertyChanged; a value of another type fails the cast with ClassCastException.
        if (2 == variableId) {
            setDataListBean((com.velvitra.ellatia.http.api.MyCareApi.DataBean.DataListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataListBean(@Nullable com.velvitra.ellatia.http.api.MyCareApi.DataBean.DataListBean DataListBean) {
        this.mDataListBean = DataListBean;
        // Setting the bit under the same lock that executeBindings uses for its snapshot means the
        // bit is either taken by a running pass or left for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks that id 2 changed; requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Copying and zeroing in one locked step means that a setter running during this pass
        // marks the flags dirty again and causes another pass, rather than having its change
        // cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvitra.ellatia.http.api.MyCareApi.DataBean.DataListBean dataListBean = mDataListBean;
        int dataListBeanIsFollow1 = 0;
        boolean profileIsEmptyDataListBeanProfileJavaLangObjectNull = false;
        java.lang.String dataListBeanProfile = null;
        java.lang.String dataListBeanName = null;
        boolean dataListBeanIsFollow1Int1 = false;
        Drawable dataListBeanIsFollow1IntDrawableJ0DrawableL0 = null;
        int dataListBeanIsFollow1Int1ViewVISIBLEViewGONE = 0;
        int dataListBeanIsFollow1Int11ViewVISIBLEViewGONE = 0;
        int profileIsEmptyDataListBeanProfileJavaLangObjectNullViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the reads are skipped: isFollow stays 0 and name and profile
                // stay null. The result is background J0, followStatusText shown,
                // unfollowStatusText gone, and profileText gone because TextUtils.isEmpty(null) is
                // true.
                if (dataListBean != null) {
                    // read dataListBean.isFollow
                    dataListBeanIsFollow1 = dataListBean.getIsFollow();
                    // read dataListBean.profile
                    dataListBeanProfile = dataListBean.getProfile();
                    // read dataListBean.name
                    dataListBeanName = dataListBean.getName();
                }


                // read dataListBean.isFollow == 0
                dataListBeanIsFollow1Int1 = (dataListBeanIsFollow1) == (0);
                // read dataListBean.isFollow == 1
                boolean dataListBeanIsFollow1Int11 = (dataListBeanIsFollow1) == (1);
                // read TextUtils.isEmpty(dataListBean.profile)
                profileIsEmptyDataListBeanProfileJavaLangObjectNull = android.text.TextUtils.isEmpty(dataListBeanProfile);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataListBeanIsFollow1Int1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataListBeanIsFollow1Int11) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(profileIsEmptyDataListBeanProfileJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read dataListBean.isFollow == 0 ? R.drawable.J0 : R.drawable.L0
                dataListBeanIsFollow1IntDrawableJ0DrawableL0 = AppCompatResources.getDrawable(this.itemLayout.getContext(), ((dataListBeanIsFollow1Int1) ? (R.drawable.J0) : (R.drawable.L0)));
                // read dataListBean.isFollow == 0 ? View.VISIBLE : View.GONE
                dataListBeanIsFollow1Int1ViewVISIBLEViewGONE = ((dataListBeanIsFollow1Int1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dataListBean.isFollow == 1 ? View.VISIBLE : View.GONE
                dataListBeanIsFollow1Int11ViewVISIBLEViewGONE = ((dataListBeanIsFollow1Int11) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(dataListBean.profile) ? View.GONE : View.VISIBLE
                profileIsEmptyDataListBeanProfileJavaLangObjectNullViewGONEViewVISIBLE = ((profileIsEmptyDataListBeanProfileJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemLayout, dataListBeanIsFollow1IntDrawableJ0DrawableL0);
            this.followStatusText.setVisibility(dataListBeanIsFollow1Int1ViewVISIBLEViewGONE);
            this.unfollowStatusText.setVisibility(dataListBeanIsFollow1Int11ViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText skips the write when the text has not changed, so
            // rebinding the same name leaves the TextView as it is; a null name shows as empty
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dataListBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileText, dataListBeanProfile);
            // profileText keeps the profile string even while hidden; it is shown only when
            // profile is non-null and non-empty.
            this.profileText.setVisibility(profileIsEmptyDataListBeanProfileJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataListBean
        flag 1 (0x2L): null
        flag 2 (0x4L): dataListBean.isFollow == 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): dataListBean.isFollow == 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): TextUtils.isEmpty(dataListBean.profile) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(dataListBean.profile) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): dataListBean.isFollow == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): dataListBean.isFollow == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): dataListBean.isFollow == 0 ? R.drawable.J0 : R.drawable.L0
        flag 9 (0x200L): dataListBean.isFollow == 0 ? R.drawable.J0 : R.drawable.L0
    flag mapping end*/
}
