// Stand-in for ExoPlayer 2's Player (com.google.android.exoplayer2, served only by Google's Maven repository,
// not Maven Central): the playback-state constant and listener callback the app's players report through.
package com.google.android.exoplayer2;

public interface Player {

    /** The player has finished playing the media. */
    int STATE_ENDED = 4;

    interface Listener {

        default void onPlaybackStateChanged(int playbackState) {
        }
    }
}
