/*
 * Shows a doctor's available days in a horizontal list and the chosen day's time slots in a
 * four-column grid, and reports each complete day-plus-time choice to the host activity. The day
 * list comes from the fragment arguments under "list". The doctor id and availability type come
 * from the host activity's intent and are passed on when "view all slots" opens
 * CallTimeSlotActivity. The day adapter calls slotTime with a new date, which rebuilds the grid,
 * and the slot adapter calls slotTimer with a time. Both callbacks share mSelectedDay and
 * mSelectedTime, and the host is notified only when both pass CommonUtil.blankValidation.
 */
package com.galdatro.drlivepatient.phase2.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.newadapter.AvailNewSlotAdapter;
import com.galdatro.drlivepatient.newadapter.AvailSlotDaysNewAdapter;
import com.galdatro.drlivepatient.phase2.activity.CallTimeSlotActivity;
import com.galdatro.drlivepatient.response.AvSlot;
import com.galdatro.drlivepatient.response.AvailabilitySlotPhaseNew;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.ItemOffsetDecoration;

import java.util.List;

public class VideoCallFragment extends Fragment implements AvailSlotDaysNewAdapter.SlotTime, AvailNewSlotAdapter.SlotTSelect, View.OnClickListener {


    public static final String TAG = VideoCallFragment.class.getSimpleName();
    private RecyclerView day_recyler, slotdays_recyler;
    private AvailNewSlotAdapter availNewSlotAdapter;
    private AvailSlotDaysNewAdapter availSlotDaysNewAdapter;
    /**
     * Day entries read from the arguments, or null if no "list" entry was supplied. Element 0 is
     * the default day shown and preselected.
     */
    private List<AvSlot> availabilitySlots;
    private TextView view_allslots;
    private String avilabeType;
    /**
     * The current choice. The day is set from the first entry or the day callback. The time is set
     * from the first slot when availability is "on", or from the slot callback.
     */
    private String mSelectedDay, mSelectedTime;
    private String doctorId;
    /**
     * The host activity, cast in onAttach and cleared in onDetach, so callbacks that arrive after
     * detach skip the notification.
     */
    private OnScheduleMeeting mListener;

