/*
 * Adds nothing to BaseMessageBean and uses its String ecode.
 */
package com.zalrerix.dituo.bean;

public class VerivicationCodeBean extends BaseMessageBean {
}
