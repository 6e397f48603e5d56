/*
 * Takes a booking id and fee from the launching intent and runs the SSLCommerz checkout when the
 * fee is non-zero. After a successful transaction, or straight away when the fee is zero, it
 * confirms the booking with the backend through Retrofit. The gateway reports back through the
 * SSLCTransactionResponseListener methods, which feed getPaymentBokking, and a confirmed booking
 * leads to the bookings screen.
 */
package com.galdatro.drlivepatient;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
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

public class PaymentGatewayActivty extends AppCompatActivity implements SSLCTransactionResponseListener {

    public static final String TAG = PaymentGatewayActivty.class.getName();
    private String book_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        book_id = getIntent().getStringExtra("bookingid");
        // The fees extra must be a numeric string; a missing or non-numeric value makes
        // parseDouble throw and the screen fails to open. Parsing and converting back normalises
        // the text, so "0" and "0.00" both become "0.0" and take the free path, while "150"
        // becomes "150.0" and goes to the gateway.
        Double fee=Double.parseDouble(getIntent().getStringExtra("fees"));
        String fees=String.valueOf(fee);
        if(fees.equals("0.0")||fees.equals("0")){
            // free booking: confirm directly without the payment gateway
            getPaymentBokking("","");
        }else {

            final SSLCommerzInitialization sslCommerzInitialization = new SSLCommerzInitialization ("YOUR_STORE_ID", "YOUR_STORE_PASSWORD",fee, "BDT", "123456789098765" ,"shopping", "LIVE");

            // Passing this activity to buildApiCall makes it the receiver of the gateway's result
            // callbacks.
            IntegrateSSLCommerz.getInstance(this)
                    .addSSLCommerzInitialization(sslCommerzInitialization)
                    .buildApiCall(this);
        }
        // setVisibility declares ClassNotFoundException, so the call has to sit in a try block;
        // the chat widget is hidden for this screen.
        try {
            ZohoLiveChat.Chat.setVisibility(MbedableComponent.CHAT, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void transactionSuccess(SSLCTransactionInfoModel transactionInfoModel) {
        getPaymentBokking(transactionInfoModel.getTranId(),transactionInfoModel.getCardType());
        Toast.makeText(this, "success" + transactionInfoModel.getTranId(), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void merchantValidationError(String merchantValidationStatus) {

    }

    @Override
    public void transactionFail(String fail) {
        Toast.makeText(this, fail, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the stored token and language with the booking id and the gateway's card type and
     * transaction id, both empty for a free booking. Nothing is sent when InternetCheck reports no
     * connection.
     */
    private void getPaymentBokking(String tranId,String cardType ){
        String userID = SharedPreferenceWriter.getInstance(PaymentGatewayActivty.this).getString("user_id");

        String token = SharedPreferenceWriter.getInstance(PaymentGatewayActivty.this).getString("token");
        String lang = SharedPreferenceWriter.getInstance(PaymentGatewayActivty.this).getString("language");


        if(new InternetCheck(PaymentGatewayActivty.this).isConnect()) {

            DialogPopup dialog = new DialogPopup(this);
            dialog.showLoadingDialog(this,"");
            // The service takes card type before transaction id, the reverse of this method's
            // parameter order.
            Call<DoctorDetails> userLoginCall = RetrofitInit.getConnect().createConnection().transactionBokkingNew(lang,token,book_id,cardType,tranId);
            userLoginCall.enqueue(new Callback<DoctorDetails>() {
                @Override
                public void onResponse( Call<DoctorDetails> call,  Response<DoctorDetails> response) {
                    if(response.isSuccessful()){
                        dialog.dismissLoadingDialog();
                        DoctorDetails loginResponse = response.body();
                        Log.d("response", loginResponse.toString());

                        // Only an HTTP success whose body status is SUCCESS moves on; any other
                        // outcome just closes the loading dialog and leaves the user on this
                        // screen.
                        if(loginResponse.getStatus().equals("SUCCESS")){

                            dispatchToMYBookingScreen();

                        }else{
                               dialog.dismissLoadingDialog();
                        }
                    }else{
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure( Call<DoctorDetails> call, Throwable t) {
                    dialog.dismissLoadingDialog();
                    t.printStackTrace();

                }
            });
        }

    }
    public void dispatchToMYBookingScreen(){
        Intent myBooking = new Intent(PaymentGatewayActivty.this, MyBookingsActivty.class);
        // The extra carries this class's full name, as held in TAG, so the bookings screen can
        // tell where it was opened from.
        myBooking.putExtra("from_pendingscreen",TAG);
        startActivity(myBooking);
    }

    @Override
    public void onBackPressed() {
         // super is not called, so back does not close this activity; it opens the bookings screen
         // on top of it instead.
         startActivity(new Intent(PaymentGatewayActivty.this, MyBookingsActivty.class));
    }
}
