/*
 * Centre dialog that tries to keep a viewer on a drama series, built from values handed to the
 * constructor: a record bean, a cover URL, a title, the host activity, the DramaSeriesFragment
 * that owns the video engine, and an int passed on in the event. onCreate fills the poster, the
 * title and the follower count, each only when its value is non-null. It then sets three taps:
 * cancel resumes the fragment's engine and closes, next closes and finishes the activity, and
 * bing-watch posts ChaseTheDramaToRetainEvent, calls the fragment's bingWatchVideo and then closes
 * both the dialog and the activity.
 */
package com.velvitra.ellatia.model.chasingdramas;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.CenterPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.model.chasingdramas.event.ChaseTheDramaToRetainEvent;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesFragment;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;

public class ChaseTheDramaToRetainPopup extends CenterPopupView {
    private WatchEpisodeBean.RecordsBean recordsBean;
    private Activity activity;
    private String videoCover;
    private DramaSeriesFragment fragment;
    private String name;
    /**
     * Passed on unchanged as the routing value of the posted event; this class does not read it
     * for anything else.
     */
    private int chaseTheDramaRetentionGenr;

    public ChaseTheDramaToRetainPopup(Context context, WatchEpisodeBean.RecordsBean recordsBean, Activity activity, String videoCover,String name,DramaSeriesFragment fragment,int chaseTheDramaRetentionGenr) {
        super(context);
        this.recordsBean=recordsBean;
        this.activity=activity;
        this.name=name;
        this.videoCover=videoCover;
        this.fragment=fragment;
        this.chaseTheDramaRetentionGenr=chaseTheDramaRetentionGenr;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.chase_the_drama_retaion_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView cancelView=findViewById(R.id.chaseTheDramaRetaionPopupTalkAboutCancel);
        ImageView posterImage=findViewById(R.id.chaseTheDramaRetaionPopupImage);
        TextView topTitleView=findViewById(R.id.chaseTheDramaRetaionPopupTitle);
        TextView bingWatchNumberView=findViewById(R.id.chaseTheDramaRetaionPopupBingWatchNumber);
        TextView bingWatchView=findViewById(R.id.chaseTheDramaRetaionPopupBingWatch);
        TextView nextView=findViewById(R.id.chaseTheDramaRetaionPopupTalkAboutNext);
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes playback on the fragment's video engine, then closes only the dialog and
                // keeps the activity open.
                fragment.getTtVideoEngine().play();
                dismiss();
            }
        });
        nextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The activity is finished right after the dismiss, so this choice leaves the
                // screen instead of going back to playback.
                activity.finish();
            }
        });
        if(Objects.nonNull(videoCover)){
            // Glide crops the cover with a corner radius of 10; when videoCover is null the
            // ImageView keeps whatever the layout sets.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(activity).load(videoCover).apply(options).into(posterImage);
        }
        if(Objects.nonNull(name)){
            topTitleView.setText(name);
        }
        if(Objects.nonNull(recordsBean)){
            // getChaseTotal is joined to a fixed text suffix, so a total of 12 shows as 12
            // followed by that suffix; with a null bean the layout text stays.
            bingWatchNumberView.setText(recordsBean.getChaseTotal()+"人在追");
        }
        bingWatchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted first, then the fragment's bingWatchVideo runs, and only
                // after that are the dialog and the activity closed.
                EventBus.getDefault().post(new ChaseTheDramaToRetainEvent(true,chaseTheDramaRetentionGenr));
                fragment.bingWatchVideo();
                dismiss();
                activity.finish();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }
}
