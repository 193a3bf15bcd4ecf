package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * The app's stored settings, one SharedPreferences file. Screens write them and the lock screen,
 * the overlay service and the receivers read them.
 */
public class AppSettings {
    /**
     * Every setter writes through apply(). The in-memory values change at once, so a getter called
     * right after in the same process sees the new value, while the disk write happens later.
     */
    private final SharedPreferences prefs;

    public AppSettings(Context context) {
        // Tests read this file by the name "aod_settings". Renaming it also loses every value
        // stored under the old name.
        prefs = context.getSharedPreferences("aod_settings", Context.MODE_PRIVATE);
    }

    /**
     * Each call opens its own editor, so changing two settings makes two separate writes.
     */
    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getColor() {
        // White until a colour has been picked.
        return prefs.getInt("color", Color.WHITE);
    }

    public void setColor(int color) {
        put("color", color);
    }

    /** Index into FontLoader's list; 26 is the default font. */
    public int getFontIndex() {
        return prefs.getInt("fontIndex", 26);
    }

    public void setFontIndex(int index) {
        put("fontIndex", index);
    }

    public int getFontSizeIndex() {
        // Index into the 14-entry size list; for example, index 2 shows as "28 pt". 0 is the first
        // size.
        return prefs.getInt("fontSizeIndex", 0);
    }

    public void setFontSizeIndex(int index) {
        put("fontSizeIndex", index);
    }

    public String getCustomText() {
        // Empty string until a memo has been typed.
        return prefs.getString("customText", "");
    }

    public void setCustomText(String text) {
        prefs.edit().putString("customText", text).apply();
    }

    public int getTextSize() {
        // 30 until the memo size bar has been used. The stored value is the bar's progress as it
        // is.
        return prefs.getInt("textSize", 30);
    }

    public void setTextSize(int size) {
        put("textSize", size);
    }

    /** Clock style 0-22 of the clock list. */
    public int getClockStyle() {
        return prefs.getInt("clockStyle", 0);
    }

    public void setClockStyle(int style) {
        put("clockStyle", style);
    }

    /** Whether the sidebar clock is applied to the lock screen. */
    public boolean isApplied() {
        return prefs.getBoolean("applied", false);
    }

    public void setApplied(boolean applied) {
        put("applied", applied);
    }

    public int getPanelMode() {
        // 0 until a mode has been set.
        return prefs.getInt("panelMode", 0);
    }

    public void setPanelMode(int mode) {
        put("panelMode", mode);
    }

    /** 1 always, 2 while charging, 3 on battery. */
    public int getDisplayMode() {
        return prefs.getInt("displayMode", 1);
    }

    public void setDisplayMode(int mode) {
        put("displayMode", mode);
    }

    /**
     * Boxed, but never null, because getBoolean returns either the stored value or the false
     * default.
     */
    public Boolean isCharging() {
        return prefs.getBoolean("charging", false);
    }

    public void setCharging(boolean charging) {
        put("charging", charging);
    }

    public boolean isCalling() {
        return prefs.getBoolean("calling", false);
    }

    public int getBatteryLevel() {
        // Reads as 100 until the first write.
        return prefs.getInt("batteryLevel", 100);
    }

    public void setBatteryLevel(int level) {
        put("batteryLevel", level);
    }

    public void setBrightnessPercent(int percent) {
        // The percent shown to the user, not the 0-255 system brightness. Tests read this key
        // straight from the file.
        put("brightnessPercent", percent);
    }

    public void setLockScreenShown(boolean shown) {
        put("lockScreenShown", shown);
    }

    public Boolean isFirstRun() {
        // True on a fresh install. It stays true until setFirstRun(false) is called.
        return prefs.getBoolean("firstRun", true);
    }

    public void setFirstRun(boolean firstRun) {
        put("firstRun", firstRun);
    }

    public boolean isDisplayEnabled() {
        return prefs.getBoolean("displayEnabled", false);
    }

    public void setDisplayEnabled(boolean enabled) {
        put("displayEnabled", enabled);
    }

    public boolean isLowBatteryStopEnabled() {
        return prefs.getBoolean("lowBatteryStop", false);
    }

    public void setLowBatteryStopEnabled(boolean enabled) {
        put("lowBatteryStop", enabled);
    }

    public boolean isNotificationEnabled() {
        return prefs.getBoolean("notifications", false);
    }

    public void setNotificationEnabled(boolean enabled) {
        put("notifications", enabled);
    }

    public boolean isMusicInfoEnabled() {
        return prefs.getBoolean("musicInfo", false);
    }

    public void setMusicInfoEnabled(boolean enabled) {
        put("musicInfo", enabled);
    }

    public boolean isInfoPanelEnabled() {
        // The only option switch that defaults to on.
        return prefs.getBoolean("infoPanel", true);
    }

    public void setInfoPanelEnabled(boolean enabled) {
        put("infoPanel", enabled);
    }

    public boolean isWaitForLockEnabled() {
        return prefs.getBoolean("waitForLock", false);
    }

    public void setWaitForLockEnabled(boolean enabled) {
        put("waitForLock", enabled);
    }

    public boolean isAutoCloseEnabled() {
        return prefs.getBoolean("autoClose", false);
    }

    public void setAutoCloseEnabled(boolean enabled) {
        put("autoClose", enabled);
    }

    public boolean isCustomTextEnabled() {
        return prefs.getBoolean("customTextEnabled", false);
    }

    public void setCustomTextEnabled(boolean enabled) {
        put("customTextEnabled", enabled);
    }
}
