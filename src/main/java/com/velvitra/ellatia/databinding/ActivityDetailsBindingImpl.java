/*
 * Builds the concrete ActivityDetailsBinding from an inflated view tree. A static table maps 116
 * resource ids to array slots. The two-argument constructor has ViewDataBinding.mapBindings fill a
 * 117-slot array from the tree. The three-argument constructor then casts the slots into the
 * superclass parameters, keeps the root from slot 0, tags it and marks the binding dirty. No
 * variable or observed field is kept, so mDirtyFlags is the only state the methods share: it is
 * read and written under a lock on this, set by invalidateAll and cleared by executeBindings
 * without touching any view.
 */
package com.velvitra.ellatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil;

/**
 * Adds no views of its own. Its state is the root field and the dirty flag, and its overrides
 * implement ViewDataBinding's abstract methods with nothing to evaluate.
 */
public class ActivityDetailsBindingImpl extends ActivityDetailsBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slot 0 is reserved for the
     * root, so the values run from 1 to 116. SparseIntArray.put replaces an existing key, so
     * registering the same id twice would leave the earlier slot unfilled and its field null.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // The first 44 entries give slots 1 to 44 to ids with short names. The order of the put
        // calls does not matter for lookups, since SparseIntArray keeps its keys sorted, but each
        // slot number must appear only once.
        sViewsWithIds.put(R.id.i2, 1);
        sViewsWithIds.put(R.id.B2, 2);
        sViewsWithIds.put(R.id.k2, 3);
        sViewsWithIds.put(R.id.C2, 4);
        sViewsWithIds.put(R.id.v2, 5);
        sViewsWithIds.put(R.id.c3, 6);
        sViewsWithIds.put(R.id.Gh, 7);
        sViewsWithIds.put(R.id.w2, 8);
        sViewsWithIds.put(R.id.l2, 9);
        sViewsWithIds.put(R.id.t2, 10);
        sViewsWithIds.put(R.id.u2, 11);
        sViewsWithIds.put(R.id.x2, 12);
        sViewsWithIds.put(R.id.y2, 13);
        sViewsWithIds.put(R.id.b3, 14);
        sViewsWithIds.put(R.id.h2, 15);
        sViewsWithIds.put(R.id.E6, 16);
        sViewsWithIds.put(R.id.s2, 17);
        sViewsWithIds.put(R.id.Xf, 18);
        sViewsWithIds.put(R.id.n2, 19);
        sViewsWithIds.put(R.id.j2, 20);
        sViewsWithIds.put(R.id.K2, 21);
        sViewsWithIds.put(R.id.J2, 22);
        sViewsWithIds.put(R.id.d3, 23);
        sViewsWithIds.put(R.id.N2, 24);
        sViewsWithIds.put(R.id.M2, 25);
        sViewsWithIds.put(R.id.O2, 26);
        sViewsWithIds.put(R.id.be, 27);
        sViewsWithIds.put(R.id.Y2, 28);
        sViewsWithIds.put(R.id.m2, 29);
        sViewsWithIds.put(R.id.D2, 30);
        sViewsWithIds.put(R.id.L2, 31);
        sViewsWithIds.put(R.id.ni, 32);
        sViewsWithIds.put(R.id.A2, 33);
        sViewsWithIds.put(R.id.Mh, 34);
        sViewsWithIds.put(R.id.Nh, 35);
        sViewsWithIds.put(R.id.r2, 36);
        sViewsWithIds.put(R.id.o2, 37);
        sViewsWithIds.put(R.id.G2, 38);
        sViewsWithIds.put(R.id.I2, 39);
        sViewsWithIds.put(R.id.p2, 40);
        sViewsWithIds.put(R.id.q2, 41);
        sViewsWithIds.put(R.id.z2, 42);
        sViewsWithIds.put(R.id.F2, 43);
        sViewsWithIds.put(R.id.E2, 44);
        // From here the ids have readable names, and slots rise with the superclass field order:
        // collapse_text is 45 and feeds collapseText, the first argument after the 44 loosely
        // named views.
        sViewsWithIds.put(R.id.collapse_text, 45);
        sViewsWithIds.put(R.id.corner_poster, 46);
        sViewsWithIds.put(R.id.image_arrow, 47);
        sViewsWithIds.put(R.id.image_back, 48);
        sViewsWithIds.put(R.id.image_close, 49);
        sViewsWithIds.put(R.id.image_cover, 50);
        sViewsWithIds.put(R.id.image_favorite, 51);
        sViewsWithIds.put(R.id.image_more, 52);
        sViewsWithIds.put(R.id.image_share, 53);
        sViewsWithIds.put(R.id.image_top, 54);
        sViewsWithIds.put(R.id.image_vip, 55);
        sViewsWithIds.put(R.id.layout_bottom, 56);
        sViewsWithIds.put(R.id.layout_collect, 57);
        sViewsWithIds.put(R.id.layout_pay, 58);
        sViewsWithIds.put(R.id.layout_share, 59);
        sViewsWithIds.put(R.id.layout_tags, 60);
        sViewsWithIds.put(R.id.pag_animation, 61);
        sViewsWithIds.put(R.id.pag_guide, 62);
        sViewsWithIds.put(R.id.pag_loading, 63);
        sViewsWithIds.put(R.id.recycler_episodes, 64);
        sViewsWithIds.put(R.id.relative_episodes, 65);
        sViewsWithIds.put(R.id.relative_footer, 66);
        sViewsWithIds.put(R.id.relative_header, 67);
        sViewsWithIds.put(R.id.relative_player, 68);
        sViewsWithIds.put(R.id.relative_recommend, 69);
        sViewsWithIds.put(R.id.text_buy, 70);
        sViewsWithIds.put(R.id.text_comment, 71);
        sViewsWithIds.put(R.id.text_count, 72);
        sViewsWithIds.put(R.id.text_desc, 73);
        sViewsWithIds.put(R.id.text_episode, 74);
        sViewsWithIds.put(R.id.text_name, 75);
        sViewsWithIds.put(R.id.text_price, 76);
        sViewsWithIds.put(R.id.text_tag, 77);
        sViewsWithIds.put(R.id.title_text, 78);
        // aaaaaa at 79 opens the third run, which maps onto the superclass fields from aaaaaa
        // through wvlNull in the same order.
        sViewsWithIds.put(R.id.aaaaaa, 79);
        sViewsWithIds.put(R.id.details_appbar, 80);
        sViewsWithIds.put(R.id.details_back, 81);
        sViewsWithIds.put(R.id.details_back_re, 82);
        sViewsWithIds.put(R.id.details_f_m_image, 83);
        sViewsWithIds.put(R.id.details_first, 84);
        sViewsWithIds.put(R.id.details_first_titles, 85);
        sViewsWithIds.put(R.id.details_head_image, 86);
        sViewsWithIds.put(R.id.details_history_botton_text, 87);
        sViewsWithIds.put(R.id.details_history_cancel, 88);
        sViewsWithIds.put(R.id.details_history_ljgk, 89);
        sViewsWithIds.put(R.id.details_history_name, 90);
        sViewsWithIds.put(R.id.details_history_pag, 91);
        sViewsWithIds.put(R.id.details_history_rr, 92);
        sViewsWithIds.put(R.id.details_history_text, 93);
        sViewsWithIds.put(R.id.details_like_number, 94);
        sViewsWithIds.put(R.id.details_load, 95);
        sViewsWithIds.put(R.id.details_load_ll, 96);
        sViewsWithIds.put(R.id.details_name_re, 97);
        sViewsWithIds.put(R.id.details_out_a, 98);
        sViewsWithIds.put(R.id.details_second, 99);
        sViewsWithIds.put(R.id.details_second_titles, 100);
        sViewsWithIds.put(R.id.details_share, 101);
        sViewsWithIds.put(R.id.details_third, 102);
        sViewsWithIds.put(R.id.details_third_titles, 103);
        sViewsWithIds.put(R.id.details_zj, 104);
        sViewsWithIds.put(R.id.details_zj2, 105);
        sViewsWithIds.put(R.id.details_zj_button, 106);
        sViewsWithIds.put(R.id.details_zj_ok, 107);
        sViewsWithIds.put(R.id.details_zj_ok2, 108);
        sViewsWithIds.put(R.id.drama_details_number_recycler_view, 109);
        sViewsWithIds.put(R.id.drama_details_recycler_view, 110);
        sViewsWithIds.put(R.id.dramadetails_intro_text, 111);
        sViewsWithIds.put(R.id.dramadetails_like_linearlayout, 112);
        sViewsWithIds.put(R.id.dramadetails_name, 113);
        sViewsWithIds.put(R.id.like_dh, 114);
        sViewsWithIds.put(R.id.ll_like_image, 115);
        // 116 is the highest slot, which sets the array size of 117 used by the first constructor.
        sViewsWithIds.put(R.id.wvl_null, 116);
    }
    /**
     * The layout's root, taken from slot 0 and cast to RelativeLayout. Inflating a layout whose
     * root is another type makes the constructor throw ClassCastException.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Used when the caller has only the root view. mapBindings walks the tree once, placing the
     * root at 0 and each view whose id is in sViewsWithIds at its mapped slot, then hands the
     * array to the next constructor.
     */
    public ActivityDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 117 is the array size: 116 id slots plus slot 0 for the root. Adding a view with an id
        // needs a new sViewsWithIds entry and a higher count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 117, sIncludes, sViewsWithIds));
    }
    public ActivityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. Each cast must match the superclass parameter type at
        // that position. For example, bindings[15] becomes imageView1 and bindings[1] becomes
        // coordinatorLayout, while bindings[45] through bindings[116] line up one for one with
        // collapseText through wvlNull.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.velvitra.ellatia.ui.custom.CornerImageView) bindings[19]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (org.libpag.PAGImageView) bindings[41]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[17]
            , (org.libpag.PAGImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (org.libpag.PAGImageView) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[27]
            , (CollapseTextViewUtil) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[32]
            , (com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil) bindings[45]
            , (com.velvitra.ellatia.ui.custom.CornerImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[60]
            , (org.libpag.PAGImageView) bindings[61]
            , (org.libpag.PAGImageView) bindings[62]
            , (org.libpag.PAGImageView) bindings[63]
            , (androidx.recyclerview.widget.RecyclerView) bindings[64]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.RelativeLayout) bindings[79]
            , (com.google.android.material.appbar.AppBarLayout) bindings[80]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.RelativeLayout) bindings[82]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.TextView) bindings[87]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (org.libpag.PAGImageView) bindings[91]
            , (android.widget.RelativeLayout) bindings[92]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[94]
            , (org.libpag.PAGImageView) bindings[95]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[98]
            , (android.widget.LinearLayout) bindings[99]
            , (android.widget.TextView) bindings[100]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.LinearLayout) bindings[102]
            , (android.widget.TextView) bindings[103]
            , (android.widget.LinearLayout) bindings[104]
            , (android.widget.LinearLayout) bindings[105]
            , (android.widget.RelativeLayout) bindings[106]
            , (android.widget.LinearLayout) bindings[107]
            , (android.widget.LinearLayout) bindings[108]
            , (androidx.recyclerview.widget.RecyclerView) bindings[109]
            , (androidx.recyclerview.widget.RecyclerView) bindings[110]
            , (android.widget.TextView) bindings[111]
            , (android.widget.LinearLayout) bindings[112]
            , (android.widget.TextView) bindings[113]
            , (org.libpag.PAGImageView) bindings[114]
            , (android.widget.ImageView) bindings[115]
            , (android.widget.LinearLayout) bindings[116]
            );
        // Slot 0 holds the root found by mapBindings. It is assigned before invalidateAll below,
        // so the root field is set by the time any rebind is requested.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain view tag once mapping is done; setRootTag below records the
        // binding on the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view through ViewDataBinding, so the library can later
        // find the binding from the root.
        setRootTag(root);
        // Called last, once every field is set. The instance initializer has just put all ones
        // into mDirtyFlags; this call replaces that value with 1 and requests a rebind.
        invalidateAll();
    }

    /**
     * Sets bit 0 only, the single flag this binding uses, under the same lock that
     * hasPendingBindings and executeBindings take. It then asks ViewDataBinding to schedule a
     * rebind pass outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while mDirtyFlags is nonzero: from construction, when the value is 1, until
     * executeBindings runs, and again after any later invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId, so a call here changes no view and never
     * reports a variable as unknown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, so no field change triggers a rebind; with a local field
     * count of 0, nothing is observed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no expressions to apply, so it only clears mDirtyFlags. hasPendingBindings then reports
     * false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
