// Stand-in for B4A's SoundPool wrapper: short sounds on android.media.SoundPool.
package anywheresoftware.b4a.audio;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.io.File;
import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
    public void Initialize(int maxStreams) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        setObject(new SoundPool.Builder().setMaxStreams(maxStreams).setAudioAttributes(attributes).build());
    }

    /** Loads fileName from dir ("AssetsDir" = the app's assets) and returns its sound id. */
    public int Load(String dir, String fileName) throws IOException {
        if ("AssetsDir".equals(dir)) {
            AssetFileDescriptor afd = BA.applicationContext.getAssets().openFd(fileName);
            try {
                return getObject().load(afd, 1);
            } finally {
                closeQuietly(afd);
            }
        }
        return getObject().load(new File(dir, fileName).getPath(), 1);
    }

    /** Plays a loaded sound and returns its stream id (0 when it could not be played). */
    public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
        return getObject().play(soundId, leftVolume, rightVolume, priority, loop, rate);
    }

    public void Stop(int streamId) {
        getObject().stop(streamId);
    }

    public void Release() {
        getObject().release();
    }

    /** SoundPool keeps its own copy of the descriptor. Under Robolectric on Java 17 closing it can
     *  throw InaccessibleObjectException (java.io not opened to libcore), which must not fail Load. */
    private static void closeQuietly(AssetFileDescriptor afd) {
        try {
            afd.close();
        } catch (IOException | RuntimeException e) {
            // The descriptor stays open; nothing else depends on it.
        }
    }
}
