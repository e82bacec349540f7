/*
 * Request description for the app manage config endpoint, used through the hjq http library's
 * IRequestApi. getApi supplies the relative path, and the nested Bean gives the shape of the
 * response data. Only the chaseToast block is mapped, holding an isEnable int, an entryPage string
 * and a toastRule int.
 */
package com.velvitra.ellatia.model.chasingdramas.api;

import com.hjq.http.config.IRequestApi;

public class AppManagerApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/base/appConfig/queryAppManageConfig";
    }

    public final static class Bean{
        private ChaseToastBean chaseToast;

        public ChaseToastBean getChaseToast() {
            return chaseToast;
        }

        public void setChaseToast(ChaseToastBean chaseToast) {
            this.chaseToast = chaseToast;
        }

        public static class ChaseToastBean{
           /**
            * Kept as an int the way the response carries it; this class gives no meaning to its
            * values.
            */
           private int isEnable;
           private String entryPage;
           private int toastRule;

            public int getIsEnable() {
                return isEnable;
            }

            public void setIsEnable(int isEnable) {
                this.isEnable = isEnable;
            }

            public String getEntryPage() {
                return entryPage;
            }

            public void setEntryPage(String entryPage) {
                this.entryPage = entryPage;
            }

            public int getToastRule() {
                return toastRule;
            }

            public void setToastRule(int toastRule) {
                this.toastRule = toastRule;
            }
        }
    }
}
