/*
 * Lets a patient pick one of a doctor's clinics, then a day and time for a clinic visit, and
 * passes the chosen day and time to the host activity. Each resume loads the doctor's clinics from
 * the server, using the location and language kept in SharedPreferenceWriter. A non-empty list
 * restores the earlier pick from the shared ClinicObjectModel, or falls back to the first clinic,
 * and then requests that clinic's slots. The slot answer fills a horizontal day list, a tapped day
 * fills a four-column time grid, and a tapped time is sent up through OnScheduleMeeting1. A
 * full-screen dialog lists the clinics again, and its Select button reloads slots for the pick;
 * the c* fields hold the current clinic and are copied into ClinicObjectModel and into
 * preferences.
 */
package com.galdatro.drlivepatient.phase2.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.drlivepatient.DialogPopup;
import com.galdatro.drlivepatient.R;
import com.galdatro.drlivepatient.database.SharedPreferenceWriter;
import com.galdatro.drlivepatient.newadapter.AvailNewSlotAdapter;
import com.galdatro.drlivepatient.newadapter.AvailSlotDaysNewAdapter;
import com.galdatro.drlivepatient.newadapter.ClinicListAdapter;
import com.galdatro.drlivepatient.phase2.activity.ClinicVisitSlotTimeActivity;
import com.galdatro.drlivepatient.response.AvSlot;
import com.galdatro.drlivepatient.response.AvailabilitySlotPhaseNew;
import com.galdatro.drlivepatient.response.ClinicListDataResponse;
import com.galdatro.drlivepatient.response.ClinicObjectModel;
import com.galdatro.drlivepatient.response.FetchClinicResponse;
import com.galdatro.drlivepatient.retorfit.RetrofitInit;
import com.galdatro.drlivepatient.utility.CommonUtil;
import com.galdatro.drlivepatient.utility.InternetCheck;
import com.galdatro.drlivepatient.utility.ItemOffsetDecoration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the listener for the day adapter, the time adapter, the clinic list adapter and its
 * own clickable views, so each user choice comes back through a method of this class.
 */
public class ClinicBookFragment extends Fragment implements AvailSlotDaysNewAdapter.SlotTime, AvailNewSlotAdapter.SlotTSelect, View.OnClickListener, ClinicListAdapter.ClinicClick {
    public static final String TAG = "ClinicBookFragment";
    private RecyclerView day_recyler;
    /**
     * Filled from the "list" argument in onCreateView; the days shown on screen come from the slot
     * request, not from this field.
     */
    private List<AvSlot> availabilitySlots;
    private AvailSlotDaysNewAdapter availSlotDaysNewAdapter;
    /**
     * Prefix of a directions URI; navigateToMap appends "lat,lng" as the destination.
     */
    public static final String GOOGLE_MAP_URI_PART = "http://maps.google.com/maps?daddr=";
    public static final String GOOGLE_MAP_PACKAGE = "com.google.android.apps.maps";
    private RecyclerView slotdays_recyler;
    private AvailNewSlotAdapter availNewSlotAdapter;
    private TextView view_allslots;
    private String doctorId;
    private OnScheduleMeeting1 mListener;
    /**
     * Day string from the last tapped day; it is paired with mSelectedTime before anything is sent
     * to the host.
     */
    private String mSelectedDay;
    private String mSelectedTime;
    private ConstraintLayout cl_clinicselect;
    private TextView tv_no_clinic;

    /**
     * Read from the host activity's intent and passed on unchanged to the all-slots screen.
     */
    private String avilabeType;

    /**
     * Latest clinic list from the server; positions kept in cSelectedPosition and in
     * ClinicObjectModel index into this list.
     */
    private List<ClinicListDataResponse.CliniclistingD> cliniclisting;
    RecyclerView recycler_clinic_select;
    private ClinicListAdapter clinicListAdapter;

    /**
     * Host callback that receives the picked day and then the picked time; onAttach refuses any
     * host that does not implement it.
     */
    public interface OnScheduleMeeting1 {
        void onScheduleMeeting1(String value1, String value2);
    }


    /**
     * Builds a new dialog on each open, so recycler_clinic_select always points at the newest
     * dialog's list, and updateClinic gives it a fresh adapter.
     */
    private void clinicSelectPopup() {
        final Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.item_clinic_book);
        recycler_clinic_select = dialog.findViewById(R.id.recycler_clinic_select);
        ImageView tv_clear = dialog.findViewById(R.id.tv_clear);
        TextView tv_clinicSelect = dialog.findViewById(R.id.tv_clinicSelect);
        // The clear icon only closes the dialog and leaves the current clinic fields as they were.
        tv_clear.setOnClickListener(v -> dialog.dismiss());

