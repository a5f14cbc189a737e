/*
 * Department levels with integer codes and labels. The codes are offset by one, so NONE is 1 and a
 * level-one department is 2.
 */
package com.syrizo.ehr.service.enums;

/***
 * 部门级别
 * 
 */
public enum DeptLevel {

	/*** 无级别 */
	NONE(1,"无级别") ,
	/*** 一级部门 */
	ONE(2,"一级部门") ,
	/*** 二级部门 */
	TWO(3,"二级部门") ,
	/*** 三级部门*/
	THREE(4,"三级部门") ,
	/*** 四级部门 */
	FOUR(5,"四级部门");

	private Integer value ;
	
	private String desc;
	DeptLevel(Integer value, String desc) {
		this.value = value;
		this.desc = desc;
	}
	public int getValue() {
		return value ;
	}

	public String getDesc() {
		return desc;
	}
}
