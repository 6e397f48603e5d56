/*
 * Shows a chat history in a RecyclerView, one row per ChatListResponse.Doctorchathistory entry,
 * with separate layouts for text, image and video messages depending on whether the sender id
 * matches the stored user_id. getItemViewType picks a row code, onCreateViewHolder inflates the
 * layout and holder for that code, and onBindViewHolder fills the holder with the message body, a
 * time label and an optional date header. showDate decides the header by comparing each row's date
 * with the row above it. The header reads Today when the date equals mTodayDate, which is fixed in
 * the constructor. Taps on image and video thumbnails go to the OnChatClicked listener.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.ChatListResponse;
import com.galdatro.drlivepatient.utility.CommonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type, so every holder arrives as a plain
 * RecyclerView.ViewHolder and onBindViewHolder casts it by view type; the codes returned by
 * getItemViewType, the holders built in onCreateViewHolder and the casts in onBindViewHolder must
 * stay in step.
 */
public class ChatListDataAdapter extends RecyclerView.Adapter {

    private static final String TAG = "ChatAdapter";
    /**
     * Kept as passed in, not copied, so the caller's later changes show once it notifies the
     * adapter; rows are read by position, and showDate also reads the entry at position - 1.
     */
    private List<ChatListResponse.Doctorchathistory> mList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Day-only pattern shared by the constructor and onBindViewHolder; parsing with it yields
     * midnight of that day in the default time zone.
     */
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Midnight of the day the adapter was built, so the Today label refers to that day for as long
     * as this adapter instance is used.
     */
    private Date mTodayDate;
    /**
     * May be null; every click handler checks it before calling.
     */
    private OnChatClicked mListener;

    /**
     * Row codes returned by getItemViewType; RecyclerView keeps a separate recycling pool per
     * code, so a holder made for one code is only rebound to rows with the same code.
     */
    public static final int MESSAGE_SENT = 1;
    public static final int MESSAGE_RECEIVED = 2;
    public static final int IMAGE_SENT = 3;
    public static final int IMAGE_RECEIVED = 4;
    public static final int VIDEO_SENT = 5;
    public static final int VIDEO_RECEIVED = 6;
    public static final int FILE_SENT = 7;
    public static final int FILE_RECEIVED = 8;

