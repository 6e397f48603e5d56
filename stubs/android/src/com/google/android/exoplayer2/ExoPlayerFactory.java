// Stand-in for ExoPlayer's ExoPlayerFactory (old com.google.android.exoplayer2 API): not served here (only
// ExoPlayer 2.19 is, which no longer has the 2.4-era API the app calls).
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public class ExoPlayerFactory {

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }
}
