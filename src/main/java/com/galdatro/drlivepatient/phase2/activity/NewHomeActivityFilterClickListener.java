/*
 * Captures the home activity and five radio buttons when it is built. On each click it hands all
 * five buttons plus the clicked view to one activity method, so that method can read which filter
 * option is checked.
 */
package com.galdatro.drlivepatient.phase2.activity;

import android.view.View;
import android.widget.RadioButton;

// Forwards clicks in the filter dialog to NewHomeActivity together with its radio buttons.
public final class NewHomeActivityFilterClickListener implements View.OnClickListener {
    public final NewHomeActivity activity;
    public final RadioButton button1;
    public final RadioButton button2;
    public final RadioButton button3;
    public final RadioButton button4;
    public final RadioButton button5;

    public NewHomeActivityFilterClickListener(NewHomeActivity newHomeActivity, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5) {
        this.activity = newHomeActivity;
        this.button1 = radioButton;
        this.button2 = radioButton2;
        this.button3 = radioButton3;
        this.button4 = radioButton4;
        this.button5 = radioButton5;
    }

    @Override
    public final void onClick(View view) {
        // The buttons are passed in constructor order, button1 to button5, followed by the view
        // that was clicked.
        this.activity._lambda$dialogFIlter$9$NewHomeActivity(this.button1, this.button2, this.button3, this.button4, this.button5, view);
    }
}
