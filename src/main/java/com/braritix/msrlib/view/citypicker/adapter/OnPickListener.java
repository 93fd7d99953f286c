/*
 * Callback set for a city pick, a location request, or a cancel.
 */
package com.braritix.msrlib.view.citypicker.adapter;

import com.braritix.msrlib.view.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
