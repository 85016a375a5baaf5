/*
 * Paging request for the FAQ list, holding a page number and an order string; page is 0 unless
 * set.
 */
package com.nordedor.app.mine.data;

public class GetFAQListRequest {
    private int page;
    private String order;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
