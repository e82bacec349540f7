/*
 * A floating card that, once created, loads one details record and shows its cover, name and
 * watched episode, staying hidden until that succeeds. While an attached NestedScrollView or
 * RecyclerView scrolls, the card slides down out of view, and it slides back one second after the
 * last scroll event, timed by hideHandler. A click on p5 hides it for good, and a click on ti
 * opens PlayActivity for the loaded record. The view is its own LifecycleOwner, backed by a
 * LifecycleRegistry, so it can own its EasyHttp request.
 */
package com.velvitra.ellatia.ui.custom;


import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;


public class ContinueWatchingView extends FrameLayout implements View.OnClickListener, LifecycleOwner {

    public View rootView;
    public ConstraintLayout container;
    public ImageView coverImage;
    public TextView titleView;
    public TextView nameView;
    public TextView episodeView;
    public TranslateAnimation slideAnimation;
    public boolean animating;

    /**
     * Set once a click on p5 hides the card; after that slideIn, slideOut and loadDetails all
     * return at once.
     */
    public boolean dismissed;
    /**
     * Allows one slideOut per burst of scrolling; hideHandler sets it again when scrolling stops.
     */
    public boolean canTrigger = true;
    /**
     * Set only after the details are bound; until then scrolling never moves the card.
     */
    public boolean hasData = false;

    public LifecycleRegistry lifecycleRegistry;
    public DetailsApi.Bean detailBean;
    public Context context;

    public ContinueWatchingView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ContinueWatchingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public ContinueWatchingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // This registry is what getLifecycle returns, so EasyHttp.post(this) in loadDetails uses
        // it as the owner.
        lifecycleRegistry = new LifecycleRegistry(this);
        // Inflated without a parent and attached below with addView.
        rootView = View.inflate(getContext(), R.layout.m0, null);

        container = rootView.findViewById(R.id.e2);
        coverImage = rootView.findViewById(R.id.r5);
        titleView = rootView.findViewById(R.id.ti);
        nameView = rootView.findViewById(R.id.j2);
        episodeView = rootView.findViewById(R.id.Gh);
        rootView.findViewById(R.id.p5).setOnClickListener(this::onClick);
        rootView.findViewById(R.id.ti).setOnClickListener(this::onClick);
        rootView.findViewById(R.id.e2).setOnClickListener(this::onClick);

        // Hidden until loadDetails succeeds and sets VISIBLE.
        setVisibility(GONE);
        addView(rootView);
        // Called from every constructor, so each instance sends one details request when it is
        // created.
        loadDetails();

    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public final void slideOut() {
        if (animating || dismissed) return;
        // Moves the container down by its own height: a 200 px card goes from offset 0 to 200 over
        // 500 ms, and setFillAfter keeps it there.
        animateTranslation(container, 0, container.getHeight(), 500);
    }

    public final void slideIn() {
        if (animating || dismissed) return;
        // The reverse of slideOut: from an offset of its own height back to 0.
        animateTranslation(container, container.getHeight(), 0, 500);
    }

    /**
     * Each call replaces slideAnimation; the listener keeps animating true from start to end, so
     * slide calls made in that time are dropped.
     */
    private void animateTranslation(View view, int fromY, int toY, int duration) {
        slideAnimation = new TranslateAnimation(0, 0, fromY, toY);
        slideAnimation.setDuration(duration);
        slideAnimation.setFillAfter(true);
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                animating = true;
            }
        });
        view.startAnimation(slideAnimation);
    }


    public final void loadDetails() {
        if (dismissed) return;
        // Posts a DetailsApi request for a fixed id string, with this view as the lifecycle owner.
        EasyHttp.post(this)
                .api(new DetailsApi("1795285111715590145"))
                .request(new HttpCallbackProxy<HttpData<DetailsApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<DetailsApi.Bean> result) {
                        super.onHttpSuccess(result);
                        // Both the response and its data must be present; otherwise the card stays
                        // hidden and hasData stays false.
                        if (result != null && result.getData() != null) {
                            try {
                                detailBean = result.getData();
                                // Corners are rounded with a 10 px radius, and the same drawable
                                // is shown while loading, on error and when the cover is null.
                                RequestOptions roundOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
                                Glide.with(getContext()).load(result.getData().getCover()).apply(roundOptions)
                                        .placeholder(R.mipmap.w1)
                                        .error(R.mipmap.w1)
                                        .fallback(R.mipmap.w1)
                                        .into(coverImage);
                                nameView.setText(result.getData().getName());
                                // The watched episode number is turned into a string and placed
                                // into a format string resource.
                                episodeView.setText(String.format(getResources().getString(R.string.Y), "" + result.getData().getWatchedEpisodeNo()));
                                // Set only after binding succeeds; an exception on any earlier
                                // step skips both and is only logged.
                                hasData = true;
                                setVisibility(VISIBLE);
                            } catch (Exception e) {
                                Log.e("剧主页接口请求异常", String.valueOf(e.getMessage()));
                            }
                        }
                    }
                });
    }

    /**
     * Runs on the main looper; any message sets canTrigger again and slides the card back in.
     */
    public Handler hideHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            canTrigger = true;
            slideIn();
        }
    };

    /**
     * Each scroll event cancels the pending message 0 and posts a new one 1000 ms later, so
     * slideIn fires one second after the last event. Example: events at 0, 300 and 600 ms slide
     * the card out once at 0 and back in at 1600 ms.
     */
    public final void handleScroll() {
        if (canTrigger && hasData) {
            canTrigger = false;
            slideOut();
        }

        hideHandler.removeMessages(0);
        hideHandler.sendEmptyMessageDelayed(0,1000);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.p5) {
            // Stops any running slide and clears animating so that slideOut is not skipped;
            // dismissed is set only afterwards, because slideOut returns early once it is true.
            container.clearAnimation();
            animating = false;
            slideOut();
            dismissed = true;
        } else if (view.getId() == R.id.ti) {
            // Does nothing until the details have loaded; the record id is passed as a string.
            if (detailBean != null)
                PlayActivity.launchWithVideoParam(detailBean.getId() + "","",null);
        }
        // Every click is tracked, including one on e2, which has no branch above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setNestedScrollView(NestedScrollView nestedScrollView) {
        if (nestedScrollView == null) return;
        // setOnScrollChangeListener replaces any listener already set on that view, while the
        // RecyclerView path below adds one alongside the others.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                handleScroll();
            }
        });
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                handleScroll();
            }
        });
    }
}
