/*
 * Loads the welfare page's point tasks with no request fields. The reply is a list of Bean, each
 * one group holding its TaskListBean entries. A task carries its reward and counts, an optional
 * time-slot list in DoneIntervalBean, jump details in ExtraInfoBean and tiered ad rewards in
 * ExtraRewardBean, all filled by Gson from field names.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * The welfare page's points (M-point) tasks, one Bean per task group ("NEW" new-user tasks,
 * "DAY" daily tasks). No request fields.
 */
public class WelfareTaskListApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/v2/mpoint_task_list";
    }

    /**
     * Read as one element of the reply's list; getTaskList() returns null, not an empty list, for
     * a group sent without taskList.
     */
    public final static class Bean {
        private String taskGroup;
        private List<TaskListBean> taskList;
        /**
         * False when the key is missing, since a boolean field keeps its default.
         */
        private boolean allComplete;

        public String getTaskGroup() {
            return taskGroup;
        }

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        /** True when every task of the group is done (the older welfare page then hides it). */
        public boolean isAllComplete() {
            return allComplete;
        }

        public static class TaskListBean {
            private int taskType;
            private String name;
            private String subName;
            private String image;
            private String btnName;
            private int mpoint;
            private int dayCount;
            /**
             * doneCount and dayCount are plain ints with no check between them; both read 0 when
             * absent.
             */
            private int doneCount;
            /** Seconds the task must run (watching, browsing) before it counts. */
            private int completeConfigTime;
            /** The time slot of now, in the form of DoneIntervalBean.timeInterval. */
            private String currentTime;
            /**
             * Gson maps this field to the JSON key isComplete; isComplete() and isIsComplete()
             * both return it.
             */
            private boolean isComplete;
            /**
             * Null when the reply has no doneInterval key; otherwise one entry per slot, to be
             * compared with currentTime by equal text.
             */
            private List<DoneIntervalBean> doneInterval;
            /**
             * Either nested object can be null when the task comes without extra info or without
             * extra reward.
             */
            private ExtraInfoBean extraInfo;
            private ExtraRewardBean extraReward;

            public int getTaskType() {
                return taskType;
            }

            public String getName() {
                return name;
            }

            public String getSubName() {
                return subName;
            }

            public String getImage() {
                return image;
            }

            public String getBtnName() {
                return btnName;
            }

            /**
             * The only setter on a task, letting the client replace the server's button label.
             */
            public void setBtnName(String btnName) {
                this.btnName = btnName;
            }

            public int getMpoint() {
                return mpoint;
            }

            public int getDayCount() {
                return dayCount;
            }

            public int getDoneCount() {
                return doneCount;
            }

            public int getCompleteConfigTime() {
                return completeConfigTime;
            }

            public String getCurrentTime() {
                return currentTime;
            }

            public boolean isComplete() {
                return isComplete;
            }

            public boolean isIsComplete() {
                return isComplete;
            }

            public List<DoneIntervalBean> getDoneInterval() {
                return doneInterval;
            }

            public ExtraInfoBean getExtraInfo() {
                return extraInfo;
            }

            public ExtraRewardBean getExtraReward() {
                return extraReward;
            }

            public static class ExtraInfoBean {
                private String androidAdId;
                /**
                 * Stays null when the reply has no shareVideos key.
                 */
                private List<ShareVideo> shareVideos;
                /**
                 * The older welfare page's jump: where the task leads (JSON, see JumpTarget) and
                 * the drama and episode it opens with.
                 */
                private String jumpPage;
                private String videoId;
                /**
                 * Read together with jumpPage; playEpisode reads 0 when the key is absent.
                 */
                private int playEpisode;

                public String getAndroidAdId() {
                    return androidAdId;
                }

                public String getJumpPage() {
                    return jumpPage;
                }

                public String getVideoId() {
                    return videoId;
                }

                public int getPlayEpisode() {
                    return playEpisode;
                }

                public List<ShareVideo> getShareVideos() {
                    return shareVideos;
                }

                public static class ShareVideo {
                    private String videoId;
                    /**
                     * A long, unlike the String videoId beside it, so keep it as a long when
                     * passing it on.
                     */
                    private long videoEpisodeId;

                    public String getVideoId() {
                        return videoId;
                    }

                    public long getVideoEpisodeId() {
                        return videoEpisodeId;
                    }
                }
            }

            /** Points of the first, third and fifth ad watched of the day. */
            public static class ExtraRewardBean {
                /**
                 * Each tier is an int and reads 0 when the reply leaves it out.
                 */
                private int firstMpoint;
                private int thirdMpoint;
                private int fifthMpoint;

                public int getFirstMpoint() {
                    return firstMpoint;
                }

                public int getThirdMpoint() {
                    return thirdMpoint;
                }

                public int getFifthMpoint() {
                    return fifthMpoint;
                }
            }
        }

        /** One time slot ("12:00-13:00") of the collect-points task, done or not. */
        public static class DoneIntervalBean {
            private String timeInterval;
            private String imageUrl;
            /**
             * False when the key is missing, the same as a slot not yet done.
             */
            private boolean completeFlag;

            public String getTimeInterval() {
                return timeInterval;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public boolean isCompleteFlag() {
                return completeFlag;
            }
        }
    }
}
