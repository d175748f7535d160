/*
 * Stand-in for Firebase In-App Messaging's TestDeviceHelper (not served): whether this device is a
 * test device or a fresh install, kept in downloader's preferences.
 */
package app.inapp.core;

import app.storage.CacheDownloader;

public class TestDeviceTracker {
    public final CacheDownloader downloader;
    public boolean testDevice;
    public boolean freshInstall;
    public int freshCount;

    public TestDeviceTracker(CacheDownloader downloader) {
        this.downloader = downloader;
        this.testDevice = downloader.getBoolean("test_device", false);
        this.freshInstall = downloader.getBoolean("fresh_install", true);
    }
}
