/*
 * Holds a province and a city as public strings, null until assigned.
 */
package com.velvitra.ellatia.http.bean;

public class IpAddressBean {

    /**
     * 省
     */
    public String province;

    /**
     * 市
     */
    public String city;
}
