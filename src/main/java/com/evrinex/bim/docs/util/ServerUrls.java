package com.evrinex.bim.docs.util;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.data.model.ServiceRegion;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Utility wrapper to get server URLs out of {@link PreferenceAccessor}.
 */
public class ServerUrls {

	/**
	 * Shared by all callers for the life of the process; one entry per region once loaded.
	 */
	private static Map<ServiceRegion, String> urlCache = new HashMap<>();

	public static String getBaseUrl(PreferenceAccessor prefs, ServiceRegion serviceRegion) {
		String url = urlCache.get(serviceRegion);
		// A region is loaded from preferences only on a miss. If the stored value comes back null,
		// the lookup repeats on the next call.
		if(url == null) {
			loadBaseUrl(prefs, serviceRegion);
			url = urlCache.get(serviceRegion);
		}

		return url;
	}

	private static void loadBaseUrl(PreferenceAccessor prefs, ServiceRegion serviceRegion) {
		RemotePrefKey serviceRegionKey;

		// Any region other than EMEA resolves to the US key.
		switch (serviceRegion) {
			case EMEA:
				serviceRegionKey = RemotePrefKey.BASE_URL_BIM_DOCS_BACKEND_EMEA;
				break;
			default:
				serviceRegionKey = RemotePrefKey.BASE_URL_BIM_DOCS_BACKEND_US;
				break;
		}

		urlCache.put(serviceRegion, prefs.getString(serviceRegionKey).toBlocking().first());
	}

	/**
	 * Replaces the scheme and host of the url with the given text.
	 * @param url whose scheme and host are replaced.
	 * @param newHost text put in place of the scheme and host.
	 * @return the url text with the given text in place of the scheme and host.
	 */
	public static String replaceHost(HttpUrl url, String newHost) {
		final String protocol = url.isHttps() ? "https://" : "http://";
		// A port other than the scheme's default is part of the host text the new host replaces.
		final String oldHost = protocol + url.host()
				+ (url.port() != HttpUrl.defaultPort(url.scheme()) ? ":" + url.port() : "");
		// Every occurrence of the scheme and host text is replaced, including any repeat inside
		// the path or query.
		return url.toString().replace(oldHost, newHost);
	}

}
