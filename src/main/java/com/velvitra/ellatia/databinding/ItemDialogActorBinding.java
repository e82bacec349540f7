/*
 * Abstract binding that holds five views of an actor dialog item: two text views, an icon, a logo
 * and a video list. Its constructor passes the root and local field count to ViewDataBinding and
 * keeps the views supplied by the subclass, so callers reach them as final fields without lookups.
 */
package com.velvitra.ellatia.databinding;

import androidx.annotation.NonNull;

public abstract class ItemDialogActorBinding extends androidx.databinding.ViewDataBinding {

    public ItemDialogActorBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView actorTitle
        , android.widget.ImageView actorTitleIcon
        , androidx.constraintlayout.utils.widget.ImageFilterView actorTitleLogo
        , android.widget.TextView actorTitleSub
        , androidx.recyclerview.widget.RecyclerView actorVideoList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actorTitle = actorTitle;
        this.actorTitleIcon = actorTitleIcon;
        this.actorTitleLogo = actorTitleLogo;
        this.actorTitleSub = actorTitleSub;
        this.actorVideoList = actorVideoList;
    }

    // views
    @NonNull
    public final android.widget.TextView actorTitle;
    @NonNull
    public final android.widget.ImageView actorTitleIcon;
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView actorTitleLogo;
    @NonNull
    public final android.widget.TextView actorTitleSub;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView actorVideoList;

}
