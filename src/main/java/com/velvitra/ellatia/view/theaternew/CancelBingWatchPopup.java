/*
 * A bottom popup built on XPopup's BottomPopupView that asks the user to confirm cancelling a
 * follow. On confirmation it routes the request by the status code given at construction. Codes 1,
 * 2, 3 and 5 post a CancelBingWatchEvent on the default EventBus. Code 6 posts a sticky event that
 * carries the record, and code 4 calls the supplied fragment directly. Both buttons close the
 * popup.
 */
package com.velvitra.ellatia.view.theaternew;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.MaiMengLibraryApi;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesFragment;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**底部弹出 取消追剧确认弹窗
 */
public class CancelBingWatchPopup extends BottomPopupView {
    private int statues;
    private DramaSeriesFragment dramaSeriesFragment;
    private String id_2;
    private MaiMengLibraryApi.Bean.RecordsBean getItem;
    private int postion;



    /**
     * dramaSeriesFragment is read only for status 4, id_2 and postion only for 5 and 6, and item
     * only for 6; other statuses ignore them.
     */
    public CancelBingWatchPopup(Context context,int statues, DramaSeriesFragment dramaSeriesFragment,String id_2,int postion,MaiMengLibraryApi.Bean.RecordsBean item) {
        super(context);
        this.statues=statues;
        this.dramaSeriesFragment=dramaSeriesFragment;
        this.postion=postion;
        this.id_2=id_2;
        this.item=item;
    }

    private MaiMengLibraryApi.Bean.RecordsBean item;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_cancel_bingwatch;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Both ids must exist in the layout returned by getImplLayoutId, since onCreate runs after
        // that layout is inflated.
        TextView Cancel_listening = findViewById(R.id.bingwatchCanelOff);

        TextView verify = findViewById(R.id.bingwatchCanelVerify);

        Cancel_listening.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        verify.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                // 按来源类型通知对应页面取消追剧
                if (Objects.equals(1,statues)){
                    // Objects.equals autoboxes both ints and compares their values, so this
                    // matches status 1 exactly.
                    EventBus.getDefault().post(new CancelBingWatchEvent(1,true));


                }else if (Objects.equals(2,statues)){
                    EventBus.getDefault().post(new CancelBingWatchEvent(2,true));


                }else if (Objects.equals(3,statues)){
                      EventBus.getDefault().post(new CancelBingWatchEvent(3,true));
                    Log.e("取消追剧","1111");
                }else if (Objects.equals(4,statues)){

                    // Status 4 skips the bus and acts on the fragment passed to the constructor.
                    dramaSeriesFragment.cancelBingWatch();

                }else if(Objects.equals(5,statues)) {
                    EventBus.getDefault().post(new CancelBingWatchEvent(5,true,id_2,postion));



                }else if(Objects.equals(6,statues)){

                    // The sticky post keeps this event cached on the bus, so a subscriber that
                    // registers after the popup closes still receives it.
                    EventBus.getDefault().postSticky(new CancelBingWatchEvent(6,true,id_2,postion,item));



                }



                // Reached for every status, including values outside 1 to 6, which post nothing.
                dismiss();
            }
        });

    }
}
