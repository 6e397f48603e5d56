/*
 * Base screen of the patient area that fills a side drawer and links its entries to other screens.
 * onCreate inflates the drawer layout, binds its views, binds to SinchService and starts the
 * profile and plan requests. It then wires each drawer row to open a screen and applies the stored
 * language. Each request reads the token and language from shared preferences and runs only when
 * InternetCheck reports a connection. It shows a loading dialog while it runs and writes the reply
 * into the drawer views. A Messenger sent with the bind intent lets the service ask this screen
 * for a permission, and any permission result then asks the service to retry starting.
 */
package com.galdatro.drlivepatient;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.phase2.activity.NewHomeActivity;
import com.galdatro.drlivepatient.phase2.activity.NewLoginActivity;
import com.galdatro.drlivepatient.planpackage.MyPlanNewActivity;
import com.galdatro.drlivepatient.response.LogoutResponse;
import com.galdatro.drlivepatient.response.MyPlanNew;
import com.galdatro.drlivepatient.response.MyPlanNewResponse;
import com.galdatro.drlivepatient.response.MyPlanResponse;
import com.galdatro.drlivepatient.response.UserProfileResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.sinch.SinchService;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.galdatro.drlivepatient.utility.LocaleHelper;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ServiceConnection, so the activity itself is the callback given to bindService and
 * later to unbindService; the same instance must be passed to both.
 */
public class BaseActivty extends AppCompatActivity implements ServiceConnection {
    @BindView(R.id.con_profile)
    ConstraintLayout con_profile;

    @BindView(R.id.con_log_out)
    ConstraintLayout con_log_out;

    @BindView(R.id.con_settings)
    ConstraintLayout con_settings;

    @BindView(R.id.con_mydoctors)
    ConstraintLayout con_mydoctors;


    @BindView(R.id.img_src)
    ImageView img_srcs;

    @BindView(R.id.con_health)
    ConstraintLayout con_health;
    @BindView(R.id.tv_names)
    TextView tv_names;

    @BindView(R.id.tv_health)
    TextView tv_health;

    @BindView(R.id.con_home)
    ConstraintLayout con_home;

    @BindView(R.id.con_help)
    ConstraintLayout con_help;

    @BindView(R.id.con_notify)
    ConstraintLayout con_notify;

    @BindView(R.id.con_change)
    ConstraintLayout con_change;

    @BindView(R.id.drawer_layout)
    protected DrawerLayout drawerLayout;

    @BindView(R.id.con_heart)
    ConstraintLayout con_heart;

    @BindView(R.id.con_book)
    ConstraintLayout con_book;

    @BindView(R.id.con_share)
    ConstraintLayout con_share;

    @BindView(R.id.con_plan)
    ConstraintLayout con_plan;

    @BindView(R.id.tv_plan_name)
    TextView tv_plan_name;

    NavigationView navigationView;
    /**
     * Null until SinchService connects and null again after it disconnects; subclasses read it
     * through getSinchServiceInterface and must cope with null.
     */
    private SinchService.SinchServiceInterface mSinchServiceInterface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding searches the window's decor
        // view for every bound id.
        setContentView(R.layout.activty_base);
        ButterKnife.bind(this);
        // The service connection callback is delivered later on the main thread, so
        // onServiceConnected never runs inside this onCreate.
        bindService();
        // The two requests run at the same time, each with its own loading dialog, and their
        // replies can arrive in either order.
        getUserDetails();
        getMyPlan();

