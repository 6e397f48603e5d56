/*
 * Runs a patient's chat screen for one booking. It loads earlier messages over Retrofit into
 * mChatList, which the ChatAdapter shows in the RecyclerView. Through its socket callbacks it
 * joins a room keyed by the "bookingid" extra on connect, emits typed text and uploaded media URLs
 * as "message" events, and appends each incoming message to the same list. Attachments are taken
 * through a chooser or a video picker, uploaded with S3Bucket, and the returned URL is then sent
 * as a message. mImagePath is set when the image chooser is built and read back when a camera
 * result arrives without data.
 */
package com.galdatro.drlivepatient;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.galdatro.drlivepatient.adapter.ChatAdapter;
import com.galdatro.drlivepatient.adapter.ChatListDataAdapter;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.ChatListResponse;
import com.galdatro.drlivepatient.response.Datum;
import com.galdatro.drlivepatient.response.MessageClass;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.sockethelper.SocketCallbacks;
import com.galdatro.drlivepatient.sockethelper.SocketConnection;
import com.galdatro.drlivepatient.utility.CommonUtil;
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
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Of the many callbacks implemented here, only the media ones (onPlayVideo, onShowImage) and the
 * socket ones do any work; onLeaveGroup, onSendOptionClick, onPostOptionsClicked and onDisconnect
 * have empty bodies.
 */
public class ChatActivityNew extends AppCompatActivity implements SocketCallbacks, ChatAdapter.OnChatClicked, Sheets.onChatOptionClicked, Sheets.OnPostOptionsClicked, Sheets.OnSendOptionsClicked, ChatListDataAdapter.OnChatClicked {

