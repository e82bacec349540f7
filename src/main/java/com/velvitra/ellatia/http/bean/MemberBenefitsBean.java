/*
 * Holds two ChargePop lists, chargePop and memberCustom, each starting empty.
 */
package com.velvitra.ellatia.http.bean;

import java.util.ArrayList;
import java.util.List;

public class MemberBenefitsBean {

    public List<ChargePop> chargePop = new ArrayList<>();
    public List<ChargePop> memberCustom = new ArrayList<>();

    public class ChargePop {

        /**
         * icon
         */
        public int iconId;
        public String icon;

        /**
         * 标题
         */
        public String title;

        /**
         * 排序
         */
        public int sort;

        public ChargePop() {
        }

        /**
         * Sets title and the int iconId, leaving the icon string null and sort at 0; as an inner
         * class it needs an enclosing bean.
         */
        public ChargePop(String title, int iconId) {
            this.title = title;
            this.iconId = iconId;
        }

    }
}
