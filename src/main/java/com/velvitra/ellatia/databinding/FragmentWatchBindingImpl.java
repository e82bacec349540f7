/*
 * Concrete binding for fragment_watch: it locates the layout's views by id, hands them to
 * FragmentWatchBinding's constructor, and implements the rebind cycle. The layout declares no
 * variables or expressions, so setVariable, onFieldChange and executeBindings do no view work. The
 * only state is mDirtyFlags, which invalidateAll sets and executeBindings clears under the
 * instance lock.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;

public class FragmentWatchBindingImpl extends FragmentWatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root,
        // which is why the ids start at 1 and mapBindings is asked for 26 slots: one root plus 25
        // ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sfView, 1);
        sViewsWithIds.put(R.id.watch_cover, 2);
        sViewsWithIds.put(R.id.watch_close, 3);
        sViewsWithIds.put(R.id.video_play, 4);
        sViewsWithIds.put(R.id.video_pause, 5);
        sViewsWithIds.put(R.id.watch_kj, 6);
        sViewsWithIds.put(R.id.rl_watch_first, 7);
        sViewsWithIds.put(R.id.watch_running_number, 8);
        sViewsWithIds.put(R.id.watch_video_anthology, 9);
        sViewsWithIds.put(R.id.fw_DramaHomepage, 10);
        sViewsWithIds.put(R.id.watch_fm, 11);
        sViewsWithIds.put(R.id.video_dramadetails_intent, 12);
        sViewsWithIds.put(R.id.wv_name, 13);
        sViewsWithIds.put(R.id.wv_intro, 14);
        sViewsWithIds.put(R.id.ll_like_jj, 15);
        sViewsWithIds.put(R.id.ll_like_image, 16);
        sViewsWithIds.put(R.id.like_dh, 17);
        sViewsWithIds.put(R.id.watch_like_number, 18);
        sViewsWithIds.put(R.id.ll_BingWatch, 19);
        sViewsWithIds.put(R.id.ll_watch1_image, 20);
        sViewsWithIds.put(R.id.watch_dh, 21);
        sViewsWithIds.put(R.id.wc_seek_ll, 22);
        sViewsWithIds.put(R.id.tv_seekBar, 23);
        sViewsWithIds.put(R.id.watch_start_time, 24);
        sViewsWithIds.put(R.id.watch_end_time, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an Object array by these slots, so the
        // private constructor can cast by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentWatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from sViewsWithIds; for example R.id.fw_DramaHomepage maps to 10, so
        // bindings[10] becomes fwDramaHomepage. The leading 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (org.libpag.PAGImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.SurfaceView) bindings[1]
            , (android.widget.SeekBar) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (org.libpag.PAGImageView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the layout marker data binding placed on the root, and
        // setRootTag then stores this binding on the root so a later bind call can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the dirty bits rather than adding to them; 0x1 is the only flag this
                // layout defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing anything, as the layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing whose change should trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty bits; no view properties are written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
