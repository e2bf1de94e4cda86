/*
 * Sets up process-wide state when the app starts: crash reporting, shared preferences, fonts, a
 * fixed "fa" locale, the HTTP user agent and a file download library. It also builds ExoPlayer's
 * offline download stack lazily, on the first call to getDownloadManager or getDownloadTracker.
 * That stack is one on-disk cache, a DownloadManager that saves its actions to a file, and a
 * DownloadTracker registered as the manager's listener. Every HTTP factory it builds sends a
 * "token" header read from appPrefrences and, when CURRENT_KEY splits into at least four
 * dot-separated parts, a "key" header made from it with chained MD5 hashes. Building a factory
 * relies on onCreate having already set appPrefrences and userAgent.
 */
package ir.fensadex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.crashlytics.android.Crashlytics;
import com.downloader.PRDownloader;
import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.offline.ProgressiveDownloadAction;
import com.google.android.exoplayer2.source.dash.offline.DashDownloadAction;
import com.google.android.exoplayer2.source.hls.offline.HlsDownloadAction;
import com.google.android.exoplayer2.source.smoothstreaming.offline.SsDownloadAction;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import io.fabric.sdk.android.Fabric;

import ir.fensadex.ui.playback.DownloadTracker;
import ir.fensadex.utils.AppPrefrences;
import ir.fensadex.utils.LocaleHelper;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class ApplicationLoader extends Application {
    /**
     * Assigned only at the end of onCreate, so it is null while onCreate is still running.
     */
    public static ApplicationLoader instance;

    public static Activity currentActivity;
    public static Typeface myTypeface;
    public static AppPrefrences appPrefrences;
    public static String CATEGORY_MOVIE_ID="8";
    public static String CATEGORY_SERIE_ID="22";
    /**
     * Read each time buildHttpDataSourceFactory runs, so a change affects only factories built
     * afterwards, not ones already handed out.
     */
    public static  String CURRENT_KEY="";
    protected String userAgent;
    /**
     * The action and tracker files and the cache folder all sit under getDownloadDirectory().
     */
    private static final String  DOWNLOAD_ACTION_FILE= "actions";
    private static final String DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions";
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";
    /**
     * Passed to DownloadManager as its limit on parallel downloads.
     */
    private static final int MAX_SIMULTANEOUS_DOWNLOADS = 2;
    /**
     * Both the manager and the tracker get this array, so DASH, HLS, SmoothStreaming and
     * progressive actions saved to either file can be read back.
     */
    private static final DownloadAction.Deserializer[] DOWNLOAD_DESERIALIZERS = new DownloadAction.Deserializer[]{
            DashDownloadAction.DESERIALIZER,
            HlsDownloadAction.DESERIALIZER,
            SsDownloadAction.DESERIALIZER,
            ProgressiveDownloadAction.DESERIALIZER
    };
    /**
     * The manager and the tracker are created together in initDownloadManager and are null until
     * then.
     */
    private DownloadManager downloadManager;
    private DownloadTracker downloadTracker;
    private Cache downloadCache;
    private File downloadDirectory;

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting starts before the other steps so that failures in them can be reported.
        Fabric.with(this, new Crashlytics());



        // Creates the preferences only if none exist yet, so an instance that is already set is
        // kept.
        if(appPrefrences==null){
            appPrefrences=new AppPrefrences(this);
        }
        myTypeface = Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/vazir_bold.ttf");
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/vazir.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        // buildHttpDataSourceFactory passes this to every HTTP factory, so factories built before
        // this line would get a null agent.
        userAgent =Util.getUserAgent(this, "ExoPlayerDemo");
        ApplicationLoader.instance = this;

        PRDownloader.initialize(getApplicationContext());

    }
    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so resources resolve in the "fa" locale from the
        // start.
        super.attachBaseContext(LocaleHelper.onAttach(base, "fa"));
    }


    public DownloadManager getDownloadManager() {
        initDownloadManager();
        return downloadManager;
    }

    /**
     * Synchronized so that two threads calling at the same time build only one manager and one
     * tracker; the null check makes later calls return at once.
     */
    private synchronized void initDownloadManager() {
        if (downloadManager == null) {
            // This HTTP factory is built once, so the manager keeps the token and key headers that
            // were current on the first call.
            DownloaderConstructorHelper downloaderConstructorHelper = new DownloaderConstructorHelper(getDownloadCache(), buildHttpDataSourceFactory(/* listener= */ null));
            // The third argument, 5, is the manager's minimum retry count for a failing download.
            downloadManager = new DownloadManager(downloaderConstructorHelper, MAX_SIMULTANEOUS_DOWNLOADS, 5,
                    new File(getDownloadDirectory(), DOWNLOAD_ACTION_FILE),
                    DOWNLOAD_DESERIALIZERS);
            downloadTracker = new DownloadTracker(/* context= */ this, buildDataSourceFactory(/* listener= */ null),
                    new File(getDownloadDirectory(), DOWNLOAD_TRACKER_ACTION_FILE),
                    DOWNLOAD_DESERIALIZERS);
            // Registering the tracker as a listener lets it follow the manager's download state
            // changes.
            downloadManager.addListener(downloadTracker);

        }
    }

    public DownloadTracker getDownloadTracker() {
        initDownloadManager();
        return downloadTracker;
    }
    private File getDownloadDirectory() {
        if (downloadDirectory == null) {
            // Prefers the app's external files folder and falls back to internal storage when
            // shared storage is not available.
            downloadDirectory = getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = getFilesDir();
            }
        }
        return downloadDirectory;
    }

    /**
     * Builds a data source that reads from the download cache first and falls back to the default
     * factory, which handles local and HTTP URIs.
     */
    public DataSource.Factory buildDataSourceFactory( TransferListener listener) {
        DefaultDataSourceFactory upstreamFactory = new DefaultDataSourceFactory(this, listener, buildHttpDataSourceFactory(listener));
        return buildReadOnlyCacheDataSource(upstreamFactory, getDownloadCache());
    }
    public HttpDataSource.Factory buildHttpDataSourceFactory( TransferListener listener) {
        // Uses 8000 ms connect and read timeouts; the final true allows redirects between http and
        // https.
        DefaultHttpDataSourceFactory d=new DefaultHttpDataSourceFactory(userAgent, null, 8000, 8000, true);
        // set auth token
        d.setDefaultRequestProperty("token", appPrefrences.getToken());





        try {
            // Fewer than four dot-separated parts makes an index throw, the catch below swallows
            // it and no "key" header is sent; parts after the fourth are ignored.
            String a1=CURRENT_KEY.split("\\.")[0];
            String a2=CURRENT_KEY.split("\\.")[1];
            String a3=CURRENT_KEY.split("\\.")[2];
            String a4=CURRENT_KEY.split("\\.")[3];
            // Example: CURRENT_KEY "p.q.r.s" gives a11 "pepizods" (first and fourth parts) and a22
            // "qepizodr" (second and third).
            String a11=a1+"epizod"+a4;
            String a22=a2+"epizod"+a3;

            StringBuffer s1=null;
            StringBuffer s2=null;
            StringBuffer s3=null;
            //key = first 10 hex chars of md5(md5(a1+"epizod"+a4) + md5(a2+"epizod"+a3))
            s1=getMD5(a11);
            s2=getMD5(a22);
            String str="";
            // Two 32-character hex digests joined give a 64-character string, which is hashed once
            // more.
            str=s1.toString()+s2.toString();
            s3=getMD5(str);
            // An MD5 hex string always has 32 characters, so taking the first 10 cannot run past
            // the end.
            String finalKey=s3.toString().substring(0,10);

            // Reached only if every step above succeeded, so the header is either the full 10
            // characters or absent.
            d.setDefaultRequestProperty("key", finalKey);
        }catch (Exception e){

        }



        return  d;
    }
    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, always
     * 32 characters long.
     */
    private StringBuffer getMD5(String str) throws NoSuchAlgorithmException {

        MessageDigest algorithm = MessageDigest.getInstance("MD5");
        algorithm.update(str.getBytes());
        byte messageDigest[] = algorithm.digest();
        StringBuffer hexString = new StringBuffer();
        for (byte aMessageDigest : messageDigest) {
            // Masking with 0xFF treats the byte as unsigned: byte -1 gives "ff" rather than
            // "ffffffff", and byte 10 gives "a", which the check below pads to "0a".
            String hex = Integer.toHexString(0xFF & aMessageDigest);
            if (hex.length() == 1)
                hexString.append('0');
            hexString.append(hex);
        }
        return  hexString;
    }
    /**
     * Synchronized and lazy, so one SimpleCache is created and shared by the manager, the tracker
     * and every cache-backed data source; NoOpCacheEvictor never removes entries.
     */
    private synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY);
            downloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor());
        }
        return downloadCache;
    }

    private static CacheDataSourceFactory buildReadOnlyCacheDataSource( DefaultDataSourceFactory upstreamFactory, Cache cache) {
        // The null write sink means reads never add to the cache; FLAG_IGNORE_CACHE_ON_ERROR makes
        // a failed cache read fall back to the upstream factory.
        return new CacheDataSourceFactory(cache, upstreamFactory, new FileDataSourceFactory(), /* cacheWriteDataSinkFactory= */ null,
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }


}
