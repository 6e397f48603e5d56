/*
 * Streams one video in an ExoPlayer view with playback controls, taking its address from the
 * video_path intent extra. The player is created in onStart and released in onStop, so each return
 * to the foreground builds a fresh player that starts from the beginning, and onDestroy releases
 * again as a fallback. A state listener shows a dark overlay and spinner while buffering and hides
 * them once playback is ready.
 */
package com.galdatro.drlivepatient;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

public class PlayVideoActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "PlayVideoActivity";
    /**
     * Starts empty, but is replaced by the intent extra, which can itself be null when the extra
     * is absent.
     */
    private String videoURL = "";
    private TextView  tv_black_bg;
    private ProgressBar progressBar4;
    private SimpleExoPlayerView playerView;
    private SimpleExoPlayer videoPlayer;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);

        // Views are looked up before onStart runs, since initializePlayer attaches the player to
        // playerView.
        initView();

        Intent intent = getIntent();
        if(intent != null){
            videoURL = intent.getStringExtra("video_path");
            Log.d(TAG, "onCreate: VIDEOPATH = "+videoURL);
        }

    }

    private void initView(){
        playerView = findViewById(R.id.simpleExoPlayerView2);
        iv_back = findViewById(R.id.iv_back);
        tv_black_bg = findViewById(R.id.tv_black_bg);
        progressBar4 = findViewById(R.id.progressBar4);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_back){
            finish();
        }
    }

    /**
     * Pairs with releasePlayer in onStop: a player exists only while the activity is started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initializePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(videoPlayer != null){
            videoPlayer.seekTo(0);
        }
        // Releasing on stop frees the decoder and network resources while the screen is hidden.
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        // After onStop has run, videoPlayer is already null, so this call only logs.
        releasePlayer();
        super.onDestroy();
    }

    private void initializePlayer(){
        try {
            // The bandwidth meter feeds the adaptive track selection, which picks the track
            // quality from measured throughput.
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            videoPlayer = ExoPlayerFactory.newSimpleInstance(this,
                    new DefaultTrackSelector(videoTrackSelectionFactory));
            // Fetches the file over HTTP with "exoplayer_video" as the user agent; the extractors
            // factory detects the container format from the data.
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // A progressive source plays the single file at the URL; no load event handler or
            // listener is attached to it.
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(videoURL), dataSourceFactory, extractorsFactory, null, null);
            playerView.setPlayer(videoPlayer);
            playerView.setUseController(true);
            videoPlayer.prepare(mediaSource);
            videoPlayer.seekTo(0);
            // With playWhenReady set, playback begins as soon as enough data is buffered, without
            // a tap.
            videoPlayer.setPlayWhenReady(true);
            videoPlayer.addListener(new ExoPlayer.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest) {
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
                }

                @Override
                public void onLoadingChanged(boolean b) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    switch (playbackState){

                        // While buffering, the black overlay and spinner are shown over the
                        // player.
                        case ExoPlayer.STATE_BUFFERING:
                            Log.e(TAG,"onPlayerStateChanged: Buffering video.");
                            if (progressBar4 != null) {
                                tv_black_bg.setVisibility(View.VISIBLE);
                                progressBar4.setVisibility(View.VISIBLE);
                            }
                            break;

                        // Ready means enough data is buffered to play, so both are hidden again.
                        case ExoPlayer.STATE_READY:
                            Log.e(TAG,"onPlayerStateChanged: Ready to play.");

                            if (progressBar4 != null) {
                                tv_black_bg.setVisibility(View.GONE);
                                progressBar4.setVisibility(View.GONE);
                            }

                            break;

                        // At the end the player is rewound to the first frame rather than
                        // released.
                        case ExoPlayer.STATE_ENDED:
                            Log.d(TAG, "onPlayerStateChanged: Video ended.");
                            videoPlayer.seekTo(0);
                            break;
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                }

                @Override
                public void onPositionDiscontinuity() {
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }
            });
        }catch (Exception e) {
            Log.e(TAG, "initVideoPlayer: ExoPlayer Exception =>"+e.getMessage(), e);
        }
    }

    /**
     * Nulling the field after release makes repeated calls from onStop and onDestroy harmless and
     * lets onStart create a new player.
     */
    private void releasePlayer(){
        Log.d(TAG, "releasePlayer: .......");
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }
}
