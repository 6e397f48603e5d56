// Stand-in for ExoPlayer's SimpleExoPlayerView (old com.google.android.exoplayer2 API): not served here
// (only ExoPlayer 2.19 is, which no longer has the 2.4-era API the app calls). An empty frame (the player
// draws nothing) that keeps its player; layouts inflate it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {

    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    /** The player set on this view; tests reach the player through it. */
    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /** There are no playback controls to show. */
    public void setUseController(boolean useController) {
    }
}
