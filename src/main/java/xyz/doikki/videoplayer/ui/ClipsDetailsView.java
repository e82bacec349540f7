/*
 * Displays an episode's cover, title and collapsible introduction as an overlay that plugs into
 * the player through PlayerView. init inflates the layout and wires the title clicks, cover clicks
 * and intro expand callback to the optional DetailsListener. As the intro expands or collapses,
 * the info panel fades in or out. attachPlayer stores the PlayerProxy that the later visibility
 * callbacks read, so it must be called before setProgressVisible or setFullScreen. The public
 * setters fill the views from outside data, and setCover loads its image through Glide.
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
 * 文件描述：播放剧集布局
 */
public class ClipsDetailsView extends FrameLayout implements PlayerView
{
	public TextView titleText;
	public CollapseTextViewUtil  introView;
	public View  infoPanel;

	public ClipsDetailsView(@NonNull Context context)
{
		super(context);
		init(context);
	}

	public ClipsDetailsView(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		// Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
		// so the findViewById calls below can find them.
		LayoutInflater.from(getContext()).inflate(R.layout.c, this, true);

		infoPanel = findViewById(R.id.k0);
		coverImage = findViewById(R.id.k);
		titleText = findViewById(R.id.g0);
		introView = findViewById(R.id.T);
		titleText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// A repeat click is still reported to the tracking helper but never reaches the
				// listener; both exits call trackViewOnClick, so each click is tracked exactly
				// once.
				if (ClickDebounce.isRepeatClick(titleText))
				{
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
					return;
				}
				if (detailsListener != null)
				{
					detailsListener.onTitleClick();
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});
		// The cover uses the same debounce and also reports through onTitleClick, so a listener
		// sees cover taps and title taps as one action.
		coverImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (ClickDebounce.isRepeatClick(coverImage))
				{
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
					return;
				}
				if (detailsListener != null)
				{
					detailsListener.onTitleClick();
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});
		introView.setOnExpandListener(new CollapseTextViewUtil.OnExpandListener()
		{


			@Override
			public void onExpand(boolean isExpand)
			{
				// Expanding shows infoPanel and collapsing hides it; the listener is told the new
				// state after the fade starts.
				if (isExpand)
					fadeIn(infoPanel);
				else
					fadeOut(infoPanel);
				if (detailsListener != null)
				{
					detailsListener.onExpandChanged(isExpand);
				}
			}
		});
	}
	public CornerImageView coverImage;

	public void fadeIn(View view)
	{
		// The fade starts from fully transparent, and the view is made VISIBLE right after it
		// starts, so the 500 ms animation runs on a view that is already visible.
		Animation fadeIn = new AlphaAnimation(0f, 1f);
		fadeIn.setDuration(500);
		view.startAnimation(fadeIn);
		view.setVisibility(View.VISIBLE);
	}

	public void fadeOut(View view)
	{
		// The view stays visible through the 500 ms fade and becomes GONE only in onAnimationEnd,
		// after which it no longer takes layout space.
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

	public PlayerProxy playbackControl;

	@Override
	public void attachPlayer(PlayerProxy controlWrapper)
	{
		this.playbackControl = controlWrapper;
		// The view is INVISIBLE, keeping its space, while the player's controls are showing, and
		// VISIBLE otherwise.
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
		// While the player's controls are showing, visibility is left alone; otherwise this view
		// hides whenever progress is shown.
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
		// showWithAnimation does nothing, but hiding sets visibility from the orientation flag and
		// then plays the given animation.
		setVisibility(isPortrait ? INVISIBLE : VISIBLE);
		startAnimation(anim);
	}

	public void setDramaDetailsLayoutVisibility(boolean show)
	{
		// Only the cover and title are toggled; the intro and info panel keep their current state.
		coverImage.setVisibility(show ? VISIBLE : GONE);
		titleText.setVisibility(show ? VISIBLE : GONE);
	}

	// 视频介绍
	public void setItroduce(String itroduce)
	{
		// A null or empty text leaves the previous intro in place rather than clearing it.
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
		// The same mipmap j is shown while loading, on error, and when url is null.
		RequestBuilder options = Glide.with(getContext())
		.load(url)
		.placeholder(R.mipmap.j)
		.error(R.mipmap.j)
		.fallback(R.mipmap.j);
		options.into(coverImage);
	}

	public DetailsListener  detailsListener;

	public void setOnDramaDetailsListener(DetailsListener dramaDetailsListener)
	{
		detailsListener = dramaDetailsListener;
	}

	public interface DetailsListener
	{

		void  onTitleClick();

		void onExpandChanged(Boolean isExpand);
	}
}
