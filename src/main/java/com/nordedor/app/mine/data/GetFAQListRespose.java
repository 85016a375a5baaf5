/*
 * Reply for the FAQ list. The articles sit three levels down, at data.helpList.data, as NewsInfo
 * items. Unlike the other replies here, it carries a code rather than a status and msg pair.
 */
package com.nordedor.app.mine.data;

import com.nordedor.app.home.data.NewsInfo;

import java.util.List;

public class GetFAQListRespose {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Any level of data.helpList.data can be null when its field is absent, so check each level
     * before reaching the list.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private HelpListBean helpList;

        public HelpListBean getHelpList() {
            return helpList;
        }

        public void setHelpList(HelpListBean helpList) {
            this.helpList = helpList;
        }

        public static class HelpListBean {
            private List<NewsInfo> data;

            public List<NewsInfo> getData() {
                return data;
            }

            public void setData(List<NewsInfo> data) {
                this.data = data;
            }
        }
    }
}
