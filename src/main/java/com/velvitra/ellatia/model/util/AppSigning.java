/*
 * Reads the package's signing certificates and hashes only the first one with SHA-1. The digest is
 * written as uppercase hex byte pairs joined by colons. A missing package, no signatures or an
 * unavailable digest algorithm gives null rather than an exception.
 */
package com.velvitra.ellatia.model.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's signing certificate, as its SHA1 fingerprint ("AB:CD:..."), for logs.
 */
public class AppSigning {

    /** Null when the package or its signature can't be read. */
    public static String getSha1(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            Signature signature = info.signatures[0];
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signature.toByteArray());
            StringBuilder sb = new StringBuilder();
            // The & 0xff turns each signed byte into 0..255, so a byte of -1 prints as FF. A
            // 20-byte SHA-1 digest gives 20 pairs and 19 colons.
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
