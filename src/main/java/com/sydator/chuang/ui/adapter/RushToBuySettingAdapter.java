/*
 * Binds editable group-buy rows, each with a count field and a discount field whose edits are
 * written straight back into that row's bean. Because rows are recycled, each field keeps its
 * current watcher in its view tag. On every bind the old watcher is removed, the bean's value is
 * written into the field, and then a new watcher for the new item is attached. This order stops
 * setText from firing a watcher and stops typing in one row from changing another row's bean.
 */
package com.sydator.chuang.ui.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.GroupBookingList;
import com.sydator.chuang.util.GlideImageLoad;

import java.text.DecimalFormat;
import java.util.List;

public class RushToBuySettingAdapter extends BaseQuickAdapter<GroupBookingList, BaseViewHolder> {

    private GlideImageLoad mGlideImageLoad;
    private AlbumListAdapter mAlbumListAdapter;

    public RushToBuySettingAdapter(@Nullable List<GroupBookingList> data) {
        super(R.layout.item_rush_to_buy_setting_list_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBookingList item) {
        EditText rush_number = helper.getView(R.id.rush_number);
        // With the previous watcher removed first, the setText below cannot write this value back,
        // or write it into the bean of the item this view showed before.
        if (rush_number.getTag() instanceof TextWatcher) {
            rush_number.removeTextChangedListener((TextWatcher) rush_number.getTag());
        }

        if (item.getDigit() != null) {
            rush_number.setText(String.valueOf(item.getDigit()));
        } else {
            rush_number.setText("");
        }

        TextWatcher textWatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    // Empty text stores 0, and so does a count past the int range, such as
                    // "99999999999".
                    try {
                        item.setDigit(Integer.valueOf(s.toString()));
                    } catch (NumberFormatException e) {
                        item.setDigit(0);
                    }
                } else {
                    item.setDigit(0);
                }
            }
        };
        rush_number.addTextChangedListener(textWatch);
        // The tag holds the watcher so the next bind of this view can find and remove it.
        rush_number.setTag(textWatch);


        EditText rush_discount = helper.getView(R.id.rush_discount);
        if (rush_discount.getTag() instanceof TextWatcher) {
            rush_discount.removeTextChangedListener((TextWatcher) rush_discount.getTag());
        }

        if (item.getDiscount() != null) {
            // Discounts are shown with exactly two decimals; for example 8.5 becomes "8.50".
            DecimalFormat fnum = new DecimalFormat("#0.00");
            rush_discount.setText(fnum.format(item.getDiscount()));
        } else {
            rush_discount.setText("");
        }

        TextWatcher textWatch1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String discont_money = s.toString().trim();
                int indexOfPoint = discont_money.indexOf(".");
                if (!discont_money.contains(".") || indexOfPoint >= 0) {

                    // keep at most two characters after the decimal point
                    if (discont_money.length() - indexOfPoint - 1 > 2) {
                        // Example: "9.999" has its point at index 1 and three digits after it, so
                        // the character at index 4 is deleted. That edit fires this watcher again
                        // with "9.99", which is then stored.
                        s.delete(indexOfPoint + 3, indexOfPoint + 4);
                    } else {
                        if (!s.toString().equals("")) {
                            try {
                                item.setDiscount(Double.valueOf(s.toString()));
                            } catch (NumberFormatException e) {
                                // A decimal point alone counts as a cleared field.
                                item.setDiscount(10.00);
                            }
                        } else {
                            // A cleared field stores 10.00.
                            item.setDiscount(10.00);
                        }
                    }
                }
            }

        };
        rush_discount.addTextChangedListener(textWatch1);
        rush_discount.setTag(textWatch1);
    }
}
