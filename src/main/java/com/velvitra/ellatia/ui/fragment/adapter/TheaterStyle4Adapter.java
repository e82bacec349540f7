/*
 * Binds theater video items to rows taken from a shared AsyncViewPool. Each row holds a title, a
 * short introduction, formatted popularity and chase counts, up to three theme names, a
 * Glide-loaded cover, a rank line, a status corner icon and an optional ranking badge.
 * setRankingMode turns numbering on and seeds rankCounter. While numbering is on, convert stores
 * each new number in the item's rankingMarkers, so a row's badge afterwards depends on the item
 * and not on the counter. onCreateDefViewHolder saves the badge's original text colors in a view
 * tag, and convert restores them for ranks 1 to 3.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.TheaterBean;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.utils.AsyncViewPool;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.NumberParser;

import java.util.List;

/**
 * 剧场
 */
public class TheaterStyle4Adapter extends BaseQuickAdapter<TheaterBean.VideoList, BaseViewHolder> {

    public AsyncViewPool layoutPool;
    /**
     * This flag only gates handing out new numbers. Items that already carry a number keep showing
     * it after the flag is turned off.
     */
    public boolean rankingEnabled = false;
    /**
     * Holds the last number handed out. The next unnumbered item bound while ranking is on gets
     * rankCounter + 1.
     */
    public int rankCounter;

    public TheaterStyle4Adapter(AsyncViewPool layoutPool, @Nullable List<TheaterBean.VideoList> data) {
        super(R.layout.r3, data);
        // 注册需要的子 View
        addChildClickViewIds(R.id.Ii);
        this.layoutPool = layoutPool;
    }

