/*
 * Declares the three views and the video variable of a recommended-video row. A concrete subclass
 * implements setVideo to fill the cover image and the name text.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.http.api.TaskListApi;

public abstract class ItemWelfaresDayRecommendChildBinding extends ViewDataBinding {

    public final ImageFilterView imageCover;
    public final ImageView imageIcon;
    public final TextView textName;
    /**
     * Holds the last video passed to setVideo, which may be null.
     */
    public TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean mVideo;

    /**
     * Stores the views exactly as the subclass passes them, in the order imageCover, imageIcon,
     * textName.
     */
    public ItemWelfaresDayRecommendChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageFilterView imageCover, ImageView imageIcon, TextView textName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCover = imageCover;
        this.imageIcon = imageIcon;
        this.textName = textName;
    }

    public abstract void setVideo(com.velvitra.ellatia.http.api.TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean Video);
}
