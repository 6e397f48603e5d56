/*
 * Runs a one-to-one chat screen for a booking. It connects a socket through SocketConnection,
 * passing itself as the SocketCallbacks listener, and joins the room named by the "bookingid"
 * extra once connected. It fetches the whole history over REST into the list. Text is emitted
 * straight away as a "message" event. Photos from the camera or gallery, and short videos, are
 * first uploaded with the S3Bucket helper, and the string it reports is emitted as the message.
 * Each incoming "message" event reloads the full history and rebuilds the list instead of
 * inserting one row, and onDestroy tears the socket down.
 */
package com.galdatro.drlivepatient;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.galdatro.drlivepatient.adapter.ChatAdapter;
import com.galdatro.drlivepatient.adapter.ChatListDataAdapter;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.ChatDataResponse;
import com.galdatro.drlivepatient.response.ChatListResponse;
import com.galdatro.drlivepatient.response.Datum;
import com.galdatro.drlivepatient.response.MessageClass;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.sockethelper.SocketCallbacks;
import com.galdatro.drlivepatient.sockethelper.SocketConnection;
import com.galdatro.drlivepatient.utility.GetPath;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.galdatro.drlivepatient.utility.S3Bucket;
import com.galdatro.drlivepatient.utility.Sheets;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import io.socket.client.Socket;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocketDemoActivty extends AppCompatActivity implements SocketCallbacks, ChatAdapter.OnChatClicked, Sheets.onChatOptionClicked, Sheets.OnPostOptionsClicked, Sheets.OnSendOptionsClicked, ChatListDataAdapter.OnChatClicked {
    /**
     * Request codes for startActivityForResult; onActivityResult switches on these together with
     * REQUEST_VIDEO to decide how each returned result is handled.
     */
    private static final int CAMERA_REQUEST = 11;
    private static final int GALLERY_REQ = 21;

    @BindView(R.id.iv_back)
    ImageView img_back;

    @BindView(R.id.profile_pic)
    ImageView profile_pic;



    @BindView(R.id.iv_send)
    ImageView ivSend;

    @BindView(R.id.edt_message)
    EditText chatBoxEd;

    @BindView(R.id.rv_chat)
    RecyclerView recy_chat;

    @BindView(R.id.iv_attach)
    ImageView ivView;

    @BindView(R.id.tv_name)
    TextView tv_name;

    private boolean isGroup = false;

    /**
     * Absolute path of the temp file the camera writes into; createImageFile sets it before the
     * camera starts and onActivityResult reads it back, because the camera result may carry no
     * intent data.
     */
    String cameraPth="";

    /**
     * Code passed with each runtime permission request made from the attachment sheet;
     * onRequestPermissionsResult does not match it, so those results go to the superclass.
     */
    private final int PERMISSION_CODE = 108;

    /**
     * The only request code that onRequestPermissionsResult handles itself.
     */
    public static final int STORAGE_REQUEST_CODE = 6;


    public static final int IMAGE_RESULT = 7;

    public static final int REQUEST_VIDEO = 8;

    /**
     * Path of the most recent captured or picked picture, set just before that picture is
     * uploaded.
     */
    String userImagePath = "";
    /**
     * Socket returned by SocketConnection.connect and used by roomJoinEvent and sendMEssage; it
     * stays null when connect throws URISyntaxException.
     */
    private Socket mSocket;

    private ChatListDataAdapter mChatListAdapter;

    ChatAdapter mAdapter;

    ArrayList<ChatDataResponse> chatList = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_chit_chat);
          // Binding must come before any bound view is touched below; until then every @BindView
          // field is still null.
          ButterKnife.bind(this);


          try {
              // Hides the embedded live-chat widget on this screen; if the class cannot be found,
              // the exception is only logged.
              ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
          } catch (ClassNotFoundException e) {
              e.printStackTrace();
          }


          setChatAdapter();


        // The header name and picture come from the "name" and "image" extras; Glide shows
        // img_user until the image loads.
        tv_name.setText(getIntent().getStringExtra("name"));

        Glide.with(this)
                .load(getIntent().getStringExtra("image"))
                .placeholder(R.drawable.img_user)
                .into(profile_pic);


          img_back.setOnClickListener(view ->{

             onBackPressed();
          });

         ivView.setOnClickListener(view -> {
             // The attachment icon opens the sheet that offers the camera, gallery and video
             // options.
             selectImage();
         });

         // Sends the current box text as type "text". The box is cleared only when a history
         // reload ends with the user's own message.
         ivSend.setOnClickListener(view -> {



             sendMEssage(chatBoxEd.getText().toString(), "text");
         });


          try {
              // The activity itself is passed to connect, and as a SocketCallbacks its onConnect
              // joins the room; a malformed socket URI is only logged.
              mSocket = SocketConnection.connect(SocketDemoActivty.this);
              millisUntilFinisheds = 90000;

          } catch (URISyntaxException e) {
              e.printStackTrace();
          }


        // First history load; later loads are started by onMessage for each incoming message.
        getChatList();

    }


    /**
     * Fetches the full history for this booking with the stored token and language and the
     * "bookingid" extra; the stored user_id only decides whether the box is cleared. The loading
     * dialog is closed on every path of both callbacks.
     */
    private void getChatList() {

        String token = SharedPreferenceWriter.getInstance(this).getString("token");

        String userId = SharedPreferenceWriter.getInstance(this).getString("user_id");

        String language = SharedPreferenceWriter.getInstance(this).getString("language");

        String bookingID = getIntent().getStringExtra("bookingid");

        // Without connectivity no request is made and no dialog is shown, so the list keeps
        // whatever it last showed.
        if (new InternetCheck(this).isConnect()) {

            DialogPopup dialogPopup = new DialogPopup(this);

            dialogPopup.showLoadingDialog(this, "");

            RetrofitInit.getConnect().createConnection()
                    .userchatHistory(token, bookingID, language)
                    .enqueue(new Callback<ChatListResponse>() {
                        @Override
                        public void onResponse(Call<ChatListResponse> call, Response<ChatListResponse> response) {


                            // A non-2xx response only closes the dialog; the list keeps its
                            // current rows.
                            if (response.isSuccessful()) {

                                dialogPopup.dismissLoadingDialog();

                                ChatListResponse chatListResponse = response.body();

                                Log.d("response", chatListResponse.toString());



                                // The status is compared against the literal "SUCCESS". The box is
                                // cleared only when the newest message is the user's own, the echo of
                                // a sent one, so a draft stays when the doctor's message comes in.
                                if (chatListResponse.getStatus().equals("SUCCESS")) {

                                       List<MessageClass> history = chatListResponse.getUserchathistory();
                                       if (history != null && !history.isEmpty() && userId.equals(history.get(history.size() - 1).getSenderId()))
                                           chatBoxEd.setText("");



                                            // A null history leaves the current list in place,
                                            // while an empty one still rebuilds it with no rows.
                                            if (chatListResponse.getUserchathistory() != null) {

                                                // The history is copied into a fresh list and handed
                                                // to updateAdapter, which replaces the adapter
                                                // outright.
                                                updateAdapter(new ArrayList<>(chatListResponse.getUserchathistory()));

                                                dialogPopup.dismissLoadingDialog();

                                            }




                                }
                                else{
                                    dialogPopup.dismissLoadingDialog();
                                }

                            }
                            else {
                                dialogPopup.dismissLoadingDialog();
                            }


                        }


                        // On a network or parsing failure, the stack trace and message are logged
                        // and the dialog is closed; the list is untouched.
                        @Override
                        public void onFailure(Call<ChatListResponse> call, Throwable t) {

                            t.printStackTrace();
                            dialogPopup.dismissLoadingDialog();

                            Log.e("error", t.getLocalizedMessage());

                        }


                    });

        }


    }

    /**
     * Builds a new adapter and layout manager on each call instead of updating the old ones, so
     * every reload resets the list; null input changes nothing.
     */
    private void updateAdapter(List<ChatListResponse.Doctorchathistory> orderLists) {

        if (orderLists != null) {

            mChatListAdapter = new ChatListDataAdapter(SocketDemoActivty.this, getLayoutInflater(), orderLists, SocketDemoActivty.this);

            recy_chat.setLayoutManager(new LinearLayoutManager(SocketDemoActivty.this, RecyclerView.VERTICAL, false));

            recy_chat.setAdapter(mChatListAdapter);

            // Scrolls to the end of the list so that the newest message, the last row, comes into
            // view.
            recy_chat.smoothScrollToPosition(mChatListAdapter.getItemCount());


        }
    }

    /**
     * Shows the gallery, camera, video and cancel options in a bottom sheet. The camera and
     * gallery options need the camera, read storage and write storage permissions. If any is
     * missing, all three are requested and the sheet stays open, so the option must be tapped
     * again after granting. The video option checks no permission.
     */
    private void selectImage() {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(SocketDemoActivty.this);

        View sheetView = getLayoutInflater().inflate(R.layout.dialog_camera_gallerys, null);

        bottomSheetDialog.setContentView(sheetView);


        // Makes the default bottom-sheet container transparent, so only the inflated layout's own
        // background shows.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);


        bottomSheetDialog.show();

        TextView tvGallery = sheetView.findViewById(R.id.gallery_tv);
        TextView tvCamera = sheetView.findViewById(R.id.camera_tv);
        TextView tvVideo = sheetView.findViewById(R.id.video_tv);
        TextView tvCancel = sheetView.findViewById(R.id.cancel_tv);

        tvVideo.setOnClickListener(view -> {

            pickVideo();

        });

        tvCamera.setOnClickListener(view -> {
            if (ContextCompat.checkSelfPermission(SocketDemoActivty.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(SocketDemoActivty.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(SocketDemoActivty.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {


                dispatchTakePictureIntent();

                bottomSheetDialog.dismiss();








            } else {
                // Runtime requests exist only from API 23; on older versions the install-time
                // grant makes the first branch apply.
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
                }

            }


        });


        tvCancel.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });


        tvGallery.setOnClickListener(view -> {


            if (ContextCompat.checkSelfPermission(SocketDemoActivty.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(SocketDemoActivty.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(SocketDemoActivty.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);

                photoPickerIntent.setType("image/*");

                startActivityForResult(photoPickerIntent, GALLERY_REQ);

                bottomSheetDialog.dismiss();


            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
                }

            }


        });
    }



    private void dispatchTakePictureIntent() {
        // The camera writes the full image to the content URI given as EXTRA_OUTPUT, so the
        // picture is later read from cameraPth, not from the returned intent.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a FileProvider declared in the manifest;
                // otherwise getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.galdatro.drlivepatient",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Names the file "JPEG_" plus a yyyyMMdd_HHmmss stamp and an underscore; createTempFile adds
     * random digits before ".jpg", so two shots in the same second still get different files. It
     * lives in the app-specific Pictures directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );

        // Remember the path so the camera result can be uploaded
        cameraPth = image.getAbsolutePath();
        return image;
    }






    /**
     * Returns a new list of read storage, write storage and camera, the same three permissions
     * that the sheet checks.
     */
    public static ArrayList<String> getPermissionList() {
        ArrayList<String> permissions = new ArrayList<>();

        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        permissions.add(Manifest.permission.CAMERA);
        return permissions;
    }

    /**
     * resultCode is checked only for the camera; other results are handled whatever the outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The outer null check splits results. With data, the switch routes by request code.
        // Without data, only a successful camera capture is uploaded, which covers camera apps
        // that return no intent once EXTRA_OUTPUT is set. Gallery and video results without data
        // are dropped.
        super.onActivityResult(requestCode, resultCode, data);


        if (data != null) {

            switch (requestCode) {


                case CAMERA_REQUEST:

                    userImagePath = cameraPth;
                    File path = new File(cameraPth);
                    if (resultCode == RESULT_OK)
                    {
                        uploadToS3( userImagePath, "image");
                    }

                    break;


                case GALLERY_REQ:


                    // The gallery content URI is resolved to a file path; when the DATA column
                    // cannot be read this is null and nothing is uploaded.
                    userImagePath = getRealPathFromURI(data.getData());

                    if (userImagePath != null) {
                        uploadToS3( userImagePath,"image");
                    }


                    break;


                case REQUEST_VIDEO:

                    Uri uri = data.getData();
                    setVideoPickData(uri);

                    break;

            }

        } else {

            if(requestCode == CAMERA_REQUEST && resultCode == RESULT_OK){
                userImagePath = cameraPth;
                File path1 = new File(cameraPth);
                {
                    uploadToS3( userImagePath, "image");
                }
            }


        }

    }


    private void setVideoPickData(Uri uri) {
        // The path from GetPath is what gets uploaded, while the length check reads metadata
        // straight from the URI.
        String path = GetPath.getPath(getApplicationContext(), uri);
        boolean isValid = checkVideoLength(uri);

        if (isValid) {
            uploadToS3( path, "video");
        }
        else {
            Toast.makeText(SocketDemoActivty.this, "Video must be less than 16 seconds", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the duration metadata in milliseconds and accepts up to 15000 inclusive: 15000 ms
     * passes and 15001 ms is rejected. A failure while releasing the retriever is rethrown
     * unchecked.
     */
    public boolean checkVideoLength(Uri path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this,path);

        String METADATA_KEY_DURATION = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        long duration = Long.parseLong(METADATA_KEY_DURATION);

        try {
            retriever.release();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return duration <= 15000;


    }

    /**
     * Opens a chooser over the media store's external videos; the chosen one returns under
     * REQUEST_VIDEO.
     */
    private void pickVideo() {
        Intent pick = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(pick, "Select Video"), REQUEST_VIDEO);
    }

    /**
     * Returns the DATA column of the first row, or null if it cannot be read. managedQuery ties the cursor to this activity's
     * lifecycle, so it is not closed here.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = this.managedQuery(contentUri, proj, null, null, null);
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if (column_index < 0 || !cursor.moveToFirst()) return null;
        return cursor.getString(column_index);
    }



    /**
     * Shows a toast and a loading dialog, then hands the file to S3Bucket. When the upload
     * completes, the dialog closes and the reported string is sent with the given type, "image" or
     * "video". The listener handles only completion.
     */
    private void uploadToS3(String filePath, String type) {


            Toast.makeText(this, "sending, Please wait..", Toast.LENGTH_SHORT).show();

        DialogPopup dialogPopup = new  DialogPopup(this);
        dialogPopup.showLoadingDialog(this,"");

        new S3Bucket(this, filePath, new S3Bucket.UploadListener() {
            @Override
            public void onUploadComplete(String result) {


                dialogPopup.dismissLoadingDialog();

                    sendMEssage(result, type);




                Log.d("urld", result+"hello");


            }
        });


    }


    private boolean checkPermissions(List<String> permissions) {
        List<String> permissionsRemaining = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsRemaining.add(permission);
            }
        }

        if (permissionsRemaining.isEmpty())
            return true;

        return false;
    }

    /**
     * Only STORAGE_REQUEST_CODE is handled here; any other code, including PERMISSION_CODE from
     * the attachment sheet, goes to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:

                for (int i = 0; i < grantResults.length; i++)
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    long millisUntilFinisheds;

    /**
     * Emits "room_join" with the booking id as room_id and the stored user id as sender_id. It
     * runs from onConnect, so it repeats on every connect event, and errors are only logged.
     */
    private void roomJoinEvent() {

        String userid = SharedPreferenceWriter.getInstance(this).getString("user_id");

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("room_id", getIntent().getStringExtra("bookingid"));
            jsonObject.put("sender_id", userid);
            mSocket.emit("room_join", jsonObject);
            Log.e("room_join", jsonObject.toString());


        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    /**
     * Emits one "message" event whose type is "text" from the send button or "image"/"video" after
     * an upload. The list is not touched here; it changes only when a history reload runs. Any
     * exception while building or emitting the payload is shown as a toast with its message.
     */
    void sendMEssage(String message, String type) {

        String userid = SharedPreferenceWriter.getInstance(this).getString("user_id");

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("room_id", getIntent().getStringExtra("bookingid"));
            jsonObject.put("message", message);
            jsonObject.put("sender_id", userid);
            jsonObject.put("type", type);
            // The receiver id comes from the "id" extra; org.json removes a key whose value is
            // null, so a missing extra leaves that key out of the payload.
            jsonObject.put("reciver_id", getIntent().getStringExtra("id"));



            mSocket.emit("message", jsonObject);



        } catch (Exception e) {
            Toast.makeText(SocketDemoActivty.this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the socket through the static SocketConnection helper once the screen is
        // destroyed, so no more events arrive here.
        SocketConnection.disconnectSocket();
    }

    @Override
    public void onConnect(Object... args) {
        // Joins the booking's room each time the socket reports a connection.
        roomJoinEvent();
    }

    @Override
    public void onConnectError(Object... args) {

    }

    @Override
    public void onDisconnect(Object... args) {

    }

    @Override
    public void onRoomJoin(Object... args) {

    }

    @Override
    public void onMessage(Object... args) {

        // The payload is only logged; the list is refreshed by refetching the whole history, and
        // that reload also decides whether to clear the box.
        Log.d("datahello", args[0].toString());

        getChatList();

    }

    @Override
    public void onPostOptionsClicked(String optionName, Datum datum, int position) {

    }

    @Override
    public void onPlayVideo(int pos, String url) {

    }

    @Override
    public void onShowImage(int pos, String url) {

    }

    @Override
    public void onSendOptionClick(String option) {

    }

    @Override
    public void onLeaveGroup() {

    }



    private void setChatAdapter() {
    }


    private void runOnThread(Object[] args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                try {
                    Log.d("valueImage", String.valueOf(args[0]));

                    JSONObject jsonObject = new JSONObject(String.valueOf(args[0]));

                    ChatDataResponse chatDataResponse =  new Gson().fromJson(String.valueOf(jsonObject), ChatDataResponse.class);

                    chatList.add(chatDataResponse);

                    mAdapter.notifyItemInserted(chatList.size()-1);

                    recy_chat.scrollToPosition(chatList.size()-1);

                    chatBoxEd.setText("");



                } catch (Exception e) {

                }


            }
        });
    }
}
