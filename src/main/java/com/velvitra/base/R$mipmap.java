package com.velvitra.base;

/**
 * Empty: this module declares no mipmap resource ids.
 */
public final class R$mipmap {
}
