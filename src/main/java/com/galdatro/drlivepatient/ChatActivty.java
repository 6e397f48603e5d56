/*
 * Runs a patient's chat screen for one booking, whose id arrives as the "bookingid" intent extra.
 * onCreate binds the views, connects a socket with this activity as its callback target, and
 * fetches the booking's history over Retrofit into a RecyclerView; onConnect then joins the socket
 * room named by the booking id. Text goes out as a socket "message" event. Photos, gallery images
 * and videos are first uploaded through S3Bucket, and the resulting URL is sent instead. Each
 * incoming message triggers a history refetch rather than an append, and onDestroy disconnects the
 * socket.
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

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the socket callbacks that SocketConnection.connect receives in onCreate, plus adapter
 * and sheet callbacks. Of these, only onConnect, onMessage and the two media-tap callbacks do more
 * than log or nothing.
 */
public class ChatActivty extends AppCompatActivity implements SocketCallbacks, ChatAdapter.OnChatClicked, Sheets.onChatOptionClicked, Sheets.OnPostOptionsClicked, Sheets.OnSendOptionsClicked, ChatListDataAdapter.OnChatClicked {
    private static final String TAG = "ChatActivity";
    /**
     * Request codes that tell onActivityResult which picker or camera returned; GALLERY_REQ,
     * CAMERA_REQUEST and REQUEST_VIDEO are the three it handles.
     */
    private static final int GALLERY_REQ = 21;
    private static final int CAMERA_REQUEST = 11;

