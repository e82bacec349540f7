/*
 * Binds the member-center screen to a MemberCenterVM. The user name, card remark and expire time
 * go into three text views, the membership flag picks the badge image, the isMemberShown flag
 * shows or hides the expire-time text, and the title text gets the view model's click command.
 * Five observable fields are registered under local ids 0 to 4. A change to any of them, a new
 * view model or a full invalidation sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads only the fields whose masks those bits hit and updates only the
 * matching views.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.custom.CustomerTitle;
import com.velvitra.ellatia.ui.custom.ExpandableGridView;
import com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil;
import com.velvitra.ellatia.ui.member.viewmodel.MemberCenterVM;

import command.ActionCommand;

import clicks.ViewClicks;

public class ActivityMemberBindingImpl extends ActivityMemberBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 19 hold the views reached by resource id; each value must equal the index the
        // constructor casts that view from.
        sViewsWithIds.put(R.id.W1, 6);
        sViewsWithIds.put(R.id.cb, 7);
        sViewsWithIds.put(R.id.Z2, 8);
        sViewsWithIds.put(R.id.h3, 9);
        sViewsWithIds.put(R.id.S2, 10);
        sViewsWithIds.put(R.id.Ba, 11);
        sViewsWithIds.put(R.id.Sa, 12);
        sViewsWithIds.put(R.id.jh, 13);
        sViewsWithIds.put(R.id.mc, 14);
        sViewsWithIds.put(R.id.nc, 15);
        sViewsWithIds.put(R.id.dk, 16);
        sViewsWithIds.put(R.id.W, 17);
        sViewsWithIds.put(R.id.s0, 18);
        sViewsWithIds.put(R.id.Da, 19);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The bits are 0x1 for isMember, 0x2 for isMemberShown, 0x4 for expireTime, 0x8 for
     * cardRemark, 0x10 for userNameField, 0x20 for view model replaced and 0x40 for full
     * invalidation. The initial all-ones value is replaced by 0x40 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ActivityMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: 0 is the root layout, 1 to 5 are the bound views (textThree, textTwo,
        // textOne, imageVip, textTitle), and 6 to 19 come from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable fields the binding tracks. Arguments follow the superclass
        // parameter order, not slot order, so containerLayout comes from slot 17 and textPrice
        // from slot 16.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[17]
            , (CheckBox) bindings[18]
            , (CustomerTitle) bindings[6]
            , (ExpandableGridView) bindings[10]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[12]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (CollapseTextViewUtil) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[16]
            );
        // The five bound views and the root were found by tag, so those tags are cleared once the
        // array is built.
        this.imageVip.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        setRootTag(root);
        // Sets 0x40 so the first pass fills every bound view even with no view model: isMember
        // reads as false and picks its false-case image, and textThree is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // 33 is the binding variable id of the view model
        if (33 == variableId) {
            setViewModel((MemberCenterVM) variable);
        }
        else {
            // Unknown variable ids leave the binding unchanged and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MemberCenterVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every branch mask (0x61, 0x62, 0x64, 0x68, 0x60, 0x70), so a new
            // view model rebinds every view and moves all five listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids must match the first argument of each updateRegistration call in
        // executeBindings: 0 isMember, 1 isMemberShown, 2 expireTime, 3 cardRemark, 4
        // userNameField.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMember((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsMemberShown((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelExpireTime((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCardRemark((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsMember(ObservableField<java.lang.Boolean> ViewModelIsMember, int fieldId) {
        // Only field id 0, the id sent when the field's value is set, marks the flag; the four
        // handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsMemberShown(ObservableField<java.lang.Boolean> ViewModelIsMemberShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelExpireTime(ObservableField<java.lang.String> ViewModelExpireTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCardRemark(ObservableField<java.lang.String> ViewModelCardRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUserName(ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that lands mid-pass sets
            // new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExpireTimeGet = null;
        Drawable viewModelIsMemberShownInt0ImageVipAndroidGraphicsDrawableDrawableNullImageVipAndroidDrawableImgMrYHYAndroidDrawableImgGdHbvNull = null;
        ObservableField<java.lang.Boolean> viewModelIsMember = null;
        ObservableField<java.lang.String> viewModelExpireTime = null;
        int viewModelIsMember1ImgWXVip1ImgWXVip2 = 0;
        java.lang.String viewModelUserNameGet = null;
        ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.Boolean viewModelIsMemberGet = null;
        java.lang.Boolean viewModelIsMemberShownGet = null;
        ActionCommand viewModelClickCommand = null;
        MemberCenterVM viewModel = mViewModel;
        boolean viewModelIsMember1Boolean0 = false;
        ObservableField<java.lang.Boolean> viewModelIsMemberShown = null;
        ObservableField<java.lang.String> viewModelCardRemark = null;
        java.lang.String viewModelCardRemarkGet = null;
        boolean viewModelIsMemberShownInt0Boolean0 = false;

        // 0x7f covers all seven flag bits; if none is set, nothing in the view model is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is 0x1 | 0x20 | 0x40, so isMember is re-read on its own change, a new view
            // model or full invalidation.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelIsMember = viewModel.isMember;
                }
                updateRegistration(0, viewModelIsMember);
                if (viewModelIsMember != null) {
                    viewModelIsMemberGet = viewModelIsMember.get();
                }
                // safeUnbox turns a null Boolean, which comes from a null view model, a null field
                // or an unset value, into false.
                viewModelIsMember1Boolean0 = ViewDataBinding.safeUnbox(viewModelIsMemberGet);
                if(viewModelIsMember1Boolean0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelIsMemberShown = viewModel.isMemberShown;
                }
                updateRegistration(1, viewModelIsMemberShown);
                if (viewModelIsMemberShown != null) {
                    viewModelIsMemberShownGet = viewModelIsMemberShown.get();
                }
                // As with isMember, null yields false, so the expire-time text stays hidden until
                // the flag is true.
                viewModelIsMemberShownInt0Boolean0 = ViewDataBinding.safeUnbox(viewModelIsMemberShownGet);
                if(viewModelIsMemberShownInt0Boolean0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelExpireTime = viewModel.expireTime;
                }
                updateRegistration(2, viewModelExpireTime);
                if (viewModelExpireTime != null) {
                    viewModelExpireTimeGet = viewModelExpireTime.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelCardRemark = viewModel.cardRemark;
                }
                updateRegistration(3, viewModelCardRemark);
                if (viewModelCardRemark != null) {
                    viewModelCardRemarkGet = viewModelCardRemark.get();
                }
            }
            // clickCommand is a plain field, not an observable one, so it is read only when the
            // view model is new or everything is invalidated, and no listener is registered for
            // it.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelClickCommand = viewModel.clickCommand;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelUserName = viewModel.userNameField;
                }
                // The registration at local id 4 follows the view model's userNameField; a null
                // field drops the listener.
                updateRegistration(4, viewModelUserName);
                if (viewModelUserName != null) {
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // member and non-member badge images
            viewModelIsMember1ImgWXVip1ImgWXVip2 = ((viewModelIsMember1Boolean0) ? (R.mipmap.W0) : (R.mipmap.Z0));
            // The resource id chosen above is resolved with the root view's context and set on
            // imageVip. Example: isMember true picks R.mipmap.W0, while false or null picks
            // R.mipmap.Z0.
            viewModelIsMemberShownInt0ImageVipAndroidGraphicsDrawableDrawableNullImageVipAndroidDrawableImgMrYHYAndroidDrawableImgGdHbvNull = ContextCompat.getDrawable(getRoot().getContext(), viewModelIsMember1ImgWXVip1ImgWXVip2);
            ImageViewBindingAdapter.setImageDrawable(this.imageVip, viewModelIsMemberShownInt0ImageVipAndroidGraphicsDrawableDrawableNullImageVipAndroidDrawableImgMrYHYAndroidDrawableImgGdHbvNull);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Rebound only when the view model changes or on full invalidation, matching when
            // clickCommand is read; a null view model passes a null command.
            ViewClicks.bindClick(this.textTitle, viewModelClickCommand, false, 0);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Mask 0x70 is 0x10 | 0x20 | 0x40, so textOne follows userNameField; the two texts
            // below follow cardRemark (0x68) and expireTime (0x64) in the same way.
            TextViewBindingAdapter.setText(this.textOne, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.textTwo, viewModelCardRemarkGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.textThree, viewModelExpireTimeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Visibility uses mask 0x62, separate from the 0x64 text mask. So
            // isMemberShown.set(false) sets only 0x2 and hides textThree without re-reading
            // expireTime, and GONE means the view takes no layout space.
            this.textThree.setVisibility(viewModelIsMemberShownInt0Boolean0 ? View.VISIBLE : View.GONE);
        }
    }
}
