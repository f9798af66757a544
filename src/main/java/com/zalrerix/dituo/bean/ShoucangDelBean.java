/*
 * Response holder with an int ecode and an untyped edata list; callers must cast each element
 * themselves.
 */
package com.zalrerix.dituo.bean;

import java.util.List;

/**
 * Description：<br>
 * {"acode":"0","edata":[{"content":""}]}<br>
 * 	<br>
 */
public class ShoucangDelBean extends BaseBean {

	private int ecode;
	private List<?> edata;

	public int getEcode() {
		return ecode;
	}

	public void setEcode(int ecode) {
		this.ecode = ecode;
	}

	public List<?> getEdata() {
		return edata;
	}

	public void setEdata(List<?> edata) {
		this.edata = edata;
	}
}
