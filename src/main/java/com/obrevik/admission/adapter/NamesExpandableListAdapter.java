/*
 * Shows ticket search results as an expandable list: each group is one result item with its name,
 * ticket count, and the venue and audit of its first ticket, and each child is one ticket with a
 * move-direction indicator. Child rows react to horizontal drags. The touch listener moves the row
 * with the finger. On release past 15% of the row width it slides the row to a fixed offset, pins
 * it there and calls rightSwipe or leftSwipe, which subclasses supply. clearViewAnimation slides
 * the row back, and changeState flips a ticket between in and out. Drag state lives in adapter
 * fields shared by all rows, so only one gesture is tracked at a time.
 */
package com.obrevik.admission.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevik.admission.R;
import com.obrevik.admission.util.Utils;
import com.obrevik.client.android.manager.ObjectTransferManager;
import com.obrevik.client.android.manager.UIManager;
import com.obrevik.core.admission.model.admission.TicketsByNameResultItem;
import com.obrevik.core.admission.model.db.Ticketsforbarcode;

import java.util.List;

public abstract class NamesExpandableListAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "adapter";
    private Context context;
    private List<TicketsByNameResultItem> list;
    private LayoutInflater layoutInflater;
    /**
     * Row width captured at touch-down; used to restore the row's right edge and to size the swipe
     * threshold.
     */
    private int viewWidth;
    /**
     * Raw screen X of the touch-down, the origin for measuring drag distance.
     */
    private int x;
    /**
     * Offset the row is pinned at after a swipe, and the start point when clearViewAnimation
     * slides it back.
     */
    private float backPosition;
    /**
     * Fraction of the row width a drag must exceed to count as a swipe, and also the offset the
     * row rests at; for a 400 px row this is 60 px.
     */
    private static final float backWidthPercentage = 0.15f;
    /**
     * Reset on each release and set by clearViewAnimation; while true, a pending timer does not
     * pin the row.
     */
    private boolean loaded;
    /**
     * Signed offset of the current drag: positive to the right, negative to the left; reset at
     * touch-down.
     */
    private int dragOffset = 0;

    public NamesExpandableListAdapter(Context context, List<TicketsByNameResultItem> list) {
        super();
        this.context = context;
        this.list = list;
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).tickets.size();
    }

    @Override
    public TicketsByNameResultItem getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Ticketsforbarcode getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).tickets.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Object vhGroup = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_group_item_name, null);
            vhGroup = initGroupViewHolder(convertView);
            convertView.setTag(vhGroup);
        } else {
            vhGroup = convertView.getTag();
        }
        setupGroupView(vhGroup, getGroup(groupPosition));
        return convertView;
    }


    private Object initGroupViewHolder(View v) {
        ViewHolder vh = new ViewHolder();
        // Group is an inner class of ViewHolder, so creating it needs an enclosing ViewHolder
        // instance.
        ViewHolder.Group vhGroup = vh.new Group();
        vhGroup.tvCustName = (TextView) v.findViewById(R.id.tv_group_name);
        vhGroup.tvVenueName = (TextView) v.findViewById(R.id.tv_group_venue_name);
        vhGroup.tvAuditName = (TextView) v.findViewById(R.id.tv_group_audit_name);
        vhGroup.ivInfo = (ImageView) v.findViewById(R.id.group_info);
        return vhGroup;
    }

    private void setupGroupView(Object groupViewholder, final TicketsByNameResultItem groupModel) {
        ViewHolder.Group vhGroup = (ViewHolder.Group) groupViewholder;
        // Shows the name with the ticket count, e.g. a group with three tickets reads "Name (3)".
        // Venue and audit come from the first ticket, so each group must hold at least one ticket
        // or get(0) throws.
        vhGroup.tvCustName.setText(groupModel.name + " (" + groupModel.tickets.size() + ")");
        vhGroup.tvVenueName.setText(groupModel.tickets.get(0).getVenuename());
        vhGroup.tvAuditName.setText(groupModel.tickets.get(0).getAuditname());
        // A fresh listener is set on every bind so a recycled row shows the email of the group it
        // now displays.
        vhGroup.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar.make(v, groupModel.email, Snackbar.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Object vhChild = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_child_item_name, null);
            vhChild = initChildViewHolder(convertView);
            convertView.setTag(vhChild);
        } else {
            vhChild = convertView.getTag();
        }
        // The touch listener is reattached on every bind so its captured positions match the row
        // the recycled view now shows.
        setOnTouchListener(convertView, groupPosition, childPosition);
        setupChildView(vhChild, getChild(groupPosition, childPosition));
        return convertView;
    }

    private Object initChildViewHolder(View v) {
        ViewHolder vh = new ViewHolder();
        ViewHolder.Child vhChild = vh.new Child();
        vhChild.indicator = v.findViewById(R.id.indicator);
        vhChild.tvBarcode = (TextView) v.findViewById(R.id.tv_child_barcode);
        vhChild.tvProgramName = (TextView) v.findViewById(R.id.tv_child_program);
        vhChild.ivInfo = (ImageView) v.findViewById(R.id.group_info);
        return vhChild;
    }

    private void setupChildView(Object childViewHolder, final Ticketsforbarcode child) {
        ViewHolder.Child vhChild = (ViewHolder.Child) childViewHolder;
        // Colours the indicator by move direction: "A" dark blue, "I" the in colour, null or "O"
        // hidden; any other value leaves the indicator as the recycled view last had it.
        if (child.getMoveDirection() != null && "A".equals(child.getMoveDirection())) {
            vhChild.indicator.setVisibility(View.VISIBLE);
            vhChild.indicator.setBackgroundColor(context.getResources().getColor(R.color.dark_blue_1));
        } else if (child.getMoveDirection() != null && "I".equals(child.getMoveDirection())) {
            vhChild.indicator.setVisibility(View.VISIBLE);
            vhChild.indicator.setBackgroundColor(context.getResources().getColor(R.color.in_color));
        } else if (child.getMoveDirection() == null || "O".equals(child.getMoveDirection())) {
            vhChild.indicator.setVisibility(View.INVISIBLE);
        }
        vhChild.tvBarcode.setText(child.getBarcode());
        vhChild.tvProgramName.setText(child.getProgramname());
        vhChild.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the ticket, converted to a barcode check result, under "barcode_entry"
                // and then starts the activity resolved from the entry information action.
                ObjectTransferManager.putObject("barcode_entry", Utils.convertTicketsforbarcodeToCheckBarcodeResultModel(child));
                Intent infoIntent = UIManager.getIntentForActivity("com.obrevik.intent.action.ENTRY_INFORMATION");
                context.startActivity(infoIntent);
            }
        });
    }

    /**
     * Toggles the selected ticket between in and out
     */
    public void changeState(View view, int groupPosition, int childPosition) {
        if (view != null) {
            View childView = getChildView(groupPosition, childPosition, true, view, null);
            ViewHolder.Child vhChild = (ViewHolder.Child) childView.getTag();
            Ticketsforbarcode child = getChild(groupPosition, childPosition);
            if ("I".equals(child.getMoveDirection())) {
                vhChild.indicator.setVisibility(View.INVISIBLE);
                child.setMoveDirection("O");
            } else if ("O".equals(child.getMoveDirection())) {
                vhChild.indicator.setVisibility(View.VISIBLE);
                vhChild.indicator.setBackgroundColor(context.getResources().getColor(R.color.in_color));
                child.setMoveDirection("I");
            }
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void setOnTouchListener(final View view, final int groupPosition, final int childPosition) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Actions other than down, up, cancel and move return false; returning true on
                // down lets the row keep receiving the rest of the gesture.
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.d("ID", "" + view.getId());
                        viewWidth = view.getWidth();
                        x = (int) motionEvent.getRawX();
                        dragOffset = 0;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        loaded = false;
                        // The row's bounds go back to their rest place; any offset shown after
                        // release comes from the slide animation instead.
                        view.setLeft(0);
                        view.setRight(viewWidth);
                        // A drag wider than the threshold in either direction counts as a swipe.
                        // For example, on a 400 px row the threshold is 60 px, so a release at +80
                        // slides from 80 to 60 and calls rightSwipe, while a release at -30 only
                        // clears the animation.
                        if (dragOffset > viewWidth * backWidthPercentage) {
                            backPosition = view.getWidth() * backWidthPercentage;
                            loadingAnimation(view, backPosition);
                            rightSwipe(view, groupPosition, childPosition);
                        } else if (dragOffset < (0 - viewWidth * backWidthPercentage)) {
                            backPosition = 0 - viewWidth * backWidthPercentage;
                            loadingAnimation(view, backPosition);
                            leftSwipe(view, groupPosition, childPosition);
                        } else
                            view.clearAnimation();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The horizontal distance from touch-down moves both row edges so the
                        // width stays the same. dragOffset keeps the sign for the release check.
                        int difX = (int) Math.abs(motionEvent.getRawX() - x);
                        backPosition = difX;
                        if (x < motionEvent.getRawX()) {
                            view.setLeft(difX);
                            view.setRight(difX + viewWidth);
                            dragOffset = difX;
                        } else {
                            view.setLeft(0 - difX);
                            view.setRight(0 - difX + viewWidth);
                            dragOffset = 0 - difX;
                        }
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Called when a row is swiped to the left past the threshold
     */
    protected abstract void leftSwipe(final View view, final int groupPosition, final int childPosition);

    /**
     * Called when a row is swiped to the right past the threshold
     */
    protected abstract void rightSwipe(final View view, final int groupPosition, final int childPosition);

    private void loadingAnimation(final View view, final float backPosition) {
        // Slides from where the finger left the row (dragOffset) to backPosition, e.g. from 80 to
        // 60 after a right swipe.
        TranslateAnimation anim = new TranslateAnimation(dragOffset, backPosition, 0, 0);
        anim.setDuration(500);
        view.setAnimation(anim);
        // If clearViewAnimation has run by the end of the slide, the row is not pinned.
        if (!loaded) {
            // Once the 500 ms slide ends, the row is held at backPosition by a near-endless
            // zero-distance animation.
            new CountDownTimer(500, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                // keep the row shifted until clearViewAnimation is called
                if (!loaded) {
                    TranslateAnimation anim = new TranslateAnimation(backPosition, backPosition, 0, 0);
                    anim.setDuration(Integer.MAX_VALUE);
                    view.setAnimation(anim);
                }
                }
            }.start();
        }
    }

    public void clearViewAnimation(View view) {
        // Setting loaded first stops a timer still pending from loadingAnimation from pinning the
        // row again after this slide back.
        loaded = true;
        // Slides from the pinned offset back to 0 over one second; backPosition is whatever the
        // last gesture on any row left in the shared field.
        TranslateAnimation anim = new TranslateAnimation(backPosition, 0, 0, 0);
        anim.setDuration(1000);
        view.setAnimation(anim);
    }

    /**
     * Holds the looked-up views of one row so rebinding skips findViewById; Group serves group
     * rows and Child serves ticket rows.
     */
    private static class ViewHolder {
        class Group extends ViewHolder {
            TextView tvCustName;
            TextView tvVenueName;
            TextView tvAuditName;
            ImageView ivInfo;
        }

        class Child extends ViewHolder {
            View indicator;
            TextView tvBarcode;
            TextView tvProgramName;
            ImageView ivInfo;
        }
    }
}
