/*
 * Binds a list of chat messages to a RecyclerView and picks one of six row layouts from two facts:
 * whether the message's sender id equals the "user_id" stored in shared preferences, and whether
 * its type is image, video or text. getItemViewType chooses a code, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder fills that holder with the message body, a
 * clock time and a day header. Through showDate, the day header appears only when a row's day
 * differs from the previous row's. Image and video rows load their media with Glide from the
 * message body and report taps through OnChatClicked. The "Today" label compares against a day
 * fixed when the adapter is built.
 */
package com.galdatro.drlivepatient.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.MessageClass;
import com.galdatro.drlivepatient.utility.CommonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so every holder arrives as RecyclerView.ViewHolder and
 * onBindViewHolder must cast it by view type. Each cast succeeds only because onCreateViewHolder
 * creates the matching holder class for every code it handles.
 */
public class ChatAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Stored as the caller's own list reference, so positions here are the caller's positions;
     * getItemCount treats null as an empty list.
     */
    private List<MessageClass> mList;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; -1 marks a row that fits none of them.
     */
    public static final int MESSAGE_SENT = 1;
    public static final int MESSAGE_RECEIVED = 2;

    public static final int IMAGE_SENT = 3;
    public static final int IMAGE_RECEIVED = 4;

    public static final int VIDEO_SENT = 5;
    public static final int VIDEO_RECEIVED = 6;

    public static final int FILE_SENT = 7;
    public static final int FILE_RECEIVED = 8;

    private static final String TAG = "ChatAdapter";

    /**
     * Day-only pattern in the default locale and time zone, so both mTodayDate and every parsed
     * day part come out as that day's midnight.
     */
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Fixed once in the constructor and not refreshed later, so "Today" means the day the adapter
     * was built.
     */
    private Date mTodayDate;

    /**
     * May be null; each click handler checks it before calling.
     */
    private OnChatClicked mListener;

    /**
     * Stores the collaborators as given and derives mTodayDate. The inflater builds every row, and
     * the context serves both the preference lookup and Glide.
     */
    public ChatAdapter(Context context, LayoutInflater layoutInflater, List<MessageClass> list, OnChatClicked listener) {
        mContext = context;
        mLayoutInflater = layoutInflater;
        mListener = listener;
        mList = list;

        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Formatting the current time to yyyy-MM-dd and parsing it back drops the clock part, so a
        // 14:05 moment becomes 00:00 of that day and compareTo against a parsed day string can
        // return exactly 0.
        try {
            // today's date without the time part
            mTodayDate = mSimpleDateFormat.parse(mSimpleDateFormat.format(System.currentTimeMillis()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the sender first: an id equal to the stored user_id, compared case-insensitively,
     * gives a SENT code, and any other id gives a RECEIVED code. The type string then picks image,
     * video or text, again case-insensitively, so "IMAGE" and "image" map to the same layout. A
     * type matching none of the three, or any exception while reading the preference or message
     * fields, yields -1.
     */
    @Override
    public int getItemViewType(int position) {
        MessageClass msgClass = mList.get(position);

        try {
            final String TYPE_IMAGE = "image";
            final String TYPE_TEXT = "text";
            final String TYPE_VIDEO = "video";
            // The preference is read on every call, so each row is classified against the id
            // stored at that moment.
            if (SharedPreferenceWriter.getInstance(mContext).getString("user_id").equalsIgnoreCase(msgClass.getSenderId())) {
                if (msgClass.getType().equalsIgnoreCase(TYPE_IMAGE)) {
                    return IMAGE_SENT;
                } else if (msgClass.getType().equalsIgnoreCase(TYPE_VIDEO)) {
                    return VIDEO_SENT;
                } else if (msgClass.getType().equalsIgnoreCase(TYPE_TEXT)) {
                    return MESSAGE_SENT;
                }
            } else {
                if (msgClass.getType().equalsIgnoreCase(TYPE_IMAGE)) {
                    return IMAGE_RECEIVED;
                } else if (msgClass.getType().equalsIgnoreCase(TYPE_VIDEO)) {
                    return VIDEO_RECEIVED;
                } else if (msgClass.getType().equalsIgnoreCase(TYPE_TEXT)) {
                    return MESSAGE_RECEIVED;
                }
            }
        } catch (Exception e) {
            // Logged and swallowed, so a message whose fields cannot be read becomes the -1 row
            // instead of failing the whole list.
            Log.e(TAG, "getItemViewType: " + e.getMessage(), e);
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: ViewTYpe = " + viewType);
        switch (viewType) {
            case MESSAGE_SENT:
                View messageSent = mLayoutInflater.inflate(R.layout.item_message_sent, parent, false);
                return new SentTextMessageHolder(messageSent);

            case MESSAGE_RECEIVED:
                View messageReceived = mLayoutInflater.inflate(R.layout.item_message_received, parent, false);
                return new ReceiveTextMessageHolder(messageReceived);

            case IMAGE_SENT:
                View imageMessageSent = mLayoutInflater.inflate(R.layout.item_image_sent, parent, false);
                return new ImageSentHolder(imageMessageSent);

            case IMAGE_RECEIVED:
                View imageMessageReceived = mLayoutInflater.inflate(R.layout.item_image_received, parent, false);
                return new ImageReceivedHolder(imageMessageReceived);
            case VIDEO_SENT:
                View videoMessageSent = mLayoutInflater.inflate(R.layout.item_video_sent, parent, false);
                return new VideoSentHolder(videoMessageSent);

            case VIDEO_RECEIVED:
                View videoMessageReceived = mLayoutInflater.inflate(R.layout.item_video_recived, parent, false);
                return new VideoReceivedHolder(videoMessageReceived);
            // Any other code, including -1, gets a bare empty View. onBindViewHolder's switch has
            // no case for that holder, so the row shows no content.
            default:
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final MessageClass message = mList.get(position);

        try {
            // Result of serverTimeCalculation, reused by every case.
            String messageTime;
            switch (holder.getItemViewType()) {
                case MESSAGE_SENT:

                    SentTextMessageHolder sentMessage = (SentTextMessageHolder) holder;
                    sentMessage.tv_sent_message.setText(message.getMessage());
                    // First pass at the time label, built from the raw createdOn: a "yyyy-MM-dd
                    // HH:mm:ss" value ending "14:05:09" becomes "2:05 PM" in an English locale.
                    // This text is replaced below when serverTimeCalculation returns a string
                    // containing a space.
                    sentMessage.tv_time.setText(parseDateToddMMyyyy(message.getCreatedOn()));
                    // When blankValidation rejects createdOn, the else branch below resets the
                    // time and header instead.
                    if(CommonUtil.blankValidation(message.getCreatedOn())) {
                        messageTime = CommonUtil.serverTimeCalculation(message.getCreatedOn());
                        Log.d(TAG, "onBindViewHolder: LOCAL TIME = " + messageTime);
                        // Only the token after the first space reaches convertTime with the
                        // "format_24" key, so a result shaped as day, space, time passes on the
                        // time alone.
                        if (CommonUtil.blankValidation(messageTime) && messageTime.contains(" ")) {
                            String[] split = messageTime.split(" ");
                            sentMessage.tv_time.setText(CommonUtil.convertTime(split[1], "format_24"));
                        }

                        // The header uses the day part of the raw createdOn, not of messageTime,
                        // so the header day and the time label come from different strings.
                        if (message.getCreatedOn().contains(" ")) {
                            String[] split = message.getCreatedOn().split(" ");

                            // showDate compares this day with the previous row's day, so a header
                            // appears once per run of same-day rows. For example, rows on days A,
                            // A, B show headers at positions 0 and 2 only.
                            if (showDate(position, split[0])) {
                                sentMessage.tv_sentTop_date.setVisibility(View.VISIBLE);
                                // Parsing the bare day gives that day's midnight, the same form as
                                // mTodayDate, so equality means the message falls on the adapter's
                                // today. A malformed day throws ParseException into the outer
                                // catch.
                                Date convertedDate = mSimpleDateFormat.parse(split[0]);

                                if (mTodayDate.compareTo(convertedDate) == 0) {
                                    sentMessage.tv_sentTop_date.setText("Today");
                                } else {
                                    // Other days are shown through convertDate with the
                                    // "year_month_day" key, the same key showDate compares with.
                                    sentMessage.tv_sentTop_date.setText(CommonUtil.convertDate(split[0], "year_month_day"));
                                }
                            } else {
                                // if last message was of same date
                                sentMessage.tv_sentTop_date.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Clears a time and hides a date header that a recycled holder may still
                        // show.
                        sentMessage.tv_time.setText("");
                        sentMessage.tv_sentTop_date.setVisibility(View.GONE);
                    }
                    break;

                // Same steps as the sent text row, written into the received layout's message,
                // time and day-header views.
                case MESSAGE_RECEIVED:
                    ReceiveTextMessageHolder receivedMessage = (ReceiveTextMessageHolder) holder;
                    receivedMessage.tv_received_message.setText(message.getMessage());
                    receivedMessage.tv_time.setText(parseDateToddMMyyyy(message.getCreatedOn()));

                    if (CommonUtil.blankValidation(message.getCreatedOn())) {
                        messageTime = CommonUtil.serverTimeCalculation(message.getCreatedOn());
                        if (CommonUtil.blankValidation(messageTime) && messageTime.contains(" ")) {
                            String[] split = messageTime.split(" ");
                            receivedMessage.tv_time.setText(CommonUtil.convertTime(split[1], "format_24"));
                        }

                        if (message.getCreatedOn().contains(" ")) {
                            String[] split = message.getCreatedOn().split(" ");

                            if (showDate(position, split[0])) {
                                receivedMessage.tv_receiveTop_date.setVisibility(View.VISIBLE);
                                Date convertedDate = mSimpleDateFormat.parse(split[0]);

                                if (mTodayDate.compareTo(convertedDate) == 0) {
                                    receivedMessage.tv_receiveTop_date.setText("Today");
                                } else {
                                    receivedMessage.tv_receiveTop_date.setText(CommonUtil.convertDate(split[0], "year_month_day"));
                                }
                            } else {
                                // if last message was of same date
                                receivedMessage.tv_receiveTop_date.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        receivedMessage.tv_time.setText("");
                        receivedMessage.tv_receiveTop_date.setVisibility(View.GONE);
                    }
                    break;

                // The message body is the image source handed to Glide and is also the url
                // reported when the image is tapped.
                case IMAGE_SENT:

                    final ImageSentHolder imageSentHolder = (ImageSentHolder) holder;
                    Glide.with(mContext)
                            .load(message.getMessage())
                            .into(imageSentHolder.iv_send_image);
                    // Initial time label, overwritten below when serverTimeCalculation returns a
                    // value containing a space.
                    imageSentHolder.tv_sent_time.setText(parseDateToddMMyyyy(message.getCreatedOn()));

                    if (CommonUtil.blankValidation(message.getCreatedOn())) {
                        messageTime = CommonUtil.serverTimeCalculation(message.getCreatedOn());
                        if (CommonUtil.blankValidation(messageTime) && messageTime.contains(" ")) {
                            String[] split = messageTime.split(" ");
                            imageSentHolder.tv_sent_time.setText(CommonUtil.convertTime(split[1], "format_24"));
                        }

                        if (message.getCreatedOn().contains(" ")) {
                            String[] split = message.getCreatedOn().split(" ");

                            if (showDate(position, split[0])) {
                                imageSentHolder.tv_image_sentTopDate.setVisibility(View.VISIBLE);
                                Date convertedDate = mSimpleDateFormat.parse(split[0]);

                                if (mTodayDate.compareTo(convertedDate) == 0) {
                                    imageSentHolder.tv_image_sentTopDate.setText("Today");
                                } else {
                                    imageSentHolder.tv_image_sentTopDate.setText(CommonUtil.convertDate(split[0], "year_month_day"));
                                }
                            } else {
                                // if last message was of same date
                                imageSentHolder.tv_image_sentTopDate.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        imageSentHolder.tv_sent_time.setText("");
                        imageSentHolder.tv_image_sentTopDate.setVisibility(View.GONE);
                    }

                    // A new listener is set on every bind and replaces the one left from the
                    // holder's previous row. It captures this bind's position and message, so a
                    // tap reports those values even if the list shifts later without a rebind.
                    imageSentHolder.iv_send_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) mListener.onShowImage(position, message.getMessage());
                        }
                    });

                    break;

                // Mirrors the sent image case, using the received layout's image, time and header
                // views.
                case IMAGE_RECEIVED:
                    ImageReceivedHolder imageReceivedHolder = (ImageReceivedHolder) holder;
                    Glide.with(mContext)
                            .load(message.getMessage())
                            .into(imageReceivedHolder.iv_image_received);
                    imageReceivedHolder.tv_receive_time.setText(parseDateToddMMyyyy(message.getCreatedOn()));

                    if (CommonUtil.blankValidation(message.getCreatedOn())) {
                        messageTime = CommonUtil.serverTimeCalculation(message.getCreatedOn());
                        if (CommonUtil.blankValidation(messageTime) && messageTime.contains(" ")) {
                            String[] split = messageTime.split(" ");
                            imageReceivedHolder.tv_receive_time.setText(CommonUtil.convertTime(split[1], "format_24"));
                        }

                        if (message.getCreatedOn().contains(" ")) {
                            String[] split = message.getCreatedOn().split(" ");

                            if (showDate(position, split[0])) {
                                imageReceivedHolder.tv_image_receivedTopDate.setVisibility(View.VISIBLE);
                                Date convertedDate = mSimpleDateFormat.parse(split[0]);

                                if (mTodayDate.compareTo(convertedDate) == 0) {
                                    imageReceivedHolder.tv_image_receivedTopDate.setText("Today");
                                } else {
                                    imageReceivedHolder.tv_image_receivedTopDate.setText(CommonUtil.convertDate(split[0], "year_month_day"));
                                }
                            } else {
                                // if last message was of same date
                                imageReceivedHolder.tv_image_receivedTopDate.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        imageReceivedHolder.tv_receive_time.setText("");
                        imageReceivedHolder.tv_image_receivedTopDate.setVisibility(View.GONE);
                    }

                    // Taps report the same body string that Glide loaded, as in the sent image
                    // row.
                    imageReceivedHolder.iv_image_received.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) mListener.onShowImage(position, message.getMessage());
                        }
                    });

                    break;

                // Glide loads the row's preview from the message body, the same string later
                // passed to onPlayVideo.
                case VIDEO_SENT:

                    final VideoSentHolder videoSentHolder = (VideoSentHolder) holder;
                    Glide.with(mContext)
                            .load(message.getMessage())
                            .into(videoSentHolder.iv_send_video);
                    videoSentHolder.tv_sent_time.setText(parseDateToddMMyyyy(message.getCreatedOn()));

                    if (CommonUtil.blankValidation(message.getCreatedOn())) {
                        messageTime = CommonUtil.serverTimeCalculation(message.getCreatedOn());
                        if (CommonUtil.blankValidation(messageTime) && messageTime.contains(" ")) {
                            String[] split = messageTime.split(" ");
                            videoSentHolder.tv_sent_time.setText(CommonUtil.convertTime(split[1], "format_24"));
                        }

                        if (message.getCreatedOn().contains(" ")) {
                            String[] split = message.getCreatedOn().split(" ");

                            if (showDate(position, split[0])) {
                                videoSentHolder.tv_video_sentTopDate.setVisibility(View.VISIBLE);
                                Date convertedDate = mSimpleDateFormat.parse(split[0]);

                                if (mTodayDate.compareTo(convertedDate) == 0) {
                                    videoSentHolder.tv_video_sentTopDate.setText("Today");
                                } else {
                                    videoSentHolder.tv_video_sentTopDate.setText(CommonUtil.convertDate(split[0], "year_month_day"));
                                }
                            } else {
                                // if last message was of same date
                                videoSentHolder.tv_video_sentTopDate.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        videoSentHolder.tv_sent_time.setText("");
                        videoSentHolder.tv_video_sentTopDate.setVisibility(View.GONE);
                    }

                    // Video taps go to onPlayVideo rather than onShowImage, with the position and
                    // body captured at bind time.
                    videoSentHolder.iv_send_video.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null)
                                mListener.onPlayVideo(position, message.getMessage());
                        }
                    });

                    break;

                // Mirrors the sent video case, using the received layout's views.
                case VIDEO_RECEIVED:
                    VideoReceivedHolder videoReceivedHolder = (VideoReceivedHolder) holder;
                    Glide.with(mContext)
                            .load(message.getMessage())
                            .into(videoReceivedHolder.iv_video_received);
                    videoReceivedHolder.tv_receive_time.setText(parseDateToddMMyyyy(message.getCreatedOn()));

                    if (CommonUtil.blankValidation(message.getCreatedOn())) {
                        messageTime = CommonUtil.serverTimeCalculation(message.getCreatedOn());
                        if (CommonUtil.blankValidation(messageTime) && messageTime.contains(" ")) {
                            String[] split = messageTime.split(" ");
                            videoReceivedHolder.tv_receive_time.setText(CommonUtil.convertTime(split[1], "format_24"));
                        }

                        if (message.getCreatedOn().contains(" ")) {
                            String[] split = message.getCreatedOn().split(" ");

                            if (showDate(position, split[0])) {
                                videoReceivedHolder.tv_video_receivedTopDate.setVisibility(View.VISIBLE);
                                Date convertedDate = mSimpleDateFormat.parse(split[0]);

                                if (mTodayDate.compareTo(convertedDate) == 0) {
                                    videoReceivedHolder.tv_video_receivedTopDate.setText("Today");
                                } else {
                                    videoReceivedHolder.tv_video_receivedTopDate.setText(CommonUtil.convertDate(split[0], "year_month_day"));
                                }
                            } else {
                                // if last message was of same date
                                videoReceivedHolder.tv_video_receivedTopDate.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        videoReceivedHolder.tv_receive_time.setText("");
                        videoReceivedHolder.tv_video_receivedTopDate.setVisibility(View.GONE);
                    }

                    videoReceivedHolder.iv_video_received.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null)
                                mListener.onPlayVideo(position, message.getMessage());
                        }
                    });

                    break;
            }
        } catch (Exception e) {
            // Catches any failure in a row's bind, such as a ParseException from a day part or an
            // exception from a helper. The row keeps whatever the steps before the failure had
            // set.
            Log.e(TAG, "onBindViewHolder: " + e.getMessage(), e);
        }

    }

    /**
     * A null list counts as zero rows, so the adapter can exist before data arrives; RecyclerView
     * then never asks for a view type or a bind.
     */
    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Each holder looks up its views once at creation, so binding a recycled row only reassigns
     * text, images and listeners.
     */
    private class SentTextMessageHolder extends RecyclerView.ViewHolder {

        TextView tv_sent_message, tv_time, tv_sentTop_date;

        public SentTextMessageHolder(@NonNull View itemView) {
            super(itemView);

            tv_sent_message = itemView.findViewById(R.id.tv_sent_message);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_sentTop_date = itemView.findViewById(R.id.tv_sentTop_date);
        }
    }

    private class ReceiveTextMessageHolder extends RecyclerView.ViewHolder {

        TextView tv_received_message, tv_time, tv_receiveTop_date;

        public ReceiveTextMessageHolder(@NonNull View itemView) {
            super(itemView);

            tv_received_message = itemView.findViewById(R.id.tv_received_message);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_receiveTop_date = itemView.findViewById(R.id.tv_receiveTop_date);
        }
    }

    /**
     * Holds the sent image row's picture, time label and day header, which the IMAGE_SENT case
     * fills.
     */
    private class ImageSentHolder extends RecyclerView.ViewHolder {

        private ImageView iv_send_image;
        private ProgressBar progressBar;
        private TextView tv_sent_time, tv_image_sentTopDate;

        public ImageSentHolder(@NonNull View itemView) {
            super(itemView);

            iv_send_image = itemView.findViewById(R.id.iv_send_image);
            progressBar = itemView.findViewById(R.id.progressBar);
            tv_sent_time = itemView.findViewById(R.id.tv_sent_time);
            tv_image_sentTopDate = itemView.findViewById(R.id.tv_image_sentTopDate);
        }
    }

    /**
     * Holds the received image row's views, which the IMAGE_RECEIVED case fills.
     */
    private class ImageReceivedHolder extends RecyclerView.ViewHolder {

        private ImageView iv_image_received;
        private ProgressBar progressBar_imageReceived;
        private TextView tv_receive_time, tv_name, tv_image_receivedTopDate;

        public ImageReceivedHolder(@NonNull View itemView) {
            super(itemView);

            iv_image_received = itemView.findViewById(R.id.iv_image_received);
            progressBar_imageReceived = itemView.findViewById(R.id.progressBar_imageReceived);
            tv_receive_time = itemView.findViewById(R.id.tv_receive_time);
            tv_image_receivedTopDate = itemView.findViewById(R.id.tv_image_receivedTopDate);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Holds the sent video row's preview image, time label and day header, which the VIDEO_SENT
     * case fills.
     */
    private class VideoSentHolder extends RecyclerView.ViewHolder {

        private ImageView iv_send_video, iv_playIcon;
        private ProgressBar progressBar_videoSent;
        private TextView tv_sent_time, tv_video_sentTopDate;

        public VideoSentHolder(@NonNull View itemView) {
            super(itemView);

            iv_send_video = itemView.findViewById(R.id.iv_send_video);
            iv_playIcon = itemView.findViewById(R.id.iv_playIcon);
            progressBar_videoSent = itemView.findViewById(R.id.progressBar_videoSent);
            tv_sent_time = itemView.findViewById(R.id.tv_sent_time);
            tv_video_sentTopDate = itemView.findViewById(R.id.tv_video_sentTopDate);
        }
    }

    /**
     * Holds the received video row's views, which the VIDEO_RECEIVED case fills.
     */
    private class VideoReceivedHolder extends RecyclerView.ViewHolder {

        private ImageView iv_video_received, iv_playIcon;
        private ProgressBar progressBar_videoReceived;
        private TextView tv_receive_time, tv_name, tv_video_receivedTopDate;

        public VideoReceivedHolder(@NonNull View itemView) {
            super(itemView);

            iv_video_received = itemView.findViewById(R.id.iv_video_received);
            iv_playIcon = itemView.findViewById(R.id.iv_playIcon);
            progressBar_videoReceived = itemView.findViewById(R.id.progressBar_videoReceived);
            tv_receive_time = itemView.findViewById(R.id.tv_receive_time);
            tv_video_receivedTopDate = itemView.findViewById(R.id.tv_video_receivedTopDate);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" timestamp as "h:mm a": "09:30:00" gives "9:30 AM" and
     * "21:30:00" gives "9:30 PM". Fresh formatters on each call share no state between calls.
     */
    public String parseDateToddMMyyyy(String time) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat fmtOut = new SimpleDateFormat("h:mm a");
        String str = null;

        // An unparseable string prints the stack trace and returns null. A null argument makes
        // parse throw NullPointerException, which this catch does not cover, so it reaches the
        // caller's catch.
        try {
            str = fmtOut.format(fmt.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Callback for media taps. pos is the adapter position at bind time, and the string is the
     * message body that Glide loaded for that row.
     */
    public interface OnChatClicked {
        void onShowImage(int pos, String url);

        void onPlayVideo(int pos, String videoUrl);
    }

    /**
     * Returns true for the first row, and otherwise when the previous row's day part differs from
     * this one's. The previous day part is taken by splitting that row's raw createdOn at spaces.
     * Only adjacent rows are compared, so two same-day messages separated by a different day each
     * get a header.
     */
    private boolean showDate(int pos, String currentData) {
        if (pos == 0) {
            return true;
        } else {
            MessageClass lastMessage = mList.get(pos - 1);
            String[] split = lastMessage.getCreatedOn().split(" ");
            // Both days go through the same convertDate call with "year_month_day" and are
            // compared ignoring case, so they match whenever their converted forms match.
            if (CommonUtil.convertDate(currentData, "year_month_day").
                    equalsIgnoreCase(CommonUtil.convertDate(split[0], "year_month_day"))) {
                // previous message has the same date
                return false;
            } else {
                return true;
            }
        }
    }
}
