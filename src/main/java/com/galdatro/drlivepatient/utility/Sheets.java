/*
 * Shows three kinds of bottom-sheet style menus, each built as a full-screen dialog with a
 * transparent window whose inner panel slides up on open and slides down before the dialog is
 * dismissed. Each open method inflates its own layout, wires one shared click listener across the
 * backdrop and option views, and reports the chosen action through its own callback interface. The
 * only state kept between calls is the context passed to the constructor; each call creates a
 * fresh dialog and fresh animations.
 */
package com.galdatro.drlivepatient.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.response.Datum;

public class Sheets {

    private static final String TAG = Sheets.class.getSimpleName();
    /**
     * Used to create every dialog and to load the slide animations, so it must be a context that
     * can host a dialog.
     */
    private Context mContext;
    public Sheets(Context context){
        mContext=context;
    }

    /**
     * Callback for the chat options sheet, whose only action is leaving the group.
     */
    public interface onChatOptionClicked {
        void onLeaveGroup();
    }

    /**
     * Tapping the backdrop slides the panel out and then closes the dialog; tapping leave group
     * calls the listener only when it is non-null, and that branch starts no slide-out animation.
     */
    public void openChatOptionsSheet(final onChatOptionClicked listener) {
        // A theme without a title bar, a transparent window background and a MATCH_PARENT size
        // make the dialog cover the whole screen, so the parent layout acts as a tappable backdrop
        // around the panel.
        Dialog chatOptionsSheet = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar);
        chatOptionsSheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chatOptionsSheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // transparent
        chatOptionsSheet.setContentView(R.layout.layout_group_chat_options);
        chatOptionsSheet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        chatOptionsSheet.setCanceledOnTouchOutside(true);
        ConstraintLayout layout = chatOptionsSheet.findViewById(R.id.const_parentChatOptions);
        ConstraintLayout sheet_options = chatOptionsSheet.findViewById(R.id.const_chatSheet);
        TextView tvLeaveGroup = chatOptionsSheet.findViewById(R.id.tv_leaveGroup);
        Animation slideUp = AnimationUtils.loadAnimation(mContext,R.anim.slide_up);
        // Final so the click listener can start it; dismissing in its end callback lets the panel
        // visibly slide away before the dialog disappears.
        final Animation slideOut = AnimationUtils.loadAnimation(mContext,R.anim.slide_bottom);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                chatOptionsSheet.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves every wired view and branches on the clicked view's id.
                switch (v.getId()){
                    case R.id.const_parentChatOptions:
                        sheet_options.startAnimation(slideOut);
                        break;
                    case R.id.tv_leaveGroup:
                        if (listener!=null){
                            listener.onLeaveGroup();
                        }
                        break;
                }
            }
        };

        layout.setOnClickListener(onClickListener);
        tvLeaveGroup.setOnClickListener(onClickListener);
        // Started before show so the panel enters with the slide-up animation as soon as the
        // dialog appears.
        sheet_options.startAnimation(slideUp);
        chatOptionsSheet.show();
    }

    /**
     * Callback that receives "send_photo" or "send_video" depending on the tapped option.
     */
    public interface OnSendOptionsClicked {
        void onSendOptionClick(String option);
    }
    public void openChooserSheet(final OnSendOptionsClicked listener) {
        Dialog optionsSheet = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar);
        optionsSheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        optionsSheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // transparent
        optionsSheet.setContentView(R.layout.layout_chooser_chat);

        optionsSheet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        optionsSheet.setCanceledOnTouchOutside(true);
        ConstraintLayout layout = optionsSheet.findViewById(R.id.const_parentOptionsSheet);
        ConstraintLayout sheet_options = optionsSheet.findViewById(R.id.const_optionsSheet);
        TextView tvSendPhoto = optionsSheet.findViewById(R.id.tv_sendPhoto);
        TextView tvSendVideo = optionsSheet.findViewById(R.id.tv_sendVideo);

        Animation slideUp = AnimationUtils.loadAnimation(mContext,R.anim.slide_up);
        final Animation slideOut = AnimationUtils.loadAnimation(mContext,R.anim.slide_bottom);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                optionsSheet.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.const_parentOptionsSheet:
                        sheet_options.startAnimation(slideOut);
                        break;
                    case R.id.tv_sendPhoto:
                        // With a null listener, tapping an option neither reports it nor closes
                        // the sheet; only the backdrop still closes it.
                        if (listener!=null){
                             listener.onSendOptionClick("send_photo");
                            sheet_options.startAnimation(slideOut);
                        }
                        break;
                    case R.id.tv_sendVideo:
                        if (listener!=null){
                            listener.onSendOptionClick("send_video");
                            sheet_options.startAnimation(slideOut);
                        }
                        break;
                }
            }
        };
        layout.setOnClickListener(onClickListener);
        tvSendPhoto.setOnClickListener(onClickListener);
        tvSendVideo.setOnClickListener(onClickListener);
        sheet_options.startAnimation(slideUp);
        optionsSheet.show();
    }

   /**
    * The datum and position are passed through unchanged from openPostOptionsSheet, so the caller
    * can tell which item the chosen label applies to.
    */
   public interface OnPostOptionsClicked{
        void onPostOptionsClicked(String optionClicked, Datum datum, int position);
    }
    /**
     * The popupType string decides which of the report, edit and delete options stay visible; it
     * must not be null because equalsIgnoreCase is called on it.
     */
    public void openPostOptionsSheet(String popupType,final OnPostOptionsClicked listener, final Datum datum, final int position) {
        Dialog optionsSheet = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar);
        optionsSheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        optionsSheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // transparent
        optionsSheet.setContentView(R.layout.layout_bottom_options);
        optionsSheet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        optionsSheet.setCanceledOnTouchOutside(true);
        ConstraintLayout layout = optionsSheet.findViewById(R.id.const_parentPostOptions);
        ConstraintLayout sheet_options = optionsSheet.findViewById(R.id.const_postOptionsSheet);
        ImageView ivCloseSheet = optionsSheet.findViewById(R.id.iv_close);
        TextView tvReportPost = optionsSheet.findViewById(R.id.tv_reportPost);
        TextView tvEditPost = optionsSheet.findViewById(R.id.tv_EditPost);
        TextView tvDeletePost = optionsSheet.findViewById(R.id.tv_deletePost);

        Animation slideUp = AnimationUtils.loadAnimation(mContext,R.anim.slide_up);
        final Animation slideOut = AnimationUtils.loadAnimation(mContext,R.anim.slide_bottom);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                optionsSheet.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    // The backdrop and the close icon do nothing inside the switch; they rely on
                    // the slide-out that runs after it.
                    case R.id.const_parentPostOptions:
                        break;
                    case R.id.iv_close:
                        break;
                    case R.id.tv_deletePost:
                        if (listener!=null){
                            // The label passed here is the fixed text "Delete Post", not a
                            // resource string, so listeners must compare against these exact
                            // literals.
                            listener.onPostOptionsClicked("Delete Post",datum,position);

                        }
                        break;
                    case R.id.tv_reportPost:
                        if (listener!=null){
                            listener.onPostOptionsClicked("Report Post",datum,position);
                        }
                        break;
                    case R.id.tv_EditPost:
                        if (listener!=null){
                            listener.onPostOptionsClicked("Edit Post",datum,position);
                        }
                        break;
                }
                // Runs after every click, so each handled tap closes the sheet, and for options
                // only after the listener has been called.
                sheet_options.startAnimation(slideOut);
            }
        };

        layout.setOnClickListener(onClickListener);
        tvReportPost.setOnClickListener(onClickListener);
        tvEditPost.setOnClickListener(onClickListener);
        tvDeletePost.setOnClickListener(onClickListener);
        ivCloseSheet.setOnClickListener(onClickListener);
       // Example: "delete_popup" leaves only delete visible, "edti_delete_popup" leaves edit and
       // delete, and "report_popup" leaves only report; any other value keeps all three.
       if (popupType.equalsIgnoreCase("delete_popup")){
           tvReportPost.setVisibility(View.GONE);
           tvEditPost.setVisibility(View.GONE);

       }else if (popupType.equalsIgnoreCase("edti_delete_popup")){
           tvReportPost.setVisibility(View.GONE);
       }else if (popupType.equalsIgnoreCase("report_popup")){
           tvEditPost.setVisibility(View.GONE);
           tvDeletePost.setVisibility(View.GONE);
       }
        sheet_options.startAnimation(slideUp);
        optionsSheet.show();
    }
}
