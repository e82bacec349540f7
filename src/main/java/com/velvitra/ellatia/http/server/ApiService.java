/*
 * Declares an empty interface with no methods for implementers.
 */
package com.velvitra.ellatia.http.server;

public interface ApiService {
}
