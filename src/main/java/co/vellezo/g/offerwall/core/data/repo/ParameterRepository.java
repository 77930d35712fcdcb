/*
 * Declares one place to read and change the SDK's parameters: publisher, user and device values,
 * locale, store, country, stored times, the server time gap and two UI flags, mostly as getter and
 * setter pairs. getPlatform, getSdkVer, getPackageName, getGeneratedAdvId, getAppVer,
 * getOsVersion, getDeviceModel and getFirstInstallTime have no setter here, so callers can read
 * those but cannot change them through this interface. The last five methods act on a
 * VellezoGlobalSession: create it, clear it, open a request for a tab slug, and get or replace it.
 */
package co.vellezo.g.offerwall.core.data.repo;

import co.vellezo.g.offerwall.core.data.dto.VellezoGlobalSession;
import co.vellezo.g.offerwall.model.entity.AOGRegion;

public interface ParameterRepository {
    String getPubId();
    void setPubId(String value);
    String getPlatform();
    String getSdkVer();
    String getModuleSdkVer();
    void setModuleSdkVer(String value);
    String getUid();
    void setUid(String value);
    String getPackageName();
    String getLocale();
    void setLocale(String value);
    boolean isTester();
    void setTester(boolean value);
    String getStore();
    void setStore(String value);
    String getCountry();
    void setCountry(String value);
    String getNUid();
    void setNUid(String value);
    String getNAdvertisingId();
    void setNAdvertisingId(String value);
    String getGeneratedAdvId();
    String getAppVer();
    String getOsVersion();
    String getDeviceModel();
    String getFirstInstallTime();
    String getLastUpdateTime();
    void setLastUpdateTime(String value);
    String getFirstLaunchTime();
    void setFirstLaunchTime(String value);
    long getServerTimeGap();
    void setServerTimeGap(long value);
    long getLastTooltipShown();
    void setLastTooltipShown(long value);
    AOGRegion getTargetRegion();
    void setTargetRegion(AOGRegion value);
    String getLastLanguage();
    void setLastLanguage(String value);
    boolean getTutorialShown();
    void setTutorialShown(boolean value);

    void createSession();
    void clearSession();
    void openRequest(String tabSlug);
    VellezoGlobalSession getSession();
    void setSession(VellezoGlobalSession value);
}
