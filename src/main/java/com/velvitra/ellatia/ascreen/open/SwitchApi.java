/*
 * Names the "/base/appConfig/info" endpoint for the EasyHttp client. The nested Bean carries a
 * single underCheckFlag, which reads false until it is set.
 */
package com.velvitra.ellatia.ascreen.open;

import com.hjq.http.config.IRequestApi;

/*
* 首页开关
* */
public class SwitchApi implements IRequestApi {
    @Override

    public String getApi() {
        return "/base/appConfig/info";
    }

    public static final class Bean {

        /**
         * underCheckFlag : true
         */

        private boolean underCheckFlag;

        public boolean isUnderCheckFlag() {
            return underCheckFlag;
        }

        public void setUnderCheckFlag(boolean underCheckFlag) {
            this.underCheckFlag = underCheckFlag;
        }

    }
}
