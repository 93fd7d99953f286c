/*
 * Shows a list dialog of cities, configured by chained setters before show. Row 0 holds the
 * located city or a status text, and the remaining rows hold the hot cities in order. A static
 * weak map ties each activity to its showing picker, which is how locateComplete on any picker of
 * that activity reaches the open dialog. The dismiss listener clears that entry.
 */
package com.braritix.msrlib.view.citypicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braritix.msrlib.view.citypicker.adapter.OnPickListener;
import com.braritix.msrlib.view.citypicker.model.City;
import com.braritix.msrlib.view.citypicker.model.HotCity;
import com.braritix.msrlib.view.citypicker.model.LocatedCity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * City picker dialog: the located city first, then the hot cities. A tap on an unknown located
 * city asks the listener to locate; locateComplete (from any CityPicker of the same activity)
 * fills it into the dialog that is showing.
 */
public class CityPicker {
    /** Located-city state reported to locateComplete on success. */
    public static final int SUCCESS = 132;
    /**
     * Weak keys let an activity's entry be collected once the activity is gone; the weak value
     * keeps no dismissed picker alive.
     */
    private static final WeakHashMap<Activity, WeakReference<CityPicker>> SHOWING = new WeakHashMap<>();

    private final Activity activity;
    private boolean animation;
    private LocatedCity locatedCity;
    private String locateText;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    private Dialog dialog;
    private ArrayAdapter<String> adapter;

    private CityPicker(Activity activity) {
        this.activity = activity;
    }

    public static CityPicker from(Activity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        // Null becomes an empty list; a given list is kept, not copied, so later changes to it
        // show at the next refresh.
        hotCities = cities == null ? new ArrayList<>() : cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void locateComplete(LocatedCity city, int state) {
        // Looks up by activity rather than using this, so the picker receiving the result need not
        // be the one showing.
        WeakReference<CityPicker> ref = SHOWING.get(activity);
        CityPicker shown = ref == null ? null : ref.get();
        if (shown == null) {
            return;
        }
        shown.locatedCity = state == SUCCESS ? city : null;
        // Any state other than SUCCESS clears the located city and shows the failure text, so the
        // next tap on row 0 locates again.
        shown.locateText = state == SUCCESS ? null : "定位失败，点击重试";
        shown.refresh();
    }

    public void show() {
        ListView list = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Row 0 with no located city starts locating and keeps the dialog open, showing the
            // in-progress text until locateComplete.
            if (position == 0 && locatedCity == null) {
                locateText = "正在定位…";
                refresh();
                if (listener != null) {
                    listener.onLocate();
                }
                return;
            }
            // Later rows map to hotCities shifted by one: position 3 is hotCities.get(2).
            City city = position == 0 ? locatedCity : hotCities.get(position - 1);
            dialog.dismiss();
            if (listener != null) {
                listener.onPick(position, city);
            }
        });
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(list);
        if (animation) {
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        }
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        dialog.setOnDismissListener(d -> {
            WeakReference<CityPicker> ref = SHOWING.get(activity);
            // Removes the entry only if it still points to this picker, so dismissing an older
            // dialog leaves a newer one for the same activity registered.
            if (ref != null && ref.get() == this) {
                SHOWING.remove(activity);
            }
        });
        // refresh depends on the adapter set above, so it can run only once show has created it.
        refresh();
        SHOWING.put(activity, new WeakReference<>(this));
        dialog.show();
    }

    private void refresh() {
        adapter.clear();
        adapter.add("当前定位：" + (locatedCity != null ? locatedCity.getName() : locateText != null ? locateText : "点击定位"));
        for (HotCity city : hotCities) {
            adapter.add(city.toString());
        }
    }
}
