// Stand-in for the MoPub SDK: process-wide network settings.
package com.mopub.network;

public class Networking {
    private static boolean sUseHttps;

    /**
     * The flag is only stored: MoPub switches its requests to HTTPS, while this stub sends none.
     */
    public static void useHttps(boolean useHttps) { sUseHttps = useHttps; }
}
