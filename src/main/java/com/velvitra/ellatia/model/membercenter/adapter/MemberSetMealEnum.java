package com.velvitra.ellatia.model.membercenter.adapter;

/**
 * Package type codes matching the ellatiaType values that MemberSetMealAdapter branches on.
 */
public enum MemberSetMealEnum {
    MEMBER(1, "会员"),
    THE_WHOLE_PLAY(2, "整剧"),
    M_COIN(3, "M币");

    private final Integer index;
    private final String name;

    MemberSetMealEnum(Integer index, String name) {
        this.index = index;
        this.name = name;
    }

}
