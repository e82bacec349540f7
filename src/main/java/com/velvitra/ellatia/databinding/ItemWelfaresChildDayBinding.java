/*
 * Abstract holder for a daily welfare task row: ten views plus three bindable inputs, a completed
 * flag, a task bean and an icon drawable. The subclass locates the views and passes them to this
 * constructor. It also implements the three setters, each of which stores its value and schedules
 * a rebind that pushes the value into the views.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.http.api.WelfareTaskListApi;

public abstract class ItemWelfaresChildDayBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subNameText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final ImageFilterView coverImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View maskView;
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final TextView countText;
    /**
     * These three fields are written only by the setters below. The implementing binding reads
     * them when it rebinds, not at the moment they are set.
     */
    public boolean mCompleted;
    public WelfareTaskListApi.Bean.TaskListBean mTaskItem;
    public Drawable mIconDrawable;

    public ItemWelfaresChildDayBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView, TextView subNameText, ImageView iconImage,
        TextView scoreText, ImageFilterView coverImage, TextView statusText, TextView nameText,
        View maskView, TextView rewardText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.subNameText = subNameText;
        this.iconImage = iconImage;
        this.scoreText = scoreText;
        this.coverImage = coverImage;
        this.statusText = statusText;
        this.nameText = nameText;
        this.maskView = maskView;
        this.rewardText = rewardText;
        this.countText = countText;
    }
    /**
     * Each setter is called either directly or through setVariable, with ids 12, 19 and 25
     * respectively.
     */
    public abstract void setCompleted(boolean Completed);
    public abstract void setTaskItem(@Nullable WelfareTaskListApi.Bean.TaskListBean TaskItem);
    public abstract void setIconDrawable(@Nullable Drawable IconDrawable);

}
