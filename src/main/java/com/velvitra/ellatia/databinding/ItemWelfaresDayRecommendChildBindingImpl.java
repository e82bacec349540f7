/*
 * Fills a recommended-video row from one RecommendVideoBean. setVideo stores the bean, sets dirty
 * bit 0x1 and schedules a rebind. executeBindings clears the pending bits under the lock and
 * writes the cover image and the name. Bit 0x2, set by invalidateAll from the constructor, forces
 * a full first pass, and the mask 0x3 covers either cause.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ItemWelfaresDayRecommendChildBindingImpl extends ItemWelfaresDayRecommendChildBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.bf is looked up by id into slot 3, which becomes imageIcon; no data is ever bound
        // to it.
        sViewsWithIds.put(R.id.bf, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWelfaresDayRecommendChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1, 3 and 2 are cast to the cover, icon and name views in the superclass's parameter
     * order, and slot 0 is the root ConstraintLayout.
     */
    public ItemWelfaresDayRecommendChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags are cleared on the cover, the root and the name text, but not on imageIcon.
        this.imageCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit so that the first pass binds
                // both views.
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
        // Only id 19 is accepted and routed to setVideo; other ids return false, and an object of
        // the wrong type throws ClassCastException.
        if (19 == variableId) {
            setVideo((com.velvitra.ellatia.http.api.TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.velvitra.ellatia.http.api.TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 19 before scheduling the rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setVideo or invalidateAll triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvitra.ellatia.http.api.TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean video = mVideo;
        // Runs when the video changed or a full refresh is pending; otherwise neither view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // read video.videoName
            java.lang.String videoVideoName = null;
            // read video.videoCover
            java.lang.String videoVideoCover = null;

            // A null video leaves both strings null, so the name is cleared and the cover loader
            // receives null.
            if (video != null) {
                // read video.videoName
                videoVideoName = video.getVideoName();
                // read video.videoCover
                videoVideoCover = video.getVideoCover();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                // The cover goes through GlideUtils.loadImageNoPlaceholder rather than a binding
                // adapter.
                com.velvitra.ellatia.utils.GlideUtils.loadImageNoPlaceholder(this.imageCover, videoVideoCover);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, videoVideoName);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
