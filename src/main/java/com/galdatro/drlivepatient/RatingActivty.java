/*
 * Shows or collects the user's rating for a booking whose id and existing rating arrive as intent
 * extras. A "rate" extra of "0" means the booking is not rated yet: the bar is editable and the
 * comment box and submit button are shown. Any other value shows a read-only bar set to that
 * value. The image beside the bar switches between two drawables as the rating changes. Submitting
 * first checks for a non-zero rating, then posts the rating with the saved token and language
 * through Retrofit, and opens MyBookingsActivty when the reply's status is "SUCCESS".
 */
package com.galdatro.drlivepatient;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.response.MyPlanResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingActivty extends AppCompatActivity {
    @BindView(R.id.rate_bars) RatingBar rate_bars;
    @BindView(R.id.et_comments) EditText et_comments;
    @BindView(R.id.tv_verify) TextView tv_verify;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.lt_anim) LottieAnimationView lt_anim;
    @BindView(R.id.img_rating) ImageView img_rating ;


    public static final String TAG = "RatingActivity";
    @BindView(R.id.img_back) ImageView img_back ;


    /**
     * rate_barss holds the raw "rate" extra, while rate_bar holds the bar's value from before the
     * extra is applied.
     */
    String rate_bar = "",rate_barss="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        ButterKnife.bind(this);

        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // This is an exact string match, so only "0" unlocks rating. For example, "0.0" takes the
        // read-only branch with the comment box hidden and the bar disabled.
        if(getIntent().getStringExtra("rate").equals("0")){
            tv_verify.setVisibility(View.VISIBLE);
            et_comments.setVisibility(View.VISIBLE);
            rate_bars.setEnabled(true);

        }else {
            tv_verify.setVisibility(View.GONE);
            et_comments.setVisibility(View.GONE);
            rate_bars.setEnabled(false);
        }

        // This is read before setRating, so it holds the bar's initial value from the layout
        // rather than the extra.
        rate_bar =String.valueOf(rate_bars.getRating());

        rate_barss = getIntent().getStringExtra("rate");
        Log.d(TAG, "onCreate: rate = "+rate_barss);
        // Float.parseFloat accepts both "4" and "4.0" and sets 4 stars. The listener is attached
        // only afterwards, so this initial value does not trigger it.
        rate_bars.setRating(Float.parseFloat(rate_barss));
        // rateEmoji compares strings exactly. An extra of "4.0" loads the second drawable, but "4"
        // matches no case and leaves the image unchanged.
        if(rate_barss != null  && !rate_barss.equalsIgnoreCase("")){
            rateEmoji(rate_barss);
        }
        // Ratings at or below 1, and exactly 2 or 3, load the first drawable; exactly 4 or 5 load
        // the second. A fractional value such as 3.5 matches no branch and keeps the current
        // image.
        rate_bars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if(rating <= 1){
                    Glide.with(RatingActivty.this).load(R.drawable.aa).into(img_rating);

                }else if(rating == 2){
                    Glide.with(RatingActivty.this).load(R.drawable.aa).into(img_rating);
                }else if(rating == 3){
                    Glide.with(RatingActivty.this).load(R.drawable.aa).into(img_rating);
                }else if(rating == 4){
                    Glide.with(RatingActivty.this).load(R.drawable.bb).into(img_rating);
                }else if(rating == 5){
                    Glide.with(RatingActivty.this).load(R.drawable.bb).into(img_rating);
                }
            }
        });

        img_back.setOnClickListener(view -> onBackPressed());

        tv_name.setText(getIntent().getStringExtra("name"));
        // The submit button is visible only in the unrated case, so this path runs only when
        // "rate" was "0".
        tv_verify.setOnClickListener(view -> {
            Log.d(TAG, "onCreate: rating ="+rate_bars.getRating());

            if(validation()){
                getRating();
            }
        });

    }


    /**
     * Rejects a bar left at 0.0 with a toast. Any positive value, for example 0.5, passes.
     */
    private boolean validation(){
        if (String.valueOf(rate_bars.getRating()) != null  && rate_bars.getRating() == 0.0){
            Toast.makeText(this, "Please give a rating!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Matches only the exact texts "1.0" to "5.0". It uses the same two drawables as the bar
     * listener, resized to 200 by 200.
     */
    private void rateEmoji(String rate_bar){
        if(rate_bar.equals("1.0")){
            Glide.with(this).load(R.drawable.aa).apply(new RequestOptions().override(200,200)).into(img_rating);

        }else if(rate_bar.equals("2.0")){
            Glide.with(this).load(R.drawable.aa).apply(new RequestOptions().override(200,200)).into(img_rating);
        }else if(rate_bar.equals("3.0")){
            Glide.with(this).load(R.drawable.aa).apply(new RequestOptions().override(200,200)).into(img_rating);
        }else if(rate_bar.equals("4.0")){
            Glide.with(this).load(R.drawable.bb).apply(new RequestOptions().override(200,200)).into(img_rating);
        }else if(rate_bar.equals("5.0")){
            Glide.with(this).load(R.drawable.bb).apply(new RequestOptions().override(200,200)).into(img_rating);
        }



    }
    /**
     * Sends the booking "id" extra, the comment text (which may be empty) and the rating as text
     * such as "4.0", using the token and language saved in SharedPreferenceWriter. When there is
     * no connection, nothing is sent and no message is shown.
     */
    private void getRating(){
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");


        if(new InternetCheck(this).isConnect()){
            DialogPopup dialog = new DialogPopup(this);
            // The loading dialog is dismissed on every result path below, including HTTP errors
            // and onFailure.
            dialog.showLoadingDialog(this, "");
            RetrofitInit.getConnect().createConnection().getRating(token,
                    language,
                    getIntent().getStringExtra("id"),
                    et_comments.getText().toString(),String.valueOf(rate_bars.getRating()))
                    .enqueue(new Callback<MyPlanResponse>() {
                        @Override
                        public void onResponse(Call<MyPlanResponse> call, Response<MyPlanResponse> response) {
                            if(response.isSuccessful()){
                                dialog.dismissLoadingDialog();
                                MyPlanResponse p =  response.body();
                                Log.d("resposne",p.toString());

                                // Status matching is case-sensitive. On "SUCCESS",
                                // MyBookingsActivty is opened on top of this screen, which is not
                                // finished here.
                                if(p.getStatus().equals("SUCCESS")){
                                    startActivity(new Intent(RatingActivty.this,MyBookingsActivty.class));

                                }else {
                                    CommonUtil.showSnackBar(RatingActivty.this,
                                            "Something went wrong!");
                                    dialog.dismissLoadingDialog();
                                }

                            } else {
                                dialog.dismissLoadingDialog();
                                CommonUtil.showSnackBar(RatingActivty.this,
                                        "Something went wrong!");
                            }
                        }

                        @Override
                        public void onFailure(Call<MyPlanResponse> call, Throwable t) {
                            dialog.dismissLoadingDialog();
                            CommonUtil.showSnackBar(RatingActivty.this,
                                    "Something went wrong!");
                        }
                    });
        }

    }

}
