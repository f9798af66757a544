/*
 * Declares one boolean check over any number of input strings.
 */
package com.zalrerix.dituo.mvp.presenter;

public interface CheckingInputPresenter {
    boolean checkInputEffective(String... charSequences);
}
