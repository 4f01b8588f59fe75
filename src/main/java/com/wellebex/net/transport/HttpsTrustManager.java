package com.wellebex.net.transport;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the certificates that the system trusts.
 */
final class HttpsTrustManager implements X509TrustManager {
	final HttpsTransport owner;
	private X509TrustManager system;

	HttpsTrustManager(HttpsTransport owner) {
		this.owner = owner;
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);
			for (TrustManager tm : tmf.getTrustManagers()) {
				if (tm instanceof X509TrustManager) {
					system = (X509TrustManager) tm;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (system == null) {
			throw new CertificateException("no trust manager");
		}
		system.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (system == null) {
			throw new CertificateException("no trust manager");
		}
		system.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return system == null ? new X509Certificate[0] : system.getAcceptedIssuers();
	}
}
