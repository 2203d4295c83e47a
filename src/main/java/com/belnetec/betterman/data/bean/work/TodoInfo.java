/*
 * Carries one to-do entry: a title, a long time value, a client id and name, and a list of
 * PartnerItem entries. It only stores and returns these values and does no checking.
 */
package com.belnetec.betterman.data.bean.work;

import java.util.List;

public class TodoInfo {
    private String client_id;
    private long todo_time;
    private String title;
    private String client_name;
    /**
     * The getter and setter pass this list by reference, so a caller that changes the returned
     * list also changes this object's list.
     */
    private List<PartnerItem> partners_list;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public long getTodo_time() {
        return todo_time;
    }

    public void setTodo_time(long todo_time) {
        this.todo_time = todo_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public List<PartnerItem> getPartners_list() {
        return partners_list;
    }

    public void setPartners_list(List<PartnerItem> partners_list) {
        this.partners_list = partners_list;
    }
}
