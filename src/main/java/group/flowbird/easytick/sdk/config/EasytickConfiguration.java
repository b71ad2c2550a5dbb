/*
 * Holds the back end's address, header values and storage choice, fixed once built. The Builder
 * collects strings and flags and supplies defaults for scheme, port and storage type. create
 * passes the Builder to the private constructor, which joins scheme, host and port into the base
 * address and turns the API key and secret into a Basic authorization value. The getters only read
 * final fields, so a configuration does not change after create.
 */
package group.flowbird.easytick.sdk.config;

import android.util.Base64;

import group.flowbird.easytick.storagemanager.StorageManagerFactory;

/**
 * Where the EasyTick ticketing back end is and how the SDK talks to it. Made with the Builder.
 */
public final class EasytickConfiguration {

    private final String api;
    private final String operatorId;
    private final String networkCode;
    private final String language;
    private final String authorization;
    private final StorageManagerFactory.StorageType storageType;
    private final boolean disableCertVerification;
    private final boolean httpLogEnabled;

    private EasytickConfiguration(Builder builder) {
        api = builder.scheme + "://" + builder.host + ":" + builder.port + "/";
        operatorId = builder.operatorId;
        networkCode = builder.networkCode;
        language = builder.language;
        // Only the key decides whether there is an authorization. Key "k" and secret "s" are
        // joined as "k:s", encoded as single-line Base64 "azpz", and give "Basic azpz". getBytes
        // uses the platform's default charset.
        authorization = builder.apiKey == null ? null : "Basic " + Base64.encodeToString(
                (builder.apiKey + ":" + builder.apiSecret).getBytes(), Base64.NO_WRAP);
        storageType = builder.storageType;
        disableCertVerification = builder.disableCertVerification;
        httpLogEnabled = builder.httpLogEnabled;
    }

    /** The base address of the back end, ending with "/". */
    public String getApi() {
        return api;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getNetworkCode() {
        return networkCode;
    }

    public String getLanguage() {
        return language;
    }

    /** The Basic authorization of the API key and secret, or null without a key. */
    public String getAuthorization() {
        return authorization;
    }

    public StorageManagerFactory.StorageType getStorageType() {
        return storageType;
    }

    public boolean isDisableCertVerification() {
        return disableCertVerification;
    }

    public boolean isHttpLogEnabled() {
        return httpLogEnabled;
    }

    public static final class Builder {
        /**
         * By default the scheme is https and the port is 443, so only the host has to be set for a
         * standard address.
         */
        private String scheme = "https";
        private String host;
        private String port = "443";
        private String operatorId;
        private String networkCode;
        private String language;
        private String apiKey;
        private String apiSecret;
        /**
         * Data blocks go to the database store unless storageType is called.
         */
        private StorageManagerFactory.StorageType storageType = StorageManagerFactory.StorageType.DATABASE;
        private boolean disableCertVerification;
        private boolean httpLogEnabled;

        public Builder scheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder port(String port) {
            this.port = port;
            return this;
        }

        public Builder operatorId(String operatorId) {
            this.operatorId = operatorId;
            return this;
        }

        public Builder setNetworkCode(String networkCode) {
            this.networkCode = networkCode;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        /**
         * Key and secret are set together. A null key leaves the configuration without
         * authorization, whatever the secret.
         */
        public Builder apiKey(String apiKey, String apiSecret) {
            this.apiKey = apiKey;
            this.apiSecret = apiSecret;
            return this;
        }

        public Builder storageType(StorageManagerFactory.StorageType storageType) {
            this.storageType = storageType;
            return this;
        }

        public Builder setDisableCertVerification(boolean disableCertVerification) {
            this.disableCertVerification = disableCertVerification;
            return this;
        }

        public Builder setHttpLogEnabled(boolean httpLogEnabled) {
            this.httpLogEnabled = httpLogEnabled;
            return this;
        }

        /**
         * Each call builds a new configuration from the builder's current values, so later changes
         * to the builder leave earlier results unchanged.
         */
        public EasytickConfiguration create() {
            return new EasytickConfiguration(this);
        }
    }
}
