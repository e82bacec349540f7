/*
 * Request for one page of the home recommend feed, sent as pageNo and passbackParam; the reply
 * Bean holds the page's RecordsBean list with total, pages and size. Each RecordsBean is both a
 * drama and a multi-type list item: getItemType returns style, so style decides its layout, and
 * setStyle can turn a record into the draw-feed ad placeholder (style 1). A record also carries
 * its free episodes with their play fields, its actors and its hints. tempEpisodeNo is transient,
 * so it is skipped by Java serialization and by JSON parsers that honour the modifier, such as
 * Gson by default.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * One page of the home recommend feed. passbackParam is the last kept record's value on a
 * load-more and null on a refresh.
 */
public class PageuerySkitsApi implements IRequestApi {
    private int pageNo;
    /**
     * Null on a refresh and on every request built by the one-argument constructor; on a load-more
     * it carries the last kept record's own passbackParam, e.g. a page ending with a record whose
     * value is "p" makes the next request send "p" with the next pageNo.
     */
    private String passbackParam;

    public PageuerySkitsApi(int pageNo, String passbackParam) {
        this.pageNo = pageNo;
        this.passbackParam = passbackParam;
    }

    /** The older feed's form: a page by number only. */
    public PageuerySkitsApi(int pageNo) {
        // Passing null means the older feed sends the same fields as a refresh, with only pageNo
        // telling its pages apart.
        this(pageNo, null);
    }

    @NonNull
    @Override
    public String getApi() {
        // The same path as MaiMengLibraryApi's library page, reached here with pageNo and
        // passbackParam instead of a category and page size.
        return "/video/appVideo/pageQuerySkits";
    }

    public static class Bean {
        private List<RecordsBean> records;
        private int total;
        /**
         * pages is the page count, while size below is only this page's record count, so the two
         * must not be mixed up when deciding whether more pages remain.
         */
        private int pages;
        /** Records on this page (the older feed reads it). */
        private int size;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        /**
         * One drama of the feed, or (style 1) a draw-feed ad placeholder that the page inserts.
         */
        public static class RecordsBean implements MultiItemEntity {
            private String id;
            private String name;
            private String cover;
            private String shotIntroduce;
            private int totalEpisode;
            private int payEpisode;
            private String recordNumber;
            private String videoParam;
            /**
             * The value copied into the next request's passbackParam when this record is the last
             * kept one on its page.
             */
            private String passbackParam;
            /**
             * A String with a setter, so a chase or unchase can be shown at once by changing the
             * record in place and rebinding it; chaseTotal stays as the reply gave it.
             */
            private String isChase;
            private String chaseTotal;
            /**
             * free and cornerInfoStatus are codes from the reply; their values are not defined
             * here.
             */
            private int free;
            private int cornerInfoStatus;
            /**
             * Read through getItemType, so it decides the record's view type, and setStyle changes
             * the layout the record gets on its next bind.
             */
            private int style;
            /**
             * A separate code from style that plays no part in getItemType.
             */
            private int type;
            /**
             * Kept as the strings the server sends; nothing here parses them as a source id or a
             * time.
             */
            private String firstPlaySource;
            private String firstPlayTime;
            /**
             * Can be replaced through setFreeEpisodeList, unlike actorList and hintList, which
             * only the reply sets.
             */
            private List<FreeEpisodeListBean> freeEpisodeList;
            private List<Actor> actorList;
            private List<Hint> hintList;
            /** The older feed's like state (1 liked, 0 not), like and share counts and intro text. */
            private int isLike;
            /**
             * The counts are held as display strings, so any arithmetic on them needs a parse
             * first.
             */
            private String likeTotalV2;
            private String shareTotal;
            private String showText;

            /** The record's place in the feed, given by the view model as it loads pages. */
            public transient int tempEpisodeNo;

