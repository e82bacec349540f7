/*
 * Binds a daily welfare task row from a completed flag, a task bean and an icon drawable. Each
 * setter records one dirty bit (0x1, 0x2 or 0x4) and requests a rebind. executeBindings takes and
 * clears the bits under the lock, derives labels and visibilities, and writes only the views whose
 * inputs changed. The mask view follows the completed flag and the list's background follows the
 * drawable. All texts, the cover image and the count and reward visibility follow the task bean.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.WelfareTaskListApi;
import com.velvitra.ellatia.utils.GlideUtils;

import java.util.List;

public class ItemWelfaresChildDayBindingImpl extends ItemWelfaresChildDayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon image is found by id, in slot 10. Slots 1 to 9 are found by their binding
        // tags, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.M2, 10);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemWelfaresChildDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemWelfaresChildDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[10]
            , (TextView) bindings[3]
            , (ImageFilterView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (View) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        // Every view except the id-located icon had a binding tag, so each of them has it cleared
        // here.
        this.recyclerView.setTag(null);
        this.subNameText.setTag(null);
        this.scoreText.setTag(null);
        this.coverImage.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        this.maskView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. The checks 0x9, 0xa and 0xc each include it, so
                // every view is rebound once after construction.
                mDirtyFlags = 0x8L;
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
        if (12 == variableId) {
            // Unboxing the cast value means a null or non-boolean argument throws rather than
            // returning false.
            setCompleted((boolean) variable);
        }
        else if (19 == variableId) {
            setTaskItem((WelfareTaskListApi.Bean.TaskListBean) variable);
        }
        else if (25 == variableId) {
            setIconDrawable((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompleted(boolean Completed) {
        this.mCompleted = Completed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTaskItem(@Nullable WelfareTaskListApi.Bean.TaskListBean TaskItem) {
        this.mTaskItem = TaskItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setIconDrawable(@Nullable Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean completed = mCompleted;
        WelfareTaskListApi.Bean.TaskListBean taskItem = mTaskItem;
        Drawable iconDrawable = mIconDrawable;
        int completedVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            dirtyFlags |= completed ? 8192L : 4096L;
            // 8 and 0 are View.GONE and View.VISIBLE: the mask is hidden for a completed task and
            // shown otherwise.
            completedVisibility = (completed) ? 8 : 0;
        }

        boolean taskItemIsIsComplete = false;
        int taskItemDayCount = 0;
        String taskItemImage = null;
        boolean hasDoneInterval = false;
        String mpointLabel = null;
        int statusVisibility = 0;
        String dayCountLabel = null;
        String taskItemSubName = null;
        String taskItemName = null;
        if ((dirtyFlags & 0xaL) != 0) {
            List<WelfareTaskListApi.Bean.DoneIntervalBean> taskItemDoneInterval = null;
            int taskItemMpoint = 0;
            // With a null task, name, sub-name and image stay null, both counts stay 0 and the
            // task counts as not complete, so the score reads "+0".
            if(taskItem != null) {
                taskItemDoneInterval = taskItem.getDoneInterval();
                taskItemMpoint = taskItem.getMpoint();
                taskItemSubName = taskItem.getSubName();
                taskItemDayCount = taskItem.getDayCount();
                taskItemImage = taskItem.getImage();
                taskItemName = taskItem.getName();
                taskItemIsIsComplete = taskItem.isIsComplete();
            }
            // 0x100 marks an incomplete task, the only case in which the button name is read for
            // the status label.
            if(taskItemIsIsComplete) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            hasDoneInterval = taskItemDoneInterval != null;
            mpointLabel = "+" + taskItemMpoint;
            String dailyLabel = "\u6bcf\u65e5" + taskItemDayCount;
            // 34816 is 0x8800 and 17408 is 0x4400. The 0x4000 bit is set only when the
            // done-interval list is null, and it is what allows the extra reward to be read.
            dirtyFlags |= hasDoneInterval ? 34816L : 17408L;
            statusVisibility = hasDoneInterval ? 8 : 0;
            // The count label places the day count between two fixed strings; for example, a day
            // count of 3 appears as "3" between them.
            dayCountLabel = dailyLabel + "\u6b21\u673a\u4f1a";
        }
        String taskItemBtnName = (dirtyFlags & 0x100L) != 0 && taskItem != null ? taskItem.getBtnName() : null;
        // the extra reward is only read when there is no done interval
        boolean hasExtra = (dirtyFlags & 0x4000L) != 0
                && (taskItem != null ? taskItem.getExtraReward() : null) != null;
        String statusLabel = null;
        if ((dirtyFlags & 0xaL) != 0) {
            // A complete task shows the fixed string resource X; an incomplete task shows its
            // button name.
            statusLabel = taskItemIsIsComplete ? statusText.getResources().getString(R.string.X) : taskItemBtnName;
            if (hasDoneInterval) {
                // A non-null done-interval list forces hasExtra, so count and reward are hidden
                // whether or not an extra reward exists.
                hasExtra = true;
            }
            if(hasExtra) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        } else {
            // When the task is unchanged, hasExtra goes unused, because the visibility step below
            // is skipped as well.
            hasExtra = false;
        }
        // This is evaluated only on the no-extra path (0x40). There, a day count of 0 or 1 hides
        // the count and reward views.
        boolean singleDay = (dirtyFlags & 0x40L) != 0 && taskItemDayCount <= 1;
        int countVisibility = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: no done interval, no extra reward and a day count of 3 leave both views
            // visible. The same task with a day count of 1 hides both, and so does any task with a
            // done interval.
            boolean hideCount = hasExtra || singleDay;
            dirtyFlags |= hideCount ? 32L : 16L;
            countVisibility = hideCount ? 8 : 0;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The icon drawable becomes the background of the recycler view, but only when the
            // icon changed or everything was invalidated.
            ViewBindingAdapter.setBackground(this.recyclerView, iconDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.subNameText, taskItemSubName);
            TextViewBindingAdapter.setText(this.scoreText, mpointLabel);
            // The image string is passed to GlideUtils as is, including null when the task is
            // null.
            GlideUtils.loadImageNoPlaceholder(this.coverImage, taskItemImage);
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
            this.statusText.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.nameText, taskItemName);
            // rewardText and countText share one visibility value, so they are always shown or
            // hidden together.
            this.rewardText.setVisibility(countVisibility);
            this.countText.setVisibility(countVisibility);
            TextViewBindingAdapter.setText(this.countText, dayCountLabel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.maskView.setVisibility(completedVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
