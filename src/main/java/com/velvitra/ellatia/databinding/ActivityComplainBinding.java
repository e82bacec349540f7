package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.ui.custom.EditTextWithScrollView;

import org.libpag.PAGImageView;

/**
 * Holds 46 view references, numbered by type: textView1 to textView21, imageView1 to imageView5,
 * and so on. The number in a field name matches the number in its view id but not its slot. For
 * example, textView1 sits in slot 25 and imageView1 in slot 20.
 */
public abstract class ActivityComplainBinding extends ViewDataBinding {
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final TextView textView1;
    public final RelativeLayout relativeLayout1;
    /**
     * One of two EditTextWithScrollView fields. This one comes from slot 18, and contentEditText2
     * comes from slot 14.
     */
    public final EditTextWithScrollView contentEditText1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final LinearLayout linearLayout1;
    public final TextView textView6;
    public final ImageView imageView4;
    public final TextView textView7;
    public final RelativeLayout relativeLayout2;
    public final TextView textView8;
    public final LinearLayout linearLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final ImageView imageView5;
    public final TextView textView9;
    public final TextView textView10;
    public final LinearLayout linearLayout3;
    public final TextView textView11;
    public final RecyclerView recyclerView1;
    public final TextView textView12;
    public final TextView textView13;
    public final LinearLayout linearLayout4;
    public final TextView textView14;
    public final TextView textView15;
    public final RelativeLayout relativeLayout5;
    public final RecyclerView recyclerView2;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final LinearLayout linearLayout5;
    public final TextView textView20;
    public final LinearLayout linearLayout6;
    public final RelativeLayout relativeLayout6;
    public final RelativeLayout relativeLayout7;
    public final TextView textView21;
    /**
     * Comes from the libpag library and occupies the highest slot, 46.
     */
    public final PAGImageView loadingView;
    public final EditTextWithScrollView contentEditText2;
    public final RecyclerView recyclerView3;
    /**
     * The scroll container, taken from slot 4.
     */
    public final NestedScrollView scrollView;

    /**
     * The order of these 46 parameters is the contract with the subclass, which passes slots in
     * exactly this order. Inserting or reordering a parameter shifts every later view into the
     * wrong field. Where the types differ, it throws ClassCastException instead.
     */
    public ActivityComplainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView1
        , ImageView imageView2
        , ImageView imageView3
        , TextView textView1
        , RelativeLayout relativeLayout1
        , EditTextWithScrollView contentEditText1
        , TextView textView2
        , TextView textView3
        , TextView textView4
        , TextView textView5
        , LinearLayout linearLayout1
        , TextView textView6
        , ImageView imageView4
        , TextView textView7
        , RelativeLayout relativeLayout2
        , TextView textView8
        , LinearLayout linearLayout2
        , RelativeLayout relativeLayout3
        , RelativeLayout relativeLayout4
        , ImageView imageView5
        , TextView textView9
        , TextView textView10
        , LinearLayout linearLayout3
        , TextView textView11
        , RecyclerView recyclerView1
        , TextView textView12
        , TextView textView13
        , LinearLayout linearLayout4
        , TextView textView14
        , TextView textView15
        , RelativeLayout relativeLayout5
        , RecyclerView recyclerView2
        , TextView textView16
        , TextView textView17
        , TextView textView18
        , TextView textView19
        , LinearLayout linearLayout5
        , TextView textView20
        , LinearLayout linearLayout6
        , RelativeLayout relativeLayout6
        , RelativeLayout relativeLayout7
        , TextView textView21
        , PAGImageView loadingView
        , EditTextWithScrollView contentEditText2
        , RecyclerView recyclerView3
        , NestedScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView1 = textView1;
        this.relativeLayout1 = relativeLayout1;
        this.contentEditText1 = contentEditText1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.linearLayout1 = linearLayout1;
        this.textView6 = textView6;
        this.imageView4 = imageView4;
        this.textView7 = textView7;
        this.relativeLayout2 = relativeLayout2;
        this.textView8 = textView8;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.imageView5 = imageView5;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.linearLayout3 = linearLayout3;
        this.textView11 = textView11;
        this.recyclerView1 = recyclerView1;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.linearLayout4 = linearLayout4;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.relativeLayout5 = relativeLayout5;
        this.recyclerView2 = recyclerView2;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.linearLayout5 = linearLayout5;
        this.textView20 = textView20;
        this.linearLayout6 = linearLayout6;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
        this.textView21 = textView21;
        this.loadingView = loadingView;
        this.contentEditText2 = contentEditText2;
        this.recyclerView3 = recyclerView3;
        this.scrollView = scrollView;
    }

}
