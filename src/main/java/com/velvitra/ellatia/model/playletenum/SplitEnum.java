package com.velvitra.ellatia.model.playletenum;

/**
 * How many pieces a comma-separated text splits into (no, one, two or three names).
 */
public enum SplitEnum {
    ZEON(0),
    ONE(1),
    TWO(2),
    THREE(3),
    ;
    private final Integer number;

    SplitEnum(Integer number) {
        this.number = number;
    }

    public Integer getNumber() {
        return number;
    }
}
