// Stand-in for the com.jaydenxiao.common library (not served here): marks a screen's model.
package com.jaydenxiao.common.base;

public interface BaseModel {
}
