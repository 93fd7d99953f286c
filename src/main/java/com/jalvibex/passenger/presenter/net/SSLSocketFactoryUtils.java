/*
 * Builds SSLSocketFactory instances for TLS, either from the platform's default trusted
 * authorities or from certificates read from streams or a raw resource. The stream path goes
 * through getTurstManager, which loads the certificates into an in-memory KeyStore and falls back
 * to the platform-default X509 trust manager when anything fails. Most failures are logged or
 * swallowed rather than thrown.
 */
package com.jalvibex.passenger.presenter.net;

import android.content.Context;

import com.jalvibex.passenger.utils.MyLog;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketFactoryUtils {

    /**
     * Returns null if the TLS context cannot be created or initialised, and the exception is
     * discarded without logging.
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{createTrustAllManager()}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception ignored) {
        }
        return ssfFactory;
    }

    /**
     * Initialising the factory with a null KeyStore makes it use the platform's default trusted
     * authorities. The first X509TrustManager it yields is returned, or null if there is none or
     * setup throws.
     */
    public static X509TrustManager createTrustAllManager() {
        X509TrustManager tm = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    tm = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (Exception e) {
            MyLog.e("SSLSocketFactoryUtil", "createTrustAllManager: ");
        }
        return tm;
    }

    /**
     * certificate is a raw resource id. getTurstManager closes the stream it opens once the
     * certificate is parsed.
     */
    public static SSLSocketFactory createSSLSocketFactory(Context context, int certificate) {
        return createSSLSocketFactory(context.getResources().openRawResource(certificate));
    }

    public static SSLSocketFactory createSSLSocketFactory(InputStream... certificates) {
        // Each build holds the class lock, so concurrent callers create their contexts one at a
        // time.
        synchronized ( SSLSocketFactoryUtils.class) {
            SSLContext sslContext;

            try {
                sslContext = SSLContext.getInstance("TLS");
            } catch (NoSuchAlgorithmException e) {
                MyLog.e("SSLSocketFactoryUtil", "NoSuchAlgorithmException: ");
                return null;
            }

            // Never throws. On any failure this gives the platform-default trust manager instead
            // of one built from the given certificates.
            TrustManager[] tm = getTurstManager(certificates);

            try {
                // A null key manager array means no client certificate is presented.
                sslContext.init(null, tm, new SecureRandom());
            } catch (KeyManagementException e) {
                MyLog.e("SSLSocketFactoryUtil", "createSSLSocketFactory: ");
            }

            return sslContext.getSocketFactory();
        }
    }

    /**
     * Builds trust managers from the given certificates; falls back to the platform's default trust on failure.
     */
    public static TrustManager[] getTurstManager( InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore, which must happen before any entry can
            // be set.
            keyStore.load(null, null);

            // Aliases run "0", "1", … and count only non-null streams, so a skipped null stream
            // leaves no gap.
            int index = 0;
            for (InputStream certificate : certificates) {
                if (certificate == null) {
                    continue;
                }

                Certificate generated;
                try {
                    generated = certificateFactory.generateCertificate(certificate);
                } finally {
                    // Each stream is closed even when parsing fails. A parse failure then ends the
                    // loop, and the whole method falls back to the default trust manager.
                    certificate.close();
                }
                keyStore.setCertificateEntry(Integer.toString(index++), generated);
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();

        } catch (Exception e) {
            MyLog.e("SSLSocketFactoryUtil", "Exception: ");
        }

        return getTurstAllManager();
    }

    /**
     * Wraps the default trust manager in a one-element array. The element is null if
     * createTrustAllManager failed.
     */
    public static TrustManager[] getTurstAllManager() {
        TrustManager[] tm = null;
        tm = new X509TrustManager[]{createTrustAllManager()};
        return tm;
    }
}
