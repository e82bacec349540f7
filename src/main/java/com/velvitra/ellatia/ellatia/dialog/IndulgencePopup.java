/*
 * Shows a centered retention offer built from a JSON list. onCreate parses jsonData into beanList,
 * fills the price and tip texts from the first entry, and wires two images. Tapping the offer
 * image dismisses the popup and opens RetentionPayActivity with that entry's values plus the video
 * values given to the constructor; the close image only dismisses. onShow animates the offer
 * image, which onCreate must have looked up first. If the JSON yields no entries, a toast is shown
 * and no click handlers are set.
 */
package com.velvitra.ellatia.ellatia.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.DetainMoneyBean;
import com.velvitra.ellatia.ellatia.Dramaseries.RetentionPayActivity;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.utils.NumberParser;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class IndulgencePopup extends CenterPopupView {

    /**
     * Rebuilt from jsonData in each onCreate; only index 0 is read anywhere in this class.
     */
    public List<DetainMoneyBean> beanList = new ArrayList<>();
    public Context context;
    public String preferentialTemplateId;
    public String jsonData;
    public String videoId;
    public int episodeNo;
    public int firstEpisodeNo;
    public String videoParam;
    /**
     * Null until onCreate finds at least one entry, which is why onShow checks it before
     * animating.
     */
    public ImageView animView;

    public IndulgencePopup(@NonNull Context context, String jsonData, String videoId, String preferentialTemplateId, int episodeNo, int firstEpisodeNo, String videoParam) {
        super(context);
        this.context = context;
        this.jsonData = jsonData;
        this.preferentialTemplateId = preferentialTemplateId;
        this.videoId = videoId;
        this.episodeNo = episodeNo;
        this.firstEpisodeNo = firstEpisodeNo;
        this.videoParam = videoParam;
    }

    public void setCloseListener(CloseListener listener) {
        // 监听器不会被保存或回调
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.R1;
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Clearing first keeps a second onCreate from appending duplicates; a null parse result leaves
     * the list empty, which onCreate treats like an empty JSON array.
     */
    private void setJsonList(String jsonData) {
        beanList.clear();
        List<DetainMoneyBean> getResultEntityList = JsonUtils.parseList(jsonData, DetainMoneyBean.class);
        if (getResultEntityList != null) {
            beanList.addAll(getResultEntityList);
        }
    }

    private void setNewUI(DetainMoneyBean bean) {
        TextView moneyTv = findViewById(R.id.zg);
        TextView hornTipsTv = findViewById(R.id.Tf);
        TextView retentionTips = findViewById(R.id.n3);
        // The money string goes through formatDoubleString for display, while the horn tip and
        // retain tip are shown as given.
        moneyTv.setText(NumberParser.formatDoubleString(bean.getMoney()));
        hornTipsTv.setText(bean.getHornTips());
        retentionTips.setText(bean.retainTips);
    }

    @Override
    public void onShow() {
        super.onShow();

        // The animation is loaded on each show, so it restarts every time the popup reappears.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.d);
        if (animView != null) {
            animView.startAnimation(animation);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setJsonList(jsonData);

        // Returning here leaves animView null and sets no click listeners, so in this case neither
        // image reacts to taps and onShow skips the animation.
        if (beanList == null || beanList.isEmpty()) {
            Toast.makeText(getContext(), R.string.z0, Toast.LENGTH_SHORT).show();
            return;
        }
        setNewUI(beanList.get(0));

        animView = findViewById(R.id.g0);
        animView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() comes first, so the popup is already closing when the payment activity
                // is launched.
                dismiss();
                if (beanList == null) {
                    Toast.makeText(getContext(), R.string.z0, Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Money, id and ellatiaType all come from the first bean; the rest are the values
                // passed to the constructor.
                String money = beanList.get(0).getMoney(); // 金额
                int id = beanList.get(0).getId(); //商品id
                Intent intent = new Intent(context, RetentionPayActivity.class);
                intent.putExtra("money", money);
                intent.putExtra("preferentialTemplateId", preferentialTemplateId);  // 优惠券模板id
                // id goes in as an int extra and money as a String, so the receiving activity has
                // to read each with the matching getter type.
                intent.putExtra("id", id);
                intent.putExtra("videoId", videoId);
                intent.putExtra("episodeNo", episodeNo);
                intent.putExtra("ellatiaType", beanList.get(0).getEllatiaType());
                intent.putExtra("firstEpisodeNo", firstEpisodeNo);
                intent.putExtra("videoParam", videoParam);
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        ImageView closeImg = findViewById(R.id.o3);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Declares no methods, so an implementation carries no callbacks.
     */
    public interface CloseListener {
    }


}
