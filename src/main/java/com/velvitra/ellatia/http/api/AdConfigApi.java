/*
 * Describes a request to the path /base/advertise/config that sends one adPositions string, plus
 * the nested classes that hold the ad configuration returned for it. AdConfigBean is the top
 * level, holding two lists and a server time string. Each entry of the first list is an
 * AdvertiseConfigVOListBean. That entry carries ids and names, a ContentBean with display settings
 * and its own list of AdvertiseBean items, and optionally another AdvertiseConfigVOListBean nested
 * inside it. None of these classes checks or converts values: getters hand back exactly what was
 * stored, except getCsjAdType.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * des: 下发广告配置信息
 */
public class AdConfigApi implements IRequestApi {

    /**
     * EasyHttp builds request parameters from the fields of an IRequestApi object, so this field
     * is the value that reaches the server; it is set once in the constructor and has no getter or
     * setter.
     */
    private String adPositions;

    /**
     * The string is stored unchanged, with no trimming, splitting or null check, so a null or
     * empty argument passes through as given.
     */
    public AdConfigApi(String adPositions) {
        this.adPositions = adPositions;
    }

    @NonNull
    @Override
    public String getApi() {
        // Only the path is returned here; the host it is joined to comes from the HTTP client's
        // configuration, not from this class.
        return "/base/advertise/config";
    }

    /**
     * 广告配置信息返回
     */
    public final static class AdConfigBean {

        /**
         * Stays null until set, and the getter returns this same list object, so a caller that
         * adds or removes items changes the bean's own contents.
         */
        private List<AdvertiseConfigVOListBean> advertiseConfigVOList;
        /**
         * Kept apart from the config list: each entry pairs an ad position with a begin time and
         * an int freeTime, and nothing in this class links these entries to items of
         * advertiseConfigVOList.
         */
        private List<AdvertiseFreeTimeVOListBean> advertiseFreeTimeVOList;
        /**
         * Kept as a raw string; nothing here parses it, so it carries whatever format the response
         * used.
         */
        private String serverNowDate;

        public List<AdvertiseConfigVOListBean> getAdvertiseConfigVOList() {
            return advertiseConfigVOList;
        }

        public List<AdvertiseFreeTimeVOListBean> getAdvertiseFreeTimeVOList() {
            return advertiseFreeTimeVOList;
        }

        public String getServerNowDate() {
            return serverNowDate;
        }

        /**
         * The setters store the passed reference without copying, so later changes to the caller's
         * list show through this bean.
         */
        public void setAdvertiseConfigVOList(List<AdvertiseConfigVOListBean> advertiseConfigVOList) {
            this.advertiseConfigVOList = advertiseConfigVOList;
        }

        public void setAdvertiseFreeTimeVOList(List<AdvertiseFreeTimeVOListBean> advertiseFreeTimeVOList) {
            this.advertiseFreeTimeVOList = advertiseFreeTimeVOList;
        }

        public void setServerNowDate(String serverNowDate) {
            this.serverNowDate = serverNowDate;
        }

        /**
         * One entry of advertiseFreeTimeVOList; freeTime is a primitive int, so an instance that
         * never had it set reads 0, while adPosition and beginTime read null in that case.
         */
        public static class AdvertiseFreeTimeVOListBean {

            private String adPosition;
            private String beginTime;
            private int freeTime;

