/*
 * Binds an AccountAlreadyBoundVM to a dialog layout by pushing the view model's name, title and
 * status LiveData and its confirm and cancel commands into the views. setViewModel and the
 * LiveData callbacks each OR one bit into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the same lock and refreshes only the views whose inputs
 * changed. The status value picks one of two sets of icon, title string and message string: the
 * value 1 picks one set, and any other value, null included, picks the other.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.withdrawal.viewmodel.AccountAlreadyBoundVM;

import command.ActionCommand;

import clicks.ViewClicks;

public class DialogAccountAlreadyBoundBindingImpl extends DialogAccountAlreadyBoundBinding {
    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id and their slots in the bindings array; slots 8 and 9 follow slots 0 to 7,
     * which the constructor reads and untags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // 布局中带 android:id 的控件在这里加入 sViewsWithIds
        sViewsWithIds.put(R.id.H0, 8);
        sViewsWithIds.put(R.id.bi, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    public final ImageView avatarView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;
    // ====== 记录脏标志，用于批量刷新 UI ======
    public long mDirtyFlags = -1;
    public DialogAccountAlreadyBoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogAccountAlreadyBoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed slots: name, title and status, registered as local fields 0,
        // 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        );
        // mapBindings locates views by their tags; once each view is held in a field, its tag is
        // cleared.
        this.iconView.setTag(null);
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.actionView = (android.widget.TextView) bindings[7];
        this.actionView.setTag(null);
        this.messageText.setTag(null);
        this.confirmText.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // 触发首次绑定
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is in every mask executeBindings tests
                // (0x18, 0x19, 0x1a, 0x1c), so this bit alone makes every view refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed every pending change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // ====== LiveData / Observable 变化回调，根据字段索引标记脏位 ======
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets the name bit; returning
        // true makes the base class schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // Same rule as onNameChanged, with bit 0x2 for title.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        // Same rule as onNameChanged, with bit 0x4 for status.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    // ====== ViewModel 变量赋值（通用绑定入口，作用于 <data> 节点） ======
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33：viewModel 变量的 BR 编号
        if (33 == variableId) {
                setViewModel((com.velvitra.ellatia.ui.withdrawal.viewmodel.AccountAlreadyBoundVM) variable);
        }
        else {
            // Other ids return false, so the caller knows the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

        // ====== 注入 ViewModel，并标记 viewModel 变量变化 ======
        public void setViewModel(@Nullable com.velvitra.ellatia.ui.withdrawal.viewmodel.AccountAlreadyBoundVM ViewModel) {
            this.viewModel = ViewModel;
            synchronized(this) {
                // 0x8 is in the masks for the commands, name, title and status, so a new view
                // model refreshes every view and re-registers all three LiveData slots.
                mDirtyFlags |= 0x8L;
            }
            // Tells observers of this binding that property 33 changed before the rebind is
            // queued.
            notifyPropertyChanged(33);
            super.requestRebind();
        }

    // ====== 核心绑定逻辑，按脏标志更新控件属性 ======
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving mid-binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountAlreadyBoundVM viewModel = this.viewModel;
        ActionCommand viewModelConfirmCommand = null;
        ActionCommand viewModelCancelCommand = null;
        String viewModelNameLiveGetValue = null;
        String viewModelTitleLiveGetValue = null;
        boolean statusLiveGetValueInt01 = false;

        // 0x1f covers all five stored bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The commands are read only when the view model or the whole binding changed; with a
            // null view model both stay null.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.confirmCommand
                viewModelConfirmCommand = viewModel.confirmCommand;
                // read viewModel.cancelCommand
                viewModelCancelCommand = viewModel.cancelCommand;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelNameLive = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelNameLive = viewModel.name;
                }
                // Observes the new LiveData in slot 0 and drops any earlier one; null only removes
                // the observation, so with a null view model the name text stays null.
                updateLiveDataRegistration(0, viewModelNameLive);
                if (viewModelNameLive != null) {
                    // read viewModel.name.getValue()
                    viewModelNameLiveGetValue = (String) viewModelNameLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelTitleLive = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleLive = viewModel.title;
                }
                // Same as slot 0, for title in slot 1.
                updateLiveDataRegistration(1, viewModelTitleLive);
                if (viewModelTitleLive != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleLiveGetValue = (String) viewModelTitleLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewModelStatusLive = null;
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatusLive = viewModel.status;
                }
                updateLiveDataRegistration(2, viewModelStatusLive);
                // read viewModel.status.getValue() == 1
                statusLiveGetValueInt01 = ViewDataBinding.safeUnbox(viewModelStatusLive != null ? (Integer) viewModelStatusLive.getValue() : null) == 1;
                if (statusLiveGetValueInt01) {
                    // Example: status 1 adds 0x540 = 0x400|0x100|0x40, the bits selecting string
                    // g, string d and mipmap a.
                    dirtyFlags |= 0x540L;
                } else {
                    // Any other status adds 0x2a0 = 0x200|0x80|0x20, the bits selecting string h,
                    // string e and mipmap x1.
                    dirtyFlags |= 0x2a0L;
                }
            }
        }
        // 各分支的资源只在对应脏位置位时取出
        int titleTextWhenOne = (dirtyFlags & 0x100L) != 0 ? R.string.d : 0;
        int titleTextOther = (dirtyFlags & 0x80L) != 0 ? R.string.e : 0;
        int iconOther = (dirtyFlags & 0x20L) != 0 ? R.mipmap.x1 : 0;
        int messageTextWhenOne = (dirtyFlags & 0x400L) != 0 ? R.string.g : 0;
        int messageTextOther = (dirtyFlags & 0x200L) != 0 ? R.string.h : 0;
        int iconWhenOne = (dirtyFlags & 0x40L) != 0 ? R.mipmap.a : 0;
        int viewModelStatusTitleText = 0;
        int viewModelStatusMessageText = 0;
        Drawable viewModelStatusIconDrawable = null;
        if ((dirtyFlags & 0x1cL) != 0) {
            // Inside this block exactly one branch's bits were just set, so each chosen resource
            // id is non-zero.
            int viewModelStatusIcon = statusLiveGetValueInt01 ? iconWhenOne : iconOther;
            viewModelStatusTitleText = statusLiveGetValueInt01 ? titleTextWhenOne : titleTextOther;
            viewModelStatusMessageText = statusLiveGetValueInt01 ? messageTextWhenOne : messageTextOther;
            // The icon drawable is loaded through the root view's context.
            viewModelStatusIconDrawable = ContextCompat.getDrawable(getRoot().getContext(), viewModelStatusIcon);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelStatusIconDrawable);
            this.titleView.setText(viewModelStatusTitleText);
            this.messageText.setText(viewModelStatusMessageText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Rebinds confirmCommand to avatarView and cancelCommand to actionView after a
            // view-model change; with no view model, both receive null.
            ViewClicks.bindClick(this.avatarView, viewModelConfirmCommand, false, 0);
            ViewClicks.bindClick(this.actionView, viewModelCancelCommand, false, 0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The title LiveData text goes to subtitleView; the adapter leaves the view alone when
            // the text is unchanged.
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTitleLiveGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The name LiveData text goes to confirmText.
            TextViewBindingAdapter.setText(this.confirmText, viewModelNameLiveGetValue);
        }
    }
}
