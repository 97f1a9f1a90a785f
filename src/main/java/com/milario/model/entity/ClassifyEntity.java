/*
 * Models the category tree as nested levels: the list of top categories, each top category's child
 * holding an advert and second-level categories, and each second-level category's child holding
 * the goods categories with a picture. Classes with the same role at different depths are told
 * apart by an X suffix, so ChildBeanX sits under CategoryBean and ChildBean under GoodsBeanX, and
 * GoodsBeanX and GoodsBean are different types. Only the top category's id, name and select and
 * the innermost goods' id can be changed; everything else is read-only.
 */
package com.milario.model.entity;

import java.util.List;

/**
 * The shop's category tree: top categories, each with an advert and second-level categories,
 * whose children are the goods categories shown as tiles.
 */
public class ClassifyEntity {
    private List<CategoryBean> category;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public static class CategoryBean {
        private String id;
        private String name;
        /**
         * select marks the chosen top category; it has a setter so a selection can be moved
         * between categories in the list.
         */
        private boolean select;
        private ChildBeanX child;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public ChildBeanX getChild() {
            return child;
        }

        public static class ChildBeanX {
            private AdvBean adv;
            private List<GoodsBeanX> goods;

            public AdvBean getAdv() {
                return adv;
            }

            public List<GoodsBeanX> getGoods() {
                return goods;
            }

            /**
             * The advert of a top category: types and pid are text here, unlike the int types in
             * the coupon banner.
             */
            public static class AdvBean {
                private String advimg;
                private String advurl;
                private String types;
                private String pid;

                public String getAdvimg() {
                    return advimg;
                }

                public String getAdvurl() {
                    return advurl;
                }

                public String getTypes() {
                    return types;
                }

                public String getPid() {
                    return pid;
                }
            }

            public static class GoodsBeanX {
                private String id;
                private String name;
                private ChildBean child;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public ChildBean getChild() {
                    return child;
                }

                /**
                 * Not the same class as ChildBeanX: this one only holds the list of innermost
                 * goods categories.
                 */
                public static class ChildBean {
                    private List<GoodsBean> goods;

                    public List<GoodsBean> getGoods() {
                        return goods;
                    }

                    /**
                     * The innermost level, which alone carries a thumb picture.
                     */
                    public static class GoodsBean {
                        private String id;
                        private String name;
                        private String thumb;

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getThumb() {
                            return thumb;
                        }
                    }
                }
            }
        }
    }
}
