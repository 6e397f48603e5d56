/*
 * Shows the payment summary for one booking and sends the patient on to the payment gateway. The
 * opening Intent carries id, type ("call" or "visit"), bookingid and name. Only when id is present
 * does onCreate start the payment-info and doctor-detail requests in parallel and wire up the
 * reason dialog. getPaymentInfo fills the doctor, clinic and price views and, through serverValue,
 * stores reason_call and final_amt_value, which the reason dialog and paymenntCheckApi read later.
 * Pressing pay requires the terms checkbox, then asks the server whether the booking can still be
 * paid before opening PaymentGatewayActivty.
 */
package com.galdatro.drlivepatient;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.phase2.activity.NewHomeActivity;
import com.galdatro.drlivepatient.response.DoctordetailNewResponse;
import com.galdatro.drlivepatient.response.PaymentCheckREsponse;
import com.galdatro.drlivepatient.response.Paymentinfo;
import com.galdatro.drlivepatient.response.PaymentinfoRespnse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivty extends AppCompatActivity {
    /**
     * Holds the reason text from the payment-info reply. It stays empty until that reply arrives,
     * so tapping the reason view earlier opens a dialog with empty text.
     */
    private String reason_call = "";
    /**
     * Holds the amount sent to the gateway as "fees". serverValue sets it from getPay_amount, not
     * from the final amount shown on screen.
     */
    private String final_amt_value = "";

    @BindView(R.id.tv_rates)
    TextView tv_rates;

    @BindView(R.id.tv_clinic_heading)
    TextView tv_clinic_heading;

    @BindView(R.id.tv_terms)
    TextView tv_terms;

    @BindView(R.id.img_drw)
    ImageView img_drw;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_reason)
    TextView tv_reason;

    @BindView(R.id.img_doc)
    ImageView img_doc;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.img_notify)
    ImageView img_notify;
    @BindView(R.id.tv_dr_name)
    TextView tv_dr_name;
    @BindView(R.id.checkBox)
    CheckBox checkBox;

    @BindView(R.id.tv_pays)
    TextView tv_pays;
    @BindView(R.id.tv_exp)
    TextView tv_exp;
    @BindView(R.id.tv_pat_name)
    TextView tv_pat_name;
    @BindView(R.id.tv_discount_corp)
    TextView tv_discount_corp;
    @BindView(R.id.tv_discount_corpvalue)
    TextView tv_discount_corpvalue;
    @BindView(R.id.tv_discount_promo)
    TextView tv_discount_promo;
    @BindView(R.id.tv_discount_promovalue)
    TextView tv_discount_promovalue;
    @BindView(R.id.tv_discount_vat)
    TextView tv_discount_vat;
    @BindView(R.id.tv_discount_vatvalue)
    TextView tv_discount_vatvalue;
    @BindView(R.id.tv_finalamt_value)
    TextView tv_finalamt_value;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.tv_cl_name)
    TextView tv_cl_name;
    public static final String TAG = "PaymentActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        // Both requests and the reason click listener depend on the id extra. When id is present,
        // type must be present too, because equalsIgnoreCase is called on it. A type other than
        // "call" or "visit" leaves the layout's default text.
        if (getIntent().getStringExtra("id") != null) {
            String type = getIntent().getStringExtra("type");
            if (type.equalsIgnoreCase("call")) {
                tv_reason.setText(R.string.reason_for_call);

            } else if (type.equalsIgnoreCase("visit")) {
                tv_reason.setText(R.string.reason_for_visit);
            }
            getPaymentInfo();
            getDoctorDetails();

            tv_reason.setOnClickListener(v -> {
                reasonForCall(reason_call);

            });
        }

        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT , false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // The pay click reaches the server only when validation passes, meaning the terms checkbox
        // is ticked. This listener is set whether or not the id extra was present.
        tv_pays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation()) {
                    paymenntCheckApi();
                }
            }
        });
        img_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PaymentActivty.this,NewHomeActivity.class));
            }
        });

        // The drawer icon on this screen opens the bookings screen.
        img_drw.setOnClickListener(v -> startActivity(new Intent(PaymentActivty.this, MyBookingsActivty.class)));

        // Sets up the linked terms text on every creation, independent of the id extra.
        createSpan();

    }

    private void paymenntCheckApi() {
        String token = SharedPreferenceWriter.getInstance(PaymentActivty.this).getString("token");
        String language = SharedPreferenceWriter.getInstance(PaymentActivty.this).getString("language");
        if (new InternetCheck(PaymentActivty.this).isConnect()) {
            DialogPopup dialog = new DialogPopup(PaymentActivty.this);
            dialog.showLoadingDialog(PaymentActivty.this, "");
            // Checks the booking named by the "bookingid" extra. This API takes language before
            // token.
            RetrofitInit.getConnect().createConnection().paymentCheck(language, token, getIntent().getStringExtra("bookingid")).enqueue(new Callback<PaymentCheckREsponse>() {
                @Override
                public void onResponse(Call<PaymentCheckREsponse> call, Response<PaymentCheckREsponse> response) {
                    // The dialog is dismissed before anything else, so a non-successful HTTP reply
                    // just closes it and does nothing more.
                    dialog.dismissLoadingDialog();
                    if (response.isSuccessful()) {
                        PaymentCheckREsponse paymentCheckREsponse = response.body();
                        Log.d("resposne", paymentCheckREsponse.toString());
                        if (paymentCheckREsponse.getStatus().equals("SUCCESS")) {
                            Intent intent = new Intent(PaymentActivty.this, PaymentGatewayActivty.class);
                            // fees falls back to "0" only when final_amt_value is null, which
                            // happens when getPay_amount returned null. If the payment info has
                            // not arrived yet, the initial empty string is sent instead.
                            intent.putExtra("bookingid", getIntent().getStringExtra("bookingid"))
                                    .putExtra("fees", final_amt_value != null ? final_amt_value : "0");
                            startActivity(intent);
                        } else {
                            // On any status other than SUCCESS, the server's message is shown and
                            // the bookings screen opens. This activity is not finished, so it
                            // remains under the new screen.
                            CommonUtil.showSnackBar(PaymentActivty.this, paymentCheckREsponse.getMessage());
                            startActivity(new Intent(PaymentActivty.this, MyBookingsActivty.class));
                            dialog.dismissLoadingDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<PaymentCheckREsponse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Returns true only when the terms checkbox is ticked. Otherwise it shows a toast and returns
     * false.
     */
    public boolean validation() {
        if (!checkBox.isChecked()) {
            Toast.makeText(this, getResources().getString(R.string.please_accept_trems), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    public void clickablePrivacyPolicy() {
        ClickableSpan firstClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //General Terms Service
                dispatchToGetGeneralTermsService();

            }
        };
        ClickableSpan secondClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dispatchToGetPrivacyPolicyService();
            }
        };
        ClickableSpan thirdClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dispatchToGetGeneralRefundPolicy();
            }
        };
    }

    /**
     * Each dispatch helper opens a fixed policy screen with no extras.
     */
    private void dispatchToGetGeneralRefundPolicy() {
        Intent intent = new Intent(PaymentActivty.this, RefundPolicyActivty.class);
        startActivity(intent);
    }

    private void dispatchToGetPrivacyPolicyService() {

        Intent intent = new Intent(PaymentActivty.this, PrivacyPolicyActivty.class);
        startActivity(intent);
    }

    private void dispatchToGetGeneralTermsService() {
        Intent intent = new Intent(PaymentActivty.this, TermConditionActivty.class);
        startActivity(intent);
    }

    /**
     * Gives three parts of R.string.policies their own tap action and the dark_blue colour: terms,
     * then refund, then privacy. For a language other than "en" or "bn", the text is shown with no
     * links. Each offset must lie within the string's length, or setSpan throws.
     */
    private void createSpan() {
        SpannableString spannableString = new SpannableString(getString(R.string.policies));

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                dispatchToGetGeneralTermsService();

            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                dispatchToGetGeneralRefundService();


            }
        };
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                dispatchToGetPrivacyPolicyService();


            }
        };
        // span offsets match the localized R.string.policies text
        if (SharedPreferenceWriter.getInstance(PaymentActivty.this).getString("language").equals("en")) {
            // Span ends are exclusive. In English, characters 33 to 52 open the terms screen, 55
            // to 60 open the refund screen, and 66 to the end open the privacy screen.
            spannableString.setSpan(clickableSpan, 33, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan2, 55, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan3, 66, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The flag value 33 is the numeric value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so each
            // colour span behaves exactly like the link span over the same range.
            spannableString.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(this, R.color.dark_blue)),
                    33, 53, 33);
            spannableString.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(this, R.color.dark_blue)),
                    55, 61, 33);
            spannableString.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(this, R.color.dark_blue)),
                    66, spannableString.length(), 33);


        } else if (SharedPreferenceWriter.getInstance(PaymentActivty.this).getString("language").equals("bn")) {
            // The Bengali text uses its own ranges: 22 to 29 for terms, 32 to 39 for refund, and
            // 43 to the end for privacy.
            spannableString.setSpan(clickableSpan, 22, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan2, 32, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan3, 43, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(this, R.color.dark_blue)),
                    22, 30, 33);
            spannableString.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(this, R.color.dark_blue)),
                    32, 40, 33);
            spannableString.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(this, R.color.dark_blue)),
                    43, spannableString.length(), 33);

        }

        tv_terms.setText(spannableString);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        tv_terms.setMovementMethod(LinkMovementMethod.getInstance());


    }

    public void setClickableString(String checkboxTxt, TextView acceptTncTextView, String[] requiredStringForClick, ClickableSpan[] clickableSpans) {
        SpannableString spannableString = new SpannableString(checkboxTxt);

        ClickableSpan clickableSpan = null;
        for (int i = 0; i < requiredStringForClick.length; i++) {
            String termsSettring = checkboxTxt;
            String requiredString = requiredStringForClick[i];
            clickableSpan = clickableSpans[i];
            int startIndex = termsSettring.indexOf(requiredString);
            spannableString.setSpan(clickableSpan, startIndex, startIndex + requiredString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A transparent highlight hides the selection colour that link taps would otherwise paint.
        acceptTncTextView.setHighlightColor(Color.TRANSPARENT);
        acceptTncTextView.setMovementMethod(LinkMovementMethod.getInstance());
        acceptTncTextView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    private void dispatchToGetGeneralRefundService() {
        Intent intent = new Intent(PaymentActivty.this, RefundPolicyActivty.class);
        startActivity(intent);
    }

    /**
     * Requests the doctor named by the "id" extra, using the user_id, language and type, and fills
     * in only the rating and the photo.
     */
    private void getDoctorDetails() {
        String user_id = SharedPreferenceWriter.getInstance(PaymentActivty.this).getString("user_id");
        String language = SharedPreferenceWriter.getInstance(PaymentActivty.this).getString("language");
        if (new InternetCheck(PaymentActivty.this).isConnect()) {
            DialogPopup dialog = new DialogPopup(PaymentActivty.this);
            dialog.showLoadingDialog(PaymentActivty.this, "");
            RetrofitInit.getConnect().createConnection().getDoctorDetailNew(getIntent().getStringExtra("id"), user_id, language, getIntent().getStringExtra("type")).enqueue(new Callback<DoctordetailNewResponse>() {
                @Override
                public void onResponse(Call<DoctordetailNewResponse> call, Response<DoctordetailNewResponse> response) {
                    dialog.dismissLoadingDialog();
                    if (response.isSuccessful()) {
                        DoctordetailNewResponse doctordetailNewResponse = response.body();
                        Log.d("response", doctordetailNewResponse.toString());
                        if (doctordetailNewResponse.getStatus().equals("SUCCESS")) {


                            tv_rates.setText(doctordetailNewResponse.getDoctordetail().getRating());

                            // Glide loads the image asynchronously into img_doc.
                            Glide.with(PaymentActivty.this).load(doctordetailNewResponse.getDoctordetail().getImage()).into(img_doc);

                        } else {
                            dialog.dismissLoadingDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DoctordetailNewResponse> call, Throwable t) {
                    t.printStackTrace();
                    Log.d("msgyeh", t.getLocalizedMessage());
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }

    private void getPaymentInfo() {
        SharedPreferenceWriter.getInstance(this).getString("user_id");
        String token = SharedPreferenceWriter.getInstance(this).getString("token");
        String language = SharedPreferenceWriter.getInstance(this).getString("language");
        if (new InternetCheck(PaymentActivty.this).isConnect()) {
            DialogPopup dialog = new DialogPopup(PaymentActivty.this);
            dialog.showLoadingDialog(PaymentActivty.this, "");
            RetrofitInit.getConnect().createConnection().paymentInfoDataNew(language, token, getIntent().getStringExtra("bookingid")).enqueue(new Callback<PaymentinfoRespnse>() {
                @Override
                public void onResponse(Call<PaymentinfoRespnse> call, Response<PaymentinfoRespnse> response) {
                    dialog.dismissLoadingDialog();
                    if (response.isSuccessful()) {
                        // The summary container becomes visible on any successful HTTP reply,
                        // before the status is checked.
                        cl.setVisibility(View.VISIBLE);
                        PaymentinfoRespnse paymentinfoRespnse = response.body();
                        Log.d("response", paymentinfoRespnse.toString());
                        if (paymentinfoRespnse.getStatus().equals("SUCCESS")) {
                            tv_dr_name.setText(paymentinfoRespnse.getPaymentinfo().getDoctorName());
                            tv_spec.setText(paymentinfoRespnse.getPaymentinfo().getSpeciality());
                            // The experience value is joined to "Years" with no space, so 5
                            // becomes "5Years".
                            tv_exp.setText(paymentinfoRespnse.getPaymentinfo().getExpYear() + "Years");
                            tv_pat_name.setText(getIntent().getStringExtra("name"));
                            // The clinic heading shows only when the clinic name is neither null
                            // nor empty; otherwise it is removed from the layout.
                            if (paymentinfoRespnse.getPaymentinfo().getClinicName() != null && !paymentinfoRespnse.getPaymentinfo().getClinicName().equalsIgnoreCase("")) {
                                tv_clinic_heading.setVisibility(View.VISIBLE);

                                tv_clinic_heading.setText(paymentinfoRespnse.getPaymentinfo().getClinicName());
                            } else {
                                tv_clinic_heading.setVisibility(View.GONE);
                            }
                            // The fee is shown exactly as the server sent it. Only the discount
                            // and final amounts go through getTwoDigitDecimal.
                            tv_pay.setText(paymentinfoRespnse.getPaymentinfo().getFees());
                            reason_call = paymentinfoRespnse.getPaymentinfo().getReason();
                            serverValue(paymentinfoRespnse.getPaymentinfo());

                        } else {
                            Toast.makeText(PaymentActivty.this, "Failure", Toast.LENGTH_SHORT).show();
                            dialog.dismissLoadingDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<PaymentinfoRespnse> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }


    /**
     * Text containing "." is parsed and formatted to two decimals, following the default locale.
     * Anything else is returned unchanged. Examples: "150.5" gives "150.50" and "150" stays "150".
     * Null input or text that cannot be parsed is caught, logged, and produces "".
     */
    public static String getTwoDigitDecimal(String name) {
        try {
            String formatted;
            if (name.contains(".")) {
                formatted = String.format("%.2f", Double.parseDouble(name));
                return formatted;
            } else {
                formatted = String.valueOf(name);
                return formatted;
            }

        } catch (Exception e) {
            Log.d(TAG, "getTwoDigitDecimal: ");
        }


        return "";
    }


    /**
     * Each discount row is hidden only when its amount is exactly the string "0", so "0.00" is
     * still shown. Both discount amounts must be non-null, because equals is called on them.
     */
    private void serverValue(Paymentinfo paymentinfo) {
        if (paymentinfo.getCorporateDiscountAmount().equals("0")) {
            tv_discount_corp.setVisibility(View.GONE);
            tv_discount_corpvalue.setVisibility(View.GONE);
        } else {
            tv_discount_corp.setVisibility(View.VISIBLE);
            tv_discount_corpvalue.setVisibility(View.VISIBLE);
            // Formatting the formatter's own output returns the same string. For example, "25.5"
            // becomes "25.50", and a second pass leaves "25.50".
            tv_discount_corpvalue.setText(getTwoDigitDecimal(getTwoDigitDecimal(paymentinfo.getCorporateDiscountAmount())));
        }
        if (paymentinfo.getPromoDiscountAmount().equals("0")) {
            tv_discount_promo.setVisibility(View.GONE);
            tv_discount_promovalue.setVisibility(View.GONE);
        } else {
            tv_discount_promo.setVisibility(View.VISIBLE);
            tv_discount_promovalue.setVisibility(View.VISIBLE);
            tv_discount_promovalue.setText(getTwoDigitDecimal(paymentinfo.getPromoDiscountAmount()));
        }
        tv_finalamt_value.setText(getTwoDigitDecimal(paymentinfo.getFinalAmount()));

        // This is the value later sent as fees in paymenntCheckApi.
        final_amt_value = paymentinfo.getPay_amount();
    }

    /**
     * Builds a new dialog on each tap from the reason-for-call layout, with the given text placed
     * in its reason view.
     */
    private void reasonForCall(String reason_for_call) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialog_View = inflater.inflate(R.layout.dialog_popup_for_reasonforcall, null);
        builder.setView(dialog_View);
        TextView reason = dialog_View.findViewById(R.id.reason);
        reason.setText(reason_for_call);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
