/*
 * Binds each video of a style-1 row into an item view taken from the pool passed in by the outer
 * adapter. Each bind fills the chase count, name, short intro and up to three themes, loads the
 * cover with Glide using one image as placeholder, error and fallback, sets a corner badge, and
 * paints the title with a bold left-to-right gradient.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.TheaterBean;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.utils.AsyncViewPool;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.NumberParser;

import java.util.List;

public class TheaterStyle1Adapter extends BaseQuickAdapter<TheaterBean.VideoList, BaseViewHolder> {

    public AsyncViewPool layoutPool;
    /**
     * The layout passed to super is the same one onCreateDefViewHolder takes from the pool, so
     * both sources give the same view.
     */
    public TheaterStyle1Adapter(AsyncViewPool layoutPool, @Nullable List<TheaterBean.VideoList> data) {
        super(R.layout.o3, data);
        this.layoutPool = layoutPool;
    }

    @Override
    public void convert(BaseViewHolder holder, TheaterBean.VideoList dataInfo) {
        CornerImageView imageView = holder.getView(R.id.r5);
        ImageView ivIcon = holder.getView(R.id.c6);

        TextView tvTitle = holder.getView(R.id.ti);
        TextView tvName = holder.getView(R.id.Pi);

        TextView tvTheme = holder.getView(R.id.Ei);
        TextView tvDesc = holder.getView(R.id.Th);

        TextView tvVideoNumber = holder.getView(R.id.Oi);
        // The chase total is formatted by NumberParser first and then inserted into the string
        // resource's format.
        tvVideoNumber.setText(String.format(ResourceUtils.getString2(R.string.G), NumberParser.formatDoubleString(dataInfo.chaseTotal)));


        tvName.setText(dataInfo.name);
        tvDesc.setText(dataInfo.shotIntroduce);

        // Example: themes a,b,c,d give the text a b c, and the trim drops the trailing space;
        // empty or null themes give empty text.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(dataInfo.themeNames)) {
            String[] themes = dataInfo.themeNames.split(",");
            for (int i = 0; i < Math.min(themes.length,3); i++) {
                sb.append(themes[i]).append(" ");
            }
        }


        String text = sb.toString().trim();
        tvTheme.setText(text);

        RequestBuilder<Drawable> builder = Glide.with(getContext())
                .load(dataInfo.cover)
                .placeholder(R.mipmap.w1);

        // One image serves as placeholder, error and fallback, so a null cover or a failed load
        // leaves the same picture.
        builder.error(R.mipmap.w1)
                .fallback(R.mipmap.w1)
                .into(imageView);

        setCornerIcon(ivIcon,dataInfo.cornerInfoStatus);

        // Applied on every bind because the shader is set on the view's paint, which a recycled
        // view keeps.
        applyGradientText(tvTitle,R.color.q,R.color.F);
    }

    /**
     * Returns without changes for a null view or context; otherwise the title becomes bold and
     * gets a horizontal gradient from beginColor to endColor.
     */
    public final void applyGradientText(TextView textView,int beginColor,int endColor) {
        if (textView == null || textView.getContext()==null) {
            return;
        }
        textView.setTypeface(null, Typeface.BOLD);
        Context context = textView.getContext();
        int colorStart = ContextCompat.getColor(context, beginColor);
        int colorEnd = ContextCompat.getColor(context, endColor);
        // The width is estimated as text size times character count, without measuring; example:
        // size 40 px and 5 characters give 200 px, and CLAMP holds the end color past that.
        float textWidth = textView.getPaint().getTextSize() * textView.getText().length();
        LinearGradient linearGradient = new LinearGradient(
                0, 0, textWidth, 0,
                colorStart, colorEnd,
                Shader.TileMode.CLAMP
        );
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    /**
     * Codes 1, 2, 13 and 15 each show their own badge; any other code hides the icon so a recycled
     * view does not keep an earlier badge.
     */
    private void setCornerIcon(ImageView iv,int videoIcon) {
        switch (videoIcon) {
            case 1:
                iv.setVisibility(View.VISIBLE);
                iv.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.C));
                break;
            case 2:
                iv.setVisibility(View.VISIBLE);
                iv.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.B));
                break;
            case 13:
                iv.setVisibility(View.VISIBLE);
                iv.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.z0));
                break;

            case 15:
                iv.setVisibility(View.VISIBLE);
                iv.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.A));
                break;
            default:
                iv.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Takes the item view from the shared pool, which the outer adapter sized to 50 cached views
     * for this layout.
     */
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(layoutPool.obtainView(R.layout.o3, parent));
    }

}
