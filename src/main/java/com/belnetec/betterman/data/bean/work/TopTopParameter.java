/*
 * Adds two integer selectors, list_type and time_type, to the token held by CommonParameter.
 */
package com.belnetec.betterman.data.bean.work;

import com.belnetec.betterman.data.bean.common.CommonParameter;

public class TopTopParameter extends CommonParameter {

    private int list_type;

    private int time_type;

    /**
     * Hands the token to CommonParameter first, then stores both type values as given, with no
     * range check.
     */
    public TopTopParameter(String token,int list_type,int time_type) {
        super(token);
        this.list_type = list_type;
        this.time_type = time_type;
    }

    public int getList_type() {
        return list_type;
    }

    public void setList_type(int list_type) {
        this.list_type = list_type;
    }

    public int getTime_type() {
        return time_type;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }
}
