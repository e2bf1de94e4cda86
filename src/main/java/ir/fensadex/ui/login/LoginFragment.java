/*
 * Shows a login code for this device and waits for the login to finish elsewhere. When the view is
 * created it asks the server for a code, passing the current FCM token, and shows the first
 * returned code both as text and as a QR image. From onResume until onDestroy it listens on the
 * default EventBus for two events. A NotificationEvent reporting a successful login triggers a
 * logout call with the stored token, then stores the event's token and starts DeleteTokenService.
 * A posted String is sent to the server as the FCM token, after which the activity finishes with
 * result 1.
 */
package ir.fensadex.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import ir.fensadex.ApplicationLoader;
import ir.fensadex.R;
import ir.fensadex.api.ApiClient;
import ir.fensadex.api.ApiInterface;
import ir.fensadex.api.Empty;
import ir.fensadex.api.Response;
import ir.fensadex.service.fcm.DeleteTokenService;
import ir.fensadex.service.fcm.NotificationEvent;
import ir.fensadex.utils.AuthCodeResponse;
import ir.fensadex.utils.TextviewCell;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;

public class LoginFragment extends Fragment {
    /**
     * Assigned by ButterKnife.bind in onCreateView through the generated binding; both are null
     * before that call.
     */
    @BindView(R.id.txt_code)
    TextviewCell txt_code;



    @BindView(R.id.img_qr)
    AppCompatImageView img_qr;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The literal "3" is sent as the first argument here and in fcmAddToken. Retrofit delivers
        // this callback on the main thread, so the views can be updated directly.
        Call<Response<AuthCodeResponse>> call = apiService.authTvStep1("3", FirebaseInstanceId.getInstance().getToken());
        call.enqueue(new Callback<Response<AuthCodeResponse>>() {
            @Override
            public void onResponse(Call<Response<AuthCodeResponse>> call, retrofit2.Response<Response<AuthCodeResponse>> response) {

                // A non-successful HTTP status, or a network failure reaching onFailure, leaves
                // the code text and QR image unchanged.
                if (response.isSuccessful()) {

                    // Only the first result is shown; an empty result list shows the server's
                    // message as a toast instead.
                    if (response.body().getData().getResult().size() > 0) {
                        AuthCodeResponse authCodeResponse = response.body().getData().getResult().get(0);
                        String vtoken = authCodeResponse.getCode();
                        Log.i("loger", "" + vtoken);

                        // The text is set before QR encoding, so the code stays readable even when
                        // encoding fails below.
                        txt_code.setText( " یا کد زیر را در لینک https://streamhub.example/access وارد کنید \n  " + vtoken);


                        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

                        try {
                            // Encodes the code string into a 200 by 200 pixel matrix, which
                            // BarcodeEncoder turns into a bitmap of the same size.
                            BitMatrix bitMatrix = multiFormatWriter.encode(vtoken, BarcodeFormat.QR_CODE, 200, 200);
                            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                            img_qr.setImageBitmap(bitmap);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<Response<AuthCodeResponse>> call, Throwable t) {

            }
        });

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotificationEvent event) {
        if (event.isSuccessLogin()) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The stored token goes to logout first; it is replaced by the event's token only when
            // that call succeeds, so a failed call keeps the old token.
            Call<Response<Empty>> call = apiService.logout(ApplicationLoader.appPrefrences.getToken());
            final Context appContext = getActivity().getApplicationContext();
            call.enqueue(new Callback<Response<Empty>>() {
                @Override
                public void onResponse(Call<Response<Empty>> call, retrofit2.Response<Response<Empty>> response) {
                    if (response.isSuccessful()) {
                        ApplicationLoader.appPrefrences.setToken(event.getToken());

                        Log.i("fcm_token","token1 : [hidden]");
                        // The application context stays valid even if the fragment has detached
                        // before the response arrives.
                        appContext.startService(new Intent(appContext, DeleteTokenService.class));
                    }

                }

                @Override
                public void onFailure(Call<Response<Empty>> call, Throwable t) {
                    Log.e("tag", t.toString());
                }
            });
        }
    }


    /**
     * Receives every String posted on the default EventBus while this fragment is registered, and
     * treats it as the new FCM token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFcmTokenEvent(String token) {

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Response<Empty>> call = apiService.fcmAddToken("3", ApplicationLoader.appPrefrences.getToken(), token);
        call.enqueue(new Callback<Response<Empty>>() {
            @Override
            public void onResponse(Call<Response<Empty>> call, retrofit2.Response<Response<Empty>> response) {
                if (response.isSuccessful()) {

                }

            }

            @Override
            public void onFailure(Call<Response<Empty>> call, Throwable t) {
                Log.e("tag", t.toString());
            }
        });
        // These steps run right after enqueuing, without waiting for fcmAddToken, so the activity
        // closes whatever the server answers.
        Toast.makeText(getActivity(), "ورود با موفقیت انجام شد", Toast.LENGTH_SHORT).show();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("login_success", true);
        // The caller sees result code 1 with the boolean extra "login_success" set to true.
        getActivity().setResult(1, returnIntent);
        getActivity().finish();

    }

    public void onKeyPressed(int keyCode) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the fragment returns to the foreground, and registering an
        // already registered subscriber makes EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps the fragment subscribed while it is paused or
        // stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
