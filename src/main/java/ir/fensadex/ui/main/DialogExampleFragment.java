/*
 * Shows a Leanback guided-step screen that offers an app update, and carries the update out. Its
 * one button downloads an APK with PRDownloader into app-specific storage, opens ProgressActivity
 * and posts the percentage as String events on the default EventBus. When the download completes,
 * the file goes to the system installer only if its package name and signing certificates match
 * the installed app. Any other action id opens a web page instead.
 */
package ir.fensadex.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v17.leanback.app.GuidedStepFragment;
import android.support.v17.leanback.widget.GuidanceStylist;
import android.support.v17.leanback.widget.GuidedAction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import ir.fensadex.ApplicationLoader;
import ir.fensadex.ui.progress.ProgressActivity;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogExampleFragment extends GuidedStepFragment {

    private static final int ACTION_ID_DIRECT = 1;
    private static final int ACTION_ID_GOOGLE = 2;
    /**
     * Forms part of the APK file name both when the download starts and when the file is located
     * again for installing, so set it through setUpdateToVersion before an action is clicked.
     */
    private String updateToVersion = "";

    public void setUpdateToVersion(String update) {
        updateToVersion = update;
    }

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {

        return new GuidanceStylist.Guidance(
                "بروز رسانی برنامه",
                "نسخه جدید برنامه در دسترس است لطفا برنامه را بروزرسانی کنید.",
                "",

                null
        );
    }

    /**
     * Only the ACTION_ID_DIRECT button is added, so clicks normally take the download branch in
     * onGuidedActionClicked.
     */
    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
        // Add action buttons
        actions.add(new GuidedAction.Builder()
                .id(ACTION_ID_DIRECT)
                .title("بروزرسانی مستقیم")
                .build());
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        if (ACTION_ID_DIRECT == action.getId()) {
            download("https://streamhub.example/app/android_tv_app.apk");

        } else {
            Intent yIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://streamhub.example/apps"));
            startActivity(yIntent);
        }

    }



    /**
     * When external storage is mounted, uses index 0 of the external files directories, which is
     * the primary one. Otherwise it falls back to the internal files directory, and both locations
     * are private to the app.
     */
    public static String getRootDirPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0];
            return file.getAbsolutePath();
        } else {
            return context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
    }




    private void download(String apkUrl){

        PRDownloader.initialize(ApplicationLoader.instance);

        // The progress screen opens before the download starts; the error path and installApp both
        // close it by finishing ApplicationLoader.currentActivity.
        ApplicationLoader.currentActivity.startActivity(new Intent(ApplicationLoader.currentActivity, ProgressActivity.class));

        String dirPath = getRootDirPath(ApplicationLoader.instance);

        // The file name joins a fixed prefix, updateToVersion and ".apk". With updateToVersion "7"
        // it ends in "v7.apk", and if the field is left empty it ends in "v.apk".
        PRDownloader.download(apkUrl,dirPath  , "streamhub_v"+updateToVersion+".apk")
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        Log.i("loger", "");
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                        Log.i("loger", "");
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        Log.i("loger", "");

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {

                        // The "##" pattern with RoundingMode.DOWN truncates to a whole number: 479
                        // of 1000 bytes gives 47.9, which is formatted as "47" and posted as "47 %
                        // ". A totalBytes of zero makes the float division yield NaN or Infinity
                        // rather than throw.
                        DecimalFormat decim = new DecimalFormat("##");
                        decim.setRoundingMode(RoundingMode.DOWN);
                        float downloadPercent = ((float) progress.currentBytes / (float) progress.totalBytes) * 100;
                        String dbl_s = decim.format(downloadPercent);
                        EventBus.getDefault().post(dbl_s + " % ");


                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {



                        // Rebuilds the same path the download wrote to, from getRootDirPath and
                        // updateToVersion.
                        installApp(ApplicationLoader.instance,new File(getRootDirPath(ApplicationLoader.instance)+ File.separator+"streamhub_v"+updateToVersion+".apk"));

                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // Closes the progress screen opened before the download started.
                        ApplicationLoader.currentActivity.finish();
                        Toast.makeText(ApplicationLoader.instance, "مشکل در دریافت اطلاعات لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show();

                    }
                });


    }

    public static boolean installApp(Context context, File path) {
        // Finishes the current activity before any check, so the progress screen closes even when
        // the install is refused or fails.
        ApplicationLoader.currentActivity.finish();
        try {
            if (!hasSameSignature(context, path)) {
                return false;
            }
            Intent intent = getInstallAppIntent(context, path);
            // The installer starts only if some activity can handle the intent, yet true is
            // returned either way once the signature check has passed.
            if (context.getPackageManager().queryIntentActivities(intent,0).size() > 0) {
                context.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            Log.i("log", "" + e.toString());
            return false;
        }
    }

    private static boolean hasSameSignature(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        // Reads the package name and signatures from the APK file without installing it; the
        // result is null when the file cannot be parsed.
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // The certificates are compared as sets, so order and duplicates do not matter but
            // every certificate must match: installed {A} against archive {A, B} gives false.
            return new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds an ACTION_VIEW intent for the package installer. FLAG_ACTIVITY_NEW_TASK lets it be
     * started from a non-activity context such as the application instance that installApp
     * receives.
     */
    public static Intent getInstallAppIntent(Context context, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From API 24 on, a file URI handed to another app is rejected, so a FileProvider
            // content URI is used instead. Its authority is the package name plus ".fileProvider",
            // and the intent carries a read grant.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file), "application/vnd.android.package-archive");

            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            return intent;
        } catch (Exception e) {
            Log.i("log", "" + e.toString());
        }
        return null;
    }

}
