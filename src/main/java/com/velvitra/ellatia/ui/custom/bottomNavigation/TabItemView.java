/*
 * Shows one tab: it inflates a container holding an icon, title and badge, plus two PAG animation
 * views, and shows either a static look or an animated look. Styled attributes give defaults that
 * the chainable setters may override, and refresh draws the current state: selected tabs go
 * through renderStaticState, unselected ones through renderAnimState. An animated unselected tab
 * replays its looping file at random 15 to 29 second intervals, using repeatRunnable posted on
 * loopAnimView. The repeat is cancelled on detach or when the tab becomes hidden, and rescheduled
 * when it becomes visible again. A selected, non-animated tab can paint its title with a
 * horizontal gradient that spans only the text.
 */
package com.velvitra.ellatia.ui.custom.bottomNavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.velvitra.ellatia.R;

import java.util.Random;

import org.libpag.PAGImageView;

public class TabItemView extends FrameLayout {

    public int iconSize;

    public int selectedTextColor;

    public int normalTextColor;

    public int activeIconRes;

    public int inactiveIconRes;

    public String title;

    public String badgeText;

    /**
     * Shows the one-shot animation for the selected state, while loopAnimView holds the repeating
     * animation for the unselected state.
     */
    public PAGImageView startAnimView;
    public PAGImageView loopAnimView;
    /**
     * Counts finished loop plays; while it is 0 and animListener is null, renderAnimState treats
     * the loop as not yet set up.
     */
    public int animationPlayCount;
    public boolean showBadge;
    public boolean animationEnabled;
    /**
     * Created lazily in renderAnimState and set back to null by releaseCallbacks.
     */
    public Runnable repeatRunnable;
    public PAGImageView.PAGImageViewListener animListener;
    public Context context;

    public ImageView iconView;
    public TextView titleView;
    public TextView badgeView;
    public boolean selected;

    public ConstraintLayout normalContainer;

    /**
     * The strip's selected position as passed in by BottomNavigationView, not this tab's own
     * state; 0 and 3 change how an unselected tab is coloured.
     */
    public int selection = -1;

    /**
     * Assigned only when selection is 0 or 3; otherwise it keeps its earlier value.
     */
    public int selectedColor;

    /**
     * Read by renderStaticState without a null check; a length of 0 gives a plain colour, 2 gives
     * stops at 0 and 1, and any other length gives 0, 0.5 and 1.
     */
    public int[] gradientColors;

    public TabItemView(@NonNull Context context) {
        this(context, null);
    }

