/*
 * Region depth levels, numbered from 1 for province to 3 for county.
 */
package com.syrizo.ehr.service.enums;

/***
 * 地区层级深度
 * 
 */
public enum AreaLevelDepth {

	/*** 省  */
	PROVINCE(1) ,
	/*** 市 */
	CITY(2),
	/***区/县  */
	COUNTY(3) ;
	
	AreaLevelDepth(int value){
		this.value = value ;
	}
	private int value ;

	public int getValue() {
		return value;
	}	
}
