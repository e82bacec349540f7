/*
 * Binds each premium record into a list row: Glide loads the cover into the CornerImageView, and
 * the row's text is set to the record's name. The same mipmap serves as placeholder, error image
 * and fallback for a null URL, so a row never shows an empty image slot.
 */
package com.velvitra.ellatia.ui.adolescent.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.PremiumApi;
import com.velvitra.ellatia.ui.custom.CornerImageView;

import java.util.List;

public class PremiumAdapter extends BaseQuickAdapter<PremiumApi.DataDTO.RecordsDTO, BaseViewHolder>  {
    public PremiumAdapter(@Nullable List<PremiumApi.DataDTO.RecordsDTO> data) {
        super(R.layout.V2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PremiumApi.DataDTO.RecordsDTO item) {
        CornerImageView cornerImageView = helper.getView(R.id.c8);
        Glide.with(getContext()).load(item.getCover()).placeholder(R.mipmap.w1).error(R.mipmap.w1).fallback(R.mipmap.w1).into(cornerImageView);
        helper.setText(R.id.ja,item.getName());
    }
}
