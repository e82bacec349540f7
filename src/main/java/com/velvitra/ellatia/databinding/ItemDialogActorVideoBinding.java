/*
 * Abstract binding that holds six views of an actor video item: a rounded cover image, state text
 * and its background layout, time and title text, and a play icon. The constructor forwards the
 * root and local field count to ViewDataBinding and keeps each view as a final field for direct
 * access.
 */
package com.velvitra.ellatia.databinding;

import androidx.annotation.NonNull;

public abstract class ItemDialogActorVideoBinding extends androidx.databinding.ViewDataBinding {

    public ItemDialogActorVideoBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.velvitra.ellatia.ui.custom.CornerImageView actorVideoIcon
        , android.widget.TextView actorVideoState
        , android.widget.RelativeLayout actorVideoStateBg
        , android.widget.TextView actorVideoTime
        , android.widget.TextView actorVideoTitle
        , android.widget.ImageView videoPlayIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actorVideoIcon = actorVideoIcon;
        this.actorVideoState = actorVideoState;
        this.actorVideoStateBg = actorVideoStateBg;
        this.actorVideoTime = actorVideoTime;
        this.actorVideoTitle = actorVideoTitle;
        this.videoPlayIcon = videoPlayIcon;
    }

    // views
    @NonNull
    public final com.velvitra.ellatia.ui.custom.CornerImageView actorVideoIcon;
    @NonNull
    public final android.widget.TextView actorVideoState;
    @NonNull
    public final android.widget.RelativeLayout actorVideoStateBg;
    @NonNull
    public final android.widget.TextView actorVideoTime;
    @NonNull
    public final android.widget.TextView actorVideoTitle;
    @NonNull
    public final android.widget.ImageView videoPlayIcon;

}