    public TabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * Reads styled attributes with fallbacks, such as a 9 px icon size, and recycles the
     * TypedArray before the child views exist.
     */
    public TabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.context = context;
        TypedArray settings = context.obtainStyledAttributes(attrs, R.styleable.k0);
        iconSize = settings.getDimensionPixelSize(R.styleable.k0_q0,
                9);
        selectedTextColor = settings.getColor(
                R.styleable.k0_n0,
                ContextCompat.getColor(context,
                        R.color.p)
        );
        normalTextColor = settings.getColor(
                R.styleable.k0_r0,
                ContextCompat.getColor(context,
                        R.color.s)
        );
        activeIconRes = settings.getResourceId(R.styleable.k0_l0, 0);
        inactiveIconRes = settings.getResourceId(R.styleable.k0_m0, 0);
        title = settings.getString(R.styleable.k0_o0);
        badgeText = settings.getString(R.styleable.k0_p0);
        settings.recycle();
        initViews();
    }

    public final void initViews() {
        // Inflates without attaching, looks up the children on the returned root, then adds that
        // root as this frame's child.
        View root = LayoutInflater.from(context).inflate(R.layout.h3, this, false);
        titleView = root.findViewById(R.id.Ye);
        iconView = root.findViewById(R.id.We);
        badgeView = root.findViewById(R.id.Ze);
        normalContainer = root.findViewById(R.id.Q0);
        startAnimView = root.findViewById(R.id.kc);
        loopAnimView = root.findViewById(R.id.lc);
        addView(root);
    }

    public TabItemView setGradientColors(int[] colors) {
        this.gradientColors = colors;
        return this;
    }

    public TabItemView setAnimationEnabled(boolean enable) {
        this.animationEnabled = enable;
        return this;
    }

    public TabItemView setActiveIconRes(int iconRes) {
        this.activeIconRes = iconRes;
        return this;
    }

    public TabItemView setInactiveIconRes(int iconRes) {
        this.inactiveIconRes = iconRes;
        return this;
    }

    /**
     * Unlike the other setters, this updates the view at once; the rest only store values until
     * refresh.
     */
    public TabItemView setTitle(String title) {
        this.title = title;
        titleView.setText(title);
        return this;
    }

    public TabItemView setTabSelected(boolean selected) {
        this.selected = selected;
        refresh();
        return this;
    }

    /**
     * Does not redraw; the new colour shows on the next refresh.
     */
    public void setSelection(int selection) {
        this.selection = selection;
        if (selection == 0 || selection == 3) {
            selectedColor = ContextCompat.getColor(getContext(), R.color.C);
        }
    }

    public void refresh() {
        if (selected) {
            renderStaticState();
        } else {
            renderAnimState();
        }
    }

    public final void playLoopAnim() {
        loopAnimView.play();
    }

    /**
     * When animation is on, only the first call loads and plays the loop file and registers the
     * listener; later calls just switch visibility.
     */
    public final void renderAnimState() {
        if (animationEnabled) {
            if (repeatRunnable == null) {
                repeatRunnable = this::playLoopAnim;
            }
            normalContainer.setVisibility(View.GONE);
            loopAnimView.setVisibility(View.VISIBLE);
            startAnimView.setVisibility(View.GONE);
            if (animationPlayCount == 0 && animListener == null) {
                loopAnimView.setPath("assets://welfares_tab_animation2.pag");
                loopAnimView.setRepeatCount(1);
                loopAnimView.play();
                animListener = new PAGImageView.PAGImageViewListener() {
                    @Override
                    public void onAnimationStart(PAGImageView view) {
                        // While no play has finished, a starting play is paused at once and a
                        // repeat is scheduled, so the first full play comes from the delayed
                        // runnable.
                        if (animationPlayCount == 0) loopAnimView.pause();
                        scheduleRepeat();
                    }

                    @Override
                    public void onAnimationEnd(PAGImageView view) {
                        // Each finished play schedules the next one, so the loop keeps repeating
                        // until releaseCallbacks removes it.
                        animationPlayCount++;
                        scheduleRepeat();
                    }

                    @Override
                    public void onAnimationCancel(PAGImageView view) {

                    }

                    @Override
                    public void onAnimationRepeat(PAGImageView view) {

                    }

                    @Override
                    public void onAnimationUpdate(PAGImageView view) {

                    }
                };
                loopAnimView.addListener(animListener);
            }
        } else {
            startAnimView.setVisibility(View.GONE);
            loopAnimView.setVisibility(View.GONE);
            normalContainer.setVisibility(View.VISIBLE);
            // The shader must be cleared, because a gradient left from the selected state would
            // override the plain text colour.
            clearGradient(titleView);
            titleView.setTextColor(normalTextColor);
            iconView.setImageResource(inactiveIconRes);
            // With selection 0 or 3, the title uses selectedColor instead of normalTextColor.
            if (selection == 0 || selection == 3) {
                titleView.setTextColor(selectedColor);
                if (animationEnabled) {
                    iconView.setColorFilter(selectedColor);
                } else {
                    iconView.setColorFilter(null);
                }
            } else {
                titleView.setTextColor(normalTextColor);
                iconView.setColorFilter(null);
            }
            if (showBadge) {
                badgeView.setVisibility(View.VISIBLE);
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }
    }

    public void scheduleRepeat() {
        // Removing first keeps at most one pending repeat. nextInt(15) yields 0..14, so the delay
        // is 15000..29000 ms; for example, 4 gives 19000.
        loopAnimView.removeCallbacks(repeatRunnable);
        int delay = (new Random().nextInt(15) + 15) * 1000;
        loopAnimView.postDelayed(repeatRunnable, delay);
    }

    public final void renderStaticState() {
        if (animationEnabled) {
            normalContainer.setVisibility(View.GONE);
            loopAnimView.setVisibility(View.GONE);
            startAnimView.setVisibility(View.VISIBLE);
            // Plays the start animation exactly once on startAnimView.
            playPagAnim("assets://welfares_tab_animation1.pag", 1);
        } else {
            normalContainer.setVisibility(View.VISIBLE);
            startAnimView.setVisibility(View.GONE);
            loopAnimView.setVisibility(View.GONE);
            float[] position;
            if (gradientColors.length == 0) {
                titleView.setTextColor(selectedTextColor);
            } else {
                if (gradientColors.length == 2) {
                    position = new float[]{0f, 1f};
                } else {
                    position = new float[]{0f, 0.5f, 1f};
                }
                // LinearGradient throws when the colour and position counts differ; a one-colour
                // array paired with three positions ends up here and uses the plain selected
                // colour.
                try {
                    applyGradient(titleView, gradientColors, position);
                } catch (Exception ignored) {
                    titleView.setTextColor(selectedTextColor);
                }
            }
            iconView.setImageResource(activeIconRes);
            iconView.setColorFilter(null);
            if (showBadge) {
                badgeView.setVisibility(View.VISIBLE);
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Places the gradient over the drawn text only: it starts at the left padding, moves to the
     * centre offset, or sits against the end padding. With width 200 and text width 80 centred,
     * the offset is 60 and the gradient runs from 60 to 140, and CLAMP extends the end colours
     * past that span.
     */
    public final void applyGradient(@NonNull TextView view, int[] colors, float[] positions) {
        float textWidth = view.getPaint().measureText(view.getText().toString());
        float totalWidth = view.getWidth();
        int gravity = view.getGravity();
        float offsetX = view.getPaddingLeft();
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            offsetX = (totalWidth - textWidth) / 2;
        } else if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END) {
            offsetX = (totalWidth - textWidth) - view.getPaddingRight();
        }
        LinearGradient gradient = new LinearGradient(
                offsetX,
                0,
                offsetX + textWidth,
                0,
                colors,
                positions,
                Shader.TileMode.CLAMP
        );
        view.getPaint().setShader(gradient);
        view.invalidate();
    }

    public final void clearGradient(@NonNull TextView view) {
        view.getPaint().setShader(null);
        view.invalidate();
    }

    /**
     * Loads the file into startAnimView and plays it count times.
     */
    public final void playPagAnim(String file, int count) {
        startAnimView.setPath(file);
        startAnimView.setRepeatCount(count);
        startAnimView.play();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseCallbacks();
    }

    /**
     * Cancels the pending repeat on both loopAnimView and this view, then unregisters the
     * listener. Afterwards, renderAnimState sets the loop up again only if animationPlayCount is
     * still 0.
     */
    public void releaseCallbacks() {
        if (loopAnimView != null) {
            loopAnimView.removeCallbacks(repeatRunnable);
            loopAnimView.removeListener(animListener);
        }
        removeCallbacks(repeatRunnable);
        repeatRunnable = null;
        animListener = null;
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Acts only while the loop view is showing: becoming visible schedules a repeat, and
        // becoming hidden cancels it and pauses playback.
        if (loopAnimView.getVisibility() == View.VISIBLE) {
            if (isVisible) {
                scheduleRepeat();
            } else {
                loopAnimView.removeCallbacks(repeatRunnable);
                loopAnimView.pause();
            }
        }
    }

}
