package com.soltaro.peixun.peixun.utils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS socket factory for the module's OkHttp client, with the trust manager it checks against
 * (OkHttp needs both).
 */
public class RxUtils {

    /**
     * A TLS socket factory that checks server certificates against the system's trusted roots.
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // No key managers, so no client certificate is offered; a null random source uses the
            // platform default.
            context.init(null, new TrustManager[]{trustManager()}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Turns the checked error into an unchecked one, so callers building the client need
            // no try.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The system's trust manager for X.509 certificates (its trusted roots).
     */
    public static X509TrustManager trustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted roots.
            factory.init((KeyStore) null);
            // The first X.509 manager is used; with none, this throws rather than returning null.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new IllegalStateException("no X509TrustManager");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
