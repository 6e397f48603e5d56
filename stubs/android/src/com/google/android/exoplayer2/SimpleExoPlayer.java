// Stand-in for ExoPlayer's SimpleExoPlayer (old com.google.android.exoplayer2 API): not served here (only
// ExoPlayer 2.19 is, which no longer has the 2.4-era API the app calls). It decodes and renders nothing. It
// keeps the media it was prepared with (getMediaUri, for tests) and reports its states to the listeners on
// the main thread as a player does: prepare leads to STATE_BUFFERING, then STATE_READY.
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private Uri mediaUri;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        mediaUri = mediaSource.getUri();
        changeState(STATE_BUFFERING);
        changeState(STATE_READY);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            handler.post(this::notifyState);
        }
    }

    /** Nothing plays, so there is no position to move. */
    public void seekTo(long positionMs) {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    /** For tests: the media this player was last prepared with. */
    public Uri getMediaUri() {
        return mediaUri;
    }

    private void changeState(int state) {
        handler.post(() -> {
            playbackState = state;
            notifyState();
        });
    }

    private void notifyState() {
        if (playbackState == STATE_IDLE) {
            return;
        }
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
