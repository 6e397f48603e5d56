package com.galdatro.drlivepatient;

import android.view.View;
import android.widget.RadioButton;

/* compiled from: lambda */
public final /* synthetic */ class _$$Lambda$CallDoctorActivty$sJHSdMcQrxpBXotn_HJUT4Ym8RU implements View.OnClickListener {
    /**
     * Holds the activity and the five radio buttons passed in when this listener was built.
     */
    public final /* synthetic */ CallDoctorActivty f$0;
    public final /* synthetic */ RadioButton f$1;
    public final /* synthetic */ RadioButton f$2;
    public final /* synthetic */ RadioButton f$3;
    public final /* synthetic */ RadioButton f$4;
    public final /* synthetic */ RadioButton f$5;

    public /* synthetic */ _$$Lambda$CallDoctorActivty$sJHSdMcQrxpBXotn_HJUT4Ym8RU(CallDoctorActivty callDoctorActivty, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5) {
        this.f$0 = callDoctorActivty;
        this.f$1 = radioButton;
        this.f$2 = radioButton2;
        this.f$3 = radioButton3;
        this.f$4 = radioButton4;
        this.f$5 = radioButton5;
    }

    @Override
    public final void onClick(View view) {
        // Each click forwards the five buttons, in constructor order, plus the clicked view.
        // Swapping arguments in the constructor swaps them in the handler.
        this.f$0._lambda$dialogFIlter$1$CallDoctorActivty(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}
