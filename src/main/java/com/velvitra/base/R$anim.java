package com.velvitra.base;

/**
 * Empty: this module declares no animation resource ids.
 */
public final class R$anim {
}
