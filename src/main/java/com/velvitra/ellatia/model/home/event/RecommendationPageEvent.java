/*
 * Event object holding one boolean flag, set on construction and changeable through its setter.
 */
package com.velvitra.ellatia.model.home.event;

public class RecommendationPageEvent {

    private boolean isgo;

    public RecommendationPageEvent(boolean isgo) {
        this.isgo = isgo;
    }

    public boolean getIsgo() {
        return isgo;
    }

    public void setIsgo(boolean isgo) {
        this.isgo = isgo;
    }
}
