/*
 * Search-result list adapter. Each row highlights the first occurrence of the current keyword in
 * the title, loads the cover, shows a corner badge chosen by a status code, and fills up to three
 * theme labels. Tapping a row opens the playback screen with tracking data built for the search
 * page. The keyword is set through setKeyword and read on every bind, so the caller must refresh
 * the list after changing it. The click handler casts the context to Activity for the transition
 * animation, so the adapter must be built with an Activity context.
 */
package com.velvitra.ellatia.model.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.PageuerySkitsApi;
import com.velvitra.ellatia.sensors.bean.PlaySource;
import com.velvitra.ellatia.sensors.bean.EventSource;
import com.velvitra.ellatia.sensors.bean.VideoPlaySensorBean;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.ui.play.PlayActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Arrays;
import java.util.List;
import com.bumptech.glide.Glide;

public class SearchListAdapter extends BaseQuickAdapter<PageuerySkitsApi.Bean.RecordsBean , BaseViewHolder> {

    public Context context;
    public List records;
    /**
     * Overwritten on every bind, so it refers to the most recently bound row's layout rather than
     * to any particular item.
     */
    public LinearLayout itemLayout;
    /**
     * An empty string turns highlighting off. A null keyword is not checked, and contains would
     * throw on it.
     */
    public String keyword = "";
    public SearchListAdapter(Context context, @Nullable List<PageuerySkitsApi.Bean.RecordsBean> data) {
        super(R.layout.q2, data);
        this.context = context;
        this.records = data;
    }

    @Override
    public void convert(BaseViewHolder helper, PageuerySkitsApi.Bean.RecordsBean item) {
        CornerImageView manCover = helper.getView(R.id.w5);
        //高亮显示之后和其他的item颜色不一样
        TextView manCover1 = helper.getView(R.id.y5);
        TextView personName1 = helper.getView(R.id.t5);
        itemLayout = helper.getView(R.id.x5);
        ImageView corner = helper.getView(R.id.l5);
        TextView personName2 = helper.getView(R.id.u5);
        TextView personName3 = helper.getView(R.id.v5);

        //高亮name
        SpannableString spannableString = new SpannableString(item.getName());

        // Matching is case-sensitive, and only the first match is coloured. Example: name "abcab"
        // with keyword "ab" gives indexOf 0, so the span covers characters 0 to 2.
        if (!"".equals(keyword) && item.getName().contains(keyword)) {
            // 设置部分文字颜色
            int start = item.getName().indexOf(keyword);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getColor(R.color.K));
            spannableString.setSpan(foregroundColorSpan, start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            manCover1.setText(spannableString);
        } else {
            manCover1.setText(item.getName());
        }

        Glide.with(context)
                .load(item.getCover())
                .placeholder(R.mipmap.W0)
                .error(R.mipmap.W0)
                .fallback(R.mipmap.W0)
                .into(manCover);
        // Comparing with Integer.valueOf(n).equals lets a null status fall through to hiding the
        // badge. Only codes 1, 2, 3 and 11 show one.
        if (Integer.valueOf(1).equals(item.getCornerInfoStatus())){
            corner.setVisibility(View.VISIBLE);
            corner.setImageDrawable(context.getDrawable(R.mipmap.y));
        }else if (Integer.valueOf(2).equals(item.getCornerInfoStatus())){
            corner.setVisibility(View.VISIBLE);
            corner.setImageDrawable(context.getDrawable(R.mipmap.x));
        }else if (Integer.valueOf(3).equals(item.getCornerInfoStatus())){
            corner.setVisibility(View.VISIBLE);
            corner.setImageDrawable(context.getDrawable(R.mipmap.v));
        }else if (Integer.valueOf(11).equals(item.getCornerInfoStatus())){
            corner.setVisibility(View.VISIBLE);
            corner.setImageDrawable(context.getDrawable(R.mipmap.u));
        }else {
            corner.setVisibility(View.GONE);
        }
        String s = item.getThemeNames();
        String[] package_text = null;
        // Themes are capped at four, but only three label views exist, so a fourth entry is never
        // shown. Example: "a,b,c,d,e" is cut to a, b, c, d, and the labels show a, b and c. An
        // empty string splits into one empty entry, which shows the first label with no text.
        if (s != null) {
            package_text = s.split(",");
            if (package_text.length > 4) {
                package_text = Arrays.copyOfRange(package_text, 0, 4);
            }
            if (package_text.length == 0) {
                personName1.setVisibility(View.GONE);
                personName2.setVisibility(View.GONE);
                personName3.setVisibility(View.GONE);
            } else if (package_text.length == 1) {
                personName1.setVisibility(View.VISIBLE);
                personName2.setVisibility(View.GONE);
                personName3.setVisibility(View.GONE);
                personName1.setText(package_text[0]);
            } else if (package_text.length == 2) {
                personName1.setVisibility(View.VISIBLE);
                personName2.setVisibility(View.VISIBLE);
                personName3.setVisibility(View.GONE);
                personName1.setText(package_text[0]);
                personName2.setText(package_text[1]);
            } else if (package_text.length == 3) {
                personName1.setVisibility(View.VISIBLE);
                personName2.setVisibility(View.VISIBLE);
                personName3.setVisibility(View.VISIBLE);
                personName1.setText(package_text[0]);
                personName2.setText(package_text[1]);
                personName3.setText(package_text[2]);
            }else if (package_text.length == 4) {
                personName1.setVisibility(View.VISIBLE);
                personName2.setVisibility(View.VISIBLE);
                personName3.setVisibility(View.VISIBLE);
                personName1.setText(package_text[0]);
                personName2.setText(package_text[1]);
                personName3.setText(package_text[2]);
            }
        } else {
            personName1.setVisibility(View.GONE);
            personName2.setVisibility(View.GONE);
            personName3.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind and captures this row's item, so a tap opens
        // whatever item is currently bound to the row.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking bean is built at tap time, with the search page as play source and
                // search as event source. When channel info exists, its channel name is set to the
                // same search-results label.
                VideoPlaySensorBean trackInfo = new VideoPlaySensorBean(PlaySource.SearchPage, item.getVideoParam(), EventSource.Search, "搜索结果");
                VideoPlaySensorBean.ChannelInfo temp = trackInfo.channelInfo;
                if (temp != null) {
                    temp.channelName = "搜索结果";
                }
                //跳转视频播放页 传递当前视频ID、视频参数和埋点信息
                PlayActivity.start(item.getId(), item.getVideoParam(),trackInfo);
                //界面跳转动画
                ((Activity) context).overridePendingTransition(R.anim.f, R.anim.i);
                // Reports the click to analytics after the navigation has been started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Does not refresh the list, so rows only re-highlight after the caller notifies the adapter.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;

    }
}
