/*
 * Persists the app's user settings, workout progress, cross-promotion flags, subscription and
 * login state, onboarding status and stored app version in one private SharedPreferences file,
 * with a typed getter and setter pair per key. Every setter opens an editor, writes one value and
 * calls apply(). That updates the in-memory map at once and writes to disk in the background, so a
 * getter called right after sees the new value. Each getter supplies its own default for a key
 * that has never been written. Two values are derived rather than copied: the subscription expiry
 * is computed from a day count, and isNewPurchase compares an expiry with the stored purchase
 * time.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtenex.suspension_trainer.ui.screens.settings.fragment.PlayerSelectionView;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class PrefsHelper implements IPrefsHelper {

    private static final String PREF_SETTINGS_YOUTUBE = "settingsPlayYouTube";
    private static final String PREF_SETTINGS_EXERCISE_LANDSCAPE = "settingsExerciseInLandscape";
    private static final String PREF_SETTINGS_TRAINER = "settingsTrainer";
    private static final String PREF_SETTINGS_PLAYER = "settingsPlayer";
    private static final String PREF_SETTINGS_MUSIC_VOLUME = "settingsMusicVolume";
    private static final String PREF_SETTINGS_VOICEOVER_VOLUME = "settingsVoiceoverVolume";
    private static final String PREF_SETTINGS_MUSIC_ON = "settingsMusicOn";
    private static final String PREF_SETTINGS_AUDIO_ON = "settingsAudioOn";
    private static final String PREF_SETTINGS_SHOW_WARMUP = "settingsShowWarmup";
    private static final String PREF_SETTINGS_SHOW_COOLDOWN = "settingsShowCooldown";
    private static final String PREF_CROSS_PROMO_URL = "crossPromoUrl";
    private static final String PREF_CROSS_PROMO_IS_ENABLED = "isCrossPromoEnabled";
    private static final String PREF_CROSS_PROMO_IS_CANCELLED = "isCrossPromoCancelled";
    private static final String PREF_DIFFICULTY = "difficulty";
    private static final String PREF_CURRENT_WEEK = "currentWeek";
    private static final String PREF_CURRENT_WORKOUT = "currentWorkout";
    private static final String PREF_CURRENT_TRAINING_PROGRAM = "currentProgram";
    private static final String PREF_LIBRARY_SHOULD_UPDATE = "libraryShouldUpdate";
    private static final String PREF_PROGRAM_IS_SELECTED = "isProgramSelected";
    private static final String PREF_USER_IS_SUBSCRIBED = "userIsSubscribed";
    private static final String PREF_USER_IS_LOGGED_IN = "userIsLoggedIn";
    private static final String PREF_USER_SUBSCRIPTION_EXPIRY_DATE = "userSubscriptionExpiryDate";
    private static final String PREF_HAS_ONBOARDED = "hasOnboarded";
    private static final String PREF_PURCHASE_DATE = "purchaseDate";
    private static final String PREF_CURRENT_VERSION_CODE = "currentVersionCode";
    private static final String PREF_CURRENT_BUILD = "currentBuild";
    /**
     * Shared by every accessor and assigned only in the constructor.
     */
    private SharedPreferences mPrefs;

    @Inject
    public PrefsHelper(Context context) {
        // All keys live in the file named "settings", and MODE_PRIVATE limits that file to this
        // app; any other code opening the same file name reads and writes the same values.
        mPrefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean getPrefSettingsYoutube() {
        return mPrefs.getBoolean(PREF_SETTINGS_YOUTUBE, false);
    }

    public void setPrefSettingsYoutube(boolean playYoutube) {
        // Every setter follows this pattern: apply() returns without waiting for the disk write
        // and reports no failure, unlike commit().
        mPrefs.edit().putBoolean(PREF_SETTINGS_YOUTUBE, playYoutube).apply();
    }

    public void setPrefSettingsExerciseLandscape(boolean isLandscapeMode) {
        mPrefs.edit().putBoolean(PREF_SETTINGS_EXERCISE_LANDSCAPE, isLandscapeMode).apply();
    }

    public boolean getPrefSettingsExerciseLandscape() {
        return mPrefs.getBoolean(PREF_SETTINGS_EXERCISE_LANDSCAPE, false);
    }

    public boolean getPrefSettingsAudioOn() {
        // Audio defaults to on, as does music on below, while the other boolean settings here
        // default to false.
        return mPrefs.getBoolean(PREF_SETTINGS_AUDIO_ON, true);
    }

    public void setPrefSettingsAudio(boolean on) {
        mPrefs.edit().putBoolean(PREF_SETTINGS_AUDIO_ON, on).apply();
    }

    public void setPrefSettingsShowWarmUp(boolean show) {
        mPrefs.edit().putBoolean(PREF_SETTINGS_SHOW_WARMUP, show).apply();
    }

    public boolean getPrefSettingsShowWarmUp() {
        return mPrefs.getBoolean(PREF_SETTINGS_SHOW_WARMUP, false);
    }

    public void setPrefSettingsShowCooldown(boolean show) {
        mPrefs.edit().putBoolean(PREF_SETTINGS_SHOW_COOLDOWN, show).apply();
    }

    public boolean getPrefSettingsShowCooldown() {
        return mPrefs.getBoolean(PREF_SETTINGS_SHOW_COOLDOWN, false);
    }

    public void setPrefSettingsMusicVolume(float volumeLevel) {
        mPrefs.edit().putFloat(PREF_SETTINGS_MUSIC_VOLUME, volumeLevel).apply();
    }

    public float getPrefSettingsVoiceoverVolume() {
        // The volume defaults differ: voiceover starts at 0.5 and music at 1.0. Neither setter
        // clamps its input, so the stored float is whatever the caller passes.
        return mPrefs.getFloat(PREF_SETTINGS_VOICEOVER_VOLUME, 0.5f);
    }

    public void setPrefSettingsVoiceoverVolume(float volumeLevel) {
        mPrefs.edit().putFloat(PREF_SETTINGS_VOICEOVER_VOLUME, volumeLevel).apply();
    }

    public float getPrefSettingsMusicVolume() {
        return mPrefs.getFloat(PREF_SETTINGS_MUSIC_VOLUME, 1.0f);
    }

    public boolean getPrefSettingsMusicOn() {
        return mPrefs.getBoolean(PREF_SETTINGS_MUSIC_ON, true);
    }

    public void setPrefSettingsMusicOn(boolean on) {
        mPrefs.edit().putBoolean(PREF_SETTINGS_MUSIC_ON, on).apply();
    }

    public void setPrefSettingsVoiceoverOn(boolean on) {
        mPrefs.edit().putBoolean(PREF_SETTINGS_AUDIO_ON, on).apply();
    }

    public void setPrefSettingsTrainer(int trainer) {
        mPrefs.edit().putInt(PREF_SETTINGS_TRAINER, trainer).apply();
    }

    public int getPrefSettingsTrainer() {
        return mPrefs.getInt(PREF_SETTINGS_TRAINER, 0);
    }

    public void setPrefSettingsPlayer(PlayerSelectionView.Player player) {
        // Stores the enum by its string form so getPrefSettingsPlayer can turn it back with
        // valueOf; that round trip holds only while toString returns the constant's name.
        mPrefs.edit().putString(PREF_SETTINGS_PLAYER, player.toString()).apply();
    }

    public PlayerSelectionView.Player getPrefSettingsPlayer() {
        String playerString =
                mPrefs.getString(PREF_SETTINGS_PLAYER, "DEFAULT");
        // Enum.valueOf throws IllegalArgumentException for a name with no matching constant, so
        // both stored strings and the "DEFAULT" fallback must name a Player constant.
        return PlayerSelectionView.Player.valueOf(playerString);
    }

    public void setDifficulty(int difficulty) {
        mPrefs.edit().putInt(PREF_DIFFICULTY, difficulty).apply();
    }

    public int getDifficulty() {
        // Difficulty defaults to 1, not 0.
        return mPrefs.getInt(PREF_DIFFICULTY, 1);
    }

    public void setCurrentWeekIndex(int index) {
        mPrefs.edit().putInt(PREF_CURRENT_WEEK, index).apply();
    }

    public int getCurrentWeekIndex() {
        // The week is an index defaulting to 0, while the workout number below defaults to 1, so
        // the two use different bases.
        return mPrefs.getInt(PREF_CURRENT_WEEK, 0);
    }

    public int getCurrentWorkoutNum() {
        return mPrefs.getInt(PREF_CURRENT_WORKOUT, 1);
    }

    public void setCurrentWorkoutNum(int workoutIndex) {
        mPrefs.edit().putInt(PREF_CURRENT_WORKOUT, workoutIndex).apply();
    }

    public void setCurrentTrainingProgramId(int currentTrainingProgramId) {
        mPrefs.edit().putInt(PREF_CURRENT_TRAINING_PROGRAM, currentTrainingProgramId).apply();
    }

    public int getCurrentTrainingProgramId() {
        // Returns 0 when no program id has been stored.
        return mPrefs.getInt(PREF_CURRENT_TRAINING_PROGRAM, 0);
    }

    public void setCrossPromoEnabled(boolean enabled) {
        mPrefs.edit().putBoolean(PREF_CROSS_PROMO_IS_ENABLED, enabled).apply();
    }

    public boolean getIsCrossPromoEnabled() {
        return mPrefs.getBoolean(PREF_CROSS_PROMO_IS_ENABLED, false);
    }

    public void setCrossPromoCancelled(boolean cancelled) {
        mPrefs.edit().putBoolean(PREF_CROSS_PROMO_IS_CANCELLED, cancelled).apply();
    }

    public boolean getIsCrossPromoCancelled() {
        return mPrefs.getBoolean(PREF_CROSS_PROMO_IS_CANCELLED, false);
    }

    public void setCrossPromoUrl(String crossPromoUrl) {
        mPrefs.edit().putString(PREF_CROSS_PROMO_URL, crossPromoUrl).apply();
    }

    public String getCrossPromoUrl() {
        return mPrefs.getString(PREF_CROSS_PROMO_URL, "");
    }

    public void setShouldUpdateLibrary(boolean shouldUpdate) {
        mPrefs.edit().putBoolean(PREF_LIBRARY_SHOULD_UPDATE, shouldUpdate).apply();
    }

    public boolean getShouldUpdateLibrary() {
        return mPrefs.getBoolean(PREF_LIBRARY_SHOULD_UPDATE, false);
    }

    public boolean isProgramSelected() {
        return mPrefs.getBoolean(PREF_PROGRAM_IS_SELECTED, false);
    }

    public void setIsProgramSelected(boolean isProgramSelected) {
        mPrefs.edit().putBoolean(PREF_PROGRAM_IS_SELECTED, isProgramSelected).apply();
    }

    public void setIsUserSubscribed(boolean isSubscribed) {
        mPrefs.edit().putBoolean(PREF_USER_IS_SUBSCRIBED, isSubscribed).apply();
    }

    public boolean getIsUserSubscribed() {
        return mPrefs.getBoolean(PREF_USER_IS_SUBSCRIBED, false);
    }

    public void setIsUserLoggedIn(boolean isLoggedIn) {
        mPrefs.edit().putBoolean(PREF_USER_IS_LOGGED_IN, isLoggedIn).apply();
    }

    public boolean getIsUserLoggedIn() {
        return mPrefs.getBoolean(PREF_USER_IS_LOGGED_IN, false);
    }

    public void setSubscriptionExpiryDate(int days) {
        // Turns a relative day count into an absolute expiry. Starting from now,
        // Calendar.add(DATE, days) moves by whole calendar days and keeps the time of day. For
        // example, days = 30 at 10:15 stores 10:15 thirty days later, as epoch milliseconds; a
        // negative count yields a past date.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.add(Calendar.DATE, days);
        mPrefs.edit().putLong(PREF_USER_SUBSCRIPTION_EXPIRY_DATE, cal.getTimeInMillis()).apply();
    }

    public Date getSubscriptionExpiryDate() {
        // 0 doubles as the "never stored" marker, so callers get null rather than a Date at the
        // epoch.
        long timeInMillis = mPrefs.getLong(PREF_USER_SUBSCRIPTION_EXPIRY_DATE, 0);
        if(timeInMillis != 0) {
            return new Date(timeInMillis);
        } else {
            return null;
        }
    }

    public boolean hasOnboarded() {
        return mPrefs.getBoolean(PREF_HAS_ONBOARDED, false);
    }

    public void setHasOnboarded(boolean hasOnboarded) {
        mPrefs.edit().putBoolean(PREF_HAS_ONBOARDED, hasOnboarded).apply();
    }

    public void setSubscriptionPurchaseDate() {
        // Records the current time. isNewPurchase reads it back and treats 0, meaning never
        // recorded, as no purchase.
        mPrefs.edit().putLong(PREF_PURCHASE_DATE, System.currentTimeMillis()).apply();
    }

    public boolean isNewPurchase(long expiryDate) {
        // Without a recorded purchase the method returns false whatever expiryDate is.
        long purchaseMillis = mPrefs.getLong(PREF_PURCHASE_DATE, 0);

        if(purchaseMillis > 0) {
            Calendar expiresCal = Calendar.getInstance();
            expiresCal.setTimeInMillis(expiryDate);

            // The HOUR, MINUTE, SECOND and MILLISECOND fields of both calendars are zeroed before
            // comparing, so differences in those fields do not affect the result.
            expiresCal.set(Calendar.HOUR, 0);
            expiresCal.set(Calendar.MINUTE, 0);
            expiresCal.set(Calendar.SECOND, 0);
            expiresCal.set(Calendar.MILLISECOND, 0);

            Calendar startCal = Calendar.getInstance();
            startCal.setTimeInMillis(purchaseMillis);

            startCal.set(Calendar.HOUR, 0);
            startCal.set(Calendar.MINUTE, 0);
            startCal.set(Calendar.SECOND, 0);
            startCal.set(Calendar.MILLISECOND, 0);

            // True when the truncated expiry is at or before the truncated purchase time. Stamps
            // differing only by minutes truncate to the same instant and give true; an expiry 30
            // days after the purchase gives false.
            return !expiresCal.after(startCal);
        } else {
            return false;
        }
    }

    @Override
    public int getAppVersionCode() {
        // -1 means no version code has been saved yet; a code stored by setAppVersionCode is read
        // back unchanged.
        return mPrefs.getInt(PREF_CURRENT_VERSION_CODE, -1);
    }

    @Override
    public void setAppVersionCode(int versionCode) {
        mPrefs.edit().putInt(PREF_CURRENT_VERSION_CODE, versionCode).apply();
    }

    @Override
    public String getBuildVersion() {
        // An unset build version reads as the string "0", separate from the int -1 default of the
        // version code.
        return mPrefs.getString(PREF_CURRENT_BUILD, "0");
    }

    @Override
    public void setBuildVersion(String buildVersion) {
        mPrefs.edit().putString(PREF_CURRENT_BUILD, buildVersion).apply();
    }
}