        // Each drawer row only starts a new screen; the drawer is not closed and this screen stays
        // in the back stack.
        con_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BaseActivty.this,NewHomeActivity.class));
            }
        });

        // The text view has its own listener and opens a different screen from the con_health row
        // below.
        tv_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BaseActivty.this,HealthCareCenterActivty.class));
            }
        });

        con_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BaseActivty.this, MyPlanNewActivity.class));
            }
        });

        con_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BaseActivty.this,NotificationActivty.class));
            }
        });

        con_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BaseActivty.this,MyBookingsActivty.class));
            }
        });

        con_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BaseActivty.this,MyHealthActuvty.class));
            }
        });

        con_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BaseActivty.this,ChangeLanActivty.class));
            }
        });

        con_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BaseActivty.this,HelpSupportActivty.class));
            }
        });


        // Logout does not call the server straight away; it first asks for confirmation.
        con_log_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchToLogoutActivity();
            }
        });

        con_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BaseActivty.this,SetActivity.class));
            }
        });

        // Inside a lambda this is the activity itself, so it needs no BaseActivty.this as the
        // anonymous listeners do.
        con_mydoctors.setOnClickListener(view -> {
            startActivity(new Intent(this, MyDoctorsActivity.class));
        });
        con_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BaseActivty.this, MyProfileActivty.class));
            }
        });

        con_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareIntent();
            }
        });

        try {
            // The live-chat call declares a checked ClassNotFoundException; it is only printed, so
            // onCreate carries on either way.
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT,false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


        // Runs last, after the layout is inflated and both requests have been sent with the stored
        // language value.
        check();
    }

    /**
     * Shows a yes/no dialog. Yes runs logoutapi and No just cancels the dialog, so nothing is
     * stored or sent until the user confirms.
     */
    private void dispatchToLogoutActivity() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.logout_valid);
        builder.setPositiveButton(R.string.yessss, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {logoutapi();
            }
        });

        builder.setNegativeButton(R.string.noo, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Opens the system share chooser with a fixed plain-text link; the chooser title is literal
     * English text, not a string resource.
     */
    private void shareIntent() {
        String mimeType = "text/plain";

        ShareCompat.IntentBuilder
                .from(this)
                .setText("https://play.google.com/store/apps/details?id=com.galdatro.drlivepatient")
                .setType(mimeType)
                .setChooserTitle("Share with Users")
                .startChooser();
    }

    void check()
    {

        // Only the exact values "bn" and "en" are matched; any other string, including an empty
        // one, falls through to "en".
        String i=SharedPreferenceWriter.getInstance(this).getString("language");
        if(i.equals("bn"))
        {
            LocaleHelper.setLocale(this, "bn");
        } else if(i.equals("en"))
        {
            LocaleHelper.setLocale(this, "en");

        }else
        {
            LocaleHelper.setLocale(this, "en");

        }
    }
    /**
     * Fetches the user's plan through getUserPlan and shows its name only when the status is
     * SUCCESS and the name is non-null. Every other outcome just closes the dialog and leaves
     * tv_plan_name unchanged.
     */
    private void getPlanData() {
        String token= SharedPreferenceWriter.getInstance(this).getString("token");
        String language= SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck internetCheck = new InternetCheck(BaseActivty.this);
        if (internetCheck.isConnect()) {
            DialogPopup dialog = new DialogPopup(BaseActivty.this);
            dialog.showLoadingDialog(BaseActivty.this, "");
            RetrofitInit.getConnect().createConnection().getUserPlan(token,language).enqueue(new retrofit2.Callback<MyPlanResponse>() {
                @Override
                public void onResponse(Call<MyPlanResponse> call, Response<MyPlanResponse> response) {
                    // The loading dialog is dismissed on each branch of onResponse and in
                    // onFailure, so it never stays on screen after a reply.
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        MyPlanResponse profileResponse = response.body();
                        Log.d("resposne", profileResponse.toString());
                        if (profileResponse.getStatus().equals("SUCCESS")) {
                            if (profileResponse.getMyplan().getPlanName() != null) {
                                tv_plan_name.setText(profileResponse.getMyplan().getPlanName());
                            }

                        } else {
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }

                }

                @Override
                public void onFailure(Call<MyPlanResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }

            });
        }
    }

    /**
     * Fills tv_plan_name from getMyPlanPackages. When there is no connection, nothing is sent, no
     * dialog appears and the label keeps its layout text.
     */
    private void getMyPlan() {
        String token= SharedPreferenceWriter.getInstance(this).getString("token");
        String language= SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck internetCheck = new InternetCheck(BaseActivty.this);
        if (internetCheck.isConnect()) {
            DialogPopup dialog = new DialogPopup(BaseActivty.this);
            dialog.showLoadingDialog(BaseActivty.this, "");
            RetrofitInit.getConnect().createConnection().getMyPlanPackages(token,language).enqueue(new retrofit2.Callback<MyPlanNewResponse>() {
                @Override
                public void onResponse(Call<MyPlanNewResponse> call, Response<MyPlanNewResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        MyPlanNewResponse profileResponse = response.body();
                        Log.d("resposne", profileResponse.toString());
                        if (profileResponse.getStatus().equals("SUCCESS")) {
                            // Only the first plan in the returned list is shown; its elements are
                            // cast to MyPlanNew before the name is read.
                            tv_plan_name.setText(((MyPlanNew) profileResponse.getMyplan().get(0)).getPlanName());
                        } else {
                            // A non-SUCCESS status replaces the label with the literal "No Plan!".
                            // An HTTP error reply below leaves the label as it was.
                            tv_plan_name.setText("No Plan!");
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }

                }

                @Override
                public void onFailure(Call<MyPlanNewResponse> call, Throwable t) {
                    Log.d("TAG", "onFailure: ="+t.getMessage());
                    dialog.dismissLoadingDialog();
                }

            });
        }
    }

    /**
     * Toggles the start-side drawer: an open drawer closes and a closed one opens.
     */
    public void checkDrawerOpen() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Closes the start-side drawer only if it is open; when it is already closed the call does
     * nothing.
     */
    public void closeDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    private void getUserDetails() {

        String token= SharedPreferenceWriter.getInstance(this).getString("token");
        String language= SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck internetCheck = new InternetCheck(BaseActivty.this);
        if (internetCheck.isConnect()) {
            DialogPopup dialog = new DialogPopup(BaseActivty.this);
            dialog.showLoadingDialog(BaseActivty.this, "");
            // getUserDetail takes the language before the token, the reverse order of the other
            // requests in this class.
            RetrofitInit.getConnect().createConnection().getUserDetail(language,token).enqueue(new retrofit2.Callback<UserProfileResponse>() {
                @Override
                public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        UserProfileResponse profileResponse = response.body();
                        Log.d("resposne", profileResponse.toString());
                        if (profileResponse.getStatus().equals("SUCCESS")) {

                            // Image and name are each set only when non-null, so a missing one
                            // keeps whatever the layout shows.
                            if (profileResponse.getUserprofile().getImage() != null) {
                                Glide.with(BaseActivty.this).load(profileResponse.getUserprofile().getImage()).into(img_srcs);
                            }
                            if (profileResponse.getUserprofile().getName() != null) {
                                tv_names.setText(profileResponse.getUserprofile().getName());
                            }

                        } else {
                            // Any status other than SUCCESS is shown as a toast and login opens,
                            // but this screen is not finished and the stored token is kept.
                            Toast.makeText(BaseActivty.this, "" + profileResponse.getStatus(), Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(BaseActivty.this, NewLoginActivity.class);
                            startActivity(intent);
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }

                }

                @Override
                public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }

            });
        }
    }

    /**
     * Runs only when a connection is found. SUCCESS opens login, clears the stored token and
     * closes the screens below login. Any other status opens login but leaves the token stored.
     */
    private void logoutapi() {
        String token= SharedPreferenceWriter.getInstance(this).getString("token");
        String language=SharedPreferenceWriter.getInstance(this).getString("language");
        InternetCheck internetCheck = new InternetCheck(this);
        if(internetCheck.isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getlogout(token,language).enqueue(new retrofit2.Callback<LogoutResponse>() {
                @Override
                public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        LogoutResponse logoutResponse = response.body();
                        Log.d("resposne", logoutResponse.toString());
                        if (logoutResponse.getStatus().equals("SUCCESS")) {
                            startActivity(new Intent(BaseActivty.this, NewLoginActivity.class));
                            SharedPreferenceWriter.getInstance(BaseActivty.this).writeStringValue("token", null);
                            // The logged-in screens below login close too, so back does not return to them.
                            finishAffinity();
                        } else {
                            dialog.dismissLoadingDialog();
                            // Unlike the SUCCESS branch, this screen and those below it stay in
                            // the back stack under login.
                            startActivity(new Intent(BaseActivty.this, NewLoginActivity.class));
                            Log.e("error", logoutResponse.getMessage());
                        }
                    } else {
                        // On an HTTP error reply nothing changes: no navigation happens and the
                        // token stays stored.
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<LogoutResponse> call, Throwable t) {
                    t.printStackTrace();
                    dialog.dismissLoadingDialog();
                    Log.e("error", t.getLocalizedMessage());
                }
            });
        }
    }


    @Override
    protected void onResume() {
        // Adds nothing to the platform behaviour.
        super.onResume();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Log.d("initilizeUserController", "onServiceConnected: base class ");

        // Comparing the component's class name makes both callbacks react only to SinchService;
        // other bindings that use this connection are ignored.
        if (SinchService.class.getName().equals(componentName.getClassName())) {
            // The cast relies on SinchService returning a binder that implements
            // SinchServiceInterface.
            mSinchServiceInterface = (SinchService.SinchServiceInterface) iBinder;
            // The field is set before the hook runs, so getSinchServiceInterface returns the live
            // interface inside a subclass's onServiceConnected.
            onServiceConnected();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        if (SinchService.class.getName().equals(componentName.getClassName())) {
            // Cleared before the hook, so a subclass's onServiceDisconnected already sees null
            // from getSinchServiceInterface.
            mSinchServiceInterface = null;
            onServiceDisconnected();
        }
    }

    public void onServiceConnected() {
        // for subclasses
    }

    public void onServiceDisconnected() {
        // for subclasses
    }

    /**
     * Subclasses use this to reach the service; it returns null outside the connected period.
     */
    protected SinchService.SinchServiceInterface getSinchServiceInterface() {
        return mSinchServiceInterface;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for every permission result, whatever the request code or grant. Before the service
        // has connected, or after it disconnected, there is no start to retry.
        if (mSinchServiceInterface != null) {
            mSinchServiceInterface.retryStartAfterPermissionGranted();
        }
    }


    /**
     * Created by a field initializer, so it already exists when onCreate calls bindService. Its
     * Handler uses the no-argument constructor, so it is tied to the looper of the thread that
     * builds the activity, the main thread. handleMessage therefore runs on the main thread, where
     * a permission request may be made.
     */
    private Messenger messenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d("PUSH_MESSAGE", "handleMessage: "+ msg.what);
            // the service asks for a missing permission
            if (msg.what == 1) {
                // The permission name travels in the message bundle under "REQUIRED_PERMISSION".
                // The request uses code 0, which onRequestPermissionsResult does not check.
                String requiredPermission = msg.getData().getString("REQUIRED_PERMISSION");
                ActivityCompat.requestPermissions(BaseActivty.this, new String[]{requiredPermission}, 0);
            }
        }
    });

    private void bindService() {
        Log.d("PUSH_MESSAGE", "bindService: ");
        Intent serviceIntent = new Intent(this, SinchService.class);
        // A Messenger is Parcelable, so it can ride in the intent as an extra and give the service
        // a channel back to this screen's handler.
        serviceIntent.putExtra("MESSENGER", messenger);
        Log.d("PUSH_MESSAGE", "bindService: "+ messenger);

        // Bound through the application context, so the binding is not tied to this activity's
        // context; onDestroy releases it. BIND_AUTO_CREATE starts the service if it is not already
        // running.
        getApplicationContext().bindService(serviceIntent, this, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // The application context holds the binding, so it is released here with this screen.
        getApplicationContext().unbindService(this);
        // Unbinding comes before super.onDestroy, while this activity is still the registered
        // connection.
        super.onDestroy();
    }
}
