/*
 * Binds one selectable list row to an ItemPresenter and to the row's own position. The row's icon,
 * background and arrow change depending on whether the position equals the presenter's index. Each
 * setter stores its variable, sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears those bits under the instance lock, then recomputes only the views whose inputs
 * changed. Drawables are fetched from the root view's context, and only for the branch that will
 * be shown.
 */
package com.velvitra.ellatia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velvitra.ellatia.R;

import model.ItemPresenter;

/**
 * Dirty bits 0x1, 0x2 and 0x4 mark a presenter change, a position change and full invalidation.
 * Higher bits are set only inside executeBindings, to record which branch each conditional value
 * took.
 */
public class ItemResolutionRatioBindingImpl extends ItemResolutionRatioBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: the layout has no includes, and all five views are located through
        // their binding tags rather than by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemResolutionRatioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a five-slot array. Slot 0 is the root ConstraintLayout; slots 4, 3,
        // 1 and 2 are passed to the superclass in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemResolutionRatioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        // Clearing each tag removes the marker mapBindings used to find the view once it has been
        // mapped.
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.arrowImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. Both the all-ones value from the field
                // initializer and any pending bits give way to 0x4 alone. 0x4 passes every 0x7 and
                // 0x5 check in executeBindings, so text, arrow, icon and background are all
                // rebound.
                mDirtyFlags = 0x4L;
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
        // Ids 19 and 7 match the ids the two setters pass to notifyPropertyChanged; any other id
        // is rejected with false.
        if (19 == variableId) {
            setPresenter((ItemPresenter) variable);
        }
        else if (7 == variableId) {
            // The cast unboxes an Integer, so a null or non-integer value throws instead of
            // returning false.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ItemPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 alone re-derives everything that depends on the presenter: title, subtitle,
            // arrow, icon and background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 alone refreshes the icon and the background. Text and arrow are left alone
            // because they depend only on the presenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The copy and the reset happen in one synchronized block. A setter running at the same
        // time therefore either lands in this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemPresenter presenter = mPresenter;
        int position = mPosition;
        String presenterSubtitle = null;
        String presenterTitle = null;
        boolean notSelected = false;
        boolean selected = false;
        boolean positionIsZero = false;
        boolean selectedAtZero = false;
        int iconVisibility = 0;
        int arrowVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // Title and subtitle are read only when the presenter changed. A position-only pass
            // leaves them null but never writes them, because the text step at the end is also
            // guarded by 0x5.
            if ((dirtyFlags & 0x5L) != 0 && presenter != null) {
                presenterSubtitle = presenter.getSubtitle();
                presenterTitle = presenter.getTitle();
            }
            int presenterIndex = 0;
            if(presenter != null) {
                // A null presenter counts as index 0, so the row at position 0 is then treated as
                // selected.
                presenterIndex = presenter.getIndex();
            }

            notSelected = position != presenterIndex;
            selected = position == presenterIndex;
            if(notSelected) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // Selected rows get 0x4000 and 0x40; other rows get 0x2000 and 0x20. Only 0x40 is read
            // later, where it lets positionIsZero be computed.
            dirtyFlags |= selected ? 0x4040L : 0x2020L;
            iconVisibility = selected ? View.VISIBLE : View.GONE;
            // Arrow visibility depends only on the presenter index. For example, index 0 shows the
            // arrow on every row and index 2 hides it on every row.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean indexIsZero = presenterIndex == 0;
                dirtyFlags |= indexIsZero ? 0x400L : 0x200L;
                arrowVisibility = indexIsZero ? View.VISIBLE : View.GONE;
            }
        }
        Drawable unselectedBackground = null;
        if ((dirtyFlags & 0x1000L) != 0) {
            unselectedBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.r);
        }
        // positionIsZero is computed only for a selected row; for an unselected row it stays
        // false.
        if ((dirtyFlags & 0x840L) != 0) {
            positionIsZero = position == 0;
            if((dirtyFlags & 0x800L) != 0) {
                if(positionIsZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: index 0 with position 0 sets 0x800, 0x100 and 0x10, so the row gets
            // drawable G and icon f0. Index 2 with position 2 sets 0x800, 0x80 and 0x8, giving
            // drawable F and icon e0.
            selectedAtZero = selected && positionIsZero;
            if(selectedAtZero) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        Drawable iconDefault = null;
        // This is also loaded for unselected rows, since selectedAtZero is false there;
        // iconVisibility then hides the icon.
        if ((dirtyFlags & 0x8L) != 0) {
            iconDefault = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.e0);
        }
        Drawable selectedBackgroundDefault = null;
        if ((dirtyFlags & 0x80L) != 0) {
            selectedBackgroundDefault = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.F);
        }
        Drawable iconAtZero = null;
        if ((dirtyFlags & 0x10L) != 0) {
            iconAtZero = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.f0);
        }
        Drawable selectedBackgroundAtZero = null;
        if ((dirtyFlags & 0x100L) != 0) {
            selectedBackgroundAtZero = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.G);
        }
        Drawable iconDrawable = null;
        if ((dirtyFlags & 0x7L) != 0) {
            iconDrawable = selectedAtZero ? iconAtZero : iconDefault;
        }
        Drawable selectedBackground = null;
        if ((dirtyFlags & 0x800L) != 0) {
            selectedBackground = positionIsZero ? selectedBackgroundAtZero : selectedBackgroundDefault;
        }
        Drawable background = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // An unselected row uses drawable r whatever its position.
            background = notSelected ? unselectedBackground : selectedBackground;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.iconImage.setVisibility(iconVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
            ViewBindingAdapter.setBackground(this.mboundView0, background);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, presenterTitle);
            TextViewBindingAdapter.setText(this.subtitleText, presenterSubtitle);
            this.arrowImage.setVisibility(arrowVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
