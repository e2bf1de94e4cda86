/*
 * Plays a movie or trailer in an ExoPlayer view and reports watch progress to the API. When the
 * arguments hold a trailer link, that file plays directly. Otherwise watchAdd fetches the movie
 * record, which sets the subtitle style, the HLS stream and its start position, the subtitle and
 * quality pickers, and the reporting interval. A Handler reposts whatchUpdate to send the current
 * position in seconds; onPause cancels it and onResume schedules it again. EventBus actions on the
 * main thread pause, resume, seek, change volume or restyle subtitles from onResume until
 * onDestroy unregisters the fragment.
 */
package ir.fensadex.ui.playback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import ir.fensadex.ApplicationLoader;
import ir.fensadex.R;
import ir.fensadex.api.ApiClient;
import ir.fensadex.api.ApiInterface;
import ir.fensadex.api.Empty;
import ir.fensadex.api.Response;
import ir.fensadex.service.fcm.NotificationAction;
import ir.fensadex.utils.AwsomeTextCell;
import ir.fensadex.utils.ColorModel;
import ir.fensadex.utils.TextviewCell;
import ir.fensadex.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The fragment is also the player's event listener. Of its callbacks, only the ready state and
 * errors are acted on.
 */
public class PlayerFragment extends Fragment implements Player.EventListener {

    @BindView(R.id.img_watermark)
    AppCompatImageView img_watermark;
    @BindView(R.id.player_view)
    SimpleExoPlayerView player_view;
    @BindView(R.id.btn_quality)
    AwsomeTextCell btn_quality;
    @BindView(R.id.btn_subtitles)
    AwsomeTextCell btn_subtitles;
    /**
     * The fragment owns the player and track selector from initPlayerComponent until onDestroy
     * releases the player. A single bandwidth meter feeds both the adaptive track selection and
     * the data source factories.
     */
    private TextviewCell pageTitleTextview;
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private DefaultBandwidthMeter defaultBandwidthMeter;
    private DataSource.Factory dataSourceFactory;
    /**
     * Refreshed at the start of every EventBus action, whatever the action is.
     */
    private AudioManager audioManager = null;
    private int max_vol;
    private int current_vol;
    private String movie_id;
    private String original_m3u8 = "";
    private Handler handler;
    /**
     * Seconds between progress reports, taken from the watchAdd response; it stays 0 until that
     * response arrives.
     */
    private int intervalSecond;
    private int last_pos_vol_updated = 0;

    /**
     * Starts true because startShowVideo sets play-when-ready to true; onKeyPressed and the pause
     * and resume actions keep it in step.
     */
    private boolean playing = true;
    public Runnable whatchUpdate;
    /**
     * Stays 0 until the player first reaches STATE_READY.
     */
    public long player_duration = 0;
    /**
     * setSubtitleToPlayer needs this: subtitles are merged onto this HLS source, and nothing
     * happens while it is null.
     */
    private HlsMediaSource hlsMediaSource;
    private SingleSampleMediaSource subtitleSource;
    private String current_m3u8 = "";
    private Subtitle current_sub;
    private M3u8Voice current_voise;
    /**
     * Each popup stays null until its init method runs with a non-empty list; onClick ignores its
     * button while the popup is null.
     */
    private SelectPopupComponent selectSubtitlePopup;
    private SelectPopupComponent selectQualityPopup;
    private SelectPopupComponent selectVoicePopup;

    /**
     * The Handler is bound to the thread that constructs the fragment, so the reporting runnable
     * runs on that thread.
     */
    public PlayerFragment() {
        this.handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_player, container, false);

