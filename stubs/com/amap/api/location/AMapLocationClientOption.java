/*
 * Stands in for the AMap SDK (com.amap.api.location.AMapLocationClientOption): the client's
 * options. The stand-in client only reads isOnceLocation; the others are kept as set.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * Only Hight_Accuracy exists here; the AMap SDK also has Battery_Saving and Device_Sensors.
     */
    public enum AMapLocationMode { Hight_Accuracy }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private long httpTimeOut = 30000;
    private boolean locationCacheEnable = true;
    private boolean mockEnable;

    public AMapLocationMode getLocationMode() { return locationMode; }
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { locationMode = mode; return this; }
    public boolean isOnceLocation() { return onceLocation; }
    public AMapLocationClientOption setOnceLocation(boolean once) { onceLocation = once; return this; }
    public boolean isOnceLocationLatest() { return onceLocationLatest; }
    public AMapLocationClientOption setOnceLocationLatest(boolean latest) { onceLocationLatest = latest; return this; }
    public long getHttpTimeOut() { return httpTimeOut; }
    public AMapLocationClientOption setHttpTimeOut(long timeOut) { httpTimeOut = timeOut; return this; }
    public boolean isLocationCacheEnable() { return locationCacheEnable; }
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) { locationCacheEnable = enable; return this; }
    public boolean isMockEnable() { return mockEnable; }
    public AMapLocationClientOption setMockEnable(boolean enable) { mockEnable = enable; return this; }
}
