package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The banners of the points mall.
 */
public class IntegralBannerList implements Serializable {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    /**
     * The banner block and the user's points (credit).
     */
    public static class ListBean implements Serializable {
        private String credit;
        private List<AdvsBean> advs;

        public String getCredit() {
            return credit;
        }

        public List<AdvsBean> getAdvs() {
            return advs;
        }

        /**
         * A banner: types says what it opens, pid the id, link the web address.
         */
        public static class AdvsBean implements Serializable {
            private String thumb;
            private String types;
            private String pid;
            private String advname;
            private String link;

            public String getThumb() {
                return thumb;
            }

            public String getTypes() {
                return types;
            }

            public String getPid() {
                return pid;
            }

            public String getAdvname() {
                return advname;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
