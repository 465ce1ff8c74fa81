/*
 * Runs the entry screen. Preferences pick which checking pages go into a pager, and which page
 * opens first. showPage tells pages when they are shown or hidden. The overridden findViewById
 * looks in the shown page's view before the activity's own, so calls from pages and from this
 * class reach that page's containers. NFC tags arrive through foreground dispatch and go to the
 * manual page via sendBarcode. The counters strip and the last-entry fragment are refreshed
 * through the public methods.
 */
package com.obrevik.admission.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obrevik.admission.R;
import com.obrevik.admission.fragment.CameraFragment;
import com.obrevik.admission.fragment.HistoryFragment;
import com.obrevik.admission.fragment.LastEntryFragment;
import com.obrevik.admission.fragment.ManualFragment;
import com.obrevik.admission.fragment.NamesFragment;
import com.obrevik.admission.fragment.StatisticsFragment;
import com.obrevik.admission.nfc.NfcThread;
import com.obrevik.admission.util.Constants;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.client.android.manager.PrefsManager;
import com.obrevik.core.admission.model.admission.StatisticsResultItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The entry screen: the checking pages in a pager, the counters strip and the last entry.
 */
public class EntryViewPagerActivity extends BaseActivity {

    /** A page of the entry screen, told when it is shown and hidden. */
    public interface ScanResultListener {
        void onFragmentShow();

        void onFragmentHide();
    }

