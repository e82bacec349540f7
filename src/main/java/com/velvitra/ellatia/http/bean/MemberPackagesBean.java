/*
 * Groups a MemberPackages list with a payment type (1 WeChat, 2 Alipay, 3 wallet), a template id
 * and an auto-renew flag.
 */
package com.velvitra.ellatia.http.bean;

import java.util.ArrayList;
import java.util.List;

public class MemberPackagesBean {


    /** 支付类型（1-微信 2-支付宝 3-钱包） */
    public int payType;

    /** 是否自动续费(0-自动续费 1-不勾选) */
    public Integer isAutoCheck;
    /** 充值模板id */
    public String rechargeTemplateId;


    public List<MemberPackages> memberPackagesList=new ArrayList<>();

}
