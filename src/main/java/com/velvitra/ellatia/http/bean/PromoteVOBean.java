/*
 * Serializable holder of a promotion type and two image URL strings, all in public fields.
 */
package com.velvitra.ellatia.http.bean;

import java.io.Serializable;

public class PromoteVOBean implements Serializable {

    public int promotionType;

    public String topImageUrl;

    public String bottomImageUrl;
}
