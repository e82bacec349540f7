/*
 * Shows a panel of five text views: a time line, a content line, a progress/end line, an unlock
 * line and a rule link. It is hidden at construction and stays hidden until the host shows it. The
 * host fills the panel through setters, most of which hide a line when its string is empty. Taps
 * on the progress, unlock and rule lines go to one optional GiftUpListener, and each tap is also
 * passed to the auto-track helper. The panel implements PlayerView but ignores every player
 * callback, and getView returns the panel itself.
 */
package xyz.doikki.videoplayer.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.player.PlayerProxy;
import app.player.PlayerView;


import xyz.doikki.videoplayer.R;
import com.velvitra.ellatia.utils.EmptyChecker;

public class GiftUpView extends
        ConstraintLayout implements PlayerView {
    /**
     * Callbacks for the three tappable lines. With no listener set, a tap is only tracked.
     */
    public interface GiftUpListener {
        void onNumEndClicked(); //点击了进度

        void onNumLockClicked();   //点击了解锁

        void onRuleClicked();    //点击了规则
    }

    /**
     * Read at click time, so a listener assigned later, through setGiftUpListener or directly,
     * handles the next tap.
     */
    public GiftUpListener listener;
    public TextView numContentView;
    public TextView numEndView;
    public TextView numLockView;
    public TextView ruleView;
    public TextView timeView;

    public GiftUpView(Context context) {
        this(context, null);
    }

    public GiftUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initView runs once per instance whichever constructor
     * is used.
     */
    public GiftUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // No code in this class sets the panel itself back to VISIBLE, so the host has to do that.
        setVisibility(GONE);
        // attachToRoot true puts the layout's children under this ConstraintLayout, so the
        // findViewById lookups below must come after this call.
        LayoutInflater.from(getContext()).inflate(R.layout.i, this,
                true);
        timeView = (TextView) findViewById(R.id.c);
        numContentView = (TextView) findViewById(R.id.f);
        numEndView = (TextView) findViewById(R.id.d);
        numLockView = (TextView) findViewById(R.id.e);
        ruleView = (TextView) findViewById(R.id.X);
        // The listener is called before tracking, and tracking runs whether or not a listener is
        // set.
        numEndView.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onNumEndClicked();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        numLockView.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onNumLockClicked();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ruleView.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onRuleClicked();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A clickable root consumes touches on the panel's empty area instead of letting them pass
        // to views underneath.
        setClickable(true);
    }

    /**
     * Writes the same numEndView as setNumEnd, so whichever of the two is called last decides that
     * line's text and visibility.
     */
    public void setNumProgress(String numNo, int currApproved,
                               int maxApproved) {
        // Visibility depends only on numNo; the two counts never hide the line.
        numEndView.setVisibility(EmptyChecker.isEmpty(numNo) ?
                GONE : VISIBLE);
        // Uses full-width parentheses: numNo "EP5", currApproved 3, maxApproved 10 gives
        // "EP5（3/10）". The counts are not range-checked against each other.
        String progress = numNo + "（" + currApproved + "/" + maxApproved + "）";
        numEndView.setText(progress);
    }

    public void setGiftUpListener(GiftUpListener listener) {
        this.listener = listener;
    }

    public void setNumContent(String content) {
        numContentView.setVisibility(EmptyChecker.isEmpty(content) ?
                GONE : VISIBLE);
        numContentView.setText(content);
    }

    public void setNumEnd(String content) {
        numEndView.setVisibility(EmptyChecker.isEmpty(content) ?
                GONE : VISIBLE);
        numEndView.setText(content);
    }

    /**
     * Sets only the text; whether the line shows is decided by settNumLockVisibility.
     */
    public void setNumLock(String content) {
        numLockView.setText(content);
    }

    /**
     * Only whether url is empty matters. TextUtils.isEmpty treats both null and "" as empty and
     * hides the link. A tap later reports onRuleClicked with no url.
     */
    public void setRuleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            ruleView.setVisibility(GONE);
        } else {
            ruleView.setVisibility(VISIBLE);
        }
    }

    /**
     * Same pattern as the other line setters: an empty string hides the line, and the text is set
     * either way.
     */
    public void setTimeContent(String content) {
        timeView.setVisibility(EmptyChecker.isEmpty(content) ?
                GONE : VISIBLE);
        timeView.setText(content);
    }

    public void settNumLockVisibility(boolean show) {
        numLockView.setVisibility(show ? VISIBLE : GONE);
    }

    @Nullable
    @Override
    public View getView() {
        return this;
    }

    /**
     * All player callbacks from here down do nothing; the panel changes only through its own
     * setters.
     */
    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void setInterceptTouch(boolean interceptTouch) {

    }

    @Override
    public void attachPlayer(PlayerProxy controller) {

    }

    @Override
    public void setFullScreen(boolean fullScreen) {

    }

    @Override
    public void setProgressVisible(boolean isProgress) {

    }

    @Override
    public void showWithAnimation(boolean isPortrait, Animation animation) {

    }

    @Override
    public void hideWithAnimation(boolean isPortrait, Animation animation) {

    }

    @Override
    public void setRenderMode(int renderMode) {

    }

    @Override
    public void onSizeChanged(int duration, int position) {
    }

}