            public String getAdPosition() {
                return adPosition;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public int getFreeTime() {
                return freeTime;
            }

            public void setAdPosition(String adPosition) {
                this.adPosition = adPosition;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public void setFreeTime(int freeTime) {
                this.freeTime = freeTime;
            }
        }

        /**
         * One entry of advertiseConfigVOList. Most fields have both a getter and a setter, but
         * scenarioList, firstAndroidAdId and show have only a getter, so inside this class they
         * keep their initial values (null, null, false) unless something writes the fields
         * directly.
         */
        public static class AdvertiseConfigVOListBean {

            private String adCsjType;
            private String adPosition;
            private String adPositionId;
            private String adPositionName;
            private String advertiseId;
            private String advertiseName;
            /**
             * Three separate id strings are kept side by side, and no getter falls back from one
             * to another, so a null androidAdId stays null even when firstAndroidAdId or iosAdId
             * is set.
             */
            private String androidAdId;
            private String firstAndroidAdId;
            private String iosAdId;
            private String endTime;
            private String beginTime;
            /**
             * content is the typed form read through ContentBean, while contentJson is a plain
             * Object with no declared shape; the two are stored independently and nothing here
             * keeps them in step.
             */
            private ContentBean content;
            private Object contentJson;
            private String groupId;
            private String groupName;
            private List<String> scenarioList;
            /**
             * A primitive int, so an unset status reads 0; this class attaches no meaning to any
             * value.
             */
            private int status;
            private String strategyId;
            private String strategyName;

            /**
             * Declared as Object, so its runtime type is whatever was stored, and a caller has to
             * check that type before casting.
             */
            private Object rewardedPositionId;
            /**
             * The same class nested inside itself, so one config can carry a second config; the
             * getter yields null when none was stored, and code that follows the chain has to stop
             * at null.
             */
            private AdvertiseConfigVOListBean rewardedAdvertiseConfigVO;
            /**
             * The e_ fields are plain strings with getters and setters; nothing here fills them
             * from the other id or name fields.
             */
            private String e_ad_id;
            private String e_ad_name;
            private String e_book_id;
            private String e_book_name;
            private String e_otype_pos;
            private boolean show;

            public String getAdCsjType() {
                return adCsjType;
            }

            public String getAdPosition() {
                return adPosition;
            }

            public String getAdPositionId() {
                return adPositionId;
            }

            public String getAdPositionName() {
                return adPositionName;
            }

            public String getAdvertiseId() {
                return advertiseId;
            }

            public String getAdvertiseName() {
                return advertiseName;
            }

            public String getAndroidAdId() {
                return androidAdId;
            }

            public String getBeginTime() {
                return beginTime;
            }

            /**
             * Returns the nested ContentBean reference itself, which is null when no content was
             * stored, so chained calls such as getContent().getAdvertiseList() need a null check
             * at each step.
             */
            public ContentBean getContent() {
                return content;
            }

            public Object getContentJson() {
                return contentJson;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public List<String> getScenarioList() {
                return scenarioList;
            }

            public int getStatus() {
                return status;
            }

            public String getStrategyId() {
                return strategyId;
            }

            public String getStrategyName() {
                return strategyName;
            }

            public void setAdCsjType(String adCsjType) {
                this.adCsjType = adCsjType;
            }

            public void setAdPosition(String adPosition) {
                this.adPosition = adPosition;
            }

            public void setAdPositionId(String adPositionId) {
                this.adPositionId = adPositionId;
            }

            public void setAdPositionName(String adPositionName) {
                this.adPositionName = adPositionName;
            }

            public void setAdvertiseId(String advertiseId) {
                this.advertiseId = advertiseId;
            }

            public void setAdvertiseName(String advertiseName) {
                this.advertiseName = advertiseName;
            }

            public void setAndroidAdId(String androidAdId) {
                this.androidAdId = androidAdId;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            public void setContentJson(Object contentJson) {
                this.contentJson = contentJson;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStrategyId(String strategyId) {
                this.strategyId = strategyId;
            }

            public void setStrategyName(String strategyName) {
                this.strategyName = strategyName;
            }

            public String getFirstAndroidAdId() {
                return firstAndroidAdId;
            }

            public String getIosAdId() {
                return iosAdId;
            }

            public void setIosAdId(String iosAdId) {
                this.iosAdId = iosAdId;
            }

            public Object getRewardedPositionId() {
                return rewardedPositionId;
            }

            public void setRewardedPositionId(Object rewardedPositionId) {
                this.rewardedPositionId = rewardedPositionId;
            }

            public AdvertiseConfigVOListBean getRewardedAdvertiseConfigVO() {
                return rewardedAdvertiseConfigVO;
            }

            public void setRewardedAdvertiseConfigVO(AdvertiseConfigVOListBean rewardedAdvertiseConfigVO) {
                this.rewardedAdvertiseConfigVO = rewardedAdvertiseConfigVO;
            }

            public String getE_ad_id() {
                return e_ad_id;
            }

            public void setE_ad_id(String e_ad_id) {
                this.e_ad_id = e_ad_id;
            }

            public String getE_ad_name() {
                return e_ad_name;
            }

            public void setE_ad_name(String e_ad_name) {
                this.e_ad_name = e_ad_name;
            }

            public String getE_book_id() {
                return e_book_id;
            }

            public void setE_book_id(String e_book_id) {
                this.e_book_id = e_book_id;
            }

            public String getE_book_name() {
                return e_book_name;
            }

            public void setE_book_name(String e_book_name) {
                this.e_book_name = e_book_name;
            }

            public String getE_otype_pos() {
                return e_otype_pos;
            }

            public void setE_otype_pos(String e_otype_pos) {
                this.e_otype_pos = e_otype_pos;
            }

            public boolean isShow() {
                return show;
            }

            /**
             * Display settings for one config entry. The int fields read 0 when never set.
             * advertiseList, startPosition, startPositionType and showPlayTime have getters only,
             * so nothing in this class assigns them.
             */
            public static class ContentBean {

                /**
                 * Returned by reference from getAdvertiseList in whatever order it was stored;
                 * AdvertiseBean carries its own sequence value, but nothing here uses it to sort
                 * the list.
                 */
                private List<AdvertiseBean> advertiseList;
                /**
                 * ContentBean has its own displayFrequency and forcePlayTime, and AdvertiseBean
                 * repeats both names for each ad; the two levels are separate fields and no getter
                 * combines them or falls back between them.
                 */
                private int displayFrequency;
                private String displayTiming;
                private int freeAdTime;
                private int forcePlayTime;
                private String endWord;
                private String bottomBtnWord;
                /**
                 * Typed Object like rewardedPositionId, so its shape is not fixed here and the
                 * runtime type must be checked before use.
                 */
                private Object freeAdPosition;
                private int timeoutConfig;
                private int startPosition;
                private String startPositionType;
                private int showPlayTime;

                public List<AdvertiseBean> getAdvertiseList() {
                    return advertiseList;
                }

                public int getDisplayFrequency() {
                    return displayFrequency;
                }

                public String getDisplayTiming() {
                    return displayTiming;
                }

                public int getFreeAdTime() {
                    return freeAdTime;
                }

                public int getForcePlayTime() {
                    return forcePlayTime;
                }

                public String getEndWord() {
                    return endWord;
                }

                public String getBottomBtnWord() {
                    return bottomBtnWord;
                }

                public Object getFreeAdPosition() {
                    return freeAdPosition;
                }

                public int getTimeoutConfig() {
                    return timeoutConfig;
                }

                public int getStartPosition() {
                    return startPosition;
                }

                public String getStartPositionType() {
                    return startPositionType;
                }

                public void setBottomBtnWord(String bottomBtnWord) {
                    this.bottomBtnWord = bottomBtnWord;
                }

                public void setDisplayFrequency(int displayFrequency) {
                    this.displayFrequency = displayFrequency;
                }

                public void setDisplayTiming(String displayTiming) {
                    this.displayTiming = displayTiming;
                }

                public void setEndWord(String endWord) {
                    this.endWord = endWord;
                }

                public void setForcePlayTime(int forcePlayTime) {
                    this.forcePlayTime = forcePlayTime;
                }

                public void setFreeAdPosition(Object freeAdPosition) {
                    this.freeAdPosition = freeAdPosition;
                }

                public void setFreeAdTime(int freeAdTime) {
                    this.freeAdTime = freeAdTime;
                }

                public void setTimeoutConfig(int timeoutConfig) {
                    this.timeoutConfig = timeoutConfig;
                }

                public int getShowPlayTime() {
                    return showPlayTime;
                }

                /**
                 * One ad within advertiseList. It declares no setters, so each field keeps its
                 * initial value (0 or null, except playTimes, which starts at 1) unless the field
                 * is written directly.
                 */
                public static class AdvertiseBean {

                    private String androidAdId;
                    /**
                     * Starts at 1, so an instance whose playTimes is never written reads 1 rather
                     * than 0.
                     */
                    private int playTimes = 1;
                    private int sequence;
                    private String firstAndroidAdId;
                    private String bottomBtnWord;
                    private String revealBtnWord;
                    private int forcePlayTime;
                    private int mergeForcePlayTime;
                    private int cacheSize;
                    private int displayFrequency;
                    private String csjAdType;

                    public String getAndroidAdId() {
                        return androidAdId;
                    }

                    public int getPlayTimes() {
                        return playTimes;
                    }

                    public int getSequence() {
                        return sequence;
                    }

                    public String getFirstAndroidAdId() {
                        return firstAndroidAdId;
                    }

                    public String getRevealBtnWord() {
                        return revealBtnWord;
                    }

                    public String getBottomBtnWord() {
                        return bottomBtnWord;
                    }

                    public int getForcePlayTime() {
                        return forcePlayTime;
                    }

                    public int getMergeForcePlayTime() {
                        return mergeForcePlayTime;
                    }

                    public int getCacheSize() {
                        return cacheSize;
                    }

                    public int getDisplayFrequency() {
                        return displayFrequency;
                    }

                    public String getCsjAdType() {
                        // The one getter in these ad config classes that substitutes a value: a
                        // null csjAdType comes back as an empty string, so callers can compare or
                        // switch on it without a null check, while the other String getters may
                        // still return null.
                        return csjAdType == null ? "" : csjAdType;
                    }
                }
            }
        }
    }
}
