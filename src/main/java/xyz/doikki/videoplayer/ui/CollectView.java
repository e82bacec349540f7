/*
 * Provides the collect control overlaid on the player. It holds a collect button, a cancel button,
 * an optional action label and a PAG animation played when the collected state changes. Clicks are
 * debounced and forwarded to the CollectListener, and controlPosition decides whether the label is
 * shown and whether its click reaches the listener. applyCollectState swaps the icon and, on
 * request, hides it while playPagAnimation runs; the animation's end listener shows the icon
 * again. attachPlayer must run before the visibility callbacks, which read the stored PlayerProxy.
 */
package xyz.doikki.videoplayer.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.player.PlayerProxy;
import app.player.PlayerView;


import org.libpag.PAGImageView;

import xyz.doikki.videoplayer.R;
import xyz.doikki.videoplayer.ui.custom.MyPAGImageView;
import app.util2.ClickDebounce;

/**
 * 文件描述：剧集收藏布局
 */
public class CollectView extends FrameLayout implements PlayerView
{
	public LinearLayout  collectButton;
	public ImageView  collectIcon;
	public ImageView  secondaryIcon;
	public LinearLayout  cancelButton;
	public MyPAGImageView  pagAnimation;
	private PAGImageView.PAGImageViewListener  pagListener;
	public TextView  actionLabel;
	/**
	 * A value of 0 hides the action label and 1 shows it; any other value leaves the label's
	 * visibility as it was.
	 */
	public int  controlPosition;

	public CollectView(@NonNull Context context)
{
		super(context);
		init(context);
	}