    /**
     * The inflater is used for every row layout and the context for preferences and Glide; the
     * list and listener are stored by reference.
     */
    public ChatListDataAdapter(Context context, LayoutInflater layoutInflater, List<ChatListResponse.Doctorchathistory> chatList, OnChatClicked listener) {
        mContext = context;
        mLayoutInflater = layoutInflater;
        mListener = listener;

        mList = chatList;

        // Formatting the current time as yyyy-MM-dd and parsing it back drops hours, minutes and
        // seconds, leaving midnight, so it compares equal to any message date parsed with the same
        // pattern on the same day.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = new Date();
        String today = mSimpleDateFormat.format(currentDate.getTime());
        try {
            mTodayDate = mSimpleDateFormat.parse(today);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        ChatListResponse.Doctorchathistory message = mList.get(position);

        try {
            // The signed-in user's id is read from SharedPreferenceWriter on each call; a message
            // counts as sent when its sender id equals this id ignoring case, and as received
            // otherwise.
            String senderId = SharedPreferenceWriter.getInstance(mContext).getString("user_id");

            if (senderId.equalsIgnoreCase(message.getSenderId())) {
                // The type is matched ignoring case, so Image and IMAGE both give an image row;
                // any type other than image, video or text falls through to -1.
                if(message.getType().equalsIgnoreCase("image")){
                    return IMAGE_SENT;
                } else if(message.getType().equalsIgnoreCase("video")){
                    return VIDEO_SENT;
                } else if(message.getType().equalsIgnoreCase("text")){
                    return MESSAGE_SENT;
                }
            } else {
                if(message.getType().equalsIgnoreCase("image")){
                    return IMAGE_RECEIVED;
                } else if(message.getType().equalsIgnoreCase("video")){
                    return VIDEO_RECEIVED;
                } else if(message.getType().equalsIgnoreCase("text")){
                    return MESSAGE_RECEIVED;
                }
            }
        } catch (Exception e) {
            // A null stored id, sender id or type throws inside the try; the exception is logged
            // here and the row also gets -1.
            Log.e(TAG, "getItemViewType: " + e.getMessage(), e);
        }

        // -1 is not one of the row codes, so onCreateViewHolder gives it an empty placeholder
        // holder and onBindViewHolder returns without touching it.
        return  -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        Log.d(TAG, "onCreateViewHolder: ViewTYpe = "+viewType);
        switch (viewType) {
            case MESSAGE_SENT:
                view = mLayoutInflater.inflate(R.layout.item_message_sent, parent, false);
                return new SentTextMessageHolder(view);
            case MESSAGE_RECEIVED:
                view = mLayoutInflater.inflate(R.layout.item_message_received, parent, false);
                return new ReceiveTextMessageHolder(view);
            case IMAGE_SENT:
                view = mLayoutInflater.inflate(R.layout.item_image_sent, parent, false);
                return new ImageSentHolder(view);
            case IMAGE_RECEIVED:
                view = mLayoutInflater.inflate(R.layout.item_image_received, parent, false);
                return new ImageReceivedHolder(view);
            case VIDEO_SENT:
                view = mLayoutInflater.inflate(R.layout.item_video_sent, parent, false);
                return new VideoSentHolder(view);
            case VIDEO_RECEIVED:
                view = mLayoutInflater.inflate(R.layout.item_video_recived, parent, false);
                return new VideoReceivedHolder(view);
            default:
                // Fallback for -1 or any code without a case: an anonymous holder wrapping a blank
                // View, so such a row still has a holder but shows no content.
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ChatListResponse.Doctorchathistory message = mList.get(position);

        try {

            // Switches on the holder's own view type, which RecyclerView set from getItemViewType
            // when the holder was created, so each cast below matches the class onCreateViewHolder
            // returned for that code.
            switch (holder.getItemViewType()) {

                case MESSAGE_SENT:
                    final SentTextMessageHolder viewHolder = (SentTextMessageHolder) holder;

                    // The message text is shown as is; the time label first gets the 12-hour form
                    // from parseDateToddMMyyyy, which may be replaced further down, and is empty
                    // if createdOn does not parse because setText then receives null.
                    viewHolder.tv_sent_message.setText(message.getMessage());
                    viewHolder.tv_time.setText(parseDateToddMMyyyy(message.getCreatedOn()));
                    // Hidden first because holders are reused: a holder that showed a header for
                    // an earlier row would otherwise keep showing it.
                    viewHolder.tv_sentTop_date.setVisibility(View.GONE);

                    // The time is recomputed and the header considered only when
                    // CommonUtil.blankValidation accepts createdOn; otherwise the time label is
                    // cleared and the header stays hidden.
                    if (CommonUtil.blankValidation(message.getCreatedOn())) {

                        String strTime = CommonUtil.serverTimeCalculation(message.getCreatedOn());

                        // The serverTimeCalculation result is used only if it contains a space;
                        // its second space-separated token goes to convertTime with format_24, and
                        // that result overwrites the label set above.
                        if (CommonUtil.blankValidation(strTime) && strTime.contains(" ")) {
                            String[] arrayTime = strTime.split(" ");
                            viewHolder.tv_time.setText(CommonUtil.convertTime(arrayTime[1], "format_24"));
                        }

                        // The date part is the text before the first space of createdOn; a value
                        // with no space leaves the header hidden.
                        if (message.getCreatedOn().contains(" ")) {
                            String[] array = message.getCreatedOn().split(" ");
                            // showDate compares this row's date with the previous row's, so a
                            // header appears on the first row and then only where the day changes.
                            if (showDate(position, array[0])) {
                                viewHolder.tv_sentTop_date.setVisibility(View.VISIBLE);

                                // Parsed with the same day-only pattern as mTodayDate, so both are
                                // midnight and compareTo returns 0 exactly on the same calendar
                                // day.
                                Date messageDate = mSimpleDateFormat.parse(array[0]);

                                if(mTodayDate.compareTo(messageDate) == 0) {
                                    viewHolder.tv_sentTop_date.setText("Today");
                                } else {
                                    // Other days show CommonUtil.convertDate with year_month_day,
                                    // the same conversion showDate uses for its comparison.
                                    viewHolder.tv_sentTop_date.setText(CommonUtil.convertDate(array[0], "year_month_day"));
                                }
                            } else {
                                viewHolder.tv_sentTop_date.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Without a usable createdOn the time label is emptied, replacing whatever
                        // parseDateToddMMyyyy produced.
                        viewHolder.tv_time.setText("");
                    }
                    break;

                case MESSAGE_RECEIVED:
                    // Received text rows repeat the sent-text steps for time and header on the
                    // received layout's views.
                    final ReceiveTextMessageHolder viewHolder1 = (ReceiveTextMessageHolder) holder;

                    viewHolder1.tv_received_message.setText(message.getMessage());
                    viewHolder1.tv_time.setText(parseDateToddMMyyyy(message.getCreatedOn()));
                    viewHolder1.tv_receiveTop_date.setVisibility(View.GONE);

                    if (CommonUtil.blankValidation(message.getCreatedOn())) {

                        String strTime = CommonUtil.serverTimeCalculation(message.getCreatedOn());

                        if (CommonUtil.blankValidation(strTime) && strTime.contains(" ")) {
                            String[] arrayTime = strTime.split(" ");
                            viewHolder1.tv_time.setText(CommonUtil.convertTime(arrayTime[1], "format_24"));
                        }

                        if (message.getCreatedOn().contains(" ")) {
                            String[] array = message.getCreatedOn().split(" ");
                            if (showDate(position, array[0])) {
                                viewHolder1.tv_receiveTop_date.setVisibility(View.VISIBLE);

                                Date messageDate = mSimpleDateFormat.parse(array[0]);

                                if(mTodayDate.compareTo(messageDate) == 0) {
                                    viewHolder1.tv_receiveTop_date.setText("Today");
                                } else {
                                    viewHolder1.tv_receiveTop_date.setText(CommonUtil.convertDate(array[0], "year_month_day"));
                                }
                            } else {
                                viewHolder1.tv_receiveTop_date.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        viewHolder1.tv_time.setText("");
                    }
                    break;

                case IMAGE_SENT:
                    final ImageSentHolder viewHolder2 = (ImageSentHolder) holder;

                    // For image rows the message field holds what Glide loads into the thumbnail;
                    // the time and header steps below match the text rows.
                    Glide.with(mContext).load(message.getMessage()).into(viewHolder2.iv_send_image);
                    viewHolder2.tv_sent_time.setText(parseDateToddMMyyyy(message.getCreatedOn()));
                    viewHolder2.tv_image_sentTopDate.setVisibility(View.GONE);

                    if (CommonUtil.blankValidation(message.getCreatedOn())) {

                        String strTime = CommonUtil.serverTimeCalculation(message.getCreatedOn());

                        if (CommonUtil.blankValidation(strTime) && strTime.contains(" ")) {
                            String[] arrayTime = strTime.split(" ");
                            viewHolder2.tv_sent_time.setText(CommonUtil.convertTime(arrayTime[1], "format_24"));
                        }

                        if (message.getCreatedOn().contains(" ")) {
                            String[] array = message.getCreatedOn().split(" ");
                            if (showDate(position, array[0])) {
                                viewHolder2.tv_image_sentTopDate.setVisibility(View.VISIBLE);

                                Date messageDate = mSimpleDateFormat.parse(array[0]);

                                if(mTodayDate.compareTo(messageDate) == 0) {
                                    viewHolder2.tv_image_sentTopDate.setText("Today");
                                } else {
                                    viewHolder2.tv_image_sentTopDate.setText(CommonUtil.convertDate(array[0], "year_month_day"));
                                }
                            } else {
                                viewHolder2.tv_image_sentTopDate.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        viewHolder2.tv_sent_time.setText("");
                    }

                    // A new listener is set on every bind so a reused holder reports the message
                    // now bound; position and message are captured as they were at bind time, and
                    // the listener receives the same value Glide loaded.
                    viewHolder2.iv_send_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mListener != null) {
                                mListener.onShowImage(position, message.getMessage());
                            }
                        }
                    });
                    break;

                case IMAGE_RECEIVED:
                    // Received images repeat the sent-image loading, time, header and click steps
                    // on the received layout's views.
                    final ImageReceivedHolder viewHolder3 = (ImageReceivedHolder) holder;

                    Glide.with(mContext).load(message.getMessage()).into(viewHolder3.iv_image_received);
                    viewHolder3.tv_receive_time.setText(parseDateToddMMyyyy(message.getCreatedOn()));
                    viewHolder3.tv_image_receivedTopDate.setVisibility(View.GONE);

                    if (CommonUtil.blankValidation(message.getCreatedOn())) {

                        String strTime = CommonUtil.serverTimeCalculation(message.getCreatedOn());

                        if (CommonUtil.blankValidation(strTime) && strTime.contains(" ")) {
                            String[] arrayTime = strTime.split(" ");
                            viewHolder3.tv_receive_time.setText(CommonUtil.convertTime(arrayTime[1], "format_24"));
                        }

                        if (message.getCreatedOn().contains(" ")) {
                            String[] array = message.getCreatedOn().split(" ");
                            if (showDate(position, array[0])) {
                                viewHolder3.tv_image_receivedTopDate.setVisibility(View.VISIBLE);

                                Date messageDate = mSimpleDateFormat.parse(array[0]);

                                if(mTodayDate.compareTo(messageDate) == 0) {
                                    viewHolder3.tv_image_receivedTopDate.setText("Today");
                                } else {
                                    viewHolder3.tv_image_receivedTopDate.setText(CommonUtil.convertDate(array[0], "year_month_day"));
                                }
                            } else {
                                viewHolder3.tv_image_receivedTopDate.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        viewHolder3.tv_receive_time.setText("");
                    }

                    viewHolder3.iv_image_received.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mListener != null) {
                                mListener.onShowImage(position, message.getMessage());
                            }
                        }
                    });
                    break;

                case VIDEO_SENT:
                    final VideoSentHolder viewHolder4 = (VideoSentHolder) holder;

                    // Video rows also load the message value through Glide as a still thumbnail; a
                    // tap reports it through onPlayVideo instead of onShowImage.
                    Glide.with(mContext).load(message.getMessage()).into(viewHolder4.iv_send_video);
                    viewHolder4.tv_sent_time.setText(parseDateToddMMyyyy(message.getCreatedOn()));
                    viewHolder4.tv_video_sentTopDate.setVisibility(View.GONE);

                    if (CommonUtil.blankValidation(message.getCreatedOn())) {

                        String strTime = CommonUtil.serverTimeCalculation(message.getCreatedOn());

                        if (CommonUtil.blankValidation(strTime) && strTime.contains(" ")) {
                            String[] arrayTime = strTime.split(" ");
                            viewHolder4.tv_sent_time.setText(CommonUtil.convertTime(arrayTime[1], "format_24"));
                        }

                        if (message.getCreatedOn().contains(" ")) {
                            String[] array = message.getCreatedOn().split(" ");
                            if (showDate(position, array[0])) {
                                viewHolder4.tv_video_sentTopDate.setVisibility(View.VISIBLE);

                                Date messageDate = mSimpleDateFormat.parse(array[0]);

                                if(mTodayDate.compareTo(messageDate) == 0) {
                                    viewHolder4.tv_video_sentTopDate.setText("Today");
                                } else {
                                    viewHolder4.tv_video_sentTopDate.setText(CommonUtil.convertDate(array[0], "year_month_day"));
                                }
                            } else {
                                viewHolder4.tv_video_sentTopDate.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        viewHolder4.tv_sent_time.setText("");
                    }

                    // Passes the video's message value to the listener for playback, with the
                    // position captured at bind time.
                    viewHolder4.iv_send_video.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mListener != null) {
                                mListener.onPlayVideo(position, message.getMessage());
                            }
                        }
                    });
                    break;

                case VIDEO_RECEIVED:
                    // Received videos repeat the sent-video steps on the received layout's views.
                    final VideoReceivedHolder viewHolder5 = (VideoReceivedHolder) holder;

                    Glide.with(mContext).load(message.getMessage()).into(viewHolder5.iv_video_received);
                    viewHolder5.tv_receive_time.setText(parseDateToddMMyyyy(message.getCreatedOn()));
                    viewHolder5.tv_video_receivedTopDate.setVisibility(View.GONE);

                    if (CommonUtil.blankValidation(message.getCreatedOn())) {

                        String strTime = CommonUtil.serverTimeCalculation(message.getCreatedOn());

                        if (CommonUtil.blankValidation(strTime) && strTime.contains(" ")) {
                            String[] arrayTime = strTime.split(" ");
                            viewHolder5.tv_receive_time.setText(CommonUtil.convertTime(arrayTime[1], "format_24"));
                        }

                        if (message.getCreatedOn().contains(" ")) {
                            String[] array = message.getCreatedOn().split(" ");
                            if (showDate(position, array[0])) {
                                viewHolder5.tv_video_receivedTopDate.setVisibility(View.VISIBLE);

                                Date messageDate = mSimpleDateFormat.parse(array[0]);

                                if(mTodayDate.compareTo(messageDate) == 0) {
                                    viewHolder5.tv_video_receivedTopDate.setText("Today");
                                } else {
                                    viewHolder5.tv_video_receivedTopDate.setText(CommonUtil.convertDate(array[0], "year_month_day"));
                                }
                            } else {
                                viewHolder5.tv_video_receivedTopDate.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        viewHolder5.tv_receive_time.setText("");
                    }

                    viewHolder5.iv_video_received.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mListener != null) {
                                mListener.onPlayVideo(position, message.getMessage());
                            }
                        }
                    });
                    break;

                default:
                    // Only the placeholder holder for code -1 reaches here, and it has no views to
                    // fill.
                    return;
            }
        } catch (Exception e) {
            // Any exception while binding, such as a failed date parse or a null field, is logged
            // and the row keeps whatever was set before it.
            Log.e(TAG, "onBindViewHolder: "+e.getMessage(), e );
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return (mList != null) ? mList.size() : 0;
    }

    /**
     * Each holder looks up its views once when created, so binding only sets values on them.
     */
    private class SentTextMessageHolder extends RecyclerView.ViewHolder {
        TextView tv_sent_message, tv_time, tv_sentTop_date;

        public SentTextMessageHolder(View itemView) {
            super(itemView);

            tv_sent_message = itemView.findViewById(R.id.tv_sent_message);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_sentTop_date = itemView.findViewById(R.id.tv_sentTop_date);
        }
    }

    /**
     * Holds the views of a received text row: message text, time label and date header.
     */
    private class ReceiveTextMessageHolder extends RecyclerView.ViewHolder {
        TextView tv_received_message, tv_time, tv_receiveTop_date;

        public ReceiveTextMessageHolder(View itemView) {
            super(itemView);

            tv_received_message = itemView.findViewById(R.id.tv_received_message);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_receiveTop_date = itemView.findViewById(R.id.tv_receiveTop_date);
        }
    }

    /**
     * Holds the views of a sent image row, including the thumbnail that receives clicks and the
     * date header.
     */
    private class ImageSentHolder extends RecyclerView.ViewHolder {
        private ImageView iv_send_image;
        private ProgressBar progressBar;
        private TextView tv_sent_time, tv_image_sentTopDate;

        public ImageSentHolder(View itemView) {
            super(itemView);

            iv_send_image = itemView.findViewById(R.id.iv_send_image);
            progressBar = itemView.findViewById(R.id.progressBar);
            tv_sent_time = itemView.findViewById(R.id.tv_sent_time);
            tv_image_sentTopDate = itemView.findViewById(R.id.tv_image_sentTopDate);
        }
    }

    /**
     * Holds the views of a received image row, including the thumbnail that receives clicks.
     */
    private class ImageReceivedHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image_received;
        private ProgressBar progressBar_imageReceived;
        private TextView tv_receive_time, tv_name, tv_image_receivedTopDate;

        public ImageReceivedHolder(View itemView) {
            super(itemView);

            iv_image_received = itemView.findViewById(R.id.iv_image_received);
            progressBar_imageReceived = itemView.findViewById(R.id.progressBar_imageReceived);
            tv_receive_time = itemView.findViewById(R.id.tv_receive_time);
            tv_image_receivedTopDate = itemView.findViewById(R.id.tv_image_receivedTopDate);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Holds the views of a sent video row; iv_send_video receives both the Glide thumbnail and the
     * click.
     */
    private class VideoSentHolder extends RecyclerView.ViewHolder {
        private ImageView iv_send_video, iv_playIcon;
        private ProgressBar progressBar_videoSent;
        private TextView tv_sent_time, tv_video_sentTopDate;

        public VideoSentHolder(View itemView) {
            super(itemView);

            iv_send_video = itemView.findViewById(R.id.iv_send_video);
            iv_playIcon = itemView.findViewById(R.id.iv_playIcon);
            progressBar_videoSent = itemView.findViewById(R.id.progressBar_videoSent);
            tv_sent_time = itemView.findViewById(R.id.tv_sent_time);
            tv_video_sentTopDate = itemView.findViewById(R.id.tv_video_sentTopDate);
        }
    }

    /**
     * Holds the views of a received video row; iv_video_received receives both the Glide thumbnail
     * and the click.
     */
    private class VideoReceivedHolder extends RecyclerView.ViewHolder {
        private ImageView iv_video_received, iv_playIcon;
        private ProgressBar progressBar_videoReceived;
        private TextView tv_receive_time, tv_name, tv_video_receivedTopDate;

        public VideoReceivedHolder(View itemView) {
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
     * Turns a server timestamp into a 12-hour clock string, for example a value whose time part is
     * 14:05:00 becomes 2:05 PM in an English locale. Both patterns use the default locale and time
     * zone. Input not in yyyy-MM-dd HH:mm:ss form, or null, is caught and null is returned.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "h:mm a";
        // Both formatters are created on every call, so the method keeps no state between rows.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Returns true when row pos starts a new day: for row 0 it always does, and otherwise when
     * this row's date and the previous row's date differ after both go through
     * CommonUtil.convertDate with year_month_day, compared ignoring case. Two messages from the
     * same day at 09:00 and 18:00 give equal strings, so the second row gets no header.
     */
    private boolean showDate(int pos, String currentMessageDate) {
        // If this is the first item in the list, return true
        if (pos == 0) return true;

        // The previous row's date is the text before its first space; a createdOn without a space
        // is used whole.
        String strDate = mList.get(pos - 1).getCreatedOn();
        String[] array = strDate.split(" ");
        // prevDate holds the current message's converted date, and previousMessageDate holds the
        // converted date of the row above.
        String prevDate = CommonUtil.convertDate(currentMessageDate, "year_month_day");
        String previousMessageDate = CommonUtil.convertDate(array[0], "year_month_day");

        return !prevDate.equalsIgnoreCase(previousMessageDate);
    }

    /**
     * Callbacks for taps on media rows; both receive the position captured at bind time and the
     * message's getMessage() value.
     */
    public interface OnChatClicked {
        void onShowImage(int position, String imageURL);

        void onPlayVideo(int position, String video);
    }
}
