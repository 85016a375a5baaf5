/*
 * Holds a home-screen reply as a status, a message and one DataBean. DataBean nests three more
 * bean kinds: order records, slider entries and a single ad. Every level is plain get/set storage
 * with no checks, so unset strings, lists and beans stay null and unset ints stay 0.
 */
package com.nordedor.app.home.bean;

import java.util.List;

public class HomeDataResponse {
    private int status;
    private String msg;
    /**
     * Null until set, so callers must check it before reading any DataBean field.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The money figures are kept as strings, so they display as received but need parsing before
     * any arithmetic.
     */
    public static class DataBean {
        /**
         * all_price, promotion_price, today_income and unitPrice are free strings; nothing here
         * checks that they hold numbers.
         */
        private String all_price;
        private String promotion_price;
        private String today_income;
        private String unitPrice;
        /**
         * The three URL fields hold raw strings, and nothing here checks their form.
         */
        private String directions_url;
        private String news_url;
        private String new_user_url;
        /**
         * The getters return this same list, not a copy, so changes made through getRelate_order
         * show up in the bean.
         */
        private List<RelateOrderBean> relate_order;
        /**
         * Each element's getImage is what HomeBannerHolderView hands to Glide for one banner page.
         */
        private List<SliderListBean> sliderList;
        /**
         * A single ad object, not a list; it is null when the reply carries none or was never set.
         */
        private AppadBean appad;

        public String getAll_price() {
            return all_price;
        }

        public void setAll_price(String all_price) {
            this.all_price = all_price;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(String promotion_price) {
            this.promotion_price = promotion_price;
        }

        public String getToday_income() {
            return today_income;
        }

        public void setToday_income(String today_income) {
            this.today_income = today_income;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getDirections_url() {
            return directions_url;
        }

        public void setDirections_url(String directions_url) {
            this.directions_url = directions_url;
        }

        public String getNews_url() {
            return news_url;
        }

        public void setNews_url(String news_url) {
            this.news_url = news_url;
        }

        public String getNew_user_url() {
            return new_user_url;
        }

        public void setNew_user_url(String new_user_url) {
            this.new_user_url = new_user_url;
        }

        public List<RelateOrderBean> getRelate_order() {
            return relate_order;
        }

        public void setRelate_order(List<RelateOrderBean> relate_order) {
            this.relate_order = relate_order;
        }

        public List<SliderListBean> getSliderList() {
            return sliderList;
        }

        public void setSliderList(List<SliderListBean> sliderList) {
            this.sliderList = sliderList;
        }

        public AppadBean getAppad() {
            return appad;
        }

        public void setAppad(AppadBean appad) {
            this.appad = appad;
        }

        /**
         * One order record: a mobile string, an int product count and an add time kept as a string
         * and not parsed to a date.
         */
        public static class RelateOrderBean {
            private String mobile;
            /**
             * Stays 0 when never set, which can't be told apart from a real zero count.
             */
            private int product_num;
            private String add_time;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getProduct_num() {
                return product_num;
            }

            public void setProduct_num(int product_num) {
                this.product_num = product_num;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }

        /**
         * One field only. HomeBannerHolderView passes image straight to Glide's load.
         */
        public static class SliderListBean {
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * A single ad entry: an int id plus title, url and image strings.
         */
        public static class AppadBean {
            /**
             * Stays 0 when unset.
             */
            private int id;
            private String title;
            private String url;
            private String image;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