    /**
     * Page order sets pager positions: camera (unless hidden), manual, names (unless hidden),
     * history, statistics. Every page must implement ScanResultListener, because showPage casts
     * it.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private ViewPager pager;
    /**
     * Stays -1 until the first showPage, so until then findViewById, including the toolbar lookup
     * during setContentView, uses only the activity's views.
     */
    private int shownPage = -1;
    /**
     * Null until the camera page registers itself; permission results are ignored until then.
     */
    private CameraFragment cameraFragment;
    /**
     * Null until the manual page registers; sendBarcode releases cards until then.
     */
    private ManualFragment nfcFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry);

        String first = PrefsManager.getString(Constants.KEY_DEFAULT_ENTRY_METHOD, "camera");
        if (!PrefsManager.getBoolean(Constants.KEY_HIDE_CAMERA_MODE, false)) {
            pages.add(new CameraFragment());
        }
        pages.add(new ManualFragment());
        // Manual was just added, so its index is size - 1: 1 with the camera page and 0 without
        // it. Otherwise page 0 opens, which is camera, or manual when camera is hidden.
        int firstPage = "manual".equals(first) ? pages.size() - 1 : 0;
        if (!PrefsManager.getBoolean(Constants.KEY_HIDE_NAME_MODE, false)) {
            pages.add(new NamesFragment());
            // With the camera page, names gets index 2; otherwise 1. Any other preference value
            // keeps the earlier choice.
            firstPage = "names".equals(first) ? pages.size() - 1 : firstPage;
        }
        pages.add(new HistoryFragment());
        pages.add(new StatisticsFragment());

        pager = (ViewPager) findViewById(R.id.entry_pager);
        // every page stays attached, so its result containers are there while another is shown
        pager.setOffscreenPageLimit(pages.size());
        // The adapter hands back the prebuilt instances, so pages and the pager share the same
        // fragments.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        pager.setCurrentItem(firstPage);
        // Posted so it runs after the pager has attached its pages. It also covers a first page
        // whose selection is never reported as a change, e.g. position 0.
        pager.post(new Runnable() {
            @Override
            public void run() {
                showPage(pager.getCurrentItem());
            }
        });
        // A null model starts the last-entry area at "no last admission".
        updateLastResult(null);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 0. The answer arrives in onRequestPermissionsResult, which opens the
            // camera.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // cards are read while the entry screen shows
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(this);
        if (nfc != null) {
            // The single-top intent brings a read tag back to this instance through onNewIntent.
            // Null filters and tech lists take every tag.
            nfc.enableForegroundDispatch(this, PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0), null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(this);
        if (nfc != null) {
            // Foreground dispatch is switched off on pause, matching its switch-on in onResume.
            nfc.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            // Each tag read gets its own NfcThread, holding the tag and this activity.
            new NfcThread(tag, this).start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since the camera is the one permission requested.
        if (cameraFragment != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cameraFragment.mHandler.post(cameraFragment.openCameraTask);
        }
    }

    /**
     * The manual and names pages share the ids of their result containers, which the pages look
     * up through the activity: the page shown gets its own.
     */
    @Override
    public View findViewById(int id) {
        // While no page has been shown, or the shown page has no view yet, the lookup falls
        // through to the activity.
        View page = shownPage < 0 ? null : pages.get(shownPage).getView();
        View view = page == null ? null : page.findViewById(id);
        return view != null ? view : super.findViewById(id);
    }

    private void showPage(int position) {
        // Re-showing the same position skips the hide call and only repeats onFragmentShow.
        if (shownPage >= 0 && shownPage != position) {
            ((ScanResultListener) pages.get(shownPage)).onFragmentHide();
        }
        shownPage = position;
        ((ScanResultListener) pages.get(position)).onFragmentShow();
    }

    public Fragment getActualFragment() {
        // Uses the pager's current item, which can differ from shownPage until onPageSelected has
        // run.
        return pages.get(pager.getCurrentItem());
    }

    public void setCameraFragment(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    public void setNfcFragment(ManualFragment nfcFragment) {
        this.nfcFragment = nfcFragment;
    }

    /**
     * Checks a card's barcode on the manual page; when the page is not shown or the card holds
     * no ticket, the card's thread is released without a result.
     */
    public void sendBarcode(String barcode, NfcThread thread) {
        // Needs a non-empty barcode, a registered manual page, and that page being the one
        // currently in the pager.
        if (!TextUtils.isEmpty(barcode) && nfcFragment != null && getActualFragment() == nfcFragment) {
            nfcFragment.checkBarcode(barcode, thread);
        } else {
            // A null result tells the waiting thread that no check was made.
            thread.setResult(null);
        }
    }

    /** The counters of the last check, e.g. "Valid tickets: 250  Entered: 40". */
    public void setStatisticsData(List<StatisticsResultItem> data) {
        StringBuilder text = new StringBuilder();
        if (data != null) {
            for (StatisticsResultItem item : data) {
                // Labels come from a string resource named "stat_" plus the item's name;
                // getIdentifier returns 0 when no such resource exists.
                int label = getResources().getIdentifier("stat_" + item.statName, "string", getPackageName());
                // Items are separated by two spaces; an unknown name is shown as it is, e.g. "foo:
                // 3". A null list clears the strip.
                text.append(text.length() > 0 ? "  " : "").append(label == 0 ? item.statName : getString(label))
                        .append(": ").append(item.statValue);
            }
        }
        ((TextView) findViewById(R.id.entry_statistics)).setText(text);
    }

    public void showStatistics() {
        // The strip is looked up through the override, so the shown page's copy wins over the
        // activity's.
        findViewById(R.id.entry_statistics).setVisibility(View.VISIBLE);
    }

    public void hideStatistics() {
        findViewById(R.id.entry_statistics).setVisibility(View.GONE);
    }

    /**
     * Shows the last check; a null model (nothing checked yet) or one without a result shows "no
     * last admission".
     */
    public void updateLastResult(CheckBarcodeResultModel model) {
        Bundle arguments = new Bundle();
        if (model != null) {
            // Enums are stored by name, and null stays null for LastEntryFragment to read.
            arguments.putString(LastEntryFragment.RESULT_STATE, model.getResult() == null ? null : model.getResult().name());
            arguments.putString(LastEntryFragment.BARCODE, model.getBarcode());
            arguments.putLong(LastEntryFragment.RESULT_LAST_ADMISSION, model.getLastMoveTimeLong());
            arguments.putString(LastEntryFragment.DIRECTION, model.getMoveDirection() == null ? null : model.getMoveDirection().name());
        }
        // A new fragment replaces the old one on each update, rather than changing it in place.
        LastEntryFragment lastEntry = new LastEntryFragment();
        lastEntry.setArguments(arguments);
        // commitAllowingStateLoss lets the update run even after the activity's state has been
        // saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.last_entry_container, lastEntry).commitAllowingStateLoss();
    }

    public void showLastResult() {
        // As with the strip, the container is found through the overridden lookup.
        findViewById(R.id.last_entry_container).setVisibility(View.VISIBLE);
    }

    public void hideLastResult() {
        findViewById(R.id.last_entry_container).setVisibility(View.GONE);
    }
}
