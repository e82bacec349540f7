/*
 * Binds each member-exchange offer to a row showing its image, name and point cost, and turns a
 * tap on the row into a points-for-membership exchange request. Every row shares the owning
 * WelfareFragment. It scopes image loading and the HTTP call, shows the result toast and is asked
 * to reload after a successful exchange.
 */
package com.velvitra.ellatia.model.welfare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.MPointExchangeMemberApi;
import com.velvitra.ellatia.http.bean.MemberConvertsBeans;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.ui.fragment.WelfareFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class WelfareExchangeCenterAdapter extends BaseQuickAdapter<MemberConvertsBeans.MemberConvertsBean, BaseViewHolder> {
    /**
     * Same list reference that the constructor hands to the base adapter as its data.
     */
    public List list;

    public WelfareFragment fragment;

    public WelfareExchangeCenterAdapter(WelfareFragment fragment, @Nullable List<MemberConvertsBeans.MemberConvertsBean> data) {
        super(R.layout.item_welfare_exchange_center, data);

        this.fragment = fragment;
        this.list = data;
    }

    @Override
    public void convert(BaseViewHolder holder, MemberConvertsBeans.MemberConvertsBean item) {
        TextView name = holder.getView(R.id.exchange_name);
        TextView pointExchange = holder.getView(R.id.exchange_point);
        RelativeLayout rlItem = holder.getView(R.id.exchange_item);
        ImageView icon = holder.getView(R.id.exchange_icon);

        // Loading through the fragment ties the Glide request to the fragment's lifecycle instead
        // of to the row view.
        Glide.with(fragment)
                .load(item.getImage())
                .into(icon);
        ImageView svipImage = holder.getView(R.id.exchange_svip);

        String text = item.getName();

        name.setText(text);
        // Concatenating with an empty string passes the value as text. The int overload of
        // TextView.setText would read a bare number as a string resource id.
        pointExchange.setText(item.getMpoint() + "");

        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The day count and point cost come from the item bound when this listener was
                // set. Each rebind installs a new listener, so a recycled row sends its current
                // offer.
                EasyHttp.post(fragment)
                        .api(new MPointExchangeMemberApi(item.getDay(), item.getMpoint()))
                        .request(new HttpCallbackProxy<HttpData<MPointExchangeMemberApi.Bean>>(null) {
                            @Override
                            public void onHttpFail(Exception e) {
                                super.onHttpFail(e);
                                fragment.showToast(e.getMessage());
                            }

                            @Override
                            public void onHttpSuccess(HttpData<MPointExchangeMemberApi.Bean> result) {
                                super.onHttpSuccess(result);
                                // Only a body code of 200 counts as success. Boxing 200 and
                                // calling equals gives false instead of throwing when the code is
                                // null, and other codes bring no toast or reload here.
                                if (Integer.valueOf(200).equals(result.getCode())) {
                                    fragment.showToast("兑换成功");
                                    fragment.reloadIfNetworkAvailable();
                                }
                            }
                        });
                // Tracking runs right after the request is queued. The request is asynchronous, so
                // this happens before either callback.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