        // Binds the annotated views. Every other method reaches player_view, img_watermark and the
        // buttons only through these bindings.
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);


        // This must run before either branch, because both need player and defaultBandwidthMeter.
        // getArguments() must not be null here.
        initPlayerComponent();

        // A trailer is a plain progressive file, so it plays through an ExtractorMediaSource with
        // no API call, and no progress is reported. Every other case waits for the watchAdd
        // response before anything plays.
        if (getArguments().containsKey("trailer_link")) {
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "Exo2"), defaultBandwidthMeter);
            MediaSource videoSource = new ExtractorMediaSource(Uri.parse("" + getArguments().get("trailer_link")),
                    dataSourceFactory, extractorsFactory, null, null);

            startShowVideo(videoSource);
        } else {
            watchAdd();


        }


    }


    /**
     * Key code 23 is Android's KEYCODE_DPAD_CENTER, and it toggles play and pause. Any other code
     * is ignored.
     */
    public void onKeyPressed(int code) {
        switch (code) {

            case 23:
                if (playing) {
                    player.setPlayWhenReady(false);
                    playing = false;
                } else {

                    player.setPlayWhenReady(true);
                    playing = true;

                }
                break;

        }


    }

    public void initPlayerComponent() {

        // The same meter instance goes to the adaptive selection factory and later to the data
        // source factories, so bandwidth measured while loading guides the choice of video track.
        defaultBandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(defaultBandwidthMeter);

        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();


        player = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector, loadControl);

        player_view.setPlayer(player);
        player_view.requestFocus();
        player.addListener(this);
        // The watermark is hidden while the playback controls show and shown again when they hide,
        // so the two never overlap.
        player_view.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                if (visibility == View.VISIBLE) {
                    img_watermark.setVisibility(View.GONE);

                } else {
                    img_watermark.setVisibility(View.VISIBLE);

                }
            }
        });

        Glide.with(getContext()).load("https://media.example/assets/watermark/logo.png").centerCrop().into(img_watermark);
    }


    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, @Player.TimelineChangeReason int reason) {
        Log.i("", "");
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.i("", "");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.i("", "");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        switch (playbackState) {

            case Player.STATE_READY:

                // getDuration returns C.TIME_UNSET while the duration is unknown, so the value is
                // read only once the player is ready.
                player_duration = player.getDuration();

                break;


        }
    }

    /**
     * Returns the server URL unchanged. watchAdd passes both the stream URL and the automatic
     * quality entry through it.
     */
    public static String getConnectablePlayerUrl(String serverUrl) {
        return serverUrl;
    }

    private void watchAdd() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The assignment inside the argument stores movie_id for handleInterval, which reports
        // progress only when that field is set and not empty.
        Call<Response<WatchAddResponse>> call = apiInterface.watchAdd("3", ApplicationLoader.appPrefrences.getToken(), movie_id = getArguments().getString("movie_id"));
        call.enqueue(new Callback<Response<WatchAddResponse>>() {
            @Override
            public void onResponse(Call<Response<WatchAddResponse>> call, retrofit2.Response<Response<WatchAddResponse>> response) {

                if (response.isSuccessful()) {

                    // A body code other than 200 finishes the activity and stops handling that
                    // body.
                    if (response.body().getCode() != 200) {
                        UtilMethods.handleHttpError(getActivity(), response.body().getCode());
                        Toast.makeText(getContext(), response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                        return;
                    }

                    // An empty result list ends handling silently, so nothing plays and no
                    // reporting starts.
                    if (response.body().getData().getResult().size() > 0) {
                    } else {
                        return;
                    }

                    WatchAddResponse watchAddResponse = response.body().getData().getResult().get(0);


                    current_m3u8 = watchAddResponse.getMovie().getM3u8Path();

                    String last_second = "0";

                    // The resume point comes from the arguments as a string of seconds. It
                    // defaults to "0", and a value that is not a whole number makes
                    // Integer.valueOf throw inside this callback.
                    if (getArguments().containsKey("last_second")) {
                        last_second = getArguments().getString("last_second");
                    }


                    List<Subtitle> subtitles = response.body().getData().getResult().get(0).getSubtitle();

                    if (subtitles != null && subtitles.size() > 0) {

                        Subtitle new_sub = response.body().getData().getResult().get(0).getSubtitle().get(0);
                        // Only the first subtitle's style is applied, and before any subtitle
                        // track is loaded.
                        initSubtitleStyle(new_sub);
                    }


                    // initHLS runs before initSubtitles on purpose: setSubtitleToPlayer merges
                    // onto hlsMediaSource and does nothing while it is null.
                    initHLS(getConnectablePlayerUrl(watchAddResponse.getMovie().getM3u8Path()), Integer.valueOf(last_second));


                    String def_voice = response.body().getData().getResult().get(0).getMovie().getDefault_voice();
                    boolean has_exist_fa_sub = false;
                    for (int i = 0; subtitles != null && i < subtitles.size(); i++) {
                        if (subtitles.get(i).getLanguage_code().equals("fa")) {
                            has_exist_fa_sub = true;
                            break;
                        }
                    }


                    // The subtitle picker is built only when a "fa" subtitle exists and the
                    // default voice is not "1". Otherwise selectSubtitlePopup stays null and the
                    // subtitle button does nothing.
                    if (has_exist_fa_sub && !def_voice.equals("1")) {
                        if (watchAddResponse.getSubtitle() != null) {

                            initSubtitles(watchAddResponse.getSubtitle());

                        }
                    }

                    // The first entry is the automatic choice, pointing at the main playlist;
                    // server qualities follow it. initQualitys marks entry 0 as selected.
                    List<Quality> qualities = new ArrayList<>();

                    Quality quality = new Quality();

                    quality.setResolution("خودکار");
                    quality.setUrl(getConnectablePlayerUrl(watchAddResponse.getMovie().getM3u8Path()));


                    qualities.add(quality);

                    if (watchAddResponse.getQuality() != null)
                        qualities.addAll(watchAddResponse.getQuality());

                    initQualitys(qualities);

                    // Read before handleInterval, which uses it for the first delay and for each
                    // repost.
                    intervalSecond = response.body().getData().getResult().get(0).getIntervalSecond();

                    handleInterval();

                }

            }


            @Override
            public void onFailure(Call<Response<WatchAddResponse>> call, Throwable t) {
            }
        });
    }

    private void handleInterval() {

        if (movie_id != null && !movie_id.equals("")) {
            whatchUpdate = new Runnable() {
                @Override
                public void run() {

                    // getCurrentPosition is in milliseconds. Integer division gives whole seconds,
                    // so 125400 ms is reported as "125".
                    Log.i("loger", "position player : " + player.getCurrentPosition() / 1000);
                    watchUpdate(movie_id, player.getCurrentPosition() / 1000 + "");

                    // A zero interval would repost at once, again and again.
                    if (intervalSecond > 0)
                        handler.postDelayed(this, intervalSecond * 1000);
                }
            };
            // This posts first intervalSecond seconds later; for example, 30 gives a delay of
            // 30000 ms. The runnable reposts itself, so the position is reported every interval.
            handler.postDelayed(whatchUpdate, intervalSecond * 1000);

        }


    }

    /**
     * Sends the given second for the movie. The response is checked but not used, and failures are
     * ignored, so a lost report is never retried.
     */
    private void watchUpdate(String movie_id, String second) {


        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Response<Empty>> call = apiInterface.watchUpdate("3", ApplicationLoader.appPrefrences.getToken(), second, movie_id);
        call.enqueue(new Callback<Response<Empty>>() {
            @Override
            public void onResponse(Call<Response<Empty>> call, retrofit2.Response<Response<Empty>> response) {

                response.isSuccessful();

            }

            @Override
            public void onFailure(Call<Response<Empty>> call, Throwable t) {
            }
        });


    }


    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.i("", "");
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log.i("", "");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

        // The dialog only informs the user: dismissing it closes the dialog, and playback is not
        // retried or left.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("خطا");
        builder.setMessage("محتوای مورد نظر قابل نمایش نیست");
        builder.setPositiveButton("بستن", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();


    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Log.i("", "");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.i("", "");
    }

    @Override
    public void onSeekProcessed() {
        Log.i("", "");
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is created once in initPlayerComponent, so after this release the fragment
        // must not be used for playback again.
        player.release();

        // The fragment is registered in onResume but unregistered only here. EventBus actions
        // therefore still reach it while it is paused.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        if (player != null)
            player.setPlayWhenReady(false);

        // This removes the pending progress report so that it does not fire while the fragment is
        // paused. onResume schedules it again.
        if (whatchUpdate != null)
            handler.removeCallbacks(whatchUpdate);
    }

    /**
     * resetPosition and resetState are both false, so re-preparing keeps the current position.
     * This lets initHLS seek before preparing, and lets a subtitle change swap in a merged source
     * without restarting the movie.
     */
    public void startShowVideo(MediaSource mediaSource) {

        player.prepare(mediaSource, false, false);

        player.setPlayWhenReady(true);
    }

    @OnClick({R.id.btn_subtitles, R.id.btn_quality})
    public void onClick(View view) {
        switch (view.getId()) {


            // selectQualityPopup only gates this button. The dialog that opens is ExoPlayer's own
            // track selector for renderer 0, and the library dialog writes the chosen override
            // into trackSelector. When mapped track info is still null, because no tracks are
            // known yet, the tap does nothing.
            case R.id.btn_quality:


                if (selectQualityPopup == null) {
                    return;
                }

                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {

                    int rendererIndex = 0;
                    int rendererType = mappedTrackInfo.getRendererType(rendererIndex);
                    boolean allowAdaptiveSelections =
                            rendererType == C.TRACK_TYPE_VIDEO
                                    || (rendererType == C.TRACK_TYPE_AUDIO
                                    && mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                                    == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS);
                    Pair<AlertDialog, TrackSelectionView> dialogPair =
                            com.google.android.exoplayer2.ui.TrackSelectionView.getDialog(getActivity(), "کیفیت", trackSelector, rendererIndex);
                    dialogPair.first.show();
                }
                break;


            case R.id.btn_subtitles:

                if (selectSubtitlePopup == null) {
                    return;
                }

                selectSubtitlePopup.showPopup(btn_subtitles);
                break;


        }
    }

    /**
     * Converts the three server colours into ARGB ints, with getTransparent as the alpha, and
     * applies an outlined caption style in the bundled font. It runs for the first subtitle in
     * watchAdd and again for every "change_sub_style" action.
     */
    private void initSubtitleStyle(Subtitle new_sub) {
        ColorModel color = UtilMethods.convertColor(new_sub.getStyle().getColor());
        ColorModel border = UtilMethods.convertColor(new_sub.getStyle().getBorder());
        ColorModel background = UtilMethods.convertColor(new_sub.getStyle().getBackgroundColor());

        int fontColor = Color.argb(color.getTransparent(), color.getRed(), color.getGreen(), color.getBlue());
        int borderColor = Color.argb(border.getTransparent(), border.getRed(), border.getGreen(), border.getBlue());
        int bg = Color.argb(background.getTransparent(), background.getRed(), background.getGreen(), background.getBlue());
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/vazir.ttf");
        CaptionStyleCompat subtilteStyle = new CaptionStyleCompat(fontColor, bg, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_OUTLINE, borderColor, tf);
        float fontSize;

        // The size word scales the library's default text fraction: "small" halves it, "large"
        // makes it 1.5 times as large, and "medium" or any other word keeps it as it is.
        if (new_sub.getSize().equals("small")) {
            fontSize = 0.5f;
        } else if (new_sub.getSize().equals("medium")) {
            fontSize = 1f;
        } else if (new_sub.getSize().equals("large")) {
            fontSize = 1.5f;
        } else {
            fontSize = 1f;
        }

        player_view.getSubtitleView().setStyle(subtilteStyle);
        player_view.getSubtitleView().setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * fontSize);

    }

    public void initHLS(String url, int start_seconds) {

        if (url == null) {
            return;
        }

        // The factory is kept in dataSourceFactory so that subtitle sources load through it as
        // well.
        dataSourceFactory = ApplicationLoader.instance.buildDataSourceFactory(defaultBandwidthMeter);

        // create hls
        hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(url));


        // Seconds are converted to milliseconds before the seek; for example, 95 seeks to 95000.
        // The seek holds because startShowVideo prepares without resetting the position.
        player.seekTo(start_seconds * 1000);


        startShowVideo(hlsMediaSource);
    }

    public void initSubtitles(List<Subtitle> subtitles) {

        // An empty list greys the button and leaves the popup null.
        if (subtitles.size() > 0) {

            // An extra "no" entry with an empty path is appended to the caller's own list, so it
            // is the last choice. setSubtitleToPlayer treats the "no" code as turning subtitles
            // off.
            Subtitle no_subtitle = new Subtitle();

            no_subtitle.setLanguage("بدون زیرنویس");
            no_subtitle.setLanguage_code("no");
            no_subtitle.setSubtitlePath("");
            subtitles.add(no_subtitle);


            selectSubtitlePopup = new SelectPopupComponent(getContext(), new SelectPopupComponent.Callback() {
                @Override
                public void OnItemSelect(BaseSelectionPopupItem item) {

                    // Items are matched by language code. When codes repeat, each match is applied
                    // in turn, and the last one stays current.
                    for (Subtitle sub : subtitles) {
                        if (sub.getLanguage_code().equals(item.getId())) {
                            current_sub = sub;
                            selectSubtitlePopup.setCurrent_selected_item(new BaseSelectionPopupItem(sub.getLanguage(), sub.getLanguage_code(), true));
                            setSubtitleToPlayer(sub);
                        }

                    }
                }
            });


            List<BaseSelectionPopupItem> baseSelectionPopupItems = new ArrayList<>();
            for (int i = 0; i < subtitles.size(); i++) {

                Subtitle subtitle = subtitles.get(i);
                BaseSelectionPopupItem baseSelectionPopupItem =
                        new BaseSelectionPopupItem(subtitle.getLanguage(), subtitle.getLanguage_code(), false);
                baseSelectionPopupItems.add(baseSelectionPopupItem);

            }
            selectSubtitlePopup.setBaseSelectionPopupItems(baseSelectionPopupItems);


            // check has exist for set on initially
            boolean default_has_exist = false;
            Subtitle default_subtitle = new Subtitle();
            // The first "fa" subtitle is preselected and loaded at once, so playback starts with
            // it. Without one, no subtitle is applied until the user picks one.
            for (int i = 0; i < subtitles.size(); i++) {

                if (subtitles.get(i).getLanguage_code().equals("fa")) {
                    default_subtitle = subtitles.get(i);
                    default_has_exist = true;
                    break;
                }

            }

            if (default_has_exist) {

                selectSubtitlePopup.setCurrent_selected_item(
                        new BaseSelectionPopupItem(default_subtitle.getLanguage()
                                , default_subtitle.getLanguage_code(), true));

                current_sub = default_subtitle;
                setSubtitleToPlayer(default_subtitle);
            }


        } else {
            btn_subtitles.setTextColor(getResources().getColor(R.color.md_grey_600));
        }
    }

    private void setSubtitleToPlayer(Subtitle sub) {

        if (hlsMediaSource != null && sub != null) {


            // The subtitle is loaded as a SubRip text sample in the subtitle's language, with no
            // known duration, and then merged with the HLS source so video and text play as one
            // source.
            subtitleSource = new SingleSampleMediaSource(Uri.parse(sub.getSubtitlePath()), dataSourceFactory,
                    Format.createTextSampleFormat(null, MimeTypes.APPLICATION_SUBRIP, Format.NO_VALUE, sub.getLanguage_code(), null),
                    C.TIME_UNSET);


            MergingMediaSource mergedSource =
                    new MergingMediaSource(hlsMediaSource, subtitleSource);


            // renderer index 2 is the text renderer
            if (sub.getLanguage_code().equals("no")) {
                // Choosing "no" only disables the text renderer and clears overrides. The merged
                // source built above is not prepared, so the current source keeps playing.
                trackSelector.setRendererDisabled(2, true);
                trackSelector.clearSelectionOverrides();

            } else {
                trackSelector.setRendererDisabled(2, false);
                // Any other language re-enables text and prepares the merged source in place of
                // the current one, keeping the position.
                startShowVideo(mergedSource);
            }


        }

    }

    public void initQualitys(List<Quality> qualities) {

        if (qualities == null || qualities.size() == 0) {
            return;
        }


        // Selecting a quality only moves the popup's mark to the item with the same resolution.
        // The item id is the resolution string, so entries with the same resolution cannot be told
        // apart.
        selectQualityPopup = new SelectPopupComponent(getContext(), new SelectPopupComponent.Callback() {
            @Override
            public void OnItemSelect(BaseSelectionPopupItem item) {

                for (Quality quality : qualities) {

                    if (quality.getResolution().equals(item.getId())) {
                        selectQualityPopup.setCurrent_selected_item(
                                new BaseSelectionPopupItem(quality.getResolution(), quality.getResolution(), true));
                    }

                }
            }
        });


        List<BaseSelectionPopupItem> baseSelectionPopupItems = new ArrayList<>();

        for (int i = 0; i < qualities.size(); i++) {

            Quality quality = qualities.get(i);


            BaseSelectionPopupItem baseSelectionPopupItem
                    = new BaseSelectionPopupItem(quality.getResolution(), quality.getResolution(), i == 0);

            baseSelectionPopupItems.add(baseSelectionPopupItem);
        }

        selectQualityPopup.setBaseSelectionPopupItems(baseSelectionPopupItems);


    }

    /**
     * Current position in whole seconds.
     */
    public int getPlayerTime() {
        return (int) player.getCurrentPosition() / 1000;
    }

    /**
     * Progressive playback: both option buttons are greyed, and dataSourceFactory is replaced, so
     * any later subtitle source loads through this factory.
     */
    public void showMp4Video(String url) {


        btn_subtitles.setTextColor(getResources().getColor(R.color.md_grey_600));
        btn_quality.setTextColor(getResources().getColor(R.color.md_grey_600));

        player.addListener(this);
        player_view.requestFocus();
        player_view.setPlayer(player);


        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "Exo2"), defaultBandwidthMeter);

        // This is the MediaSource representing the media to be played.
        MediaSource videoSource = new ExtractorMediaSource(Uri.parse("" + url),
                dataSourceFactory, extractorsFactory, null, null);
        startShowVideo(videoSource);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotificationAction notificationAction) {

        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        current_vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        max_vol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);


        // Unknown actions fall through and change nothing except the volume fields read above.
        switch (notificationAction.getAction()) {


            case "movie_pause":
                player.setPlayWhenReady(false);
                playing = false;

                break;

            case "movie_resume":




                player.setPlayWhenReady(true);
                playing = true;
                break;

            case "movie_forward":


                // Seeks 30000 ms from the current position; for example, 100000 ms forward becomes
                // 130000 ms.
                player.seekTo(player.getCurrentPosition() + 30000);
                break;

            case "movie_backward":
                player.seekTo(player.getCurrentPosition() - 30000);
                break;


            case "volume_up":

                AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                int _current_vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int _max_vol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Steps the music stream up by one with the system volume UI shown, and stops at
                // 15: a volume of 15 stays 15.
                if (_current_vol < 15) {
                    _current_vol += 1;
                    this.current_vol = _current_vol;
                } else {


                    _current_vol = 15;
                    this.current_vol = _current_vol;
                }

                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, _current_vol,
                        AudioManager.FLAG_SHOW_UI);

                break;


            case "volume_down":

                AudioManager audioManager2 = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                int _current_vol2 = audioManager2.getStreamVolume(AudioManager.STREAM_MUSIC);
                int _max_vol2 = audioManager2.getStreamMinVolume(AudioManager.STREAM_MUSIC);
                // Steps down by one but never below 1: a volume of 1 stays 1, so this action never
                // mutes the stream.
                if (_current_vol2 > 1) {
                    _current_vol2 -= 1;
                    this.current_vol = _current_vol2;
                } else {

                    _current_vol2 = 1;
                    this.current_vol = _current_vol2;
                }

                audioManager2.setStreamVolume(AudioManager.STREAM_MUSIC, _current_vol2,
                        AudioManager.FLAG_SHOW_UI);

                break;

            case "change_sub_style":

                initSubtitleStyle(notificationAction.getSubtitle());

                break;


        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The callback is removed before it is posted again, so at most one copy is pending. This
        // branch is skipped until the watchAdd response has created the runnable.
        if (whatchUpdate != null) {
            handler.removeCallbacks(whatchUpdate);
            handler.postDelayed(whatchUpdate, intervalSecond * 1000);
        }
    }


}