        // Confirms the pick by copying the chosen row into the c* fields and ClinicObjectModel,
        // then reloading slots. The dialog is handed to the request so it closes only when the
        // request succeeds.
        tv_clinicSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClinicListDataResponse.CliniclistingD c = null;
                int pos = clinicListAdapter != null ? clinicListAdapter.getSelectedPosition() : -1;
                // The adapter reports -1 when no row is picked, and there is no adapter before the
                // list has loaded. In that case c stays null and the previous clinic fields are reused.
                if (pos != -1) {
                    c = cliniclisting.get(pos);
                }
                if (c != null) {
                    cID = c.getClinicId();
                    cName = c.getClinicName();
                    cDistance = c.getDistance();
                    cAddress = c.getAddress();
                    cLatitude = c.getLatitude();
                    cLongitude = c.getLongitude();
                    // Only this path records the row index, so showCSelected can select the same
                    // row again after the next reload.
                    cSelectedPosition = pos;
                    makeClinicModel();
                }
                // A null or empty name means no clinic has been picked in any way yet, so the user
                // is asked to choose rather than a request being sent with no clinic.
                if (cName != null && !cName.equalsIgnoreCase("")) {
                    fetchSlotClinicapi(dialog);
                } else {
                    CommonUtil.showSnackBar(requireActivity(), getString(R.string.select_clinic_detail));
                }
            }
        });
        // Before the first list arrives, the dialog opens with no rows.
        if (cliniclisting != null)
            updateClinic(cliniclisting);
        dialog.show();
    }

    /**
     * Row of the last clinic confirmed with Select; it stays -1 until one is confirmed and is
     * saved into ClinicObjectModel by makeClinicModel.
     */
    private int cSelectedPosition = -1;

    /**
     * Runs after each non-empty clinic list. If the stored model has a name, it shows that clinic
     * in the panel. It then chooses which clinic's slots to load and flags that row as selected in
     * the list.
     */
    private void showCSelected() {
        if (ClinicObjectModel.getInstance() != null) {
            ClinicObjectModel m = ClinicObjectModel.getInstance();
            if (m.getcNameDisplay() != null) {
                tv_no_clinic.setVisibility(View.GONE);
                image_news.setVisibility(View.VISIBLE);
                cl_selectClinicDetail.setVisibility(View.VISIBLE);
                tv_clinicNameSelected.setText(m.getcNameDisplay());
                tv_clinicAddressSelected.setText(m.getcAddressDisplay());
                tv_clinicDistanceSelected.setText(m.getcDistanceDisplay());
                // The listener reads the model's coordinates only when tapped, so a later pick
                // changes where it navigates.
                iv_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        navigateToMap(m.getcLatitudeDisplay(), m.getcLongitudeDisplay());
                    }
                });

            }
            // The stored position indexes the newly fetched list; a position past its end (a list
            // that came back shorter) falls back to the first clinic. This only runs after a non-empty
            // list arrives, so index 0 always exists below.
            if (m.getcSelectedPos() != -1 && m.getcSelectedPos() < cliniclisting.size()) {
                cID = cliniclisting.get(m.getcSelectedPos()).getClinicId();
                cName = cliniclisting.get(m.getcSelectedPos()).getClinicName();
                cAddress = cliniclisting.get(m.getcSelectedPos()).getAddress();
                cDistance = cliniclisting.get(m.getcSelectedPos()).getDistance();
                // Only cID goes into the slot request; the name, address and distance are copied
                // so that setPref writes them to preferences afterwards.
                fetchSlotClinicapi(null);
                cliniclisting.get(m.getcSelectedPos()).setSelected(true);
            } else {
                // This fallback sets only cID, so cName and the other fields keep their earlier
                // values, possibly null. In that case the dialog's Select button still asks for a
                // pick.
                cID = cliniclisting.get(0).getClinicId();
                fetchSlotClinicapi(null);
                cliniclisting.get(0).setSelected(true);
            }
        }
    }

    private String cName, cID, cDistance, cLatitude, cLongitude, cAddress;

    /**
     * Called by ClinicListAdapter when a row is chosen. It updates the fields and the model at
     * once but leaves cSelectedPosition unchanged, so the saved row changes only on Select.
     */
    @Override
    public void clinicSelect(ClinicListDataResponse.CliniclistingD c) {
        cID = c.getClinicId();
        cName = c.getClinicName();
        // The distance kept on this path already carries the unit, e.g. "3.2" becomes "3.2"
        // followed by a space and the localized km string.
        cDistance = c.getDistance() + " " + getString(R.string.km);
        cAddress = c.getAddress();
        cLatitude = c.getLatitude();
        cLongitude = c.getLongitude();
        makeClinicModel();
    }

    /**
     * Copies the current c* fields and row into the shared ClinicObjectModel instance, which
     * showCSelected reads after the next list load.
     */
    private void makeClinicModel() {
        ClinicObjectModel c = ClinicObjectModel.getInstance();
        c.setcNameDisplay(cName);
        c.setcAddressDisplay(cAddress);
        c.setcDistanceDisplay(cDistance);
        c.setcLatitudeDisplay(cLatitude);
        c.setcLongitudeDisplay(cLongitude);
        c.setcSelectedPos(cSelectedPosition);
    }

    @Override
    public void ivMap(ClinicListDataResponse.CliniclistingD c) {
        navigateToMap(c.getLatitude(), c.getLongitude());
    }

    private TextView tv_clinicAddressSelected, tv_clinicDistanceSelected, tv_clinicNameSelected;
    private ConstraintLayout cl_selectClinicDetail;
    private ImageView iv_location;
    private ConstraintLayout image_news;

    public ClinicBookFragment() {
        // Required empty public constructor
    }


    /**
     * Reads the arguments and the host's intent before wiring the views; the clinic list itself
     * loads later, in onResume.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clinic_book, container, false);
        getIntemtDataFragment();
        getIntentData();
        initView(view);
        return view;
    }

    private String selectPopup = "closed";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Failing here means mListener is set from attach until onDetach clears it.
        if (context instanceof OnScheduleMeeting1) {
            mListener = (ClinicBookFragment.OnScheduleMeeting1) context;
        } else {
            throw new IllegalStateException("Must implement OnScheduleMeeting");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that slotTimer, which checks for null, does not call a host that has gone.
        mListener = null;
    }

    /**
     * Only the all-slots link and the clinic header are clickable, and both route to onClick.
     */
    private void initView(View view) {
        day_recyler = view.findViewById(R.id.day_recyler);
        slotdays_recyler = view.findViewById(R.id.slotdays_recyler);
        view_allslots = view.findViewById(R.id.view_allslots);
        cl_clinicselect = view.findViewById(R.id.cl_clinicselectd);
        cl_selectClinicDetail = view.findViewById(R.id.cl_selectClinicDetail);
        tv_clinicAddressSelected = view.findViewById(R.id.tv_clinicAddressSelected);
        tv_clinicDistanceSelected = view.findViewById(R.id.tv_clinicDistanceSelected);
        tv_clinicNameSelected = view.findViewById(R.id.tv_clinicNameSelected);
        tv_no_clinic = view.findViewById(R.id.tv_no_clinic);
        iv_location = view.findViewById(R.id.iv_location);
        image_news = view.findViewById(R.id.image_news);

        view_allslots.setOnClickListener(this);
        cl_clinicselect.setOnClickListener(this);
    }

    /**
     * The "list" argument has to be a serializable List; the cast does not check its elements.
     */
    private void getIntemtDataFragment() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            availabilitySlots = (List<AvSlot>) bundle.getSerializable("list");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Dispatches the two clickable views. The all-slots screen receives the doctor id and
     * availability type taken from the host's intent.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_allslots:
                Intent intent = new Intent(requireActivity(), ClinicVisitSlotTimeActivity.class);
                intent.putExtra("id", doctorId);
                intent.putExtra("availableType", avilabeType);
                startActivity(intent);
                break;
            case R.id.cl_clinicselectd:
                clinicSelectPopup();
                break;
        }
    }


    /**
     * Uses getActivity() without a null check, so it relies on being called from onCreateView,
     * while the fragment is attached.
     */
    private void getIntentData() {
        if (getActivity().getIntent() != null) {
            doctorId = getActivity().getIntent().getStringExtra("id");
            avilabeType = getActivity().getIntent().getStringExtra("availableType");
        }
    }


    /**
     * Replaces the day adapter on each slot load; the adapter calls back into slotTime when a day
     * is tapped.
     */
    private void updateDays(List<AvSlot> mcContactInfo) {
        availSlotDaysNewAdapter = new AvailSlotDaysNewAdapter(getActivity(), mcContactInfo, this);
        day_recyler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        day_recyler.setAdapter(availSlotDaysNewAdapter);
    }


    /**
     * Day tap: remembers the day string and shows that day's time slots.
     */
    @Override
    public void slotTime(int pos, List<AvailabilitySlotPhaseNew> availabilitySlotPhases, String dateSend) {
        Log.d(TAG, "slotTime: ........." + dateSend);
        mSelectedDay = dateSend;
        slotTime(availabilitySlotPhases);
    }

    /**
     * Shows the given times in a grid of four columns. A null or empty list sets no adapter, so
     * the grid shows nothing.
     */
    void slotTime(List<AvailabilitySlotPhaseNew> availabilitySlotPhases) {
        if (availabilitySlotPhases != null) {
            if (availabilitySlotPhases.size() > 0) {
                availNewSlotAdapter = new AvailNewSlotAdapter(getActivity(), availabilitySlotPhases, this);
                slotdays_recyler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                // Add the spacing only once, otherwise each selected day widens the offsets
                if (slotdays_recyler.getItemDecorationCount() == 0) {
                    ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset5dp);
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

    /**
     * Time tap: stores the time and forwards day and time to the host only when
     * CommonUtil.blankValidation accepts both values.
     */
    @Override
    public void slotTimer(String time) {
        Log.d(TAG, "slotTime: ...." + time);
        mSelectedTime = time;
        if (CommonUtil.blankValidation(mSelectedDay) && CommonUtil.blankValidation(mSelectedTime)) {
            if (mListener != null)
                mListener.onScheduleMeeting1(mSelectedDay, mSelectedTime);
        }

    }

    /**
     * Loads the doctor's clinics using the stored latitude, longitude and language. With no
     * connection it does nothing, and the views stay as they were. A loading dialog covers the
     * request and is dismissed on failure and on each answer that arrives while the fragment is
     * added.
     */
    private void clinicListing() {
        String lan = SharedPreferenceWriter.getInstance(requireActivity()).getString("language");
        String lat = SharedPreferenceWriter.getInstance(requireActivity()).getString("latitude");
        String lng = SharedPreferenceWriter.getInstance(requireActivity()).getString("longitude");
        if (new InternetCheck(requireContext()).isConnect()) {
            DialogPopup dialog = new DialogPopup(requireContext());
            dialog.showLoadingDialog(requireContext(), "");
            RetrofitInit.getConnect().createConnection().getClinicListData(doctorId, lat, lng, lan).enqueue(new Callback<ClinicListDataResponse>() {
                @Override
                public void onResponse(Call<ClinicListDataResponse> call, Response<ClinicListDataResponse> response) {
                    // An answer that comes after the screen has gone has no views left to fill.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        ClinicListDataResponse mList = response.body();
                        Log.d(TAG, mList.toString());
                        // Only a status exactly equal to "SUCCESS" updates the list; any other
                        // status just closes the loading dialog.
                        if (mList.getStatus().equals("SUCCESS")) {
                            dialog.dismissLoadingDialog();
                            cliniclisting = mList.getCliniclisting();
                            Log.d(TAG, "onResponse: " + cliniclisting.size());
                            // setClinicDetails first shows the first clinic. showCSelected may
                            // then replace the panel with the stored pick, and it starts the slot
                            // request.
                            if (cliniclisting.size() > 0) {
                                setClinicDetails();
                                showCSelected();
                            } else {
                                tv_no_clinic.setText(R.string.no_clinic_availble);
                                tv_no_clinic.setVisibility(View.VISIBLE);
                                image_news.setVisibility(View.INVISIBLE);
                                cl_selectClinicDetail.setVisibility(View.GONE);
                                // With no clinics, the message is shown and the clinic header
                                // stops taking clicks, so the empty dialog cannot be opened.
                                cl_clinicselect.setClickable(false);
                            }
                        } else {
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<ClinicListDataResponse> call, Throwable t) {
                    t.printStackTrace();
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Fills the panel from the first clinic, appending the unit to its distance. It then writes
     * the c* fields to preferences under cName, cAddress, cDistance and cId; at this point those
     * fields hold whatever was set before this load.
     */
    private void setClinicDetails() {
        cl_selectClinicDetail.setVisibility(View.VISIBLE);
        tv_no_clinic.setVisibility(View.GONE);
        image_news.setVisibility(View.VISIBLE);
        tv_clinicNameSelected.setText(cliniclisting.get(0).getClinicName());
        tv_clinicDistanceSelected.setText(cliniclisting.get(0).getDistance() + " " + getString(R.string.km));
        tv_clinicAddressSelected.setText(cliniclisting.get(0).getAddress());
        SharedPreferenceWriter.getInstance(requireActivity()).writeStringValue("cName", cName);
        SharedPreferenceWriter.getInstance(requireActivity()).writeStringValue("cAddress", cAddress);
        SharedPreferenceWriter.getInstance(requireActivity()).writeStringValue("cDistance", cDistance);
        SharedPreferenceWriter.getInstance(requireActivity()).writeStringValue("cId", cID);
    }

    /**
     * Builds a new adapter for the dialog list; the Select button reads the selected position from
     * this adapter.
     */
    private void updateClinic(List<ClinicListDataResponse.CliniclistingD> clinicSelect) {
        clinicListAdapter = new ClinicListAdapter(getActivity(), clinicSelect, this);
        recycler_clinic_select.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        recycler_clinic_select.setAdapter(clinicListAdapter);
    }


    /**
     * Loads the chosen clinic's days and times using cID, the stored user id and language, and the
     * doctor id. dialogDismiss is the clinic dialog when called from Select and null when called
     * from showCSelected. It is closed only on a "SUCCESS" status, so a failed request leaves the
     * dialog open for another try.
     */
    private void fetchSlotClinicapi(Dialog dialogDismiss) {
        // Fixed visit type sent with every slot request made here.
        String mparam1 = "visit";
        String uId = SharedPreferenceWriter.getInstance(requireActivity()).getString("user_id");
        String lan = SharedPreferenceWriter.getInstance(requireActivity()).getString("language");
        if (new InternetCheck(requireContext()).isConnect()) {
            DialogPopup dialog = new DialogPopup(requireContext());
            dialog.showLoadingDialog(requireContext(), "");
            RetrofitInit.getConnect().createConnection().getFetchSlot(lan, uId, doctorId, mparam1, cID).enqueue(new Callback<FetchClinicResponse>() {
                @Override
                public void onResponse(Call<FetchClinicResponse> call, Response<FetchClinicResponse> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        dialog.dismissLoadingDialog();
                        FetchClinicResponse mList = response.body();
                        Log.d(TAG, mList.toString());
                        if (mList.getStatus().equals("SUCCESS")) {
                            if (dialogDismiss != null) {
                                dialogDismiss.dismiss();
                            }
                            // On success the panel and preferences are updated from the current
                            // pick, and then the day list is rebuilt; the time grid keeps its old
                            // adapter until a day is tapped.
                            setPref();
                            updateDays(mList.getFetchslotbyclinic().getAvailabilitySlots());
                        } else {
                            dialog.dismissLoadingDialog();
                        }
                    } else {
                        dialog.dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<FetchClinicResponse> call, Throwable t) {
                    t.printStackTrace();
                    dialog.dismissLoadingDialog();
                }
            });
        }
    }


    /**
     * Shows the clinic panel and, if the shared model has a name, fills the panel from the model.
     * It then saves the current c* fields to preferences.
     */
    void setPref() {
        cl_selectClinicDetail.setVisibility(View.VISIBLE);

        tv_no_clinic.setVisibility(View.GONE);
        ClinicObjectModel c = ClinicObjectModel.getInstance();
        if (c.getcNameDisplay() != null) {
            tv_clinicNameSelected.setText(c.getcNameDisplay());
            tv_clinicDistanceSelected.setText(c.getcDistanceDisplay() + " " + getString(R.string.km));
            tv_clinicAddressSelected.setText(c.getcAddressDisplay());
        }
        SharedPreferenceWriter.getInstance(requireActivity()).writeStringValue("cName", cName);
        SharedPreferenceWriter.getInstance(requireActivity()).writeStringValue("cAddress", cAddress);
        SharedPreferenceWriter.getInstance(requireActivity()).writeStringValue("cDistance", cDistance);
        SharedPreferenceWriter.getInstance(requireActivity()).writeStringValue("cId", cID);

    }


    /**
     * Opens directions to the given point in the Google Maps app. For example, "12.97" and "77.59"
     * give the destination "12.97,77.59" after the prefix. A null coordinate shows an error toast
     * instead.
     */
    private void navigateToMap(String lati, String longi) {
        if (lati != null && longi != null) {
            Uri gmmIntentUri = Uri.parse(GOOGLE_MAP_URI_PART + lati + "," + longi);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage(GOOGLE_MAP_PACKAGE);
            // resolveActivity returns null when no installed app can take an intent limited to the
            // Maps package; in that case a toast is shown instead of starting the activity.
            if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(mapIntent);
            } else {
                Toast.makeText(requireActivity(), "Google maps is not installed", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(requireActivity(), "something went wrong, Please try again", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Reloads the clinic list on every resume, for example after returning from the all-slots
     * screen. This runs showCSelected and the slot request again.
     */
    @Override
    public void onResume() {
        super.onResume();
        clinicListing();
    }
}