            /**
             * Returns style, so a record's view type is whatever style holds at bind time; a
             * record set to style 1 is laid out as the ad placeholder, and the adapter must have a
             * layout registered for every style the feed can hold.
             */
            @Override
            public int getItemType() {
                return style;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getShotIntroduce() {
                return shotIntroduce;
            }

            public int getTotalEpisode() {
                return totalEpisode;
            }

            public int getPayEpisode() {
                return payEpisode;
            }

            public String getRecordNumber() {
                return recordNumber;
            }

            public String getVideoParam() {
                return videoParam;
            }

            public String getPassbackParam() {
                return passbackParam;
            }

            public String getIsChase() {
                return isChase;
            }

            public void setIsChase(String isChase) {
                this.isChase = isChase;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public String getLikeTotalV2() {
                return likeTotalV2;
            }

            public String getShareTotal() {
                return shareTotal;
            }

            public String getShowText() {
                return showText;
            }

            public String getChaseTotal() {
                return chaseTotal;
            }

            public int getFree() {
                return free;
            }

            public int getCornerInfoStatus() {
                return cornerInfoStatus;
            }

            public int getStyle() {
                return style;
            }

            public void setStyle(int style) {
                this.style = style;
            }

            public int getType() {
                return type;
            }

            public String getFirstPlaySource() {
                return firstPlaySource;
            }

            public String getFirstPlayTime() {
                return firstPlayTime;
            }

            public List<FreeEpisodeListBean> getFreeEpisodeList() {
                return freeEpisodeList;
            }

            public void setFreeEpisodeList(List<FreeEpisodeListBean> freeEpisodeList) {
                this.freeEpisodeList = freeEpisodeList;
            }

            public List<Actor> getActorList() {
                return actorList;
            }

            public List<Hint> getHintList() {
                return hintList;
            }

            /**
             * One free episode of the record. id, episodeNo, vid, playAuthToken and duration have
             * setters, so code can fill or replace them; videoId, cover and videoKind come only
             * from the reply.
             */
            public static class FreeEpisodeListBean {
                private String id;
                private String videoId;
                private int episodeNo;
                private String cover;
                private String vid;
                private String playAuthToken;
                /**
                 * The duration stays a String in whatever form the server sends.
                 */
                private String duration;
                /**
                 * Boxed, so a reply without it leaves null rather than 0; getVideoKind returns it
                 * as is, so assigning it to an int throws NullPointerException when the value is
                 * missing.
                 */
                private Integer videoKind;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getVideoId() {
                    return videoId;
                }

                public int getEpisodeNo() {
                    return episodeNo;
                }

                public void setEpisodeNo(int episodeNo) {
                    this.episodeNo = episodeNo;
                }

                public String getCover() {
                    return cover;
                }

                public String getVid() {
                    return vid;
                }

                public void setVid(String vid) {
                    this.vid = vid;
                }

                public String getPlayAuthToken() {
                    return playAuthToken;
                }

                public void setPlayAuthToken(String playAuthToken) {
                    this.playAuthToken = playAuthToken;
                }

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                /** 1 an episode of a series, 2 a standalone video. */
                public Integer getVideoKind() {
                    return videoKind;
                }
            }
        }

        /**
         * An actor of the record, with only an id and a name.
         */
        public static class Actor {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * A hint under the feed item: 1 a drama list, 2 and 5 a ranking, 3 the corner marker, 4
         * comma-separated tags.
         */
        public static class Hint {
            /**
             * The type decides which of the string fields a hint fills, following the list above;
             * this class checks none of them, so a caller reading a field that does not match the
             * hint's type should expect null.
             */
            private int type;
            private String hintValue;
            private String hintSubValue;
            private String theaterId;
            private String channelId;
            private String columnId;

            public int getType() {
                return type;
            }

            public String getHintValue() {
                return hintValue;
            }

            public String getHintSubValue() {
                return hintSubValue;
            }

            public String getTheaterId() {
                return theaterId;
            }

            public String getChannelId() {
                return channelId;
            }

            public String getColumnId() {
                return columnId;
            }
        }
    }
}
