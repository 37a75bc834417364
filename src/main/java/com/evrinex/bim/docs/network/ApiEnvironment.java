/*
 * Pairs each deployment environment with an auth profile name and a pair of ACM namespaces, and
 * derives the namespace string and its Base64 header form for a service region.
 * ApiEnvironmentHolder.current selects which constant the network configs read.
 */
package com.evrinex.bim.docs.network;

import android.util.Base64;

import com.evrinex.bim.docs.data.model.ServiceRegion;

import java.io.UnsupportedEncodingException;

import timber.log.Timber;

public enum ApiEnvironment {

    Production(AuthProfile.Production, AcmNamespace.Production),
    Development(AuthProfile.Staging, AcmNamespace.Development),
    /**
     * Qa shares Development's profile and namespaces, so the two produce identical values.
     */
    Qa(AuthProfile.Staging, AcmNamespace.Development),
    Staging(AuthProfile.Staging, AcmNamespace.Staging);

    private final AcmNamespace acmNamespace;
    private final AuthProfile authProfile;

    ApiEnvironment(AuthProfile profile, AcmNamespace namespace) {
        this.authProfile = profile;
        this.acmNamespace = namespace;
    }

    public String getAcmNamespace(ServiceRegion region) {
        return this.acmNamespace.forRegion(region);
    }

    public String getAuthProfileName() {
        return this.authProfile.toString();
    }

    public String encodeAcmHeader(ServiceRegion region) {
        // For Production in the EMEA region, this string reads {"x-ads-acm-namespace" :
        // "WIPDMEMEAPROD"} before encoding.
        String fullJson = "{\"x-ads-acm-namespace\" : \"" + getAcmNamespace(region) + "\"}";
        String result = null;
        try {
            // NO_WRAP keeps the output on one line with no trailing newline; if the encoding
            // fails, the method returns null.
            result = Base64.encodeToString(fullJson.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            Timber.e(e, "Failed to encode acm namespace");
        }
        return result;
    }

    private enum AuthProfile {

        Production("AutodeskProduction"),
        Staging("AutodeskStaging");

        private final String profileName;

        AuthProfile(String profileName) {
            this.profileName = profileName;
        }

        @Override
        public String toString() {
            return this.profileName;
        }

    }

    private enum AcmNamespace {

        Production("WIPDM", "WIPDMEMEAPROD"),
        Development("WIPDMSecured", "WIPDM"),
        Staging("WIPDMSTG", "WIPDMBIMEMEASTG");

        private final String namespace;
        private final String regionalNamespace;

        AcmNamespace(String namespace, String regionalNamespace) {
            this.namespace = namespace;
            this.regionalNamespace = regionalNamespace;
        }

        public String forRegion(ServiceRegion region) {
            // Only EMEA picks the regional name; every other region, including null, gets the
            // default one.
            return region == ServiceRegion.EMEA ? regionalNamespace : namespace;
        }

    }

}