    @BindView(R.id.iv_back)
    ImageView img_back;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.edt_message)
    EditText chatBoxEd;
    @BindView(R.id.rv_chat)
    RecyclerView recy_chat;
    @BindView(R.id.iv_attach)
    ImageView ivView;
    @BindView(R.id.profile_pic)
    ImageView profile_pic;
    @BindView(R.id.tv_name)
    TextView tv_name;

    ChatAdapter mAdapter;
    private ChatListDataAdapter mChatListAdapter;
    private String patient_name,user_id;
    /**
     * Absolute path of the photo file handed to the camera. createImageFile sets it before the
     * camera starts, and onActivityResult reads it, because the camera writes the image to that
     * file rather than returning it in the result Intent.
     */
    String cameraPth = "";
    /**
     * Code used by the camera and gallery permission requests. onRequestPermissionsResult does not
     * match it, so those results go to the superclass and the user must tap the option again.
     */
    private final int PERMISSION_CODE = 108;
    String userImagePath = "";
    public static final int IMAGE_RESULT = 7;
    public static final int REQUEST_VIDEO = 8;
    ArrayList<ChatDataResponse> chatList = new ArrayList<>();
    public static final int STORAGE_REQUEST_CODE = 6;
    private Socket mSocket;
    /**
     * Session state from the "chatMode" extra, read on every send tap.
     */
    private String chatMode;
    long millisUntilFinisheds;
    private boolean isGroup = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_chit_chat);
        // Binding must follow setContentView, since the binding looks the views up in the window's
        // decor view.
        ButterKnife.bind(this);

        try {
            // Hides the Zoho live chat component while this screen is open; a
            // ClassNotFoundException from the SDK is only logged and the screen carries on.
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // The header name comes from the "namee" extra, while the name sent with each message is
        // read from "name" further down.
        tv_name.setText(getIntent().getStringExtra("namee"));
        Glide.with(this).load(getIntent().getStringExtra("image")).placeholder(R.drawable.img_user).into(profile_pic);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ivView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });

        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only "off", in any case, stops a send. For example "ON" sends, "Off" shows the
                // completed toast, and null, "" or "waiting" all fall through to sending.
                if (chatMode != null && !chatMode.equalsIgnoreCase("")) {
                    if (chatMode.equalsIgnoreCase("on")) {
                        sendMEssage(chatBoxEd.getText().toString(),"text");
                    } else if (chatMode.equalsIgnoreCase("off")) {
                        Toast.makeText(ChatActivty.this, "Your session has been completed!", Toast.LENGTH_SHORT).show();
                    } else {
                        sendMEssage(chatBoxEd.getText().toString(),"text");
                    }
                } else {
                    sendMEssage(chatBoxEd.getText().toString(),"text");
                }
            }
        });
        try {
            // Passes this activity as the callback target, so onConnect and onMessage below are
            // driven by this connection. On URISyntaxException mSocket stays null, and later sends
            // fail inside sendMEssage's try block and show as a toast.
            mSocket = SocketConnection.connect(this);
            millisUntilFinisheds = 90000;
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        setChatAdapter();

        getChatList();

        // These extras are read after the history request is queued. That request reads its own
        // extras, and patient_name and chatMode are used only when the user sends, so this order
        // does not affect them.
        patient_name = getIntent().getStringExtra("name");
        user_id = getIntent().getStringExtra("id");
        chatMode = getIntent().getStringExtra("chatMode");

        Log.d(TAG, "onCreate: "+chatMode);

    }

    /**
     * Fetches the booking's chat history. With no connection nothing is requested and no dialog is
     * shown. On a "SUCCESS" status (case-sensitive) it clears the input box when the newest message
     * is the user's own, so a draft stays when the doctor's message comes in. Every response and
     * failure path dismisses the loading dialog.
     */
    private void getChatList() {
        String auth_token = SharedPreferenceWriter.getInstance(this).getString("token");
        String sender_id = SharedPreferenceWriter.getInstance(this).getString("user_id");
        String lang = SharedPreferenceWriter.getInstance(this).getString("language");
        String book_id = getIntent().getStringExtra("bookingid");

        if (new InternetCheck(this).isConnect()) {
            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this, "");
            // The booking id is the history key here and also the socket room id in roomJoinEvent
            // and sendMEssage.
            RetrofitInit.getConnect().createConnection().userchatHistory(auth_token, book_id, lang).enqueue(new Callback<ChatListResponse>() {
                @Override
                public void onResponse(Call<ChatListResponse> call, Response<ChatListResponse> response) {
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        ChatListResponse res = response.body();
                        Log.d("response", res.toString());
                        if (res.getStatus().equals("SUCCESS")) {
                            List<MessageClass> history = res.getUserchathistory();
                            if (history != null && !history.isEmpty() && sender_id.equals(history.get(history.size() - 1).getSenderId()))
                                chatBoxEd.setText("");
                            // Each successful fetch rebuilds the list from the whole history; a
                            // null history leaves the current list on screen.
                            if (res.getUserchathistory() != null) {
                                dialog.dismissLoadingDialog();
                                updateAdapter(new ArrayList<>(res.getUserchathistory()));
                            }
                        } else {
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<ChatListResponse> call, Throwable t) {
                    t.printStackTrace();
                    dialog.dismissLoadingDialog();
                    Log.e("error", t.getLocalizedMessage());
                }
            });
        }

    }

    /**
     * Creates a new adapter and layout manager on every call instead of updating the old ones,
     * then smooth-scrolls toward the end of the list. A null list changes nothing.
     */
    private void updateAdapter(List<ChatListResponse.Doctorchathistory> list) {
        if (list != null) {
            mChatListAdapter = new ChatListDataAdapter(this, getLayoutInflater(), list,  this);
            recy_chat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recy_chat.setAdapter(mChatListAdapter);
            recy_chat.smoothScrollToPosition(mChatListAdapter.getItemCount());
        }
    }

    private void setChatAdapter() {
    }


    /**
     * Shows a bottom sheet with gallery, camera, video and cancel choices. Camera and gallery need
     * all three of camera, read-storage and write-storage permission. If any is missing on API 23
     * or later, all three are requested and the sheet stays open; below API 23 the tap does
     * nothing. Picking a video has no permission check.
     */
    private void selectImage() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_camera_gallerys, null);
        mBottomSheetDialog.setContentView(sheetView);
        // Clears the sheet container's background so only the inflated layout's own background
        // shows.
        mBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        mBottomSheetDialog.show();
        TextView gallery_tv, camera_tv, video_tv, cancel_tv;
        gallery_tv = sheetView.findViewById(R.id.gallery_tv);
        camera_tv = sheetView.findViewById(R.id.camera_tv);
        video_tv = sheetView.findViewById(R.id.video_tv);
        cancel_tv = sheetView.findViewById(R.id.cancel_tv);

        video_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.cancel();
                pickVideo();
                mBottomSheetDialog.dismiss();
            }
        });


        camera_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(ChatActivty.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ChatActivty.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ChatActivty.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent();
                    mBottomSheetDialog.dismiss();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
                    }
                }

            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        gallery_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(ChatActivty.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ChatActivty.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ChatActivty.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent i = new Intent(Intent.ACTION_PICK);
                    i.setType("image/*");
                    startActivityForResult(i, GALLERY_REQ);
                    mBottomSheetDialog.dismiss();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
                    }

                }

            }
        });


    }


    /**
     * Starts the camera only when some app handles ACTION_IMAGE_CAPTURE and the target file was
     * created; in either failure case nothing happens and no message is shown. getUriForFile needs
     * a FileProvider declared with the authority "com.galdatro.drlivepatient", or it throws.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this, "com.galdatro.drlivepatient", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }


    /**
     * Builds the name from "JPEG_", the current local time as yyyyMMdd_HHmmss, and "_";
     * createTempFile then adds a unique suffix and ".jpg". The file goes in the app's external
     * Pictures folder. If getExternalFilesDir returns null, createTempFile falls back to the
     * system temp directory. The path is also stored in cameraPth.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File albumF = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageF = File.createTempFile(imageFileName, ".jpg", albumF);
        cameraPth = imageF.getAbsolutePath();
        return imageF;

    }

    /**
     * Lists the same three permissions that the camera and gallery options check.
     */
    public static ArrayList<String> getPermissionList() {
        ArrayList<String> permissions = new ArrayList<String>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        return permissions;
    }

    /**
     * Cancelled or failed results return at once. The camera case appears in both branches because
     * a camera given EXTRA_OUTPUT may return a null Intent; either way the path comes from
     * cameraPth. Gallery and video results need the Intent's Uri, so with a null Intent only a
     * camera result is handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (data == null) {
            if (requestCode == CAMERA_REQUEST) {
                userImagePath = this.cameraPth;
                uploadToS3(userImagePath,"image");
                File f = new File(userImagePath);
            } else if (requestCode == REQUEST_VIDEO) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    setVideoPickData(selectedImage);
                }
            }
        } else {
            switch (requestCode) {
                case CAMERA_REQUEST:
                    userImagePath = this.cameraPth;
                    uploadToS3(userImagePath,"image");
                    File f = new File(userImagePath);
                    break;
                case GALLERY_REQ:
                    // Gallery Uris are turned into a filesystem path first, because S3Bucket is
                    // given a path string.
                    userImagePath = getRealPathFromURI(data.getData());
                    uploadToS3(userImagePath,"image");
                    break;
                case REQUEST_VIDEO:
                    setVideoPickData(data.getData());
                    break;
            }
        }
    }

    /**
     * Resolves the file path first, but uploads only when checkVideoLength accepts the clip, which
     * it reads through the original Uri. A rejected clip shows a toast and nothing is sent.
     */
    private void setVideoPickData(Uri data) {
        Uri selectedImage = data;
        String picturePath = GetPath.getPath(getApplicationContext(), selectedImage);
        boolean isReq = checkVideoLength(selectedImage);
        if (isReq) {
            uploadToS3(picturePath,"video");
        } else {
            Toast.makeText(this, "Video must be less than 16 seconds", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The limit is inclusive: 16 * 1000 = 16000 ms, so a clip of exactly 16000 ms passes and 16001
     * ms does not. If the retriever reports no duration or cannot read the Uri, the clip is rejected.
     */
    public boolean checkVideoLength(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(ChatActivty.this, uri);
            long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            if (duration <= 16 * 1000) {
                return true;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Released in finally so the retriever is freed whether the clip is accepted or
                // rejected; the IOException that release declares is rethrown unchecked.
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /**
     * Opens a chooser over the shared video collection; the picked Uri returns to onActivityResult
     * under REQUEST_VIDEO.
     */
    private void pickVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(Intent.createChooser(intent, "Select Video"),
                REQUEST_VIDEO);

    }

    /**
     * Returns the DATA column of the first row, the file path the media store holds for that Uri.
     * managedQuery leaves the cursor to the activity's lifecycle, so it is not closed here.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }


    /**
     * Shows a toast and a loading dialog, then hands the local path to S3Bucket. When the upload
     * completes, the dialog is dismissed and the returned URL, not the local path, is sent through
     * sendMEssage with type "image" or "video".
     */
    private void uploadToS3(String imageUrl, final String type) {
        Toast.makeText(this, "sending, Please wait..", Toast.LENGTH_SHORT).show();
        DialogPopup dialogPopup = new DialogPopup(this);
        dialogPopup.showLoadingDialog(this, "");
        new S3Bucket(this, imageUrl, new S3Bucket.UploadListener() {
            @Override
            public void onUploadComplete(String url) {
                dialogPopup.dismissLoadingDialog();
                sendMEssage(url,type);
                Log.d("urld", url + "hello");
            }
        });
    }

    /**
     * Returns true only when every listed permission is granted, and also true for an empty list.
     * The missing permissions are collected, but only whether any exist matters.
     */
    private boolean checkPermissions(List<String> permssionList) {
        List<String> requiredPermissions = new ArrayList<>();
        for (String permission : permssionList) {
            int res = ContextCompat.checkSelfPermission(this, permission);
            if (res != PackageManager.PERMISSION_GRANTED) {
                requiredPermissions.add(permission);
            }
        }

        if (!requiredPermissions.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * Only STORAGE_REQUEST_CODE is matched here. Every other code, including PERMISSION_CODE from
     * the attachment sheet, goes to the superclass, and no camera or gallery action resumes after
     * a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE: {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    }
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Joins the socket room whose id is the booking id, the same value sendMEssage puts in
     * room_id, so outgoing messages target this booking's room. JSON or socket errors are only
     * logged.
     */
    private void roomJoinEvent() {
        String senderId = SharedPreferenceWriter.getInstance(this).getString("user_id");
        try {
            JSONObject room_join = new JSONObject();
            room_join.put("room_id", getIntent().getStringExtra("bookingid"));
            room_join.put("sender_id", senderId);
            mSocket.emit("room_join", room_join);
            Log.e("room_join", room_join.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Emits one "message" event. reciver_id is the "id" extra and senderType is always "patient".
     * The text is sent as typed, including empty. The input box is not cleared here; getChatList
     * clears it after a fetch that ends with the user's own message.
     */
    void sendMEssage(String message, String type) {
        String senderId = SharedPreferenceWriter.getInstance(this).getString("user_id");
        try {
            JSONObject message_event = new JSONObject();
            message_event.put("room_id", getIntent().getStringExtra("bookingid"));
            message_event.put("message", message);
            message_event.put("sender_id", senderId);
            message_event.put("type", type);
            message_event.put("userName", patient_name);
            message_event.put("senderType", "patient");
            message_event.put("reciver_id", getIntent().getStringExtra("id"));
            mSocket.emit("message", message_event);
        } catch (Exception e) {
            // Any failure, including a null mSocket, becomes a toast; the "" + prefix turns a null
            // exception message into the text "null".
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects through SocketConnection's static method rather than through mSocket.
        SocketConnection.disconnectSocket();
    }

    @Override
    public void onConnect(Object... object) {
        Log.d(TAG, "onConnect: ................");
        // The room join waits for the connect callback so that the emit goes out on an open
        // connection.
        roomJoinEvent();
    }

    @Override
    public void onConnectError(Object... object) {
        Log.d(TAG, "onConnectError: ................................");
    }

    @Override
    public void onRoomJoin(Object... object) {
        Log.d(TAG, "onRoomJoin: .......................");
    }

    @Override
    public void onDisconnect(Object... object) {

    }

    @Override
    public void onMessage(final Object... args) {
        Log.d("datahello",args[0].toString());
        // The event payload is only logged. The screen refetches the history instead of appending
        // the message, and that fetch is what clears the input box after the user's own message.
        getChatList();
    }

    /**
     * Parses the first socket argument into a ChatDataResponse, appends it to chatList and
     * notifies mAdapter at the new last index. It then clears the input box when the sender is
     * this user. The work runs on the UI thread because views must be changed there, and any
     * exception, such as from malformed JSON, is dropped silently.
     */
    private void runOnThread(final Object[] object) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String senderId = SharedPreferenceWriter.getInstance(ChatActivty.this).getString("user_id");

                    String json = String.valueOf(object[0]);
                    Log.d("valueImage", String.valueOf(object[0]));
                    JSONObject jsonObject = new JSONObject(json);

                    // The payload goes through JSONObject first, so one that is not a JSON object
                    // fails there before Gson sees it.
                    ChatDataResponse chatDataResponse = new Gson().fromJson(String.valueOf(jsonObject), ChatDataResponse.class);
                    chatList.add(chatDataResponse);
                    mAdapter.notifyItemInserted(chatList.size() - 1);
                    recy_chat.scrollToPosition(chatList.size() - 1);
                    // The sender check ignores case, so an id of "AB12" matches a stored "ab12".
                    if (chatDataResponse.getSenderId().equalsIgnoreCase(senderId))
                        chatBoxEd.setText("");
                } catch (final Exception e) {
                }
            }
        });
    }

    /**
     * Opens the video player when CommonUtil.blankValidation accepts the path and otherwise shows
     * a snackbar; onShowImage follows the same pattern for images.
     */
    @Override
    public void onPlayVideo(int position, String path) {
        Log.d(TAG, "onPlayVideo: POSITION = " + position + " PATH = " + path);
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

    @Override
    public void onLeaveGroup() {
    }

    @Override
    public void onSendOptionClick(String type) {
    }

    @Override
    public void onPostOptionsClicked(String option, Datum datum, int id) {
    }

    private void openPlayVideoScreen(String path) {
        Intent mIntent = new Intent(this, PlayVideoActivity.class);
        mIntent.putExtra("video_path", path);
        startActivity(mIntent);
    }

    private void openShowImageScreen(String path) {
        Intent mIntent = new Intent(this, ShowChatImagesActivity.class);
        mIntent.putExtra("image_path", path);
        startActivity(mIntent);
    }
}
