// Stand-in for ExoPlayer's AdaptiveTrackSelection (old com.google.android.exoplayer2 API): not served here
// (only ExoPlayer 2.19 is, which no longer has the 2.4-era API the app calls).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class AdaptiveTrackSelection implements TrackSelection {

    public static class Factory implements TrackSelection.Factory {

        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
