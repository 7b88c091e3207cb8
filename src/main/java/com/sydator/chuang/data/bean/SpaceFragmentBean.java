/*
 * Read-only data for a space screen: a header image and title, a list of merchant entries and a
 * list of top-message entries. Each MerchantBean pairs one ListTypesBean with one ListRecordsBean.
 * A merchant entry therefore carries both a typed category (id, owner user, colour, name) and a
 * record (id, image, title). The nested classes are static, so they can be built without an outer
 * instance.
 */
package com.sydator.chuang.data.bean;

import java.util.List;

public class SpaceFragmentBean {
    private String img;
    private String title;
    private List<MerchantBean> merchant;
    private List<MesTopBean> mesTop;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public List<MerchantBean> getMerchant() {
        return merchant;
    }

    public List<MesTopBean> getMesTop() {
        return mesTop;
    }

    /**
     * Both parts default to null, and nothing here guarantees that either is present.
     */
    public static class MerchantBean {
        private ListTypesBean listTypes;
        private ListRecordsBean listRecords;

        public ListTypesBean getListTypes() {
            return listTypes;
        }

        public ListRecordsBean getListRecords() {
            return listRecords;
        }
    }

    public static class ListTypesBean {
        private int id;
        private String userId;
        private String color;
        private String listTypeName;

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getColor() {
            return color;
        }

        public String getListTypeName() {
            return listTypeName;
        }
    }

    public static class ListRecordsBean {
        private int id;
        private String image;
        private String title;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class MesTopBean {
        /**
         * num is a primitive int, so an absent count reads as 0.
         */
        private int num;
        private String coverLogo;
        private String userId;

        public int getNum() {
            return num;
        }

        public String getCoverLogo() {
            return coverLogo;
        }

        public String getUserId() {
            return userId;
        }
    }
}
