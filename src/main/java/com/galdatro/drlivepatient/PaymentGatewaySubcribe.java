/*
 * Takes a subscription plan's price from the launching intent and runs the SSLCommerz checkout
 * when the price is non-zero. It then records the plan payment with the backend, and it skips the
 * gateway when the price is zero. The gateway returns through the listener methods into
 * getPaymentBokking. A reply with a successful HTTP status ends on the plan screen whatever its
 * status field says.
 */
package com.galdatro.drlivepatient;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.planpackage.MyPlanNewActivity;
import com.galdatro.drlivepatient.response.DoctorDetails;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCommerzInitialization;
import com.sslwireless.sslcommerzlibrary.model.response.SSLCTransactionInfoModel;
import com.sslwireless.sslcommerzlibrary.view.singleton.IntegrateSSLCommerz;
import com.sslwireless.sslcommerzlibrary.viewmodel.listener.SSLCTransactionResponseListener;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentGatewaySubcribe extends AppCompatActivity implements SSLCTransactionResponseListener {
    private static final String TAG = "PaymentGatewaySubcribe";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // The price extra must be a whole number in text form; a decimal such as "99.50" or a
        // missing extra makes parseInt throw. After parsing, "0" and "00" both give "0" and take
        // the free path.
        int amounts = Integer.parseInt(getIntent().getStringExtra("price"));

        String amount=String.valueOf(amounts);

        if(amount.equals("0.0")||amount.equals("0")){
            // free plan: confirm directly without the payment gateway
            getPaymentBokking("","");
        }else {

            // The integer price is the charge amount, in BDT.
            final SSLCommerzInitialization sslCommerzInitialization = new SSLCommerzInitialization ("YOUR_STORE_ID", "YOUR_STORE_PASSWORD",amounts, "BDT", "id" ,"CATEGORY", "LIVE");

            IntegrateSSLCommerz.getInstance(this)
                    .addSSLCommerzInitialization(sslCommerzInitialization)
                    .buildApiCall(this);
        }

    }

    /**
     * Forwards the gateway's transaction id and card type to the backend after logging the full
     * result.
     */
    @Override
    public void transactionSuccess(SSLCTransactionInfoModel transactionInfoModel) {

         String txn_id = transactionInfoModel.getTranId();
         String card_type = transactionInfoModel.getCardType();
         Log.d(TAG, "transactionSuccess: ......."+transactionInfoModel);
        getPaymentBokking(txn_id,card_type);

    }

    @Override
    public void transactionFail(String fail) {
        Toast.makeText(this,fail,Toast.LENGTH_SHORT) .show();
    }

    @Override
    public void merchantValidationError(String merchantValidationStatus) {

    }

    /**
     * Sends the plan id and the raw price text from the intent, not the parsed number, along with
     * the transaction details; for a free plan the transaction id and card type are empty. No
     * request is made while offline.
     */
    private void getPaymentBokking(String tranId,String cardType){
        String userID = SharedPreferenceWriter.getInstance(PaymentGatewaySubcribe.this).getString("user_id");

        String token = SharedPreferenceWriter.getInstance(PaymentGatewaySubcribe.this).getString("token");
        String lang = SharedPreferenceWriter.getInstance(PaymentGatewaySubcribe.this).getString("language");

        if(new InternetCheck(PaymentGatewaySubcribe.this).isConnect()) {

            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this,"");
            Call<DoctorDetails> call = RetrofitInit.getConnect().createConnection().getPlanPayment(lang,token,getIntent().getStringExtra("id"),tranId,cardType,getIntent().getStringExtra("price"));
            call.enqueue(new Callback<DoctorDetails>() {
                @Override
                public void onResponse( Call<DoctorDetails> call,  Response<DoctorDetails> response) {
                    if(response.isSuccessful()){
                        dialog.dismissLoadingDialog();
                        DoctorDetails loginResponse = response.body();
                        Log.d("resposne", loginResponse.toString());

                        // Both outcomes of the status check open MyPlanNewActivity; a non-SUCCESS
                        // status first shows the server's message.
                        if(loginResponse.getStatus().equals("SUCCESS")){

                            startActivity(new Intent(PaymentGatewaySubcribe.this, MyPlanNewActivity.class));

                        }else{
                            Toast.makeText(PaymentGatewaySubcribe.this,loginResponse.getMessage(),Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(PaymentGatewaySubcribe.this, MyPlanNewActivity.class));

                            dialog.dismissLoadingDialog();
                        }

                    } else {
                        dialog.dismissLoadingDialog();
                    }

                }

                // A network failure only closes the dialog, leaving the user here without a
                // message.
                @Override
                public void onFailure( Call<DoctorDetails> call, Throwable t) {
                    dialog.dismissLoadingDialog();

                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // super is not called, so back leaves this activity in place and opens the plan screen
        // over it.
        startActivity(new Intent(PaymentGatewaySubcribe.this, MyPlanNewActivity.class));
    }
}
