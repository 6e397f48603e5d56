/*
 * Forwards each click to CallDoctorActivty's _lambda$dialogFIlter$1$CallDoctorActivty, handing it
 * the five radio buttons captured when the listener was built, plus the clicked view.
 */
package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.RadioButton;

public final class CallDoctorActivtyFilterClickListener implements View.OnClickListener {
    public final CallDoctorActivty activity;
    /**
     * Set once in the constructor and never changed, so every click passes the same five button
     * objects.
     */
    public final RadioButton button1;
    public final RadioButton button2;
    public final RadioButton button3;
    public final RadioButton button4;
    public final RadioButton button5;

    public CallDoctorActivtyFilterClickListener(CallDoctorActivty callDoctorActivty, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5) {
        this.activity = callDoctorActivty;
        this.button1 = radioButton;
        this.button2 = radioButton2;
        this.button3 = radioButton3;
        this.button4 = radioButton4;
        this.button5 = radioButton5;
    }

    @Override
    public final void onClick(View view) {
        // The buttons are passed in constructor order, with the clicked view last.
        this.activity._lambda$dialogFIlter$1$CallDoctorActivty(this.button1, this.button2, this.button3, this.button4, this.button5, view);
    }
}
