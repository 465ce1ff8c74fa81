package com.obrevik.client.common.updater;

public interface ITVersionComparator {
    /**
     * Compares both versions and returns if an update is required, optional, or completely unnecessary
     */
    public ITUpdateRequirement compareVersions(String localVersion, String remoteVersion);
}
