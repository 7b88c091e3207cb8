// Stand-in for citypicker 2.0 (com.zaaach.citypicker.adapter.OnPickListener): the picker's answer.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {

    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
