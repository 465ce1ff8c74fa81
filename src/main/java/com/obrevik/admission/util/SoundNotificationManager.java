/*
 * Keeps one process-wide instance, created by init, owning a success player, a failure player and
 * the vibrator, and every static method reads that instance, so init must run once before any of
 * them and a second init throws. The sound mode decides what the players hold: Default loads the
 * bundled raw sounds, Custom reloads them from the stored file paths, and None only stops
 * playback. Vibration is switched separately and runs whatever the sound mode.
 */
package com.obrevik.admission.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;

import com.obrevik.admission.R;

import java.io.IOException;

/**
 * Plays sounds and vibrations for admission results
 */
public class SoundNotificationManager {

    /**
     * Null until init, so any other static method called earlier throws NullPointerException.
     */
    static SoundNotificationManager instance = null;

    public enum SoundMode{Default, Custom, None};

    private SoundMode soundMode;

    private Context context;

    private String successPath, failurePath;

    private boolean useVibrations;

    private MediaPlayer playerSuccess, playerFailure;

    private Vibrator vibrator;

    /**
     * Patterns alternate off and on durations in milliseconds, starting with off: success vibrates
     * 100 ms at once, failure vibrates 300 ms, pauses 100 ms, then vibrates 300 ms again.
     */
    private long[] vibrationPatternSuccess = {0, 100};
    private long[] vibrationPatternFailure = {0, 300, 100, 300};

    /**
     * Creates the players with the default sounds
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private SoundNotificationManager(Context ctx) {
        context = ctx;
        soundMode = SoundMode.Default;
        playerSuccess = MediaPlayer.create(ctx, R.raw.beep);
        playerFailure = MediaPlayer.create(ctx, R.raw.orig);
        vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Sound manager init
     * @param ctx
     */
    public static void init(Context ctx) {
        if (instance != null) {
            throw new IllegalStateException("SoundNotificationManager already initialized!");
        } else {
            instance = new SoundNotificationManager(ctx);
        }
    }

    /**
     * Set custom sound
     */
    public static void setPlayerSuccess(String pathSuccess) throws IOException {
        // The path is always kept, but the player is only reloaded now in Custom mode; otherwise
        // setSoundMode(Custom) loads it later.
        instance.successPath = pathSuccess;
        if (instance.soundMode == SoundMode.Custom) {
            setSound(instance.playerSuccess, pathSuccess);
        }
    }

    /**
     * Set custom failure sound
     */
    public static void setPlayerFailure(String pathFailure) throws IOException {
        instance.failurePath = pathFailure;
        if (instance.soundMode == SoundMode.Custom) {
            setSound(instance.playerFailure, pathFailure);
        }
    }

    /**
     * Set up sound mode
     * @param soundMode
     */
    public static void setSoundMode(SoundMode soundMode){
        instance.soundMode = soundMode;
        // Default releases the old players and creates new ones, and None leaves the players as
        // they are, because playback checks the mode.
        switch (soundMode) {
            case Default:{
                if (instance.playerSuccess != null)
                    instance.playerSuccess.release();
                if (instance.playerFailure != null)
                    instance.playerFailure.release();
                instance.playerSuccess = MediaPlayer.create(instance.context, R.raw.beep);
                instance.playerFailure = MediaPlayer.create(instance.context, R.raw.orig);
            }
                break;
            case Custom:{
                // Each player has its own try so a bad success path still lets the failure sound
                // load; a failed player stays reset and silent.
                try {
                    setSound(instance.playerSuccess, instance.successPath);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                try {
                    setSound(instance.playerFailure, instance.failurePath);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
                break;
        }
    }

    public static void setUseVibrations(boolean useVibrations) {
        instance.useVibrations = useVibrations;
    }

    /**
     * Ok sound
     */
    public static void playOk(){
        if(instance.soundMode != SoundMode.None) {
            try {
                // Stop then prepare returns the player to the start, so each call plays the sound
                // from the beginning; an unprepared player throws here and the exception is only
                // printed.
                instance.playerSuccess.stop();
                instance.playerSuccess.prepare();
                instance.playerSuccess.start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (instance.useVibrations) {
            // Repeat index -1 plays the pattern once.
            instance.vibrator.vibrate(instance.vibrationPatternSuccess, -1);
        }
    }

    /**
     * Error sound
     */
    public static void playError(){
        if(instance.soundMode != SoundMode.None) {
            try {
                instance.playerFailure.stop();
                instance.playerFailure.prepare();
                instance.playerFailure.start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (instance.useVibrations) {
            instance.vibrator.vibrate(instance.vibrationPatternFailure, -1);
        }
    }

    /**
     * Update MediaPlayers
     */
    private static void setSound(MediaPlayer player, String soundPath) throws IOException {
        player.reset();

        // A null or empty path leaves the player reset with no source, so later playback fails
        // inside the caught block and stays silent.
        if(soundPath != null && !"".equals(soundPath)) {
            player.setDataSource(soundPath);
            player.prepare();
        }
    }
}
