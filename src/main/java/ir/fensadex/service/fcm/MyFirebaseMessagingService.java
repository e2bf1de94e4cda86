/*
 * Turns the key/value payload of Firebase Cloud Messaging data messages into app actions. A
 * "token" key is forwarded as a NotificationEvent on the default EventBus, and an "action" key is
 * dispatched by name. Player controls are posted on the same bus as a NotificationAction,
 * "run_app" opens the launcher activity, and "play_movie" reopens PlaybackActivity with the
 * payload's movie id and position. A message carrying both keys has its token handled first.
 */
package ir.fensadex.service.fcm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import ir.fensadex.ApplicationLoader;
import ir.fensadex.ui.playback.PlaybackActivity;
import ir.fensadex.ui.playback.Subtitle;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        handleMessage(message);
    }

    private void handleMessage(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().containsKey("token")) {
            EventBus.getDefault().post(new NotificationEvent(true, (String) remoteMessage.getData().get("token")));
        }

        if (remoteMessage.getData().containsKey("action")) {

            String action = (String) remoteMessage.getData().get("action");
            // A new NotificationAction is made for each message, so nothing set for one message
            // carries into the next.
            NotificationAction totAction = new NotificationAction();

            switch (action) {
                case "run_app":
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("ir.fensadex");
                    if (launchIntent != null) {
                        startActivity(launchIntent);//null pointer check in case package name was not found
                    }
                    break;
                case "close_app":
                    break;

                case "volume_up":
                    totAction.setAction(action);
                    EventBus.getDefault().post(totAction);
                    break;

                case "volume_down":
                    totAction.setAction(action);
                    EventBus.getDefault().post(totAction);
                    break;

                case "movie_forward":
                    totAction.setAction(action);
                    EventBus.getDefault().post(totAction);
                    break;

                case "movie_backward":
                    totAction.setAction(action);
                    EventBus.getDefault().post(totAction);
                    break;

                case "movie_pause":
                    totAction.setAction(action);
                    EventBus.getDefault().post(totAction);
                    break;

                case "movie_resume":
                    totAction.setAction(action);
                    EventBus.getDefault().post(totAction);
                    break;

                case "play_movie":

                    // Schedules an RTC_WAKEUP alarm 180 ms ahead, since currentTimeMillis counts
                    // milliseconds, which starts this same service through a PendingIntent with
                    // request code 1.
                    AlarmManager mgr =(AlarmManager) getSystemService(ALARM_SERVICE );
                    Intent intentChecker = new Intent(this, MyFirebaseMessagingService.class);
                    PendingIntent pi = PendingIntent.getService(this, 1, intentChecker, 0 );
                    mgr .set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+180, pi);


                    // The class test is an exact match, so only a PlaybackActivity itself, not a
                    // subclass, is finished before the new one is launched.
                    if (ApplicationLoader.currentActivity!=null && ApplicationLoader.currentActivity.getClass().equals(PlaybackActivity.class))
                        ApplicationLoader.currentActivity.finish();

                    Intent intent = new Intent(this, PlaybackActivity.class);
                    // A Service has no task of its own, so Android needs FLAG_ACTIVITY_NEW_TASK to
                    // start an activity from it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("movie_id", (String) remoteMessage.getData().get("movie_id"));
                    // Passed on as the payload's String, not parsed, so PlaybackActivity gets a
                    // String extra, or null when the key is missing.
                    intent.putExtra("last_second", (String) remoteMessage.getData().get("last_second"));
                    startActivity(intent);

                    break;

                case "change_sub_style":


                    totAction.setAction("change_sub_style");
                    Gson gson = new Gson();
                    // The "data" value is a JSON string decoded into the playback package's
                    // Subtitle, not the api one.
                    Subtitle mySubtitle = gson.fromJson((String)remoteMessage.getData().get("data"),Subtitle.class);
                    totAction.setSubtitle(mySubtitle);
                    EventBus.getDefault().post(totAction);
                    break;

                default:
                    break;
            }

        }
    }


}
