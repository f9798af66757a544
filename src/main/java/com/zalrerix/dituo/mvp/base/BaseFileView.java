/*
 * View callback that receives the result of a file-existence check.
 */
package com.zalrerix.dituo.mvp.base;

public interface BaseFileView{
    void fileExists(boolean isExists);
}
