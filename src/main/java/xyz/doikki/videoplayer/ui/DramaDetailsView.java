/*
 * Shows an episode's cover, title, collapsible introduction and a free label as a player overlay
 * implementing PlayerView. init inflates the layout and sends debounced title clicks to the
 * DramaActionListener. It also fades the info panel in or out as the intro expands or collapses,
 * without reporting that state to any listener. attachPlayer stores the PlayerProxy that
 * setProgressVisible and setFullScreen read, so it has to be called first.
 */
package xyz.doikki.videoplayer.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.player.PlayerProxy;
import app.player.PlayerView;


import xyz.doikki.videoplayer.R;
import xyz.doikki.videoplayer.ui.custom.CornerImageView;
import xyz.doikki.videoplayer.ui.custom.expandtext.CollapseTextViewUtil;
import app.util2.ClickDebounce;

/**
 * 文件描述：详情布局
 */
public class DramaDetailsView extends FrameLayout implements PlayerView
{
	public CornerImageView  coverImage;
	public TextView  titleText;
	public CollapseTextViewUtil  introView;
	public TextView  freeLabel;
	public View  infoPanel;

	public DramaDetailsView(@NonNull Context context)
{
		super(context);
		init(context);
	}

	public DramaDetailsView(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		// With attachToRoot true, the inflated views become children of this layout, which the
		// findViewById calls below rely on.
		LayoutInflater.from(getContext()).inflate(R.layout.g, this, true);

		infoPanel = findViewById(R.id.k0);
		coverImage = findViewById(R.id.k);
		titleText = findViewById(R.id.g0);
		introView = findViewById(R.id.T);
		freeLabel = findViewById(R.id.h0);
		titleText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// A repeat click is tracked but never reaches the listener; each path calls
				// trackViewOnClick exactly once.
				if (ClickDebounce.isRepeatClick(titleText))
				{
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
					return;
				}
				if (listener != null)
				{
					listener.onActionClick();
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});


		introView.setOnExpandListener(new CollapseTextViewUtil.OnExpandListener()
		{


			@Override
			public void onExpand(boolean isExpand)
			{
				// Expanding shows infoPanel and collapsing hides it; no listener is notified here.
				if (isExpand)
					fadeIn(infoPanel);
				else
					fadeOut(infoPanel);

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
		// Visibility only changes when the player's controls are not showing.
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
		// Visibility is set from the orientation flag before the given animation plays.
		setVisibility(isPortrait ? INVISIBLE : VISIBLE);
		startAnimation(anim);
	}

	public void fadeIn(View view)
	{
		// The view becomes VISIBLE right after the 500 ms fade starts, so the fade runs on a
		// visible view.
		Animation fadeIn = new AlphaAnimation(0f, 1f);
		fadeIn.setDuration(500);
		view.startAnimation(fadeIn);
		view.setVisibility(View.VISIBLE);
	}

	public void fadeOut(View view)
	{
		// The view turns GONE only in onAnimationEnd, so it stays visible for the full 500 ms
		// fade.
		Animation fadeOut = new AlphaAnimation(1f, 0f);
		fadeOut.setDuration(500);
		fadeOut.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				view.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}
		});
		view.startAnimation(fadeOut);
	}

	public void setIntroLines(int start, int end)
	{
		// start and end go to setSpanRange as given, with no range check here.
		introView.setSpanRange(start, end);
	}

	//是否免费
	public void setFree(boolean isFree)
	{
		// INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when
		// isFree changes.
		freeLabel.setVisibility(isFree ? View.VISIBLE : View.INVISIBLE);
	}

	// 视频介绍
	public void setItroduce(String itroduce)
	{
		// A null or empty text keeps the previous intro.
		if (!TextUtils.isEmpty(itroduce))
		{
			introView.setFoldText(itroduce);
		}
	}

	// 视频名字
	public void setVideoName(String videoName)
	{
		titleText.setText(videoName);
	}

	// 封面
	public void setCover(String url)
	{
		// The same mipmap j is used as placeholder, error image and fallback for a null url.
		RequestBuilder options =
		Glide.with(getContext())
		.load(url)
		.placeholder(R.mipmap.j)
		.error(R.mipmap.j)
		.fallback(R.mipmap.j);
		options.into(coverImage);
	}

	public interface DramaActionListener
	{
		void  onActionClick();
	}

	// 点击事件
	public void setOnDramaDetailsListener(DramaActionListener listenr)
	{
		// Only one listener is held; each call replaces the previous one, and null turns off title
		// callbacks.
		listener = listenr;
	}

	public DramaActionListener  listener;
}
