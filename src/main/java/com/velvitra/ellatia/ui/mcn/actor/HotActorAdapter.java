/*
 * Binds actor names to list rows and lets a letter index find rows. Each row gets the same cover
 * image through Glide and the same introduction text. getLetterPosition scans the current data
 * from the start, so it finds a letter's group only when the rows are grouped by first letter.
 */
package com.velvitra.ellatia.ui.mcn.actor;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.utils.FirstLetterUtil;

public class HotActorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotActorAdapter() {
        super(R.layout.item_hot_actor);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String actorName) {
        // Views are looked up before the null check, so a null name returns early and leaves a
        // recycled row showing its previous image and text.
        CornerImageView imageView = baseViewHolder.getView(R.id.iv_actor);
        TextView name = baseViewHolder.getView(R.id.tv_actor_name);
        TextView intro = baseViewHolder.getView(R.id.tv_actor_intro);
        if (actorName == null) {
            return;
        }
        // Exceptions from the image request or the text setters are caught and printed, so one
        // failing row does not break binding of the others.
        try {
            Glide.with(baseViewHolder.itemView.getContext())
                    .load("https://cover.cdn.example/cover/actor_cover.webp")
                    .placeholder(R.mipmap.ic_default_cover)
                    .error(R.mipmap.ic_default_cover)
                    .fallback(R.mipmap.ic_default_cover)
                    .into(imageView);
            name.setText(actorName);
            intro.setText("林晓雨，短剧女演员，1990年5月12出生于浙江杭州，毕业于示例传媒学院。代表作《示例短剧》等。");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * '#' always maps to row 0. Otherwise it returns the index of the first item whose first
     * letter equals c, or -1 when none does; for data [A, A, B] and 'B', it returns 2.
     */
    public int getLetterPosition(char c) {
        if (c == '#') {
            return 0;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (FirstLetterUtil.getFirstLetter(getData().get(i)) == c) {
                return i;
            }
        }
        return -1;
    }
}
