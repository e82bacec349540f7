/*
 * Receives one computed color as an int, delivered by ImageColorExtractor.
 */
package com.velvitra.ellatia.utils;

public interface ColorCallback {
    void onColorReady(int color);
}
