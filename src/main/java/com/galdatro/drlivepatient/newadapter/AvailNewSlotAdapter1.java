package com.galdatro.drlivepatient.newadapter;

import android.content.Context;

import com.galdatro.drlivepatient.response.AvailabilitySlotPhaseNew;

import java.util.List;

/**
 * The slot grid of the "all slots" screens (CallTimeSlotActivity, ClinicVisitSlotTimeActivity).
 * It works like AvailNewSlotAdapter and reports to its own SlotTSelect.
 */
public class AvailNewSlotAdapter1 extends AvailNewSlotAdapter {

    public interface SlotTSelect extends AvailNewSlotAdapter.SlotTSelect {
    }

    public AvailNewSlotAdapter1(Context context, List<AvailabilitySlotPhaseNew> ordersModelList, SlotTSelect mListner) {
        super(context, ordersModelList, mListner);
    }
}