	public CollectView(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		LayoutInflater.from(getContext()).inflate(R.layout.player_collect_view_layout, this, true);

		collectButton = findViewById(R.id.u);
		collectIcon = findViewById(R.id.h);
		secondaryIcon = findViewById(R.id.q);
		cancelButton = findViewById(R.id.l0);
		pagAnimation = findViewById(R.id.B);
		actionLabel = findViewById(R.id.O);
		collectButton.setOnClickListener(v -> onCollectClick(v));
		cancelButton.setOnClickListener(v -> onCancelClick(v));
		actionLabel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Only controlPosition 1 triggers onExtraAction; with 0 or any other value the
				// click is just tracked.
				if (listener != null && controlPosition != 0)
				{
					if (controlPosition == 1)
						listener.onExtraAction();
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}
	public PlayerProxy playbackControl;

	@Override
	public void attachPlayer(PlayerProxy controlWrapper)
	{
		this.playbackControl = controlWrapper;
		// The view is INVISIBLE while the player's controls are showing and VISIBLE otherwise.
		setVisibility(playbackControl.isShowing() ? INVISIBLE : VISIBLE);
	}

	@Nullable
	@Override
	public View getView()
	{
		return this;
	}

	@Override
	public void onPlayStateChanged(int playState)
	{
	}

	@Override
	public void onSizeChanged(int duration, int position)
	{
	}

	@Override
	public void setRenderMode(int renderMode)
	{
	}

	@Override
	public void setInterceptTouch(boolean isIntercept)
	{
	}

	@Override
	public void setProgressVisible(boolean progressVisible)
	{
		// While the controls are showing, visibility is left alone; otherwise this view hides when
		// progress is shown.
		if (!playbackControl.isShowing())
		{
			setVisibility(progressVisible ? INVISIBLE : VISIBLE);
		}
	}

	@Override
	public void setFullScreen(boolean isPortrait)
	{
		if (!playbackControl.isShowing())
		{
			setVisibility(isPortrait ? INVISIBLE : VISIBLE);
		}
	}

	@Override
	public void showWithAnimation(boolean isPortrait, @NonNull Animation anim)
	{
	}

	@Override
	public void hideWithAnimation(boolean isPortrait, @NonNull Animation anim)
	{
		// This plays the given animation after setting visibility from the orientation flag; the
		// show counterpart does nothing.
		setVisibility(isPortrait ? INVISIBLE : VISIBLE);
		startAnimation(anim);
	}

	public int getCollectTop()
	{
		Rect rect = new Rect();
		// Returns the top edge of the collect icon's visible area in window coordinates.
		collectIcon.getGlobalVisibleRect(rect);
		return rect.top;
	}

	public int getControlPosition()
	{
		return controlPosition;
	}

	public void setControlPosition(int controlPosition)
	{
		this.controlPosition = controlPosition;
		// Setting 1 also fixes the label text and background; setting 0 only hides the label and
		// keeps the old text.
		if (controlPosition == 0)
		{
			actionLabel.setVisibility(View.GONE);
		}
		else if (controlPosition == 1)
		{
			actionLabel.setVisibility(VISIBLE);
			actionLabel.setText(R.string.a);
			actionLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.a));
		}
	}

	public final void playPagAnimation(String isCollected)
	{
		pagAnimation.setVisibility(View.VISIBLE);
		// Any value other than "1", including null, selects the unlike animation.
		String path = "1".equals(isCollected) ? "assets://pag_watch.pag" : "assets://pag_unlike.pag";
		pagAnimation.setPath(path);
		pagAnimation.setRepeatCount(1);
		pagAnimation.play();
		// The listener from the previous call is removed before a new one is added, so repeated
		// calls never stack end handlers.
		if (pagListener != null)
			pagAnimation.removeListener(pagListener);
		pagListener = new PAGImageView.PAGImageViewListener()
		{
			@Override
			public void onAnimationStart(PAGImageView view)
			{
			}

			@Override
			public void onAnimationCancel(PAGImageView view)
			{
			}

			@Override
			public void onAnimationEnd(PAGImageView view)
			{
				// When the animation ends, its view is hidden and the collect icon, which
				// applyCollectState hid, is shown again.
				pagAnimation.clearAnimation();
				pagAnimation.setVisibility(View.GONE);
				collectIcon.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationUpdate(PAGImageView view)
			{
			}

			@Override
			public void onAnimationRepeat(PAGImageView view)
			{
			}
		};
		pagAnimation.addListener(pagListener);
	}

	// 收藏按钮点击事件
	public final void onCollectClick(View view)
	{
		if (listener != null)
		{
			// Without a listener the debounce check is skipped and the click is only tracked; with
			// a listener, a repeat click is tracked but not forwarded.
			if (ClickDebounce.isRepeatClick(collectButton))
			{
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
				return;
			}
			listener.onCollect();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	public final void onCancelClick(View view)
	{
		if (listener != null)
		{
			// The cancel button follows the same rule, forwarding to onUncollect.
			if (ClickDebounce.isRepeatClick(cancelButton))
			{
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
				return;
			}
			listener.onUncollect();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
	public void applyCollectState(String isCollected, boolean shouldHideIcon)
	{
		// Only "1" and "0" are handled; any other value, including null, changes nothing.
		if ("1".equals(isCollected))
		{
			if (shouldHideIcon)
			{
				collectIcon.setVisibility(View.GONE);
				playPagAnimation(isCollected);
			}
			// The image is set whether or not the animation runs; when it does run, the icon stays
			// hidden until the animation's end listener shows it.
			collectIcon.setImageResource(R.mipmap.b);
		}
		else if ("0".equals(isCollected))
		{
			if (shouldHideIcon)
			{
				collectIcon.setVisibility(View.GONE);
				playPagAnimation(isCollected);
			}
			collectIcon.setImageResource(R.mipmap.a);
		}
	}

	public void setOnCollectListener(CollectListener listenr)
	{
		listener = listenr;
	}

	public CollectListener  listener;
	public interface CollectListener
	{
		void  onCollect();

		void  onUncollect();
		/**
		 * This default does nothing, so listeners that ignore the extra action need not implement
		 * it.
		 */
		default  void  onExtraAction(){};
	}
}