    @Override
    public void onClick(View view) {
        // Opens the full slot listing with the same doctor id and type this fragment read from the
        // host's intent.
        if (view.getId() == R.id.view_allslots) {
            Intent intent = new Intent(requireActivity(), CallTimeSlotActivity.class);
            intent.putExtra("id", doctorId);
            intent.putExtra("availableType", avilabeType);
            startActivity(intent);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.videocall_fragment, container, false);
        // Arguments and intent extras are read before initView, because initView builds both lists
        // from availabilitySlots.
        getIntemtDataFragment();
        getIntentData();
        initView(view);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot receive schedule choices, instead of dropping
        // them.
        if (context instanceof OnScheduleMeeting) {
            mListener = (OnScheduleMeeting) context;
        } else {
            throw new IllegalStateException("Must implement OnScheduleMeeting");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void initView(View view) {
        day_recyler = view.findViewById(R.id.day_recyler);
        slotdays_recyler = view.findViewById(R.id.slotdays_recyler);
        view_allslots = view.findViewById(R.id.view_allslots);

        // Availability flag from shared preferences. Only the value "on", in any letter case,
        // preselects the first day and its first slot.
        String aval_onOff = SharedPreferenceWriter.getInstance(requireActivity()).getString("available_status");

        if (availabilitySlots != null) {
            if (availabilitySlots.size() > 0) {
                if (aval_onOff != null && !aval_onOff.equalsIgnoreCase("")) {
                    if (aval_onOff.equalsIgnoreCase("on")) {
                        // Set before updateDays creates the day adapter, so the adapter gets the
                        // list with this flag already applied.
                        availabilitySlots.get(0).setSelected(true);
                    }
                }
                updateDays(availabilitySlots);

                if (aval_onOff != null && !aval_onOff.equalsIgnoreCase("")) {
                    if (aval_onOff.equalsIgnoreCase("on") && availabilitySlots.get(0).getSlots() != null && availabilitySlots.get(0).getSlots().size() != 0) {
                        availabilitySlots.get(0).getSlots().get(0).setSelected(true);
                    }
                }
                // The grid is filled with the first day's slots whatever the flag is. A null or
                // empty slot list clears the grid instead.
                slotTime(availabilitySlots.get(0).getSlots());

                // The first date is recorded even when availability is off. mSelectedTime stays
                // unset in that case, so nothing is reported until the user taps a slot.
                mSelectedDay = availabilitySlots.get(0).getDate();

                if (aval_onOff != null && !aval_onOff.equalsIgnoreCase("")) {
                    if (aval_onOff.equalsIgnoreCase("on") && availabilitySlots.get(0).getSlots() != null && availabilitySlots.get(0).getSlots().size() != 0) {
                        mSelectedTime = availabilitySlots.get(0).getSlots().get(0).getSlot();
                    }
                }

                // Example: with the flag "on" and a first day that has slots, both values are set
                // here, so the host learns of the preselection as soon as the view is created.
                if (CommonUtil.blankValidation(mSelectedDay) && CommonUtil.blankValidation(mSelectedTime)) {
                    if (mListener != null) {
                        mListener.onScheduleMeeting(mSelectedDay, mSelectedTime);
                    }
                }

            }
        }
        view_allslots.setOnClickListener(this);
    }


    private void getIntemtDataFragment() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument must be stored as a Serializable List of AvSlot. The cast is unchecked,
            // so a wrong element type only shows up when an element is read.
            availabilitySlots = (List<AvSlot>) bundle.getSerializable("list");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    private void getIntentData() {
        // Called from onCreateView, where the fragment has a host. A missing extra leaves doctorId
        // or avilabeType null, and that null is forwarded on click.
        if (getActivity().getIntent() != null) {
            doctorId = getActivity().getIntent().getStringExtra("id");
            avilabeType = getActivity().getIntent().getStringExtra("availableType");
        }
    }


    private void updateDays(List<AvSlot> avSlots) {
        // The day adapter reports taps back through slotTime(int, List, String) on this fragment.
        availSlotDaysNewAdapter = new AvailSlotDaysNewAdapter(getActivity(), avSlots, this);
        day_recyler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        day_recyler.setAdapter(availSlotDaysNewAdapter);
    }


    @Override
    public void slotTime(int position, List<AvailabilitySlotPhaseNew> slot, String slotDate) {
        Log.d(TAG, "slotTime: ........." + slotDate);
        mSelectedDay = slotDate;
        slotTime(slot);
    }

    /**
     * Creates a new slot adapter for each day. A null or empty list detaches the adapter, so slots
     * from the previous day are not left on screen.
     */
    void slotTime(List<AvailabilitySlotPhaseNew> slots) {
        if (slots != null) {
            if (slots.size() > 0) {
                availNewSlotAdapter = new AvailNewSlotAdapter(getActivity(), slots, VideoCallFragment.this);
                slotdays_recyler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                RecyclerView.ItemDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset5dp);
                // Adds the spacing decoration only once. This method runs on every day change, and
                // adding the decoration each time would stack the offsets.
                if (slotdays_recyler.getItemDecorationCount() == 0) {
                    slotdays_recyler.addItemDecoration(itemDecoration);
                }
                slotdays_recyler.setAdapter(availNewSlotAdapter);
            } else {
                slotdays_recyler.setAdapter(null);
            }
        } else {
            slotdays_recyler.setAdapter(null);
        }
    }

    @Override
    public void slotTimer(String slottime) {

        Log.d(TAG, "slotTime: ...." + slottime);
        mSelectedTime = slottime;
        if (CommonUtil.blankValidation(mSelectedDay) && CommonUtil.blankValidation(mSelectedTime)) {
            if (mListener != null) {
                mListener.onScheduleMeeting(mSelectedDay, mSelectedTime);
            }
        }
    }

    /**
     * Contract the host activity must implement so it can receive the chosen date and time.
     */
    public interface OnScheduleMeeting {
        void onScheduleMeeting(String date, String time);
    }
}
