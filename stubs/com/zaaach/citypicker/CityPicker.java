// Stand-in for citypicker 2.0 (com.zaaach.citypicker.CityPicker): there is no city database here,
// so show() is a plain dialog listing the located city and the hot cities the caller gave;
// choosing one reports onPick(position in that list, city), cancelling reports onCancel().
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    private final FragmentActivity mActivity;
    /**
     * Stored but never read, so the dialog opens the same way whatever is set, while the library's
     * enableAnimation chooses whether the picker animates in.
     */
    private boolean mEnableAnimation;
    private LocatedCity mLocatedCity;
    private List<HotCity> mHotCities;
    private OnPickListener mOnPickListener;

    private CityPicker(FragmentActivity activity) {
        mActivity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        mEnableAnimation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        mLocatedCity = locatedCity;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        mHotCities = hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
        return this;
    }

    public void show() {
        final List<City> cities = new ArrayList<>();
        if (mLocatedCity != null) {
            cities.add(mLocatedCity);
        }
        if (mHotCities != null) {
            cities.addAll(mHotCities);
        }
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        // Nothing here ever calls the listener's onLocate.
        new AlertDialog.Builder(mActivity)
                .setTitle("选择城市")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mOnPickListener != null) {
                            mOnPickListener.onPick(which, cities.get(which));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mOnPickListener != null) {
                            mOnPickListener.onCancel();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mOnPickListener != null) {
                            mOnPickListener.onCancel();
                        }
                    }
                })
                .show();
    }
}
