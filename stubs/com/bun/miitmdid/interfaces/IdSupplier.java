// Stand-in for the MSA OAID SDK (miitmdid), which no registry serves: it reports that this device
// does not support OAID, as such a device does.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
