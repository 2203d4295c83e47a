package com.belnetec.betterman.data.bean.work;

public class TodoDetail {

    private TodoInfo info;

    public TodoInfo getInfo() {
        return info;
    }

    public void setInfo(TodoInfo info) {
        this.info = info;
    }


}
