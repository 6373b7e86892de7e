/*
 * Opens the APK as a verifying JarFile and bases the hash on the first ordinary entry alone. That
 * entry is read to its end, then the MD5 of the encoded public key of its first certificate is
 * turned into hex. Directories and META-INF files are skipped because they hold the signature
 * files rather than signed content.
 */
package com.evnelia.market.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The signing-key hash of an APK, in the server's pubkey_hash format: the lower-case hex MD5 of
 * the public key of the certificate that signs the APK's entries; "" for an unsigned APK.
 */
public final class ApkHashUtil {
    private ApkHashUtil() {
    }

    public static String computeHash(String apkPath) throws IOException, NoSuchAlgorithmException {
        // true turns on signature verification, which is what makes entry certificates available.
        JarFile jar = new JarFile(apkPath, true);
        try {
            byte[] buffer = new byte[8192];
            for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
                JarEntry entry = entries.nextElement();
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                // An entry's certificates are known once it has been read to its end.
                InputStream in = jar.getInputStream(entry);
                while (in.read(buffer) != -1) {
                }
                in.close();
                Certificate[] certificates = entry.getCertificates();
                // Null or empty means this entry carries no signature, so the APK counts as
                // unsigned and the loop ends without checking other entries.
                if (certificates == null || certificates.length == 0) {
                    return "";
                }
                // Only the first certificate of the chain is used.
                byte[] key = certificates[0].getPublicKey().getEncoded();
                return DigestUtil.toHex(MessageDigest.getInstance("MD5").digest(key));
            }
            // Reached when the APK has no entries outside directories and META-INF.
            return "";
        } finally {
            jar.close();
        }
    }
}
