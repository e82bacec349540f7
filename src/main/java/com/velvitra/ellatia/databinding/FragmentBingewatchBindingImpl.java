/*
 * Fills the fragment_bingewatch view handles from an inflated tree. A static table gives each of
 * 41 ID'd views a slot from 1 to 41, and mapBindings walks the root to fill a 42-slot array. The
 * private constructor casts each slot and passes it in the parent's parameter order. Slot 0 is the
 * root RelativeLayout, which is kept only in mboundView0. No variables or observed fields exist,
 * so rebinding only toggles a dirty flag.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class FragmentBingewatchBindingImpl extends FragmentBingewatchBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table's order, not the parent's field order: bingWatchSearch gets slot
        // 2 here but is the first constructor argument, so both places must be checked together
        // when views are added or removed.
        sViewsWithIds.put(R.id.bingwatchScrollView, 1);
        sViewsWithIds.put(R.id.bingWatchSearch, 2);
        sViewsWithIds.put(R.id.bw_rec_ll, 3);
        sViewsWithIds.put(R.id.bw_unlogin, 4);
        sViewsWithIds.put(R.id.bw_unlogin_ll, 5);
        sViewsWithIds.put(R.id.bingwatchSwitchName, 6);
        sViewsWithIds.put(R.id.bingwatchTitles, 7);
        sViewsWithIds.put(R.id.bw_login, 8);
        sViewsWithIds.put(R.id.bingwatchSwitchkqfx, 9);
        sViewsWithIds.put(R.id.bw_oklogin, 10);
        sViewsWithIds.put(R.id.bw_rl, 11);
        sViewsWithIds.put(R.id.bingwatchSwitchwsczjTitles, 12);
        sViewsWithIds.put(R.id.bw_null_ll, 13);
        sViewsWithIds.put(R.id.bingwatchSwitchnhmy, 14);
        sViewsWithIds.put(R.id.bingwatchSwitchkqfxa, 15);
        sViewsWithIds.put(R.id.bw_discover, 16);
        sViewsWithIds.put(R.id.bw_unlogin_update_ll, 17);
        sViewsWithIds.put(R.id.bw_unlogin_status, 18);
        sViewsWithIds.put(R.id.bw_update_recyclerview_ll, 19);
        sViewsWithIds.put(R.id.bw_bingwatch_recyclerview, 20);
        sViewsWithIds.put(R.id.bw_update_recyclerview, 21);
        sViewsWithIds.put(R.id.bw_black_first, 22);
        sViewsWithIds.put(R.id.no_network_statues, 23);
        sViewsWithIds.put(R.id.no_network_image, 24);
        sViewsWithIds.put(R.id.theaterNetworkRefresh, 25);
        sViewsWithIds.put(R.id.ok_theme_rr, 26);
        sViewsWithIds.put(R.id.bingwatch_xd_a, 27);
        sViewsWithIds.put(R.id.ok_bw_text_ll, 28);
        sViewsWithIds.put(R.id.bingwatchSwitchzjtitles, 29);
        sViewsWithIds.put(R.id.bw_theme_recycleview, 30);
        sViewsWithIds.put(R.id.bw_sort_ll, 31);
        sViewsWithIds.put(R.id.bw_rl_sj, 32);
        sViewsWithIds.put(R.id.bingwatch_sort, 33);
        sViewsWithIds.put(R.id.bw_time_sort, 34);
        sViewsWithIds.put(R.id.bingwatch_qh, 35);
        sViewsWithIds.put(R.id.bw_list_recyclerview, 36);
        sViewsWithIds.put(R.id.bingwatch_xd_ss, 37);
        sViewsWithIds.put(R.id.bingWatchSearch_aa, 38);
        sViewsWithIds.put(R.id.login_nozj_zd, 39);
        sViewsWithIds.put(R.id.login_nozj_zd_text, 40);
        sViewsWithIds.put(R.id.bingWatchSearch_bb, 41);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBingewatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 42 is the root slot plus 41 table entries. Adding a view means raising this count,
        // adding a put with the next slot, and inserting a cast at the matching argument position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentBingewatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument pairs a slot with a parent field. For example, the first argument,
        // bindings[2], becomes bingWatchSearch, and the second, bindings[38], becomes
        // bingWatchSearchAa, matching the puts for R.id.bingWatchSearch and
        // R.id.bingWatchSearch_aa. Each cast must match the element type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[25]
            );
        // The root has no entry in the table, so it is taken from slot 0 rather than by id.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that bind on the same view returns it instead of
        // building another.
        setRootTag(root);
        // Leaves the binding pending so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is needed since nothing is bound but the initial pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the scheduled pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it, because the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
