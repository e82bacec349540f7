/*
 * Binds three kinds of search list rows to their layouts: live-search results, full search results
 * and person entries. The constructor registers each view-type constant with a layout, and convert
 * routes each row by its view type to one binder, which casts the item to the matching bean class.
 * The two result binders run the same steps: load the cover with Glide, pick a corner badge from a
 * status string, set highlighted title, alias and protagonist text, and show up to three theme
 * labels. The full-result binder also sets a short introduction. The stored context serves both
 * image loading and drawable lookup.
 */
package com.velvitra.ellatia.ui.search.adapter;


import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.OnTimeSearchApi;
import com.velvitra.ellatia.http.api.SearchApi;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.utils.HighlightUtils;

import java.util.Arrays;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velvitra.ellatia.utils.EmptyChecker;

/**
 * 搜索列表适配器，支持 ONE_TIME_TYPE（实时搜索结果）、RECORD_TYPE（搜索结果）、ACTOR_TYPE（人物）
 */
public class SearchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type ids. Each item's type must equal one of these three, because only they are mapped
     * to layouts in the constructor and convert does nothing for any other value.
     */
    public static final int ONE_TIME_TYPE = 101;
    public static final int RECORD_TYPE = 102;
    public static final int ACTOR_TYPE = 103;
    /**
     * Set once in the constructor and used by Glide.with and getDrawable in the result binders.
     */
    public Context context;

    /**
     * Registers the three view types with their row layouts before any row is bound;
     * BaseMultiItemQuickAdapter inflates the layout mapped to each item's type.
     */
    public SearchAdapter(Context context) {
        super();
        addItemType(ONE_TIME_TYPE, R.layout.d3);
        addItemType(RECORD_TYPE, R.layout.C2);
        addItemType(ACTOR_TYPE, R.layout.b3);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The holder's view type comes from the item's type, so each binder receives the bean
        // class it casts to; a mismatch between type and class fails at the cast.
        switch (helper.getItemViewType()) {
            case ONE_TIME_TYPE:
                convertOnTimeRecord(helper, item);
                break;
            case RECORD_TYPE:
                convertSearchRecord(helper, item);
                break;
            case ACTOR_TYPE:
                convertActor(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 人物 item 数据绑定（姓名、标签）
     */
    public final void convertActor(BaseViewHolder helper, MultiItemEntity item) {
        // This cast assumes every ACTOR_TYPE item is an ActorBean; any other class throws
        // ClassCastException. An empty name or tag clears that view's text.
        OnTimeSearchApi.ActorBean actorBean = (OnTimeSearchApi.ActorBean) item;
        if (EmptyChecker.isNotEmpty(actorBean.getName())) {
            // The name goes through the keyword highlighter, while the tag below is set as plain
            // text.
            helper.setText(R.id.p9, HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), actorBean.getName()));
        } else {
            helper.setText(R.id.p9, "");
        }
        if (EmptyChecker.isNotEmpty(actorBean.getTag())) {
            helper.setText(R.id.q9, actorBean.getTag());
        } else {
            helper.setText(R.id.q9, "");
        }
    }

    /**
     * 实时搜索结果 item 数据绑定（封面、角标、标题、别名、主演、标签）
     */
    public final void convertOnTimeRecord(BaseViewHolder helper, MultiItemEntity item) {
        // Every view looked up here must exist in the layout registered for ONE_TIME_TYPE;
        // themeNames is read once for the label step below.
        OnTimeSearchApi.RecordsBean onTimeBean = (OnTimeSearchApi.RecordsBean) item;
        CornerImageView dramaPreviewImage = helper.getView(R.id.G3);
        ImageView iconCorner = helper.getView(R.id.M3);
        TextView label_text1 = helper.getView(R.id.A4);
        TextView label_text2 = helper.getView(R.id.C4);
        TextView label_text3 = helper.getView(R.id.D4);
        String themeNames = onTimeBean.getThemeNames();
        // The same image serves as placeholder while loading, on load error, and as fallback when
        // the cover is null.
        Glide.with(context)
                .load(onTimeBean.getCover())
                .placeholder(R.mipmap.w1)
                .error(R.mipmap.w1)
                .fallback(R.mipmap.w1)
                .into(dramaPreviewImage);

        // Status strings 1, 2, 3 and 11 each select a badge drawable; any other value, null
        // included, hides the badge. Visibility and image are set on every bind because a recycled
        // row may still show the previous item's badge.
        if ("1".equals(onTimeBean.getCornerInfoStatus())) {
            iconCorner.setVisibility(View.VISIBLE);
            iconCorner.setImageDrawable(context.getDrawable(R.mipmap.C));
        } else if ("2".equals(onTimeBean.getCornerInfoStatus())) {
            iconCorner.setVisibility(View.VISIBLE);
            iconCorner.setImageDrawable(context.getDrawable(R.mipmap.B));
        } else if ("3".equals(onTimeBean.getCornerInfoStatus())) {
            iconCorner.setVisibility(View.VISIBLE);
            iconCorner.setImageDrawable(context.getDrawable(R.mipmap.z));
        } else if ("11".equals(onTimeBean.getCornerInfoStatus())) {
            iconCorner.setVisibility(View.VISIBLE);
            iconCorner.setImageDrawable(context.getDrawable(R.mipmap.y));
        } else {
            iconCorner.setVisibility(View.GONE);
        }

        // Every highlighted text in this adapter passes the same colour to
        // HighlightUtils.highlightKeyword.
        helper.setText(R.id.G4, HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), onTimeBean.getName()));
        if (!EmptyChecker.isEmpty(onTimeBean.getAlias())) {
            helper.setText(R.id.E4, HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), onTimeBean.getAlias()));
        }
        // When the alias is empty the view is hidden rather than cleared, so any text left from a
        // recycled row stays invisible.
        helper.setGone(R.id.E4, EmptyChecker.isEmpty(onTimeBean.getAlias()));
        helper.setGone(R.id.t4, EmptyChecker.isEmpty(onTimeBean.getProtagonist()));
        if (!EmptyChecker.isEmpty(onTimeBean.getProtagonist())) {
            // Full-width commas become spaces before highlighting, for example "A，B" shows as "A
            // B"; ASCII commas are left as they are.
            helper.setText(R.id.t4, HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), onTimeBean.getProtagonist().replace("，", " ")));
        }
        // Theme names are split on ASCII commas and capped at four entries, but only three label
        // views exist, so at most the first three names are shown.
        if (themeNames != null && EmptyChecker.isNotEmpty(themeNames)) {
            String[] labels = themeNames.split(",");
            if (labels.length > 4) {
                labels = Arrays.copyOfRange(labels, 0, 4);
            }
            int labelCount = labels.length;
            // String.split drops trailing empty strings, so a value made only of commas, such as
            // ",,", yields zero labels and hides all three views.
            if (labelCount == 0) {
                label_text1.setVisibility(View.GONE);
                label_text2.setVisibility(View.GONE);
                label_text3.setVisibility(View.GONE);
            } else if (labelCount == 1) {
                // Each branch sets the visibility of all three views, so no label from a recycled
                // row survives when the new item has fewer labels.
                label_text1.setVisibility(View.VISIBLE);
                label_text2.setVisibility(View.GONE);
                label_text3.setVisibility(View.GONE);
                label_text1.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[0]));
            } else if (labelCount == 2) {
                label_text1.setVisibility(View.VISIBLE);
                label_text2.setVisibility(View.VISIBLE);
                label_text3.setVisibility(View.GONE);
                label_text1.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[0]));
                label_text2.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[1]));
            } else if (labelCount == 3) {
                label_text1.setVisibility(View.VISIBLE);
                label_text2.setVisibility(View.VISIBLE);
                label_text3.setVisibility(View.VISIBLE);
                label_text1.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[0]));
                label_text2.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[1]));
                label_text3.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[2]));
            } else if (labelCount == 4) {
                // With four labels the fourth is not shown; the views end up as in the three-label
                // case.
                label_text1.setVisibility(View.VISIBLE);
                label_text2.setVisibility(View.VISIBLE);
                label_text3.setVisibility(View.VISIBLE);
                label_text1.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[0]));
                label_text2.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[1]));
                label_text3.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[2]));
            }
        } else {
            // Null or empty theme names hide every label view.
            label_text1.setVisibility(View.GONE);
            label_text2.setVisibility(View.GONE);
            label_text3.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索结果 item 数据绑定（封面、角标、标题、别名、主演、标签、简介）
     */
    public final void convertSearchRecord(BaseViewHolder helper, MultiItemEntity item) {
        // Follows convertOnTimeRecord step by step with SearchApi beans and the same view ids,
        // then adds the introduction at the end.
        SearchApi.Bean.RecordsBean searchBean = (SearchApi.Bean.RecordsBean) item;
        CornerImageView dramaPreviewImage = helper.getView(R.id.G3);
        ImageView iconCorner = helper.getView(R.id.M3);
        TextView label_text1 = helper.getView(R.id.A4);
        TextView label_text2 = helper.getView(R.id.C4);
        TextView label_text3 = helper.getView(R.id.D4);
        String themeNames = searchBean.getThemeNames();
        Glide.with(context)
                .load(searchBean.getCover())
                .placeholder(R.mipmap.w1)
                .error(R.mipmap.w1)
                .fallback(R.mipmap.w1)
                .into(dramaPreviewImage);

        // Same badge rule as the live-search binder: 1, 2, 3 and 11 map to the four drawables, and
        // anything else hides the view.
        if ("1".equals(searchBean.getCornerInfoStatus())) {
            iconCorner.setVisibility(View.VISIBLE);
            iconCorner.setImageDrawable(context.getDrawable(R.mipmap.C));
        } else if ("2".equals(searchBean.getCornerInfoStatus())) {
            iconCorner.setVisibility(View.VISIBLE);
            iconCorner.setImageDrawable(context.getDrawable(R.mipmap.B));
        } else if ("3".equals(searchBean.getCornerInfoStatus())) {
            iconCorner.setVisibility(View.VISIBLE);
            iconCorner.setImageDrawable(context.getDrawable(R.mipmap.z));
        } else if ("11".equals(searchBean.getCornerInfoStatus())) {
            iconCorner.setVisibility(View.VISIBLE);
            iconCorner.setImageDrawable(context.getDrawable(R.mipmap.y));
        } else {
            iconCorner.setVisibility(View.GONE);
        }

        helper.setText(R.id.G4, HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), searchBean.getName()));
        if (!EmptyChecker.isEmpty(searchBean.getAlias())) {
            helper.setText(R.id.E4, HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), searchBean.getAlias()));
        }
        // Same hide-when-empty rule as for live results, applied to alias and protagonist alike.
        helper.setGone(R.id.E4, EmptyChecker.isEmpty(searchBean.getAlias()));
        helper.setGone(R.id.t4, EmptyChecker.isEmpty(searchBean.getProtagonist()));
        if (!EmptyChecker.isEmpty(searchBean.getProtagonist())) {
            helper.setText(R.id.t4, HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), searchBean.getProtagonist().replace("，", " ")));
        }
        if (themeNames != null && EmptyChecker.isNotEmpty(themeNames)) {
            // For example "a,b,c,d,e" splits into five entries, is cut to four, and the views show
            // a, b and c.
            String[] labels = themeNames.split(",");
            if (labels.length > 4) {
                labels = Arrays.copyOfRange(labels, 0, 4);
            }
            int labelCount = labels.length;
            if (labelCount == 0) {
                label_text1.setVisibility(View.GONE);
                label_text2.setVisibility(View.GONE);
                label_text3.setVisibility(View.GONE);
            } else if (labelCount == 1) {
                label_text1.setVisibility(View.VISIBLE);
                label_text2.setVisibility(View.GONE);
                label_text3.setVisibility(View.GONE);
                label_text1.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[0]));
            } else if (labelCount == 2) {
                label_text1.setVisibility(View.VISIBLE);
                label_text2.setVisibility(View.VISIBLE);
                label_text3.setVisibility(View.GONE);
                label_text1.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[0]));
                label_text2.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[1]));
            } else if (labelCount == 3) {
                label_text1.setVisibility(View.VISIBLE);
                label_text2.setVisibility(View.VISIBLE);
                label_text3.setVisibility(View.VISIBLE);
                label_text1.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[0]));
                label_text2.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[1]));
                label_text3.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[2]));
            } else if (labelCount == 4) {
                label_text1.setVisibility(View.VISIBLE);
                label_text2.setVisibility(View.VISIBLE);
                label_text3.setVisibility(View.VISIBLE);
                label_text1.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[0]));
                label_text2.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[1]));
                label_text3.setText(HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), labels[2]));
            }
        } else {
            label_text1.setVisibility(View.GONE);
            label_text2.setVisibility(View.GONE);
            label_text3.setVisibility(View.GONE);
        }
        // The short introduction is set on every bind and its view is never hidden, whatever the
        // value.
        helper.setText(R.id.L3, HighlightUtils.highlightKeyword(Color.parseColor("#52D0D4"), searchBean.getShotIntroduce()));
    }
}
