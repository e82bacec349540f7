/*
 * Carries the attributes of one ad-related tracking record as public string fields, built through
 * the nested AdInfoBuilder. Callers create a builder, optionally seed it with fillFrom from an
 * existing record, apply chainable setters, then call build, which copies the builder's fields
 * into a new AdInfo. The record also declares position, config and activity fields that have no
 * builder counterpart; those stay null after build and can only be set by assigning them directly.
 */
package com.velvitra.ellatia.sensors.bean;

import com.velvitra.ellatia.utils.EmptyChecker;

public class AdInfo {
    public String e_ad_position;
    public String e_ad_reqid;
    public String e_ad_slot_id;
    public String e_ad_type;
    public String e_tactics_group_id;
    public String e_tactics_group_name;
    public String e_tactics_id;
    public String e_tactics_name;
    public String e_otype_id;
    public String e_otype_name;
    public String e_ecpm;
    public String e_exad_chn_type;
    public String device_id;
    public String level1_active_channel_id;
    /**
     * Not covered by the builder: assign it directly on the built object, and note that a record
     * derived from this one through fillFrom and build loses it.
     */
    public String position_type;
    public String position_name;
    public String fail_sit;
    public String reason;
    public String config_name;
    public String e_ad_id;
    public String e_ad_name;
    public String e_book_id;
    public String e_book_name;
    /**
     * Like the position fields, activity_name and activity_id are outside the builder and are lost
     * when a record is copied through fillFrom and build.
     */
    public String activity_name;
    public String activity_id;
    public String e_otype_pos;
    public String e_ad_unique_id;

    /**
     * Copies each builder field by reference into the new record; since the values are Strings,
     * later setter calls on the builder do not change a record already built.
     */
    public AdInfo(AdInfoBuilder builder) {
        this.e_ad_position = builder.e_ad_position;
        this.e_ad_reqid = builder.e_ad_reqid;
        this.e_ad_slot_id = builder.e_ad_slot_id;
        this.e_ad_type = builder.e_ad_type;
        this.e_tactics_group_id = builder.e_tactics_group_id;
        this.e_tactics_group_name = builder.e_tactics_group_name;
        this.e_tactics_id = builder.e_tactics_id;
        this.e_tactics_name = builder.e_tactics_name;
        this.e_otype_id = builder.e_otype_id;
        this.e_otype_name = builder.e_otype_name;
        this.e_ecpm = builder.e_ecpm;
        this.e_exad_chn_type = builder.e_exad_chn_type;
        this.device_id = builder.device_id;
        this.level1_active_channel_id = builder.level1_active_channel_id;
        this.fail_sit = builder.fail_sit;
        this.reason = builder.reason;
        this.e_ad_id = builder.e_ad_id;
        this.e_ad_name = builder.e_ad_name;
        this.e_book_id = builder.e_book_id;
        this.e_book_name = builder.e_book_name;
        this.e_otype_pos = builder.e_otype_pos;
        this.e_ad_unique_id = builder.e_ad_unique_id;

    }

    /**
     * Accumulates field values before a record is created; every setter assigns one field with no
     * validation and returns the same builder so calls can be chained, e.g. new
     * AdInfoBuilder().setEAdId(id).setEAdType(type).build().
     */
    public static class AdInfoBuilder {
        public String e_ad_position;
        public String e_ad_reqid;
        public String e_ad_slot_id;
        public String e_ad_type;
        public String e_tactics_group_id;
        public String e_tactics_group_name;
        public String e_tactics_id;
        public String e_tactics_name;
        public String e_otype_id;
        public String e_otype_name;
        public String e_ecpm;
        public String e_exad_chn_type;
        public String device_id;
        public String level1_active_channel_id;
        public String fail_sit;
        public String reason;
        public String e_ad_id;
        public String e_ad_name;
        public String e_book_id;
        public String e_book_name;
        public String e_otype_pos;
        public String e_ad_unique_id;



        /**
         * All fields start null, and any value left unset reaches the record as null.
         */
        public AdInfoBuilder() {

        }

        /**
         * Each call produces a fresh AdInfo from the builder's current values, so one builder can
         * yield several records, each reflecting the setters applied up to that call.
         */
        public AdInfo build() {

            return new AdInfo(this);
        }

