// Stand-in for citypickerview (com.lljjcoder.style.citypickerview.CityPickerView): there is no
// city database here, so the picker is a plain dialog with a field for the province, the city and
// the district, filled with the names the config preset; confirming reports the names in the
// fields (an empty field comes as null), cancelling reports onCancel().
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

public class CityPickerView {

    private Context mContext;
    private CityConfig mConfig = new CityConfig.Builder().build();
    private OnCityItemClickListener mListener;

    /**
     * Only the context is kept; the library's init also loads its bundled region data, and this
     * stub has no such data.
     */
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
        LinearLayout fields = new LinearLayout(mContext);
        fields.setOrientation(LinearLayout.VERTICAL);
        final EditText province = field(fields, mConfig.getDefaultProvinceName());
        final EditText city = field(fields, mConfig.getDefaultCityName());
        final EditText district = field(fields, mConfig.getDefaultDistrict());
        new AlertDialog.Builder(mContext)
                .setTitle(mConfig.getTitle())
                .setView(fields)
                .setPositiveButton(textOr(mConfig.getConfirmText(), "确定"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            // Any typed text, trimmed, comes back unchecked as a bean holding just
                            // a name, while the library's picker can only return regions from its
                            // own data.
                            mListener.onSelected(provinceBean(name(province)), cityBean(name(city)), districtBean(name(district)));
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

    private EditText field(LinearLayout fields, String name) {
        EditText field = new EditText(mContext);
        field.setText(name);
        fields.addView(field);
        return field;
    }

    private static String name(EditText field) {
        String name = field.getText().toString().trim();
        return name.isEmpty() ? null : name;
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
