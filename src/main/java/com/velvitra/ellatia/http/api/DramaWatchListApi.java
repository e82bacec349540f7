/*
 * Describes the drama watch list request and the nested shapes its reply is read into. The request
 * sends only offset to the path from getApi. The reply Bean holds DramaListBean rows, each
 * pointing at one DramaListModuleBean. A module carries videos either directly in videoList or
 * grouped under channelList, where each DramaChannelListBean holds its own videoList.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import com.chad.library.adapter.base.entity.MultiItemEntity;


/**
 *    desc   : 追剧列表
 */
public class DramaWatchListApi implements IRequestApi {
    /**
     * The only request field, set once in the constructor since no setter exists.
     */
    private int offset;

    public DramaWatchListApi(int offset) {
        this.offset = offset;
    }

    @Override
    public @NonNull String getApi() {
        return "/video/theater/drama/list";
    }



    public static final class Bean {

        public ArrayList<DramaListBean> dramaList;

        public int more;

        public int offset;
        public String theaterId;


    }

    public static class DramaVideoItemBean {
        public String chaseTotal;
        public String cover;
        public String id;
        /**
         * Boxed, so a value missing from the reply reads as null rather than 0; check before
         * unboxing.
         */
        public Integer cornerLabel;
        public String name;
        public String popularityValue;
        public String shotIntroduce;
        public String themeNames;
        public String totalEpisode;
        public String videoParam;
    }


    public static class DramaListBean {

        public String channelId;
        public String columnId;
        public String columnName;
        public DramaListModuleBean module;
        public String subTitle;
        public String theaterId;




    }



    public static class DramaChannelListBean {

        public String chanelId;
        public String chanelName;
        public ArrayList<DramaVideoItemBean> videoList;



    }



    public static class DramaListModuleBean  implements MultiItemEntity {

        public String channelId;
        public String channelName;
        public String columnId;
        public String columnName;
        public ArrayList<DramaChannelListBean> channelList;
        public int style;
        public String subTitle;
        public String theaterId;
        public ArrayList<DramaVideoItemBean> videoList;

        /**
         * The multi-type adapter uses this as the view type, so each distinct style picks its own
         * layout; a module whose reply has no style gets 0.
         */
        @Override
        public int getItemType() {
            return style;
        }



    }
}