        // fail_sit and reason are not copied from the source
        public AdInfoBuilder fillFrom(AdInfo adInfo) {
            // When EmptyChecker.isEmpty2 reports the source empty, nothing is copied and the
            // builder keeps its current values, including any set earlier.
            if (EmptyChecker.isEmpty2(adInfo)) {
                return this;
            }
            // Each copied field overwrites what the builder held, so apply per-record setters
            // after fillFrom rather than before; the two excluded fields keep whatever the builder
            // already had.
            this.e_ad_position = adInfo.e_ad_position;
            this.e_ad_reqid = adInfo.e_ad_reqid;
            this.e_ad_slot_id = adInfo.e_ad_slot_id;
            this.e_ad_type = adInfo.e_ad_type;
            this.e_tactics_group_id = adInfo.e_tactics_group_id;
            this.e_tactics_group_name = adInfo.e_tactics_group_name;
            this.e_tactics_id = adInfo.e_tactics_id;
            this.e_tactics_name = adInfo.e_tactics_name;
            this.e_otype_id = adInfo.e_otype_id;
            this.e_otype_name = adInfo.e_otype_name;
            this.e_ecpm = adInfo.e_ecpm;
            this.e_exad_chn_type = adInfo.e_exad_chn_type;
            this.device_id = adInfo.device_id;
            this.level1_active_channel_id = adInfo.level1_active_channel_id;
            this.e_ad_id = adInfo.e_ad_id;
            this.e_ad_name = adInfo.e_ad_name;
            this.e_book_id = adInfo.e_book_id;
            this.e_book_name = adInfo.e_book_name;
            this.e_otype_pos = adInfo.e_otype_pos;
            this.e_ad_unique_id = adInfo.e_ad_unique_id;

            return this;
        }

        public AdInfoBuilder setDeviceId(String device_id) {
            this.device_id = device_id;
            return this;
        }

        public AdInfoBuilder setEAdId(String e_ad_id) {
            this.e_ad_id = e_ad_id;
            return this;
        }

        public AdInfoBuilder setEAdName(String e_ad_name) {
            this.e_ad_name = e_ad_name;
            return this;
        }

        public AdInfoBuilder setEAdPosition(String e_ad_position) {
            this.e_ad_position = e_ad_position;
            return this;
        }

        public AdInfoBuilder setEAdReqid(String e_ad_reqid) {
            this.e_ad_reqid = e_ad_reqid;
            return this;
        }

        public AdInfoBuilder setEAdSlotId(String e_ad_slot_id) {
            this.e_ad_slot_id = e_ad_slot_id;
            return this;

        }

        public AdInfoBuilder setEAdType(String e_ad_type) {
            this.e_ad_type = e_ad_type;
            return this;
        }

        public AdInfoBuilder setEAdUniqueId(String e_ad_unique_id) {
            this.e_ad_unique_id = e_ad_unique_id;
            return this;
        }

        public AdInfoBuilder setEBookId(String e_book_id) {
            this.e_book_id = e_book_id;
            return this;
        }

        public AdInfoBuilder setEBookName(String e_book_name) {
            this.e_book_name = e_book_name;
            return this;
        }

        /**
         * The ecpm value is kept as a string; no numeric parsing or range check happens here.
         */
        public AdInfoBuilder setEEcpm(String e_ecpm) {
            this.e_ecpm = e_ecpm;
            return this;
        }

        public AdInfoBuilder setEExadChnType(String e_exad_chn_type) {
            this.e_exad_chn_type = e_exad_chn_type;
            return this;
        }


        public AdInfoBuilder setEOtypeName(String e_otype_name) {
            this.e_otype_name = e_otype_name;
            return this;
        }

        public AdInfoBuilder setEOtypeId(String e_otype_id) {
            this.e_otype_id = e_otype_id;
            return this;
        }

        public AdInfoBuilder setEOtypePos(String e_otype_pos) {
            this.e_otype_pos = e_otype_pos;
            return this;
        }

        public AdInfoBuilder setETacticsGroupId(String e_tactics_group_id) {
            this.e_tactics_group_id = e_tactics_group_id;
            return this;
        }

        public AdInfoBuilder setETacticsGroupName(String e_tactics_group_name) {
            this.e_tactics_group_name = e_tactics_group_name;
            return this;
        }

        public AdInfoBuilder setETacticsId(String e_tactics_id) {
            this.e_tactics_id = e_tactics_id;
            return this;
        }

        public AdInfoBuilder setETacticsName(String e_tactics_name) {
            this.e_tactics_name = e_tactics_name;
            return this;
        }


        /**
         * fail_sit and reason must be set explicitly when deriving a record with fillFrom, because
         * fillFrom skips them.
         */
        public AdInfoBuilder setFailSit(String fail_sit) {
            this.fail_sit = fail_sit;
            return this;
        }

        public AdInfoBuilder setLevel1ActiveChannelId(String level1_active_channel_id) {
            this.level1_active_channel_id = level1_active_channel_id;
            return this;
        }

        public AdInfoBuilder setReason(String reason) {
            this.reason = reason;
            return this;
        }

    }
}
