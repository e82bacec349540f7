/*
 * Defines a paged request for the user's liked ellatia list and models its reply; limit and offset
 * are fixed at construction. The reply nests three levels: DataBean holds the page figures and a
 * list of DataListBean items, and each item may carry an ActorInfoBean and a VideoInfoBean. The
 * constructor does not set the data field, so it stays null until setData is called. Each nested
 * type is a plain mutable holder with one getter and one setter per field and no checks.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class MyLikeEllaTiaApi implements IRequestApi {

    /**
     * Holds the reply; it is null until setData stores a parsed page, because the constructor
     * leaves it unset.
     */
    private DataBean data;
    /**
     * These are the page size and start position; no method of this class reads them, and with no
     * setters they cannot change after construction.
     */
    private int limit;
    private int offset;

    /**
     * Arguments are limit first, then offset, and both are ints, so swapped arguments still
     * compile; (20, 40) stores limit 20 and offset 40.
     */
    public MyLikeEllaTiaApi(int limit,int offset) {
        this.limit = limit;
        this.offset = offset;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/like/ellatia/list";
    }



    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of liked items together with its paging figures.
     */
    public static class DataBean {

        /**
         * This is a Boolean wrapper, so it is null when the reply omits it; unboxing it in a
         * condition would then throw a NullPointerException, so null-check it first.
         */
        private Boolean completed;
        /**
         * This stays null, not empty, when no list was set, so callers that iterate it must guard
         * for null.
         */
        private List<DataListBean> dataList;
        /**
         * Primitive int fields default to 0 when never set, so a missing value and a real zero
         * look the same.
         */
        private int maxOffset;
        private int total;

        /**
         * Returns the wrapper as stored, which may be null.
         */
        public Boolean getCompleted() {
            return completed;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getMaxOffset() {
            return maxOffset;
        }

        public int getTotal() {
            return total;
        }

        public void setCompleted(Boolean completed) {
            this.completed = completed;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public void setMaxOffset(int maxOffset) {
            this.maxOffset = maxOffset;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One liked ellatia. Nearly every field is a String, whatever kind of value it holds.
         */
        public static class DataListBean {

            /**
             * Nested actor object; it is null when the item has none, so check it before reading
             * its fields.
             */
            private ActorInfoBean actorInfo;
            private String cover;
            private String createTime;
            private String id;
            /**
             * Unlike most fields here, liked is an int, so it reads 0 when absent.
             */
            private int liked;
            private String playOverAction;
            private String publishTime;
            private String recordId;
            private String status;
            private String title;
            /**
             * totalLikeNum is a long while totalPlayNum is a String, so the two counts cannot be
             * compared or summed without parsing the play count first.
             */
            private long totalLikeNum;
            /**
             * Held as text; arithmetic needs Long.parseLong, which throws NumberFormatException on
             * empty or non-numeric input.
             */
            private String totalPlayNum;
            private String type;
            private String videoId;
            /**
             * Nested video summary, which may be null like actorInfo.
             */
            private VideoInfoBean videoInfo;
            /**
             * Kept alongside videoVid and videoId, but this class does not tie them together, so
             * each one is set and read on its own.
             */
            private String videoPlayToken;
            private String videoVid;

            public ActorInfoBean getActorInfo() {
                return actorInfo;
            }

            public String getCover() {
                return cover;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            /**
             * Returns the raw int; this class gives its values no meaning.
             */
            public int getLiked() {
                return liked;
            }

            public String getPlayOverAction() {
                return playOverAction;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getRecordId() {
                return recordId;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Returns a primitive, so it is never null and is 0 when unset.
             */
            public long getTotalLikeNum() {
                return totalLikeNum;
            }

            /**
             * Returns the text form, or null when unset; a value such as "1200" must be parsed
             * before it can be added to totalLikeNum.
             */
            public String getTotalPlayNum() {
                return totalPlayNum;
            }

            public String getType() {
                return type;
            }

            public String getVideoId() {
                return videoId;
            }

            public VideoInfoBean getVideoInfo() {
                return videoInfo;
            }

            public String getVideoPlayToken() {
                return videoPlayToken;
            }

            public String getVideoVid() {
                return videoVid;
            }

            public void setActorInfo(ActorInfoBean actorInfo) {
                this.actorInfo = actorInfo;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLiked(int liked) {
                this.liked = liked;
            }

            public void setPlayOverAction(String playOverAction) {
                this.playOverAction = playOverAction;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotalLikeNum(long totalLikeNum) {
                this.totalLikeNum = totalLikeNum;
            }

            public void setTotalPlayNum(String totalPlayNum) {
                this.totalPlayNum = totalPlayNum;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public void setVideoInfo(VideoInfoBean videoInfo) {
                this.videoInfo = videoInfo;
            }

            public void setVideoPlayToken(String videoPlayToken) {
                this.videoPlayToken = videoPlayToken;
            }

            public void setVideoVid(String videoVid) {
                this.videoVid = videoVid;
            }

            /**
             * Actor attached to the ellatia. Every field is a String, including cared and sex, so
             * compare them as text.
             */
            public static class ActorInfoBean {

                private String cared;
                private String headPic;
                /**
                 * This id is independent of DataListBean's id and of userId below; nothing here
                 * links the three.
                 */
                private String id;
                private String name;
                private String play;
                private String profile;
                private String role;
                private String sex;
                /**
                 * Stored as plain text, separate from id.
                 */
                private String userId;

                public String getCared() {
                    return cared;
                }

                public String getHeadPic() {
                    return headPic;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPlay() {
                    return play;
                }

                public String getProfile() {
                    return profile;
                }

                public String getRole() {
                    return role;
                }

                public String getSex() {
                    return sex;
                }

                public String getUserId() {
                    return userId;
                }

                public void setCared(String cared) {
                    this.cared = cared;
                }

                public void setHeadPic(String headPic) {
                    this.headPic = headPic;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPlay(String play) {
                    this.play = play;
                }

                public void setProfile(String profile) {
                    this.profile = profile;
                }

                public void setRole(String role) {
                    this.role = role;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }
            }

            /**
             * Short video summary inside a liked item; all of its fields are text.
             */
            public static class VideoInfoBean {

                private String cover;
                private String id;
                private String name;
                /**
                 * The episode count is kept as a String; parse it before numeric use, guarding
                 * against null or non-numeric text.
                 */
                private String totalEpisode;

                public String getCover() {
                    return cover;
                }

                /**
                 * This id is not tied to DataListBean's videoId; both are stored as given.
                 */
                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getTotalEpisode() {
                    return totalEpisode;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setTotalEpisode(String totalEpisode) {
                    this.totalEpisode = totalEpisode;
                }
            }
        }
    }
}