    @Override
    public void convert(BaseViewHolder holder, TheaterBean.VideoList item) {
        CornerImageView poster = holder.getView(R.id.r5);
        TextView rankBadge = holder.getView(R.id.f6);
        ImageView corner = holder.getView(R.id.c6);
        TextView title = holder.getView(R.id.Pi);
        TextView popularity = holder.getView(R.id.Qh);
        TextView followers = holder.getView(R.id.Oi);
        TextView rank = holder.getView(R.id.Ii);
        TextView theme = holder.getView(R.id.Ei);
        TextView desc = holder.getView(R.id.Th);

        title.setText(item.name);
        desc.setText(item.shotIntroduce);
        // Popularity and chase counts are both passed through NumberParser.formatDoubleString
        // before filling their resource strings.
        popularity.setText(String.format(ResourceUtils.getString(R.string.C0), NumberParser.formatDoubleString(item.popularityValue)));
        followers.setText(String.format(ResourceUtils.getString(R.string.G), NumberParser.formatDoubleString(item.chaseTotal)));

        StringBuilder themeName=new StringBuilder();
        if (!TextUtils.isEmpty(item.themeNames)) {
            String[] themeString=item.themeNames.split(",");
            // Unlike the Style3 row, the first three names are all kept, with no length cut-off:
            // "a,b,c,d" shows "a b c".
            for (int i = 0; i < Math.min(themeString.length,3); i++) {
                themeName.append(themeString[i]);
                themeName.append(" ");
            }
        }
        theme.setText(themeName.toString().trim());

        Glide.with(getContext()).load(item.cover)
                .placeholder(R.mipmap.w1)
                .error(R.mipmap.w1)
                .fallback(R.mipmap.w1)
                .into(poster);
        // The end drawable on the rank view is set on every bind, whether or not the rank text
        // ends up visible.
        rank.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.g0), null);
        // The theme line stays visible here. Only the rank view depends on rankChannleName.
        if (!TextUtils.isEmpty(item.rankChannleName)) {
            rank.setVisibility(View.VISIBLE);
            rank.setText(String.format(ResourceUtils.getString(R.string.I0),item.rankChannleName,item.rankNum));
        }else {
            rank.setVisibility(View.GONE);
        }

        applyCornerIcon(corner,item.cornerInfoStatus);

        // Numbers are handed out in bind order, not by adapter position, and are written into the
        // item. A row bound again while ranking is on keeps its number. After
        // setRankingMode(true, 0), rows 0 to 2 bind as 1, 2, 3, and row 0 scrolled back into view
        // stays 1.
        if (rankingEnabled && item.rankingMarkers == 0) {
            rankCounter++;
            item.rankingMarkers=rankCounter;
        }

        // Ranks 1 to 3 get their own backgrounds and the text colors saved at holder creation.
        // Ranks 4 to 20 share one background and color resource x. A rank of 21 or more, or a
        // negative one, hides the badge. With setRankingMode(true, 18), the next three new rows
        // get 19, 20 and 21, and the row numbered 21 shows no badge.
        switch (item.rankingMarkers) {
            case 0:
                break;
            case 1:
                rankBadge.setText(String.valueOf(item.rankingMarkers));
                rankBadge.setVisibility(View.VISIBLE);
                rankBadge.setBackgroundResource(R.mipmap.b1);
                // Restores the colors stored under this same id in onCreateDefViewHolder, undoing
                // the plain color that a rank of 4 or more may have left on this recycled view.
                rankBadge.setTextColor((ColorStateList) rankBadge.getTag(R.id.f6));
                break;

            case 2:
                rankBadge.setText(String.valueOf(item.rankingMarkers));
                rankBadge.setVisibility(View.VISIBLE);
                rankBadge.setBackgroundResource(R.mipmap.c1);
                rankBadge.setTextColor((ColorStateList) rankBadge.getTag(R.id.f6));
                break;
            case 3:
                rankBadge.setText(String.valueOf(item.rankingMarkers));
                rankBadge.setVisibility(View.VISIBLE);
                rankBadge.setBackgroundResource(R.mipmap.d1);
                rankBadge.setTextColor((ColorStateList) rankBadge.getTag(R.id.f6));
                break;

            default:
                if (item.rankingMarkers >= 4 && item.rankingMarkers < 21) {
                    rankBadge.setText(String.valueOf(item.rankingMarkers));
                    rankBadge.setVisibility(View.VISIBLE);
                    rankBadge.setBackgroundResource(R.mipmap.e1);
                    // A single color resource replaces the saved color list, which is why ranks 1
                    // to 3 have to restore it.
                    rankBadge.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.x));
                } else {
                    rankBadge.setVisibility(View.GONE);
                }
                break;
        }


    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = layoutPool.obtainView(R.layout.r3, parent);
        TextView badge = view.findViewById(R.id.f6);
        // Keeps the badge's colors as inflated in a tag keyed by the badge id. convert reads them
        // back for ranks 1 to 3, so this has to run for every holder.
        badge.setTag(R.id.f6, badge.getTextColors());
        return new BaseViewHolder(view);
    }

    /**
     * 应用角标视图
     * @param corner 角标视图
     * @param status 状态
     */
    private void applyCornerIcon(ImageView corner, int status) {
        // Same mapping as the Style3 adapter: statuses 1, 2, 13 and 15 show their drawables, and
        // anything else hides the icon.
        switch (status){
            case 1:
                corner.setVisibility(View.VISIBLE);
                corner.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.C));
                break;
            case 2:
                corner.setVisibility(View.VISIBLE);
                corner.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.B));
                break;
            case 13:
                corner.setVisibility(View.VISIBLE);
                corner.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.z0));
                break;
            case 15:
                corner.setVisibility(View.VISIBLE);
                corner.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.A));
                break;
            default:
                corner.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * startCount is the number just before the first one handed out, so (true, 0) starts at 1 and
     * (true, 10) starts at 11. Turning ranking off stops new numbers but clears none already
     * stored in items.
     */
    public void setRankingMode(boolean enabled, int startCount) {
        this.rankingEnabled = enabled;
        this.rankCounter = startCount;
    }
}
