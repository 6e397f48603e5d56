/*
 * Shows a form prefilled with the signed-in user's stored name and mobile number, and starts a
 * SalesIQ chat with the typed message. The chat launcher is shown while this screen exists and
 * hidden again in onDestroy.
 */
package com.galdatro.drlivepatient;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.zoho.salesiqembed.ZohoSalesIQ;

public class PrechatFormActivity extends AppCompatActivity {

    private EditText nameText, emailText, contactText, messageText;
    private TextView startChatButton;
    private String user_name, user_mobile;
    ImageView img_backs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pre_chat_form);

        nameText = findViewById(R.id.name_edittext);
        img_backs = findViewById(R.id.img_backs);
        emailText = findViewById(R.id.email_edittext);
        contactText = findViewById(R.id.contactno_edittext);
        messageText = findViewById(R.id.message_edittext);
        startChatButton = findViewById(R.id.start_chat_button);

        setDetails();
        try {
            ZohoSalesIQ.showLauncher(true);
        }catch (Exception e){
            e.printStackTrace();
        }

        img_backs.setOnClickListener(view -> {
            onBackPressed();
        });

        startChatButton.setOnClickListener(view -> {
            // The chat uses the stored name and mobile, not the text in the name and contact
            // fields, so edits there are not sent.
            String name = user_name;
            String phone = user_mobile;
            String question = messageText.getText().toString().trim();

            // The message is trimmed, so one made only of spaces counts as empty; if any of the
            // three values is empty a toast appears and no chat starts.
            if(name.length()>0 && phone.length()>0 && question.length()>0) {
                ZohoSalesIQ.Visitor.setName(name);
                ZohoSalesIQ.Visitor.setContactNumber(phone);
                ZohoSalesIQ.Visitor.startChat(question);
            }
            else
                Toast.makeText(PrechatFormActivity.this,R.string.emopty, Toast.LENGTH_LONG).show();
        });


    }

    /**
     * Keeps the preference values in fields for the chat button and copies them into the form.
     */
    private void setDetails() {

        user_name= SharedPreferenceWriter.getInstance(this).getString("name");
        user_mobile= SharedPreferenceWriter.getInstance(this).getString("mobile");

        nameText.setText(user_name);
        contactText.setText(user_mobile);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZohoSalesIQ.showLauncher(false);
    }
}
