/*
 * Callback that receives a completed password as one string.
 */
package com.lanvaren.bestrecruitment.weight;

public interface OnPasswordFinishedListener {
    void onFinish(String str);
}
