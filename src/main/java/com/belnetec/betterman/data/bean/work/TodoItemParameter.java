/*
 * Request parameter that adds nothing to CommonParameter and passes the token straight to its
 * constructor.
 */
package com.belnetec.betterman.data.bean.work;

import com.belnetec.betterman.data.bean.common.CommonParameter;

public class TodoItemParameter extends CommonParameter {
    public TodoItemParameter(String token) {
        super(token);
    }
}
