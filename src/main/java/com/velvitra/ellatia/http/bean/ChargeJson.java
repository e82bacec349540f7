/*
 * Describes a charge setup: an auto-unlock text and duration, a type string, and a list of Configs
 * entries that pair an episode count with an unlock count. The fields are public and also have
 * getters and setters, so callers can use either route.
 */
package com.velvitra.ellatia.http.bean;

import java.util.ArrayList;
import java.util.List;

public class ChargeJson {

    /**
     * 自动解锁文案
     */
    public String autoUnlockCopywriting;

    /**
     * 自动解锁时长
     */
    public int autoUnlockDuration;
    /**
     * Starts as an empty ArrayList, so a fresh object iterates as empty; setConfigs or a
     * deserializer can replace it, including with null.
     */
    public List<Configs>configs=new ArrayList<>();
    public String type;

    public String getAutoUnlockCopywriting() {
        return autoUnlockCopywriting;
    }

    public void setAutoUnlockCopywriting(String autoUnlockCopywriting) {
        this.autoUnlockCopywriting = autoUnlockCopywriting;
    }

    public int getAutoUnlockDuration() {
        return autoUnlockDuration;
    }

    public void setAutoUnlockDuration(int autoUnlockDuration) {
        this.autoUnlockDuration = autoUnlockDuration;
    }

    public List<Configs> getConfigs() {
        return configs;
    }

    public void setConfigs(List<Configs> configs) {
        this.configs = configs;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Non-static inner class, so each Configs instance holds a reference to an enclosing
     * ChargeJson, and creating one with new needs an outer instance.
     */
    public class Configs {

        /**
         * 集数
         */
        public int number;

        /**
         * 解锁集数
         */
        public int unlockNo;

        public int getNumber() {
            return number;
        }

        public int getUnlockNo() {
            return unlockNo;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setUnlockNo(int unlockNo) {
            this.unlockNo = unlockNo;
        }
    }


}
