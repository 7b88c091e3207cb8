/*
 * Wraps a nested holder that contains only a List of OfficeDetailBaseBean. Both levels are
 * read-only, and the list stays null until filled.
 */
package com.sydator.chuang.data.bean;

import java.util.List;

public class DataBeanOfUpperShelfOffices {
    private UpperShelfSimple simple;

    public UpperShelfSimple getSimple() {
        return simple;
    }

    public static class UpperShelfSimple {
        private List<OfficeDetailBaseBean> roomDetails;

        public List<OfficeDetailBaseBean> getRoomDetails() {
            return roomDetails;
        }
    }
}
