// Stand-in for citypickerview (com.lljjcoder.style.citypickerview.CityPickerView): there is no
// city database here, so the picker is a plain dialog offering the province/city/district that
// the config preset; confirming reports them (a level with no preset name comes as null),
// cancelling reports onCancel().
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

public class CityPickerView {

    private Context mContext;
    private CityConfig mConfig = new CityConfig.Builder().build();
    private OnCityItemClickListener mListener;

    public void init(Context context) {
        mContext = context;
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        final String province = mConfig.getDefaultProvinceName();
        final String city = mConfig.getDefaultCityName();
        final String district = mConfig.getDefaultDistrict();
        StringBuilder choice = new StringBuilder();
        for (String name : new String[]{province, city, district}) {
            if (name != null) {
                choice.append(choice.length() > 0 ? " " : "").append(name);
            }
        }
        new AlertDialog.Builder(mContext)
                .setTitle(mConfig.getTitle())
                .setMessage(choice.toString())
                .setPositiveButton(textOr(mConfig.getConfirmText(), "确定"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onSelected(provinceBean(province), cityBean(city), districtBean(district));
                        }
                    }
                })
                .setNegativeButton(textOr(mConfig.getCancelText(), "取消"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onCancel();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mListener != null) {
                            mListener.onCancel();
                        }
                    }
                })
                .show();
    }

    private static String textOr(String text, String fallback) {
        return text != null ? text : fallback;
    }

    private static ProvinceBean provinceBean(String name) {
        if (name == null) {
            return null;
        }
        ProvinceBean bean = new ProvinceBean();
        bean.setName(name);
        return bean;
    }

    private static CityBean cityBean(String name) {
        if (name == null) {
            return null;
        }
        CityBean bean = new CityBean();
        bean.setName(name);
        return bean;
    }

    private static DistrictBean districtBean(String name) {
        if (name == null) {
            return null;
        }
        DistrictBean bean = new DistrictBean();
        bean.setName(name);
        return bean;
    }
}
