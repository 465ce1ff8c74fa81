/*
 * Scans barcodes continuously from the camera preview and runs the on-screen result cycle for each
 * read. A decoded code passes the read lock in barcodeCheckCallback and goes to apiCall with the
 * current direction. statusHandler puts a progress bar in the check entry container, and
 * doTransaction swaps in the check entry result. showScanResult then starts a chain on mHandler:
 * mUpdateTimeTask shows ticket details and schedules mHideResultTask, which clears both panels and
 * reopens reading. isBarcodeReadLocked is shared by all of these and by the page show and hide
 * callbacks, which also pause, resume and restore the camera and torch.
 */
package com.obrevik.admission.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.ResultPoint;
import com.obrevik.admission.R;
import com.obrevik.admission.activity.EntryViewPagerActivity;
import com.obrevik.admission.activity.NewEntryViewPagerActivity;
import com.obrevik.client.android.manager.PrefsManager;
import com.obrevik.core.admission.model.admission.Direction;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

/**
 * Fragment used for barcode reading with camera
 */
public class CameraFragment extends ReaderFragment implements EntryViewPagerActivity.ScanResultListener,
        View.OnClickListener {

    /**
     * Set in onCreateView; the torch switches and onPause use it without a null check, so they
     * expect the view to exist.
     */
    private DecoratedBarcodeView barcodeView;

    /**
     * Flashlight button, whose background colour mirrors lightOn.
     */
    ImageView flashLight;

    View fragmentView;

    /**
     * Set by mUpdateTimeTask and cleared in onResume; mHideResultTask removes it only when it is
     * non-null.
     */
    TicketDetailsFragment ticketDetailsFragment;

    /**
     * The first code decoded while unlocked sets the lock before apiCall, so later frames with the
     * same code are ignored until mHideResultTask or onFragmentShow clears it. directionIn picks
     * IN or OUT.
     */
    private BarcodeCallback barcodeCheckCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {

            if (!isBarcodeReadLocked) {
                isBarcodeReadLocked = true;

                apiCall(result.getText(), directionIn ? Direction.IN : Direction.OUT, null);
            }
        }

        // Candidate points are not used.
        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    /**
     * One handler for the fragment's life, so removeCallbacks in onPause reaches every task.
     */
    public Handler mHandler = new Handler();
    /**
     * Bound to the main looper, so handleMessage runs its fragment transaction on the UI thread
     * whichever thread sends the message.
     */
    public Handler statusHandler = new StatusHandler(Looper.getMainLooper(), this);
    /**
     * True while a result is in progress or the page is hidden; decoded frames are dropped while
     * it is set.
     */
    private boolean isBarcodeReadLocked = false;
    /**
     * Remembered torch state, kept across page hides so restoreFlashlight can turn the torch back
     * on.
     */
    boolean lightOn = false;

    /**
     * Runnable task which is used to show {@link TicketDetailsFragment} for some period of time
     */
    protected Runnable mUpdateTimeTask = new Runnable() {

        @Override
        public void run() {
            // Upper bound, in seconds, for how long the result stays on screen.
            int delayTime = 10;

            ticketDetailsFragment = new TicketDetailsFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            transaction.replace(R.id.camera_ticket_details_fragment_container_id, ticketDetailsFragment);
            transaction.commit();

            // Only values below 10 replace the bound: the stored or default "2" gives a 2000 ms
            // wait, while "15" leaves 10000 ms. A non-numeric value makes parseInt throw
            // NumberFormatException.
            if (Integer.parseInt(PrefsManager.getString("delay", "2")) < 10) {
                delayTime = Integer.parseInt(PrefsManager.getString("delay", "2"));
            }
            // Chains the hide step on the same handler that onPause clears.
            mHandler.postDelayed(mHideResultTask, delayTime * 1000);

        }
    };

    /**
     * Runnable task which is used to hide check entry and ticket details fragment
     */
    protected Runnable mHideResultTask = new Runnable() {

        @Override
        public void run() {

            // Unlocked first, so the next decoded frame can start a new check.
            isBarcodeReadLocked = false;

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_up_animation, R.anim.slide_up_animation);
            transaction.remove(checkEntryFragment);
            if (ticketDetailsFragment != null) {
                // Custom animations apply to operations added after the call, so the check entry
                // removal slides up while the details removal fades.
                transaction.setCustomAnimations(android.R.anim.fade_out, android.R.anim.fade_out);
                transaction.remove(ticketDetailsFragment);
            }
            transaction.commit();

            // From KitKat on, the host is cast to NewEntryViewPagerActivity; on older versions the
            // inherited activity field receives the last result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ((NewEntryViewPagerActivity) getActivity()).updateLastResult(lastCheckBarcodeResultModel);
            } else {
                activity.updateLastResult(lastCheckBarcodeResultModel);
            }

        }

    };

    /**
     * Runnable task used for closing camera when the fragment is hidden, if camera mode is set
     * to close the camera
     */
    protected Runnable closeCameraTask = new Runnable() {
        @Override
        public void run() {
            if (barcodeView != null) {
                barcodeView.pause();
            }
        }
    };

    /**
     * Runnable task used for opening camera when the fragment is shown
     */
    public Runnable openCameraTask = new Runnable() {
        @Override
        public void run() {
            if (barcodeView != null) {
                barcodeView.resume();
            }
        }
    };

    @Override
    public void onClick(View v) {

        // The flashlight button is handled here; every other click, such as the direction button,
        // goes to the base class.
        switch (v.getId()) {
            case R.id.flaslight_button:
                // The stored state is flipped first, then applied to both the camera torch and the
                // button colour.
                lightOn = !lightOn;
                if (lightOn) {
                    switchTorchOn();
                } else {
                    switchTorchOff();
                }
                break;
            default:
                super.onClick(v);
                break;

        }

    }

    /**
     * Method method which is called when flashlight is turned on
     */
    private void switchTorchOn() {
        flashLight.setBackgroundColor(getResources().getColor(R.color.viewfinder_laser));
        barcodeView.setTorchOn();
    }

    /**
     * Method method which is called when flashlight is turned off
     */
    private void switchTorchOff() {
        flashLight.setBackgroundColor(getResources().getColor(R.color.dark_background_color_mask));
        barcodeView.setTorchOff();
    }

    @Override
    protected void showScanResult(String code) {
        super.showScanResult(code);

        // Ticket details appear 500 ms after the base class has shown the scan result.
        mHandler.postDelayed(mUpdateTimeTask, 500);
    }

    @Override
    protected void doTransaction(Fragment fragment) {
        // The base implementation runs before checkEntryFragment is placed in the camera's check
        // entry container.
        super.doTransaction(fragment);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_down_animation, R.anim.slide_down_animation);
        transaction.replace(R.id.camera_check_entry_fragment_container_id, checkEntryFragment);
        transaction.commit();
    }

    @Override
    void afterSuccess() {

    }

    /**
     * Custom handler which shows the progress bar
     */
    public static class StatusHandler extends Handler {

        /*
         * Reference to {@link CameraFragment}
         * */
        CameraFragment fragment;

        /**
         * Constructor
         *
         * @param looper   looper the handler runs on
         * @param fragment fragment instance used for reference
         */
        StatusHandler(Looper looper, CameraFragment fragment) {

            super(looper);
            this.fragment = fragment;
        }

        /**
         * Call backs to show progress bar after API call started
         */
        @Override
        public void handleMessage(Message msg) {
            // Any message, whatever its content, puts a new progress bar in the check entry
            // container and stores it in the fragment's progressBarFragment.
            fragment.progressBarFragment = new ProgressBarFragment();
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            transaction.replace(R.id.camera_check_entry_fragment_container_id, fragment.progressBarFragment);
            transaction.commit();
        }
    }

    @Override
    void postApiCall() {

    }

    @Override
    public void onFragmentShow() {
        if (activity != null) {
            activity.showLastResult();
            activity.showStatistics();
        }

        // onFragmentHide locks reading, so it is reopened on every show.
        isBarcodeReadLocked = false;

        // The 300 ms delay gives the page change time to settle before the camera preview resumes;
        // a close still pending from a quick swipe away must not follow it.
        mHandler.removeCallbacks(closeCameraTask);
        mHandler.postDelayed(openCameraTask, 300);

        restoreFlashlight();
    }

    /**
     * Used to turn flashlight on since it is turned off every time when
     * {@link CameraFragment#onFragmentHide()} method is called
     */
    private void restoreFlashlight() {
        if (lightOn) {
            barcodeView.setTorchOn();
            flashLight.setBackgroundColor(getResources().getColor(R.color.viewfinder_laser));
        }
    }

    @Override
    public void onFragmentHide() {
        if (barcodeView != null) {
            // The torch goes off but lightOn keeps its value, so restoreFlashlight can turn it
            // back on at the next show.
            barcodeView.setTorchOff();
            isBarcodeReadLocked = true;
            flashLight.setBackgroundColor(getResources().getColor(R.color.dark_background_color_mask));

            // Only a camera_mode of 2 pauses the camera, 500 ms after hiding; the default "1" and
            // any other value leave it running.
            int cameraMode = Integer.parseInt(PrefsManager.getString("camera_mode", "1"));

            if (cameraMode == 2) {
                mHandler.postDelayed(closeCameraTask, 500);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        fragmentView = inflater.inflate(R.layout.fragment_camera, container, false);
        flashLight = (ImageView) fragmentView.findViewById(R.id.flaslight_button);
        flashLight.setOnClickListener(this);
        ivDirection = (ImageView)fragmentView.findViewById(R.id.direction_button);
        ivDirection.setOnClickListener(this);

        barcodeView = (DecoratedBarcodeView) fragmentView.findViewById(R.id.barcode_scanner);
        barcodeView.setStatusText("");
        // Decoding is registered once; frames arrive only while the view is resumed by onResume or
        // openCameraTask.
        barcodeView.decodeContinuous(barcodeCheckCallback);

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment with the host activity on every resume.
        activity.setCameraFragment(this);
        if (barcodeView != null) {
            barcodeView.resume();
            restoreFlashlight();
        }
        // Cleared so that mHideResultTask removes details only when mUpdateTimeTask has created
        // them since this resume.
        ticketDetailsFragment = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeView.setTorchOff();
        barcodeView.pause();
        // Pending show and hide tasks are dropped so neither runs while paused; the camera open
        // and close tasks stay queued.
        mHandler.removeCallbacks(mUpdateTimeTask);
        mHandler.removeCallbacks(mHideResultTask);
    }
}