    private static final String TAG = "ChatActivity";
    /**
     * Request code passed with the camera intent in dispatchTakePictureIntent; onActivityResult
     * has no branch for it.
     */
    private static final int CAMERA_REQUEST = 11;
    @BindView(R.id.profile_pic)
    ImageView profile_pic;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_back)
    ImageView img_back;
    @BindView(R.id.edt_message)
    EditText chatBoxEd;
    @BindView(R.id.iv_attach)
    ImageView ivView;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.rv_chat)
    RecyclerView recy_chat;



    /**
     * Only this code is handled by onRequestPermissionsResult; it is used by checkPermissions.
     */
    public static final int STORAGE_REQUEST_CODE = 6;
    /**
     * onActivityResult branch that turns the chooser result into a local path and uploads it as
     * type "image".
     */
    public static final int IMAGE_RESULT = 7;
    /**
     * onActivityResult branch that checks the picked video's length before uploading it as type
     * "video".
     */
    public static final int REQUEST_VIDEO = 8;
    /**
     * Set by createImageFile to the absolute path of the temp file the camera app writes into.
     */
    String cameraPth = "";
    /**
     * Permission requests made with this code fall through to the default branch of
     * onRequestPermissionsResult and go straight to super.
     */
    private final int PERMISSION_CODE = 108;
    private static final int GALLERY_REQ = 21;
    ChatAdapter mAdapter;
    /**
     * Created before setAdapter so the adapter holds this exact list; history and socket messages
     * are both appended to it, and the adapter is then notified.
     */
    private List<MessageClass> mChatList;
    private Socket mSocket;
    private Dialog mDialog;
    /**
     * mImagePath holds the temp file that getCaptureImageOutputUri made for the chooser, and is
     * returned for camera results.
     */
    private String mFilePath, mImagePath;
    /**
     * chatMode is read from the intent and gates the send button; patient_name goes out as
     * userName on each message.
     */
    private String patient_name,user_id,chatMode;
    String userImagePath = "";
    private boolean isGroup = false;
    long millisUntilFinisheds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_chit_chat);
        ButterKnife.bind(this);

        patient_name = getIntent().getStringExtra("name");
        user_id = getIntent().getStringExtra("id");
        chatMode = getIntent().getStringExtra("chatMode");
        Log.d(TAG, "onCreate: "+chatMode);

        // Must run before setAdapter, which hands this list to ChatAdapter.
        mChatList = new ArrayList<>();
        setAdapter();
        // Asynchronous; history arrives later through updateAdapter, after any socket messages
        // already appended.
        getChatList();
        try {
            // Hides the Zoho chat component on this screen; the checked ClassNotFoundException is
            // only logged.
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT,false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // The header title comes from the "namee" extra, while patient_name above comes from
        // "name".
        tv_name.setText(getIntent().getStringExtra("namee"));
        Glide.with(this).load(getIntent().getStringExtra("image")).placeholder(R.drawable.img_user).into(profile_pic);
        img_back.setOnClickListener(v -> {
            onBackPressed();
        });

        ivView.setOnClickListener(v -> {
            // When any permission from CommonUtil is missing, checkPermissions asks for it and the
            // dialog does not open; the user has to tap again after granting.
            if (checkPermissions(CommonUtil.getPermissionList())) {
                selectAttachment();
            }
        });

        ivSend.setOnClickListener(v -> {
            // Only a chatMode equal to "off", in any letter case, blocks sending and shows a
            // toast; null, empty, "on" and any other value all send the typed text.
            if(chatMode != null && !chatMode.equalsIgnoreCase("")) {
                if (chatMode.equalsIgnoreCase("on")){
                    sendMEssage(chatBoxEd.getText().toString(), "text");
                }else if(chatMode.equalsIgnoreCase("off")){
                    Toast.makeText(ChatActivityNew.this, "Your session has been completed!", Toast.LENGTH_SHORT).show();
                }else {
                    sendMEssage(chatBoxEd.getText().toString(), "text");
                }
            }else {
                sendMEssage(chatBoxEd.getText().toString(), "text");
            }
        });

        try {
            // If the URI cannot be parsed, mSocket stays null; later emits then throw inside
            // sendMEssage's try and show the error in a toast.
            mSocket = SocketConnection.connect(this);
            // 60 * 1000 * 1.5f is 90000.0f, so the cast stores 90000, a minute and a half in
            // milliseconds.
            millisUntilFinisheds = (long) (60*1000*1.5f);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches the booking's history with the stored token and language and appends it to the list.
     * With no connection it does nothing and shows nothing.
     */
    private void getChatList() {
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String user_id = SharedPreferenceWriter.getInstance(this).getString("user_id");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        String bookingId = getIntent().getStringExtra("bookingid");
        InternetCheck internetCheck = new InternetCheck(this);
        if (internetCheck.isConnect()) {
            final DialogPopup dialogPopup = new DialogPopup(this);
            dialogPopup.showLoadingDialog(this, "");

            Call<ChatListResponse> call = RetrofitInit.getConnect().createConnection().userchatHistory(token, bookingId, language);
            call.enqueue(new Callback<ChatListResponse>() {
                @Override
                public void onResponse(Call<ChatListResponse> call, Response<ChatListResponse> response) {
                    if (response.isSuccessful()) {
                        // Every branch of onResponse and onFailure dismisses the loading dialog
                        // shown above, so it cannot be left on screen.
                        dialogPopup.dismissLoadingDialog();
                        dialogPopup.dismissLoadingDialog();
                        ChatListResponse chatListResponse1 = response.body();

                        Log.d("response", chatListResponse1.toString());

                        // The status must be exactly "SUCCESS" in upper case; any other value only
                        // closes the dialog.
                        if (chatListResponse1.getStatus().equals("SUCCESS")) {
                            if (chatListResponse1.getUserchathistory() != null) {
                                updateAdapter(chatListResponse1.getUserchathistory());
                                dialogPopup.dismissLoadingDialog();
                            }

                        } else {
                            dialogPopup.dismissLoadingDialog();
                        }
                    } else {
                        dialogPopup.dismissLoadingDialog();
                    }
                }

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
    * Appends instead of replacing, so messages already in the list stay. Null or empty input
    * leaves everything untouched; with 5 items after the append it scrolls to position 4.
    */
   private void updateAdapter(List<MessageClass> mlist) {
        if (mlist != null && mlist.size() > 0) {
            mChatList.addAll(mlist);
            mAdapter.notifyDataSetChanged();
            recy_chat.scrollToPosition(mChatList.size() - 1);
        }
    }

    /**
     * Bottom sheet offering video, camera, gallery or cancel. The camera and gallery rows need all
     * three permissions; if any is missing on API 23 or later it requests them with
     * PERMISSION_CODE and the sheet stays open. Below 23 the tap does nothing.
     */
    private void selectImage() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_camera_gallerys, null);
        bottomSheetDialog.setContentView(view);

        // Clears the background of the material sheet container so the inflated layout's own shape
        // shows.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();

        TextView gallery_tv = view.findViewById(R.id.gallery_tv);
        TextView camera_tv = view.findViewById(R.id.camera_tv);
        TextView video_tv = view.findViewById(R.id.video_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);


        video_tv.setOnClickListener(v -> {
            bottomSheetDialog.cancel();
            pickVideo();
            bottomSheetDialog.dismiss();
        });


        camera_tv.setOnClickListener(v -> {
            if ((ContextCompat.checkSelfPermission(ChatActivityNew.this, Manifest.permission.CAMERA)) == PackageManager.PERMISSION_GRANTED && (ContextCompat.checkSelfPermission(ChatActivityNew.this, READ_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED && (ContextCompat.checkSelfPermission(ChatActivityNew.this, WRITE_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED) {

                dispatchTakePictureIntent();

                bottomSheetDialog.dismiss();

            } else if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
            }
        });


        cancel_tv.setOnClickListener(v -> bottomSheetDialog.dismiss());


        gallery_tv.setOnClickListener(v -> {
            if ((ContextCompat.checkSelfPermission(ChatActivityNew.this, Manifest.permission.CAMERA)) == PackageManager.PERMISSION_GRANTED && (ContextCompat.checkSelfPermission(ChatActivityNew.this, READ_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED && (ContextCompat.checkSelfPermission(ChatActivityNew.this, WRITE_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED) {


                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, GALLERY_REQ);


                bottomSheetDialog.dismiss();

            } else if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
            }

        });


    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Continues only if some app can handle image capture, and only when the temp file could
        // be created.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this, "com.galdatro.drlivepatient", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Makes a unique ".jpg" in the app's external Pictures folder. The prefix is "JPEG_" plus a
     * yyyyMMdd_HHmmss timestamp and an underscore, and createTempFile adds random characters, so
     * two calls in the same second still get different files.
     */
    private File createImageFile() throws IOException {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  // prefix
                ".jpg",         // suffix
                storageDir      // directory
        );

        cameraPth = image.getAbsolutePath();

        return image;
    }

    /**
     * Static list of the two storage permissions and camera; the attach button uses
     * CommonUtil.getPermissionList instead.
     */
    public static ArrayList<String> getPermissionList() {
        ArrayList<String> permissionList = new ArrayList<>();
        permissionList.add(READ_EXTERNAL_STORAGE);
        permissionList.add(WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);
        return permissionList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, as are request codes other than the two checked
        // below.
        if (resultCode == RESULT_OK) {
            if (requestCode == IMAGE_RESULT) {
                mFilePath = getImageFromFilePath(data);
                Log.d(TAG, "onActivityResult: FILE PATH=> " + mFilePath);

                // A null path, for example from a failed query, skips the upload quietly.
                if (mFilePath != null) {
                    uploadToS3(mFilePath, "image");
                }
            }

            if(requestCode == REQUEST_VIDEO){
               setVideoPickData(data.getData());

            }

        }
    }
    /**
     * Resolves the local path with GetPath, then uploads only when checkVideoLength passes;
     * otherwise the user gets a toast.
     */
    private void setVideoPickData(Uri data) {
        String videoPath = GetPath.getPath(getApplicationContext(), data);
        boolean duarationcheck = checkVideoLength(data);
        if (duarationcheck) {
            uploadToS3(videoPath,"video");
        } else {
            Toast.makeText(ChatActivityNew.this, "Video must be less than 16 seconds", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reads the duration metadata in milliseconds. Missing metadata counts as too long; 15500 and
     * 16000 pass, and 16001 fails.
     */
    public boolean checkVideoLength(Uri data) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(ChatActivityNew.this, data);
        String durationValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); // duration is in millisec
        try {
            retriever.release();
        } catch (IOException e) {
            // The checked IOException from release is rethrown unchecked, so a failure there ends
            // this call instead of returning a result.
            throw new RuntimeException(e);
        }
        if (durationValue == null) {
            return false;
        }
        long duration = Long.parseLong(durationValue);
        if (duration <= 16000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Wraps the video picker in a chooser; the result comes back under REQUEST_VIDEO.
     */
    private void pickVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "Select Video"), REQUEST_VIDEO);
    }

    /**
     * Returns the DATA column of the first row the content URI resolves to, through the
     * activity-managed cursor.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Video.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * s3Url carries a local file path, as both callers pass one. A loading dialog stays up until
     * S3Bucket reports completion, and then the uploaded URL is sent as a message of the given
     * type ("image" or "video").
     */
    private void uploadToS3(String s3Url,String tpe) {
        Toast.makeText(this, "sending, Please wait..", Toast.LENGTH_SHORT).show();
        DialogPopup dialogPopup = new DialogPopup(this);
        dialogPopup.showLoadingDialog(this,"");
        new S3Bucket(this, s3Url, new S3Bucket.UploadListener() {
            @Override
            public void onUploadComplete(String imageUrl) {
                dialogPopup.dismissLoadingDialog();
                sendMEssage(imageUrl, tpe);
                Log.d("urld", imageUrl + "hello");


            }
        });



    }


    /**
     * Requests only the permissions not yet granted, in one call with STORAGE_REQUEST_CODE. For
     * example, with camera granted and both storage permissions denied, two are requested and
     * false is returned.
     */
    private boolean checkPermissions(List<String> permissionList) {
        List<String> denied_list = new ArrayList<>();
        for (String permission : permissionList) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                denied_list.add(permission);
            }
        }
        if (!denied_list.isEmpty()) {
            requestPermissions(denied_list.toArray(new String[denied_list.size()]), STORAGE_REQUEST_CODE);
            return false;
        }
        return true;
    }

    /**
     * Granting does not reopen the attachment dialog; it only logs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                Log.d(TAG, "onRequestPermissionsResult: called.....");
                boolean permissionDenied = false, shouldShowRationale = false;
                for (int index = 0; index < grantResults.length; index++) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        permissionDenied = true;
                        // A denied permission for which the system would not show a rationale is
                        // treated as permanently refused, and the user is pointed to app settings.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])) {
                            shouldShowRationale = true;
                        }
                    }
                }
                if (!permissionDenied) {
                    Log.d(TAG, "onRequestPermissionsResult: Every permissions granted...");
                } else if (shouldShowRationale) {
                    Log.d(TAG, "onRequestPermissionsResult: never ask again selected...");
                    shouldShowSettings(ivView);
                } else {
                    Log.d(TAG, "onRequestPermissionsResult: denied selected......");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * A result with no Intent or no data URI counts as a camera capture and gives mImagePath; a
     * gallery pick is resolved through its content URI.
     */
    private String getImageFromFilePath(Intent data) {
        boolean isCamera = data == null || data.getData() == null;

        if (isCamera) return mImagePath;
        else return getPathFromUri(data.getData());
    }

    /**
     * Reads the DATA column of the first row, and the finally block closes the cursor even when
     * the column is absent and an exception is thrown.
     */
    private String getPathFromUri(Uri data) {
        String[] filePath = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(data, filePath, null, null, null);
        try {
            int columnIndex = cursor.getColumnIndexOrThrow(filePath[0]);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
    }

    private void setAdapter() {
        // Uses a vertical LinearLayoutManager, so the last index is the newest message, which the
        // scroll calls rely on.
        recy_chat.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChatAdapter(this, getLayoutInflater(), mChatList, this);
        recy_chat.setAdapter(mAdapter);
    }

    //HANDLING OF SOCKET
    private void roomJoinEvent() {
        // Joins the socket room with the booking id as room_id, the same value sendMEssage uses,
        // so sent and received messages share that room.
        String user_id = SharedPreferenceWriter.getInstance(this).getString("user_id");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("room_id", getIntent().getStringExtra("bookingid"));
            jsonObject.put("sender_id", user_id);
            mSocket.emit("room_join", jsonObject);

            Log.e("room_join", jsonObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the outgoing payload: the booking id as room, the stored user id as sender, the "id"
     * extra as receiver, and senderType fixed to "patient". The input box is not cleared here but
     * when the server echoes the message back.
     */
    void sendMEssage(String message,String type) {
        String user_id = SharedPreferenceWriter.getInstance(this).getString("user_id");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("room_id", getIntent().getStringExtra("bookingid"));
            jsonObject.put("message", message);
            jsonObject.put("sender_id", user_id);
            jsonObject.put("type", type);
            jsonObject.put("userName", patient_name);
            jsonObject.put("senderType", "patient");
            jsonObject.put("reciver_id", getIntent().getStringExtra("id"));

            // Nothing is added to the list locally; a sent message appears only once it comes back
            // through onMessage.
            mSocket.emit("message", jsonObject);
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnecting is left to SocketConnection.
        SocketConnection.disconnectSocket();
    }

    @Override
    public void onConnect(Object... args) {
        Log.d(TAG, "onConnect: ................");
        // Runs on every connect event, so the room is joined again after each reconnect.
        roomJoinEvent();
    }

    @Override
    public void onConnectError(Object... args) {
        Log.d(TAG, "onConnectError: ................................");
    }

    @Override
    public void onRoomJoin(Object... args) {
        Log.d(TAG, "onRoomJoin: .......................");
    }

    @Override
    public void onDisconnect(Object... args) {

    }

    @Override
    public void onMessage(Object... args) {
        // args[0] holds the message payload; it is handed on because the list and views have to be
        // changed on the main thread.
        Log.d("datahello", args[0].toString());
        runOnThread(args);
    }

    private void runOnThread(Object[] args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String user_type = SharedPreferenceWriter.getInstance(ChatActivityNew.this).getString("user_id");

                    Log.d("valueImage", String.valueOf(args[0]));
                    // Round-trips through JSONObject so that a payload that is not a JSON object
                    // fails here, before Gson maps it onto MessageClass.
                    JSONObject jsonObject = new JSONObject(String.valueOf(args[0]));

                    Gson gson = new Gson();
                    MessageClass mc = gson.fromJson(String.valueOf(jsonObject), MessageClass.class);
                    Log.d(TAG, "run: MESSAGE PARSED = " + mc.toString());

                    mChatList.add(mc);
                    // Notifies only the new last position, which is valid because messages are
                    // always appended at the end.
                    mAdapter.notifyItemInserted(mChatList.size() - 1);
                    recy_chat.scrollToPosition(mChatList.size() - 1);

                    // When the echoed message is the user's own, the text box is cleared; messages
                    // from others leave the draft untouched.
                    if (mc.getSenderId().equalsIgnoreCase(user_type)) {
                        chatBoxEd.setText("");

                    }

                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
    }

    @Override
    public void onLeaveGroup() {

    }

    @Override
    public void onPlayVideo(int position, String path) {
        Log.d(TAG, "onPlayVideo: POSITION = " + position + " PATH = " + path);
        // The player opens only when CommonUtil.blankValidation accepts the path; otherwise a
        // snackbar is shown.
        if (CommonUtil.blankValidation(path)) {
            openPlayVideoScreen(path);
        } else {
            CommonUtil.showSnackBar(this, "No Video found to play");
        }
    }

    @Override
    public void onShowImage(int position, String path) {
        Log.d(TAG, "onShowImage: POSITION = " + position + " PATH = " + path);
        if (CommonUtil.blankValidation(path)) {
            openShowImageScreen(path);
        } else {
            CommonUtil.showSnackBar(this, "No Image Found");
        }
    }

    private void openPlayVideoScreen(String path) {
        // Passes the path under "video_path" to PlayVideoActivity.
        Intent intent = new Intent(this, PlayVideoActivity.class);
        intent.putExtra("video_path", path);
        startActivity(intent);
    }

    private void openShowImageScreen(String path) {
        // Passes the path under "image_path" to ShowChatImagesActivity.
        Intent intent = new Intent(this, ShowChatImagesActivity.class);
        intent.putExtra("image_path", path);
        startActivity(intent);
    }

    @Override
    public void onSendOptionClick(String position) {

    }

    @Override
    public void onPostOptionsClicked(String option, Datum response, int pos) {

    }
    /**
     * Full-screen, untitled dialog with a transparent background; it is kept in mDialog so that
     * clickEvent's listeners can dismiss it.
     */
    void selectAttachment(){
        mDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_attachment);
        mDialog.show();
        ConstraintLayout constraint_layout = mDialog.findViewById(R.id.constraint_layout);
        LinearLayout videoLinearLayout = mDialog.findViewById(R.id.videoLinearLayout);
        LinearLayout galleryLinearLayout = mDialog.findViewById(R.id.galleryLinearLayout);
        LinearLayout cameraLinearLayout = mDialog.findViewById(R.id.cameraLinearLayout);

        clickEvent(videoLinearLayout,galleryLinearLayout,cameraLinearLayout,constraint_layout);


    }
    private void clickEvent(LinearLayout videoLinearLayout, LinearLayout galleryLinearLayout, LinearLayout cameraLinearLayout, ConstraintLayout constraint_layout) {
        // Tapping the outer layout closes the dialog without picking anything.
        constraint_layout.setOnClickListener(v ->{
            mDialog.dismiss();
        });
        galleryLinearLayout.setOnClickListener(v->{
            if ((ContextCompat.checkSelfPermission(ChatActivityNew.this, Manifest.permission.CAMERA)) == PackageManager.PERMISSION_GRANTED && (ContextCompat.checkSelfPermission(ChatActivityNew.this, READ_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED && (ContextCompat.checkSelfPermission(ChatActivityNew.this, WRITE_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED) {


                // getCaptureImageOutputUri runs before the chooser starts, so mImagePath is
                // already set when a camera result without data arrives under IMAGE_RESULT.
                startActivityForResult(CommonUtil.getPickImageChooserIntent(this, getCaptureImageOutputUri()), IMAGE_RESULT);

                mDialog.dismiss();

            } else if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
            }
        });
        videoLinearLayout.setOnClickListener(v ->{
            pickVideo();
            mDialog.dismiss();

        });
    }
    /**
     * Creates a temp ".jpg" in the same way as createImageFile, records its path in mImagePath and
     * returns a FileProvider URI for it. On IOException it returns null and mImagePath keeps its
     * previous value.
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        File getImage = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File file = File.createTempFile(imageFileName,  /* prefix */".jpg",         /* suffix */getImage      /* directory */);
            mImagePath = file.getAbsolutePath();
            outputFileUri = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()), "com.galdatro.drlivepatient", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputFileUri;
    }
    private void shouldShowSettings(View view) {
        // The long snackbar's action opens this app's details page in system Settings, built from
        // a "package" URI with the package name, where permissions can be granted by hand.
        Snackbar.make(view, getString(R.string.grant_permission), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.grant_access), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        Log.d(TAG, " snackbar onClick: uri is = " + uri.toString());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .show();
    }
}
