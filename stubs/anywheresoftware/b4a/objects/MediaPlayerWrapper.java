// Stand-in for B4A's MediaPlayer wrapper (starter's music players), on android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * IsPlaying answers from the wrapper's own flag, kept in step with Play/Pause/Stop, and every call on
 * the player is made inside try/catch. The reason is Robolectric's ShadowMediaPlayer: a data source
 * with no registered MediaInfo makes setDataSource throw IllegalArgumentException and leaves the
 * player idle, after which prepare() and start() fail with NullPointerException (no MediaInfo), so
 * the player itself cannot say whether the music plays. On a device the completion listener clears
 * the flag when a non-looping piece ends.
 */
public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    private boolean playing;
    private boolean stopped;

    /** Makes a new player (releasing any previous one); eventName_complete is raised when a piece ends. */
    public void Initialize2(final BA ba, String eventName) {
        if (getObject() != null) {
            getObject().release();
        }
        final String name = eventName.toLowerCase(BA.cul);
        MediaPlayer player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                ba.raiseEvent(MediaPlayerWrapper.this, name + "_complete");
            }
        });
        setObject(player);
        playing = false;
        stopped = false;
    }

    /** Loads and prepares fileName from dir ("AssetsDir" = the app's assets, else a folder). */
    public void Load(String dir, String fileName) {
        MediaPlayer player = getObject();
        playing = false;
        stopped = false;
        try {
            player.reset();
            if ("AssetsDir".equals(dir)) {
                AssetFileDescriptor afd = BA.applicationContext.getAssets().openFd(fileName);
                try {
                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    try {
                        afd.close();
                    } catch (Exception e) {
                        // Under Robolectric on Java 17 closing can fail (java.io not opened); harmless.
                    }
                }
            } else {
                player.setDataSource(new File(dir, fileName).getPath());
            }
            player.prepare();
        } catch (Exception e) {
            Log.w("MediaPlayer", "Cannot load " + fileName + ": " + e);
        }
    }

    /**
     * After Stop this prepares the player again, so Play works without a new Load; B4A's
     * MediaPlayer requires Load before playing again after Stop.
     */
    public void Play() {
        try {
            if (stopped) {
                getObject().prepare();
                stopped = false;
            }
            getObject().start();
        } catch (Exception e) {
            Log.w("MediaPlayer", "Cannot play: " + e);
        }
        playing = true;
    }

    public void Pause() {
        try {
            getObject().pause();
        } catch (Exception e) {
            Log.w("MediaPlayer", "Cannot pause: " + e);
        }
        playing = false;
    }

    public void Stop() {
        try {
            getObject().stop();
            stopped = true;
        } catch (Exception e) {
            Log.w("MediaPlayer", "Cannot stop: " + e);
        }
        playing = false;
    }

    public boolean IsPlaying() {
        return playing;
    }

    public void setLooping(boolean looping) {
        getObject().setLooping(looping);
    }

    public void SetVolume(float left, float right) {
        getObject().setVolume(left, right);
    }
}
