// Stand-in for the com.jaydenxiao.common library (not served here): an answer with only a status and a message.
package com.jaydenxiao.common.basebean;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    public String status;
    public String msg;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
