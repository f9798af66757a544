package com.zalrerix.dituo.bean;

import java.util.List;

/**
 * Description：<br>
 * {"ecode":0,"edata":[{"id":"1452","fav_id":"10","content":"","id_field":"red_id","com_name":"供方","username":"test","id_table":"picking"},{"id":"1762","fav_id":"7","content":"","id_field":"thumb","com_name":"供方","username":"test","id_table":"news"}]}
 * <br>
 * 		<br>
 *          "ecode": "",<br>
	         "edata": [<br>
	            {<br>
	               "id": "12",   收藏的id号 = RSS信息的id号<br>
	               "fav_id": "1",  收藏的ID号（由服务器生成）<br>
	               "content": "" ,不用管<br>
	               "id_field": "uid" ,不用管<br>
	               "com_name":"供方",<br>
	               "username":"test",<br>
	               "id_table":"expertise" 对应的查询RSS信息的ID号
	            },<br>
	            {<br>
	               "id": "12",<br>
	               "fav_id": "2",<br>
	               "content": "",<br>
	               "id_field": "uid",<br>
	               "com_name":"供方",<br>
	               "username":"test",<br>
	               "id_table":"expertise"<br>
	            }<br>
	         ]<br>
	      }<br>
*/
public class ShoucangBean extends BaseBean {
	/**
	 * The examples show ecode both as 0 and as an empty string; it is held as a String.
	 */
	private String ecode;
	/**
	 * Element type is unspecified, so reading id, fav_id or id_table needs a cast to whatever type
	 * the elements actually are.
	 */
	private List<?> edata;

	public String getEcode() {
		return ecode;
	}

	public void setEcode(String ecode) {
		this.ecode = ecode;
	}

	public List<?> getEdata() {
		return edata;
	}

	public void setEdata(List<?> edata) {
		this.edata = edata;
	}
}
